package com.obviza.vidsum.about.presentation;

import app.about.state.AboutAction;
import app.about.state.AboutResult;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import kotlin.jvm.internal.Intrinsics;

final class ActionsTransformer<Upstream, Downstream>
        implements ObservableTransformer<AboutAction, AboutResult> {
    public static final ActionsTransformer instance = new ActionsTransformer();

    @Override
    public final Observable<AboutResult> apply(Observable<AboutAction> actions) {
        Intrinsics.checkParameterIsNotNull(actions, "actions");
        // flatMap merges each action's zero-or-one result. Because just and empty complete at
        // once, results keep the order of the actions.
        return actions.flatMap(ActionToEffectMapper.instance);
    }
}
