// Stand-in for the Adjust SDK (not served here): nothing is sent; tracked events and ad revenue
// are kept in tracked, and resumed follows the foreground activity.
package com.adjust.sdk;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Adjust {
    public static AdjustConfig config;
    public static boolean resumed;
    public static final List<Object> tracked = new CopyOnWriteArrayList<>();

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static void onResume() {
        resumed = true;
    }

    public static void onPause() {
        resumed = false;
    }

    public static void trackEvent(AdjustEvent event) {
        tracked.add(event);
    }

    public static void trackAdRevenue(AdjustAdRevenue revenue) {
        tracked.add(revenue);
    }
}
