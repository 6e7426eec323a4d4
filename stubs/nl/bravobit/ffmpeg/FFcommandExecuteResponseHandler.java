package nl.bravobit.ffmpeg;

/**
 * Stand-in for nl.bravobit:android-ffmpeg's FFcommandExecuteResponseHandler (the library is not
 * served by any registry here). Every callback comes on the main thread; the message is the
 * program's whole output.
 */
public interface FFcommandExecuteResponseHandler {
    void onStart();

    void onProgress(String message);

    void onSuccess(String message);

    void onFailure(String message);

    void onFinish();
}
