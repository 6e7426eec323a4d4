package app.billing.model;

public interface PurchaseDao {
    /**
     * Looked up by SKU; callers only test whether a row exists.
     */
    g.k.a.a<Object> queryPurchase(String sku);

    void savePurchase(String sku, String developerPayload, String orderId, long purchaseTime, String purchaseToken, String signature);
}
