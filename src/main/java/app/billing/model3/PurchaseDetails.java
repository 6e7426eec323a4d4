/*
 * Immutable value that pairs a purchased sku with a flag saying whether the purchase is new. It
 * provides data-class style component accessors, equality, hashing and a text form.
 */
package app.billing.model3;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseDetails {

    private final boolean newPurchase;

    private final String sku;

    public PurchaseDetails(String sku, boolean newPurchase) {
        Intrinsics.checkParameterIsNotNull(sku, "sku");
        this.sku = sku;
        this.newPurchase = newPurchase;
    }

    public final String getSku() {
        return this.sku;
    }

    public final boolean isNewPurchase() {
        return this.newPurchase;
    }

    /**
     * component1 and component2 return the fields in constructor order, for destructuring.
     */
    public final String component1() {
        return this.sku;
    }

    public final boolean component2() {
        return this.newPurchase;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PurchaseDetails) {
                PurchaseDetails purchaseDetails = (PurchaseDetails) obj;
                // Two values are equal only when both sku and newPurchase match.
                if (Intrinsics.areEqual((Object) this.sku, (Object) purchaseDetails.sku)) {
                    if (this.newPurchase == purchaseDetails.newPurchase) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String sku = this.sku;
        // For example, a sku whose hash is h gives h*31+1 when newPurchase is true and h*31 when
        // it is false.
        int hashCode = (sku != null ? sku.hashCode() : 0) * 31;
        int newPurchase = this.newPurchase ? 1 : 0;
        return hashCode + (newPurchase != 0 ? 1 : newPurchase);
    }

    @Override
    public String toString() {
        return "PurchaseDetails(sku=" + this.sku + ", newPurchase=" + this.newPurchase + ")";
    }
}
