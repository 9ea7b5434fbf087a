package c.a.a.a;

/**
 * Stand-in for the billing library's product details.
 */
public class h {
    public final String productId;
    public final String productType;

    public h(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }
}
