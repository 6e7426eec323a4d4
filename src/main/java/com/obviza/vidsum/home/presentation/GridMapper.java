package com.obviza.vidsum.home.presentation;

import app.core.feature.home.model.mvi.HomeIntent;

import i.b.z.f_2;

import l.c0.d.k_2;
import l.v;

final class GridMapper<T, R> implements f_2 {
  public static final GridMapper INSTANCE = new GridMapper<>();

  /**
   * The argument is only null-checked, and every click yields the same singleton.
   */
  public final HomeIntent.GridClicked toGridIntent(v it) {
    k_2.b(it, "it");
    return HomeIntent.GridClicked.INSTANCE;
  }

  @Override
  public Object a(Object o) {
    return toGridIntent((v) o);
  }
}
