/*
 * Robolectric tests of the scratch-card screen. Each test opens the screen with a set card
 * allowance and plays a touch gesture on the cover view. It then checks that the shown reward
 * reaches the wallet, the card count drops, one history row is written and a fresh scratch screen
 * replaces the old one. With no cards left nothing is credited, and across three cards the
 * interstitial counter reads 1, 1 and then 2.
 */
package com.zallevia.spingame;

import static com.zallevia.spingame.App.tap;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.zallevia.spin.spingame.R;
import com.zallevia.spingame.activity.Spink_ScratchesActivity;
import com.zallevia.spingame.prefs.CoinWallet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 10 and ScratchesCouponListener's rules. */
@RunWith(RobolectricTestRunner.class)
public class ScratchesTest {
    /**
     * Built on the same app context the activities use, so its getters see the coins and counts
     * the screens write.
     */
    final CoinWallet wallet = new CoinWallet(App.context());

    Spink_ScratchesActivity openScratches(int cards) {
        // The allowance is set only after home has launched, since a launch can refresh the daily
        // allowances and would overwrite a value set earlier.
        Activity home = App.launch().get();
        wallet.setScratchCount(cards);
        tap(home, R.id.lly_scratchcard);
        return (Spink_ScratchesActivity) App.follow(home).get();
    }

    static void scratch(Activity scratches) {
        // Down, move and up at point (10, 10) form one complete gesture on the cover; all three
        // events carry time 0 and no meta state.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            scratches.findViewById(R.id.iv_cover).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
        }
    }

    @Test
    public void scratchingCreditsTheRewardAndANewCardFollows() {
        Spink_ScratchesActivity scratches = openScratches(5);
        int reward = scratches.rewardCoins;
        assertEquals(String.valueOf(reward), App.text(scratches, R.id.tv_reward));
        // Counting the dialogs first means the next assertion checks for exactly one new dialog,
        // however many were shown earlier.
        int dialogs = ShadowDialog.getShownDialogs().size();
        scratch(scratches);
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
        assertEquals(View.VISIBLE, scratches.resultLayout.getVisibility());
        App.ok();
        assertEquals(reward, wallet.getCoins());
        // Five cards minus the one just scratched leaves 4.
        assertEquals("Coupons left: 4", App.text(scratches, R.id.tv_coupon_count));
        assertEquals(1, App.historyRows());
        assertTrue(scratches.isFinishing());

        // The finishing screen has started another scratch screen, which the next checks drive.
        Activity next = App.follow(scratches).get();
        assertSame(Spink_ScratchesActivity.class, next.getClass());
        // Back raises a confirm dialog, and its yes button finishes the screen.
        next.onBackPressed();
        App.dialog().findViewById(R.id.btn_yes).performClick();
        assertTrue(next.isFinishing());
    }

    @Test
    public void noCardLeftCreditsNothing() {
        Spink_ScratchesActivity scratches = openScratches(0);
        scratch(scratches);
        App.ok();
        assertEquals(0, wallet.getCoins());
        assertEquals(0, App.historyRows());
        assertEquals("no more\nScratches Today.\uD83C\uDF81", App.text(scratches, R.id.tv_status));
    }

    @Test
    public void everyOtherCardShowsAnInterstitial() {
        wallet.setScratchCount(5);
        final int[] interstitials = {0};
        // The counter array is shared by all three screens, so these are running totals: the
        // second card adds no interstitial and the third adds one.
        int[] shown = {1, 1, 2};
        for (int card = 0; card < shown.length; card++) {
            // Built directly rather than through home, so the allowance set above is the one in
            // use.
            Spink_ScratchesActivity scratches = Robolectric.buildActivity(Spink_ScratchesActivity.class).setup().get();
            scratches.adManager = App.countingAds(scratches, interstitials);
            scratch(scratches);
            App.ok();
            assertEquals(shown[card], interstitials[0]);
        }
    }
}
