// Stand-in for a queued task of the Vungle SDK (not served): a marks it run.
package com.vungle.ads.internal.util;

public class a_2 {
    public boolean ran;

    public static void a(a_2 task) {
        task.ran = true;
    }
}
