package app.mvi.event;

import i.b.k_2;
import i.b.n_2;
import i.b.o_2;

import java.util.List;

public abstract class ActionProcessor<A extends UiAction, R extends UiResult> implements o_2<A, R> {
    /**
     * Called by BaseMviViewModel.d after the state pipeline is stopped. The default does nothing.
     */
    public void reset() {
    }

    /**
     * Subclasses return one stream per kind of action, all built from the same shared actions
     * stream.
     */
    public abstract List<k_2<R>> actionProcessors(k_2<A> actions);

    @Override
    public final n_2<R> a(k_2<A> actions) {
        l.c0.d.k_2.b(actions, "actions");
        k_2<R> processed = actions.d(new i.b.z.f_2() {
            public final k_2 a(k_2 shared) {
                l.c0.d.k_2.b(shared, "shared");
                return k_2.b(ActionProcessor.this.actionProcessors(shared));
            }

            @Override
            public Object a(Object o) {
                return a((k_2) o);
            }
        });
        l.c0.d.k_2.a((Object) processed, "actions.publish { shared…tionProcessors(shared)) }");
        return processed;
    }
}
