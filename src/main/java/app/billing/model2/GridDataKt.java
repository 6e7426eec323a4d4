package app.billing.model2;

import kotlin.jvm.internal.Intrinsics;
/**
 * Computed height for the frames on a sliced image.
 */
public final class GridDataKt {
    /**
     * Scales frameWidth by the image's height-to-width ratio and truncates toward zero. For
     * example, frameWidth 300 on a 1200x800 image gives 200. A width of 0 makes the float result
     * infinite or NaN before the cast.
     */
    public static final int frameHeight(SliceData.GridData gridData) {
        Intrinsics.checkParameterIsNotNull(gridData, "$this$frameHeight");
        return (int)((float)gridData.getFrameWidth() / gridData.getWidth() * (float)gridData.getHeight());
    }
}
