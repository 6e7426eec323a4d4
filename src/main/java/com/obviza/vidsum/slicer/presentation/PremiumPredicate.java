package com.obviza.vidsum.slicer.presentation;

import app.billing.model3.ProductSku;
import app.billing.model3.PurchaseDetails;

import io.reactivex.functions.Predicate;

import java.util.Objects;

/**
 * Lets through only purchase details of the premium SKU whose flag is set.
 */
final class PremiumPredicate<T> implements Predicate<PurchaseDetails> {
    /**
     * Holds no state, so one shared instance serves every stream.
     */
    public static final PremiumPredicate INSTANCE;

    @Override
    public final boolean test(PurchaseDetails details) {
        String sku = details.getSku();
        boolean isNewPurchase = details.isNewPurchase();
        // Both conditions must hold. Objects.equals lets a null SKU be compared without throwing.
        return Objects.equals(sku, ProductSku.Premium.getSku()) && isNewPurchase;

    }

    static {
        PremiumPredicate predicate = new PremiumPredicate();
        INSTANCE = predicate;
    }
}
