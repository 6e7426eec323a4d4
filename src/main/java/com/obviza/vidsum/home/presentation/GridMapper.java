/*
 * Maps each grid card click, which arrives as Unit, to the grid destination key so HomeFragment
 * can merge it into its intent stream.
 */
package com.obviza.vidsum.home.presentation;

import app.ui.home.state.DestinationResolver;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

final class GridMapper<T, R> implements Function {
  public static final GridMapper INSTANCE = new GridMapper<>();

  public final DestinationResolver.GridDestinationKey toGridIntent(Unit it) {
    Intrinsics.checkParameterIsNotNull(it, "it");
    return DestinationResolver.GridDestinationKey.instance;
  }

  @Override
  public Object apply(Object o) {
    // Casts the raw input, and the click value itself is then ignored.
    return toGridIntent((Unit) o);
  }
}
