/*
 * Action processor for the home screen: from the shared action stream it builds a single result
 * stream that maps each HomeDestination to its HomeEvent through ActionTransformer. The returned
 * list holds that one stream.
 */
package com.obviza.vidsum.home.presentation;

import app.ui.home.state.HomeDestination;
import app.ui.home.state.HomeEvent;
import app.mvi.event.ActionProcessor;

import io.reactivex.Observable;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * An [ActionProcessor] that turns each [HomeDestination] action into a [HomeEvent] result
 */
public final class HomeProcessor extends ActionProcessor<HomeDestination, HomeEvent> {
  @Override
  public List<Observable<HomeEvent>> process(
   Observable<HomeDestination> shared) {
    Intrinsics.checkParameterIsNotNull(shared, "shared");
    ActionTransformer
     transformer =
     ActionTransformer.INSTANCE;
    Observable processed =
     shared.ofType(HomeDestination.class).compose(transformer);
    Intrinsics.checkExpressionValueIsNotNull(processed,
     "ofType(A::class.java).compose(processor)");
    return CollectionsKt.listOf(processed);
  }
}
