/*
 * Registers the data-layer Koin definitions. Every one is single, so the database, the preferences
 * and both repositories are each built once, on first request.
 */
package com.app.vidsum.di

import android.preference.PreferenceManager
import app.billing.data.BillingRepository
import app.billing.data.IntroPreferences
import app.billing.model2.SkuDatabase
import app.billing.state.PreferencesRepository
import app.billing.state.PurchaseStateSource
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.sqldelight.android.AndroidSqliteDriver
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

/** The purchases database, the purchase state read from it, and the stored preferences. */
object DataModule {
    private val dataModule by lazy {
        module {
            // The driver gets the schema from SkuDatabase.FACTORY and opens the database file
            // named "vidsum.db".
            single { SkuDatabase.FACTORY.create(AndroidSqliteDriver(SkuDatabase.FACTORY.schema, androidContext(), "vidsum.db")) }
            single<PurchaseStateSource> { BillingRepository(get()) }
            // Silences the warning for android.preference.PreferenceManager, which the platform
            // has deprecated.
            @Suppress("DEPRECATION")
            single { RxSharedPreferences.create(PreferenceManager.getDefaultSharedPreferences(androidContext())) }
            single<PreferencesRepository> { IntroPreferences(get()) }
        }
    }

    fun load() = loadKoinModules(dataModule)
}
