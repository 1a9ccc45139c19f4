// Stand-in for Google Mobile Ads' FullScreenContentCallback: told when a shown ad is closed, or
// could not be shown.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public abstract void onAdDismissedFullScreenContent();

    public abstract void onAdFailedToShowFullScreenContent(AdError error);
}
