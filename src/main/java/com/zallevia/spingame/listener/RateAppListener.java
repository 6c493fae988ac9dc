package com.zallevia.spingame.listener;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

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
        dialog.dismiss();
        owner.activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(TextBuilder.builder("market://details?id=").append(owner.activity.getPackageName())
                        .toString())));
    }
}
