// Stand-in for material's UTC date helpers (material is not served): c copies a calendar into
// UTC, or gives the current UTC time for null.
package com.google.android.material.datepicker;

import java.util.Calendar;
import java.util.TimeZone;

public final class u_2 {

    public static Calendar c(Calendar source) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        if (source != null) utc.setTimeInMillis(source.getTimeInMillis());
        return utc;
    }
}
