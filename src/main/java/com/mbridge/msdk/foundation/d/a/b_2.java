package com.mbridge.msdk.foundation.d.a;

import java.util.List;

/** Small string and list helpers. */
public final class b_2 {

    /** Appends both parts to the builder and returns its text. */
    public static String o(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /** The element fromEnd places from the end: 1 gives the last. */
    public static Object f(List<?> list, int fromEnd) {
        return list.get(list.size() - fromEnd);
    }
}
