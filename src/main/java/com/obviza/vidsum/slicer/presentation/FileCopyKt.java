/*
 * Copies every byte of an input stream into a file, creating or truncating that file. Both streams
 * are closed whether the copy succeeds or fails.
 */
package com.obviza.vidsum.slicer.presentation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.ConstantsKt;

public final class FileCopyKt {
    public static final void copyToFile(File file, InputStream inputStream) throws IOException {
        writeStreamToFile(file, inputStream);
    }

    // Closes both the output file stream and the given input stream.
    private static final void writeStreamToFile(File file, InputStream inputStream) throws IOException {
        Throwable inputError = null;

        try {
            FileOutputStream outputStream = new FileOutputStream(file);
            Throwable outputError = null;

            try {
                // Reads with the Kotlin default buffer size until the input reports end of stream.
                ByteStreamsKt.copyTo(inputStream, outputStream, ConstantsKt.DEFAULT_BUFFER_SIZE);
            } catch (Throwable e) {
                outputError = e;
                throw e;
            } finally {
                // If the copy threw, closeFinally attaches any close failure to that error as
                // suppressed instead of replacing it.
                CloseableKt.closeFinally(outputStream, outputError);
            }
        } catch (Throwable e) {
            // Also catches a failure to open the file, so the input stream is still closed when
            // the output never opened.
            inputError = e;
            throw e;
        } finally {
            CloseableKt.closeFinally(inputStream, inputError);
        }

    }
}
