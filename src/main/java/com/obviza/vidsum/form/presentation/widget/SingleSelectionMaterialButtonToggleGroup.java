package com.obviza.vidsum.form.presentation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * A [MaterialButtonToggleGroup] whose checked buttons can't be clicked, so a checked
 * button can't be unchecked by clicking it again.
 */
public final class SingleSelectionMaterialButtonToggleGroup
 extends MaterialButtonToggleGroup {
  /**
   * Creates a new [SingleSelectionMaterialButtonToggleGroup] instance with no attributes and the
   * default style attribute
   */
  public SingleSelectionMaterialButtonToggleGroup(Context context) {
    // Mask 6 sets bits 2 and 4, so both attrs and the style attribute fall back to their defaults.
    this(context, null, 0, 6, null);
  }

  /**
   * Creates a new [SingleSelectionMaterialButtonToggleGroup] instance with the provided attrs and
   * the default style attribute
   */
  public SingleSelectionMaterialButtonToggleGroup(Context context, AttributeSet attrs) {
    // Mask 4 sets only the style bit, so the given attrs are kept and the style attribute is
    // defaulted.
    this(context, attrs, 0, 4, null);
  }

  /**
   * Creates a new [SingleSelectionMaterialButtonToggleGroup] instance with the provided attrs and
   * styles
   */
  public SingleSelectionMaterialButtonToggleGroup(Context context,
   AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Java requires the super call first, so a null context reaches the parent constructor before
    // this check runs.
    Intrinsics.checkParameterIsNotNull(context, "context");
  }

  /**
   * Replaces the arguments whose bit is set in [mask] with their defaults
   */
  public SingleSelectionMaterialButtonToggleGroup(Context context,
   AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
    // Bit 2 replaces attrs with null and bit 4 replaces defStyleAttr with the group's style
    // attribute. Other bits and the marker are ignored.
    this(context, (mask & 2) != 0 ? null : attrs,
     (mask & 4) != 0 ? com.google.android.material.R.attr.materialButtonToggleGroupStyle : defStyleAttr);
  }

  /**
   * Only buttons added through this two-argument overload get the listener. Layout inflation adds
   * children through it.
   */
  @Override
  public void addView(View child, ViewGroup.LayoutParams params) {
    super.addView(child, params);
    // Non-button children are still added, but they get no listener.
    if (!(child instanceof MaterialButton)) {
      child = null;
    }
    MaterialButton button = (MaterialButton) child;
    if (button != null) {
      // The listener is stateless, so one shared instance serves every button in every group.
      button.addOnCheckedChangeListener(CheckedStateClickListener.INSTANCE);
    }
  }
}
