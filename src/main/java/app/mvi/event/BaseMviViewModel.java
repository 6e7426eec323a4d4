package app.mvi.event;

import android.os.Parcelable;

import androidx.lifecycle.a0;
import androidx.lifecycle.z;

import app.util.RxExtensions;

import i.b.n_2;
import i.b.o_2;

import l.c0.c.p_2;
import l.c0.d.k_2;

/**
 * Turns intents into states. Intents become actions for processor, results are folded by reducer
 * from initialState, and each state is logged, saved when Parcelable, and passed to statesSubject.
 */
public class BaseMviViewModel<I extends MviIntent<A>, A extends UiAction, R extends UiResult, S extends ViewState> extends a0 implements MviStore<I, A, S> {
    private final z handle;
    private final Class<? extends I> initialIntentClass;
    private final boolean isParcelableState;
    private final i.b.g0.b<I> intentsSubject;
    private i.b.x.b intentsDisposable;
    private final ActionProcessor<A, R> processor;
    private final i.b.g0.a<S> statesSubject;
    private i.b.x.b stateDisposable;

    public BaseMviViewModel(z handle, ActionProcessor<A, R> processor, Class<? extends I> initialIntentClass, S initialState, p_2<? super S, ? super R, ? extends S> reducer) {
        k_2.b(handle, "handle");
        k_2.b(processor, "processor");
        k_2.b(initialIntentClass, "initialIntent");
        k_2.b(initialState, "initialState");
        k_2.b(reducer, "reducer");
        this.handle = handle;
        this.processor = processor;
        this.initialIntentClass = initialIntentClass;
        // Decided once from initialState's runtime type; a state that is not Parcelable is never
        // saved to handle or restored from it.
        this.isParcelableState = initialState instanceof Parcelable;
        i.b.g0.b<I> publishSubject = i.b.g0.b.j();
        k_2.a((Object) publishSubject, "PublishSubject.create()");
        this.intentsSubject = publishSubject;
        i.b.g0.a<S> behaviorSubject = i.b.g0.a.j();
        k_2.a((Object) behaviorSubject, "BehaviorSubject.create<S>()");
        this.statesSubject = behaviorSubject;
        if (this.isParcelableState) {
            // Uses the same "state" key as the write in the state callback, and a saved state
            // replaces initialState as the reducer's seed.
            S savedState = (S) handle.a("state");
            if (savedState != null) {
                initialState = savedState;
            }
        }
        this.stateDisposable = this.intentsSubject.a(createIntentTransformer()).c(IntentToAction.INSTANCE).a(new o_2<A, R>() {
            @Override
            public final n_2<R> a(i.b.k_2<A> it) {
                k_2.b(it, "it");
                return BaseMviViewModel.this.processor.a(it);
            }
        }).a(new i.b.z.e_2<R>() {
            @Override
            public final void a(R r) {
                BaseMviViewModel<I, A, R, S> baseMviViewModel = BaseMviViewModel.this;
                k_2.a((Object) r, "result");
                baseMviViewModel.onResult(r);
            }
        }).a(initialState, new ReducerAdapter(reducer)).c().b(i.b.f0.a.a()).a(new i.b.z.e_2<S>() {
            @Override
            public final void a(S s) {
                BaseMviViewModel<I, A, R, S> baseMviViewModel = BaseMviViewModel.this;
                k_2.a((Object) s, "state");
                baseMviViewModel.logState(s);
                if (BaseMviViewModel.this.isParcelableState) {
                    // The state is saved before statesSubject emits it, so handle already holds
                    // any state a subscriber sees.
                    BaseMviViewModel.this.handle.a("state", s);
                }
                BaseMviViewModel.this.statesSubject.b(s);
            }
        }, new i.b.z.e_2() {
            @Override
            public void a(Object o) {
                a((Throwable) o);
                // throwError always throws, so this line is never reached, and a pipeline error
                // reaching this callback is rethrown as is.
                throw null;
            }

            public final void a(Throwable th) {
                BaseMviViewModel<I, A, R, S> baseMviViewModel = BaseMviViewModel.this;
                k_2.a((Object) th, "error");
                baseMviViewModel.throwError(th);
                throw null;
            }
        });
    }

    private final void logState(S state) {
        q.a.a.c("state = " + state);
    }

    /**
     * Rethrows error unchanged, whether it is checked or not, without wrapping it.
     */
    private final void throwError(Throwable error) {
        try {
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private final o_2<I, I> createIntentTransformer() {
        return new o_2<I, I>() {
            @Override
            public final i.b.k_2<I> a(i.b.k_2<I> intents) {
                k_2.b(intents, "intents");
                return intents.d(new i.b.z.f_2() {
                    // Lets only the first initial intent through, all other intents pass unchanged.
                    public final i.b.k_2 a(i.b.k_2 shared) {
                        k_2.b(shared, "shared");
                        // With intents Initial, A, Initial, B arriving, only Initial, A, B go on.
                        // Instances of subclasses of initialIntentClass are also kept out of the
                        // second branch.
                        return i.b.k_2.b(shared.b(BaseMviViewModel.this.initialIntentClass).c(1L), RxExtensions.notOfType(shared, BaseMviViewModel.this.initialIntentClass));
                    }

                    @Override
                    public Object a(Object o) {
                        return a((i.b.k_2) o);
                    }
                });
            }
        };
    }

    @Override
    public final void process(i.b.k_2<I> intents) {
        k_2.b(intents, "intents");
        this.intentsDisposable = intents.b(new i.b.z.e_2<I>() {
            @Override
            public final void a(I intent) {
                q.a.a.a("intent = " + intent);
                BaseMviViewModel<I, A, R, S> baseMviViewModel = BaseMviViewModel.this;
                k_2.a((Object) intent, "intent");
                // onIntent runs before the intent enters intentsSubject, so subclasses see every
                // intent, including repeated initial intents that are dropped later.
                baseMviViewModel.onIntent(intent);
                BaseMviViewModel.this.intentsSubject.b(intent);
            }
        });
    }

    @Override
    public i.b.k_2<S> getStates() {
        i.b.k_2<S> states = this.statesSubject.a(i.b.w.c.a.a());
        k_2.a((Object) states, "statesSubject\n          …dSchedulers.mainThread())");
        return states;
    }

    @Override
    protected void d() {
        i.b.x.b disposable = this.stateDisposable;
        if (disposable != null) {
            disposable.f();
        }
        this.processor.reset();
    }

    protected void onIntent(I intent) {
        k_2.b(intent, "intent");
    }

    /**
     * Hook for each result from processor. The default only checks that it is non-null.
     */
    protected void onResult(R r) {
        k_2.b(r, "result");
    }

    @Override
    public void dispose() {
        i.b.x.b disposable = this.intentsDisposable;
        if (disposable != null) {
            disposable.f();
        }
    }
}
