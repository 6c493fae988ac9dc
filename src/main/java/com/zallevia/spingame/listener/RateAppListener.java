/*
 * Handles the rate button of a splash dialog. It closes the dialog, then opens this app's store
 * listing through a market-scheme URI built from the host activity's package name.
 */
package com.zallevia.spingame.listener;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.zallevia.spingame.activity.Spink_SplashActivity;
import com.zallevia.spingame.util.TextBuilder;

public class RateAppListener implements View.OnClickListener {
    public final Spink_SplashActivity.SplashDialogHost owner;
    public final AlertDialog dialog;

    public RateAppListener(Spink_SplashActivity.SplashDialogHost owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed first, so it is gone even when no app can open the link and only
        // the toast appears.
        dialog.dismiss();
        try {
            owner.activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(TextBuilder.builder("market://details?id=").append(owner.activity.getPackageName())
                            .toString())));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(owner.activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
