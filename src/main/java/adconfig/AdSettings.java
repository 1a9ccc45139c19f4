package adconfig;

/** The app open and rewarded ads' settings, with their defaults. */
public final class AdSettings {

    /** Blank falls back to the bundled string resource. */
    public static String appOpenAdUnitId = "";

    /** The least time between two app open ads. */
    public static long appOpenIntervalMinutes = 30;

    /** Whether the rewarded offer may show a rewarded ad. */
    public static boolean rewardedEnabled = true;
}
