/*
 * Maps each SlicingOrientation constant to a fixed lowercase label string.
 */
package app.billing.model2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

public final class SlicingOrientationKt {
    public static final String analyticsName(SlicingOrientation orientation) {
        Intrinsics.checkParameterIsNotNull(orientation, "$this$analyticsName");
        String name;
        switch (orientation) {
            case Vertical:
                name = "vertical";
                break;
            case Horizontal:
                name = "horizontal";
                break;
            // Reached only if the enum gains a constant not listed here, which then throws instead
            // of returning null.
            default:
                throw new NoWhenBranchMatchedException();
        }

        return name;
    }
}
