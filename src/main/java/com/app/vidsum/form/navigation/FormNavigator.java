/*
 * Takes the SliceData a form produces, such as the TimesliceData built by the timeslice form.
 */
package com.app.vidsum.form.navigation;

import app.billing.model2.SliceData;

/**
 * Where both forms lead: the slicer, with the settings the user chose.
 */
public interface FormNavigator {
    void openSlicer(SliceData sliceData);
}
