package tasks;

import com.quarenex.bebasewithads.BEBaseApplicationWithAds;

import java.lang.ref.WeakReference;

import app.AppHolder;
import config.AdConfig;
import logging.Logger;

/**
 * Runs once consent is settled and the ads are set up. Kind 2 (the only one made) marks consent
 * checked, so AdsBaseFragment may show the banner, moves the start-up state on and runs the work
 * that waited for it in AdConfig.listeners.
 */
public final class ConsentRunnable implements Runnable {
    public final int kind;
    public final WeakReference activityRef;

    public ConsentRunnable(int kind, WeakReference activityRef) {
        this.kind = kind;
        this.activityRef = activityRef;
    }

    @Override
    public final void run() {
        BEBaseApplicationWithAds ads = AppHolder.getInstance();
        ads.isConsentChecked = true;
        ads.store.getState().value = 1;
        Logger.log("consent checked", activityRef.get());
        for (Runnable listener : AdConfig.listeners) {
            listener.run();
        }
        AdConfig.listeners.clear();
    }
}
