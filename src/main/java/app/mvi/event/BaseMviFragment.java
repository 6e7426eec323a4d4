package app.mvi.event;

import android.os.Bundle;
import android.view.View;

import com.obviza.presentation.base.ViewBindingFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Sends intents to createPresenter and renders every state it emits. state holds the last state
 * rendered.
 */
public abstract class BaseMviFragment<VB extends androidx.viewbinding.ViewBinding, I extends MviIntent<A>, A extends UiAction, S extends ViewState> extends ViewBindingFragment<VB> implements MviView<I, A, S> {
    protected S state;
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public BaseMviFragment(int contentLayoutId, Function1<? super View, ? extends VB> viewBindingFactory) {
        super(contentLayoutId, viewBindingFactory);
        Intrinsics.checkParameterIsNotNull(viewBindingFactory, "viewBindingFactory");
    }

    public abstract MviStore<I, A, S> createPresenter();

    @Override
    public void onDestroyView() {
        // The view model stops taking intents before super.onDestroyView runs.
        createPresenter().dispose();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Each call hands a new intents stream to process.
        createPresenter().process(intents());
    }

    /**
     * Never returns normally until the first state has been stored.
     */
    protected final S requireState() {
        S state = this.state;
        if (state != null) {
            return state;
        }
        Intrinsics.throwUninitializedPropertyAccessException("state");
        throw null;
    }

    protected final void setState(S state) {
        Intrinsics.checkParameterIsNotNull(state, "<set-?>");
        this.state = state;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stores and renders every state emitted by the view model.
        final class StateConsumer extends kotlin.jvm.internal.Lambda implements Function1 {
            StateConsumer() {
                super(1);
            }

            public final void onState(S state) {
                Intrinsics.checkParameterIsNotNull(state, "state");
                BaseMviFragment.this.setState(state);
                BaseMviFragment.this.render(state);
            }

            @Override
            public Object invoke(Object o) {
                onState((S) o);
                return Unit.INSTANCE;
            }
        }
        // The subscription goes into disposables, and onStop calls disposables.clear() before
        // super.onStop(), the reverse of the order here.
        io.reactivex.rxkotlin.DisposableKt.plusAssign(this.disposables, createPresenter().getStates().subscribe(new StateConsumer()::invoke));
    }

    @Override
    public void onStop() {
        this.disposables.clear();
        super.onStop();
    }
}
