package com.zallevia.spingame.ads;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;

/**
 * The app's ads from the Facebook network: banners, interstitials and native ads. Once an
 * interstitial closes, or fails to show, the navigator is handed the values it was shown with.
 */
public class AdManager {
    public final Activity activity;
    public final ActivityNavigator navigator;
    public NativeAd facebookNativeAd;

    public AdManager(Activity activity) {
        this(activity, null);
    }

    public AdManager(Activity activity, ActivityNavigator navigator) {
        this.activity = activity;
        this.navigator = navigator;
    }

    /**
     * Hides the title bar and shows the screen full size; call it before setContentView.
     */
    public static void applyWindowStyle(Activity activity) {
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void showBanner(LinearLayout container) {
        container.removeAllViews();
        container.addView(new AdView(activity));
    }

    public void showInterstitial(final int adNetwork, final String activityTag, final String actionCode, boolean showAd) {
        Runnable onClosed = new Runnable() {
            @Override
            public void run() {
                if (navigator != null) {
                    navigator.onAdFinished(adNetwork, activityTag, actionCode);
                }
            }
        };
        if (showAd) {
            new InterstitialAd(activity).show(onClosed);
        } else {
            onClosed.run();
        }
    }

    public void loadNativeAd(Activity activity, LinearLayout container, final NativeAdCallback callback) {
        final NativeAd nativeAd = new NativeAd(activity);
        nativeAd.loadAd(new Runnable() {
            @Override
            public void run() {
                facebookNativeAd = nativeAd;
                callback.onResult(true, "facebook");
            }
        });
    }

    public void showFacebookNativeAd(Activity activity, LinearLayout container) {
        container.removeAllViews();
        container.addView(facebookNativeAd);
    }
}
