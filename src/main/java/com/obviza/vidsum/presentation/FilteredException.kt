package com.obviza.vidsum.presentation

import timber.log.Timber

class FilteredException(detailMessage: String) : Throwable(detailMessage) {

    private fun isExcludedFrame(frame: StackTraceElement) =
        frame.className == Timber::class.java.name

    // Drops all frames up to the first Timber frame and any Timber frames directly following it.
    override fun fillInStackTrace(): Throwable {
        super.fillInStackTrace()

        val frames = stackTrace
            .asList()
            .iterator()

        val newTrace = mutableListOf<StackTraceElement>()

        // With no Timber frame, this consumes every frame and the trace ends up empty.
        while (frames.hasNext()) {
            if (isExcludedFrame(frames.next())) break
        }

        var include = false

        while (frames.hasNext()) {
            val frame = frames.next()

            // Once a frame is kept, later Timber frames stay: [A, Timber, Timber, B, Timber] becomes
            // [B, Timber].
            if (include || !isExcludedFrame(frame)) {
                include = true
                newTrace.add(frame)
            }
        }

        stackTrace = newTrace.toTypedArray()

        return this
    }
}
