/*
 * Builds the about screen, where clicks on four buttons become intents and the returned view
 * states trigger side effects. intents() turns the buttons into one stream of intents.
 * createPresenter() hands over the Koin view model as the store that takes them in. Each state
 * that comes back goes to render(), which runs the matching private action (store page, changelog
 * dialog, feedback email or share chooser) through consumeOnce. The version subtitle is filled
 * straight from package info in onViewCreated, outside that flow.
 */
package com.obviza.vidsum.about.presentation

import android.content.Intent
import android.content.pm.PackageManager.NameNotFoundException
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import app.mvi.event.BaseMviFragment
import app.mvi.event.MviStore
import app.util.IntentFactory
import com.obviza.vidsum.about.R
import app.about.ui.AboutBinding
import app.about.state.AboutAction
import app.about.state.AboutIntent
import app.about.state.AboutViewState
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import org.koin.androidx.viewmodel.ext.android.stateViewModel

class AboutFragment :
    BaseMviFragment<AboutBinding, AboutIntent, AboutAction, AboutViewState>(
        R.layout.fragment_about,
        AboutBinding::bind
) {

    /**
     * This is resolved lazily through Koin and is the same instance that createPresenter returns
     * as the store.
     */
    private val viewModel by stateViewModel<AboutViewModel>()

    override fun createPresenter(): MviStore<AboutIntent, AboutAction, AboutViewState> = viewModel

    override fun intents(): Observable<AboutIntent> {
        // Each click maps to a shared singleton intent, so the intents carry no data beyond their
        // type.
        val rateAppClicks = binding.aboutRateApp.clicks().map { AboutIntent.ClickRateAppIntent.INSTANCE }
        val contactUsClicks = binding.aboutContactUs.clicks().map { AboutIntent.ClickContactUsIntent.INSTANCE }
        val changelogClicks = binding.aboutChangelog.clicks().map { AboutIntent.ClickChangelogIntent.INSTANCE }
        val shareAppClicks = binding.aboutShareApp.clicks().map { AboutIntent.ClickShareAppIntent.INSTANCE }

        // All four button streams feed one intent stream; a click on any button emits its own
        // intent.
        return Observable.merge(listOf(rateAppClicks, contactUsClicks, changelogClicks, shareAppClicks))
    }

    private fun showChangelog() {
        ChangelogDialogFragment().show(requireActivity().supportFragmentManager, "changelog")
    }

    private fun rateApp() {
        val intent = IntentFactory.INSTANCE.createStoreIntent(requireContext())
        startActivity(intent)
    }

    private fun contactUs() {
        // If the lookup fails, the subject gets an empty name and code 0, so the email can still
        // be composed.
        val (versionName, versionCode) = try {
            val info = requireContext().packageManager.getPackageInfo(requireContext()
                    .packageName, 0)

            info.versionName to info.versionCode
        }
        catch (ignored: NameNotFoundException) {
            "" to 0
        }

        // The format arguments are the name, then the code, so a version of "1.2" with code 12
        // fills both placeholders in that order.
        val subject = getString(R.string.about_contact_us_subject, versionName, versionCode)

        val intent = IntentFactory.INSTANCE.createEmailIntent(getString(R.string.feedback_email), subject, null, null)

        // resolveActivity returns null when no installed app handles the email intent; calling
        // startActivity then would throw, so a snackbar is shown instead.
        if (intent.resolveActivity(requireActivity().packageManager) == null) {
            Snackbar.make(binding.aboutContainer, R.string.about_no_email_app_available,
                    Snackbar.LENGTH_LONG).show()
        }
        else {
            startActivity(intent)
        }
    }

    private fun setVersionSubtitle() {
        // This uses the same fallback as contactUs: a failed lookup leaves the subtitle empty.
        val versionName = try {
            requireContext().packageManager.getPackageInfo(requireContext()
                    .packageName, 0).versionName
        }
        catch (ignored: NameNotFoundException) {
            ""
        }

        binding.aboutVersionItem.setSubtitle(versionName)
    }

    private fun shareApp() {
        val shareText = IntentFactory.INSTANCE.getStoreUrl(requireContext())
        // The with block returns this, so sendIntent is the configured SEND intent itself.
        val sendIntent = with(Intent(Intent.ACTION_SEND)) {
            putExtra(Intent.EXTRA_TEXT, getString(R.string.share_message, shareText))
            type = "text/plain"

            this
        }

        // A null title leaves the chooser with the system's default heading.
        val shareIntent = Intent.createChooser(sendIntent, null)
        startActivity(shareIntent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setVersionSubtitle()

        // The cast requires the host activity to be an AppCompatActivity, or a click on navigation
        // crashes.
        binding.toolbar.setNavigationOnClickListener {
            (requireActivity() as AppCompatActivity).onSupportNavigateUp()
        }
    }

    // Each one-shot event in the state runs its action at most once.
    override fun render(state: AboutViewState) {
        state.goToPlayStore?.consumeOnce { rateApp() }

        state.showChangelog?.consumeOnce { showChangelog() }

        state.sendFeedback?.consumeOnce { contactUs() }

        state.shareApp?.consumeOnce { shareApp() }
    }
}
