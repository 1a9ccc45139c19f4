// Stand-in for Google Mobile Ads' AdapterResponseInfo: the one (offline) source that fills the
// stand-in ads.
package com.google.android.gms.ads;

public final class AdapterResponseInfo {

    public String getAdSourceName() {
        return "Stand-in";
    }

    @Override
    public String toString() {
        return "AdapterResponseInfo(" + getAdSourceName() + ")";
    }
}
