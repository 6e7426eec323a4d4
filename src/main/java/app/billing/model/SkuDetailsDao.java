/*
 * Database access for SKU details: query them by SKU, or save six string fields.
 */
package app.billing.model;

import com.squareup.sqldelight.Query;

public interface SkuDetailsDao {
    Query<LocalSkuDetails> querySkuDetails(String sku);

    void saveSkuDetails(String sku, String json, String type, String title, String description, String price);
}
