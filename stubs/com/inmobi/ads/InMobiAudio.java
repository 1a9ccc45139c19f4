// Stand-in for a queued task of the InMobi SDK (not served): a marks it run.
package com.inmobi.ads;

public class InMobiAudio {
    public boolean ran;

    public static void a(InMobiAudio task) {
        task.ran = true;
    }
}
