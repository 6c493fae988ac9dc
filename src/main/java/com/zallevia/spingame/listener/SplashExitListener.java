/*
 * On click, closes the dialog and finishes the splash activity. finishAffinity then also finishes
 * the activities below it in the current task that share its affinity.
 */
package com.zallevia.spingame.listener;

import android.app.AlertDialog;
import android.view.View;

import com.zallevia.spingame.activity.Spink_SplashActivity;

public class SplashExitListener implements View.OnClickListener {
    public final Spink_SplashActivity.SplashDialogHost owner;
    public final AlertDialog dialog;

    public SplashExitListener(Spink_SplashActivity.SplashDialogHost owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        owner.activity.finish();
        owner.activity.finishAffinity();
    }
}
