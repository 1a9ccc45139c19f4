package app.ads;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.quarenex.bebasewithads.BEBaseApplicationWithAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import adconfig.AdSettings;
import app.R;
import logging.Logger;

/**
 * Shows an app open ad when the app comes to the foreground (onStart) and the interval, activity,
 * consent and availability checks all pass, and starts a load when no usable ad is held.
 */
public final class AppOpenManager implements DefaultLifecycleObserver {
    public final BEBaseApplicationWithAds ads;
    public final WeakReference adsRef;
    public AppOpenAd ad;
    public long loadTime;
    public boolean isLoading;
    public boolean isShowingAd;

    public AppOpenManager(BEBaseApplicationWithAds ads) {
        this.ads = ads;
        adsRef = new WeakReference(ads);
    }

    /**
     * Any early return leaves lastAppOpenAd unchanged, so the interval only counts from ads
     * actually shown.
     */
    @Override
    public final void onStart(LifecycleOwner owner) {
        BEBaseApplicationWithAds ads = this.ads;
        // A missing value reads as 0, which makes the elapsed time huge and lets the first ad
        // through.
        long lastShown = ads.getSharedPreferences("BEAds", Context.MODE_PRIVATE).
            getLong("lastAppOpenAd", 0L);
        // Keep a minimum interval between app open ads and never stack them on an interstitial.
        if (System.currentTimeMillis() - lastShown <= TimeUnit.MINUTES.
    toMillis(AdSettings.appOpenIntervalMinutes) ||
            ads.isInterstitialShowing) {
            return;
        }
        Activity currentActivity = ads.currentActivity;
        if (currentActivity == null) {
            return;
        }
        if (this.isShowingAd) {
            Logger.log();
            return;
        }
        if (!ads.shouldShowAds()) {
            Logger.log();
            return;
        }
        if (!isAdAvailable()) {
            Logger.log();
            // This call then shows nothing; a later call can show the ad once it has loaded.
            loadAd(currentActivity);
            return;
        }
        AppOpenAd appOpenAd = this.ad;
        if (appOpenAd != null) {
            appOpenAd.setFullScreenContentCallback(new FullScreenAdCallback(1, this, currentActivity));
        }
        // Set before show, so a call made while the ad is on screen stops at the isShowingAd
        // check.
        this.isShowingAd = true;
        AppOpenAd appOpenAd1 = this.ad;
        if (appOpenAd1 != null) {
            appOpenAd1.show(currentActivity);
        }
        // Recorded when show is called, not when the ad is dismissed.
        ads.getSharedPreferences("BEAds", Context.MODE_PRIVATE).edit().putLong("lastAppOpenAd",
    System.currentTimeMillis()).apply();
    }

    // A loaded ad counts as usable for four hours.
    public final boolean isAdAvailable() {
        // Four hours is 14,400,000 ms. An ad loaded 14,400,000 ms ago or more counts as
        // unavailable.
        return this.ad != null && new Date().
    getTime() - this.loadTime < TimeUnit.HOURS.toMillis(4L);
    }

    public final void loadAd(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Prevents parallel requests and keeps a fresh ad from being replaced. AppOpenLoadCallback
        // clears isLoading on both outcomes.
        if (this.isLoading || isAdAvailable()) {
            return;
        }
        // Set before the request, so a second call made while this load is in flight returns at
        // the check above.
        this.isLoading = true;
        AdRequest adRequest = new AdRequest.Builder().build();
        Intrinsics.checkNotNullExpressionValue(adRequest,
    "build(...)");
        String adUnitId = AdSettings.appOpenAdUnitId;
        // Fall back to the bundled ad unit id when none is configured.
        if (StringsKt.isBlank(adUnitId)) {
            BEBaseApplicationWithAds ads =
                this.ads;
            adUnitId = ads.getString(R.string.app_open_unit_id);
            Intrinsics.checkNotNullExpressionValue(adUnitId, "getString(...)");
        }
        AppOpenAd.load(context, adUnitId, adRequest, new AppOpenLoadCallback(this,
    this.ads));
    }
}
