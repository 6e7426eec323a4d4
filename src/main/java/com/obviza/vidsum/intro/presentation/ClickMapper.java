/*
 * Maps each emitted click Unit to the one shared ClickStartIntent, so that a button's click stream
 * becomes an intent stream.
 */
package com.obviza.vidsum.intro.presentation;

import app.intro.state.IntroIntent;

import io.reactivex.functions.Function;

import kotlin.Unit;

final class ClickMapper<T, R> implements Function {
    public static final ClickMapper INSTANCE = new ClickMapper<>();

    public final IntroIntent.ClickStartIntent mapClickIntent(Unit it) {
        return IntroIntent.ClickStartIntent.INSTANCE;
    }

    @Override
    public Object apply(Object click) {
        return mapClickIntent((Unit) click);
    }
}
