// Stand-in for a queued task of the InMobi SDK (not served): a marks it run.
package com.inmobi.media;

public class R9 {
    public boolean ran;

    public static void a(R9 task) {
        task.ran = true;
    }
}
