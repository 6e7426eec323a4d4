package m.a.a;

/**
 * Stand-in for the ffmpeg library's command response handler (the library, nl.bravobit
 * android-ffmpeg, is not served by any registry here), under the name the app's code calls it by.
 * Every callback comes on the main thread: a() when the command starts, onSuccess or onFailure
 * with the program's whole output, then b() when it has finished; a(String) would report progress.
 */
public interface f_2 {
    void a();

    void a(String message);

    void onSuccess(String message);

    void onFailure(String message);

    void b();
}
