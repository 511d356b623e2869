/*
 * Writes an error-level log under a fixed tag, turning a null message into the text "null".
 */
package com.android.commonlibs.common;

import android.util.Log;

/**
 * 日志输出
 */
public class LogKw {

    private static final String TAG = "LogKw";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
