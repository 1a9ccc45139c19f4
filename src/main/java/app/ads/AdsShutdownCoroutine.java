package app.ads;

import W4.v_2;

import androidx.lifecycle.J_2;

import com.quarenex.bebasewithads.BEBaseApplicationWithAds;

import app.AppHolder;

/**
 * Requests interstitial, rewarded and app open ads, then runs the optional runnable. Each step on
 * adManager is skipped when it is null.
 */
public final class AdsShutdownCoroutine extends D4.j implements K4.p_2 {
    public final BEBaseApplicationWithAds ads;
    public final Runnable runnable;

    public AdsShutdownCoroutine(BEBaseApplicationWithAds ads, Runnable runnable, B4.d_2 continuation) {
        super(2, continuation);
        this.ads = ads;
        this.runnable = runnable;
    }

    @Override
    public final B4.d_2 h(B4.d_2 continuation, Object obj) {
        return new AdsShutdownCoroutine(this.ads, this.runnable, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        v_2 scope = (v_2) obj;
        AdsShutdownCoroutine adsShutdownCoroutine = (AdsShutdownCoroutine) h((B4.d_2) obj2, scope);
        y4.w_2 unit = y4.w_2.a;
        adsShutdownCoroutine.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object obj) {
        C4.a_2 suspended = C4.a_2.COROUTINE_SUSPENDED;
        y5.l_2.v0(obj);
        int flag = BEBaseApplicationWithAds.DEFAULT_FLAG;
        this.ads.loadInterstitialAd();
        this.ads.loadRewardedAd();
        AppOpenManager appOpenManager = this.ads.adManager;
        if (appOpenManager != null) {
            J_2.i.f.a(appOpenManager);
        }
        AppOpenManager appOpenManager2 = this.ads.adManager;
        if (appOpenManager2 != null) {
            appOpenManager2.loadAd(AppHolder.getInstance());
        }
        Runnable runnable = this.runnable;
        if (runnable != null) {
            // The loads are asynchronous, so the runnable can run before any ad is ready.
            runnable.run();
        }
        return y4.w_2.a;
    }
}
