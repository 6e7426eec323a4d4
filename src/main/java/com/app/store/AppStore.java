/*
 * Foreground and background hooks; AppModule resolves this to the BillingManager that Koin
 * provides.
 */
package com.app.store;

/**
 * The store connection as the application sees it: open while the app is in the foreground.
 */
public interface AppStore {
    void onAppForeground();

    void onAppBackground();
}
