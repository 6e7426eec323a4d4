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
    public static final int frameHeight(SliceData.GridData $this$frameHeight) {
        Intrinsics.checkParameterIsNotNull($this$frameHeight, "$this$frameHeight");
        return (int)((float)$this$frameHeight.getFrameWidth() / $this$frameHeight.getWidth() * (float)$this$frameHeight.getHeight());
    }
}
