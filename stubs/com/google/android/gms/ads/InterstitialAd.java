// Stand-in for the ads SDK (play-services-ads is not served here). No ad network is reachable, so
// an ad never loads on its own: loadAd only counts the request, and only a test's own call to
// markLoaded marks one loaded. show() on a loaded ad counts as shown and closed at once.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener adListener;
    private boolean loaded;
    private int requests;

    public InterstitialAd(Context context) {
    }

    /**
     * Ignored; the library stores the id and requires it before loadAd.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        requests++;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            if (adListener != null) {
                adListener.onAdClosed();
            }
        }
    }

    /** For tests only. */
    public void markLoaded() {
        loaded = true;
    }

    /** For tests only: how many ads were requested. */
    public int getRequestCount() {
        return requests;
    }
}
