/*
 * Shows the intro screen and connects it to the MVI base fragment. The constructor passes the
 * layout and the binding function, and it sets up the view model and navigator to be resolved
 * through Koin providers on first use. Once the view exists, the player view is attached to the
 * view lifecycle and two example drawables are loaded with Coil. intents() turns clicks on the
 * call-to-action button into ClickStartIntent values. render() watches each state for a one-shot
 * navigate-to-home event and opens home through the navigator.
 */
package com.obviza.vidsum.intro.presentation;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.mvi.event.BaseMviFragment;
import app.mvi.event.ConsumableEvent;
import app.mvi.event.MviStore;
import com.app.vidsum.intro.R;
import app.intro.binding.IntroBinding;
import app.intro.state.IntroAction;
import app.intro.state.IntroIntent;
import app.intro.state.IntroViewState;
import app.intro.contract.IntroNavigator;
import com.google.android.material.button.MaterialButton;
import com.jakewharton.rxbinding3.view.RxView;

import coil.Coil;
import coil.ImageLoader;
import coil.request.LoadRequestBuilder;

import io.reactivex.Observable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IntroFragment extends BaseMviFragment<IntroBinding, IntroIntent, IntroAction, IntroViewState> {

    private final Lazy viewModel$delegate;
    private final Lazy navigator$delegate;

    public IntroFragment() {
        super(R.layout.fragment_intro, BindingFunction.INSTANCE);
        // LazyThreadSafetyMode.NONE skips locking, so the first access is expected from a single
        // thread. The null qualifier, bundle and parameters select the default Koin definition.
        viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelProvider(this, null, null, null));
        navigator$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new NavigatorProvider(this, null, null));
    }

    /**
     * This static accessor lets the local ActionHandler class in render() reach the private
     * getNavigator().
     */
    public static final IntroNavigator access$getNavigator(IntroFragment fragment) {
        return fragment.getNavigator();
    }

    private final IntroViewModel getViewModel() {
        return (IntroViewModel) this.viewModel$delegate.getValue();
    }

    private final IntroNavigator getNavigator() {
        return (IntroNavigator) this.navigator$delegate.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // From here on playerView receives the lifecycle events of this view, which it leaves
        // when the view is destroyed.
        getViewLifecycleOwner().getLifecycle().addObserver(getBinding().playerView);
        // Both example images follow the same steps: build a request for a drawable resource with
        // the image view as its target, then execute it on the Coil image loader for that view's
        // context.
        ImageView timesliceImageView = getBinding().exampleTimesliceImage;
        Integer timesliceImage = R.drawable.vidsum_example_timeslice;
        ImageLoader timesliceImageLoader = Coil.imageLoader(timesliceImageView.getContext());
        LoadRequestBuilder timesliceRequestBuilder = new LoadRequestBuilder(timesliceImageView.getContext());
        timesliceRequestBuilder.data(timesliceImage);
        timesliceRequestBuilder.target(timesliceImageView);
        timesliceImageLoader.execute(timesliceRequestBuilder.build());
        ImageView gridImageView = getBinding().exampleGridImage;
        Integer gridImage = R.drawable.vidsum_example_grid;
        ImageLoader gridImageLoader = Coil.imageLoader(gridImageView.getContext());
        LoadRequestBuilder gridRequestBuilder = new LoadRequestBuilder(gridImageView.getContext());
        gridRequestBuilder.data(gridImage);
        gridRequestBuilder.target(gridImageView);
        gridImageLoader.execute(gridRequestBuilder.build());
    }

    @Override
    public void render(IntroViewState state) {
        // A null event means that no navigation is pending in this state.
        ConsumableEvent navigateToHome = state.getNavigateToHome();
        if (navigateToHome != null) {

            final class ActionHandler extends Lambda implements Function1 {
                ActionHandler() {
                    super(1);
                }

                public final void handle(Void it) {
                    access$getNavigator(IntroFragment.this).openHome();
                }

                @Override
                public Object invoke(Object o) {
                    handle((Void) o);
                    return Unit.INSTANCE;
                }
            }
            navigateToHome.consumeOnce(new ActionHandler());
        }
    }

    @Override
    public Observable<IntroIntent> intents() {
        MaterialButton ctaButton = getBinding().ctaButton;
        // Each click emits Unit, and ClickMapper maps it to ClickStartIntent.
        // IntroViewModel.handleIntent then logs the start click to analytics.
        return RxView.clicks(ctaButton).map(ClickMapper.INSTANCE);
    }

    @Override
    public MviStore<IntroIntent, IntroAction, IntroViewState> createPresenter() {
        // The lazily resolved view model serves as the MVI store, so the first call here triggers
        // its creation through Koin.
        return getViewModel();
    }
}
