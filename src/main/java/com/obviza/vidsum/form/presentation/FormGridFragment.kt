/*
 * Lets the user pick a video, preview it in an ExoPlayer, and set grid parameters (rows, columns,
 * cell width, skip start and end, direction) that go as intents to a view-model store. Picker
 * changes, direction toggles and the chooser result are pushed into intentRelay, and intents()
 * merges that relay with the two button click streams. render() writes each FormGridViewState back
 * onto the widgets. The player and its PlayerStateHolder are created in onViewCreated, paused and
 * resumed with the lifecycle, and released in onDestroyView. The suppressOrientationCallback flag
 * lets render change the toggle group without sending a direction intent back.
 */
package com.obviza.vidsum.form.presentation

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import app.ui.text.AnnotationTextKt
import com.github.florent37.runtimepermission.kotlin.askPermission
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.android.material.button.MaterialButtonToggleGroup
import app.mvi.event.BaseMviFragment
import app.mvi.event.MviStore
import app.billing.model2.TextDirection
import com.obviza.vidsum.form.R
import app.ui.binding.GridBinding
import app.editor.action.VideoEditIntent
import app.editor.action.FormGridViewState
import app.editor.action.VideoEditAction
import com.app.vidsum.form.navigation.FormNavigator
import com.obviza.vidsum.form.presentation.widget.AbstractNumberPickerListener
import com.obviza.vidsum.form.presentation.widget.PlayerStateHolder
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxrelay2.PublishRelay
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import io.reactivex.Observable
import it.sephiroth.android.library.numberpicker.NumberPicker
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.stateViewModel

