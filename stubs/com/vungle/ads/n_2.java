// Stand-in for a Vungle SDK task helper (not served): b marks an executor task run.
package com.vungle.ads;

import com.vungle.ads.internal.executor.e_2;

public final class n_2 {

    public static void b(e_2 task) {
        task.ran = true;
    }
}
