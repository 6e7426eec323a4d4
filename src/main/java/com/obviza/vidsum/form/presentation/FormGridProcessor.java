/*
 * Maps grid-form actions to results for the MVI pipeline. process narrows the shared action stream
 * to VideoEditAction and composes it with a transformer whose flatMap turns each action into zero
 * or one result. It returns that one stream in a list. SetVideoAction goes through retrieveInfo to
 * readMetadata, which opens the video with MediaMetadataRetriever, reads duration, size and
 * rotation, and swaps width and height for quarter-turn rotations. Other actions copy their single
 * value into the matching result.
 */
package com.obviza.vidsum.form.presentation;

import android.content.Context;
import android.media.MediaMetadataRetriever;

import app.editor.action.VideoEditAction;
import app.editor.action.VideoEditResult;
import app.mvi.event.ActionProcessor;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Turns form actions into results. Picking a video reads its metadata synchronously on the thread
 * that delivers the action.
 */
public final class FormGridProcessor
        extends ActionProcessor<VideoEditAction, VideoEditResult> {

    /**
     * Used to open the video URIs in readMetadata.
     */
    private final Context context;

    public FormGridProcessor(Context context) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    /**
     * Static entry point called by the anonymous mapper. It only forwards to readMetadata, so that
     * method's exceptions pass straight through.
     */
    public static final VideoEditResult.SetVideoResult retrieveInfo(FormGridProcessor processor, VideoEditAction.SetVideoAction action) throws IOException {
        return processor.readMetadata(action);
    }

    /**
     * If duration, width or height is missing, the null check fails; non-numeric text throws
     * NumberFormatException. Either error ends the results stream.
     */
    private final VideoEditResult.SetVideoResult readMetadata(VideoEditAction.SetVideoAction action) throws IOException {
        // A new retriever for each video; the finally block releases it whether reading succeeds
        // or throws.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // setDataSource throws IllegalArgumentException when the URI cannot be opened.
            retriever.setDataSource(this.context, action.getUri());
            String time = retriever.extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_DURATION);
            // extractMetadata returns null for a missing key, and this check then throws
            // IllegalStateException.
            Intrinsics.checkExpressionValueIsNotNull(time, "time");

            // Duration metadata is in milliseconds, so this keeps whole seconds, truncated: "12345"
            // gives 12.
            int durationSeconds = (int) (Long.parseLong(time) / 1000);
            // Rotation may be null and is not checked; it is used only in the set lookups below.
            String rotation = retriever.extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            String widthStr = retriever.extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            Intrinsics.checkExpressionValueIsNotNull(widthStr, "retriever.extractMetadat\u2026METADATA_KEY_VIDEO_WIDTH)");

            int width = Integer.parseInt(widthStr);
            String heightStr = retriever.extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            Intrinsics.checkExpressionValueIsNotNull(heightStr, "retriever.extractMetadat\u2026ETADATA_KEY_VIDEO_HEIGHT)");
            int height = Integer.parseInt(heightStr);
            // Rotated videos report width and height swapped
            int videoWidth = SetsKt.setOf("90", "270").contains(rotation) ? height
                    : width;
            // Height uses the same rotation test inverted, so both values swap together. A null
            // rotation matches neither value and keeps the size as read. At "90", 1920x1080 becomes
            // width 1080, height 1920.
            int videoHeight = !SetsKt.setOf("90", "270").contains(rotation) ? height
                    : width;
            // The result carries the action's URI, the truncated seconds and the size after the
            // rotation swap.
            return new VideoEditResult.SetVideoResult(action.getUri(),
                    durationSeconds, videoWidth, videoHeight);
        } finally {
            retriever.release();
        }
    }

    @Override
    public List<Observable<VideoEditResult>> process(
            Observable<VideoEditAction> shared) {
        Intrinsics.checkParameterIsNotNull(shared, "shared");
        // The transformer holds the whole action-to-result mapping; process only narrows the
        // stream and composes it.
        ObservableTransformer<VideoEditAction, VideoEditResult> processor = new ObservableTransformer<VideoEditAction, VideoEditResult>() {
            @Override
            public final Observable<VideoEditResult> apply(
                    Observable<VideoEditAction> actions) {
                Intrinsics.checkParameterIsNotNull(actions, "actions");
                // flatMap runs the mapper once per action. Each inner stream is just or empty and
                // completes at once, so results keep the order of their actions.
                return actions.flatMap(new Function<VideoEditAction, Observable<VideoEditResult>>() {
                    @Override
                    public final Observable<VideoEditResult> apply(VideoEditAction action) throws IOException {
                        Intrinsics.checkParameterIsNotNull(action, "action");
                        // Field-free actions are singletons, matched with equals against their
                        // INSTANCE. Actions that carry a value are matched with instanceof, and
                        // the value is copied into the result.
                        VideoEditResult result;
                        // IdleAction and StoragePermissionDeclinedAction produce no result, while
                        // OpenSlicerAction produces OpenSlicerResult.
                        if (action.equals(VideoEditAction.IdleAction.INSTANCE)) {
                            result = null;
                        } else if (action instanceof VideoEditAction.SetVideoAction) {
                            // The only branch that does I/O; every other branch just copies a
                            // value or returns a fixed result.
                            result = FormGridProcessor.retrieveInfo(FormGridProcessor.this,
                                    (VideoEditAction.SetVideoAction) action);
                        } else if (action instanceof VideoEditAction.ChangeSkipStartAction) {
                            result = new VideoEditResult.ChangeSkipStartResult(
                                    ((VideoEditAction.ChangeSkipStartAction) action).getSkipStart());
                        } else if (action instanceof VideoEditAction.ChangeSkipEndAction) {
                            result = new VideoEditResult.ChangeSkipEndResult(
                                    ((VideoEditAction.ChangeSkipEndAction) action).getSkipEnd());
                        } else if (action.equals(VideoEditAction.OpenSlicerAction.INSTANCE)) {
                            result = VideoEditResult.OpenSlicerResult.INSTANCE;
                        } else if (action.equals(VideoEditAction.ChooseVideoAction.INSTANCE)) {
                            result = new VideoEditResult.ChooseVideoResult(5);
                        } else if (action.equals(VideoEditAction.StoragePermissionDeclinedAction.INSTANCE)) {
                            result = null;
                        } else if (action instanceof VideoEditAction.SetDirectionAction) {
                            // Direction, column count, row count and frame width are copied as
                            // they are; no range is checked at this step.
                            result = new VideoEditResult.SetDirectionResult(
                                    ((VideoEditAction.SetDirectionAction) action).getDirection());
                        } else if (action instanceof VideoEditAction.ChangeColumnsNumberAction) {
                            result = new VideoEditResult.ChangeColumnsResult(
                                    ((VideoEditAction.ChangeColumnsNumberAction) action).getColumnsNumber());
                        } else if (action instanceof VideoEditAction.ChangeRowsNumberAction) {
                            result = new VideoEditResult.ChangeRowsResult(
                                    ((VideoEditAction.ChangeRowsNumberAction) action).getRowsNumber());
                        } else if (action instanceof VideoEditAction.ChangeFrameWidthAction) {
                            result = new VideoEditResult.ChangeFrameWidthResult(
                                    ((VideoEditAction.ChangeFrameWidthAction) action).getFrameWidth());
                        } else {
                            throw new NoWhenBranchMatchedException();
                        }
                        // Observable.just rejects null, so an action with no result becomes an
                        // empty stream.
                        return result != null ?
                                Observable.just(result) :
                                Observable.empty();
                    }
                });
            }
        };
        // Only VideoEditAction instances reach the mapper. An unlisted action type throws and ends
        // the returned stream.
        Observable<VideoEditResult> results = shared.ofType(VideoEditAction.class)
                .compose(processor);
        Intrinsics.checkExpressionValueIsNotNull(results,
                "ofType(A::class.java).compose(processor)");
        // A one-element list, so every result of this processor flows through that single stream.
        return CollectionsKt.listOf(results);
    }
}
