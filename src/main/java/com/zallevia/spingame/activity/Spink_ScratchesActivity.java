/*
 * Deals one scratch card each time the activity is created. A reward is drawn from the
 * scratch_amounts resource and written under the cover, and the first touch on the cover hides it,
 * reveals the result and opens a win dialog whose OK goes to ScratchesCouponListener. Back opens a
 * leave dialog whose yes is handed to ScratchesExitDialogListener through host. The AdManager's
 * navigator recreates the activity from its own intent, so each reload draws a new reward.
 */
package com.zallevia.spingame.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zallevia.spin.spingame.R;
import com.zallevia.spingame.ads.ActivityNavigator;
import com.zallevia.spingame.ads.AdManager;
import com.zallevia.spingame.base.BaseActivity;
import com.zallevia.spingame.database.DatabaseHelper;
import com.zallevia.spingame.listener.ScratchesCouponListener;
import com.zallevia.spingame.listener.ScratchesExitDialogListener;
import com.zallevia.spingame.prefs.CoinWallet;

import java.util.Random;

/**
 * One scratch card a visit: the reward lies under a cover, and scratching the cover shows it. The
 * dialog's OK credits it through ScratchesCouponListener, and a new card follows.
 */
public class Spink_ScratchesActivity extends BaseActivity {
    public View resultLayout;
    public CoinWallet wallet;
    public TextView statusText, rewardText, totalCoinsText, couponCountText;
    /**
     * Drawn once in onCreate and shown in rewardText; it stays fixed for the life of this
     * instance.
     */
    public int rewardCoins;
    public DatabaseHelper dbHelper;
    public AdManager adManager;
    /**
     * Built during field initialization, so it already holds this instance before onCreate runs
     * and before any listener receives it.
     */
    public final ScratchesDialogHost host = new ScratchesDialogHost(this);

    /** Hands this screen to the exit dialog's listener. */
    public static class ScratchesDialogHost {
        public final Spink_ScratchesActivity activity;

        public ScratchesDialogHost(Spink_ScratchesActivity activity) {
            this.activity = activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdManager.applyWindowStyle(this);
        setContentView(R.layout.spink_scratches);
        wallet = new CoinWallet(this);
        dbHelper = new DatabaseHelper(this);
        // Once the interstitial ends the screen reloads, as the listener does on the other cards.
        adManager = new AdManager(this, new ActivityNavigator() {
            @Override
            public void onAdFinished(int adNetwork, String activityTag, String actionCode) {
                // finish followed by startActivity with the same intent builds a fresh instance,
                // which runs onCreate again and draws a new reward. overridePendingTransition(0,
                // 0) suppresses the transition animation, so the swap looks like it happens in
                // place.
                finish();
                overridePendingTransition(0, 0);
                startActivity(getIntent());
            }
        });
        resultLayout = findViewById(R.id.lly_result);
        statusText = findViewById(R.id.tv_status);
        rewardText = findViewById(R.id.tv_reward);
        totalCoinsText = findViewById(R.id.tv_total_coins);
        couponCountText = findViewById(R.id.tv_coupon_count);
        totalCoinsText.setText(String.valueOf(wallet.getCoins()));
        // Remaining scratch cards, appended directly after the total_coupans string with no
        // separator in between.
        couponCountText.setText(getString(R.string.total_coupans) + wallet.getScratchCount());
        int[] amounts = getResources().getIntArray(R.array.scratch_amounts);
        // Uniform pick by index: with four amounts, each one has a one-in-four chance. An empty
        // array would make nextInt throw IllegalArgumentException.
        rewardCoins = amounts[new Random().nextInt(amounts.length)];
        rewardText.setText(String.valueOf(rewardCoins));
        findViewById(R.id.iv_cover).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View cover, MotionEvent event) {
                // The rest of the gesture still reaches the hidden cover: one card, one dialog.
                cover.setOnTouchListener(null);
                cover.setVisibility(View.GONE);
                // The result layout becomes visible only at this point, so the amount stays hidden
                // until the first touch.
                resultLayout.setVisibility(View.VISIBLE);
                AlertDialog alertDialog = showMessageDialog(R.layout.spink_dialogshareapp, "\uD83C\uDF89You Win " + rewardCoins + " coins");
                alertDialog.findViewById(R.id.btn_submit).setOnClickListener(new ScratchesCouponListener(Spink_ScratchesActivity.this, alertDialog));
                // Returning true consumes the first event, so a single tap reveals the card just
                // as a drag would.
                return true;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back never finishes the screen directly: leaving happens only through the yes listener,
        // and no just dismisses the dialog.
        final AlertDialog alertDialog = showMessageDialog(R.layout.spink_dialogexit, "\uD83C\uDF81Are you Sure want to leave Scratches?\uD83C\uDF81");
        alertDialog.findViewById(R.id.btn_yes).setOnClickListener(new ScratchesExitDialogListener(host, alertDialog));
        alertDialog.findViewById(R.id.btn_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
    }
}
