package listeners;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.quarenex.bebase.fragments.WelcomeFragment;

import config.AdConfig;

/**
 * Kind 19: the welcome's work that waited in AdConfig.listeners until start-up was done, the
 * notification permission request.
 */
public final class WelcomePendingAction implements Runnable {
    public final WelcomeFragment fragment;
    public final int kind;

    public WelcomePendingAction(WelcomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        View view = fragment.getView();
        // The welcome may have gone by the time start-up is done.
        if (view == null) {
            return;
        }
        // Start-up may finish on another thread; the request is made on the main one.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            view.post(this);
            return;
        }
        String permission = "android.permission.POST_NOTIFICATIONS";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && AdConfig.askNotificationPermission
                && ContextCompat.checkSelfPermission(view.getContext(), permission)
                != PackageManager.PERMISSION_GRANTED) {
            fragment.permissionLauncher.launch(new String[]{permission});
        }
    }
}
