package core;

import android.content.Context;

import purchase.PurchaseUtils;

/** Keeps the subscription's expiry date; the app is paid while that date lies ahead. */
public final class SubscriptionManager {

    public static SubscriptionManager instance;

    public final Context context;

    /** The paid state at the last refresh. */
    public boolean paid;

    public SubscriptionManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Checks the subscription again; a change of the paid state runs AppConfig.listeners. */
    public void refresh(Context context) {
        boolean now = PurchaseUtils.isPurchased(context);
        if (now != paid) {
            paid = now;
            for (Runnable listener : AppConfig.listeners) {
                listener.run();
            }
        }
    }

    /** Stores the expiry date (ms) that the upgrade screen returned. */
    public void setExpireDate(long expireDate) {
        context.getSharedPreferences(PurchaseUtils.PREFS, Context.MODE_PRIVATE).edit()
                .putLong(PurchaseUtils.EXPIRE_DATE, expireDate).apply();
        refresh(context);
    }
}
