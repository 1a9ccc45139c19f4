package premium;

import android.content.Context;

import purchase.PurchaseUtils;

/** Whether the user sees no ads at all: the app is paid for, or premium is held. */
public final class AdFreeStatus {

    public static boolean isAdFree(Context context) {
        return PurchaseUtils.isPurchased(context) || PremiumStatus.isPremium(context);
    }
}
