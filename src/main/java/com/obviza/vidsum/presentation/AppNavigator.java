/*
 * Carries out navigation for the home, intro and form screens on top of a Jetpack NavController.
 * The controller is attached with setNavController and dropped with clearNavController. While no
 * controller is set, every open method does nothing. initNavGraph chooses the start screen based
 * on whether the intro was seen. Every navigation uses the four transition animations from
 * buildNavOptions.
 */
package com.obviza.vidsum.presentation;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptions;

import app.billing.model2.SliceData;
import app.billing.state.PreferencesRepository;
import app.intro.contract.IntroNavigator;
import com.app.vidsum.form.navigation.FormNavigator;
import com.app.vidsum.home.navigation.HomeNavigator;
import com.obviza.vidsum.R;
import com.obviza.vidsum.slicer.presentation.SlicerFragment;

public final class AppNavigator implements HomeNavigator, IntroNavigator, FormNavigator {
    private final PreferencesRepository preferencesRepository;
    /**
     * This is null until setNavController is called, and null again after clearNavController.
     */
    private NavController navController;

    public AppNavigator(PreferencesRepository preferencesRepository) {
        this.preferencesRepository = preferencesRepository;
    }

    /**
     * Returns a builder rather than built options, so openHome can add pop-up behaviour before
     * building.
     */
    private final NavOptions.Builder buildNavOptions() {
        NavOptions.Builder builder = new NavOptions.Builder();
        builder.setEnterAnim(R.anim.default_enter_anim);
        builder.setExitAnim(R.anim.default_exit_anim);
        builder.setPopEnterAnim(R.anim.default_pop_enter_anim);
        builder.setPopExitAnim(R.anim.default_pop_exit_anim);
        return builder;
    }

    @Override
    public void openSlicer(SliceData slicingData) {
        // The field is copied into a local so the null check and the navigate call see the same
        // controller.
        NavController navController = this.navController;
        if (navController != null) {
            // SlicerFragment.Factory turns the slice data into the argument bundle for the slicer
            // destination.
            navController.navigate(R.id.action_go_to_slice, SlicerFragment.Factory.createArguments(slicingData), buildNavOptions().build());
        }
    }

    @Override
    public void openGridForm() {
        NavController navController = this.navController;
        if (navController != null) {
            navController.navigate(R.id.action_home_to_grid_form, null, buildNavOptions().build());
        }
    }

    @Override
    public void openTimesliceForm() {
        NavController navController = this.navController;
        if (navController != null) {
            navController.navigate(R.id.formTimesliceFragment, null, buildNavOptions().build());
        }
    }

    @Override
    public void openAbout() {
        NavController navController = this.navController;
        if (navController != null) {
            navController.navigate(R.id.action_go_to_about, null, buildNavOptions().build());
        }
    }

    @Override
    public void openHome() {
        NavController navController = this.navController;
        if (navController != null) {
            NavOptions.Builder builder = buildNavOptions();
            // Popping up to and including the intro destination removes it from the back stack, so
            // Back from home does not return to the intro.
            builder.setPopUpTo(R.id.introFragment, true);
            navController.navigate(R.id.action_intro_to_home, null, builder.build());
        }
    }

    public final void setNavController(NavController navController) {
        this.navController = navController;
    }

    public final void initNavGraph(NavController navController) {
        NavGraph graph = navController.getNavInflater().inflate(R.navigation.nav_graph);
        // Start at the intro until it has been completed.
        if (!this.preferencesRepository.getDidSeeIntro()) {
            graph.setStartDestination(R.id.introFragment);
        }
        // The graph is set only after its start destination has been adjusted, so the controller
        // opens at the chosen start.
        navController.setGraph(graph);
    }

    public final void clearNavController() {
        this.navController = null;
    }
}
