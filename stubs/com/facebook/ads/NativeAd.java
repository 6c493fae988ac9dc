/*
 * Stand-in for the Facebook ad network's native ad, an ad service that is not rebuilt here: it
 * loads at once, calls no network, and shows as a plain placeholder view.
 */
package com.facebook.ads;

import android.content.Context;

public class NativeAd extends AdView {
    public NativeAd(Context context) {
        super(context);
        setText("Sponsored");
        setBackgroundColor(0xFF90CAF9);
    }

    /** Runs onLoaded once the ad is ready to show. */
    public void loadAd(Runnable onLoaded) {
        onLoaded.run();
    }
}
