// Stand-in for a queued task of the Vungle SDK (not served): b marks it run.
package com.vungle.ads;

public class s_2 {
    public boolean ran;

    public static void b(s_2 task) {
        task.ran = true;
    }
}
