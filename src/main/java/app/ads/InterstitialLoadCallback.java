/*
 * Load callback for interstitial ads that keeps the latest result on the shared application
 * object: a loaded ad is logged with its mediation adapter, stored, and given a paid-event
 * listener; a failure is logged and clears the stored ad.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

import com.quarenex.bebasewithads.BEBaseApplicationWithAds;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import listeners.PaidEventListener;
import logging.Logger;
import logs.AppLoggerHolder;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final BEBaseApplicationWithAds ads;

    public InterstitialLoadCallback(BEBaseApplicationWithAds ads) {
        this.ads = ads;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        Intrinsics.checkNotNullParameter(ad, "interstitialAd");
        Logger logger = AppLoggerHolder.logger;
        logger.prepare();
        Logger.log(ad);
        logger.prepare();
        ResponseInfo responseInfo = ad.getResponseInfo();
        Logger.log(responseInfo.getMediationAdapterClassName());
        // Replaces whatever interstitial was held before; readers find the new ad through this
        // field.
        this.ads.interstitialAd = ad;
        ad.setOnPaidEventListener(new PaidEventListener(14, ad, this.ads));
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "adError");
        AppLoggerHolder.logger.prepare();
        Logger.log(loadAdError.toString());
        // Clearing the field means callers see no interstitial until a later load succeeds.
        this.ads.interstitialAd = null;
    }
}
