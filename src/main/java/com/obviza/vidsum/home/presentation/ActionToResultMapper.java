package com.obviza.vidsum.home.presentation;

import app.ui.home.state.HomeDestination;
import app.ui.home.state.HomeEvent;

import i.b.k_2;
import i.b.z.f_2;

import l.l_2;

final class ActionToResultMapper<T, R> implements f_2 {
  public static final
  ActionToResultMapper INSTANCE = new ActionToResultMapper<>();

  public final k_2<HomeEvent> mapAction(
   HomeDestination action) {
    l.c0.d.k_2.b(action, "action");
    HomeEvent event;
    // Actions are compared against singleton instances, one at a time.
    if (l.c0.d.k_2.a(action, HomeDestination.GridTarget.INSTANCE)) {
      event = HomeEvent.NoneEvent.INSTANCE;
    } else if (l.c0.d.k_2.a(action, HomeDestination.TimesliceTarget.INSTANCE)) {
      event = HomeEvent.TimesliceEvent.INSTANCE;
    } else if (l.c0.d.k_2.a(action, HomeDestination.AboutTarget.INSTANCE)) {
      event = HomeEvent.GridEvent.INSTANCE;
    } else {
      if (!l.c0.d.k_2.a(action, HomeDestination.NoTarget.INSTANCE)) {
        // An action that matches none of the four throws, so every new HomeDestination needs a
        // branch here.
        throw new l_2();
      }
      event = HomeEvent.AboutEvent.INSTANCE;
    }
    // The event is wrapped in a stream because the transformer expects one stream per action.
    return k_2.d(event);
  }

  @Override
  public Object a(Object o) {
    return mapAction((HomeDestination) o);
  }
}
