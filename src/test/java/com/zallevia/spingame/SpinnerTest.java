/*
 * Robolectric tests of the spin-wheel screen and of SpinnerResultListener. A spin is made, the
 * main looper is advanced, and the amount read from the dialog is checked against the wallet, the
 * total text, the spins-left text and the history row count. With no spins left, the wheel stays
 * unturned and nothing changes. The last test calls the listener directly with fixed amounts to
 * check history rows, interstitial counts and the coin total.
 */
package com.zallevia.spingame;

import static com.zallevia.spingame.App.tap;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;

import com.zallevia.spin.spingame.R;
import com.zallevia.spingame.activity.Spink_SpinnerActivity;
import com.zallevia.spingame.listener.SpinnerResultListener;
import com.zallevia.spingame.prefs.CoinWallet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Job 9 and SpinnerResultListener's rules. */
@RunWith(RobolectricTestRunner.class)
public class SpinnerTest {
    final CoinWallet wallet = new CoinWallet(App.context());

    Spink_SpinnerActivity openSpinner(int spins) {
        Activity home = App.launch().get();
        // Set after launch, because a launch can reset the daily spin allowance.
        wallet.setSpinCount(spins);
        tap(home, R.id.lli_spintowin);
        return (Spink_SpinnerActivity) App.follow(home).get();
    }

    @Test
    public void spinCreditsTheWheelsAmount() {
        Spink_SpinnerActivity spinner = openSpinner(5);
        assertEquals("Left Spin : 5", App.text(spinner, R.id.tv_left_spin));
        tap(spinner, R.id.btn_spin);
        // Runs main-looper tasks that fall due within three seconds, so the timed steps of the
        // spin have finished before the result is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, spinner.resultLayout.getVisibility());
        // Every non-digit is stripped, so a message such as "Won 20 coins" parses as 20; the
        // digits of two numbers in one message would run together.
        int amount = Integer.parseInt(App.dialogText().replaceAll("\\D", ""));
        App.ok();
        assertEquals(amount, wallet.getCoins());
        assertEquals(String.valueOf(amount), App.text(spinner, R.id.tv_total_coins));
        assertEquals("Left Spin : 4", App.text(spinner, R.id.tv_left_spin));
        // A zero win writes no history row.
        assertEquals(amount == 0 ? 0 : 1, App.historyRows());
    }

    @Test
    public void noSpinLeftChangesNothing() {
        Spink_SpinnerActivity spinner = openSpinner(0);
        tap(spinner, R.id.btn_spin);
        assertTrue(App.dialogText().contains("No Spin left"));
        App.ok();
        // Idling after the dialog shows that no spin starts later: the rotation stays exactly 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(App.dialog().isShowing());
        assertEquals(0, spinner.wheel.getRotation(), 0);
        assertEquals(0, wallet.getCoins());
        assertEquals(0, wallet.getSpinCount());
    }

    @Test
    public void zeroWritesNoRowAndEverySecondSpinShowsAnInterstitial() {
        Spink_SpinnerActivity spinner = Robolectric.buildActivity(Spink_SpinnerActivity.class).setup().get();
        final int[] interstitials = {0};
        spinner.adManager = App.countingAds(spinner, interstitials);
        String[] amounts = {"0", "10", "20"};
        // Running totals: "0" adds no row, so the counts read 0, 1, 2, while interstitials read 1,
        // 1, 2.
        int[] rows = {0, 1, 2};
        int[] shown = {1, 1, 2};
        for (int i = 0; i < amounts.length; i++) {
            // Each call gets a new dialog that is created but never shown, and onClick receives no
            // view.
            new SpinnerResultListener(spinner.host, amounts[i], new AlertDialog.Builder(spinner).create()).onClick(null);
            assertEquals(rows[i], App.historyRows());
            assertEquals(shown[i], interstitials[0]);
        }
        // 0 + 10 + 20 gives 30.
        assertEquals(30, wallet.getCoins());
    }
}
