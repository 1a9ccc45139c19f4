/*
 * Application subclass that adds consent-gated interstitial and rewarded ads, plus Adjust event
 * and ad-revenue tracking. The constructor marks the app as ad-enabled and publishes it as the
 * shared instance. onCreate starts Adjust and registers lifecycle callbacks that keep
 * currentActivity pointing at the latest started activity. Ads load only after initConsent has
 * stored consent information that allows requests. showInterstitialAd runs its callback directly
 * whenever no ad is shown.
 */
package com.quarenex.bebasewithads;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ads.AdjustActivityCallbacks;
import app.ads.AppOpenManager;
import app.ads.ConsentSetupTask;
import app.ads.FullScreenAdCallback;
import app.ads.InterstitialLoadCallback;
import app.ads.RewardedLoadCallback;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.ump.ConsentInformation;

import logs.AppLoggerHolder;

import logging.Logger;

import premium.AdFreeStatus;

import java.util.Objects;

import config.AdConfig;
import config.BEBaseApplication;

/**
 * Application with ads, consent handling and Adjust tracking.
 */
public class BEBaseApplicationWithAds extends BEBaseApplication implements Application.ActivityLifecycleCallbacks {

  public static final int DEFAULT_STATE = 0;

  public AppOpenManager adManager;
  public Activity currentActivity;
  public ConsentInformation consentInformation;
  /**
   * volatile, so a write made on one thread is seen by reads on other threads.
   */
  public volatile boolean isConsentChecked;
  public static long lastAdTime = 0;
  public boolean isInterstitialShowing = false;

  public InterstitialAd interstitialAd;

  @SuppressLint("StaticFieldLeak")
  public RewardedAd rewardedAd;

  public final MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();

  /**
   * Sets the static instance during construction, before onCreate runs, so reads of
   * BEBaseApplication.instance see this object from the start.
   */
  public BEBaseApplicationWithAds() {
    withAds = true;

    instance = this;
  }

  public static void trackEvent(
      BEBaseApplicationWithAds ads, String event) {
    Logger.debug();

    // Sends one Adjust event whose token comes from the adjust_event_token string resource.
    com.adjust.sdk.Adjust.trackEvent(new com.adjust.sdk.AdjustEvent(
        ads.getString(R.string.adjust_event_token)));
  }

  /**
   * Reports one paid-ad event to Adjust with source admob_sdk. AdMob values are in micros, so
   * dividing by 1E6 gives currency units: 2,500,000 micros becomes 2.5 in the reported currency
   * code. The network name comes from the adapter response.
   */
  public static void trackAdRevenue(AdValue value, AdapterResponseInfo info) {
    AppLoggerHolder.logger.prepare();
    Objects.toString(value);
    info.toString();
    Logger.debug();

    // Create the ad revenue event
    AdjustAdRevenue adRevenue =
        new AdjustAdRevenue(
            "admob_sdk");

    // Add revenue information
    adRevenue.setRevenue(
        (double) (value.getValueMicros() / 1E6), value.getCurrencyCode());

    adRevenue.setAdRevenueNetwork(info.getAdSourceName());

    // Track the event
    com.adjust.sdk.Adjust.trackAdRevenue(adRevenue);
  }

  @Override
  public void onCreate() {
    super.onCreate();

    AdjustConfig config = new AdjustConfig(
        this, getString(R.string.adjust_app_token),
        AdjustConfig.ENVIRONMENT_PRODUCTION);
    config.setLogLevel(LogLevel.WARN);
    com.adjust.sdk.Adjust.onCreate(config);

    // Callbacks are dispatched in registration order, so Adjust's handlers run before this
    // instance's for each activity event.
    registerActivityLifecycleCallbacks(new AdjustActivityCallbacks());
    registerActivityLifecycleCallbacks(this);
  }

