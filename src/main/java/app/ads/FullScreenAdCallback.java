package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.quarenex.bebasewithads.BEBaseApplicationWithAds;

import logging.Logger;

/**
 * Closes a full-screen ad, whether it was dismissed or could not be shown: the ad is cleared and
 * the next one loaded. Kind 1: app open ad (owner the AppOpenManager, argument the activity);
 * 2: interstitial (owner the application, argument the callback, run either way); 3: rewarded
 * (owner the application, argument the offer's proceed: the reward runs it, so here it only runs
 * when the ad could not be shown).
 */
public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public FullScreenAdCallback(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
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
                AppOpenManager manager = (AppOpenManager) owner;
                manager.ad = null;
                manager.isShowingAd = false;
                manager.loadAd((Activity) argument);
                return;
            case 2:
                BEBaseApplicationWithAds ads = (BEBaseApplicationWithAds) owner;
                ads.interstitialAd = null;
                ads.isInterstitialShowing = false;
                ads.loadInterstitialAd();
                if (argument != null) {
                    ((Runnable) argument).run();
                }
                return;
            default:
                BEBaseApplicationWithAds app = (BEBaseApplicationWithAds) owner;
                app.rewardedAd = null;
                app.loadRewardedAd();
                if (!shown && argument != null) {
                    ((Runnable) argument).run();
                }
        }
    }
}
