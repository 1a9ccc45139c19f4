// Stand-in for Google Mobile Ads' InterstitialAd (see StandInAd).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.StandInAd;

public final class InterstitialAd extends StandInAd {

    /**
     * Ignores the unit id and request, unlike the real SDK.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        load(new InterstitialAd(), callback);
    }

    public void show(Activity activity) {
        present(activity, null);
    }
}
