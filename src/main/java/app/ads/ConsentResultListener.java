/*
 * Dismissal listener for the consent privacy-options form; when dismissal reports a FormError it
 * logs an error, and a clean dismissal does nothing.
 */
package app.ads;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import logging.Logger;

public final class ConsentResultListener implements ConsentForm.OnConsentFormDismissedListener {
    /**
     * Set from the click action that opened the form, 0 or 1 in OptionsClickListener.
     */
    public final int action;

    public ConsentResultListener(int action) {
        this.action = action;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        switch (this.action) {
            case 0:
                if (formError != null) {
                    Logger.logError();
                    return;
                }
                return;
            default:
                if (formError != null) {
                    Logger.logError();
                    return;
                }
                return;
        }
    }
}
