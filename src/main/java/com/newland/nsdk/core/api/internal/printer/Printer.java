package com.newland.nsdk.core.api.internal.printer;

import com.newland.nsdk.core.api.common.Module;
import com.newland.nsdk.core.api.common.exception.NSDKException;

/**
 * The interface of the printer.
 */
public interface Printer extends Module {
    /**
     * Cut the printing paper.
     *
     * @throws NSDKException
     *   If failed to cut the printing paper.
     */
    void cutPaper() throws NSDKException;

    /**
     * Get the printer's status.
     *
     * @return
     *   The printer's status.
     * @throws NSDKException
     *   If failed to get the printer's status.
     */
    PrinterStatus getStatus() throws NSDKException;

    /**
     * Print a monochrome image with PrintingResultListener callback,
     * the callback is in synchronous mode.
     *
     * @param imgData
     *  Monochrome image data.
     *
     *  Actual monochrome image data: 00 ... ...
     *                                ...
     *                                | |
     *                                (0-96)
     *                                ||
     *                                (0-10)
     *
     *  Note: Image width does not exceed 768.
     *        When the width of each line is not an integral multiple of 16,
     *        add 0 after the byte(the bit that exceed width is encoded with 0)
     *        to the integral multiple of 16.
     *        e.g. The one line point is 100, the byte need(100 / 16 + 1) * 16 bit
     *        and (100 / 16 + 1) * 2 byte storage, and add 0 in the bit that more than 100.
     *
     * @param imgWidth
     *   Image width (unit: pixel).
     * @param imgHeight
     *   Image height (unit: pixel).
     * @param startLinePos
     *   Start line position.
     * @param listener
     *   The callback to receive the printing result. If the listener is asynchronous,
     *   this method may return before this callback method is executed.
     * @throws NSDKException
     *   If the device doesn't support monochrome image printing.
     */
    void printImage(byte[] imgData, int imgWidth, int imgHeight, int startLinePos, PrintingResultListener listener) throws NSDKException;

    /**
     * Print a color image with PrintingResultListener callback,
     * the callback is in synchronous mode.
     *
     * @param imgData
     *  Color image data.
     *
     *  Actual color image data: 00 01 ... ...
     *                                 ...
     *                                 | |
     *                                (0~96)
     *                                   ||
     *                                  (0~480)
     *
     *  Note: Image width does not exceed 768.
     *
     * @param params
     * 	Printing parameters.
     * @param listener
     *   The callback to receive the printing result. If the listener is asynchronous,
     *   this method may return before this callback method is executed.
     * @throws NSDKException
     *   If the device doesn't support color image printing.
     */
    void printRGBAImage(byte[] imgData, PrintingParameters params, PrintingResultListener listener) throws NSDKException;

    /**
     * Set the GRAY value of the PRINTER module.
     *
     * @param dValue
     *   Set the PRINTER gray value.
     * @throws NSDKException
     *   If failed to set the GRAY value of the PRINTER module.
     */
    void setGray(int dValue) throws NSDKException;
}
