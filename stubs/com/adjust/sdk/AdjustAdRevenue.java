// Stand-in for Adjust's AdjustAdRevenue: the source, revenue, currency and ad network of an ad's
// earning.
package com.adjust.sdk;

public final class AdjustAdRevenue {
    public final String source;
    public Double revenue;
    public String currency;
    public String adRevenueNetwork;

    public AdjustAdRevenue(String source) {
        this.source = source;
    }

    public void setRevenue(Double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }

    public void setAdRevenueNetwork(String network) {
        adRevenueNetwork = network;
    }
}
