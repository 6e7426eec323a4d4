package m.a.a;

import android.content.Context;

/**
 * Stand-in for the ffmpeg library's FFprobe, under the name the app's code calls it by: runs the
 * machine's ffprobe (Debian's package ffmpeg, /usr/bin/ffprobe) the way the g_2 stand-in runs
 * ffmpeg.
 */
public class h_2 {
    private static h_2 instance;
    private final g_2 runner = new g_2("/usr/bin/ffprobe");

    public static synchronized h_2 getInstance(Context context) {
        if (instance == null) {
            instance = new h_2();
        }
        return instance;
    }

    public boolean a() {
        return runner.a();
    }

    public void a(String[] cmd, f_2 handler) {
        runner.a(cmd, handler);
    }
}
