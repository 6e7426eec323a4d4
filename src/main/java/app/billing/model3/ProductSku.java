/*
 * Lists the purchasable products, each tied to the store sku string that getSku returns.
 */
package app.billing.model3;

public enum ProductSku {
    Premium("com.example.app.premium");

    private final String sku;

    ProductSku(String sku) {
        this.sku = sku;
    }

    public final String getSku() {
        return this.sku;
    }
}
