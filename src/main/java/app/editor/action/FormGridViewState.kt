/*
 * Holds the immutable state of a form that turns a chosen video into a grid of frames, and builds
 * the reducer that derives each next state from a VideoEditResult. createReducer reads the screen
 * size once and hands it to StateReducer. For each result, StateReducer copies the state,
 * recomputes frame sizes through calculateSampleSize and formatDimensions, and then runs
 * updateCtaState to refresh the enabled flag. Picker and navigation requests travel as
 * ConsumableEvent fields, so the view acts on them once even when the same state is rendered
 * again. The class writes itself to a Parcel and reads itself back by hand, so both sides must
 * list the fields in the same order.
 */
package app.editor.action

import android.content.Context
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.util.DisplayMetrics
import android.view.WindowManager
import app.billing.model2.SliceData
import app.billing.model2.TextDirection
import app.editor.action.VideoEditResult.ChangeColumnsResult
import app.editor.action.VideoEditResult.ChangeFrameWidthResult
import app.editor.action.VideoEditResult.ChangeRowsResult
import app.editor.action.VideoEditResult.ChangeSkipEndResult
import app.editor.action.VideoEditResult.ChangeSkipStartResult
import app.editor.action.VideoEditResult.ChooseVideoResult
import app.editor.action.VideoEditResult.OpenSlicerResult
import app.editor.action.VideoEditResult.SetDirectionResult
import app.editor.action.VideoEditResult.SetVideoResult
import app.mvi.event.ConsumableEvent
import app.mvi.event.ViewState
import kotlin.math.pow

/**
 * Defaults describe an empty form: no video, an 8 by 8 grid, left-to-right order and no skipped
 * seconds. Here width and height are the video's pixel size, not the screen's.
 */
