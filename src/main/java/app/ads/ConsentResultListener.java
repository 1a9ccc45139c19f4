package app.ads;

import logging.Logger;

/**
 * Result of the consent SDK call from OptionsClickListener. Both actions only log an error for a
 * non-null formError, so action changes nothing here.
 */
public final class ConsentResultListener implements U2.b_2 {
    public final int action;

    public ConsentResultListener(int i) {
        this.action = i;
    }

    @Override
    public final void a(U2.h_2 formError) {
        switch (this.action) {
            case 0:
                if (formError != null) {
                    Logger.logError(new Object[0]);
                    return;
                }
                return;
            default:
                if (formError != null) {
                    Logger.logError(new Object[0]);
                    return;
                }
                return;
        }
    }
}
