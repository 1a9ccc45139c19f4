// Stand-in for the consent SDK's UserMessagingPlatform: the stand-in asks for no consent form
// (nothing is collected here), so the form step ends at once without an error.
package com.google.android.ump;

import android.app.Activity;

import U2.b_2;

public final class UserMessagingPlatform {

    public static void loadAndShowConsentFormIfRequired(Activity activity, b_2 listener) {
        listener.a(null);
    }
}
