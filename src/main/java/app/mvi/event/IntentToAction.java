package app.mvi.event;

import i.b.z.f_2;

import l.c0.d.k_2;

final class IntentToAction<T, R> implements f_2 {
    public static final IntentToAction INSTANCE = new IntentToAction<>();

    IntentToAction() {
    }

    /**
     * Maps each intent to its own action, and the intent must be non-null.
     */
    public final UiAction toAction(MviIntent mviIntent) {
        k_2.b(mviIntent, "it");
        return mviIntent.getAction();
    }

    @Override
    public Object a(Object o) {
        return toAction((MviIntent) o);
    }
}
