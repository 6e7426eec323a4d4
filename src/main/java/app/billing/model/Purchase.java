/*
 * Immutable value for one stored purchase: SKU, developer payload, order ID, purchase time,
 * purchase token and signature. The payload and order ID may be null, while the other three
 * strings are checked non-null in the constructor. Equality and hashing cover all six fields, and
 * toString prints them one per line.
 */
package app.billing.model;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class Purchase {
    private final String developerPayload;
    private final String orderId;
    private final long purchaseTime;
    private final String purchaseToken;
    private final String signature;
    private final String sku;

    public Purchase(String sku, String developerPayload, String orderId, long purchaseTime, String purchaseToken, String signature) {
        Intrinsics.checkParameterIsNotNull(sku, "sku");
        // The name given to this check is "purchase_token", so a null token's exception reports
        // that name rather than the parameter's.
        Intrinsics.checkParameterIsNotNull(purchaseToken, "purchase_token");
        Intrinsics.checkParameterIsNotNull(signature, "signature");
        this.sku = sku;
        this.developerPayload = developerPayload;
        this.orderId = orderId;
        this.purchaseTime = purchaseTime;
        this.purchaseToken = purchaseToken;
        this.signature = signature;
    }

    public String getSku() {
        return this.sku;
    }

    public String getDeveloperPayload() {
        return this.developerPayload;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public long getPurchaseTime() {
        return this.purchaseTime;
    }

    public String getPurchaseToken() {
        return this.purchaseToken;
    }

    public String getSignature() {
        return this.signature;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Purchase)) {
            return false;
        }
        Purchase purchase = (Purchase) obj;
        // purchaseTime is compared by value; a null payload or order ID equals only another null
        // in the same field.
        return Intrinsics.areEqual((Object) getSku(), (Object) purchase.getSku()) && Intrinsics.areEqual((Object) getDeveloperPayload(), (Object) purchase.getDeveloperPayload()) && Intrinsics.areEqual((Object) getOrderId(), (Object) purchase.getOrderId()) && getPurchaseTime() == purchase.getPurchaseTime() && Intrinsics.areEqual((Object) getPurchaseToken(), (Object) purchase.getPurchaseToken()) && Intrinsics.areEqual((Object) getSignature(), (Object) purchase.getSignature());
    }

    @Override
    public int hashCode() {
        String sku = getSku();
        int signatureHash = 0;
        // Same 31-multiplier fold as the fields' declaration order, with 0 standing in for a null
        // payload or order ID; int overflow wraps silently.
        int hashCode = (sku != null ? sku.hashCode() : 0) * 31;
        String developerPayload = getDeveloperPayload();
        int hashCode2 = (hashCode + (developerPayload != null ? developerPayload.hashCode() : 0)) * 31;
        String orderId = getOrderId();
        // The long time goes through Long.hashCode, which XORs its high and low 32 bits, so
        // 4294967297 (2^32+1) hashes to 0. The running sum is multiplied by 31 both before and
        // after the time is added.
        int hashCode3 = (((hashCode2 + (orderId != null ? orderId.hashCode() : 0)) * 31) + Long.valueOf(getPurchaseTime()).hashCode()) * 31;
        String purchaseToken = getPurchaseToken();
        int hashCode4 = (hashCode3 + (purchaseToken != null ? purchaseToken.hashCode() : 0)) * 31;
        String signature = getSignature();
        if (signature != null) {
            signatureHash = signature.hashCode();
        }
        return hashCode4 + signatureHash;
    }

    @Override
    public String toString() {
        // The header reads "Purchase.Impl" and the fields use snake_case labels; trimMargin strips
        // each line up to its bar and drops the blank first and last lines.
        return StringsKt.trimMargin("\n    |Purchase.Impl [\n    |  sku: " + getSku() + "\n    |  developer_payload: " + getDeveloperPayload() + "\n    |  order_id: " + getOrderId() + "\n    |  purchase_time: " + getPurchaseTime() + "\n    |  purchase_token: " + getPurchaseToken() + "\n    |  signature: " + getSignature() + "\n    |]\n    ", "|");
    }
}
