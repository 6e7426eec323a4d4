package app.mvi.event;

import android.os.Bundle;
import android.view.View;

import com.obviza.presentation.base.ViewBindingFragment;

import l.c0.c.l_2;
import l.c0.d.k_2;
import l.v;

/**
 * Sends getIntents to getViewModel and renders every state it emits. state holds the last state
 * rendered.
 */
public abstract class BaseMviFragment<VB extends e.s.a, I extends MviIntent<A>, A extends UiAction, S extends ViewState> extends ViewBindingFragment<VB> implements MviView<I, A, S> {
    protected S state;
    private final i.b.x.a disposables = new i.b.x.a();

    public BaseMviFragment(int contentLayoutId, l_2<? super View, ? extends VB> viewBindingFactory) {
        super(contentLayoutId, viewBindingFactory);
        k_2.b(viewBindingFactory, "viewBindingFactory");
    }

    public abstract MviStore<I, A, S> getViewModel();

    @Override
    public void Y() {
        // The view model stops taking intents before super.Y runs.
        getViewModel().dispose();
        super.Y();
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        k_2.b(view, "view");
        super.a(view, savedInstanceState);
        // Each call hands a new getIntents stream to process.
        getViewModel().process(getIntents());
    }

    /**
     * Never returns normally until the first state has been stored.
     */
    protected final S requireState() {
        S s = this.state;
        if (s != null) {
            return s;
        }
        k_2.c("state");
        throw null;
    }

    protected final void setState(S s) {
        k_2.b(s, "<set-?>");
        this.state = s;
    }

    @Override
    public void b0() {
        super.b0();
        // Stores and renders every state emitted by the view model.
        final class StateConsumer extends l.c0.d.l_2 implements l_2 {
            StateConsumer() {
                super(1);
            }

            public final void onState(S state) {
                k_2.b(state, "state");
                BaseMviFragment.this.setState(state);
                BaseMviFragment.this.render(state);
            }

            @Override
            public Object b(Object o) {
                onState((S) o);
                return v.a;
            }
        }
        // The subscription goes into disposables, and a0 calls disposables.a() before super.a0,
        // the reverse of the order here.
        i.b.e0.a.a(this.disposables, i.b.e0.b.a(getViewModel().getStates(), null, null, new StateConsumer(), 3, null));
    }

    @Override
    public void a0() {
        this.disposables.a();
        super.a0();
    }
}
