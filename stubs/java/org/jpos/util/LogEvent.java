package org.jpos.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for jPOS's LogEvent (jPOS is not used here): a tagged list of messages for
 * {@link Logger}.
 */
public class LogEvent {

    private final String tag;
    private final List<Object> messages = new ArrayList<>();

    public LogEvent(String tag) {
        this.tag = tag;
    }

    public void addMessage(Object message) {
        messages.add(message);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("<log tag=\"").append(tag).append("\">");
        for (Object message : messages) {
            sb.append(System.lineSeparator()).append("  ").append(message);
        }
        return sb.append(System.lineSeparator()).append("</log>").toString();
    }
}
