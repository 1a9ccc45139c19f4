package actions;

import android.app.Activity;

import com.quarenex.bebasewithads.BEBaseApplicationWithAds;

/** Actions that run from an activity. */
public final class ActivityActions {
    public static final ActivityActions INSTANCE = new ActivityActions();

    /**
     * Runs the task behind an interstitial ad: once the ad is dismissed, or at once when none is
     * shown (ads off, disabled or not loaded).
     */
    public final void run(Activity activity, Runnable task) {
        ((BEBaseApplicationWithAds) activity.getApplication()).showInterstitialAd(activity, task);
    }
}
