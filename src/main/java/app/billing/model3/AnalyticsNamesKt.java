/*
 * Maps an UpsellReason to its analytics string: RemoveWatermark gives remove_watermark, and any
 * other constant throws NoWhenBranchMatchedException.
 */
package app.billing.model3;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsNamesKt {
    public static final String analyticsName(UpsellReason upsellReason) {
        Intrinsics.checkParameterIsNotNull(upsellReason, "$this$analyticsName");
        if (upsellReason == UpsellReason.RemoveWatermark) {
            return "remove_watermark";
        }
        throw new NoWhenBranchMatchedException();
    }
}
