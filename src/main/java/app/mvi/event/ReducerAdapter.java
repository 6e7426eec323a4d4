package app.mvi.event;

import l.c0.c.p_2;

final class ReducerAdapter implements i.b.z.b {
    private final p_2 reducer;

    ReducerAdapter(p_2 reducer) {
        this.reducer = reducer;
    }

    @Override
    public final Object a(Object state, Object result) {
        // Passes state first and result second, matching the reducer's order.
        return this.reducer.a(state, result);
    }
}
