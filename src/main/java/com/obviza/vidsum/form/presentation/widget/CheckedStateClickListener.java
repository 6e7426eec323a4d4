/*
 * Keeps a checked MaterialButton from being clicked again by setting its clickability to the
 * opposite of its checked state. One shared instance serves every button it is added to.
 */
package com.obviza.vidsum.form.presentation.widget;

import com.google.android.material.button.MaterialButton;

import kotlin.jvm.internal.Intrinsics;

/**
 * A [MaterialButton.OnCheckedChangeListener] that makes checked buttons non-clickable and
 * unchecked buttons clickable.
 */
final class CheckedStateClickListener implements MaterialButton.OnCheckedChangeListener {
  public static final CheckedStateClickListener INSTANCE = new CheckedStateClickListener();

  @Override
  public final void onCheckedChanged(MaterialButton button, boolean isChecked) {
    Intrinsics.checkExpressionValueIsNotNull(button, "button");
    // A checked button becomes non-clickable, so clicking it can't uncheck it, and unchecking it
    // restores clicks.
    button.setClickable(!isChecked);
  }
}
