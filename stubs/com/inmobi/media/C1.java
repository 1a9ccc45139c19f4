// Stand-in for a queued task of the InMobi SDK (not served): a marks it run.
package com.inmobi.media;

public class C1 {
    public boolean ran;

    public static void a(C1 task) {
        task.ran = true;
    }
}
