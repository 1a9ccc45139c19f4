package config;

import android.app.Application;

import com.quarenex.bebasewithads.BEBaseApplicationWithAds;

/** The base library's application: the shared instance, whether ads are on, and the start-up state. */
public class BEBaseApplication extends Application {

    /** Set by BEBaseApplicationWithAds as soon as it is built. */
    public static BEBaseApplicationWithAds instance;

    public boolean withAds;

    public final Store store = new Store();

    /** Holds the app's start-up state. */
    public static final class Store {
        public final State state = new State();

        public State getState() {
            return state;
        }
    }

    /** value is DEFAULT_STATE (0) until consent and ads are set up; work that needs them waits in AdConfig.listeners. */
    public static final class State {
        public volatile int value = BEBaseApplicationWithAds.DEFAULT_STATE;
    }
}
