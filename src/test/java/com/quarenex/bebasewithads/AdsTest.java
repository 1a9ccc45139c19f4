/*
 * Tests the ad-enabled application class under Robolectric: consent leading to loaded ads and a
 * banner, the interstitial and its completion callback, the cases where no interstitial is shown,
 * the app-open ad's interval and four-hour freshness, and revenue reporting. Ad loading partly
 * completes off the main thread, so until() alternates idling the main looper with short real
 * sleeps until a condition holds. consent() sets the ads SDK's started flag and refreshes the
 * application's consent information before a test loads ads by hand.
 */
package com.quarenex.bebasewithads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.ump.UserMessagingPlatform;
import com.quarenex.interval.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import adconfig.AdSettings;
import app.ads.AppOpenManager;
import config.AdConfig;
import core.PurchaseController;
import purchase.PurchaseUtils;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final BEBaseApplicationWithAds app = (BEBaseApplicationWithAds) RuntimeEnvironment.getApplication();

    @Before
    public void home() {
        // Past the launch flow, which shows once a process: each test starts on the list
        PurchaseController.instance.showLaunchFlow = false;
    }

    /** Runs the main thread until done holds; the ad set-up also works on a background thread. */
    private static void until(BooleanSupplier done) throws InterruptedException {
        // At most 250 rounds of idle plus a 20 ms sleep, about 5 s of real time, before the final
        // assertion fails the test.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Consent information the stand-in has updated, as MainActivity leaves it. */
    private void consent(boolean sdkStarted) {
        MobileAds.started = sdkStarted;
        // Only the success callback is non-null, and it does nothing, so the state left in
        // consentInformation is all that later loads see.
        app.consentInformation = UserMessagingPlatform.getConsentInformation(app);
        app.consentInformation.requestConsentInfoUpdate(null, null, () -> { }, null);
    }

    @Test
    public void consentLeadsToAdsLoadedTheBannerAndAnAppOpenAdOnReturn() throws InterruptedException {
        // Robolectric leaves the manifest's providers to the test; Android starts this one with the app.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.quarenex.interval.lifecycle-process");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // All three kinds must load, interstitial, rewarded and an app-open ad available in the
        // manager, and consent must be marked checked.
        until(() -> app.interstitialAd != null && app.rewardedAd != null
                && app.adManager != null && app.adManager.isAdAvailable());
        assertTrue(app.isConsentChecked);
        // The banner's container turns visible once its ad has loaded.
        until(() -> controller.get().contentContainer.getVisibility() == View.VISIBLE);
        // ProcessLifecycleOwner reports the app stopped only after a short delay following the
        // last activity stop, so one second is idled before start brings the app back and the
        // manager shows its ad.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.start();
        assertTrue(app.adManager.isShowingAd);
    }

    @Test
    public void interstitialShowsAndItsCallbackRunsAfterDismissal() throws InterruptedException {
        consent(true);
        app.loadInterstitialAd();
        until(() -> app.interstitialAd != null);
        int[] runs = {0};
        // The callback does not run while the ad shows; dismissal runs it exactly once and clears
        // the showing flag.
        app.showInterstitialAd(Robolectric.buildActivity(Activity.class).get(), () -> runs[0]++);
        assertTrue(app.isInterstitialShowing);
        assertEquals(0, runs[0]);
        until(() -> runs[0] == 1);
        assertFalse(app.isInterstitialShowing);
        // The next ad loads for a later call.
        until(() -> app.interstitialAd != null);
    }

    @Test
    public void callbackRunsAtOnceWhenNoAdIsShown() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        int[] runs = {0};
        consent(false);
        // With the SDK not started the load fails and clears even an ad already in the slot, so
        // show runs the callback at once.
        app.interstitialAd = new com.google.android.gms.ads.interstitial.InterstitialAd();
        app.loadInterstitialAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("a failed load leaves the slot empty", app.interstitialAd);
        app.showInterstitialAd(activity, () -> runs[0]++);
        assertEquals(1, runs[0]);

        consent(true);
        app.loadInterstitialAd();
        until(() -> app.interstitialAd != null);
        // The callback also runs at once when interstitials are disabled; the static flag is
        // restored straight away for later tests.
        AdConfig.interstitialEnabled = false;
        app.showInterstitialAd(activity, () -> runs[0]++);
        AdConfig.interstitialEnabled = true;
        assertEquals(2, runs[0]);
        // An ad-free (paid) user sees no ad either.
        app.getSharedPreferences(PurchaseUtils.PREFS, 0).edit()
                .putLong(PurchaseUtils.EXPIRE_DATE, System.currentTimeMillis() + 60000).apply();
        app.showInterstitialAd(activity, () -> runs[0]++);
        assertEquals(3, runs[0]);
        assertFalse(app.isInterstitialShowing);
    }

    @Test
    public void appOpenAdKeepsItsIntervalAndFourHourFreshness() throws InterruptedException {
        consent(true);
        AppOpenManager manager = new AppOpenManager(app);
        manager.ad = new AppOpenAd();
        long now = System.currentTimeMillis();
        // Freshness is strict at four hours: an ad loaded a minute short of four hours ago is
        // available, one loaded exactly four hours ago is not.
        manager.loadTime = now - TimeUnit.HOURS.toMillis(4) + 60000;
        assertTrue(manager.isAdAvailable());
        manager.loadTime = now - TimeUnit.HOURS.toMillis(4);
        assertFalse(manager.isAdAvailable());

        manager.loadTime = now;
        app.currentActivity = Robolectric.buildActivity(Activity.class).get();
        // The interval is converted to milliseconds; a last-shown time in BEAds one minute inside
        // it keeps onStart from showing, one second past it allows showing, and showing records a
        // new last-shown time of at least now.
        long interval = TimeUnit.MINUTES.toMillis(AdSettings.appOpenIntervalMinutes);
        app.getSharedPreferences("BEAds", 0).edit().putLong("lastAppOpenAd", now - interval + 60000).apply();
        manager.onStart(null);
        assertFalse("within the interval", manager.isShowingAd);
        app.getSharedPreferences("BEAds", 0).edit().putLong("lastAppOpenAd", now - interval - 1000).apply();
        manager.onStart(null);
        assertTrue(manager.isShowingAd);
        assertTrue(app.getSharedPreferences("BEAds", 0).getLong("lastAppOpenAd", 0) >= now);
        // Dismissal clears the ad, and the next one loads.
        until(() -> !manager.isShowingAd);
        until(manager::isAdAvailable);
    }

    @Test
    public void adRevenueIsReportedInCurrencyUnits() {
        Adjust.tracked.clear();
        // AdValue carries micros, so 1234567 is reported as 1.234567 EUR: the value is divided by
        // one million and the currency code is passed through unchanged.
        BEBaseApplicationWithAds.trackAdRevenue(new AdValue(1234567L, "EUR"), new AdapterResponseInfo());
        AdjustAdRevenue revenue = (AdjustAdRevenue) Adjust.tracked.get(0);
        assertEquals(1.234567, revenue.revenue, 0);
        assertEquals("EUR", revenue.currency);
        assertNotNull(revenue.adRevenueNetwork);
    }
}
