/*
 * Hosts a form where the user picks a video, previews it in an ExoPlayer and sets seconds to skip
 * at its start and end, a slice count and a slicing orientation. User input leaves as EditorIntent
 * values, either pushed into intentRelay from callbacks or mapped from button clicks, and
 * intents() merges them for the view model that createPresenter returns. That store sends
 * FormTimesliceViewState back into render, which writes the pickers, the orientation toggle and
 * the enabled flags, loads a new video, and reacts to media-picker and navigation events. Values
 * written by render are kept from coming back as intents: pickers forward only user changes, and
 * orientationSuppressed swallows the check that render makes. The player is built in onViewCreated
 * and released in onDestroyView.
 */
package com.obviza.vidsum.form.presentation

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.material.button.MaterialButtonToggleGroup
import app.mvi.event.BaseMviFragment
import app.mvi.event.MviStore
import app.billing.model2.SlicingOrientation
import com.obviza.vidsum.form.R
import app.ui.binding.SliceBinding
import app.editor.action.EditorIntent
import app.editor.action.FormTimesliceViewState
import app.editor.action.SettingsAction
import com.app.vidsum.form.navigation.FormNavigator
import com.obviza.vidsum.form.presentation.widget.AbstractNumberPickerListener
import com.obviza.vidsum.form.presentation.widget.PlayerStateHolder
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxrelay2.PublishRelay
import com.github.florent37.runtimepermission.kotlin.askPermission
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.util.Util
import io.reactivex.Observable
import it.sephiroth.android.library.numberpicker.NumberPicker
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.stateViewModel

