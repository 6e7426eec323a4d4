/*
 * Function0 that, when invoked, gets a HomeViewModel for the given saved-state owner through
 * Koin's state view model support. HomeFragment passes itself as the owner, with a null qualifier,
 * bundle and parameters, and wraps this object in a Lazy.
 */
package com.obviza.vidsum.home.presentation;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.SavedStateRegistryOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

/**
 * Lazily resolves the [HomeViewModel] for the given saved-state owner
 */
public final class ViewModelProvider extends Lambda implements Function0 {
  final SavedStateRegistryOwner owner;
  final Qualifier qualifier;
  final Bundle bundle;
  final Function0 parameters;

  public ViewModelProvider(SavedStateRegistryOwner owner, Qualifier qualifier,
   Bundle bundle, Function0 parameters) {
    super(0);
    this.owner = owner;
    this.qualifier = qualifier;
    this.bundle = bundle;
    this.parameters = parameters;
  }

  @Override
  public final ViewModel invoke() {
    // The result is typed as ViewModel, and HomeFragment casts it to HomeViewModel in
    // getViewModel.
    return SavedStateRegistryOwnerExtKt.getStateViewModel(this.owner, Reflection.getOrCreateKotlinClass(HomeViewModel.class), this.qualifier,
     this.bundle, this.parameters);
  }
}
