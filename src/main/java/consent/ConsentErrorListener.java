package consent;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.quarenex.bebasewithads.BEBaseApplicationWithAds;
import com.quarenex.interval.MainActivity;

import java.lang.ref.WeakReference;

import logging.Logger;
import tasks.ConsentRunnable;

/**
 * The consent information could not be updated (kind 16, the only one made): the error is
 * reported, and the ads are set up all the same, as far as the consent already held allows.
 */
public final class ConsentErrorListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final int kind;
    public final WeakReference activityRef;
    public final WeakReference adsRef;

    public ConsentErrorListener(int kind, WeakReference activityRef, WeakReference adsRef) {
        this.kind = kind;
        this.activityRef = activityRef;
        this.adsRef = adsRef;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        Logger.report(formError.getErrorCode(), formError.getMessage());
        BEBaseApplicationWithAds ads = (BEBaseApplicationWithAds) adsRef.get();
        MainActivity activity = (MainActivity) activityRef.get();
        if (ads != null && activity != null) {
            ads.initConsent(activity.consentInformation, new ConsentRunnable(2, activityRef));
        }
    }
}
