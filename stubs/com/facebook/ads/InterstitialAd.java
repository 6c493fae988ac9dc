/*
 * Stand-in for the Facebook ad network's interstitial, an ad service that is not rebuilt here: no
 * ad shows and nothing calls a network, so the ad closes at once.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    /** Runs onClosed once the ad has closed or could not show. */
    public void show(Runnable onClosed) {
        onClosed.run();
    }
}
