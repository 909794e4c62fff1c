/*
 * Model settings and cutting for printer code 569: a 640-dot width at 204 dpi, unflipped, with
 * FE_RLE compression, and initialize called last. Cut supports full (0) and partial (1) modes.
 * Each mode writes the three shared preparation sequences and then a six-byte sequence of its own.
 */
package it.custom.printer.api.android.models;

import it.custom.printer.api.android.CustomException;
import it.custom.printer.api.android.device.Commands;
import it.custom.printer.api.android.device.PrinterConnection;
import it.custom.printer.api.android.image.RasterSettings;
import it.custom.printer.api.android.protocol.ByteConverter;

public class FusionModel extends PrinterModel
{
    public static final int modelCode[] = {
        569
    };
    /**
     * The full and partial sequences share their first five bytes and differ only in the last one,
     * 105 against 109.
     */
    public static final int cutCommand[] = {
        10, 10, 10, 10, 27, 105
    };
    public static final int partialCutCommand[] = {
        10, 10, 10, 10, 27, 109
    };

    public FusionModel(int modelCode, PrinterConnection connection)
    {
        super(modelCode, connection);
        modelName = "Acme FUSION";
        printWidth = 640;
        dpi = 204;
        flipped = false;
        compressionType = RasterSettings.CompressionType.FE_RLE;
        initialize();
    }

    @Override
    public void cut(int mode)
        throws CustomException
    {
        // Any mode other than 0 or 1 throws code 2 before anything is written.
        if(mode == 0)
        {
            connection.write(ByteConverter.toBytes(Commands.CUT_PREP_1));
            connection.write(ByteConverter.toBytes(Commands.CUT_PREP_2));
            connection.write(ByteConverter.toBytes(Commands.CUT_PREP_3));
            connection.write(ByteConverter.toBytes(cutCommand));
        } else
        if(mode == 1)
        {
            connection.write(ByteConverter.toBytes(Commands.CUT_PREP_1));
            connection.write(ByteConverter.toBytes(Commands.CUT_PREP_2));
            connection.write(ByteConverter.toBytes(Commands.CUT_PREP_3));
            connection.write(ByteConverter.toBytes(partialCutCommand));
        } else
        {
            throw new CustomException(2L);
        }
    }

}