data class FormGridViewState(

    val uri: Uri? = null,
    val durationSeconds: Int? = null,
    val width: Int = 0,
    val height: Int = 0,
    val totalSize: String? = null,
    val columns: Int = 8,
    val rows: Int = 8,
    val frameWidth: Int = 100,
    val maxFrameWidth: Int = 100,
    val gridDirection: TextDirection = TextDirection.LTR,
    val skipStart: Int = 0,
    val skipEnd: Int = 0,
    val ctaEnabled: Boolean = false,

    val chooseVideo: ConsumableEvent<ChooseVideoData>? = null,
    val navigateToSliceScreen: ConsumableEvent<SliceData>? = null

) : ViewState, Parcelable {

    override fun describeContents() = 0

    /**
     * Fields are written in exactly the order createFromParcel reads them; a change on one side
     * must be mirrored on the other, or every later field is read shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uri, flags)
        // A leading 1 or 0 marks whether a duration follows, so a null duration takes one int and
        // a set one takes two.
        when (durationSeconds) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(durationSeconds)
            }
        }
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeString(totalSize)
        parcel.writeInt(columns)
        parcel.writeInt(rows)
        parcel.writeInt(frameWidth)
        parcel.writeInt(maxFrameWidth)
        // The direction is stored by its enum name so the reader can rebuild it with valueOf,
        // which throws if the name matches no TextDirection constant.
        parcel.writeString(gridDirection.name)
        parcel.writeInt(skipStart)
        parcel.writeInt(skipEnd)
        parcel.writeInt(when (ctaEnabled) {
            true -> 1
            false -> 0
        })
        parcel.writeParcelable(chooseVideo, flags)
        parcel.writeParcelable(navigateToSliceScreen, flags)
    }


    /**
     * Rebuilds a state by reading values in the same order writeToParcel wrote them.
     */
    class ParcelCreator : Parcelable.Creator<FormGridViewState> {
        override fun createFromParcel(parcel: Parcel) = FormGridViewState(
            uri = parcel.readParcelable(FormGridViewState::class.java.classLoader),
            durationSeconds = when (parcel.readInt()) {
                // A zero flag means no duration was written, so the next int read belongs to
                // width.
                0 -> null
                else -> parcel.readInt()
            },
            width = parcel.readInt(),
            height = parcel.readInt(),
            totalSize = parcel.readString(),
            columns = parcel.readInt(),
            rows = parcel.readInt(),
            frameWidth = parcel.readInt(),
            maxFrameWidth = parcel.readInt(),
            gridDirection = TextDirection.valueOf(parcel.readString()!!),
            skipStart = parcel.readInt(),
            skipEnd = parcel.readInt(),
            ctaEnabled = when (parcel.readInt()) {
                // Any non-zero int reads back as true, matching the 1 written for an enabled
                // button.
                0 -> false
                else -> true
            },
            chooseVideo = parcel.readParcelable(FormGridViewState::class.java.classLoader),
            navigateToSliceScreen = parcel.readParcelable(FormGridViewState::class.java.classLoader)
        )
        override fun newArray(size: Int) = arrayOfNulls<FormGridViewState>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FormGridViewState> = ParcelCreator()

        /**
         * The display's pixel size is read once, when the reducer is built, so that reducer keeps
         * using the same screen size for every later result.
         */
        fun createReducer(context: Context)
            : (FormGridViewState, VideoEditResult) -> FormGridViewState {
            //Get the screen size
            val displayMetrics = DisplayMetrics()
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            return StateReducer(
                width = displayMetrics.widthPixels,
                height = displayMetrics.heightPixels
            )
        }

        // Derives the frame width from a per-cell budget of three screens' worth of pixels,
        // capped at the video width.
        private fun calculateSampleSize(
            screenWidth: Int,
            screenHeight: Int,
            videoWidth: Int,
            videoHeight: Int,
            columns: Int,
            rows: Int
        ) = (screenWidth * screenHeight * 3 / (columns * rows))
            .toDouble().pow(1.0 / (videoWidth.toFloat() / videoHeight))
            .toInt().coerceAtMost(videoWidth)

        /**
         * Builds the label for the whole grid's pixel size. Width is frameWidth times the columns
         * (multiplicand), and height is the frame's scaled, truncated height times the rows
         * (multiplier). For frameWidth 213 on a 1920 x 1080 video in an 8 by 8 grid, the frame
         * height is 213 / 1920 * 1080 = 119.8, cut to 119, giving "1704 x 952". Returns null while
         * either video dimension is zero.
         */
        private fun formatDimensions(
            videoWidth: Int,
            videoHeight: Int,
            frameWidth: Int,
            multiplier: Int,
            multiplicand: Int,
        ) = if (videoWidth != 0 && videoHeight != 0)
            (frameWidth * multiplicand).toString() + " x " +
                    (frameWidth / videoWidth.toFloat() * videoHeight).toInt() * multiplier
        else null

        /**
         * The button is enabled only when a video is set and the skips leave part of it. A 10
         * second clip with skipStart 3 and skipEnd 7 gives 10 < 10, so it stays disabled. The &&
         * stops before durationSeconds!! when uri is null, but a uri without a duration throws
         * here.
         */
        private fun updateCtaState(state: FormGridViewState) = state.copy(
            ctaEnabled =
            state.uri != null && state.skipStart + state.skipEnd < state.durationSeconds!!
        )

        /**
         * Keeps the screen size in pixels for the reducer's lifetime; width and height here mean
         * the screen, while state.width and state.height mean the video.
         */
        private class StateReducer(
            private val width: Int,
            private val height: Int
        ) : (FormGridViewState, VideoEditResult) -> FormGridViewState {
            // Each branch returns a copy rather than changing state, and any result type not
            // matched below returns the state unchanged.
            override fun invoke(
                state: FormGridViewState,
                result: VideoEditResult
            ): FormGridViewState {
                // OpenSlicerResult reads state.uri!!, so it requires a video to be set. It is also
                // the only branch that skips updateCtaState.
                return when (result) {
                    is SetVideoResult -> {
                        // Take a 1080 x 1920 screen, an 8 by 8 grid and a 1920 x 1080 video: 1080
                        // * 1920 * 3 / 64 = 97200, raised to 1080 / 1920 = 0.5625, gives about
                        // 639. That is below the 1920 cap, so it becomes maxFrameWidth, and a
                        // third of it, 213, becomes the starting frameWidth.
                        val sampleSize = calculateSampleSize(
                            width, height, result.width, result.height,
                            state.columns, state.rows
                        )
                        // A new video clears both skips, so trims chosen for an earlier clip never
                        // apply to the new clip's duration.
                        updateCtaState(
                            state.copy(
                                uri = result.uri,
                                durationSeconds = result.durationSeconds,
                                width = result.width,
                                height = result.height,
                                totalSize = formatDimensions(
                                    videoWidth = result.width,
                                    videoHeight = result.height,
                                    frameWidth = sampleSize / 3,
                                    multiplier = state.rows,
                                    multiplicand = state.columns,
                                ),
                                frameWidth = sampleSize / 3,
                                maxFrameWidth = sampleSize,
                                skipStart = 0,
                                skipEnd = 0
                            )
                        )
                    }
                    is OpenSlicerResult -> state.copy(
                        navigateToSliceScreen = ConsumableEvent(
                            SliceData.GridData(
                                state.uri!!,
                                state.columns,
                                state.rows,
                                state.frameWidth,
                                state.gridDirection,
                                state.skipStart,
                                state.skipEnd,
                                state.width,
                                state.height
                            )
                        )
                    )
                    is ChooseVideoResult -> updateCtaState(
                        state.copy(
                            chooseVideo = ConsumableEvent(
                                ChooseVideoData(
                                    result.minSeconds
                                )
                            )
                        )
                    )
                    is ChangeFrameWidthResult -> updateCtaState(
                        state.copy(
                            frameWidth = result.frameWidth,
                            totalSize = formatDimensions(
                                videoWidth = state.width,
                                videoHeight = state.height,
                                frameWidth = result.frameWidth,
                                multiplier = state.rows,
                                multiplicand = state.columns,
                            ),
                        )
                    )
                    is ChangeColumnsResult -> {
                        // The column count changes the per-cell pixel budget, so the maximum is
                        // recomputed and frameWidth resets to a third of it, dropping any width
                        // set through ChangeFrameWidthResult.
                        val sampleSize = calculateSampleSize(
                            width, height, state.width, state.height,
                            result.columnsNumber, state.rows
                        )
                        updateCtaState(
                            state.copy(
                                columns = result.columnsNumber,
                                totalSize = formatDimensions(
                                    videoWidth = state.width,
                                    videoHeight = state.height,
                                    frameWidth = sampleSize / 3,
                                    multiplier = state.rows,
                                    multiplicand = result.columnsNumber,
                                ),
                                frameWidth = sampleSize / 3,
                                maxFrameWidth = sampleSize
                            )
                        )
                    }
                    is ChangeRowsResult -> {
                        // Works like the column case with the new row count swapped in; multiplier
                        // takes the new rows so the label's height matches the grid.
                        val sampleSize = calculateSampleSize(
                            width, height, state.width, state.height,
                            state.columns, result.rowsNumber
                        )
                        updateCtaState(
                            state.copy(
                                rows = result.rowsNumber,
                                totalSize = formatDimensions(
                                    videoWidth = state.width,
                                    videoHeight = state.height,
                                    frameWidth = sampleSize / 3,
                                    multiplier = result.rowsNumber,
                                    multiplicand = state.columns,
                                ),
                                frameWidth = sampleSize / 3,
                                maxFrameWidth = sampleSize
                            )
                        )
                    }
                    is SetDirectionResult -> updateCtaState(
                        state.copy(
                            gridDirection = result.direction,
                        )
                    )
                    is ChangeSkipStartResult -> updateCtaState(
                        state.copy(
                            skipStart = result.skipStart
                        )
                    )
                    is ChangeSkipEndResult -> updateCtaState(
                        state.copy(
                            skipEnd = result.skipEnd
                        )
                    )
                    else -> state
                }
            }
        }
    }
}
