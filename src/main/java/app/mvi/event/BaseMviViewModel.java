/*
 * Runs the MVI loop for one screen: intents from process enter intentsSubject, are cut to one
 * initial intent, mapped to actions, turned into results by the ActionProcessor and folded by the
 * reducer into states published through statesSubject. The pipeline is subscribed in the
 * constructor, so it is live before any process call and until onCleared. Parcelable states are
 * saved to and restored from the SavedStateHandle under "state". dispose ends only intake from the
 * view; onCleared ends the pipeline and resets the processor.
 */
package app.mvi.event;

import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.util.RxExtensions;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
public class BaseMviViewModel<I extends MviIntent<A>, A extends UiAction, R extends UiResult, S extends ViewState> extends ViewModel implements MviStore<I, A, S> {
    private final SavedStateHandle handle;
    private final Class<? extends I> initialIntentClass;
    private final boolean isParcelableState;
    private final io.reactivex.subjects.PublishSubject<I> intentsSubject;
    private io.reactivex.disposables.Disposable intentsDisposable;
    private final ActionProcessor<A, R> processor;
    /**
     * A BehaviorSubject, so each new getStates subscriber, such as a fragment starting again,
     * first gets the latest state.
     */
    private final io.reactivex.subjects.BehaviorSubject<S> statesSubject;
    private io.reactivex.disposables.Disposable stateDisposable;

