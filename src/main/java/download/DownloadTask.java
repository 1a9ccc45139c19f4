/*
 * Meant to run as one job: it connects with timeouts, streams the body into a sibling .part file,
 * then moves it over the target. On an IOException it deletes the part, logs, and returns early,
 * so neither the mark nor onDone happens.
 */
package download;

import com.quarenex.interval.MainActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import app.moreapps.MoreAppsUtils;
import logging.Logger;

/**
 * Downloads url into file, through a temporary file so a failed download leaves any older copy in
 * place; only on success the URL is recorded (when asked) and onDone runs.
 */
public final class DownloadTask implements Runnable {
    public final URL url;
    public final File file;
    public final Runnable onDone;
    public final boolean skipIfDownloaded;
    public final MainActivity activity;

    public DownloadTask(URL url, File file, Runnable onDone, boolean skipIfDownloaded, MainActivity activity) {
        this.url = url;
        this.file = file;
        this.onDone = onDone;
        this.skipIfDownloaded = skipIfDownloaded;
        this.activity = activity;
    }

    @Override
    public void run() {
        // The .part file sits beside the target, e.g. apps.json downloads into apps.json.part, so
        // the final move stays in one directory.
        File part = new File(file.getPath() + ".part");
        try {
            URLConnection connection = url.openConnection();
            // 15000 ms caps both connecting and each read wait, so a stalled server ends in an
            // IOException rather than a hung thread.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            try (InputStream in = connection.getInputStream()) {
                Files.copy(in, part.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            // The target is touched only once the whole body is on disk; REPLACE_EXISTING lets the
            // new copy overwrite an older one.
            Files.move(part.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            part.delete();
            Logger.warn(url, e.toString());
            return;
        }
        // MainCallbacks passes true for each icon and banner, so those URLs are recorded.
        if (skipIfDownloaded) {
            MoreAppsUtils.markDownloaded(activity, url.toString());
        }
        // onDone may be null, as in MainCallbacks' image downloads.
        if (onDone != null) {
            onDone.run();
        }
    }
}
