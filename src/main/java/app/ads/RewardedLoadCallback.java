/*
 * Load callback for rewarded ads that keeps the latest result on the shared application object: a
 * loaded ad is logged, stored and given a paid-event listener; a failure is logged and clears the
 * stored ad.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

import com.quarenex.bebasewithads.BEBaseApplicationWithAds;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import listeners.PaidEventListener;
import logging.Logger;
import logs.AppLoggerHolder;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final BEBaseApplicationWithAds ads;

    public RewardedLoadCallback(BEBaseApplicationWithAds ads) {
        this.ads = ads;
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        Intrinsics.checkNotNullParameter(rewardedAd, "rewardedAd");
        Logger logger = AppLoggerHolder.logger;
        logger.prepare();
        Logger.log(rewardedAd);
        logger.prepare();
        ResponseInfo responseInfo = rewardedAd.getResponseInfo();
        Logger.log(responseInfo.getMediationAdapterClassName());
        // FragmentLiveDataObserver reads this field when a rewarded offer is accepted and shows
        // the ad only when it is set.
        this.ads.rewardedAd = rewardedAd;
        rewardedAd.setOnPaidEventListener(new PaidEventListener(15, rewardedAd, this.ads));
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "adError");
        AppLoggerHolder.logger.prepare();
        Logger.log(loadAdError.toString());
        // With the field null, the next accepted offer requests a new load and continues without
        // an ad.
        this.ads.rewardedAd = null;
    }
}
