/*
 * Resolves AppStore from the Koin root scope when invoked. It serves as the lazy initializer
 * behind VidsumApplication's app store field.
 */
package com.obviza.vidsum.presentation;

import android.content.ComponentCallbacks;

import com.app.store.AppStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

public final class AppStoreProvider extends Lambda implements Function0 {
    final ComponentCallbacks componentCallbacks;
    final Qualifier qualifier;
    final Function0 parameters;

    public AppStoreProvider(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.componentCallbacks = componentCallbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        // The null qualifier and parameters select the unqualified AppStore definition. The first
        // foreground or background event is what triggers this lookup.
        return ComponentCallbackExtKt.getKoin(componentCallbacks).get_scopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AppStore.class), qualifier, parameters);
    }
}
