/*
 * Configures the 204 dpi MP Ranger (width 576, FE_RLE, no paper sensor) and supports only one
 * alignment and a full cut. Alignment sends its command directly, while a full cut first sends the
 * init, setup and status sequences from Commands. Any other selector throws CustomException before
 * bytes are written.
 */
package it.custom.printer.api.android.models;

import it.custom.printer.api.android.CustomException;
import it.custom.printer.api.android.comm.Commands;
import it.custom.printer.api.android.comm.PrinterConnection;
import it.custom.printer.api.android.raster.RasterSettings;
import it.custom.printer.api.android.protocol.ByteConverter;

/**
 * Class for Custom MP Ranger - 204 dpi
 * 
 */
public class MpRangerModel extends PrinterModel {
    public static final int[] unusedCommand = { 0x269 };
    public static final int[] cutFullCommand = { 0x0a, 0x0a };
    public static final int[] alignLeftCommand = { 0x1d, 0xf6 };

    /**
     * Create a MP Ranger model on the given connection.
     */
    public MpRangerModel(int compression, PrinterConnection connection) {
        super(compression, connection);
        this.name = "Custom MP Ranger";
        this.width = 576;
        this.dpi = 204;
        this.hasPaperSensor = false;
        this.compressionType = RasterSettings.CompressionType.FE_RLE;
        initialize();
    }

    @Override
    public void align(int alignment) throws CustomException {
        // Only 0 is accepted; 1 and every other value fall to default and throw code 2.
        switch (alignment) {
            case 0:
                connection.send(ByteConverter.toBytes(alignLeftCommand));
                break;
            default:
                throw new CustomException(2L);
        }
    }

    @Override
    public void cut(int mode) throws CustomException {
        // Mode 0 writes four times in a fixed order, with the cut array last.
        switch (mode) {
            case 0:
                connection.send(ByteConverter.toBytes(Commands.initCommand));
                connection.send(ByteConverter.toBytes(Commands.setupCommand));
                connection.send(ByteConverter.toBytes(Commands.statusCommand));
                connection.send(ByteConverter.toBytes(cutFullCommand));
                break;
            case 1:
                // Partial cut gets code 9 with a message, distinct from the code 2 used for
                // unknown modes.
                throw new CustomException(9L, "Partial Cut Unsupported");
            default:
                throw new CustomException(2L);
        }
    }

}
