package c.c.b.b.a.a0;

/**
 * Stand-in for the ad SDK's initialization-complete listener.
 */
public interface c_2 {
    void a(b_2 status);
}
