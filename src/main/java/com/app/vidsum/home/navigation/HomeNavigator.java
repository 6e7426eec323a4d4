/*
 * Three argument-free navigation calls; AppModule binds them to AppNavigator.
 */
package com.app.vidsum.home.navigation;

/**
 * Where the home screen leads: the two forms and About.
 */
public interface HomeNavigator {
    void openTimesliceForm();

    void openGridForm();

    void openAbout();
}
