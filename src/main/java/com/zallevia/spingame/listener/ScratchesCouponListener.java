/*
 * Handles OK on a scratch-card result dialog. While scratches remain, it credits the activity's
 * rewardCoins, lowers the stored scratch count by one and logs the win. Once none remain, it only
 * shows a notice. Either way the dialog closes, and the stored adscount then alternates between
 * showing an interstitial and reloading the screen.
 */
package com.zallevia.spingame.listener;

import android.app.AlertDialog;
import android.view.View;

import com.zallevia.spin.spingame.R;
import com.zallevia.spingame.activity.Spink_HomeActivity;
import com.zallevia.spingame.activity.Spink_ScratchesActivity;

public class ScratchesCouponListener implements View.OnClickListener {

    public final Spink_ScratchesActivity activity;
    public final AlertDialog dialog;

    public ScratchesCouponListener(Spink_ScratchesActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        activity.resultLayout.setVisibility(View.GONE);
        // With a count of 0 nothing is credited or counted down.
        if (activity.wallet.getScratchCount() == 0) {
            activity.wallet.setScratchCount(0);
            activity.statusText.setText("no more" + "\n" + "Scratches Today.\uD83C\uDF81");
            activity.rewardText.setText("");
        } else {
            // Both branches store balance plus reward: with a reward of 20, a balance of 0 gives
            // 20 and a balance of 100 gives 120.
            if (activity.wallet.getCoins() != 0) {
                int score = activity.rewardCoins + activity.wallet.getCoins();
                activity.wallet.setCoins(score);
                activity.totalCoinsText.setText(String.valueOf(score));
            } else {
                activity.wallet.setCoins(activity.rewardCoins);
                activity.totalCoinsText.setText(String.valueOf(activity.rewardCoins));
            }
            // Counting down happens only in this branch, so a count of 3 becomes 2 and the label
            // shows total_coupans followed by 2.
            int left = activity.wallet.getScratchCount() - 1;
            activity.wallet.setScratchCount(left);
            String couponText = activity.getResources().getString(R.string.total_coupans) + activity.wallet.getScratchCount();
            activity.couponCountText.setText(couponText);

            // A history row is written for any nonzero reward that was credited.
            if (activity.rewardCoins != 0) {
                activity.dbHelper.insertRecord("Scratch Win\uD83C\uDF81", String.valueOf(activity.rewardCoins), Spink_HomeActivity.currentDateTime(), "", "no");
            }
        }
        dialog.dismiss();
        // Every other card shows an interstitial; otherwise the screen is reloaded
        if (activity.wallet.preferences.getInt("adscount", 0) == 0) {
            activity.wallet.setAdsCount(1);
            activity.adManager.showInterstitial(0, "", "", true);
        } else {
            activity.wallet.setAdsCount(0);
            // Reloading finishes this instance and starts it again from its own intent, with the
            // transition animation turned off.
            activity.finish();
            activity.overridePendingTransition(0, 0);
            activity.startActivity(activity.getIntent());
        }
    }
}
