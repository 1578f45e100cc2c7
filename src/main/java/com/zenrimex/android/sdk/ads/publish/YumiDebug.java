/*
 * Holds one static debug flag, false until setDebugMode is called, shared by all code in the
 * process.
 */
package com.zenrimex.android.sdk.ads.publish;

/**
 * 调试模式开关，由使用本库的应用设置
 */
public final class YumiDebug {

    private static boolean debugMode = false;

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static void setDebugMode(boolean debugMode) {
        YumiDebug.debugMode = debugMode;
    }
}
