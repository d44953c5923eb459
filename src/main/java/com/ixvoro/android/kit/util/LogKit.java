/*
 * Writes diagnostic messages to Android's log under the tag LogKit, each prefixed with the class,
 * method, file and line of the code that asked for it. Logging stays off until setEnabled(true);
 * while it is off, formatLog returns an empty string and prints nothing. formatLog captures the
 * current stack, and logWithCaller picks the first frame outside the logging code and builds the
 * line. buildMessage and stackTraceToString turn the parameters and any Throwable into text.
 */
package com.ixvoro.android.kit.util;

import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Locale;

public class LogKit extends BaseKit {

    private static LogKit instance = new LogKit();

    /**
     * Overrides BaseKit.formatLog, which delegates to this shared instance, so calls made here do
     * not loop back.
     */
    @Override
    public String formatLog(Object... params) {
        return enabled ? logWithCaller(Thread.currentThread().getStackTrace(), null, params) : "";
    }

    @Override
    public String formatLog(Throwable throwable, Object... params) {
        return enabled ? logWithCaller(Thread.currentThread().getStackTrace(), throwable, params) : "";
    }

    private boolean enabled = false;

    LogKit() {
    }

    static LogKit sharedInstance() {
        return instance;
    }

    public LogKit setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public boolean isEnabled() {
        return enabled;
    }

    private String buildMessage(Throwable throwable, Object... params) {
        // e.g. params ("a", 1) give [a, 1]; with a throwable, a newline and its full stack trace
        // follow.
        String message = params.length > 0 ? Arrays.toString(params) : "";
        if (throwable != null) {
            message = message + "\n" + stackTraceToString(throwable);
        }
        return message;
    }

    private String logWithCaller(StackTraceElement[] traceElements, Throwable throwable, Object... params) {
        int start = 0;
        // Skips native frames, Thread itself, this class, and any method whose name contains log
        // (case-sensitive) or access$, then uses the first frame that remains.
        for (StackTraceElement traceElement : traceElements) {
            if (traceElement.isNativeMethod()) {
                continue;
            }
            if (traceElement.getClassName().equals(Thread.class.getName())) {
                continue;
            }
            if (traceElement.getClassName().equals(LogKit.class.getName())) {
                continue;
            }
            if (traceElement.getMethodName().contains("log")) {
                continue;
            }
            if (traceElement.getMethodName().contains("access$")) {
                continue;
            }
            String message = buildMessage(throwable, params);
            if (TextUtils.isEmpty(message)) {
                message = " ";
            }
            String fmt = "%s.%s(%s:%s) %s";
            // Produces lines like CacheKit.putAt(CacheKit.java:278) [type, data], with the simple
            // class name taken after the last dot.
            String log = String.format(Locale.US, fmt,
                    traceElement.getClassName().substring(traceElement.getClassName().lastIndexOf(".") + 1),
                    traceElement.getMethodName(), traceElement.getFileName(), traceElement.getLineNumber(), message);
            // Over 4000 characters, the text is printed line by line, and any line longer than
            // 4000 characters is cut into pieces of at most 4000.
            if (log.length() > 4000) {
                // print line by line, splitting lines longer than 4000 chars into pieces
                int length = log.length();
                while (start < length) {
                    int lineEnd = log.indexOf('\n', start);
                    if (lineEnd == -1) {
                        lineEnd = length;
                    }
                    while (true) {
                        int end = Math.min(lineEnd, start + 4000);
                        // ERROR level with a throwable and INFO without one, the same as the
                        // short-message branch.
                        Log.println(throwable == null ? Log.INFO : Log.ERROR, "LogKit", log.substring(start, end));
                        if (end >= lineEnd) {
                            // Steps past the newline at lineEnd, so the next piece starts on the
                            // following line.
                            start = end + 1;
                            break;
                        }
                        start = end;
                    }
                }
            } else {
                Log.println(throwable != null ? Log.ERROR : Log.INFO, "LogKit", log);
            }
            return log;
        }
        // Reached only when every frame is filtered out; nothing is printed then.
        return "";
    }

    public String stackTraceToString(final Throwable throwable) {
        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            try {
                PrintStream ps = new PrintStream(buffer);
                // The trace is printed into an in-memory buffer and returned as a string; any
                // failure here gives an empty string.
                throwable.printStackTrace(ps);
                return buffer.toString();
            } finally {
                getIoKit().closeQuietly(buffer);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return "";
    }
}
