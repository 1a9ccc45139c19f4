/*
 * Static helpers for the more-apps feature. They queue file downloads on a shared work-stealing
 * pool, locate banner files, read the app list from a JSON file in app storage, track how fresh
 * the downloaded data is, and open store pages. Download state is kept in the "MoreAppsUtils"
 * shared preferences. This holds a set of URLs already downloaded, which downloadFile checks and
 * markDownloaded extends, plus a ready flag and a last-download time that isReady reads.
 */
package app.moreapps;

import android.content.Context;
import android.content.SharedPreferences;

import com.quarenex.bebase.moreapps.App;
import com.quarenex.interval.MainActivity;

import download.DownloadTask;
import json.AppsParser;
import logging.Logger;
import navigation.PermissionChecker;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public abstract class MoreAppsUtils {
   /**
    * One pool shared across the process. Download tasks run on its threads, not on the caller's.
    */
   public static final ExecutorService executor;
   public static boolean initialized;
   /**
    * Filled again by each successful loadApps, so callers holding an earlier result see it change.
    */
   public static List cachedApps;

   static {
      executor = Executors.newWorkStealingPool();
      cachedApps = new ArrayList();
   }

    /**
     * When skipIfDownloaded is set and the URL is already recorded, onDone runs right away on the
     * calling thread and nothing is queued. A null onDone is allowed on that path.
     */
    public static void downloadFile(URL url, File file, Runnable onDone, boolean skipIfDownloaded, MainActivity activity) {
        if(skipIfDownloaded) {
            String urlString = url.toString();
            // The URL is matched as its exact toString() text, so a URL that differs only in form
            // counts as new.
            if(activity.getSharedPreferences("MoreAppsUtils", Context.MODE_PRIVATE).getStringSet("downloaded urls", new HashSet<String>()).contains(urlString)) {
                Logger.info(url);
                if(onDone != null) {
                    onDone.run();
                }

                return;
            }
        }

        Logger.info(url);
        // In all other cases the download is queued, and the task gets the same callback and flag.
        DownloadTask task = new DownloadTask(url, file, onDone, skipIfDownloaded, activity);
        MoreAppsUtils.executor.execute(task);
    }

    /**
     * Uses the last dot-separated part of the package name plus "banner". For example, a.b.timer
     * gives "timerbanner" in the app's files directory.
     */
    public static File getBannerFile(Context context, App app) {
        String[] packageParts = app.getPackageName().split("\\.");
        return new File(context.getFilesDir(),
                packageParts[packageParts.length - 1] + "banner");
    }

    /**
     * Returns an empty list when the file is missing, unreadable or fails to parse. Otherwise it
     * returns the shared cachedApps list, filled with the parsed apps.
     */
    public static List loadApps(Context context) {
        App[] apps = null;
        if(!(new File(context.getFilesDir(), "be-apps.json")).exists()) {
            return Collections.emptyList();
        } else {
            String json;
            try {
                File file = new File(context.getFilesDir(), "be-apps.json");
                FileInputStream stream = new FileInputStream(file);
                try {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
                    StringBuilder builder = new StringBuilder();

                    // readLine drops line breaks, so the JSON is joined into one line. This does
                    // not matter to a JSON parser except inside string values.
                    while(true) {
                        String line = reader.readLine();
                        if(line == null) {
                            break;
                        }

                        builder.append(line);
                    }

                    json = builder.toString();
                } finally {
                    stream.close();
                }
            } catch (IOException e) {
                // A read failure leaves json null, and the parser is still called with that null
                // value.
                Logger.warn(e.getMessage());
                json = null;
            }

            AppsParser parser = new AppsParser();

            // Any parse exception is logged, and apps stays null.
            try {
                apps = parser.parse(json);
            } catch (Exception e) {
                Logger.error();
            }

            if(apps == null) {
                return Collections.emptyList();
            } else {
                // The list is cleared and filled in place, not replaced, so earlier callers keep
                // seeing the same object.
                cachedApps.clear();
                Collections.addAll(cachedApps, apps);
                return cachedApps;
            }
        }
    }

    /**
     * If no download time was ever stored, the default 0 makes the data count as stale, so the
     * result is false.
     */
    public static boolean isReady(Context context) {
        long lastDownload = context.getSharedPreferences("MoreAppsUtils", Context.MODE_PRIVATE).getLong("LAST_DOWNLOAD_TIME2", 0L);
        // The downloaded data is considered stale after one day
        if(System.currentTimeMillis() - lastDownload > TimeUnit.DAYS.toMillis(1L)) {
            // Stale data also clears the stored flag, so the flag stays false until it is set
            // again.
            context.getSharedPreferences("MoreAppsUtils", Context.MODE_PRIVATE).edit().putBoolean("IS_READY", false).apply();
            return false;
        } else {
            return context.getSharedPreferences("MoreAppsUtils", Context.MODE_PRIVATE).getBoolean("IS_READY", false);
        }
    }

    /**
     * Synchronized on the class so that two threads recording URLs at once do not lose an entry
     * between the read and the write.
     */
    public static synchronized void markDownloaded(MainActivity activity, String url) {
        SharedPreferences preferences = activity.getSharedPreferences("MoreAppsUtils", Context.MODE_PRIVATE);
        // The stored set is copied before adding, because the set that getStringSet returns must
        // not be changed in place.
        HashSet urls = new HashSet(preferences.getStringSet("downloaded urls", new HashSet<String>()));
        urls.add(url);
        activity.getSharedPreferences("MoreAppsUtils", Context.MODE_PRIVATE).edit().putStringSet("downloaded urls", urls).apply();
    }

    /** Opens the store page of the app with this package name. */
    public static void openStore(Context context, String packageName) {
        PermissionChecker.openUrl(context, "https://play.google.com/store/apps/details?id=" + packageName);
    }
}
