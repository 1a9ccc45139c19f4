package consent;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.quarenex.interval.MainActivity;

import java.lang.ref.WeakReference;

/**
 * The consent information was updated (kind 10, the only one made): the consent form follows when
 * one is required, and app.ads.ConsentUpdateListener then sets the ads up.
 */
public final class ConsentUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final WeakReference activityRef;
    public final WeakReference adsRef;
    public final MainActivity activity;
    public final int kind;

    public ConsentUpdateListener(WeakReference activityRef, WeakReference adsRef, MainActivity activity, int kind) {
        this.activityRef = activityRef;
        this.adsRef = adsRef;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity,
                new app.ads.ConsentUpdateListener(adsRef, activity, activityRef));
    }
}
