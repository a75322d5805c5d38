// Stand-in for the FFmpeg call wrapper's LogMessage.
package com.simform.videooperations;

public final class LogMessage {
    /** The text of one output line. */
    public final String text;

    public LogMessage(String text) {
        this.text = text;
    }
}
