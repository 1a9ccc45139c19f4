// Stand-in for a queued task of the Vungle SDK's executor (not served); n_2.b marks it run.
package com.vungle.ads.internal.executor;

public class e_2 {
    public boolean ran;
}
