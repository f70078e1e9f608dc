/*
 * Carries a state-machine event code in what and an optional payload in obj.
 */
package com.eldaza.futang.assistant.module.audio;

public class AudioStateMessage {

    public int what;
    public Object obj;

    public static AudioStateMessage obtain() {
        return new AudioStateMessage();
    }

}
