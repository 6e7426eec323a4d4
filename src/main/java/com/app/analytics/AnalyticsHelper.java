/*
 * Three event hooks with no return values; AppModule binds AnalyticsLogger as their
 * implementation.
 */
package com.app.analytics;

/**
 * The analytics that the application and the intro report through; AnalyticsLogger sends them.
 */
public interface AnalyticsHelper {
    void onAppForeground();

    void onAppBackground();

    void logIntroStartClick();
}
