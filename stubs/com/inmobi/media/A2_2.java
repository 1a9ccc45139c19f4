// Stand-in for a queued task of the InMobi SDK (not served): a marks it run.
package com.inmobi.media;

public class A2_2 {
    public boolean ran;

    public static void a(A2_2 task) {
        task.ran = true;
    }
}
