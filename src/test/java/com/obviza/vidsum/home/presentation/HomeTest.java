package com.obviza.vidsum.home.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.obviza.vidsum.AppTestRunner;
import com.obviza.vidsum.R;
import com.obviza.vidsum.presentation.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** Home's two cards open the two forms and its menu opens About, each logging its event. */
@RunWith(AppTestRunner.class)
public class HomeTest {
    private MainActivity activity;

    @Before
    public void startAtHome() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("did_see_intro", true).commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestRunner.settle();
    }

    private NavController navController() {
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
    }

    private void assertOpened(int destination, String event) {
        AppTestRunner.settle();
        assertEquals(destination, navController().getCurrentDestination().getId());
        assertTrue(event, ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(item -> item.msg.startsWith("logEvent " + event)));
        activity.onBackPressed();
        AppTestRunner.settle();
        assertEquals(R.id.homeFragment, navController().getCurrentDestination().getId());
    }

    @Test
    public void cardsAndMenuOpenTheirScreens() {
        activity.findViewById(R.id.cardTimeslice).performClick();
        assertOpened(R.id.formTimesliceFragment, "click_home_timeslice");

        activity.findViewById(R.id.cardGrid).performClick();
        assertOpened(R.id.formGridFragment, "click_home_grid");

        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_go_to_about, 0);
        assertOpened(R.id.aboutFragment, "click_about Bundle[{origin=home}]");
    }
}
