/*
 * Launcher screen. On creation it first resets the daily allowances when the stored day differs
 * from today. It then builds an AdManager whose navigator opens Home and finishes this screen, but
 * only for an ad shown with the tag iv_splash. After a 3000 ms delay on the main looper it runs
 * SplashDelayRunnable with host. Back offers a dialog whose buttons are relabeled Rate and Exit
 * and handed to RateAppListener and SplashExitListener.
 */
package com.zallevia.spingame.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.zallevia.spin.spingame.R;
import com.zallevia.spingame.ads.ActivityNavigator;
import com.zallevia.spingame.ads.AdManager;
import com.zallevia.spingame.base.BaseActivity;
import com.zallevia.spingame.listener.RateAppListener;
import com.zallevia.spingame.listener.SplashDelayRunnable;
import com.zallevia.spingame.listener.SplashExitListener;
import com.zallevia.spingame.prefs.AppConfig;
import com.zallevia.spingame.prefs.CoinWallet;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The launcher. It refreshes the daily allowances on a new day, then opens Home once the splash
 * interstitial has ended.
 */
public class Spink_SplashActivity extends BaseActivity {
    public AdManager adManager;
    public final SplashDialogHost host = new SplashDialogHost(this);

    /** Hands this screen to the runnables and dialog listeners. */
    public static class SplashDialogHost {
        public final Spink_SplashActivity activity;

        public SplashDialogHost(Spink_SplashActivity activity) {
            this.activity = activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdManager.applyWindowStyle(this);
        setContentView(R.layout.spink_splash);
        // Runs before the delayed runnable is posted, and every write inside commits
        // synchronously, so any screen opened afterwards reads the refreshed allowances.
        refreshDailyAllowances();
        adManager = new AdManager(this, new ActivityNavigator() {
            @Override
            public void onAdFinished(int adNetwork, String activityTag, String actionCode) {
                // Any other tag is ignored, so an interstitial finished with a different tag
                // leaves the splash open.
                if (activityTag.equals("iv_splash")) {
                    startActivity(new Intent(Spink_SplashActivity.this, Spink_HomeActivity.class));
                    finish();
                }
            }
        });
        // The 3000 ms delay is the wait that App.launch in the tests covers by idling the main
        // looper for three seconds.
        new Handler(Looper.getMainLooper()).postDelayed(new SplashDelayRunnable(host), 3000);
    }

    /**
     * On the first run and on each new calendar day: the daily gift again, 5 spins, 5 scratch
     * cards, and no share reward claimed yet.
     */
    public void refreshDailyAllowances() {
        AppConfig config = new AppConfig(this);
        String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        // A plain string inequality: any different day, earlier or later, triggers the reset, not
        // only a move forward.
        if (!today.equals(config.preferences.getString("last_day", ""))) {
            config.preferences.edit().putString("last_day", today).commit();
            config.setDailyBonus(true);
            // Only the allowances and the share counter are reset; the coin balance is never
            // touched here.
            CoinWallet wallet = new CoinWallet(this);
            wallet.setSpinCount(5);
            wallet.setScratchCount(5);
            wallet.setSharePlusCount(0);
        }
    }

    @Override
    public void onBackPressed() {
        AlertDialog alertDialog = showMessageDialog(R.layout.spink_dialogexit, "\uD83C\uDF81Enjoying the app? Rate it, or exit.\uD83C\uDF81");
        TextView rateButton = alertDialog.findViewById(R.id.btn_yes);
        // Relabeled because the same spink_dialogexit layout also serves the Scratches leave
        // question.
        rateButton.setText("Rate");
        rateButton.setOnClickListener(new RateAppListener(host, alertDialog));
        TextView exitButton = alertDialog.findViewById(R.id.btn_no);
        exitButton.setText("Exit");
        exitButton.setOnClickListener(new SplashExitListener(host, alertDialog));
    }
}
