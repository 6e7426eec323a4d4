/*
 * Registers the form view-model factories with Koin. Each viewModel block runs whenever a view
 * model is created, so every instance gets its own new processor.
 */
package com.app.vidsum.form.di

import androidx.lifecycle.SavedStateHandle
import app.analytics.AnalyticsLogger
import app.editor.action.FormGridViewState
import com.obviza.vidsum.form.presentation.FormTimesliceViewModel
import com.obviza.vidsum.form.presentation.FormGridProcessor
import com.obviza.vidsum.form.presentation.FormGridViewModel
import com.obviza.vidsum.form.presentation.FormTimesliceProcessor
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

/**
 * The view models of the grid and timeslice forms. Each gets the SavedStateHandle that the
 * fragment's stateViewModel passes as parameter 0.
 */
object FormModule {
    private val formModule by lazy {
        module {
            // Koin destructures the first definition parameter as the SavedStateHandle, so callers
            // must pass it first. This view model also gets a reducer built from the context, and
            // it looks up AnalyticsLogger by explicit type.
            viewModel { (handle: SavedStateHandle) ->
                FormGridViewModel(
                    handle,
                    FormGridProcessor(androidContext()),
                    get<AnalyticsLogger>(),
                    FormGridViewState.createReducer(androidContext())
                )
            }
            viewModel { (handle: SavedStateHandle) ->
                FormTimesliceViewModel(handle, FormTimesliceProcessor(androidContext()), get())
            }
        }
    }

    fun load() = loadKoinModules(formModule)
}
