/*
 * Kotlin one-argument function that, given true, sends the app-open event to Adjust using the
 * token from string resources; false does nothing, and both cases return Unit.
 */
package app.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.quarenex.bebasewithads.BEBaseApplicationWithAds;

import app.AppHolder;
import app.R;
import logging.Logger;

public final class AdjustEventTracker implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        // A null argument fails on unboxing here.
        if ((Boolean) obj) {
            BEBaseApplicationWithAds ads = AppHolder.getInstance();
            Logger.log();
            Adjust.trackEvent(new AdjustEvent(ads.getString(R.string.adjust_event_token_app_open)));
        }
        return Unit.INSTANCE;
    }
}
