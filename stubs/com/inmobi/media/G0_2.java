// Stand-in for a queued task of the InMobi SDK (not served): a marks it run.
package com.inmobi.media;

public class G0_2 {
    public boolean ran;

    public static void a(G0_2 task) {
        task.ran = true;
    }
}
