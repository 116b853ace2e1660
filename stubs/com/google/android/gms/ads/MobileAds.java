// Stand-in for the ads SDK (play-services-ads is not served here): no ad network is reachable.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** Nothing to start: reports the initialization complete at once. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Called synchronously here; the SDK calls back asynchronously.
        listener.onInitializationComplete(new InitializationStatus() {
        });
    }
}
