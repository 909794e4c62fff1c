/*
 * Model settings and cutting for printer code 550. The constructor fixes a 384-dot width at 203
 * dpi, unflipped, with FE_RLE raster compression, and then calls initialize. Cut writes the three
 * shared preparation sequences and then this model's own two-byte cut sequence; only full cut is
 * supported.
 */
package it.custom.printer.api.android.models;

import it.custom.printer.api.android.CustomException;
import it.custom.printer.api.android.device.Commands;
import it.custom.printer.api.android.device.PrinterConnection;
import it.custom.printer.api.android.image.RasterSettings;
import it.custom.printer.api.android.protocol.ByteConverter;

public class DOneModel extends PrinterModel
{
    public static final int modelCode[] = {
        550
    };
    public static final int cutCommand[] = {
        10, 10
    };

    public DOneModel(int modelCode, PrinterConnection connection)
    {
        super(modelCode, connection);
        modelName = "Acme D-one";
        printWidth = 384;
        dpi = 203;
        flipped = false;
        compressionType = RasterSettings.CompressionType.FE_RLE;
        initialize();
    }

    @Override
    public void cut(int mode)
        throws CustomException
    {
        // Mode 1 throws code 9 with its own message, and any other value throws code 2; both
        // happen before anything is written.
        if(mode == 0)
        {
            connection.write(ByteConverter.toBytes(Commands.CUT_PREP_1));
            connection.write(ByteConverter.toBytes(Commands.CUT_PREP_2));
            connection.write(ByteConverter.toBytes(Commands.CUT_PREP_3));
            connection.write(ByteConverter.toBytes(cutCommand));
            return;
        } else
        if(mode == 1)
            throw new CustomException(9L, "Partial Cut Unsupported");
        else
            throw new CustomException(2L);
    }

}
