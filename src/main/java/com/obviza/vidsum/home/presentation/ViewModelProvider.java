package com.obviza.vidsum.home.presentation;

import android.os.Bundle;

import androidx.lifecycle.a0;

import l.c0.d.l_2;
import l.c0.d.v;

/**
 * Lazily resolves the [HomeViewModel] for the given saved-state owner
 */
public final class ViewModelProvider extends l_2 implements l.c0.c.a {
  final androidx.savedstate.b owner;
  final p.a.c.k.a qualifier;
  final Bundle bundle;
  final l.c0.c.a parameters;

  public ViewModelProvider(androidx.savedstate.b owner, p.a.c.k.a qualifier,
   Bundle bundle, l.c0.c.a parameters) {
    super(0);
    this.owner = owner;
    this.qualifier = qualifier;
    this.bundle = bundle;
    this.parameters = parameters;
  }

  /**
   * Each call performs a new lookup. HomeFragment holds the result in a lazy field, so this runs
   * once per fragment.
   */
  @Override
  public final a0 a() {
    return p.a.b.a.e.a.a.a(this.owner, v.a(HomeViewModel.class), this.qualifier,
     this.bundle, this.parameters);
  }
}
