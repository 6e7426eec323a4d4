/*
 * Base for turning a stream of UI actions into UI results: a subclass splits the shared action
 * stream into several result streams in process, and apply merges them into one.
 */
package app.mvi.event;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public abstract class ActionProcessor<A extends UiAction, R extends UiResult> implements ObservableTransformer<A, R> {
    /**
     * Called by BaseMviViewModel.onCleared after the state pipeline is stopped. The default does nothing.
     */
    public void reset() {
    }

    public abstract List<Observable<R>> process(Observable<A> actions);

    @Override
    public final ObservableSource<R> apply(Observable<A> actions) {
        Intrinsics.checkParameterIsNotNull(actions, "actions");
        // publish gives every stream built in process one shared subscription to actions, so each
        // action reaches each branch once instead of each branch subscribing upstream on its own.
        Observable<R> processed = actions.publish(new io.reactivex.functions.Function() {
            public final Observable mergeProcessed(Observable shared) {
                Intrinsics.checkParameterIsNotNull(shared, "shared");
                // An empty list from process makes the merge complete at once, so no results are
                // emitted.
                return Observable.merge(ActionProcessor.this.process(shared));
            }

            @Override
            public Object apply(Object o) {
                return mergeProcessed((Observable) o);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(processed, "actions.publish { shared…tionProcessors(shared)) }");
        return processed;
    }
}
