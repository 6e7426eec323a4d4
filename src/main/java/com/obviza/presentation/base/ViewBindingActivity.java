/*
 * Base activity whose view binding is built lazily. The first getBinding call runs the stored
 * initializer, which inflates through the activity's layout inflater, and later calls return that
 * same instance. The base context is wrapped by ViewPump before it is attached.
 */
package com.obviza.presentation.base;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
public abstract class ViewBindingActivity<VB extends ViewBinding> extends AppCompatActivity {
  private final Lazy binding$delegate;

  public ViewBindingActivity(final Function1<? super LayoutInflater, ? extends VB> bindingInflater) {
        super();
        Intrinsics.checkParameterIsNotNull(bindingInflater, "bindingInflater");
        // NONE means no locking, so read the binding from one thread only.
        binding$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityBindingInitializer(this, bindingInflater));
    }

  @Override
  protected void attachBaseContext(final Context newBase) {
    Intrinsics.checkParameterIsNotNull(newBase, "newBase");
    super.attachBaseContext(ViewPumpContextWrapper.Companion.wrap(newBase));
  }

  protected final VB getBinding() {
        return (VB) this.binding$delegate.getValue();
    }
}
