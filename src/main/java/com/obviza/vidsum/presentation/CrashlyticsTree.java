package com.obviza.vidsum.presentation;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import timber.log.Timber;

final class CrashlyticsTree extends Timber.Tree {
    public CrashlyticsTree() {
    }

    // Debug messages are skipped, warnings and errors are recorded as exceptions,
    // every other level goes to the crash log.
    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        if (priority != Log.DEBUG) {
            if (priority != Log.WARN && priority != Log.ERROR) {
                FirebaseCrashlytics.getInstance().log(message);
            } else {
                // With tag "Net" and message "timeout" the recorded text is "[Net] timeout"; with
                // no tag it is just the message.
                String text = tag != null ? "[" + tag + "] " + message : message;
                FilteredException exception = new FilteredException(text);
                FirebaseCrashlytics.getInstance().recordException(exception);
            }
        }
    }
}
