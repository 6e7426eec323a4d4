/*
 * Supplies an IntroNavigator from the Koin root scope when invoked. IntroFragment wraps it in a
 * lazy delegate, so the navigator is resolved only on first use.
 */
package com.obviza.vidsum.intro.presentation;

import android.content.ComponentCallbacks;

import app.intro.contract.IntroNavigator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

public final class NavigatorProvider extends Lambda implements Function0 {
    final ComponentCallbacks componentCallbacks;
    final Qualifier qualifier;
    final Function0 parameters;

    public NavigatorProvider(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.componentCallbacks = componentCallbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.componentCallbacks;
        Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        // Koin is looked up through the given ComponentCallbacks. The null qualifier and
        // parameters that IntroFragment passes select the unqualified IntroNavigator definition
        // with no injection parameters.
        return ComponentCallbackExtKt.getKoin(componentCallbacks).get_scopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(IntroNavigator.class), qualifier, parameters);
    }
}
