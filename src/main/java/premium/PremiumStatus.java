package premium;

import android.content.Context;
import android.content.SharedPreferences;

/** Whether the user holds premium: a stored subscription or bundle expiry date still ahead. */
public final class PremiumStatus {

    public static boolean isPremium(Context context) {
        SharedPreferences billing = context.getSharedPreferences("Billing", 0);
        long expiry = Math.max(billing.getLong("ExpireDate", 0L), billing.getLong("BundleExpireDate", 0L));
        return expiry > System.currentTimeMillis();
    }
}
