/*
 * Supplies the lazy initializer for an activity's view binding. When invoked, it takes the
 * activity's layout inflater, hands it to the given inflater function, and casts the result to
 * ViewBinding.
 */
package com.obviza.presentation.base;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;
public final class ActivityBindingInitializer extends Lambda implements Function0 {
  public ActivityBindingInitializer(final AppCompatActivity activity, final Function1 bindingInflater) {
        super(0);
        this.activity = activity;
        this.bindingInflater = bindingInflater;
    }

    final AppCompatActivity activity;

    final Function1 bindingInflater;

    @Override
    public final ViewBinding invoke() {
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        // Throws if the activity returns no inflater, so the binding function never receives null.
        Intrinsics.checkExpressionValueIsNotNull(layoutInflater, "layoutInflater");
        return (ViewBinding) bindingInflater.invoke(layoutInflater);
    }
}
