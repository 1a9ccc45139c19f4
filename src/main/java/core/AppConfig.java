package core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The app's plain settings, with their defaults. */
public final class AppConfig {

    /** Whether the app offers signing in: the welcome screen in the launch flow and the sign-in prompt. */
    public static boolean signInEnabled = true;

    /** Turns the paywall (and the prompt's benefits offer) off. */
    public static boolean paywallDisabled = false;

    /** Seconds after the main screen starts before the sign-in prompt is checked; 0 checks at once. */
    public static int dialogDelaySeconds = 30;

    /** Where the apps list is downloaded from when set (system property interval.appsUrl); else the code's own URL. */
    public static String appsUrl = System.getProperty("interval.appsUrl");

    /** Run when the paid state changes (see SubscriptionManager.refresh). */
    public static final List<Runnable> listeners = new CopyOnWriteArrayList<>();
}
