package purchase;

import android.content.Context;

/** Whether the app is paid for. */
public final class PurchaseUtils {

    public static final String PREFS = "Billing";
    public static final String EXPIRE_DATE = "ExpireDate";

    /** Paid while a stored subscription expiry date (ms) lies ahead; nothing is paid until one is stored. */
    public static boolean isPurchased(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getLong(EXPIRE_DATE, 0)
                > System.currentTimeMillis();
    }
}
