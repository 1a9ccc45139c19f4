// Stand-in for the consent SDK's ConsentForm: only its dismissed listener, called with the form's
// error, or null.
package com.google.android.ump;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
