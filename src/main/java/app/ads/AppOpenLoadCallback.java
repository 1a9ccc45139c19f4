/*
 * Load callback for app-open ads that hands the result back to AppOpenManager: success stores the
 * ad and clears the loading flag, failure only clears the flag.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

import com.quarenex.bebasewithads.BEBaseApplicationWithAds;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import app.workout.WorkoutUtils;
import listeners.PaidEventListener;
import logging.Logger;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager owner;
    public final BEBaseApplicationWithAds ads;

    public AppOpenLoadCallback(AppOpenManager owner, BEBaseApplicationWithAds ads) {
        this.owner = owner;
        this.ads = ads;
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        WorkoutUtils.logEvent("AD_LOAD", "Type", "AppOpen");
        Logger.log();
        AppOpenManager owner = this.owner;
        owner.ad = ad;
        owner.isLoading = false;
        // This timestamp starts the four-hour window that isAdAvailable checks before showing or
        // reloading.
        owner.loadTime = new Date().getTime();
        ad.setOnPaidEventListener(new PaidEventListener(13, ad, this.ads));
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        Logger.log();
        WorkoutUtils.logEvent("AD_FAILED_TO_LOAD", "Type", "AppOpen", "Reason", loadAdError.getCode());
        // Clearing the flag lets the next loadAd call send a new request; any older ad held by the
        // manager is left in place.
        this.owner.isLoading = false;
    }
}