  public void initConsent(
      ConsentInformation information,
      Runnable action) {
    AppLoggerHolder.logger.prepare();
    // Stored before the background task starts, so the ad loaders can check canRequestAds from
    // this point on.
    consentInformation = information;
    Logger.info(consentInformation.getConsentStatus(), consentInformation);

    // ConsentSetupTask runs in a new scope on the Default dispatcher, so initConsent returns at
    // once; action is handed to that task.
    BuildersKt.launch(
        CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()),
        EmptyCoroutineContext.INSTANCE,
        CoroutineStart.DEFAULT,
        new ConsentSetupTask(this, action, null)
    );
  }

  public final void loadInterstitialAd() {
    // No request is made until consent information exists and allows ads. The early return only
    // logs the status, which is null before initConsent.
    if (consentInformation == null || !consentInformation.canRequestAds()) {
      AppLoggerHolder.logger.prepare();
      Logger.info(
          consentInformation != null ? consentInformation.getConsentStatus() : null);
      return;
    }

    AdRequest adRequest = new AdRequest.Builder().build();
    InterstitialLoadCallback callback =
        new InterstitialLoadCallback(this);
    String unitId = AdConfig.interstitialUnitId;
    // A blank config unit ID (empty or whitespace only) falls back to the interstitial_unit_id
    // string resource.
    if (StringsKt.isBlank(
        unitId)) {
      unitId = getString(
          R.string.interstitial_unit_id);
    }

    InterstitialAd.load(
        this, unitId, adRequest, callback
    );
  }

  public final void loadRewardedAd() {
    // Same consent gate and unit ID fallback as loadInterstitialAd, using the rewarded config
    // value and resource.
    if (consentInformation == null || !consentInformation.canRequestAds()) {
      AppLoggerHolder.logger.prepare();
      Logger.info(
          consentInformation != null ? consentInformation.getConsentStatus() : null);
      return;
    }

    AdRequest adRequest = new AdRequest.Builder().build();
    RewardedLoadCallback callback =
        new RewardedLoadCallback(this);
    String unitId = AdConfig.rewardedUnitId;
    if (StringsKt.isBlank(
        unitId)) {
      unitId = getString(
          R.string.rewarded_unit_id);
    }

    RewardedAd.load(
        this, unitId, adRequest, callback
    );
  }

  @Override
  public void onActivityCreated(@NonNull Activity activity,
                                @Nullable Bundle savedInstanceState) {
  }

  @Override
  public void onActivityStarted(@NonNull Activity activity) {
    currentActivity = activity;
  }

  @Override
  public void onActivityResumed(@NonNull Activity activity) {
  }

  @Override
  public void onActivityPaused(@NonNull Activity activity) {
  }

  @Override
  public void onActivityStopped(@NonNull Activity activity) {
    // Cleared only when the stopped activity is the current one: if B starts before A stops,
    // currentActivity stays B.
    if (activity.equals(currentActivity)) {
      currentActivity = null;
    }
  }

  @Override
  public void onActivitySaveInstanceState(@NonNull Activity activity,
                                          @NonNull Bundle outState) {
  }

  @Override
  public void onActivityDestroyed(@NonNull Activity activity) {

  }

  public boolean shouldShowAds() {
    return !AdFreeStatus.isAdFree(this);
  }

  /**
   * Shows the interstitial when ads are allowed; otherwise runs the callback right away.
   */
  public void showInterstitialAd(
      Activity activity,
      Runnable onInterstitialDismissed) {
    AppLoggerHolder.logger.prepare();
    Logger.debug(interstitialAd);

    // Ad-free users skip the ad, and the callback, if given, runs at once so the caller's flow
    // continues.
    if (!shouldShowAds()) {
      if (onInterstitialDismissed != null) {
        onInterstitialDismissed.run();
      }
    } else {
      if (AdConfig.interstitialEnabled) {
        if (interstitialAd != null) {
          isInterstitialShowing = true;
          interstitialAd.show(activity);
          // The callback is attached after show(), and only if the field is still non-null at that
          // point.
          if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(
                new FullScreenAdCallback(2, this,
                    onInterstitialDismissed));
          }
        } else {
          AppLoggerHolder.logger.prepare();
          Logger.debug();
          // With no ad loaded, a load starts for a later call, and the callback runs now instead
          // of waiting for it.
          loadInterstitialAd();

          if (onInterstitialDismissed != null) {
            onInterstitialDismissed.run();
          }
        }
      } else {
        // Interstitials turned off in config behave like ad-free: only the callback runs.
        if (onInterstitialDismissed != null) {
          onInterstitialDismissed.run();
        }
      }
    }
  }
}
