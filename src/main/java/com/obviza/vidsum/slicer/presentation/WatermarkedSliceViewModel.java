package com.obviza.vidsum.slicer.presentation;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import app.billing.BillingManager;
import app.billing.model3.Optional;
import app.billing.model3.UpsellReason;
import app.billing.state.PurchaseStateSource;
import app.billing.model.LocalSkuDetails;
import app.slicer.action.SlicerAction;
import app.slicer.action.SlicerResult;
import app.slicer.action.SlicerViewState;
import app.mvi.event.ActionProcessor;

import com.obviza.vidsum.R;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import timber.log.Timber;

/**
 * Handles slicer actions: slicing, saving the image with an optional watermark to the
 * gallery, watermark toggling, sharing and premium upgrade prompts.
 */
public final class WatermarkedSliceViewModel extends ActionProcessor<SlicerAction, SlicerResult> {

    private final Context context;
    private final BaseSlicer slicer;
    private final ImageSaver filesManager;
    private final PurchaseStateSource userRepository;
    private final BillingManager billingRepository;
    /**
     * Set from the premium SKU price in process and passed to the upgrade dialog. It keeps
     * its initial value until SKU details with a value arrive.
     */
    private String sourceLabel = "";
    // File written by the first share; reused by later shares and deleted when cleared.
    private File sharedFile = null;
    // The overlay that file was written with.
    private Bitmap sharedOverlay = null;
    /**
     * Every file in this set is deleted when the view model is cleared.
     */
    private Set<File> tempFiles = new LinkedHashSet<File>();


    /**
     * @param context used to build content URIs for the file provider
     * @param filesManager saves images to the gallery and to the share cache
     * @param userRepository provides SKU details and the premium state
     * @param billingRepository provides purchase details
     * @param slicer produces the sliced image
     */
    public WatermarkedSliceViewModel(Context context, ImageSaver filesManager, PurchaseStateSource userRepository, BillingManager billingRepository, BaseSlicer slicer) {
        this.context = context;
        this.slicer = slicer;
        this.tempFiles = slicer.getTempFiles();
        this.filesManager = filesManager;
        this.userRepository = userRepository;
        this.billingRepository = billingRepository;
    }

    /**
     * Maps each action to its result stream. A close-dialog action yields no result, and upgrade
     * and open-image actions yield exactly one. An action of an unlisted subtype throws
     * NoWhenBranchMatchedException.
     */
    private final ObservableTransformer<SlicerAction, SlicerResult> actionProcessor = new ObservableTransformer<SlicerAction, SlicerResult>() {
        @Override
        public final Observable<SlicerResult> apply(Observable<SlicerAction> actions) {
            return actions.flatMap(new Function<SlicerAction, Observable<SlicerResult>>() {
                @Override
                public final Observable<SlicerResult> apply(SlicerAction action) {
                    SlicerResult result;
                    // EmptyAction is matched by equality with its singleton, and only that action
                    // starts slicing.
                    if (Objects.equals(action, SlicerAction.EmptyAction.INSTANCE)) {
                        return slicer.slice();
                    } else if (action instanceof SlicerAction.ShareAction) {
                        return shareSlice(((SlicerAction.ShareAction) action).getState());
                    } else if (action instanceof SlicerAction.SaveAction) {
                        return saveSlice(((SlicerAction.SaveAction) action).getState());
                    } else if (action instanceof SlicerAction.WatermarkToggleAction) {
                        return watermarkToggle(((SlicerAction.WatermarkToggleAction)action).getChecked());
                    } else if (action instanceof SlicerAction.UpgradeToPremiumAction) {
                        result = new SlicerResult.StartUpgradeProcessResult(((SlicerAction.UpgradeToPremiumAction)action).getUpsellReason());
                    } else if (action instanceof SlicerAction.CloseUpgradeToPremiumDialogAction) {
                        return Observable.empty();
                    } else if (action instanceof SlicerAction.OpenImageAction) {
                        result = new SlicerResult.OpenImageResult(((SlicerAction.OpenImageAction)action).getFileUri());
                    } else { throw new NoWhenBranchMatchedException(); }
                    return Observable.just(result);
                }
            });
        }
    };

    /**
     * The authority from the string resource must match a declared FileProvider whose paths cover
     * the file. Otherwise getUriForFile throws IllegalArgumentException.
     */
    private final Uri createContentUri(File file) {
        return FileProvider.getUriForFile(this.context, this.context.getString(R.string.file_provider_authorities), file);
    }

    /**
     * Saves the bitmap to the gallery with the state's watermark, or with null in its place when
     * removal is set. The stream emits IsWorking(true) first, then SaveResultMapper's
     * IsWorking(false) and SaveImageResult. A state without a bitmap throws NullPointerException
     * when this is called, before any stream is built.
     */
    private final Observable<SlicerResult> saveSlice(final SlicerViewState state) {
        Bitmap bitmap = state.getBitmap();
        if (bitmap != null) {
            Bitmap overlay = state.isRemoveWatermark() ? null : state.getWatermark();
            Observable<SlicerResult> workObservable = this.filesManager.saveToGallery(bitmap, overlay).subscribeOn(Schedulers.io()).flatMapObservable(SaveResultMapper.INSTANCE).cast(SlicerResult.class);
            return workObservable.startWith(new SlicerResult.IsWorking(true));
        } else {
            throw new NullPointerException();
        }
    }

