package app.slicer.action;

import app.billing.model3.UpsellData;
import app.mvi.event.ConsumableEvent;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class StateReducer extends Lambda<SlicerViewState>
        implements Function2<SlicerViewState, SlicerResult, SlicerViewState> {
    /**
     * Holds no state, so one shared instance serves every reduction. The 2 passed to Lambda is the
     * arity.
     */
    public static final StateReducer INSTANCE = new StateReducer();

    StateReducer() {
        super(2);
    }

    // The mask passed to copy$default marks which fields keep the state's current value
    @Override
    public final SlicerViewState invoke(SlicerViewState state, SlicerResult result) {
        // A null state or result is rejected with an exception naming the parameter, before any
        // branch runs.
        Intrinsics.checkParameterIsNotNull(state, "state");
        Intrinsics.checkParameterIsNotNull(result, "result");
        if (result instanceof SlicerResult.Slice) {
            SlicerResult.Slice slice = (SlicerResult.Slice) result;
            // 63723 is 0xFFFF minus 4, 16, 256, 512 and 1024. Only bitmap, progress and the three
            // enabled flags change, and the slices go into the bitmap field. The flags turn true
            // only at exactly 100, so 99 leaves save, share and watermark removal disabled.
            return SlicerViewState.copy$default(state, null, null, slice.getSlices(), null, slice.getProgress(), null,
                    null, false, slice.getProgress() == 100, slice.getProgress() == 100, slice.getProgress() == 100,
                    false, null, null, false, null, 63723, null);
        } else if (result instanceof SlicerResult.Watermark) {
            // The other masks each clear one or two bits: 65527 is bit 3, 65407 bit 7, 65532 bits
            // 0 and 1, 63487 bit 11, 61439 bit 12, 57343 bit 13, 49151 bit 14 and 32767 bit 15.
            return SlicerViewState.copy$default(state, null, null, null,
                    ((SlicerResult.Watermark) result).getWatermark(), 0, null, null, false, false, false, false, false,
                    null, null, false, null, 65527, null);
        } else if (result instanceof SlicerResult.IsWorking) {
            return SlicerViewState.copy$default(state, null, null, null, null, 0, null, null,
                    ((SlicerResult.IsWorking) result).getWorking(), false, false, false, false, null, null, false,
                    null, 65407, null);
        } else if (result instanceof SlicerResult.Dimensions) {
            SlicerResult.Dimensions dimensions = (SlicerResult.Dimensions) result;
            return SlicerViewState.copy$default(state, dimensions.getWidth(), dimensions.getHeight(), null, null, 0,
                    null, null, false, false, false, false, false, null, null, false, null, 65532, null);
        } else if (result instanceof SlicerResult.SaveImageResult) {
            // 65215 is 0xFFFF minus 64 and 256. The snackbar event is set and saveImageEnabled
            // falls to false, while shareImageEnabled keeps its value.
            return SlicerViewState.copy$default(state, null, null, null, null, 0, null,
                    new ConsumableEvent<>(((SlicerResult.SaveImageResult) result).getUri()), false,
                    false, false, false, false, null, null, false, null, 65215, null);
        } else if (result instanceof SlicerResult.ShareImageResult) {
            // 65503 clears only bit 5. Sharing sets shareImage and leaves both enabled flags as
            // they were.
            return SlicerViewState.copy$default(state, null, null, null, null, 0,
                    new ConsumableEvent<>(((SlicerResult.ShareImageResult) result).getFileUri()), null,
                    false, false, false, false, false, null, null, false, null, 65503, null);
        } else if (result instanceof SlicerResult.WatermarkToggleResult) {
            return SlicerViewState.copy$default(state, null, null, null, null, 0, null, null, false, false, false,
                    false, ((SlicerResult.WatermarkToggleResult) result).getChecked(), null, null, false, null, 63487,
                    null);
        } else if (result instanceof SlicerResult.ShowMustUpgradeDialogResult) {
            SlicerResult.ShowMustUpgradeDialogResult dialogResult = (SlicerResult.ShowMustUpgradeDialogResult) result;
            return SlicerViewState.copy$default(state, null, null, null, null, 0, null, null, false, false, false,
                    false, false,
                    new ConsumableEvent<>(new UpsellData(dialogResult.getUpsellReason(), dialogResult.getPrice())),
                    null, false, null, 61439, null);
        } else if (result instanceof SlicerResult.StartUpgradeProcessResult) {
            return SlicerViewState.copy$default(state, null, null, null, null, 0, null, null, false, false, false,
                    false, false, null,
                    new ConsumableEvent<>(((SlicerResult.StartUpgradeProcessResult) result).getUpsellReason()),
                    false, null, 57343, null);
        } else if (result instanceof SlicerResult.PremiumSkuAvailable) {
            return SlicerViewState.copy$default(state, null, null, null, null, 0, null, null, false, false, false,
                    false, false, null, null, ((SlicerResult.PremiumSkuAvailable) result).getAvailable(), null, 49151,
                    null);
        } else {
            if (!(result instanceof SlicerResult.OpenImageResult)) {
                // Any SlicerResult subtype without a branch above fails here, so each new result
                // type needs its own branch.
                throw new NoWhenBranchMatchedException();
            }
            return SlicerViewState.copy$default(state, null, null, null, null, 0, null, null, false, false, false,
                    false, false, null, null, false,
                    new ConsumableEvent<>(((SlicerResult.OpenImageResult) result).getFileUri()), 32767,
                    null);
        }
    }
}
