/*
 * When run, shows an interstitial tagged "iv_splash" through the ad manager of the splash activity
 * held by the host.
 */
package com.zallevia.spingame.listener;

import com.zallevia.spingame.activity.Spink_SplashActivity;

public class SplashAdRunnable implements Runnable {
    public final Spink_SplashActivity.SplashDialogHost owner;
    public SplashAdRunnable(Spink_SplashActivity.SplashDialogHost owner) { this.owner = owner; }
    @Override public void run() { owner.activity.adManager.showInterstitial(0, "iv_splash", "0", true); }
}
