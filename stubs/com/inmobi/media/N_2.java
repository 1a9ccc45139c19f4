// Stand-in for a queued task of the InMobi SDK (not served): a marks it run.
package com.inmobi.media;

public class N_2 {
    public boolean ran;

    public static void a(N_2 task) {
        task.ran = true;
    }
}
