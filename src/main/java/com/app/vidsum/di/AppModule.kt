/*
 * Registers app-wide Koin singletons. The lazy builds the module once, so repeated load calls pass
 * the same module instance.
 */
package com.app.vidsum.di

import app.analytics.AnalyticsLogger
import app.billing.BillingManager
import com.app.analytics.AnalyticsHelper
import com.app.store.AppStore
import app.intro.contract.IntroNavigator
import com.app.vidsum.form.navigation.FormNavigator
import com.app.vidsum.home.navigation.HomeNavigator
import com.obviza.vidsum.presentation.AppNavigator
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * App-wide singletons. The one AppNavigator also serves as the home, intro and form navigator:
 * MainActivity hands its NavController to that instance only.
 */
object AppModule {
    private val appModule by lazy {
        module {
            single { AnalyticsLogger(androidContext()) } bind AnalyticsHelper::class
            // AppStore is not built here. It resolves to BillingManager from another module, which
            // must be loaded before AppStore is first requested.
            single<AppStore> { get<BillingManager>() }
            single { AppNavigator(get()) } bind HomeNavigator::class bind IntroNavigator::class bind FormNavigator::class
        }
    }

    fun load() = loadKoinModules(appModule)
}
