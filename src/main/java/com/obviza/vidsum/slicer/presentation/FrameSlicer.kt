/*
 * Builds one image from a video by grabbing a set number of frames spread evenly over its trimmed
 * length and copying one strip of each frame onto a shared bitmap. slice() emits the target
 * dimensions first. It then prepares ffmpeg, copies the source to a temp file, probes its duration
 * and hands file and duration to SliceMapper. SliceMapper creates the bitmap and canvas and builds
 * one FrameEmitter step per slice. Each step makes ffmpeg write a single frame as a JPEG, and
 * FrameCallback draws that frame's strip onto the canvas. The steps run one after another, and
 * each emits the same, progressively filled bitmap with a progress percentage.
 */
package com.obviza.vidsum.slicer.presentation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import app.billing.model2.SlicingOrientation
import app.billing.model2.SliceData.TimesliceData
import app.slicer.action.NoOpListener
import app.slicer.action.SlicerResult
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.Callable
import nl.bravobit.ffmpeg.FFmpeg
import nl.bravobit.ffmpeg.FFprobe
import timber.log.Timber

class FrameSlicer(
        private val slicingData: TimesliceData,
        private val context: Context,
        private val ffmpeg: FFmpeg,
        ffprobe: FFprobe,
        filesManager: ImageSaver
) :
        BaseSlicer(context, ffmpeg, ffprobe, filesManager) {


    /**
     * Observable.concat subscribes to the frame chain only after the Dimensions item has been
     * emitted, so subscribers see Dimensions before any slice.
     */
    override fun slice(): Observable<SlicerResult> {
        val dimensions =
                Observable.just(SlicerResult.Dimensions(slicingData.width, slicingData.height))
        val slicedFrames = initFfmpeg()
                .flatMap { copyToTempFile(slicingData.uri, context) }
                .flatMap { probeDuration(it) }
                .flatMapObservable(SliceMapper())
        return Observable.concat(dimensions, slicedFrames)
    }

    private fun sliceFrameAsync(stepSeconds: Float,
                                index: Int,
                                videoFile: File,
                                sliceWidth: Int,
                                numOfSlices: Int,
                                width: Int,
                                sliceHeight: Int,
                                height: Int,
                                canvas: Canvas
    ): Completable {
        // Each frame step gets its own Paint and Rect, while the canvas is shared by every frame
        // of one slice() run.
        val paint = Paint()
        val rect = Rect()
        // subscribeOn(io) makes FrameEmitter.subscribe, and so the ffmpeg.execute call, start on
        // an io thread.
        return Completable.create(
                FrameEmitter(
                        index, stepSeconds, videoFile, sliceWidth, numOfSlices, width,
                        sliceHeight, height, rect, canvas, paint
                )
        ).subscribeOn(Schedulers.io())
    }

    /**
     * Completes when ffmpeg's callback reports success and errors when it reports failure, so the
     * Completable lasts as long as one ffmpeg run.
     */
    inner class FrameEmitter(private val index: Int,
                             private val stepSeconds: Float,
                             private val videoFile: File,
                             private val sliceWidth: Int,
                             private val numOfSlices: Int,
                             private val width: Int,
                             private val sliceHeight: Int,
                             private val height: Int,
                             private val rect: Rect,
                             private val canvas: Canvas,
                             private val paint: Paint
    ) :
            CompletableOnSubscribe {

        inner class FrameCallback(private val outputPath: String,
                                  private val emitter: CompletableEmitter
        ) :
                NoOpListener() {

            override fun onSuccess(message: String) {
                // The last slice reaches the full size so the division remainder is covered
                val wStart = sliceWidth * index
                val wEnd = if (index < numOfSlices - 1) wStart + sliceWidth else width
                val hStart = sliceHeight * index
                val hEnd = if (index < numOfSlices - 1) hStart + sliceHeight else height
                if (slicingData.slicingOrientation == SlicingOrientation.Horizontal) {
                    // Horizontal orientation cuts columns at full height; any other orientation
                    // cuts rows at full width.
                    rect.set(wStart, 0, wEnd, height)
                } else {
                    rect.set(0, hStart, width, hEnd)
                }


                val bitmap = BitmapFactory.decodeFile(outputPath)
                bitmap?.let {
                    // The same rect is both source and destination, so the strip is read from the
                    // same pixel coordinates of the decoded frame and lands at that place on the
                    // canvas.
                    canvas.drawBitmap(it, rect, rect, paint)
                    it.recycle()
                    // The JPEG is removed once drawn; its path was also added to tempFiles when
                    // the step started.
                    File(outputPath).delete()
                }
                // A frame that ffmpeg wrote none of (a seek past the last frame) leaves its strip
                // empty, and the later slices still run.
                emitter.onComplete()
            }

            override fun onFailure(message: String) {
                Timber.d("Error slicing: $message")
                // Emitting an error ends the Single.concat, so the later slices are never started.
                emitter.onError(RuntimeException("Error slicing: $message"))
            }
        }

        override fun subscribe(emitter: CompletableEmitter) {
            val dir = context.cacheDir
            // The file name comes from the index, and -y lets ffmpeg overwrite a file of the same
            // name left by an earlier run.
            val path = "${dir.path}/out_$index.jpg"
            tempFiles.add(File(path))
            // In seconds: with skipStart 1, a step of 2.0 and index 2, the seek is to 5.0.
            val startSeconds = slicingData.skipStart + (stepSeconds * index)
            // With -ss placed before -i, ffmpeg seeks in the input, and -frames:v 1 makes it write
            // a single frame.
            val flags =
                    "-ss $startSeconds -i ${videoFile.absolutePath} -frames:v 1 -y $path".split(
                            " "
                    ).toTypedArray()
            ffmpeg.execute(flags, FrameCallback(path, emitter))
        }
    }

    inner class SliceMapper :
            Function<FileAndDuration, Observable<SlicerResult>> {

        inner class ProgressCallable(private val index: Int, private val bitmap: Bitmap) :
                Callable<SlicerResult.Slice> {
            override fun call(): SlicerResult.Slice {
                // Integer division: with 3 slices the values are 33, 66 and 100, and the last
                // slice always gives 100.
                val progress = ((index + 1) * 100 / slicingData.numOfSlices)
                return SlicerResult.Slice(bitmap, progress)
            }
        }

        override fun apply(fileAndDuration: FileAndDuration): Observable<SlicerResult> {
            val numberOfSlices = slicingData.numOfSlices
            // Step in seconds: a 10000 ms video with skipStart 1, skipEnd 1 and 4 slices gives
            // (10000 - 2000) / 4 / 1000 = 2.0.
            val timeSlice =
                    (fileAndDuration.durationMillis.toFloat() - (slicingData.skipStart + slicingData.skipEnd) *
                            1000) /
                            numberOfSlices / 1000
            val amalgamationBitmap = Bitmap.createBitmap(
                    slicingData.width, slicingData.height,
                    Bitmap.Config.ARGB_8888
            )
            val sliceCanvas = Canvas(amalgamationBitmap)
            // Integer division: a width of 1000 with 3 slices gives 333, so the strips start at 0,
            // 333 and 666, and the last one runs to 1000.
            val sliceWidth = slicingData.width / numberOfSlices
            val sliceHeight = slicingData.height / numberOfSlices
            val frameSlices = ArrayList<Single<SlicerResult.Slice>>()
            for (i in 0 until numberOfSlices) {
                // toSingle turns each finished frame into a Slice that carries the shared bitmap,
                // so every emitted Slice holds the same bitmap object.
                frameSlices.add(
                        sliceFrameAsync(
                                timeSlice, i, fileAndDuration.file,
                                sliceWidth, numberOfSlices, slicingData.width, sliceHeight,
                                slicingData.height, sliceCanvas
                        )
                                .toSingle(ProgressCallable(i, amalgamationBitmap))
                )
            }
            val slices = ArrayList<Single<out SlicerResult>>()
            // addWatermark's result is the first item of the concat and runs before any frame
            // step.
            slices.add(addWatermark(amalgamationBitmap))

            slices.addAll(frameSlices)
            // Single.concat subscribes to each Single only after the previous one succeeds, so
            // frames are extracted and drawn one at a time in index order.
            return Single.concat<SlicerResult>(slices).toObservable()
        }
    }

}
