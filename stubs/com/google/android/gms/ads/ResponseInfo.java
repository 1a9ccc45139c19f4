// Stand-in for Google Mobile Ads' ResponseInfo of a loaded ad.
package com.google.android.gms.ads;

public final class ResponseInfo {
    private final AdapterResponseInfo loaded = new AdapterResponseInfo();

    public String getMediationAdapterClassName() {
        return ResponseInfo.class.getName();
    }

    public AdapterResponseInfo getLoadedAdapterResponseInfo() {
        return loaded;
    }
}
