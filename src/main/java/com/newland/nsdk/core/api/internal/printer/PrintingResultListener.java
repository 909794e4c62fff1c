package com.newland.nsdk.core.api.internal.printer;

/**
 * A callback to handle the printing result. 
 * If the listener is asynchronous, the {@link Printer#printImage(byte[], int, int, int, PrintingResultListener)}
 * method may return before this callback method is executed.
 *
 */
public interface PrintingResultListener {
    /**
     * The event is fired when an exception is occurred during printing or
     * when the printing is finished successfully.
     */
    void onEventRaised(int event);
}
