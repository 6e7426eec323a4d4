package com.obviza.vidsum.form.presentation.widget;

import it.sephiroth.android.library.numberpicker.NumberPicker;

/**
 * Base class for [NumberPicker] listeners
 */
public abstract class AbstractNumberPickerListener
 implements NumberPicker.OnNumberPickerChangeListener {
}
