/*
 * Hosts the navigation fragment and gives its NavController to AppNavigator: the graph is set up
 * in onCreate, the controller is handed over in onResume and cleared in onPause. Back and
 * navigate-up presses are logged to analytics before being handled.
 */
package com.obviza.vidsum.presentation

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.analytics.AnalyticsLogger
import com.obviza.presentation.base.ViewBindingActivity
import com.obviza.vidsum.R
import app.ui.main.ActivityMainBinding
import org.koin.android.ext.android.inject

class MainActivity : ViewBindingActivity<ActivityMainBinding>(ActivityMainBinding::inflate) {

    private val navigator: AppNavigator by inject()

    private val analyticsLogger: AnalyticsLogger by inject()

    /**
     * Looked up on each access, so it must not be read before setContentView; the cast fails if
     * the fragment is missing.
     */
    private val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    override fun onBackPressed() {
        analyticsLogger.logClickBackButton()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the theme applies when views inflate.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        navigator.initNavGraph(navController)
    }

    override fun onPause() {
        navigator.clearNavController()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        navigator.setNavController(navController)
    }

    override fun onSupportNavigateUp(): Boolean {
        analyticsLogger.logClickNavigateUp()
        return navController.navigateUp()
    }
}
