// Stand-in for Adjust's LogLevel.
package com.adjust.sdk;

public enum LogLevel {
    WARN
}
