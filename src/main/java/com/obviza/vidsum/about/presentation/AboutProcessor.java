package com.obviza.vidsum.about.presentation;

import app.about.state.AboutAction;
import app.about.state.AboutResult;
import app.mvi.event.ActionProcessor;

import io.reactivex.Observable;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AboutProcessor extends ActionProcessor<AboutAction, AboutResult> {

  /**
   * Only AboutAction instances pass ofType. The single returned stream emits at most one result
   * per action, and none for InitialAction.
   */
  @Override public List<Observable<AboutResult>> process(Observable<AboutAction> shared) {
    Intrinsics.checkParameterIsNotNull(shared, "shared");
    ActionsTransformer<AboutAction, AboutResult> processor = ActionsTransformer.instance;
    Observable<AboutResult> processed = shared.ofType(AboutAction.class).compose(processor);
    Intrinsics.checkExpressionValueIsNotNull(processed, "ofType(A::class.java).compose(processor)");
    return CollectionsKt.listOf(processed);
  }
}