    /**
     * Checking the toggle needs premium. Premium users get WatermarkToggleResult(true); everyone
     * else gets the upgrade dialog with RemoveWatermark and the current sourceLabel. Unchecking
     * always succeeds without a premium check.
     */
    private final Observable<SlicerResult> watermarkToggle(final boolean checked) {
        Observable<SlicerResult> stream;
        if (checked) {
            stream = userRepository.isPurchased().firstOrError().toObservable().map(new Function<Boolean, SlicerResult>() {
                @Override
                public final SlicerResult apply(Boolean isPremium) {
                    // sourceLabel is read when the premium value arrives, not when the action was
                    // received.
                    return (SlicerResult) (isPremium.booleanValue() ? new SlicerResult.WatermarkToggleResult(true) : new SlicerResult.ShowMustUpgradeDialogResult(UpsellReason.RemoveWatermark, WatermarkedSliceViewModel.this.sourceLabel));
                }
            });
            return stream;
        } else {
            Observable<SlicerResult> toggleOff = Observable.just((SlicerResult)(new SlicerResult.WatermarkToggleResult(false)));
            return toggleOff;
        }
    }

    /**
     * The first share writes the image to the cache and records the file. Later shares reuse that
     * file's content URI without writing again. The stream starts with IsWorking(true). A state
     * without a bitmap throws NullPointerException when this is called. A share with another
     * overlay than the recorded file's (the watermark removed since) writes a new file.
     */
    private final Observable<SlicerResult> shareSlice(SlicerViewState state) {
        Bitmap bitmap = state.getBitmap();
        if (bitmap != null) {
            Bitmap overlay = state.isRemoveWatermark() ? null : state.getWatermark();
            if (this.sharedFile != null && this.sharedOverlay == overlay) {
                // A reused file yields only the ShareImageResult, with no IsWorking results around
                // it.
                return Observable.just(new SlicerResult.ShareImageResult(this.createContentUri(this.sharedFile)));
            } else {
                Observable<SlicerResult> workObservable = this.filesManager.saveToCache(bitmap, overlay).doOnSuccess(new Consumer<File>()
                    {
                        @Override
                        public final void accept(File file) {
                            // Recording the file here lets later shares reuse it and lets
                            // onCleared delete it.
                            WatermarkedSliceViewModel.this.sharedFile = file;
                            WatermarkedSliceViewModel.this.sharedOverlay = overlay;
                        }
                    }).subscribeOn(Schedulers.io()).map(new Function<File, SlicerResult.ShareImageResult>() {
                        @Override
                        public final SlicerResult.ShareImageResult apply(File file) {
                            return new SlicerResult.ShareImageResult(WatermarkedSliceViewModel.this.createContentUri(file));
                        }
                    }).cast(SlicerResult.class).toObservable().concatWith(Observable.fromIterable(Collections.singletonList(new SlicerResult.IsWorking(false))));
                return workObservable.startWith(new SlicerResult.IsWorking(true));
            }
        } else {
            throw new NullPointerException();
        }
    }

    /**
     * Deletes the shared file and every temp file. A delete that throws is logged, and the loop
     * moves on to the next file.
     */
    @Override
    public void reset() {
        Completable.fromCallable(new Callable<Object>()
        {
            @Override
            public Object call() {
                this.deleteFiles();
                return Unit.INSTANCE;
            }
            private final void deleteFiles() {
                // The field is copied once, so the null check and the delete use the same
                // reference.
                File cachedFile = sharedFile;
                if (cachedFile != null) {
                    cachedFile.delete();
                }
                Iterator<File> iterator = tempFiles.iterator();
                while(iterator.hasNext()) {
                    File tempFile = iterator.next();
                    try {
                        tempFile.delete();
                    } catch (Exception e) {
                        Timber.d(e, "Error deleting temp file");
                    }
                }
            }
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * Creates three streams: the processed actions, the availability of the premium SKU,
     * and the watermark removal after a premium purchase.
     */
    @Override
    public List<Observable<SlicerResult>> process(Observable<SlicerAction> shared) {
        Observable<SlicerResult>[] streams = new Observable[3];
        Observable<SlicerResult> stream = shared.ofType(SlicerAction.class).compose(this.actionProcessor);
        streams[0] = stream;
        // A non-empty Optional updates sourceLabel before PremiumSkuAvailable(true) is emitted, so
        // upgrade dialogs shown afterwards carry the price. An empty one leaves sourceLabel
        // unchanged.
        stream = this.userRepository.getSkuDetails().map(new Function<Optional, SlicerResult.PremiumSkuAvailable>() {
            @Override
            public final SlicerResult.PremiumSkuAvailable apply(Optional option) {
                if (!option.isEmpty()) {
                    WatermarkedSliceViewModel.this.sourceLabel = ((LocalSkuDetails)option.get()).getPrice();
                }
                return new SlicerResult.PremiumSkuAvailable(!option.isEmpty());
            }
        }).cast(SlicerResult.class);
        streams[1] = stream;
        // Only new premium purchases pass, and each one emits WatermarkToggleResult(true).
        stream = this.billingRepository.getPurchaseDetails().filter(PremiumPredicate.INSTANCE).map(RemoveWatermarkMapper.INSTANCE).cast(SlicerResult.class);
        streams[2] = stream;
        return Arrays.asList(streams);
    }
    
}
