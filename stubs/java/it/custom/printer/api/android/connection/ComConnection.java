package it.custom.printer.api.android.connection;

import it.custom.printer.api.android.CustomException;

/**
 * Stand-in for the printer SDK's serial (COM) connection (a device, not rebuilt): opening any port
 * opens the stand-in printer described in {@link PrinterConnection}.
 */
public class ComConnection extends PrinterConnection {

    @Override
    public int connect(String port) throws CustomException {
        if (port == null) {
            throw new CustomException(2L);
        }
        return open(null, "com");
    }
}
