/*
 * Saves a bitmap as a PNG, optionally with an overlay drawn on top, either into the shared gallery
 * or into an images folder in the app cache. Each save is wrapped in an RxJava Single, so the work
 * runs only once the Single is subscribed. On Android 10 and later the gallery path inserts a
 * pending MediaStore row, writes through its output stream and then clears the pending flag. On
 * older versions it writes the file into a Vidsum folder under external storage and then registers
 * that path.
 */
package com.obviza.vidsum.slicer.presentation;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import io.reactivex.Single;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class ImageSaver {
    private final Context context;

    public ImageSaver(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    private final ContentValues createImageValues() {
        ContentValues values = new ContentValues();
        values.put("mime_type", "image/png");
        // date_added is stored in seconds (12345 ms becomes 12), while datetaken, set only on
        // Android 10 and later, stays in milliseconds.
        values.put("date_added",System.currentTimeMillis() / 1000);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put("datetaken",System.currentTimeMillis());
        }

        return values;
    }

    private final void compressBitmap(Bitmap bitmap, OutputStream stream) {
        // A null stream writes nothing. Compress or close errors are printed and not rethrown, so
        // callers still receive the Uri or file.
        if (stream != null) {
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                stream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private final String buildFileName() {
        // Produces names such as Vidsum-12345.png from the current millisecond.
        StringBuilder builder = (new StringBuilder()).append("Vidsum-");
        return builder.append(System.currentTimeMillis()).append(".png").toString();
    }

    private final Bitmap mergeWithOverlay(Bitmap bitmap, Bitmap overlay) {
        Bitmap result;
        if (overlay != null) {
            // The result takes the base bitmap's size and config, and the overlay is drawn at the
            // top-left corner, so any part of it beyond that size is clipped.
            Bitmap merged = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
            Canvas canvas = new Canvas(merged);
            canvas.drawBitmap(bitmap, new Matrix(), null);
            canvas.drawBitmap(overlay, 0.0F, 0.0F, null);
            Intrinsics.checkNotNullExpressionValue(merged, "merged");
            result = merged;
        } else {
            // Without an overlay the caller's own bitmap is returned, not a copy.
            result = bitmap;
        }

        return result;
    }

    public final Single<Uri> saveToGallery(Bitmap bitmap, Bitmap overlay) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Single<Uri> single = Single.fromCallable(new Callable<Uri>() {
            @Override
            public final Uri call() throws FileNotFoundException {
                Uri uri;
                Bitmap merged = ImageSaver.this.mergeWithOverlay(bitmap, overlay);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ContentValues values = ImageSaver.this.createImageValues();
                    values.put("relative_path", "Pictures/Vidsum");
                    // Keeps the row hidden from other apps while the PNG is written. The update
                    // after compression clears the flag.
                    values.put("is_pending", true);
                    uri = ImageSaver.this.context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    if (uri == null) {
                        // A null insert result throws here, and the Single reports that as an
                        // error.
                        Intrinsics.throwNpe();
                    }

                    Intrinsics.checkNotNullExpressionValue(uri, "context.contentResolver.…alues\n                )!!");
                    ImageSaver.this.compressBitmap(merged, ImageSaver.this.context.getContentResolver().openOutputStream(uri));
                    values.put("is_pending", false);
                    ImageSaver.this.context.getContentResolver().update(uri, values, null, null);
                } else {
                    // Before Android 10 the file is written directly into a Vidsum folder under
                    // external storage, and only afterwards is it registered by its absolute path
                    // in _data.
                    File storageDir = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "Vidsum");
                    if (!storageDir.exists()) {
                        storageDir.mkdirs();
                    }

                    File file = new File(storageDir, ImageSaver.this.buildFileName());
                    // Opening the stream throws FileNotFoundException if the file cannot be
                    // created, and that fails the Single.
                    ImageSaver.this.compressBitmap(merged, new FileOutputStream(file));
                    ContentValues values = ImageSaver.this.createImageValues();
                    values.put("_data", file.getAbsolutePath());
                    uri = ImageSaver.this.context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                }

                return uri;
            }
        });
        Intrinsics.checkNotNullExpressionValue(single, "Single.fromCallable {\n  …)\n            }\n        }");
        return single;
    }

    public final Single<File> saveToCache(Bitmap bitmap, Bitmap overlay) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Single<File> single = Single.fromCallable(new Callable<File>() {
            @Override
            public final File call() throws FileNotFoundException {
                String imagesPath = new File(ImageSaver.this.context.getCacheDir(), "images").getPath();
                File file = new File(imagesPath);
                if (!file.exists()) {
                    // mkdir creates only the images folder itself, not missing parents.
                    file.mkdir();
                }

                file = new File(imagesPath, ImageSaver.this.buildFileName());
                Bitmap merged = ImageSaver.this.mergeWithOverlay(bitmap, overlay);
                // Opening this stream can throw and fail the Single, while compression errors are
                // swallowed inside compressBitmap.
                ImageSaver.this.compressBitmap(merged, new FileOutputStream(file));
                return file;
            }
        });
        Intrinsics.checkNotNullExpressionValue(single, "Single.fromCallable {\n  …           file\n        }");
        return single;
    }
}
