/*
 * A horizontal, vertically centred row that fills a title, an optional subtitle and an optional
 * icon from the ia_title, ia_subtitle and ia_icon XML attributes. After construction, setTitle,
 * setSubtitle and setIcon update the same bound views. Each setter needs the binding, which is set
 * to null in onDetachedFromWindow.
 */
package com.obviza.vidsum.about.presentation.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obviza.vidsum.app.about.R;
import app.about.ui.ItemAboutBinding;
import app.util.DisplayUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ItemAbout extends LinearLayout {

  private ItemAboutBinding binding;

  public ItemAbout(Context context, AttributeSet attrs) {
    super(context, attrs);
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(attrs, "attrs");
    applyAttributes(context, attrs);
  }

  private void applyAttributes(Context context, AttributeSet attrs) {
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);
    // Sizes are given in dp and converted to pixels: a 48dp minimum height and 8dp padding on
    // every side.
    setMinimumHeight(DisplayUtils.dpToPx(48));
    int padding = DisplayUtils.dpToPx(8);
    setPadding(padding, padding, padding, padding);
    binding = ItemAboutBinding.inflate(LayoutInflater.from(context), this);
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemAbout);
    String title = typedArray.getString(R.styleable.ItemAbout_ia_title);
    binding.itemAboutTitle.setText(title);
    String subtitle = typedArray.getString(R.styleable.ItemAbout_ia_subtitle);
    // A missing ia_subtitle makes getString return null, which isEmpty treats as empty, so the
    // subtitle view is hidden.
    if (TextUtils.isEmpty(subtitle)) {
      binding.itemAboutSubtitle.setVisibility(GONE);
    } else {
      binding.itemAboutSubtitle.setText(subtitle);
    }
    // The default of 0 is never a valid resource id, so a missing ia_icon hides the icon.
    int iconResId = typedArray.getResourceId(R.styleable.ItemAbout_ia_icon, 0);
    if (iconResId == 0) {
      binding.itemAboutIcon.setVisibility(GONE);
    } else {
      binding.itemAboutIcon.setImageResource(iconResId);
    }
    // Recycled only after the last read, because the TypedArray must not be used after recycle.
    typedArray.recycle();
  }

  @Override protected void onDetachedFromWindow() {
    binding = null;
    super.onDetachedFromWindow();
  }

  /**
   * Visibility is left unchanged, so an icon hidden at inflation stays hidden.
   */
  public void setIcon(int iconResId) {
    binding.itemAboutIcon.setImageResource(iconResId);
  }

  public void setSubtitle(String subtitle) {
    Intrinsics.checkParameterIsNotNull(subtitle, "subtitle");
    View subtitleView;
    // An empty subtitle hides the view. A non-empty one sets the text and makes the view visible
    // again, undoing an earlier hide.
    if (TextUtils.isEmpty(subtitle)) {
      subtitleView = binding.itemAboutSubtitle;
      Intrinsics.checkExpressionValueIsNotNull(subtitleView, "binding!!.itemAboutSubtitle");
      subtitleView.setVisibility(View.GONE);
    } else {
      TextView subtitleText = binding.itemAboutSubtitle;
      Intrinsics.checkExpressionValueIsNotNull(subtitleText, "binding!!.itemAboutSubtitle");
      subtitleText.setText(subtitle);
      subtitleView = binding.itemAboutSubtitle;
      Intrinsics.checkExpressionValueIsNotNull(subtitleView, "binding!!.itemAboutSubtitle");
      subtitleView.setVisibility(View.VISIBLE);
    }
  }

  public void setTitle(String title) {
    Intrinsics.checkParameterIsNotNull(title, "title");
    TextView titleView = binding.itemAboutTitle;
    Intrinsics.checkExpressionValueIsNotNull(titleView, "binding!!.itemAboutTitle");
    titleView.setText(title);
  }
}
