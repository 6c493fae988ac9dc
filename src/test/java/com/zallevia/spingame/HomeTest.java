/*
 * Robolectric tests of the home screen reached through App.launch. They cover the balance and
 * currency texts, the one-time sign-up gift, the once-a-day gift, the share reward's time away,
 * the rate link, tile navigation and the exit dialog. The first launch opens the sign-up gift
 * dialog, and tests that need the gift claim it with App.ok.
 */
package com.zallevia.spingame;

import static com.zallevia.spingame.App.tap;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;

import com.facebook.ads.NativeAd;
import com.zallevia.spin.spingame.R;
import com.zallevia.spingame.activity.Spink_HistoryActivity;
import com.zallevia.spingame.activity.Spink_ReedeamActivity;
import com.zallevia.spingame.activity.Spink_ScratchesActivity;
import com.zallevia.spingame.activity.Spink_SpinnerActivity;
import com.zallevia.spingame.prefs.CoinWallet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Jobs 2 to 8 and Home's banner, from the launcher on. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    final CoinWallet wallet = new CoinWallet(App.context());

    @Test
    public void balanceShowsRupeesAndDollarsUnderABanner() {
        // The asserted 12.34 in both currencies follows from 1234 coins at 100 coins per unit.
        wallet.setCoins(1234);
        Activity home = App.launch().get();
        assertEquals("1234", App.text(home, R.id.tv_total_coins));
        assertEquals(" ₹ 12.34", App.text(home, R.id.txt_total_rupee));
        assertEquals(" $ 12.34", App.text(home, R.id.txt_total_dollar));
        assertEquals(1, ((LinearLayout) home.findViewById(R.id.lly_banner_view)).getChildCount());
    }

    @Test
    public void signUpGiftIsOfferedOnlyOnTheFirstStart() {
        Activity home = App.launch().get();
        App.ok();
        assertEquals(500, wallet.getCoins());
        // 500 coins shows as 5 with no trailing decimals.
        assertEquals(" ₹ 5", App.text(home, R.id.txt_total_rupee));
        assertEquals(1, App.historyRows());
        AlertDialog gift = App.dialog();
        // The second launch reuses the saved state; assertSame proves that no new dialog appeared,
        // so the gift is not offered again.
        App.launch();
        assertSame(gift, App.dialog());
    }

    @Test
    public void dailyGiftPaysOnceADay() {
        Activity home = App.launch().get();
        App.ok();
        tap(home, R.id.lly_todayearn);
        App.ok();
        assertEquals(700, wallet.getCoins());
        tap(home, R.id.lly_todayearn);
        // A second tap on the same day shows a message containing Received instead of paying.
        assertTrue(App.dialogText().contains("Received"));
        App.ok();
        assertEquals(700, wallet.getCoins());
        // One row for the sign-up gift and one for the daily gift; the refused second tap adds
        // none.
        assertEquals(2, App.historyRows());
    }

    @Test
    public void shareRewardNeedsSevenSecondsAway() {
        ActivityController<? extends Activity> home = App.launch();
        App.ok();
        tap(home.get(), R.id.lly_share);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(home.get()).getNextStartedActivity().getAction());
        home.pause();
        // Three seconds away is too short for the reward, so after resume the share counter stays
        // 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        home.resume();
        assertEquals(0, wallet.preferences.getInt("sharepluse_count", 0));

        tap(home.get(), R.id.lly_share);
        home.pause();
        // Eight seconds passes the seven the test name sets, so OK pays 50 on top of the 500 gift
        // and the counter becomes 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        home.resume();
        App.ok();
        assertEquals(550, wallet.getCoins());
        assertEquals(1, wallet.preferences.getInt("sharepluse_count", 0));
    }

    @Test
    public void rateOpensTheStoreOrSaysThereIsNone() {
        Activity home = App.launch().get();
        tap(home, R.id.liner_rate);
        assertEquals("market://details?id=com.zallevia.spin.spingame",
                shadowOf(home).getNextStartedActivity().getDataString());
        // checkActivities(true) makes startActivity throw for an intent with no matching activity,
        // so the second tap takes the branch that shows the toast.
        shadowOf(home.getApplication()).checkActivities(true);
        tap(home, R.id.liner_rate);
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tilesOpenTheirScreensAfterTheInterstitial() {
        Activity home = App.launch().get();
        int[] tiles = {R.id.lli_spintowin, R.id.lly_scratchcard, R.id.lly_history, R.id.lly_record};
        Class<?>[] screens = {Spink_SpinnerActivity.class, Spink_ScratchesActivity.class,
                Spink_HistoryActivity.class, Spink_ReedeamActivity.class};
        // follow consumes each started intent, so the four tiles are checked one after another
        // without picking up a stale intent.
        for (int i = 0; i < tiles.length; i++) {
            tap(home, tiles[i]);
            assertSame(screens[i], App.follow(home).get().getClass());
        }
    }

    @Test
    public void backAsksToExitWithANativeAd() {
        Activity home = App.launch().get();
        // The sign-up dialog is still the latest here, so capturing it lets the next check prove
        // that back opened a different dialog.
        AlertDialog gift = App.dialog();
        home.onBackPressed();
        assertNotSame(gift, App.dialog());
        LinearLayout nativeAdView = App.dialog().findViewById(R.id.lly_nativead_view);
        // The native ad view itself is expected as the first child of lly_nativead_view.
        assertTrue(nativeAdView.getChildAt(0) instanceof NativeAd);
        App.dialog().findViewById(R.id.btn_no).performClick();
        // No only dismisses the dialog; the screen stays open.
        assertFalse(home.isFinishing());
        home.onBackPressed();
        App.dialog().findViewById(R.id.btn_yes).performClick();
        assertTrue(home.isFinishing());
    }
}
