// Stand-in for Adjust's AdjustConfig: the app token, environment and log level.
package com.adjust.sdk;

import android.content.Context;

public final class AdjustConfig {
    public static final String ENVIRONMENT_PRODUCTION = "production";

    public final String appToken;
    public final String environment;
    public LogLevel logLevel;

    public AdjustConfig(Context context, String appToken, String environment) {
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setLogLevel(LogLevel level) {
        logLevel = level;
    }
}
