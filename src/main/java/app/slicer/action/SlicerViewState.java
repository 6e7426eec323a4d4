/*
 * Holds the immutable state of the slicer screen. This covers image dimensions, the sliced bitmap
 * and the watermark, progress, the button and watermark flags, premium availability, and
 * ConsumableEvent fields for sharing, the save snackbar, the upgrade dialog, the upgrade flow and
 * opening an image. The state is never changed in place: the companion's reducer takes the current
 * state and a SlicerResult and returns a new state through copy$default. All sixteen fields are
 * positional in one fixed order, and every mask numbers its bits in that order, so adding or
 * reordering a field means updating every mask.
 */
package app.slicer.action;

import android.graphics.Bitmap;
import android.net.Uri;

import app.billing.model3.UpsellData;
import app.billing.model3.UpsellReason;
import app.mvi.event.ConsumableEvent;
import app.mvi.event.ViewState;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SlicerViewState implements ViewState {
    public static final Companion Companion = new Companion();
    /**
     * Shared static function object, the StateReducer singleton, exposed to callers through
     * Companion.getReducer.
     */
    private static final Function2<SlicerViewState, SlicerResult, SlicerViewState> reducer = StateReducer.INSTANCE;
    /**
     * Boxed, so null means the dimensions are not known yet. They stay null until the reducer
     * applies a Dimensions result.
     */
    private final Integer width;
    private final Integer height;
    private final Bitmap bitmap;
    private final Bitmap watermark;
    /**
     * Defaults to 0. The reducer treats exactly 100 as finished, and only then enables the save,
     * share and remove-watermark options.
     */
    private final int progress;
    /**
     * Event fields are null until the reducer raises that event; each raise wraps the value in a
     * newly built ConsumableEvent.
     */
    private final ConsumableEvent<Uri> shareImage;
    private final ConsumableEvent<Uri> showSaveImageSnackBar;
    private final boolean isWorking;
    private final boolean saveImageEnabled;
    private final boolean shareImageEnabled;
    private final boolean removeWatermarkEnabled;
    private final boolean removeWatermark;
    private final ConsumableEvent<UpsellData> showMustUpgradeDialog;
    private final ConsumableEvent<UpsellReason> startUpgradeProcess;
    private final boolean premiumSkuAvailable;
    private final ConsumableEvent<Uri> openImage;

    /**
     * Mask 65535 has all sixteen bits set, so every argument is replaced by its default. That
     * gives null for the object fields, 0 for progress and false for every flag, which is the
     * empty starting state.
     */
    public SlicerViewState() {
        this(null, null, null, null, 0, null, null, false, false, false, false, false, null, null, false, null, 65535,
                null);
    }

    public SlicerViewState(Integer width, Integer height, Bitmap bitmap, Bitmap watermark, int progress,
            ConsumableEvent<Uri> shareImage, ConsumableEvent<Uri> showSaveImageSnackBar, boolean isWorking,
            boolean saveImageEnabled, boolean shareImageEnabled, boolean removeWatermarkEnabled,
            boolean removeWatermark, ConsumableEvent<UpsellData> showMustUpgradeDialog,
            ConsumableEvent<UpsellReason> startUpgradeProcess, boolean premiumSkuAvailable,
            ConsumableEvent<Uri> openImage) {
        this.width = width;
        this.height = height;
        this.bitmap = bitmap;
        this.watermark = watermark;
        this.progress = progress;
        this.shareImage = shareImage;
        this.showSaveImageSnackBar = showSaveImageSnackBar;
        this.isWorking = isWorking;
        this.saveImageEnabled = saveImageEnabled;
        this.shareImageEnabled = shareImageEnabled;
        this.removeWatermarkEnabled = removeWatermarkEnabled;
        this.removeWatermark = removeWatermark;
        this.showMustUpgradeDialog = showMustUpgradeDialog;
        this.startUpgradeProcess = startUpgradeProcess;
        this.premiumSkuAvailable = premiumSkuAvailable;
        this.openImage = openImage;
    }

    // Each set bit of the mask replaces the matching argument with its default value (bit 0 = width ... bit 15 = openImage)
    public SlicerViewState(Integer width, Integer height, Bitmap bitmap, Bitmap watermark, int progress,
            ConsumableEvent<Uri> shareImage, ConsumableEvent<Uri> showSaveImageSnackBar, boolean isWorking,
            boolean saveImageEnabled, boolean shareImageEnabled, boolean removeWatermarkEnabled,
            boolean removeWatermark, ConsumableEvent<UpsellData> showMustUpgradeDialog,
            ConsumableEvent<UpsellReason> startUpgradeProcess, boolean premiumSkuAvailable,
            ConsumableEvent<Uri> openImage, int mask, DefaultConstructorMarker marker) {
        // Example: mask 0x11 sets bits 0 and 4, so width becomes null and progress becomes 0,
        // while the other fourteen arguments pass through unchanged.
        this((mask & 1) != 0 ? null : width, (mask & 2) != 0 ? null : height, (mask & 4) != 0 ? null : bitmap,
                (mask & 8) != 0 ? null : watermark, (mask & 0x10) != 0 ? 0 : progress,
                (mask & 0x20) != 0 ? null : shareImage, (mask & 0x40) != 0 ? null : showSaveImageSnackBar,
                (mask & 0x80) != 0 ? false : isWorking, (mask & 0x100) != 0 ? false : saveImageEnabled,
                (mask & 0x200) != 0 ? false : shareImageEnabled, (mask & 0x400) != 0 ? false : removeWatermarkEnabled,
                (mask & 0x800) != 0 ? false : removeWatermark, (mask & 0x1000) != 0 ? null : showMustUpgradeDialog,
                (mask & 0x2000) != 0 ? null : startUpgradeProcess, (mask & 0x4000) != 0 ? false : premiumSkuAvailable,
                (mask & 0x8000) != 0 ? null : openImage);
    }

    // Each set bit of the mask keeps the state's current value for the matching field (bit 0 = width ... bit 15 = openImage)
    public static SlicerViewState copy$default(SlicerViewState state, Integer width, Integer height, Bitmap bitmap,
            Bitmap watermark, int progress, ConsumableEvent<Uri> shareImage, ConsumableEvent<Uri> showSaveImageSnackBar,
            boolean isWorking, boolean saveImageEnabled, boolean shareImageEnabled, boolean removeWatermarkEnabled,
            boolean removeWatermark, ConsumableEvent<UpsellData> showMustUpgradeDialog,
            ConsumableEvent<UpsellReason> startUpgradeProcess, boolean premiumSkuAvailable,
            ConsumableEvent<Uri> openImage, int mask, Object marker) {
        // Works in the opposite sense to the constructor mask above: a set bit keeps the existing
        // value and a clear bit takes the passed argument. Example: mask 65532 (0xFFFC) clears
        // bits 0 and 1, so only width and height come from the arguments and the other fourteen
        // fields are copied from state.
        return state.copy((mask & 1) != 0 ? state.width : width, (mask & 2) != 0 ? state.height : height,
                (mask & 4) != 0 ? state.bitmap : bitmap, (mask & 8) != 0 ? state.watermark : watermark,
                (mask & 0x10) != 0 ? state.progress : progress, (mask & 0x20) != 0 ? state.shareImage : shareImage,
                (mask & 0x40) != 0 ? state.showSaveImageSnackBar : showSaveImageSnackBar,
                (mask & 0x80) != 0 ? state.isWorking : isWorking,
                (mask & 0x100) != 0 ? state.saveImageEnabled : saveImageEnabled,
                (mask & 0x200) != 0 ? state.shareImageEnabled : shareImageEnabled,
                (mask & 0x400) != 0 ? state.removeWatermarkEnabled : removeWatermarkEnabled,
                (mask & 0x800) != 0 ? state.removeWatermark : removeWatermark,
                (mask & 0x1000) != 0 ? state.showMustUpgradeDialog : showMustUpgradeDialog,
                (mask & 0x2000) != 0 ? state.startUpgradeProcess : startUpgradeProcess,
                (mask & 0x4000) != 0 ? state.premiumSkuAvailable : premiumSkuAvailable,
                (mask & 0x8000) != 0 ? state.openImage : openImage);
    }

    /**
     * Static accessor that lets the Companion read the private reducer field.
     */
    public static final Function2<SlicerViewState, SlicerResult, SlicerViewState> access$getReducer$cp() {
        return reducer;
    }

    public final Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Builds a new instance from all sixteen values with no defaults applied. copy$default fills
     * in the kept values before calling it.
     */
    public final SlicerViewState copy(Integer width, Integer height, Bitmap bitmap, Bitmap watermark, int progress,
            ConsumableEvent<Uri> shareImage, ConsumableEvent<Uri> showSaveImageSnackBar, boolean isWorking,
            boolean saveImageEnabled, boolean shareImageEnabled, boolean removeWatermarkEnabled,
            boolean removeWatermark, ConsumableEvent<UpsellData> showMustUpgradeDialog,
            ConsumableEvent<UpsellReason> startUpgradeProcess, boolean premiumSkuAvailable,
            ConsumableEvent<Uri> openImage) {
        return new SlicerViewState(width, height, bitmap, watermark, progress, shareImage, showSaveImageSnackBar,
                isWorking, saveImageEnabled, shareImageEnabled, removeWatermarkEnabled, removeWatermark,
                showMustUpgradeDialog, startUpgradeProcess, premiumSkuAvailable, openImage);
    }

    public final Integer getHeight() {
        return height;
    }

    public final ConsumableEvent<Uri> getOpenImage() {
        return openImage;
    }

    public final boolean isPremiumSkuAvailable() {
        return premiumSkuAvailable;
    }

    public final int getProgress() {
        return progress;
    }

    @Override
    public boolean equals(Object other) {
        // Compares all sixteen fields: object fields through Intrinsics.areEqual, which treats two
        // nulls as equal, and primitives with ==. A difference in any single field, event fields
        // included, makes the states unequal.
        if (this != other) {
            if (other instanceof SlicerViewState) {
                SlicerViewState that = (SlicerViewState) other;
                if (Intrinsics.areEqual(width, that.width) && Intrinsics.areEqual(height, that.height)
                        && Intrinsics.areEqual(bitmap, that.bitmap) && Intrinsics.areEqual(watermark, that.watermark)
                        && progress == that.progress && Intrinsics.areEqual(shareImage, that.shareImage)
                        && Intrinsics.areEqual(showSaveImageSnackBar, that.showSaveImageSnackBar)
                        && isWorking == that.isWorking && saveImageEnabled == that.saveImageEnabled
                        && shareImageEnabled == that.shareImageEnabled
                        && removeWatermarkEnabled == that.removeWatermarkEnabled
                        && removeWatermark == that.removeWatermark
                        && Intrinsics.areEqual(showMustUpgradeDialog, that.showMustUpgradeDialog)
                        && Intrinsics.areEqual(startUpgradeProcess, that.startUpgradeProcess)
                        && premiumSkuAvailable == that.premiumSkuAvailable
                        && Intrinsics.areEqual(openImage, that.openImage)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final boolean isRemoveWatermark() {
        return removeWatermark;
    }

    public final boolean isRemoveWatermarkEnabled() {
        return removeWatermarkEnabled;
    }

    public final boolean isSaveImageEnabled() {
        return saveImageEnabled;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with the multiplier 31, using 0 for null and 1 or
        // 0 for booleans, so states that equals treats as equal hash alike. progress is added as a
        // plain int at the same step as watermark. The arithmetic wraps on int overflow without
        // error.
        int result = (width != null ? width.hashCode() : 0) * 31;
        result = (result + (height != null ? height.hashCode() : 0)) * 31;
        result = (result + (bitmap != null ? bitmap.hashCode() : 0)) * 31;
        result = ((result + (watermark != null ? watermark.hashCode() : 0)) * 31 + progress) * 31;
        result = (result + (shareImage != null ? shareImage.hashCode() : 0)) * 31;
        result = (result + (showSaveImageSnackBar != null ? showSaveImageSnackBar.hashCode() : 0)) * 31;
        result = (result + (isWorking ? 1 : 0)) * 31;
        result = (result + (saveImageEnabled ? 1 : 0)) * 31;
        result = (result + (shareImageEnabled ? 1 : 0)) * 31;
        result = (result + (removeWatermarkEnabled ? 1 : 0)) * 31;
        result = (result + (removeWatermark ? 1 : 0)) * 31;
        result = (result + (showMustUpgradeDialog != null ? showMustUpgradeDialog.hashCode() : 0)) * 31;
        result = (result + (startUpgradeProcess != null ? startUpgradeProcess.hashCode() : 0)) * 31;
        result = (result + (premiumSkuAvailable ? 1 : 0)) * 31;
        return result + (openImage != null ? openImage.hashCode() : 0);
    }

    public final ConsumableEvent<Uri> getShareImage() {
        return shareImage;
    }

    public final boolean isShareImageEnabled() {
        return shareImageEnabled;
    }

    public final ConsumableEvent<UpsellData> getShowMustUpgradeDialog() {
        return showMustUpgradeDialog;
    }

    /**
     * Returns the showSaveImageSnackBar field; the view reads the save event under this getter
     * name, not under the field name.
     */
    public final ConsumableEvent<Uri> getSaveImageEvent() {
        return showSaveImageSnackBar;
    }

    public final ConsumableEvent<UpsellReason> getStartUpgradeProcess() {
        return startUpgradeProcess;
    }

    public final Bitmap getWatermark() {
        return watermark;
    }

    public final Integer getWidth() {
        return width;
    }

    public final boolean isWorking() {
        return isWorking;
    }

    /**
     * Lists the fields by their field names, so the save event appears as showSaveImageSnackBar
     * here even though its getter is getSaveImageEvent.
     */
    @Override
    public String toString() {
        return "SlicerViewState(width=" + width + ", height=" + height + ", bitmap=" + bitmap + ", watermark="
                + watermark + ", progress=" + progress + ", shareImage=" + shareImage + ", showSaveImageSnackBar="
                + showSaveImageSnackBar + ", isWorking=" + isWorking + ", saveImageEnabled=" + saveImageEnabled
                + ", shareImageEnabled=" + shareImageEnabled + ", removeWatermarkEnabled=" + removeWatermarkEnabled
                + ", removeWatermark=" + removeWatermark + ", showMustUpgradeDialog=" + showMustUpgradeDialog
                + ", startUpgradeProcess=" + startUpgradeProcess + ", premiumSkuAvailable=" + premiumSkuAvailable
                + ", openImage=" + openImage + ")";
    }

    /**
     * Private constructor; the static Companion field is the only instance, and getReducer is how
     * callers get the reducer.
     */
    public static final class Companion {
        private Companion() {}

        public final Function2<SlicerViewState, SlicerResult, SlicerViewState> getReducer() {
            return SlicerViewState.access$getReducer$cp();
        }
    }
}
