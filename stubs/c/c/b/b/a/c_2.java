package c.c.b.b.a;

/**
 * Stand-in for the ad SDK's ad listener: J() on click, b(m) when loading fails, d() once loaded.
 */
public abstract class c_2 {

    public void J() {
    }

    public void b(m error) {
    }

    public void d() {
    }
}