class FormTimesliceFragment :
    BaseMviFragment<SliceBinding, EditorIntent, SettingsAction, FormTimesliceViewState>(
        R.layout.fragment_form_timeslice,
        SliceBinding::bind
    ),
    MaterialButtonToggleGroup.OnButtonCheckedListener {
    /**
     * Obtained through Koin's stateViewModel and returned by createPresenter, so it receives every
     * intent from intents() and emits the states passed to render.
     */
    private val viewModel: FormTimesliceViewModel by stateViewModel()
    /**
     * Carries intents raised inside callbacks: picker edits, orientation checks, the picked video
     * and a declined permission. Because it is merged into intents(), these reach the store
     * alongside the click streams.
     */
    private val intentRelay: PublishRelay<EditorIntent> = PublishRelay.create()
    /**
     * Set by render just before it checks an orientation button, and cleared by the next checked
     * callback, so that check is not reported as the user's choice.
     */
    private var orientationSuppressed = false
    /**
     * The uri the player was last prepared with. loadVideo compares against it so that repeated
     * renders of the same state do not prepare playback again.
     */
    private var videoUri: Uri? = null

    private var player: SimpleExoPlayer? = null
    private var playerWidget: PlayerStateHolder? = null

    /**
     * Builds a progressive media source for the uri from a default data source tagged with the
     * app's user agent. It then attaches the player to the view, prepares it and hides the not-set
     * placeholder. It does nothing when the uri equals the one already loaded.
     */
    private fun loadVideo(uri: Uri) {
        if (uri != videoUri) {
            videoUri = uri
            val userAgent = Util.getUserAgent(requireContext(), getString(R.string.app_name))
            val dataSourceFactory =
                DefaultDataSourceFactory(requireContext(), userAgent)
            val mediaSource =
                ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
            binding.slicePlayer.player = player

            player?.prepare(mediaSource)

            binding.slicePlayerNotSet.visibility = View.GONE
        }
    }

    /**
     * Skips the write when the picker already shows the value, so renders with an unchanged value
     * leave the picker alone.
     */
    private fun setPickerValue(picker: NumberPicker, value: Int) {
        if (value != picker.progress) {
            picker.progress = value
        }
    }

    private fun bindPickerChange(picker: NumberPicker, onChange: (Int) -> Unit) {
        picker.setNumberPickerChangeListener(object : AbstractNumberPickerListener() {
            override fun onProgressChanged(
                numberPicker: NumberPicker,
                value: Int,
                fromUser: Boolean,
            ) {
                // Only changes the picker flags as made by the user are forwarded, so values
                // written by render are not sent back to the store as new intents.
                if (fromUser) {
                    onChange(value)
                }
            }
        })

        // Looks for the picker's first EditText child, if it has one. The keyboard's Done action
        // then hides the soft keyboard and clears the picker's focus, and any other action returns
        // false so default handling goes on.
        picker.children.filterIsInstance(EditText::class.java).firstOrNull()?.apply {
            setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        (v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                            v.windowToken,
                            0
                        )
                        picker.clearFocus()
                        return true
                    }
                    return false
                }
            })
        }
    }

    private fun setPickerEnabled(picker: NumberPicker, enabled: Boolean) {
        picker.isEnabled = enabled
        // A disabled picker is also drawn at half opacity.
        picker.alpha = if (enabled) 1.0f else 0.5f
    }

    private fun openMediaPicker(minLengthSeconds: Int) {
        // Storage read and write permissions are requested first. On grant, the video-only chooser
        // opens with minLengthSeconds handed to its builder, and its result comes back to
        // onActivityResult under REQUEST_CODE_CHOOSE. On decline, StoragePermissionDeclinedIntent
        // is emitted instead.
        askPermission(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) {
            Matisse
                .from(this)
                .choose(
                    MimeType.ofVideo()
                ).apply {
                    d(true)
                    b(false)
                    a(false)
                    b(1)
                    c(minLengthSeconds)
                    imageEngine(g.l.a.n.b.a())
                    c(true)
                    theme(R.style.Matisse)
                    forResult(
                        REQUEST_CODE_CHOOSE
                    )
                }
        }.onDeclined {
            intentRelay.accept(EditorIntent.StoragePermissionDeclinedIntent.instance)
        }
    }

    private val navigator: FormNavigator by inject()

    private fun setupToolbar() {
        // The navigation icon defers to the activity's onSupportNavigateUp.
        binding.toolbar.setNavigationOnClickListener {
            (requireActivity() as AppCompatActivity).onSupportNavigateUp()
        }
    }

    override fun onDestroyView() {
        // Resetting videoUri matters because the next onViewCreated builds a new player. Without
        // the reset, loadVideo would see the same uri in state and skip preparing that player.
        videoUri = null
        playerWidget?.stopAndRelease()
        player = null
        playerWidget = null

        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for this fragment's chooser request is handled. The first
        // selected uri is sent as PickVideoIntent instead of being loaded directly, so the store
        // decides and render loads it.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            val uris = Matisse.obtainResult(data)
            val selectedUri = uris.first()
            intentRelay.accept(EditorIntent.PickVideoIntent(selectedUri))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.sliceOrientationGroup.addOnButtonCheckedListener(this)
        // The slice count spans 2 to 500, and the label below is formatted with the same bounds,
        // so the two must change together.
        binding.sliceNumOfSlicesPicker.setMaxValue(500)
        binding.sliceNumOfSlicesPicker.setMinValue(2)

        binding.sliceNumberOfSlicesLabel.apply {
            text = getString(R.string.how_many_slices, 2, 500)
        }

        // Initialize the player
        player = SimpleExoPlayer.Builder(requireContext()).build()
        // The holder wraps the player, and onPause, onResume and onDestroyView act on playback
        // through it.
        playerWidget = PlayerStateHolder(player!!)

        bindPickerChange(binding.sliceSkipStartPicker) {
            intentRelay.accept(EditorIntent.ChangeSkipStartIntent(it))
        }

        bindPickerChange(binding.sliceSkipEndPicker) {
            intentRelay.accept(EditorIntent.ChangeSkipEndIntent(it))
        }

        bindPickerChange(binding.sliceNumOfSlicesPicker) {
            intentRelay.accept(EditorIntent.ChangeSlicesNumberIntent(it))
        }

        setupToolbar()
    }

    override fun onButtonChecked(
        group: MaterialButtonToggleGroup,
        checkedId: Int,
        isChecked: Boolean,
    ) {
        // Unchecks return before the flag is read, so the flag stays set until a check arrives,
        // whatever order the group reports them in. Example: render moves from horizontal to
        // vertical. The horizontal uncheck returns here, then the vertical check clears the flag
        // and returns without an intent.
        if (!isChecked) return
        // A check made by render() is not sent back as an intent
        if (orientationSuppressed) {
            orientationSuppressed = false
            return
        }

        // Any checked id other than the vertical button maps to Horizontal.
        val orientation = if (checkedId == R.id.sliceVerticalButton) {
            SlicingOrientation.Vertical
        } else {
            SlicingOrientation.Horizontal
        }
        intentRelay.accept(EditorIntent.ChooseOrientationIntent(orientation))
    }

    override fun render(state: FormTimesliceViewState) {

        state.uri?.let {
            loadVideo(it)
        }

        with(binding) {
            setPickerValue(sliceNumOfSlicesPicker, state.numOfSlices)
            setPickerValue(sliceSkipStartPicker, state.skipStart)
            setPickerValue(sliceSkipEndPicker, state.skipEnd)

            // Retrieve the currently checked button in the group
            val currentCheckedId = sliceOrientationGroup.checkedButtonId

            // Determine the desired checked button based on the state's slicing orientation
            val desiredCheckedId = if (state.slicingOrientation == SlicingOrientation.Vertical) {
                R.id.sliceVerticalButton
            } else {
                R.id.sliceHorizontalButton
            }

            // Update the checked button only if it is currently different from the desired button
            if (currentCheckedId != desiredCheckedId) {
                // Raised before the check, because checking the button below calls
                // onButtonChecked, which must see the check as render's own.
                orientationSuppressed = true
                val buttonToCheck = when (desiredCheckedId) {
                    R.id.sliceVerticalButton -> sliceVerticalButton
                    else -> sliceHorizontalButton
                }
                buttonToCheck.isChecked = true
            }

            // Pickers and orientation buttons accept input only once the state holds a video uri.
            val areControlsEnabled = state.uri != null

            // Each skip maximum is the duration minus the other picker's current value, read after
            // the setPickerValue calls above. Example: duration 60 and skipEnd 10 give skipStart a
            // maximum of 50. Without a duration both maximums are 0.
            sliceSkipStartPicker.setMaxValue(
                state.durationSeconds?.let {
                    it - sliceSkipEndPicker.getProgress()
                } ?: 0
            )
            sliceSkipEndPicker.setMaxValue(
                state.durationSeconds?.let {
                    it - sliceSkipStartPicker.getProgress()
                } ?: 0
            )

            setPickerEnabled(sliceSkipStartPicker, areControlsEnabled)
            setPickerEnabled(sliceSkipEndPicker, areControlsEnabled)
            setPickerEnabled(sliceNumOfSlicesPicker, areControlsEnabled)
            sliceHorizontalButton.isEnabled = areControlsEnabled
            sliceVerticalButton.isEnabled = areControlsEnabled

            // The call-to-action follows its own state flag rather than the presence of a uri.
            sliceCta.isEnabled = state.isCtaEnabled
        }

        // The chooser event is handed to consumeOnce, whose block opens the media picker with the
        // event's minimum seconds.
        state.chooseVideo?.consumeOnce { data ->
            openMediaPicker(data!!.minSeconds)
        }

        // The navigation event goes through consumeOnce as well, passing its form data to the
        // navigator's slicer screen.
        state.navigateToSliceScreen?.consumeOnce { formData ->
            navigator.openSlicer(formData!!)
        }
    }

    override fun onPause() {
        // Playback is paused before the superclass handles the pause.
        playerWidget?.pause()
        super.onPause()
    }


    override fun onResume() {
        super.onResume()
        // Playback is restored only after the superclass has resumed.
        playerWidget?.restorePlayback()
    }

    override fun intents(): Observable<EditorIntent> {
        // Relay-borne intents are merged with the call-to-action and choose-video clicks, each
        // mapped to its singleton intent.
        return Observable.merge(
            listOf(
                intentRelay,
                binding.sliceCta.clicks().map {
                    EditorIntent.ClickCtaIntent.instance
                },
                binding.slicerChooseVideo.clicks().map {
                    EditorIntent.ClickPickVideoIntent.instance
                }
            )
        )
    }

    override fun createPresenter(): MviStore<EditorIntent, SettingsAction, FormTimesliceViewState> {
        return viewModel
    }

    companion object {
        /**
         * Matches the chooser's result in onActivityResult to the request made by openMediaPicker.
         */
        private const val REQUEST_CODE_CHOOSE = 100
    }
}
