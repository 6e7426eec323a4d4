/*
 * Gives empty onStart, onFinish and onProgress so each subclass implements only the handler's
 * remaining callbacks.
 */
package app.slicer.action;

import nl.bravobit.ffmpeg.FFcommandExecuteResponseHandler;

public abstract class NoOpListener implements FFcommandExecuteResponseHandler {
    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onProgress(String message) {
    }
}
