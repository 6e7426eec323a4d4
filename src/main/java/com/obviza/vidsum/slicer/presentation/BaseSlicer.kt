package com.obviza.vidsum.slicer.presentation

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.res.ResourcesCompat
import app.video.slicing.ui.R
import app.slicer.action.NoOpListener
import app.slicer.action.SlicerResult as SliceResult
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.InputStream

/**
 * Subclasses implement slice and build their result streams from the protected Single helpers
 * below, which share this class's context and ffmpeg binaries.
 */
abstract class BaseSlicer(
    private val context: Context,
    private val ffmpeg: nl.bravobit.ffmpeg.FFmpeg,
    private val ffprobe: nl.bravobit.ffmpeg.FFprobe,
    filesManager: ImageSaver
) {
    /**
     * Holds each temp copy made by copyToTempFile; File equality compares paths, so repeated
     * copies to the same cache path keep one entry.
     */
    protected val tempFiles = mutableSetOf<File>()

    abstract fun slice(): Observable<SliceResult>

    /**
     * Renders a watermark on the image and wraps it in a result
     */
    protected fun addWatermark(original: Bitmap): Single<SliceResult.Watermark> {
        // Rendering runs lazily on subscription, on the subscriber's thread, because no scheduler
        // is set here.
        return Single.fromCallable {
            WatermarkRenderer.renderWatermark(
                original, context.getString(R.string.watermark),
                // Mask 31: the default corner, sizes and colours, with this typeface
                WatermarkOptions(
                    null, 0f, 0f, 0, null, ResourcesCompat.getFont(
                        context, R.font.raleway_black
                    ), 31, null
                )
            )
        }.map { bitmap -> SliceResult.Watermark(bitmap) }
    }

    protected fun copyToTempFile(selectedMediaUri: Uri, context: Context): Single<File> {
        return Single.fromCallable {
            // If openInputStream returns null, the !! throws inside fromCallable, so the Single
            // fails with a NullPointerException.
            val input = context.contentResolver.openInputStream(selectedMediaUri)!!
            // Every call uses the same cache path, so any earlier copy is deleted and overwritten.
            val tempFile = File(context.cacheDir, "temp.mp4")
            if (tempFile.exists()) {
                tempFile.delete()
            }
            tempFiles.add(tempFile)
            tempFile.copyToFile(input)
            tempFile
        }.subscribeOn(Schedulers.io())
    }

    protected fun probeDuration(file: File): Single<FileAndDuration> {
        // Single.create bridges the listener: the Single ends only when ffprobe calls onSuccess or
        // onFailure.
        return Single.create {
            // With nokey and noprint_wrappers, ffprobe prints only the duration in seconds, such
            // as "12.345".
            val cmd = "-v error -show_entries format=duration -of default=noprint_wrappers=1:nokey=1 ${file.absolutePath}"
            ffprobe.execute(
                cmd.split(" ").toTypedArray(),
                object : NoOpListener() {

                    override fun onSuccess(message: String?) {
                        // Seconds become milliseconds: "12.345" gives 12345.0, then 12345L; toLong
                        // drops any fraction of a millisecond.
                        val duration = (message!!.toFloat() * 1000).toLong()
                        it.onSuccess(FileAndDuration(file, duration))
                    }

                    override fun onFailure(message: String?) {
                        it.onError(RuntimeException(message))
                    }
                })
        }
    }

    protected fun initFfmpeg(): Single<Boolean> {
        return Single.fromCallable {
            // Both must report true. && skips ffprobe.isSupported() when ffmpeg.isSupported() returns false.
            ffmpeg.isSupported() && ffprobe.isSupported()
        }.subscribeOn(Schedulers.io())
    }
}

/**
 * Delegates to FileCopyKt.copyToFile, with the receiver as the target file.
 */
private fun File.copyToFile(input: InputStream) = FileCopyKt.copyToFile(this, input)
