package nl.bravobit.ffmpeg;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the ffmpeg library's FFmpeg (nl.bravobit android-ffmpeg, which bundles its own
 * ffmpeg build and is not served by any registry here). execute(args, handler) runs the machine's
 * ffmpeg (Debian's package ffmpeg, /usr/bin/ffmpeg) with the given arguments on a background
 * thread, several commands at once, and reports on the main thread as the library does: start,
 * then success with the output when the program exits with 0 or failure with it otherwise, then
 * finish. isSupported() tells whether the program can run. (The library's execute returns an
 * FFtask; the app ignores it, so here it returns nothing.)
 */
public class FFmpeg {
    private static FFmpeg instance;
    private final String binary;

    FFmpeg(String binary) {
        this.binary = binary;
    }

    /**
     * The context is ignored here, unlike the library, which uses it to find its bundled binary.
     */
    public static synchronized FFmpeg getInstance(Context context) {
        if (instance == null) {
            instance = new FFmpeg("/usr/bin/ffmpeg");
        }
        return instance;
    }

    public boolean isSupported() {
        return new File(binary).canExecute();
    }

    /**
     * Unlike the library, this never calls onProgress; output arrives only whole, once the process
     * exits.
     */
    public void execute(String[] cmd, FFcommandExecuteResponseHandler handler) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(handler::onStart);
        Thread thread = new Thread(() -> {
            List<String> command = new ArrayList<>();
            command.add(binary);
            command.addAll(Arrays.asList(cmd));
            boolean success;
            String output;
            try {
                Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try (InputStream stream = process.getInputStream()) {
                    stream.transferTo(bytes);
                }
                success = process.waitFor() == 0;
                output = bytes.toString();
            } catch (Exception e) {
                success = false;
                output = String.valueOf(e);
            }
            boolean succeeded = success;
            String message = output;
            main.post(() -> {
                if (succeeded) {
                    handler.onSuccess(message);
                } else {
                    handler.onFailure(message);
                }
                handler.onFinish();
            });
        }, "ffmpeg");
        thread.setDaemon(true);
        thread.start();
    }
}
