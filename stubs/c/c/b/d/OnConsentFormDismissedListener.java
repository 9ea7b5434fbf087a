package c.c.b.d;

/**
 * Stand-in for the consent SDK's form-dismissed listener; formError is null when all went well.
 */
public interface OnConsentFormDismissedListener {
    void a(String formError);
}
