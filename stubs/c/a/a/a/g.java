package c.a.a.a;

/**
 * Stand-in for the billing library's result; a is the response code (0 OK, 1 user cancelled).
 */
public class g {
    public final int a;

    public g(int code) {
        this.a = code;
    }
}
