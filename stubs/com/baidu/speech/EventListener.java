// Stand-in for Baidu speech recognition (com.baidu.speech): receives the recogniser's events ("asr.ready", ...).
package com.baidu.speech;

public interface EventListener {
    void onEvent(String name, String params, byte[] data, int offset, int length);
}
