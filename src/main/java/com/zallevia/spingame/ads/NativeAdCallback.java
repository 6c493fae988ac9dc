package com.zallevia.spingame.ads;

/**
 * Told by AdManager whether a native ad has loaded, and from which network.
 */
public interface NativeAdCallback {
    void onResult(boolean isLoaded, String adNetwork);
}
