// Stand-in for InMobi SDK task helpers (not served): b marks a task run, a invokes a callback.
package com.inmobi.media;

import kotlin.jvm.functions.Function0;

public final class P_2 {

    public static void b(d_2 task) {
        task.ran = true;
    }

    public static void a(Function0<?> callback) {
        callback.invoke();
    }
}
