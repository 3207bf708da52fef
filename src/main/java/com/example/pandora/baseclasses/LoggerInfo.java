/*
 * Static helpers that take a tag and a message; BaseFragment.showDialog calls errorLog.
 */
package com.example.pandora.baseclasses;

import java.util.Objects;

public class LoggerInfo {
    public static void printLog(String tag, Object msg) {
        String.format("%s  %s", tag, msg);
    }

    public static void errorLog(String tag, Object msg) {
        Objects.toString(msg);
    }
}
