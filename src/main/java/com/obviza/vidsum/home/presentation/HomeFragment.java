package com.obviza.vidsum.home.presentation;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.core.feature.home.R;
import app.core.feature.home.databinding.FragmentHomeBinding;
import app.ui.home.state.HomeDestination;
import app.core.feature.home.model.mvi.HomeIntent;
import app.ui.home.state.HomeViewState;
import app.core.feature.home.navigation.HomeNavigator;
import app.mvi.event.ConsumableEvent;
import app.core.mvi.base.MviFragment;
import app.core.mvi.base.SlicerViewModel;

import com.google.android.material.card.MaterialCardView;

import l.c0.d.l_2;
import l.h_2;
import l.k_2;
import l.v;
import l.x.j_2;

/**
 * The home screen, with cards that lead to the timeslice and grid screens and a toolbar
 * menu that leads to the about screen.
 */
public final class HomeFragment extends MviFragment<FragmentHomeBinding,
 HomeIntent, HomeDestination, HomeViewState> {
  /**
   * Both are resolved on first access, not when the fragment is constructed.
   */
  private final l.f_2 viewModelLazy = h_2.a(k_2.NONE,
   new ViewModelProvider(this, null, null, null));
  private final l.f_2 navigatorLazy =
   h_2.a(k_2.NONE, new NavigatorProvider(this, null, null));
  private final g.h.b.a<HomeIntent> intentRelay;

  public HomeFragment() {
    super(R.layout.fragment_home, BindingFunction.INSTANCE);
    // Created in the constructor so the relay exists before intents() is subscribed. Toolbar
    // clicks are pushed into it.
    g.h.b.a<HomeIntent> relay = g.h.b.a.j();
    l.c0.d.k_2.a(relay, "PublishRelay.create<HomeIntent>()");
    intentRelay = relay;
  }

  private final HomeViewModel getViewModel() {
    return (HomeViewModel) viewModelLazy.getValue();
  }

  private final HomeNavigator getNavigator() {
    return (HomeNavigator) navigatorLazy.getValue();
  }

  private final void setupToolbar() {
    ((FragmentHomeBinding) getBinding()).toolbar.inflateMenu(R.menu.home);
    ((FragmentHomeBinding) getBinding()).toolbar.setOnMenuItemClickListener(
     new Toolbar.OnMenuItemClickListener() {
      @Override
      public final boolean onMenuItemClick(MenuItem item) {
        l.c0.d.k_2.a(item, "menuItem");
        boolean handled;
        // Only the about item is handled. Returning false for any other item leaves it to the
        // default menu handling.
        if (item.getItemId() == R.id.action_go_to_about) {
          intentRelay.a(HomeIntent.AboutClicked.INSTANCE);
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
    l.c0.d.k_2.b(view, "view");
    super.onViewCreated(view, bundle);
    // The menu is inflated each time a view is created, so every new view gets its own menu and
    // listener.
    setupToolbar();
  }

  @Override
  public void render(HomeViewState state) {
    // A null event means that navigation isn't pending in this state.
    l.c0.d.k_2.b(state, "state");
    // The three checks are independent, so a state carrying several events runs them in order:
    // timeslice, grid, about.
    ConsumableEvent goToTimesliceEvent = state.getGoToTimeslice();
    if (goToTimesliceEvent != null) {
      final class TimesliceNavigation extends l_2 implements l.c0.c.l_2 {
        TimesliceNavigation() {
          super(1);
        }

        public final void invoke(Void value) {
          navigatorOf(HomeFragment.this).goToTimeslice();
        }

        @Override
        public Object b(Object o) {
          invoke((Void) o);
          return v.a;
        }
      }
      goToTimesliceEvent.consumeOnce(new TimesliceNavigation());
    }
    ConsumableEvent goToGridEvent = state.getGoToGrid();
    if (goToGridEvent != null) {
      final class GridNavigation extends l_2 implements l.c0.c.l_2 {
        GridNavigation() {
          super(1);
        }

        public final void invoke(Void value) {
          navigatorOf(HomeFragment.this).goToGrid();
        }

        @Override
        public Object b(Object o) {
          invoke((Void) o);
          return v.a;
        }
      }
      goToGridEvent.consumeOnce(new GridNavigation());
    }
    ConsumableEvent goToAboutEvent = state.getGoToAbout();
    if (goToAboutEvent != null) {
      final class AboutNavigation extends l_2 implements l.c0.c.l_2 {
        AboutNavigation() {
          super(1);
        }

        public final void invoke(Void value) {
          navigatorOf(HomeFragment.this).goToAbout();
        }

        @Override
        public Object b(Object o) {
          invoke((Void) o);
          return v.a;
        }
      }
      goToAboutEvent.consumeOnce(new AboutNavigation());
    }
  }

  /**
   * This reads the binding, so it may only be called while the view exists.
   */
  @Override
  public i.b.k_2<HomeIntent> intents() {
    i.b.k_2[] sources = new i.b.k_2[3];
    sources[0] = intentRelay;
    MaterialCardView timesliceCard = ((FragmentHomeBinding) getBinding()).cardTimeslice;
    l.c0.d.k_2.a(timesliceCard, "binding.cardTimeslice");
    // Every card click emits the same singleton intent, and the click value itself is discarded.
    sources[1] = g.h.a.c.a.a(timesliceCard).c(TimesliceMapper.INSTANCE);
    MaterialCardView gridCard = ((FragmentHomeBinding) getBinding()).cardGrid;
    l.c0.d.k_2.a(gridCard, "binding.cardGrid");
    sources[2] = g.h.a.c.a.a(gridCard).c(GridMapper.INSTANCE);
    // The streams are merged, so intents arrive in the order the user acts. Array order sets no
    // priority.
    i.b.k_2 merged = i.b.k_2.b(j_2.b(sources));
    l.c0.d.k_2.a(merged, "Observable.merge(\n      \u2026          )\n            )");
    return merged;
  }

  @Override
  public SlicerViewModel<HomeIntent, HomeDestination, HomeViewState> createPresenter() {
    return getViewModel();
  }

  public static final HomeNavigator navigatorOf(HomeFragment fragment) {
    return fragment.getNavigator();
  }

  public static final g.h.b.a intentRelayOf(HomeFragment fragment) {
    return fragment.intentRelay;
  }
}
