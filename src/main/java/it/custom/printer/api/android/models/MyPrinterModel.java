/*
 * Configures the MyPrinter model at 203 dpi and width 384, with FE_RLE compression and no paper
 * sensor, and overrides only cut. A full cut (mode 0) sends the init, setup and status sequences
 * from Commands and then this model's cut array. Mode 1 throws code 9 with a message and other
 * modes throw code 2, both before anything is written. align is not overridden here, so
 * PrinterModel's version applies.
 */
package it.custom.printer.api.android.models;

import it.custom.printer.api.android.CustomException;
import it.custom.printer.api.android.comm.Commands;
import it.custom.printer.api.android.comm.PrinterConnection;
import it.custom.printer.api.android.raster.RasterSettings;
import it.custom.printer.api.android.protocol.ByteConverter;

/**
 * CUSTOM MyPrinter Class
 * 
 */
public class MyPrinterModel extends PrinterModel {
    public static final int[] unusedCommand = { 0x99, 0x231 };
    public static final int[] cutFullCommand = { 0x0a, 0x0a };

    /**
     * Create a CUSTOM MyPrinter model on the given connection.
     */
    public MyPrinterModel(int compression, PrinterConnection connection) {
        super(compression, connection);
        this.name = "Custom MyPrinter";
        this.width = 384;
        this.dpi = 203;
        this.hasPaperSensor = false;
        this.compressionType = RasterSettings.CompressionType.FE_RLE;
        initialize();
    }
    
    @Override
    public void cut(int mode) throws CustomException {
        // Any mode other than 0 throws before the preamble, so a rejected call writes nothing to
        // the connection.
        switch (mode) {
            case 0:
                connection.send(ByteConverter.toBytes(Commands.initCommand));
                connection.send(ByteConverter.toBytes(Commands.setupCommand));
                connection.send(ByteConverter.toBytes(Commands.statusCommand));
                connection.send(ByteConverter.toBytes(cutFullCommand));
                break;
            case 1:
                throw new CustomException(9L, "Partial Cut Unsupported");
            default:
                throw new CustomException(2L);
        }
    }

}
