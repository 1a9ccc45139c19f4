package config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The app's ad and start-up switches, with their defaults. */
public final class AdConfig {

    /** Interstitial and rewarded ad unit ids; blank ones fall back to the bundled string resources. */
    public static String interstitialUnitId = "";
    public static String rewardedUnitId = "";

    /** Whether showInterstitialAd may show an ad at all. */
    public static boolean interstitialEnabled = true;

    /** Whether the app asks for the notification permission (Android 13 and later). */
    public static boolean askNotificationPermission = true;

    /** Sends the welcome flow straight to the home screen instead of the content screen. */
    public static boolean contentScreenDisabled = false;

    /** Work waiting for consent and ads to be set up (start-up state 0); run once by ConsentRunnable. */
    public static final List<Runnable> listeners = new CopyOnWriteArrayList<>();
}
