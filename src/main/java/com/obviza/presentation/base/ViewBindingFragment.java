/*
 * Base fragment that inflates the given layout through Fragment's layout-id constructor and
 * exposes its view binding through a delegate built from a View-to-binding factory. A static
 * one-element property table describes the binding property, and getBinding passes that table's
 * only entry, together with this fragment, to the delegate.
 */
package com.obviza.presentation.base;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;
public abstract class ViewBindingFragment<VB extends ViewBinding> extends Fragment {
  static final KProperty[] $$delegatedProperties;

  private final FragmentViewBindingDelegate bindingDelegate;

  static {
    final KProperty[] properties = new KProperty[1];
    final PropertyReference1Impl bindingProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ViewBindingFragment.class), "binding", "getBinding()Landroidx/viewbinding/ViewBinding;");
    Reflection.property1(bindingProperty);
    properties[0] = bindingProperty;
    $$delegatedProperties = properties;
  }

  public ViewBindingFragment(final int contentLayoutId, final Function1<? super View, ? extends VB> viewBindingFactory) {
    // Fragment inflates contentLayoutId as its view, so subclasses need no onCreateView of their
    // own.
    super(contentLayoutId);
    Intrinsics.checkParameterIsNotNull(viewBindingFactory, "viewBindingFactory");
    bindingDelegate = FragmentViewBindingKt.viewBinding(this, viewBindingFactory);
  }

  protected final VB getBinding() {
    return (VB) bindingDelegate.getValue(this, $$delegatedProperties[0]);
  }
}
