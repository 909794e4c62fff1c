package org.jpos.util;

/**
 * Stand-in for jPOS's Logger (jPOS is not used here): writes each event to standard output.
 */
public class Logger {

    private Logger() {
    }

    public static void log(LogEvent event) {
        System.out.println(event);
    }
}
