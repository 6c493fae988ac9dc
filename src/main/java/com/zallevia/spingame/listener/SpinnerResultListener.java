/*
 * Handles OK on a spin result dialog. It adds the won amount to the wallet and lowers the stored
 * spin count by one. It alternates the interstitial through the activity's adToggle and logs a
 * nonzero win in history before closing the dialog.
 */
package com.zallevia.spingame.listener;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;

import com.zallevia.spingame.activity.Spink_HomeActivity;
import com.zallevia.spingame.activity.Spink_SpinnerActivity;

public class SpinnerResultListener implements View.OnClickListener {
    public final Spink_SpinnerActivity.SpinnerDialogHost owner;
    public final String initialAmount;
    public final AlertDialog dialog;
    /**
     * Starts as the constructor's initialAmount and must be an integer string when clicked, or
     * Integer.parseInt throws NumberFormatException.
     */
    public String amount;

    public SpinnerResultListener(Spink_SpinnerActivity.SpinnerDialogHost owner, String initialAmount, AlertDialog dialog) {
        this.owner = owner;
        this.initialAmount = initialAmount;
        this.dialog = dialog;
        this.amount = this.initialAmount;
    }

    @Override
    public final void onClick(View view) {
        owner.activity.resultLayout.setVisibility(View.GONE);
        int total = owner.activity.wallet.getCoins() + Integer.parseInt(amount);
        owner.activity.wallet.setCoins(total);
        owner.activity.totalCoinsText.setText(String.valueOf(owner.activity.wallet.getCoins()));
        // left is taken from the count before this spin, so 5 becomes 4 and the label reads "Left
        // Spin : 4".
        int left = owner.activity.wallet.getSpinCount() - 1;
        // An interstitial is shown after every second spin
        if (owner.activity.adToggle == 0) {
            owner.activity.adToggle = 1;
            owner.activity.adManager.showInterstitial(0, "", "", true);
        } else {
            owner.activity.adToggle = 0;
        }
        // matches tests the whole string, so only exactly "0" is skipped.
        if (!amount.matches("0")) {
            owner.activity.dbHelper.insertRecord("Spin win\uD83C\uDF81", amount, Spink_HomeActivity.currentDateTime(), "", "no");

        }
        owner.activity.wallet.setSpinCount(left);
        owner.activity.leftSpinText.setText("Left Spin : " + left);
        dialog.dismiss();
        Log.e("current_time", " date " + Spink_HomeActivity.currentDateTime());
    }

}
