package com.obviza.vidsum.slicer.presentation;

import app.billing.model3.PurchaseDetails;
import app.slicer.action.SlicerResult;

import io.reactivex.functions.Function;

/**
 * Ignores the purchase details and always emits WatermarkToggleResult(true). In process it
 * only sees purchases that PremiumPredicate passed.
 */
final class RemoveWatermarkMapper implements Function<PurchaseDetails, SlicerResult.WatermarkToggleResult> {
    public static final RemoveWatermarkMapper INSTANCE;

    @Override
    public final SlicerResult.WatermarkToggleResult apply(PurchaseDetails details) {
        return new SlicerResult.WatermarkToggleResult(true);
    }

    static {
        INSTANCE = new RemoveWatermarkMapper();
    }
}
