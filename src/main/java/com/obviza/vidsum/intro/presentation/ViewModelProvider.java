/*
 * Creates IntroViewModel through Koin's state view model support for the given saved-state owner.
 * IntroFragment uses it as the lazy initializer behind its view model.
 */
package com.obviza.vidsum.intro.presentation;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.SavedStateRegistryOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

public final class ViewModelProvider extends Lambda implements Function0 {
    final SavedStateRegistryOwner owner;
    final Qualifier qualifier;
    final Bundle bundle;
    final Function0 parameters;

    public ViewModelProvider(SavedStateRegistryOwner owner, Qualifier qualifier, Bundle bundle, Function0 parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.bundle = bundle;
        this.parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        // The owner supplies the SavedStateRegistry that backs the view model's SavedStateHandle.
        // The null qualifier, bundle and parameters select the default definition.
        return SavedStateRegistryOwnerExtKt.getStateViewModel(this.owner, Reflection.getOrCreateKotlinClass(IntroViewModel.class), this.qualifier, this.bundle, this.parameters);
    }
}
