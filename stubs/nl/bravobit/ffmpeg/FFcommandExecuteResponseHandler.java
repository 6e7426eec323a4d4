package nl.bravobit.ffmpeg;

/**
 * Stand-in for the ffmpeg library's command response handler (the library, nl.bravobit
 * android-ffmpeg, is not served by any registry here). Every callback comes on the main thread:
 * onStart() when the command starts, onSuccess or onFailure with the program's whole output, then
 * onFinish() when it has finished; onProgress(String) would report progress.
 */
public interface FFcommandExecuteResponseHandler {
    void onStart();

    void onProgress(String message);

    void onSuccess(String message);

    void onFailure(String message);

    void onFinish();
}
