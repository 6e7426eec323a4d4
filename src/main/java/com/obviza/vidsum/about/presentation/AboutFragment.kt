package com.obviza.vidsum.about.presentation

import android.content.Intent
import android.content.pm.PackageManager.NameNotFoundException
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.obviza.core.mvi.MviFragment
import com.obviza.core.mvi.SlicerViewModel
import com.obviza.core.util.AboutIntents
import com.obviza.vidsum.about.R
import com.obviza.vidsum.about.databinding.FragmentAboutBinding
import app.about.state.AboutIntent
import app.about.state.AboutIntentSource
import app.about.state.AboutViewState
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import org.koin.androidx.viewmodel.ext.android.stateViewModel

class AboutFragment :
    MviFragment<FragmentAboutBinding, AboutIntentSource, AboutIntent, AboutViewState>(
        R.layout.fragment_about,
        FragmentAboutBinding::bind
) {

    private val viewModel by stateViewModel<AboutViewModel>()

    override fun provideViewModel(): SlicerViewModel<AboutIntentSource, AboutIntent, AboutViewState> = viewModel

    override fun intents(): Observable<AboutIntentSource> {
        val s1 = binding.aboutRateApp.clicks().map { AboutIntentSource.Loading }
        val s2 = binding.aboutContactUs.clicks().map { AboutIntentSource.Failed }
        val s3 = binding.aboutChangelog.clicks().map { AboutIntentSource.Idle }
        val s4 = binding.aboutShareApp.clicks().map { AboutIntentSource.Empty }

        // All four button streams feed one intent stream; a click on any button emits its own
        // source value.
        return Observable.merge(listOf(s1, s2, s3, s4))
    }

    private fun showChangelog() {
        // Uses the activity's fragment manager, so the dialog belongs to the activity rather than
        // to this fragment.
        ChangelogDialogFragment().show(requireActivity().supportFragmentManager, "changelog")
    }

    private fun rateApp() {
        val intent = AboutIntents.rateAppIntent(requireContext())
        startActivity(intent)
    }

    private fun contactUs() {
        // If the package lookup fails, the subject is still built, with an empty name and code 0.
        val (versionName, versionCode) = try {
            val info = requireContext().packageManager.getPackageInfo(requireContext()
                    .packageName, 0)

            info.versionName to info.versionCode
        }
        catch (ignored: NameNotFoundException) {
            "" to 0
        }

        val subject = getString(R.string.about_contact_us_subject, versionName, versionCode)

        val intent = AboutIntents.emailIntent(getString(R.string.feedback_email), subject)

        // Without an app that handles the email intent, startActivity would throw
        // ActivityNotFoundException, so a snackbar is shown instead.
        if (intent.resolveActivity(requireActivity().packageManager) == null) {
            Snackbar.make(binding.aboutContainer, R.string.about_no_email_app_available,
                    Snackbar.LENGTH_LONG).show()
        }
        else {
            startActivity(intent)
        }
    }

    private fun setVersionSubtitle() {
        // If the lookup fails, the subtitle is set to an empty string.
        val versionName = try {
            requireContext().packageManager.getPackageInfo(requireContext()
                    .packageName, 0).versionName
        }
        catch (ignored: NameNotFoundException) {
            ""
        }

        binding.aboutVersionItem.subtitle = versionName
    }

    private fun shareApp() {
        val shareText = AboutIntents.shareText(requireContext())
        val sendIntent = with(Intent(Intent.ACTION_SEND)) {
            putExtra(Intent.EXTRA_TEXT, getString(R.string.share_message, shareText))
            type = "text/plain"

            this
        }

        // A null title leaves the chooser with the system's default title.
        val shareIntent = Intent.createChooser(sendIntent, null)
        startActivity(shareIntent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setVersionSubtitle()

        // The host activity must be an AppCompatActivity; the cast throws otherwise.
        binding.toolbar.setNavigationOnClickListener {
            (requireActivity() as AppCompatActivity).t()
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
