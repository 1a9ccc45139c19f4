/*
 * Runs when the consent form is dismissed: any form error is logged and reported, then, while the
 * application object is still reachable, consent setup is restarted with the activity's consent
 * information and a ConsentRunnable holding the activity reference.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

import com.quarenex.bebasewithads.BEBaseApplicationWithAds;
import com.quarenex.interval.MainActivity;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import java.lang.ref.WeakReference;

import logging.Logger;
import logs.AppLoggerHolder;
import tasks.ConsentRunnable;

public final class ConsentUpdateListener implements ConsentForm.OnConsentFormDismissedListener {
    public final WeakReference adsRef;
    public final MainActivity activity;
    public final WeakReference activityRef;

    public ConsentUpdateListener(WeakReference adsRef, MainActivity activity, WeakReference activityRef) {
        this.adsRef = adsRef;
        this.activity = activity;
        this.activityRef = activityRef;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        // An error does not stop the flow; consent setup below still runs.
        if (formError != null) {
            Logger logger = AppLoggerHolder.logger;
            logger.prepare();
            Logger.log(formError.getErrorCode(), formError.getMessage());
            logger.prepare();
            Logger.report(formError.getErrorCode(), formError.getMessage());
        }
        BEBaseApplicationWithAds ads = (BEBaseApplicationWithAds) this.adsRef.get();
        // If the weakly held application object has been collected, nothing further happens.
        if (ads != null) {
            ConsentInformation consentInformation = activity.consentInformation;
            if (consentInformation != null) {
                ads.initConsent(consentInformation, new ConsentRunnable(2, activityRef));
            } else {
                // consentInformation is a lateinit-style property, so reaching here unset throws
                // UninitializedPropertyAccessException.
                Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
                throw null;
            }
        }
    }
}
