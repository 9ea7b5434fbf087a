package c.a.a.a;

/**
 * Stand-in for the billing library's purchase record.
 */
public class Purchase {
    public final String productId;
    public final String productType;
    public final String token;
    public boolean purchased = true;
    public boolean acknowledged;

    public Purchase(String productId, String productType, boolean acknowledged) {
        this.productId = productId;
        this.productType = productType;
        // Derived from the product id, not store-issued.
        this.token = "token-" + productId;
        this.acknowledged = acknowledged;
    }
}
