/*
 * Database access for purchases: query one SKU's purchase row, or save its six fields.
 */
package app.billing.model;

import com.squareup.sqldelight.Query;

public interface PurchaseDao {
    Query<Object> queryPurchase(String sku);

    void savePurchase(String sku, String developerPayload, String orderId, long purchaseTime, String purchaseToken, String signature);
}
