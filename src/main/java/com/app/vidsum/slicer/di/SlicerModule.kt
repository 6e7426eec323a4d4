/*
 * Registers the slicer screen with Koin. The image saver and the FFmpeg and FFprobe handles are
 * shared singletons. Each slicer view model gets a new slicer, chosen by the type of its
 * SliceData.
 */
package com.app.vidsum.slicer.di

import androidx.lifecycle.SavedStateHandle
import app.billing.model2.SliceData
import com.obviza.vidsum.slicer.presentation.FrameSlicer
import com.obviza.vidsum.slicer.presentation.ImageSaver
import com.obviza.vidsum.slicer.presentation.GridSlicer
import com.obviza.vidsum.slicer.presentation.SlicerViewModel
import com.obviza.vidsum.slicer.presentation.WatermarkedSliceViewModel
import nl.bravobit.ffmpeg.FFmpeg
import nl.bravobit.ffmpeg.FFprobe
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

/**
 * The slicer screen: its view model gets the slicer that the form's SliceData calls for.
 */
object SlicerModule {
    private val slicerModule by lazy {
        module {
            single { ImageSaver(androidContext()) }
            single { FFmpeg.getInstance(androidContext()) }
            single { FFprobe.getInstance(androidContext()) }
            // Parameters are destructured by position: SavedStateHandle first, then SliceData.
            // GridData gets GridSlicer and TimesliceData gets FrameSlicer; any other SliceData
            // subtype throws IllegalArgumentException when the view model is created.
            viewModel { (handle: SavedStateHandle, data: SliceData) ->
                val slicer = when (data) {
                    is SliceData.GridData -> GridSlicer(data, androidContext(), get(), get(), get())
                    is SliceData.TimesliceData -> FrameSlicer(data, androidContext(), get(), get(), get())
                    else -> throw IllegalArgumentException("No slicer for $data")
                }
                // Each SlicerViewModel gets its own WatermarkedSliceViewModel wrapping its slicer;
                // that object is not shared.
                SlicerViewModel(
                    handle,
                    WatermarkedSliceViewModel(androidContext(), get(), get(), get(), slicer),
                    get()
                )
            }
        }
    }

    fun load() = loadKoinModules(slicerModule)
}
