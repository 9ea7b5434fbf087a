package c.a.a.a;

/**
 * Stand-in for the billing library's purchase query parameters; a is the product type.
 */
public class m {
    public final String a;

    private m(String productType) {
        this.a = productType;
    }

    public static class a_2 {
        public String a;

        public m a() {
            return new m(a);
        }
    }
}
