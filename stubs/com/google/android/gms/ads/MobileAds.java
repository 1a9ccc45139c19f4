// Stand-in for Google Mobile Ads' MobileAds: starting the SDK. There is no ad network here, so no
// mediation adapter reports.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    /** Whether the SDK has been started; the stand-in ads only load once it has. */
    public static volatile boolean started;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        started = true;
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }
}
