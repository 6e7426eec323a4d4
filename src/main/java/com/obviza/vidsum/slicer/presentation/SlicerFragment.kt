/*
 * Shows a sliced image with an optional watermark overlay, a progress bar and controls to save,
 * share or drop the watermark, following the MVI pattern of its base class. intents() merges view
 * interactions with the intents relay into one stream for slicerViewModel, which serves as the
 * presenter, and render() applies each SlicerViewState it gets back. One-shot parts of the state
 * are taken with consumeOnce, so a later render of the same state does not repeat snackbars,
 * dialogs, sharing or the purchase flow. The progress animator and the "creating image" tooltip
 * live only between onViewCreated and onDestroyView.
 */
package com.obviza.vidsum.slicer.presentation

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.TransitionManager
import app.billing.BillingManager
import app.mvi.event.BaseMviFragment
import app.mvi.event.MviStore
import app.billing.model2.SliceData
import app.billing.model3.ProductSku
import app.billing.model3.UpsellData
import app.billing.model3.UpsellReason
import com.obviza.vidsum.R
import app.slicer.action.SlicerAction
import app.slicer.action.SlicerIntent
import app.slicer.action.SlicerViewState
import app.slicer.ui.SlicerBinding
import app.ui.text.AnnotationTextKt
import com.andrognito.flashbar.Flashbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.checkedChanges
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class SlicerFragment :
    BaseMviFragment<SlicerBinding, SlicerIntent, SlicerAction, SlicerViewState>(
        R.layout.fragment_slicer,
        SlicerBinding::bind
    ) {

    companion object Factory {
        /**
         * The "slicing_data" key must match the key that slicingData reads back. Otherwise the
         * lazy property throws when the view model is first built.
         */
        fun createArguments(slicingData: SliceData): Bundle {
            return Bundle().apply {
                putParcelable("slicing_data", slicingData)
            }
        }
    }

    /**
     * The animator is kept so that each render can cancel the running animation before starting
     * the next one, and so onDestroyView can stop it.
     */
    private var progressAnimator: ValueAnimator? = null

    /**
     * The tooltip is built in onViewCreated and set to null in onDestroyView. Every use goes
     * through ?., so calls made outside the view's lifetime do nothing.
     */
    private var creatingImageTooltip: Flashbar? = null

    /**
     * This is read lazily on first access, which here is view model creation. It throws
     * IllegalStateException when the arguments are missing or lack a SliceData under the key.
     */
    private val slicingData: SliceData by lazy {
        arguments?.getParcelable<SliceData>("slicing_data") ?: throw IllegalStateException("No slicing data")
    }

    private val billingManager: BillingManager by inject()

    /**
     * The SliceData from the arguments is passed as the view model's construction parameter.
     */
    private val slicerViewModel: SlicerViewModel by stateViewModel {
        parametersOf(slicingData)
    }

    /**
     * Carries intents raised from callbacks that are not view streams, namely dialog buttons and
     * the snackbar action.
     */
    private val intents = PublishRelay.create<SlicerIntent>()

    override fun createPresenter(): MviStore<SlicerIntent, SlicerAction, SlicerViewState> =
        slicerViewModel

    override fun intents(): Observable<SlicerIntent> {
        // IdleIntent is emitted once on subscription. skipInitialValue keeps the switch's current
        // checked state from being sent as a toggle when the stream is subscribed.
        return Observable.merge(
            listOf(
                intents,
                Observable.just(SlicerIntent.IdleIntent.instance),
                binding.slicerSaveToGallery.clicks().map {
                    // Save and share intents carry the state current at click time, fetched
                    // through requireState().
                    SlicerIntent.SaveIntent(this@SlicerFragment.requireState())
                },
                binding.slicerShare.clicks().map {
                    SlicerIntent.ShareIntent(this@SlicerFragment.requireState())
                },
                binding.slicerRemoveWatermarkSwitch.checkedChanges().skipInitialValue().map {
                    SlicerIntent.WatermarkToggleIntent(it)
                }
            )
        )
            .observeOn(AndroidSchedulers.mainThread(), false)
    }

    /**
     * The share target is taken from the content resolver's MIME type for the uri. Read permission
     * is granted to every package that can handle ACTION_SEND for it, then a chooser is started.
     */
    private fun shareImage(uri: Uri) {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            setDataAndType(uri, requireContext().contentResolver.getType(uri))
            putExtra(Intent.EXTRA_STREAM, uri)
        }
        // Grant read access to every app that can receive the shared image
        val resInfoList = requireContext().packageManager
            .queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY)
        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            requireContext().grantUriPermission(
                packageName,
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }
        val chooserIntent = Intent.createChooser(shareIntent, getString(R.string.title_share_image))
        // If no activity can handle the chooser, a snackbar is shown instead of starting it.
        if (chooserIntent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(chooserIntent)
        } else {
            Snackbar.make(binding.sliceScrollView, R.string.error_cant_share_file, Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * Only UpsellReason.RemoveWatermark builds a dialog; any other reason shows nothing. Both
     * buttons report back through the relay with the same reason.
     */
    private fun showWatermarkDialog(upsell: UpsellData) {
        when (upsell.upsellReason) {
            UpsellReason.RemoveWatermark -> {
                val content =
                    AnnotationTextKt.addSpansFromAnnotations(this, R.string.must_upgrade_watermark_text, upsell.price)

                val image = ImageView(requireContext()).apply {
                    setImageResource(R.drawable.ic_ticket)
                }

                MaterialAlertDialogBuilder(requireContext())
                    .setView(image)
                    .setTitle(R.string.must_upgrade_title)
                    .setMessage(content)
                    .setPositiveButton(R.string.upgrade_action) { _, _ ->
                        intents.accept(SlicerIntent.UpgradeToPremiumIntent(upsell.upsellReason))
                    }
                    .setNegativeButton(R.string.cancel) { _, _ ->
                        intents.accept(SlicerIntent.CloseUpgradeToPremiumDialogIntent(upsell.upsellReason))
                    }
                    .show()
            }
        }
    }

    override fun render(viewState: SlicerViewState) {
        Timber.d("render: $viewState")
        // A null bitmap or watermark leaves the image already on screen in place.
        viewState.bitmap?.let {
            binding.slicerImage.setImageDrawable(BitmapDrawable(it))
        }
        viewState.watermark?.let {
            binding.slicerImageWatermark.setImageDrawable(BitmapDrawable(it))
        }
        animateProgress(viewState.progress)

        // For example, width 1080 and height 1920 give the ratio "1080:1920". It is applied to
        // both image views so that the watermark overlay lines up with the image.
        if (viewState.width != null && viewState.height != null) {
            // Match both image views to the aspect ratio of the image
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.slicerImageConstraint)
            constraintSet.setDimensionRatio(binding.slicerImage.id, "${viewState.width}:${viewState.height}")
            constraintSet.setDimensionRatio(
                binding.slicerImageWatermark.id,
                "${viewState.width}:${viewState.height}"
            )
            constraintSet.applyTo(binding.slicerImageConstraint)
        }

        binding.slicerRemoveWatermarkSwitch.visibility =
            if (viewState.isPremiumSkuAvailable) View.VISIBLE else View.GONE

        viewState.saveImageEvent?.consumeOnce { uri ->
            Snackbar.make(binding.sliceScrollView, R.string.image_saved, Snackbar.LENGTH_LONG)
                .setAction(R.string.open) {
                    intents.accept(SlicerIntent.OpenImageIntent(uri!!))
                }
                .show()
        }

        viewState.shareImage?.consumeOnce {
            shareImage(it!!)
        }

        // isWorking overrides the per-button flags. While it is true, save, share and the switch
        // are all disabled whatever their enabled flags say.
        binding.slicerSaveToGallery.isEnabled = !viewState.isWorking && viewState.isSaveImageEnabled
        binding.slicerRemoveWatermarkSwitch.isEnabled = !viewState.isWorking && viewState.isRemoveWatermarkEnabled
        binding.slicerShare.isEnabled = !viewState.isWorking && viewState.isShareImageEnabled

        // The switch is only reassigned when it differs from the state. Its checked-change
        // listener therefore does not fire for a value it already holds.
        if (binding.slicerRemoveWatermarkSwitch.isChecked != viewState.isRemoveWatermark) {
            binding.slicerRemoveWatermarkSwitch.isChecked = viewState.isRemoveWatermark
        }

        viewState.showMustUpgradeDialog?.consumeOnce {
            showWatermarkDialog(it!!)
        }

        // The watermark is not removed from the bitmap; its overlay view is just hidden.
        binding.slicerImageWatermark.visibility =
            if (viewState.isRemoveWatermark) View.GONE else View.VISIBLE

        viewState.startUpgradeProcess?.consumeOnce {
            billingManager.launchPurchaseFlow(requireActivity(), ProductSku.Premium)
        }

        if (viewState.isWorking) {
            // The check is false when the tooltip is null, since null == false does not hold. Show
            // is only called on an existing tooltip that is not already visible.
            if (creatingImageTooltip?.isShowing() == false) {
                creatingImageTooltip?.show()
            }
        } else {
            creatingImageTooltip?.dismiss()
        }

        viewState.openImage?.consumeOnce { uri ->
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    /**
     * Animates the bar from its current value to the target over 200 ms. The indeterminate mode is
     * switched off once any value above 0 is drawn. For example, going from 40 to 100 animates 40
     * to 100 and then hides the bar with a transition.
     */
    private fun animateProgress(progress: Int) {
        progressAnimator?.cancel()
        progressAnimator = ValueAnimator.ofInt(binding.slicerProgress.progress, progress)
        progressAnimator?.duration = 200L
        progressAnimator?.addUpdateListener {
            val animatedValue = it.animatedValue as Int
            binding.slicerProgress.progress = animatedValue
            if (animatedValue > 0) {
                binding.slicerProgress.isIndeterminate = false
            }
        }

        // The end listener is only attached for the final value of 100, so the bar stays visible
        // at every lower step.
        if (progress == 100) {
            progressAnimator?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    TransitionManager.beginDelayedTransition(binding.sliceContentWrapper)
                    binding.slicerProgress.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}

            })
        }

        progressAnimator?.start()
    }

    /**
     * The animator is cancelled and the tooltip dismissed and released before the base class tears
     * down the view.
     */
    override fun onDestroyView() {
        progressAnimator?.cancel()
        creatingImageTooltip?.dismiss()
        creatingImageTooltip = null
        super.onDestroyView()
    }

    /**
     * The toolbar's back arrow defers to the host activity's up navigation. The tooltip is rebuilt
     * for each new view, anchored at the bottom with a progress indicator on the left.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            (requireActivity() as AppCompatActivity).onSupportNavigateUp()
        }

        creatingImageTooltip = Flashbar.Builder(requireActivity()).apply {
            gravity(Flashbar.Gravity.BOTTOM)
            message(R.string.creating_image)
            showProgress(Flashbar.ProgressPosition.LEFT)
        }.build()
    }
}
