package core;

import java.util.concurrent.atomic.AtomicReference;

/** How the app is bought, and whether the next start goes through the launch flow. */
public final class PurchaseController {

    public static final PurchaseController instance = new PurchaseController();

    public final AtomicReference<Settings> settings = new AtomicReference<>(new Settings(1));

    /**
     * True until the first MainActivity created without saved state has gone through the launch
     * flow (the welcome screen or the paywall), so it runs once per start of the app's process.
     */
    public boolean showLaunchFlow = true;

    /** mode 0: bought with a times limit; 1: a subscription, kept by SubscriptionManager. */
    public static final class Settings {
        public final int mode;

        public Settings(int mode) {
            this.mode = mode;
        }
    }
}
