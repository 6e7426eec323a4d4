/*
 * Turns intro actions into results for the MVI pipeline. process() narrows the shared action
 * stream to IntroAction and flatMaps each action. InitialAction emits nothing. ClickStartAction
 * first records in PreferencesRepository that the intro was seen, then emits ClickStartResult. The
 * single result stream is returned as a one-element list.
 */
package com.obviza.vidsum.intro.presentation;

import app.billing.state.PreferencesRepository;
import app.intro.state.IntroAction;
import app.intro.state.IntroResult;
import app.mvi.event.ActionProcessor;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class IntroProcessor extends ActionProcessor<IntroAction, IntroResult> {
    private final PreferencesRepository preferencesRepository;

    public IntroProcessor(PreferencesRepository preferencesRepository) {
        this.preferencesRepository = preferencesRepository;
    }

    /**
     * This static accessor lets the anonymous mapping function read the private repository field.
     */
    public static final PreferencesRepository access$getPreferencesRepository$p(IntroProcessor processor) {
        return processor.preferencesRepository;
    }

    @Override
    public List<Observable<IntroResult>> process(Observable<IntroAction> shared) {
        ObservableTransformer processor = new ObservableTransformer<IntroAction, IntroResult>() {
            @Override
            public final Observable<IntroResult> apply(Observable<IntroAction> actions) {
                return actions.flatMap(new Function() {
                    public final Observable apply(IntroAction action) {
                        IntroResult.ClickStartResult result;
                        // Actions are compared with their singleton INSTANCE values. Any other
                        // IntroAction throws NoWhenBranchMatchedException.
                        if (Intrinsics.areEqual(action, IntroAction.InitialAction.INSTANCE)) {
                            result = null;
                        } else if (Intrinsics.areEqual(action, IntroAction.ClickStartAction.INSTANCE)) {
                            // Marks the intro as completed.
                            IntroProcessor.access$getPreferencesRepository$p(IntroProcessor.this).setDidSeeIntro(true);
                            result = IntroResult.ClickStartResult.INSTANCE;
                        } else {
                            throw new NoWhenBranchMatchedException();
                        }
                        // A null result becomes an empty Observable, so InitialAction adds nothing
                        // to the result stream.
                        return result != null ? Observable.just(result) : Observable.empty();
                    }

                    @Override
                    public Object apply(Object o) {
                        return apply((IntroAction) o);
                    }
                });
            }
        };
        return CollectionsKt.listOf(shared.ofType(IntroAction.class).compose(processor));
    }
}
