/*
 * Model settings, alignment and cutting for printer codes 599 and 612, both served by this class.
 * The constructor sets a 576-dot width at 204 dpi, unflipped, with FE_RLE compression, and then
 * initializes. Align writes a two-byte sequence per mode. Cut writes the three shared preparation
 * sequences followed by the full or partial cut bytes.
 */
package it.custom.printer.api.android.models;

import it.custom.printer.api.android.CustomException;
import it.custom.printer.api.android.device.Commands;
import it.custom.printer.api.android.device.PrinterConnection;
import it.custom.printer.api.android.image.RasterSettings;
import it.custom.printer.api.android.protocol.ByteConverter;

public class GeniusModel extends PrinterModel
{
    public static final int modelCode[] = {
        599, 612
    };
    public static final int cutCommand[] = {
        10, 10, 10, 10, 27, 105
    };
    /**
     * Same as cutCommand except for the last byte, 109 instead of 105.
     */
    public static final int partialCutCommand[] = {
        10, 10, 10, 10, 27, 109
    };
    /**
     * The two align sequences are identical, so either valid mode sends the same bytes.
     */
    public static final int alignMode0Command[] = {
        29, 248
    };
    public static final int alignMode1Command[] = {
        29, 248
    };

    public GeniusModel(int modelCode, PrinterConnection connection)
    {
        super(modelCode, connection);
        modelName = "Acme Genius";
        printWidth = 576;
        dpi = 204;
        flipped = false;
        compressionType = RasterSettings.CompressionType.FE_RLE;
        initialize();
    }

    @Override
    public void align(int mode)
        throws CustomException
    {
        // Any mode other than 0 or 1 throws code 2 with nothing written.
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
        // Both cut modes send four separate writes in the same order, and only the last sequence
        // differs.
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
