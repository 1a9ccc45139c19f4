// Stand-in for a queued task of the InMobi SDK (not served): a marks it run.
package com.inmobi.media;

public class R3_2 {
    public boolean ran;

    public static void a(R3_2 task) {
        task.ran = true;
    }
}
