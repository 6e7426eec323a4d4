/*
 * Function0 that, when invoked, looks up a HomeNavigator in the root scope of the Koin container
 * reached through the given ComponentCallbacks. HomeFragment wraps it in a Lazy, so the lookup
 * happens once, on the first getNavigator call.
 */
package com.obviza.vidsum.home.presentation;

import android.content.ComponentCallbacks;

import com.app.vidsum.home.navigation.HomeNavigator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

/**
 * Lazily resolves the [HomeNavigator] from the dependency container
 */
public final class NavigatorProvider extends Lambda implements Function0 {
  final ComponentCallbacks componentCallbacks;
  final Qualifier qualifier;
  final Function0 parameters;

  public NavigatorProvider(ComponentCallbacks callbacks, Qualifier qualifier,
   Function0 parameters) {
    super(0);
    this.componentCallbacks = callbacks;
    this.qualifier = qualifier;
    this.parameters = parameters;
  }

  @Override
  public final Object invoke() {
    ComponentCallbacks callbacks = this.componentCallbacks;
    Qualifier qualifier = this.qualifier;
    Function0 parameters = this.parameters;
    // Each invoke does a new lookup; HomeFragment passes a null qualifier and null parameters,
    // which selects the unqualified definition.
    return ComponentCallbackExtKt.getKoin(callbacks).get_scopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(HomeNavigator.class),
     qualifier, parameters);
  }
}
