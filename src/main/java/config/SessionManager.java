package config;

/** The current session, once one is made; a shown screen may hang its listener on it. */
public final class SessionManager {
    public static SessionManager instance;

    /** Told of session changes; cleared when the screen stops. */
    public Runnable listener;
}
