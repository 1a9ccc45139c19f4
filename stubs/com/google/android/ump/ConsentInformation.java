// Stand-in for the consent SDK's ConsentInformation listeners.
package com.google.android.ump;

import U2.h_2;

public interface ConsentInformation {

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(h_2 formError);
    }
}
