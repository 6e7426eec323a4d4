/*
 * Turns a stream of home actions into a stream of home events, mapping each action through
 * ActionToResultMapper.
 */
package com.obviza.vidsum.home.presentation;

import app.ui.home.state.HomeDestination;
import app.ui.home.state.HomeEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import kotlin.jvm.internal.Intrinsics;

final class ActionTransformer<Upstream, Downstream> implements ObservableTransformer<HomeDestination, HomeEvent> {
  public static final ActionTransformer INSTANCE = new ActionTransformer<>();

  @Override
  public final Observable<HomeEvent> apply(Observable<HomeDestination> actions) {
    Intrinsics.checkParameterIsNotNull(actions, "actions");
    // concatMap keeps the events in the same order as the actions that produced them.
    return actions.concatMap(ActionToResultMapper.INSTANCE);
  }
}
