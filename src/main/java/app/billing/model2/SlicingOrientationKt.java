package app.billing.model2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

public final class SlicingOrientationKt {
    /**
     * Returns fixed literals, so renaming Vertical or Horizontal leaves the reported names
     * unchanged.
     */
    public static final String analyticsName(SlicingOrientation $this$analyticsName) {
        Intrinsics.checkParameterIsNotNull($this$analyticsName, "$this$analyticsName");
        String name;
        switch ($this$analyticsName) {
            case Vertical:
                name = "vertical";
                break;
            case Horizontal:
                name = "horizontal";
                break;
            // Reached only by a constant that has no case here.
            default:
                throw new NoWhenBranchMatchedException();
        }

        return name;
    }
}
