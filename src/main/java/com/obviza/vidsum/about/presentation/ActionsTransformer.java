package com.obviza.vidsum.about.presentation;

import app.about.state.AboutIntent;
import app.about.state.AboutResult;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import kotlin.jvm.internal.Intrinsics;

final class ActionsTransformer<Upstream, Downstream>
        implements ObservableTransformer<AboutIntent, AboutResult> {
    public static final ActionsTransformer instance = new ActionsTransformer();

    @Override
    public final Observable<AboutResult> apply(Observable<AboutIntent> actions) {
        Intrinsics.checkParameterIsNotNull(actions, "actions");
        // flatMap merges each intent's zero-or-one result. Because just and empty complete at
        // once, results keep the order of the intents.
        return actions.flatMap(ActionToEffectMapper.instance);
    }
}
