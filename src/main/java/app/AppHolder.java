package app;

import com.quarenex.bebasewithads.BEBaseApplicationWithAds;

import config.BEBaseApplication;

/** Gives the running application with ads to code that has no context at hand. */
public final class AppHolder {

    public static BEBaseApplicationWithAds getInstance() {
        return BEBaseApplication.instance;
    }
}