    public BaseMviViewModel(SavedStateHandle handle, ActionProcessor<A, R> processor, Class<? extends I> initialIntentClass, S initialState, Function2<? super S, ? super R, ? extends S> reducer) {
        Intrinsics.checkParameterIsNotNull(handle, "handle");
        Intrinsics.checkParameterIsNotNull(processor, "processor");
        Intrinsics.checkParameterIsNotNull(initialIntentClass, "initialIntent");
        Intrinsics.checkParameterIsNotNull(initialState, "initialState");
        Intrinsics.checkParameterIsNotNull(reducer, "reducer");
        this.handle = handle;
        this.processor = processor;
        this.initialIntentClass = initialIntentClass;
        // Decided from the constructor argument before any restore, so a non-Parcelable initial
        // state turns off both restoring and saving.
        this.isParcelableState = initialState instanceof Parcelable;
        io.reactivex.subjects.PublishSubject<I> publishSubject = io.reactivex.subjects.PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(publishSubject, "PublishSubject.create()");
        this.intentsSubject = publishSubject;
        io.reactivex.subjects.BehaviorSubject<S> behaviorSubject = io.reactivex.subjects.BehaviorSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(behaviorSubject, "BehaviorSubject.create<S>()");
        this.statesSubject = behaviorSubject;
        if (this.isParcelableState) {
            // A saved state replaces initialState only when the handle holds one; otherwise the
            // given initial state seeds the scan.
            S savedState = (S) handle.get("state");
            if (savedState != null) {
                initialState = savedState;
            }
        }
        // The seeded scan emits initialState first, so subscribers get a state before any intent
        // arrives; distinctUntilChanged then drops any reduced state equal to the previous one, so
        // it is neither saved nor re-emitted. Example: Init reduces state A to B, and a Click that
        // yields B again emits nothing.
        this.stateDisposable = this.intentsSubject.compose(createIntentTransformer()).map(IntentToAction.INSTANCE).compose(new ObservableTransformer<A, R>() {
            @Override
            public final ObservableSource<R> apply(Observable<A> it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return BaseMviViewModel.this.processor.apply(it);
            }
        }).doOnNext(new io.reactivex.functions.Consumer<R>() {
            @Override
            public final void accept(R result) {
                Intrinsics.checkExpressionValueIsNotNull(result, "result");
                // handleResult sees each result before the reducer does, on whichever thread the
                // processor emits it.
                BaseMviViewModel.this.handleResult(result);
            }
        }).scan(initialState, new ReducerAdapter(reducer)).distinctUntilChanged().observeOn(io.reactivex.schedulers.Schedulers.computation()).subscribe(new io.reactivex.functions.Consumer<S>() {
            @Override
            public final void accept(S state) {
                Intrinsics.checkExpressionValueIsNotNull(state, "state");
                BaseMviViewModel.this.logState(state);
                if (BaseMviViewModel.this.isParcelableState) {
                    // Saves each distinct state, so a later construction with the same handle can
                    // restore it.
                    BaseMviViewModel.this.handle.set("state", state);
                }
                BaseMviViewModel.this.statesSubject.onNext(state);
            }
        }, new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object o) {
                // The error is rethrown unchecked; throwError never returns, so the throw null
                // lines are never reached.
                rethrow((Throwable) o);
                throw null;
            }

            public final void rethrow(Throwable error) {
                Intrinsics.checkExpressionValueIsNotNull(error, "error");
                BaseMviViewModel.this.throwError(error);
                throw null;
            }
        });
    }

    private final void logState(S state) {
        timber.log.Timber.v("state = " + state);
    }

    private final void throwError(Throwable error) {
        try {
            // The caught throwable is the same object, so callers see the original error rather
            // than a wrapper.
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private final ObservableTransformer<I, I> createIntentTransformer() {
        // Both branches below subscribe to one published copy of the intents, so each intent is
        // read once. Example: Init, Click, Init yields Init, Click; the second Init is dropped, as
        // is any instance of a subclass of initialIntentClass after the first.
        return new ObservableTransformer<I, I>() {
            @Override
            public final Observable<I> apply(Observable<I> intents) {
                Intrinsics.checkParameterIsNotNull(intents, "intents");
                return intents.publish(new io.reactivex.functions.Function() {
                    // Lets only the first initial intent through, all other intents pass unchanged.
                    public final Observable firstInitialIntentOnly(Observable shared) {
                        Intrinsics.checkParameterIsNotNull(shared, "shared");
                        return Observable.merge(shared.ofType(BaseMviViewModel.this.initialIntentClass).take(1L), RxExtensions.notOfType(shared, BaseMviViewModel.this.initialIntentClass));
                    }

                    @Override
                    public Object apply(Object o) {
                        return firstInitialIntentOnly((Observable) o);
                    }
                });
            }
        };
    }

    @Override
    public final void process(Observable<I> intents) {
        Intrinsics.checkParameterIsNotNull(intents, "intents");
        this.intentsDisposable = intents.subscribe(new io.reactivex.functions.Consumer<I>() {
            @Override
            public final void accept(I intent) {
                timber.log.Timber.d("intent = " + intent);
                Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
                // handleIntent runs before the intent enters intentsSubject, so subclasses see every
                // intent, including repeated initial intents that are dropped later.
                BaseMviViewModel.this.handleIntent(intent);
                BaseMviViewModel.this.intentsSubject.onNext(intent);
            }
        });
    }

    @Override
    public Observable<S> getStates() {
        // Each call returns a new main-thread view of statesSubject, so render runs on the main
        // thread although states are produced on a computation thread.
        Observable<S> states = this.statesSubject.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(states, "statesSubject\n          …dSchedulers.mainThread())");
        return states;
    }

    @Override
    protected void onCleared() {
        io.reactivex.disposables.Disposable disposable = this.stateDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        this.processor.reset();
    }

    protected void handleIntent(I intent) {
        Intrinsics.checkParameterIsNotNull(intent, "intent");
    }

    /**
     * Override to react to results; it is called from doOnNext, so an exception here ends the
     * state pipeline.
     */
    protected void handleResult(R result) {
        Intrinsics.checkParameterIsNotNull(result, "result");
    }

    @Override
    public void dispose() {
        // Only intake stops; the pipeline and statesSubject keep their last state, so a view
        // created later can call process again and resume.
        io.reactivex.disposables.Disposable disposable = this.intentsDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
