/*
 * Model settings, alignment and cutting for printer code 583. The constructor sets a 960-dot width
 * at 300 dpi, unflipped, with FE_RLE compression, and then initializes. Align writes one two-byte
 * sequence per mode. Cut writes the three shared preparation sequences followed by the three-byte
 * cut, and partial cut is refused.
 */
package it.custom.printer.api.android.models;

import it.custom.printer.api.android.CustomException;
import it.custom.printer.api.android.device.Commands;
import it.custom.printer.api.android.device.PrinterConnection;
import it.custom.printer.api.android.image.RasterSettings;
import it.custom.printer.api.android.protocol.ByteConverter;

public class FlexTtModel extends PrinterModel
{
    public static final int modelCode[] = {
        583
    };
    public static final int cutCommand[] = {
        29, 86, 1
    };
    /**
     * Both align sequences hold the same bytes, so align(0) and align(1) send identical data.
     */
    public static final int alignMode0Command[] = {
        29, 248
    };
    public static final int alignMode1Command[] = {
        29, 248
    };

    public FlexTtModel(int modelCode, PrinterConnection connection)
    {
        super(modelCode, connection);
        modelName = "Acme Flex-TT";
        // At 300 dpi, 960 dots span 3.2 inches (960 / 300).
        printWidth = 960;
        dpi = 300;
        flipped = false;
        compressionType = RasterSettings.CompressionType.FE_RLE;
        initialize();
    }

    @Override
    public void align(int mode)
        throws CustomException
    {
        if(mode == 0)
            connection.write(ByteConverter.toBytes(alignMode0Command));
        else
        if(mode == 1)
            connection.write(ByteConverter.toBytes(alignMode1Command));
        else
            throw new CustomException(2L);
    }

    @Override
    public void cut(int mode)
        throws CustomException
    {
        // Mode 1 throws code 9 and any other value throws code 2, in both cases before any write.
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
