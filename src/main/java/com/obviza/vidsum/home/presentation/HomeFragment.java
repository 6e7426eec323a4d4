/*
 * Home screen fragment in an MVI loop: it sends destination keys as intents and renders view
 * states by navigating. intents() merges three sources: About menu clicks pushed into intentRelay,
 * and timeslice and grid card clicks mapped to keys. The view model is resolved lazily from the
 * dependency container and acts as the store. render() passes each pending navigation event to
 * consumeOnce with a callback that calls the matching HomeNavigator method.
 */
package com.obviza.vidsum.home.presentation;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.core.feature.home.R;
import app.ui.home.binding.HomeBinding;
import app.ui.home.state.HomeDestination;
import app.ui.home.state.DestinationResolver;
import app.ui.home.state.HomeViewState;
import com.app.vidsum.home.navigation.HomeNavigator;
import app.mvi.event.ConsumableEvent;
import app.mvi.event.BaseMviFragment;
import app.mvi.event.MviStore;

import com.google.android.material.card.MaterialCardView;
import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The home screen, with cards that lead to the timeslice and grid screens and a toolbar
 * menu that leads to the about screen.
 */
public final class HomeFragment extends BaseMviFragment<HomeBinding,
 DestinationResolver, HomeDestination, HomeViewState> {
  /**
   * Resolved on the first getViewModel call; NONE mode adds no locking, so the first access must
   * not race across threads.
   */
  private final Lazy viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE,
   new ViewModelProvider(this, null, null, null));
  /**
   * The navigator is looked up on first use, with no qualifier or parameters.
   */
  private final Lazy navigatorLazy =
   LazyKt.lazy(LazyThreadSafetyMode.NONE, new NavigatorProvider(this, null, null));
  /**
   * Relay for intents that don't come from a click stream, here the About menu item; a
   * PublishRelay delivers only to subscribers present when accept is called.
   */
  private final PublishRelay<DestinationResolver> intentRelay;

  public HomeFragment() {
    // The layout and the binding factory are handed to the base fragment.
    super(R.layout.fragment_home, BindingFunction.INSTANCE);
    PublishRelay<DestinationResolver> relay = PublishRelay.create();
    Intrinsics.checkExpressionValueIsNotNull(relay, "PublishRelay.create<HomeIntent>()");
    intentRelay = relay;
  }

  private final HomeViewModel getViewModel() {
    return (HomeViewModel) viewModelLazy.getValue();
  }

  private final HomeNavigator getNavigator() {
    return (HomeNavigator) navigatorLazy.getValue();
  }

  private final void setupToolbar() {
    getBinding().toolbar.inflateMenu(R.menu.home);
    getBinding().toolbar.setOnMenuItemClickListener(
     new Toolbar.OnMenuItemClickListener() {
      @Override
      public final boolean onMenuItemClick(MenuItem item) {
        Intrinsics.checkExpressionValueIsNotNull(item, "menuItem");
        boolean handled;
        // Only the About item is handled; any other item returns false and is reported as
        // unhandled.
        if (item.getItemId() == R.id.action_go_to_about) {
          intentRelay.accept(DestinationResolver.AboutDestinationKey.instance);
          handled = true;
        } else {
          handled = false;
        }
        return handled;
      }
    });
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    Intrinsics.checkParameterIsNotNull(view, "view");
    super.onViewCreated(view, bundle);
    // Runs after super.onViewCreated because it uses getBinding().
    setupToolbar();
  }

  @Override
  public void render(HomeViewState state) {
    Intrinsics.checkParameterIsNotNull(state, "state");
    // A null event means there is no pending navigation of that kind. The three events are checked
    // independently, so a single state could trigger more than one navigation.
    ConsumableEvent goToTimesliceEvent = state.getGoToTimeslice();
    if (goToTimesliceEvent != null) {
      final class TimesliceNavigation extends Lambda implements Function1 {
        TimesliceNavigation() {
          super(1);
        }

        public final void invoke(Void value) {
          navigatorOf(HomeFragment.this).openTimesliceForm();
        }

        @Override
        public Object invoke(Object o) {
          // Bridge for the generic Function1 call: it casts to Void, runs the navigation and
          // returns Unit.
          invoke((Void) o);
          return Unit.INSTANCE;
        }
      }
      goToTimesliceEvent.consumeOnce(new TimesliceNavigation());
    }
    ConsumableEvent goToGridEvent = state.getGoToGrid();
    if (goToGridEvent != null) {
      final class GridNavigation extends Lambda implements Function1 {
        GridNavigation() {
          super(1);
        }

        public final void invoke(Void value) {
          navigatorOf(HomeFragment.this).openGridForm();
        }

        @Override
        public Object invoke(Object o) {
          invoke((Void) o);
          return Unit.INSTANCE;
        }
      }
      goToGridEvent.consumeOnce(new GridNavigation());
    }
    ConsumableEvent goToAboutEvent = state.getGoToAbout();
    if (goToAboutEvent != null) {
      final class AboutNavigation extends Lambda implements Function1 {
        AboutNavigation() {
          super(1);
        }

        public final void invoke(Void value) {
          navigatorOf(HomeFragment.this).openAbout();
        }

        @Override
        public Object invoke(Object o) {
          invoke((Void) o);
          return Unit.INSTANCE;
        }
      }
      goToAboutEvent.consumeOnce(new AboutNavigation());
    }
  }

  @Override
  public Observable<DestinationResolver> intents() {
    // The array order doesn't affect delivery, because merge passes on emissions from all sources
    // as they occur.
    Observable[] sources = new Observable[3];
    sources[0] = intentRelay;
    MaterialCardView timesliceCard = getBinding().cardTimeslice;
    Intrinsics.checkExpressionValueIsNotNull(timesliceCard, "binding.cardTimeslice");
    // Each card click emits Unit, which TimesliceMapper turns into TimesliceDestinationKey;
    // GridMapper does the same for the grid card.
    sources[1] = RxView.clicks(timesliceCard).map(TimesliceMapper.INSTANCE);
    MaterialCardView gridCard = getBinding().cardGrid;
    Intrinsics.checkExpressionValueIsNotNull(gridCard, "binding.cardGrid");
    sources[2] = RxView.clicks(gridCard).map(GridMapper.INSTANCE);
    Observable merged = Observable.merge((Iterable) CollectionsKt.listOf(sources));
    Intrinsics.checkExpressionValueIsNotNull(merged, "Observable.merge(\n      \u2026          )\n            )");
    return merged;
  }

  @Override
  public MviStore<DestinationResolver, HomeDestination, HomeViewState> createPresenter() {
    // The view model serves as the MVI store for this fragment.
    return getViewModel();
  }

  /**
   * Static accessor for the private navigator, used by the local navigation classes in render.
   */
  public static final HomeNavigator navigatorOf(HomeFragment fragment) {
    return fragment.getNavigator();
  }

  public static final PublishRelay intentRelayOf(HomeFragment fragment) {
    return fragment.intentRelay;
  }
}
