/*
 * Maps each timeslice card click, which arrives as Unit, to the timeslice destination key so
 * HomeFragment can merge it into its intent stream.
 */
package com.obviza.vidsum.home.presentation;

import app.ui.home.state.DestinationResolver;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

final class TimesliceMapper<T, R> implements Function {
  public static final TimesliceMapper INSTANCE = new TimesliceMapper<>();

  public final DestinationResolver.TimesliceDestinationKey toTimesliceIntent(Unit it) {
    Intrinsics.checkParameterIsNotNull(it, "it");
    return DestinationResolver.TimesliceDestinationKey.instance;
  }

  @Override
  public Object apply(Object o) {
    // Casts the raw input, and the click value itself is then ignored.
    return toTimesliceIntent((Unit) o);
  }
}
