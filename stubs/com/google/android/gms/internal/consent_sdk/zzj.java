// Stand-in for the consent SDK's ConsentInformation. Status 0 is unknown; an update answers 1
// (consent not required: nothing is collected here), after which ads may be requested.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

public final class zzj implements ConsentInformation {
    private volatile int status;

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        status = 1;
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public int getConsentStatus() {
        return status;
    }

    public boolean canRequestAds() {
        return status != 0;
    }

    @Override
    public String toString() {
        return "ConsentInformation(status " + status + ")";
    }
}
