package backnav;

import android.window.OnBackInvokedCallback;

/** Passes the system's back event (API 33+) to a plain runnable. */
public final class BackInvokedAdapter implements OnBackInvokedCallback {
    public final Runnable onBack;

    public BackInvokedAdapter(Runnable onBack) {
        this.onBack = onBack;
    }

    @Override
    public void onBackInvoked() {
        onBack.run();
    }
}
