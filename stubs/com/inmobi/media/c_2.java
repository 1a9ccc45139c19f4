// Stand-in for a queued callback of the InMobi SDK (not served): invoking it marks it run.
package com.inmobi.media;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class c_2 implements Function0<Unit> {
    public boolean ran;

    @Override
    public Unit invoke() {
        ran = true;
        return Unit.INSTANCE;
    }
}
