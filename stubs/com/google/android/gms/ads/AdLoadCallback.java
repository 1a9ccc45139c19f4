// Stand-in for Google Mobile Ads' AdLoadCallback: the result of one ad load.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<T> {
    public abstract void onAdLoaded(T ad);

    public abstract void onAdFailedToLoad(LoadAdError error);
}
