package com.obviza.vidsum.home.presentation;

import app.core.feature.home.model.mvi.HomeIntent;

import i.b.z.f_2;

import l.c0.d.k_2;
import l.v;

final class TimesliceMapper<T, R> implements f_2 {
  public static final TimesliceMapper INSTANCE = new TimesliceMapper<>();

  /**
   * The argument is only null-checked, and every click yields the same singleton.
   */
  public final HomeIntent.TimesliceClicked toTimesliceIntent(v it) {
    k_2.b(it, "it");
    return HomeIntent.TimesliceClicked.INSTANCE;
  }

  @Override
  public Object a(Object o) {
    return toTimesliceIntent((v) o);
  }
}
