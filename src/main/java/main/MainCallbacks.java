package main;

import android.content.Context;
import android.os.Looper;

import com.quarenex.bebase.moreapps.App;
import com.quarenex.interval.MainActivity;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import app.moreapps.MoreAppsUtils;
import logging.Logger;

/**
 * The main activity's callbacks, by kind: 0 checks the sign-in prompt on the main thread, 1 the
 * prompt was closed, 2 the paid state changed, 3 the apps list was downloaded (then its apps'
 * images are fetched).
 */
public final class MainCallbacks implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public MainCallbacks(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    activity.runOnUiThread(this);
                } else {
                    activity.maybeShowSignInDialog();
                }
                return;
            case 1:
                // The banner comes back as it was before the prompt hid it
                activity.updateBannerVisibility(activity.wasRootVisible);
                return;
            case 2:
                activity.updateBannerVisibility(true);
                return;
            case 3:
                // Marks the list fresh for a day (MoreAppsUtils.isReady)
                activity.getSharedPreferences("MoreAppsUtils", Context.MODE_PRIVATE).edit()
                        .putLong("LAST_DOWNLOAD_TIME2", System.currentTimeMillis())
                        .putBoolean("IS_READY", true).apply();
                // Each app's icon and banner go into the files MoreAppsAdapter reads, fetched once
                for (Object listed : MoreAppsUtils.loadApps(activity)) {
                    App app = (App) listed;
                    String[] packageParts = app.getPackageName().split("\\.");
                    download(app.icon, new File(activity.getFilesDir(), packageParts[packageParts.length - 1]));
                    download(app.banner, MoreAppsUtils.getBannerFile(activity, app));
                }
                return;
        }
    }

    private void download(String url, File file) {
        if (url == null) {
            return;
        }
        try {
            MoreAppsUtils.downloadFile(new URL(url), file, null, true, activity);
        } catch (MalformedURLException e) {
            Logger.warn(url, e.toString());
        }
    }
}
