// Stand-in for the Pangle SDK (not served here): starting it always succeeds.
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;

public final class PAGSdk {

    public interface PAGInitCallback {
        void success();

        void fail(int code, String message);
    }

    public static void init(Context context, PAGInitCallback callback) {
        callback.success();
    }
}
