package com.google.ads.mediation;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.quarenex.bebasewithads.BEBaseApplicationWithAds;

import app.ads.AppOpenManager;
import logging.Logger;

/**
 * Closes a full-screen ad, whether it was dismissed or could not be shown: the ad is cleared and
 * the next one loaded. Kind 1: app open ad (a the AppOpenManager, b the activity); 2: interstitial
 * (a the application, b the callback, run either way); 3: rewarded (a the application, b the
 * offer's proceed: the reward runs it, so here it only runs when the ad could not be shown).
 */
public final class d_2 extends FullScreenContentCallback {
    public final int kind;
    public final Object a;
    public final Object b;

    public d_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // MainActivity shows no prompt right after an ad.
        BEBaseApplicationWithAds.lastAdTime = System.currentTimeMillis();
        close(true);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        Logger.logError(kind, error);
        close(false);
    }

    private void close(boolean shown) {
        switch (kind) {
            case 1:
                AppOpenManager manager = (AppOpenManager) a;
                manager.ad = null;
                manager.isShowingAd = false;
                manager.loadAd((Activity) b);
                return;
            case 2:
                BEBaseApplicationWithAds ads = (BEBaseApplicationWithAds) a;
                ads.interstitialAd = null;
                ads.isInterstitialShowing = false;
                ads.loadInterstitialAd();
                if (b != null) {
                    ((Runnable) b).run();
                }
                return;
            default:
                BEBaseApplicationWithAds app = (BEBaseApplicationWithAds) a;
                app.rewardedAd = null;
                app.loadRewardedAd();
                if (!shown && b != null) {
                    ((Runnable) b).run();
                }
        }
    }
}
