// The shared part of the stand-ins for Google Mobile Ads' full-screen ads (interstitial, rewarded,
// app open); no real class. Results come on the main thread as the real SDK's do: a load reports
// loaded once MobileAds is started and failed before; an ad shows once, reporting its paid event
// (nothing earned offline), then its dismissal; showing it again fails.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class StandInAd {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final ResponseInfo responseInfo = new ResponseInfo();
    private FullScreenContentCallback contentCallback;
    private OnPaidEventListener paidEventListener;
    private boolean shown;

    protected static <T> void load(T ad, AdLoadCallback<T> callback) {
        MAIN.post(() -> {
            if (MobileAds.started) {
                callback.onAdLoaded(ad);
            } else {
                callback.onAdFailedToLoad(new LoadAdError(0, "MobileAds not started"));
            }
        });
    }

    /** Shows the ad; earned runs (if given) before the dismissal. */
    protected void present(Activity activity, Runnable earned) {
        MAIN.post(() -> {
            if (shown) {
                if (contentCallback != null) {
                    contentCallback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown"));
                }
                return;
            }
            shown = true;
            if (paidEventListener != null) {
                paidEventListener.onPaidEvent(new AdValue(0L, "USD"));
            }
            if (earned != null) {
                earned.run();
            }
            if (contentCallback != null) {
                contentCallback.onAdDismissedFullScreenContent();
            }
        });
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        contentCallback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        paidEventListener = listener;
    }
}
