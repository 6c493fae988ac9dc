/*
 * On click, subtracts the activity's redeemCoins from the wallet, shows the new balance and calls
 * onBackPressed; a balance of 1000 with redeemCoins 300 leaves 700.
 */
package com.zallevia.spingame.listener;

import android.view.View;

import com.zallevia.spingame.activity.Spink_ReedeamActivity;

public class RedeemClickListener implements View.OnClickListener {
    public final Spink_ReedeamActivity activity;
    public RedeemClickListener(Spink_ReedeamActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        activity.wallet.setCoins(activity.wallet.getCoins() - activity.redeemCoins);
        activity.totalCoinsText.setText(String.valueOf(activity.wallet.getCoins()));
        activity.onBackPressed();

    }
}
