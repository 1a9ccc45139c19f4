// Stand-in for a queued task of the InMobi SDK (not served); P_2.b marks it run.
package com.inmobi.media;

public class d_2 {
    public boolean ran;
}
