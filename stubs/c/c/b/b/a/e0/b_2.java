package c.c.b.b.a.e0;

/**
 * Stand-in for the ad SDK's native ad; a() releases it.
 */
public class b_2 {
    public boolean released;

    public void a() {
        released = true;
    }

    /**
     * Called with each native ad that loads.
     */
    public interface c_2 {
        void a(b_2 ad);
    }
}
