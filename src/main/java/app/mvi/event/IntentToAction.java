/*
 * Maps each intent to the action it carries via toAction, for the map step in BaseMviViewModel; it
 * holds no state, so one shared INSTANCE serves every view model.
 */
package app.mvi.event;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;
final class IntentToAction<T, R> implements Function {
    public static final IntentToAction INSTANCE = new IntentToAction<>();

    IntentToAction() {
    }

    public final UiAction toAction(MviIntent mviIntent) {
        Intrinsics.checkParameterIsNotNull(mviIntent, "it");
        return mviIntent.toAction();
    }

    @Override
    public Object apply(Object o) {
        return toAction((MviIntent) o);
    }
}
