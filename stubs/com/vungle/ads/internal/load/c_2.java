// Stand-in for a queued task of the Vungle SDK (not served): a marks it run.
package com.vungle.ads.internal.load;

public class c_2 {
    public boolean ran;

    public static void a(c_2 task) {
        task.ran = true;
    }
}
