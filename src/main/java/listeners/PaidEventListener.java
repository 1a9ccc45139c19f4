package listeners;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.quarenex.bebasewithads.BEBaseApplicationWithAds;

import app.workout.WorkoutUtils;

/**
 * Reports what a shown ad earned: its revenue to Adjust (trackAdRevenue) and the ad event. The
 * kind names the ad: 13 app open, 14 interstitial, 15 rewarded.
 */
public final class PaidEventListener implements OnPaidEventListener {
    public final int kind;
    public final Object ad;
    public final BEBaseApplicationWithAds ads;

    public PaidEventListener(int kind, Object ad, BEBaseApplicationWithAds ads) {
        this.kind = kind;
        this.ad = ad;
        this.ads = ads;
    }

    @Override
    public final void onPaidEvent(AdValue value) {
        ResponseInfo responseInfo;
        String type;
        switch (kind) {
            case 13:
                responseInfo = ((AppOpenAd) ad).getResponseInfo();
                type = "AppOpen";
                break;
            case 14:
                responseInfo = ((InterstitialAd) ad).getResponseInfo();
                type = "Interstitial";
                break;
            default:
                responseInfo = ((RewardedAd) ad).getResponseInfo();
                type = "Rewarded";
                break;
        }
        WorkoutUtils.logEvent("AD_PAID", "Type", type, "Micros", value.getValueMicros());
        // trackAdRevenue needs the adapter that filled the ad; without one only the event is sent.
        AdapterResponseInfo info = responseInfo.getLoadedAdapterResponseInfo();
        if (info != null) {
            BEBaseApplicationWithAds.trackAdRevenue(value, info);
        }
        BEBaseApplicationWithAds.trackEvent(ads, type);
    }
}
