package com.obviza.vidsum.home.presentation;

import app.ui.home.state.HomeDestination;
import app.ui.home.state.HomeEvent;

import i.b.k_2;
import i.b.o_2;

final class ActionTransformer<Upstream, Downstream> implements o_2<HomeDestination, HomeEvent> {
  public static final ActionTransformer INSTANCE = new ActionTransformer<>();

  @Override
  public final k_2<HomeEvent> a(k_2<HomeDestination> actions) {
    l.c0.d.k_2.b(actions, "actions");
    // Each action is passed to ActionToResultMapper, which returns one stream per action.
    return actions.e(ActionToResultMapper.INSTANCE);
  }
}
