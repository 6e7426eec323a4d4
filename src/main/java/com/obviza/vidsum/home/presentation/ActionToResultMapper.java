/*
 * Maps each home navigation action to a one-item Observable holding the matching HomeEvent, for
 * use by ActionTransformer's concatMap.
 */
package com.obviza.vidsum.home.presentation;

import app.ui.home.state.HomeDestination;
import app.ui.home.state.HomeEvent;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

final class ActionToResultMapper<T, R> implements Function {
  public static final
  ActionToResultMapper INSTANCE = new ActionToResultMapper<>();

  /**
   * Compares the action by equality against four singleton destinations; for example, GridTarget
   * gives Observable.just(GridEvent.instance).
   */
  public final Observable<HomeEvent> mapAction(
   HomeDestination action) {
    Intrinsics.checkParameterIsNotNull(action, "action");
    HomeEvent event;
    if (Intrinsics.areEqual(action, HomeDestination.NoTarget.instance)) {
      event = HomeEvent.NoneEvent.instance;
    } else if (Intrinsics.areEqual(action, HomeDestination.TimesliceTarget.instance)) {
      event = HomeEvent.TimesliceEvent.instance;
    } else if (Intrinsics.areEqual(action, HomeDestination.GridTarget.instance)) {
      event = HomeEvent.GridEvent.instance;
    } else {
      if (!Intrinsics.areEqual(action, HomeDestination.AboutTarget.instance)) {
        // Any action other than those four singletons throws here instead of yielding an event.
        throw new NoWhenBranchMatchedException();
      }
      event = HomeEvent.AboutEvent.instance;
    }
    return Observable.just(event);
  }

  @Override
  public Object apply(Object o) {
    // Raw Function entry point: the cast means a value that isn't a HomeDestination throws
    // ClassCastException.
    return mapAction((HomeDestination) o);
  }
}
