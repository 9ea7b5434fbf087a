package c.c.b.b.a;

/**
 * Stand-in for the ad SDK's load error; b is its message.
 */
public class m {
    public final String b;

    public m(String message) {
        this.b = message;
    }
}
