package c.c.b.b.a.a0;

/**
 * Stand-in for the ad SDK's initialization status.
 */
public class b_2 {
}
