package com.obviza.vidsum.about.presentation;

import app.about.state.AboutAction;
import app.about.state.AboutResult;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps each AboutAction to at most one AboutResult. An action that is not listed throws, which
 * errors the stream.
 */
final class ActionToEffectMapper<T, R> implements Function<AboutAction, Observable<AboutResult>> {
    public static final ActionToEffectMapper instance = new ActionToEffectMapper();

    @Override
    public final Observable<AboutResult> apply(AboutAction action) {
        Intrinsics.checkParameterIsNotNull(action, "action");
        AboutResult result;
        if (action.equals(AboutAction.InitialAction.INSTANCE)) {
            result = null;
        } else if (action.equals(AboutAction.GoToPlayStoreAction.INSTANCE)) {
            result = AboutResult.GoToPlayStoreResult.INSTANCE;
        } else if (action.equals(AboutAction.SendFeedbackAction.INSTANCE)) {
            result = AboutResult.SendFeedbackResult.INSTANCE;
        } else if (action.equals(AboutAction.ShowChangelogAction.INSTANCE)) {
            result = AboutResult.ShowChangelogResult.INSTANCE;
        } else if (action.equals(AboutAction.ShareAppAction.INSTANCE)) {
            result = AboutResult.ShareAppResult.INSTANCE;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        // Observable.just rejects null in RxJava 2, so an action with no result, such as
        // InitialAction, becomes an empty stream.
        return result != null ? Observable.just(result) : Observable.empty();
    }
}
