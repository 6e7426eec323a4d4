/*
 * Holds the timeslice form's fields and derives from them whether the call to action is enabled.
 * The reducer folds each EditorResult into a new copy, and only results that change the video or
 * the skips recompute the CTA flag. writeToParcel and ParcelCreator save and restore every field
 * in one fixed order.
 */
package app.editor.action

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.billing.model2.SliceData
import app.billing.model2.SlicingOrientation
import app.editor.action.EditorResult.ChangeSkipEndResult
import app.editor.action.EditorResult.ChangeSkipStartResult
import app.editor.action.EditorResult.ChooseVideoResult
import app.editor.action.EditorResult.OpenSlicerResult
import app.editor.action.EditorResult.SetOrientationResult
import app.editor.action.EditorResult.SetVideoResult
import app.editor.action.EditorResult.SlicesNumberResult
import app.mvi.event.ConsumableEvent
import app.mvi.event.ViewState

/**
 * Immutable state of the timeslice form, the counterpart of FormGridViewState. Each reducer branch
 * returns a copy; the two event fields carry one-time navigation through saved state.
 */
data class FormTimesliceViewState(

    val uri: Uri? = null,
    val durationSeconds: Int? = null,
    val width: Int = 0,
    val height: Int = 0,
    val numOfSlices: Int = 10,
    val slicingOrientation: SlicingOrientation = SlicingOrientation.Vertical,
    val skipStart: Int = 0,
    val skipEnd: Int = 0,
    val isCtaEnabled: Boolean = false,

    val chooseVideo: ConsumableEvent<ChooseVideoData>? = null,
    val navigateToSliceScreen: ConsumableEvent<SliceData>? = null

) : ViewState, Parcelable {

    /**
     * No file descriptors are written, so the contents flags are 0.
     */
    override fun describeContents() = 0

    // The read order in createFromParcel follows this write order.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable also stores the class name and accepts null, so an unset uri or event
        // survives the round trip.
        parcel.writeParcelable(uri, flags)
        // writeValue records a type tag, so a null duration reads back as null instead of 0.
        parcel.writeValue(durationSeconds)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeInt(numOfSlices)
        // The enum is stored by name. valueOf rebuilds it on read and throws if a saved name no
        // longer matches a constant.
        parcel.writeString(slicingOrientation.name)
        parcel.writeInt(skipStart)
        parcel.writeInt(skipEnd)
        // The boolean is stored as 1 or 0, and any nonzero value reads back as true.
        parcel.writeInt(if (isCtaEnabled) 1 else 0)
        parcel.writeParcelable(chooseVideo, flags)
        parcel.writeParcelable(navigateToSliceScreen, flags)
    }

    class ParcelCreator : Parcelable.Creator<FormTimesliceViewState> {
        /**
         * Reads must follow the write order and types exactly, because one swapped line shifts
         * every later field. readString is not null here because writeToParcel always writes an
         * enum name.
         */
        override fun createFromParcel(parcel: Parcel) = FormTimesliceViewState(
            uri = parcel.readParcelable(FormTimesliceViewState::class.java.classLoader),
            durationSeconds = parcel.readValue(FormTimesliceViewState::class.java.classLoader) as Int?,
            width = parcel.readInt(),
            height = parcel.readInt(),
            numOfSlices = parcel.readInt(),
            slicingOrientation = SlicingOrientation.valueOf(parcel.readString()!!),
            skipStart = parcel.readInt(),
            skipEnd = parcel.readInt(),
            isCtaEnabled = parcel.readInt() != 0,
            chooseVideo = parcel.readParcelable(FormTimesliceViewState::class.java.classLoader),
            navigateToSliceScreen = parcel.readParcelable(FormTimesliceViewState::class.java.classLoader)
        )

        override fun newArray(size: Int) = arrayOfNulls<FormTimesliceViewState>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FormTimesliceViewState> = ParcelCreator()

        // As on the grid form: the CTA needs a video, and the skips must leave some of it.
        private fun updateCtaState(state: FormTimesliceViewState) = state.copy(
            isCtaEnabled = state.uri != null && state.skipStart + state.skipEnd < state.durationSeconds!!
        )

        /**
         * Each branch returns a copy, and unlisted results return the same state. Slice count and
         * orientation leave the CTA flag alone. With a 30-second video, skips of 10 and 20 give 30
         * < 30, which is false, so the CTA is off; lowering skipEnd to 19 turns it on. The &&
         * stops before durationSeconds!! while uri is null. OpenSlicerResult also needs uri to be
         * set.
         */
        val reducer: (FormTimesliceViewState, EditorResult) -> FormTimesliceViewState = { state, result ->
            when (result) {
                // Skips are reset because those chosen for a previous video could exceed the new one.
                is SetVideoResult -> updateCtaState(
                    state.copy(
                        uri = result.uri,
                        durationSeconds = result.durationSeconds,
                        width = result.width,
                        height = result.height,
                        skipStart = 0,
                        skipEnd = 0
                    )
                )
                is SlicesNumberResult -> state.copy(numOfSlices = result.slicesNumber)
                is SetOrientationResult -> state.copy(slicingOrientation = result.orientation)
                is ChangeSkipStartResult -> updateCtaState(state.copy(skipStart = result.skipStart))
                is ChangeSkipEndResult -> updateCtaState(state.copy(skipEnd = result.skipEnd))
                is ChooseVideoResult -> state.copy(chooseVideo = ConsumableEvent(ChooseVideoData(result.minSeconds)))
                // OpenSlicerResult comes from the CTA: it opens the slicer with the chosen settings.
                is OpenSlicerResult -> state.copy(
                    navigateToSliceScreen = ConsumableEvent(
                        SliceData.TimesliceData(
                            state.uri!!, state.numOfSlices, state.slicingOrientation,
                            state.skipStart, state.skipEnd, state.width, state.height
                        )
                    )
                )
                else -> state
            }
        }
    }
}
