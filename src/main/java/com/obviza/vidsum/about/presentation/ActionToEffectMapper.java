package com.obviza.vidsum.about.presentation;

import app.about.state.AboutIntent;
import app.about.state.AboutResult;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps each AboutIntent to at most one AboutResult. An intent that is not listed throws, which
 * errors the stream.
 */
final class ActionToEffectMapper<T, R> implements Function<AboutIntent, Observable<AboutResult>> {
    public static final ActionToEffectMapper instance = new ActionToEffectMapper();

    @Override
    public final Observable<AboutResult> apply(AboutIntent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "action");
        AboutResult result;
        if (intent.equals(AboutIntent.Dismiss.INSTANCE)) {
            result = null;
        } else if (intent.equals(AboutIntent.Retry.INSTANCE)) {
            result = AboutResult.GoToPlayStore.INSTANCE;
        } else if (intent.equals(AboutIntent.Refresh.INSTANCE)) {
            result = AboutResult.SendFeedback.INSTANCE;
        } else if (intent.equals(AboutIntent.Start.INSTANCE)) {
            result = AboutResult.ShowChangelog.INSTANCE;
        } else if (intent.equals(AboutIntent.Stop.INSTANCE)) {
            result = AboutResult.ShareApp.INSTANCE;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        // Observable.just rejects null in RxJava 2, so an intent with no result, such as Dismiss,
        // becomes an empty stream.
        return result != null ? Observable.just(result) : Observable.empty();
    }
}
