/*
 * Robolectric tests of app start-up. They follow the launcher through the splash to home, work the
 * splash's back dialog for both the store link and exit, and check the daily allowance refresh.
 * That refresh is driven by a stored day value, and the test rewinds that value to stand in for a
 * new day.
 */
package com.zallevia.spingame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zallevia.spin.spingame.R;
import com.zallevia.spingame.activity.Spink_HomeActivity;
import com.zallevia.spingame.activity.Spink_SplashActivity;
import com.zallevia.spingame.prefs.AppConfig;
import com.zallevia.spingame.prefs.CoinWallet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 1, and the README's start command: it prints the screen that the launcher opens. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherOpensHomeAfterTheSplash() {
        Activity home = App.launch().get();
        // The screen name, all its texts and any dialog text go to standard output.
        System.out.println("Screen: " + home.getClass().getSimpleName() + "\n"
                + App.texts(home.getWindow().getDecorView()) + "Dialog: " + App.dialogText());
        assertTrue(home instanceof Spink_HomeActivity);
    }

    @Test
    public void backOnTheSplashOffersRateOrExit() {
        Spink_SplashActivity splash = Robolectric.buildActivity(Spink_SplashActivity.class).setup().get();
        splash.onBackPressed();
        App.dialog().findViewById(R.id.btn_yes).performClick();
        // The first yes press starts an intent whose data is the store's market link.
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals("market://details?id=com.zallevia.spin.spingame", store.getDataString());
        // With activity checking on, starting an intent that no activity resolves fails, so the
        // next yes press shows the no-store toast instead.
        shadowOf(splash.getApplication()).checkActivities(true);
        splash.onBackPressed();
        App.dialog().findViewById(R.id.btn_yes).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
        splash.onBackPressed();
        // No closes the splash.
        App.dialog().findViewById(R.id.btn_no).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aNewDayRefreshesTheAllowancesAndTheSameDayDoesNot() {
        App.launch();
        CoinWallet wallet = new CoinWallet(App.context());
        AppConfig config = new AppConfig(App.context());
        // A first launch on an empty store grants the full 5 spins.
        assertEquals(5, wallet.getSpinCount());
        wallet.setSpinCount(1);
        wallet.setScratchCount(2);
        wallet.setSharePlusCount(3);
        config.setDailyBonus(false);
        // A second launch on the same day keeps the lowered counts and the cleared bonus flag.
        App.launch();
        assertEquals(1, wallet.getSpinCount());
        // The default is true, so only a stored false passes.
        assertEquals(false, config.preferences.getBoolean("daily_bouns", true));

        // Rewinding the stored day makes the next launch count as a new day, and commit writes it
        // before that launch reads it.
        config.preferences.edit().putString("last_day", "01/01/2000").commit();
        App.launch();
        assertEquals(5, wallet.getSpinCount());
        assertEquals(5, wallet.getScratchCount());
        // The default is -1, so 0 proves the share count was reset to 0 rather than 5.
        assertEquals(0, wallet.preferences.getInt("sharepluse_count", -1));
        assertTrue(config.preferences.getBoolean("daily_bouns", false));
    }
}
