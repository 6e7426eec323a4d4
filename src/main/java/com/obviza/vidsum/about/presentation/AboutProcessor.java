package com.obviza.vidsum.about.presentation;

import app.about.state.AboutIntent;
import app.about.state.AboutResult;
import app.mvi.event.ActionProcessor;

import io.reactivex.Observable;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AboutProcessor extends ActionProcessor<AboutIntent, AboutResult> {

  /**
   * Only AboutIntent instances pass ofType. The single returned stream emits at most one result
   * per intent, and none for Dismiss.
   */
  @Override public List<Observable<AboutResult>> process(Observable<AboutIntent> shared) {
    Intrinsics.checkParameterIsNotNull(shared, "shared");
    ActionsTransformer<AboutIntent, AboutResult> processor = ActionsTransformer.instance;
    Observable<AboutResult> processed = shared.ofType(AboutIntent.class).compose(processor);
    Intrinsics.checkExpressionValueIsNotNull(processed, "ofType(A::class.java).compose(processor)");
    return CollectionsKt.listOf(processed);
  }
}