class FormGridFragment :
    BaseMviFragment<GridBinding, VideoEditIntent, VideoEditAction, FormGridViewState>(
        R.layout.fragment_form_grid,
        GridBinding::bind
    ), MaterialButtonToggleGroup.OnButtonCheckedListener {

    private val viewModel: FormGridViewModel by stateViewModel()

    /**
     * PublishRelay does not buffer, so values accepted before something subscribes are dropped.
     */
    private val intentRelay: PublishRelay<VideoEditIntent> = PublishRelay.create<VideoEditIntent>()

    // Temporarily suppress orientation change callbacks.
    private var suppressOrientationCallback: Boolean = false

    private val navigator: FormNavigator by inject()

    /**
     * Created per view in onViewCreated and cleared in onDestroyView, so it is null whenever no
     * view exists.
     */
    private var player: SimpleExoPlayer? = null
    private var videoPlayerController: PlayerStateHolder? = null
    /**
     * Last URI handed to the player, so loadVideo prepares the player only when the URI changes.
     */
    private var videoUri: Uri? = null

    override fun onDestroyView() {
        // Clearing the URI makes a recreated view load the video into its new player even if the
        // state holds the same URI.
        videoUri = null
        videoPlayerController?.let { it.stopAndRelease() }
        player = null
        videoPlayerController = null
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            // Only the first selected item is used, and first() throws NoSuchElementException on
            // an empty list.
            val selected = Matisse.obtainResult(data).first()
            intentRelay.accept(VideoEditIntent.PickVideoIntent(selected))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.gridDirectionGroup.addOnButtonCheckedListener(this)
        binding.gridRowsPicker.maxValue = 50
        binding.gridRowsPicker.minValue = 1
        binding.gridColumnsPicker.maxValue = 50
        binding.gridColumnsPicker.minValue = 1
        // The maximum cell width is not fixed here; render sets it from state.maxFrameWidth.
        binding.gridCellWidthPicker.minValue = 10

        val player = SimpleExoPlayer.Builder(requireContext()).build()
        this.player = player
        videoPlayerController = PlayerStateHolder(player)

        // bindPicker forwards only user-made changes, so the values render writes with setValue do
        // not loop back as intents.
        binding.gridRowsPicker.bindPicker { value -> intentRelay.accept(VideoEditIntent.ChangeRowsNumberIntent(value)) }
        binding.gridColumnsPicker.bindPicker { value -> intentRelay.accept(VideoEditIntent.ChangeColumnsNumberIntent(value)) }
        binding.gridCellWidthPicker.bindPicker { value -> intentRelay.accept(VideoEditIntent.ChangeFrameWidthIntent(value)) }
        binding.gridSkipStartPicker.bindPicker { value -> intentRelay.accept(VideoEditIntent.ChangeSkipStartIntent(value)) }
        binding.gridSkipEndPicker.bindPicker { value -> intentRelay.accept(VideoEditIntent.ChangeSkipEndIntent(value)) }
        setupToolbar()
    }

    override fun onButtonChecked(
        group: MaterialButtonToggleGroup?,
        checkedId: Int,
        isChecked: Boolean
    ) {
        // Uncheck events are ignored, so each switch produces at most one intent, from the newly
        // checked button.
        if (isChecked.not()) return
        // render sets this flag just before checking a button in code; that single callback is
        // swallowed and the flag reset.
        if (suppressOrientationCallback) {
            suppressOrientationCallback = false
            return
        }
        // Any id other than gridLtrButton maps to RTL.
        val direction = when (checkedId) {
            R.id.gridLtrButton -> TextDirection.LTR
            else -> TextDirection.RTL
        }
        intentRelay.accept(VideoEditIntent.ChooseDirectionIntent(direction))
    }


    override fun render(state: FormGridViewState) {
        if (state.uri != null) {
            // Called on every render, but loadVideo returns early when the URI matches videoUri.
            loadVideo(state.uri)
        }

        binding.apply {
            gridColumnsPicker.setValue(state.columns)
            gridRowsPicker.setValue(state.rows)
            gridCellWidthPicker.maxValue = state.maxFrameWidth
            gridCellWidthPicker.setValue(state.frameWidth)

            val currentGroupCheck = gridDirectionGroup.checkedButtonId
            val newOrientationId =
                if (state.gridDirection == TextDirection.LTR) R.id.gridLtrButton
                else R.id.gridRtlButton

            // The button is switched only when it differs; otherwise the flag would stay set with
            // no callback to clear it and the next user tap would be swallowed.
            if (currentGroupCheck != newOrientationId) {
                suppressOrientationCallback = true
                (if (newOrientationId == R.id.gridLtrButton) gridLtrButton else gridRtlButton).isChecked =
                    true
            }

            val isPlayerPreset = state.uri != null

            gridSkipStartPicker.setValue(state.skipStart)
            gridSkipEndPicker.setValue(state.skipEnd)
            // Start and end skips together may not exceed the video duration.
            gridSkipStartPicker.maxValue =
                state.durationSeconds?.toInt()?.minus(gridSkipEndPicker.progress) ?: 0
            gridSkipEndPicker.maxValue =
                state.durationSeconds?.toInt()?.minus(gridSkipStartPicker.progress) ?: 0


            // Every input stays disabled until the state carries a video URI.
            gridSkipStartPicker.setPickerEnabled(isPlayerPreset)
            gridSkipEndPicker.setPickerEnabled(isPlayerPreset)

            gridCellWidthPicker.setPickerEnabled(isPlayerPreset)

            gridColumnsPicker.setPickerEnabled(isPlayerPreset)
            gridRowsPicker.setPickerEnabled(isPlayerPreset)

            gridLtrButton.setEnabled(isPlayerPreset)
            gridRtlButton.setEnabled(isPlayerPreset)

            gridCta.isEnabled = state.ctaEnabled

            // The !! assumes the wrapped payload is non-null.
            state.chooseVideo?.consumeOnce { pickVideos(it!!.minSeconds) }
            state.navigateToSliceScreen?.consumeOnce {
                navigator.openSlicer(it!!)
            }
            // A non-null total size is shown through the annotated pattern string; null hides the
            // label.
            state.totalSize?.let {
                gridTotalSizeLabel.visibility = View.VISIBLE
                gridTotalSizeLabel.text = AnnotationTextKt.addSpansFromAnnotations(requireContext(), R.string.total_size_pattern, it)
            } ?: run {
                gridTotalSizeLabel.visibility = View.GONE
            }
        }
    }

    override fun onPause() {
        // Paused here and resumed through restorePlayback in onResume, so playback follows the
        // fragment's visibility.
        videoPlayerController?.let { it.pause() }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        videoPlayerController?.let { it.restorePlayback() }
    }

    /**
     * The two button click streams map to singleton intents and join the relay in one merged
     * stream.
     */
    override fun intents(): Observable<VideoEditIntent> =
        Observable.merge(
            listOf(
                intentRelay,
                binding.gridCta.clicks().map {
                    VideoEditIntent.ClickCtaIntent.INSTANCE
                },
                binding.gridChooseVideo.clicks().map {
                    VideoEditIntent.ClickPickVideoIntent.INSTANCE
                }
            )
        )

    override fun createPresenter(): MviStore<VideoEditIntent, VideoEditAction, FormGridViewState> =
        viewModel

    /**
     * Builds a progressive media source from a data source factory whose user agent uses the app
     * name, attaches the player to the view, prepares it and hides the placeholder.
     */
    private fun loadVideo(uri: Uri) {
        if (uri != videoUri) {
            videoUri = uri
            val dataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(
                requireContext(),
                Util.getUserAgent(requireContext(), getString(R.string.app_name))
            )

            val mediaSource: MediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(uri)

            binding.gridPlayer.setPlayer(player)
            player?.prepare(mediaSource)
            binding.gridPlayerNotSet.setVisibility(View.GONE)
        }
    }

    private fun pickVideos(minSeconds: Int) {
        // Both storage permissions are requested first; on grant the Matisse video chooser opens
        // with minSeconds and returns through onActivityResult under REQUEST_CODE_CHOOSE, while a
        // refusal becomes a StoragePermissionDeclinedIntent.
        askPermission(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) {
            Matisse
                .from(this)
                .choose(MimeType.ofVideo())
                .d(true)
                .b(false)
                .a(false)
                .b(1)
                .c(minSeconds)
                .imageEngine(g.l.a.n.b.a())
                .c(true)
                .theme(R.style.Matisse)
                .forResult(REQUEST_CODE_CHOOSE)
        }.onDeclined { intentRelay.accept(VideoEditIntent.StoragePermissionDeclinedIntent.INSTANCE) }
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            (activity as AppCompatActivity).onSupportNavigateUp()
        }
    }

    private fun NumberPicker.setValue(value: Int) {
        // A value set here is not reported as fromUser, so it does not reach the onChange callback
        // of bindPicker.
        setProgress(value)
    }

    private fun NumberPicker.bindPicker(onChange: (Int) -> Unit) {
        // Progress is reset to 0 before the listener is attached, so this reset is never
        // forwarded.
        progress = 0
        setNumberPickerChangeListener(object : AbstractNumberPickerListener() {
            override fun onProgressChanged(numberPicker: NumberPicker, progress: Int, fromUser: Boolean) {
                if (fromUser) onChange(progress)
            }
        })

        // singleOrNull yields null when the picker has zero or several EditText children, and then
        // no Done handling is installed.
        val editText = children.filterIsInstance(EditText::class.java).singleOrNull()
        editText?.setOnEditorActionListener { editTextView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val inputMethod = editTextView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethod.hideSoftInputFromWindow(editTextView.windowToken, 0)
                clearFocus()
                true
            } else false
        }
    }

    private fun NumberPicker.setPickerEnabled(enabled: Boolean) {
        isEnabled = enabled
        // Disabled pickers are drawn at half opacity.
        alpha = when(enabled) {
            true -> 1.0f
            false -> 0.5f
        }
    }

    companion object {
        /**
         * Matched in onActivityResult to recognise the chooser's result.
         */
        const val REQUEST_CODE_CHOOSE = 100
    }
}
