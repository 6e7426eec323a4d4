/*
 * Resolves AnalyticsHelper from the Koin root scope when invoked. VidsumApplication uses it as a
 * lazy initializer, so the helper is fetched only on first use.
 */
package com.obviza.vidsum.presentation;

import android.content.ComponentCallbacks;

import com.app.analytics.AnalyticsHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

public final class AnalyticsHelperProvider extends Lambda implements Function0 {
    final ComponentCallbacks componentCallbacks;
    final Qualifier qualifier;
    final Function0 parameters;

    public AnalyticsHelperProvider(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.componentCallbacks = componentCallbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        // Koin must already be running when this executes. That holds for VidsumApplication,
        // because its only caller is the lifecycle observer, which is registered after initKoin().
        return ComponentCallbackExtKt.getKoin(componentCallbacks).get_scopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AnalyticsHelper.class), qualifier, parameters);
    }
}
