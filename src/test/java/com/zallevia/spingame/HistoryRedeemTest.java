/*
 * Robolectric tests for the history and redeem screens, each starting from the launcher through
 * App.launch. The history test first collects the sign-up and daily gifts, then checks the
 * balance, the banner and both rows in order with today's date. The redeem tests set the balance
 * before launch and check the outcome on each side of the 1000-coin cost.
 */
package com.zallevia.spingame;

import static com.zallevia.spingame.App.tap;
import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zallevia.spin.spingame.R;
import com.zallevia.spingame.activity.Spink_ReedeamActivity;
import com.zallevia.spingame.prefs.CoinWallet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Jobs 11 and 12, and History's banner. */
@RunWith(RobolectricTestRunner.class)
public class HistoryRedeemTest {
    /**
     * Uses the same preferences file as the app, so setCoins before launch decides what the
     * screens read.
     */
    final CoinWallet wallet = new CoinWallet(App.context());

    @Test
    public void historyListsTheRowsWithTheTotal() {
        Activity home = App.launch().get();
        // The first OK claims the 500 sign-up gift; the daily gift then adds 200, which gives the
        // 700 asserted below.
        App.ok();
        tap(home, R.id.lly_todayearn);
        App.ok();
        tap(home, R.id.lly_history);
        Activity history = App.follow(home).get();
        assertEquals("700", App.text(history, R.id.tv_total_coins));
        assertEquals(1, ((LinearLayout) history.findViewById(R.id.lly_banner_view)).getChildCount());
        RecyclerView list = history.findViewById(R.id.rv_userrecord);
        // getChildCount counts laid-out rows, which equals the two records because both fit on the
        // screen.
        assertEquals(2, list.getChildCount());
        String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        assertTrue(App.texts(list.getChildAt(0)).startsWith("Sign Up Gift\uD83C\uDF80\n500\n" + today));
        assertTrue(App.texts(list.getChildAt(1)).startsWith("\uD83C\uDF81Today's Gift\n200\n" + today));

        tap(history, R.id.linear_totalcoins);
        assertSame(Spink_ReedeamActivity.class, App.follow(history).get().getClass());
        tap(history, R.id.iv_back);
        assertTrue(history.isFinishing());
    }

    Activity openRedeem(int coins) {
        // Set before launch, because Redeem picks its button handler only in onCreate.
        wallet.setCoins(coins);
        Activity home = App.launch().get();
        tap(home, R.id.lly_record);
        return App.follow(home).get();
    }

    @Test
    public void redeemTakesTheCoinsAndReturns() {
        Activity redeem = openRedeem(1500);
        assertEquals("1500", App.text(redeem, R.id.tv_total_coins));
        tap(redeem, R.id.btn_redeem);
        // 1500 minus the 1000 cost leaves 500.
        assertEquals(500, wallet.getCoins());
        assertEquals("500", App.text(redeem, R.id.tv_total_coins));
        assertTrue(redeem.isFinishing());
    }

    @Test
    public void tooFewCoinsSaysHowManyAreNeeded() {
        // 999 is one below the cost, the largest balance that still gets the toast.
        Activity redeem = openRedeem(999);
        tap(redeem, R.id.btn_redeem);
        assertEquals("You need 1000 coins to redeem", ShadowToast.getTextOfLatestToast());
        assertEquals(999, wallet.getCoins());
        assertFalse(redeem.isFinishing());
    }
}
