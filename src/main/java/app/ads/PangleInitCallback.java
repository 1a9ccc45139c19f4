/*
 * Init callback for the Pangle SDK that logs a status on success and logs the failure code on
 * failure; the message is only null-checked.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

import logging.Logger;
import logs.AppLoggerHolder;

public final class PangleInitCallback implements PAGSdk.PAGInitCallback {
    @Override
    public final void success() {
        AppLoggerHolder.logger.prepare();
        Logger.logStatus();
    }

    @Override
    public final void fail(int code, String message) {
        Intrinsics.checkNotNullParameter(message, "msg");
        AppLoggerHolder.logger.prepare();
        Logger.logStatus(code);
    }
}
