package com.obviza.vidsum.home.presentation;

import app.ui.home.state.HomeDestination;
import app.ui.home.state.HomeEvent;
import app.core.mvi.base.MviProcessor;

import i.b.k_2;

import java.util.List;

import l.x.j_2;

/**
 * An [MviProcessor] that turns each [HomeDestination] action into a [HomeEvent] result
 */
public final class HomeProcessor extends MviProcessor<HomeDestination, HomeEvent> {
  @Override
  public List<k_2<HomeEvent>> createProcessors(
   k_2<HomeDestination> shared) {
    l.c0.d.k_2.b(shared, "shared");
    ActionTransformer
     transformer =
     ActionTransformer.INSTANCE;
    k_2 processed =
     shared.b(HomeDestination.class).a(transformer);
    l.c0.d.k_2.a(processed,
     "ofType(A::class.java).compose(processor)");
    // The list holds a single stream. Each further processor would be another element.
    return j_2.a(processed);
  }
}
