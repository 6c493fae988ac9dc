/*
 * When run, asks the splash activity's ad manager for an interstitial with the tag "iv_splash" and
 * action code "0".
 */
package com.zallevia.spingame.listener;

import com.zallevia.spingame.activity.Spink_SplashActivity;

public class SplashDelayRunnable implements Runnable {
    public final Spink_SplashActivity.SplashDialogHost owner;
    public SplashDelayRunnable(Spink_SplashActivity.SplashDialogHost owner) { this.owner = owner; }
    @Override public void run() { owner.activity.adManager.showInterstitial(0, "iv_splash", "0", true); }
}
