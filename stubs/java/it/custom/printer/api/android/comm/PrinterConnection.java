package it.custom.printer.api.android.comm;

import it.custom.printer.api.android.CustomException;

/**
 * Stand-in for the printer SDK's link to a printer as the model drivers see it (outside code,
 * written from its callers). {@link it.custom.printer.api.android.connection.PrinterConnection}
 * implements it for every port type.
 */
public interface PrinterConnection {
    /**
     * Sends bytes to the printer.
     */
    void write(byte[] data) throws CustomException;

    /**
     * Same as {@link #write(byte[])}.
     */
    void send(byte[] data) throws CustomException;

    /**
     * Reads exactly length bytes of the printer's answers; throws code 8 when they are not there.
     */
    byte[] read(int length) throws CustomException;

    /**
     * Drops answers not read yet.
     */
    void clearReadBuffer();

    boolean isConnected();

    void disconnect();
}
