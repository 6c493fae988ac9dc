package com.zallevia.spingame.ads;

/**
 * Told by AdManager when an interstitial has ended, with the values that it was shown with.
 */
public interface ActivityNavigator {
    void onAdFinished(int adNetwork, String activityTag, String actionCode);
}
