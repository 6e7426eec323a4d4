/*
 * Adapts a Kotlin two-argument reducer to the RxJava BiFunction that scan needs, passing the
 * accumulated state first and the new result second.
 */
package app.mvi.event;

import kotlin.jvm.functions.Function2;

final class ReducerAdapter implements io.reactivex.functions.BiFunction {
    private final Function2 reducer;

    ReducerAdapter(Function2 reducer) {
        this.reducer = reducer;
    }

    @Override
    public final Object apply(Object state, Object result) {
        return this.reducer.invoke(state, result);
    }
}
