package util;

import com.quarenex.bebasewithads.BEBaseApplicationWithAds;

import config.BEBaseApplication;

/** Small app-wide helpers. */
public final class Utils {

    /** The running application, which is always the one with ads (see the manifest). */
    public static BEBaseApplicationWithAds getAdsApplication() {
        return BEBaseApplication.instance;
    }
}
