package com.obviza.vidsum.home.presentation;

import android.content.ComponentCallbacks;

import app.core.feature.home.navigation.HomeNavigator;

import l.c0.d.l_2;
import l.c0.d.v;

/**
 * Lazily resolves the [HomeNavigator] from the dependency container
 */
public final class NavigatorProvider extends l_2 implements l.c0.c.a {
  final ComponentCallbacks componentCallbacks;
  final p.a.c.k.a qualifier;
  final l.c0.c.a parameters;

  public NavigatorProvider(ComponentCallbacks callbacks, p.a.c.k.a qualifier,
   l.c0.c.a parameters) {
    super(0);
    this.componentCallbacks = callbacks;
    this.qualifier = qualifier;
    this.parameters = parameters;
  }

  /**
   * Each call performs a new lookup, with no caching here. Caching comes from the lazy holder in
   * HomeFragment.
   */
  @Override
  public final Object a() {
    ComponentCallbacks callbacks = this.componentCallbacks;
    p.a.c.k.a qualifier = this.qualifier;
    l.c0.c.a parameters = this.parameters;
    return p.a.a.b.a.a.a(callbacks).d().c().a(v.a(HomeNavigator.class),
     qualifier, parameters);
  }
}
