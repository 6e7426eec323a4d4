package nl.bravobit.ffmpeg;

import android.content.Context;

/**
 * Stand-in for the ffmpeg library's FFprobe: runs the machine's ffprobe (Debian's package ffmpeg,
 * /usr/bin/ffprobe) the way the FFmpeg stand-in runs ffmpeg.
 */
public class FFprobe {
    private static FFprobe instance;
    private final FFmpeg runner = new FFmpeg("/usr/bin/ffprobe");

    /**
     * The context is ignored here, unlike the library's bundled-binary lookup.
     */
    public static synchronized FFprobe getInstance(Context context) {
        if (instance == null) {
            instance = new FFprobe();
        }
        return instance;
    }

    public boolean isSupported() {
        return runner.isSupported();
    }

    public void execute(String[] cmd, FFcommandExecuteResponseHandler handler) {
        runner.execute(cmd, handler);
    }
}
