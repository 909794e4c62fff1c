/*
 * Model settings, alignment and cutting for printer code 567: a 640-dot width at 204 dpi,
 * unflipped, with FE_RLE compression, and initialize called last. Align sends one of two distinct
 * two-byte sequences. Cut writes the three shared preparation sequences and a two-byte cut.
 */
package it.custom.printer.api.android.models;

import it.custom.printer.api.android.CustomException;
import it.custom.printer.api.android.device.Commands;
import it.custom.printer.api.android.device.PrinterConnection;
import it.custom.printer.api.android.image.RasterSettings;
import it.custom.printer.api.android.protocol.ByteConverter;

public class K80Model extends PrinterModel
{
    public static final int modelCode[] = {
        567
    };
    public static final int cutCommand[] = {
        27, 105
    };
    /**
     * The two align sequences differ in their second byte, 246 for mode 0 and 248 for mode 1.
     */
    public static final int alignMode0Command[] = {
        29, 246
    };
    public static final int alignMode1Command[] = {
        29, 248
    };

    public K80Model(int modelCode, PrinterConnection connection)
    {
        super(modelCode, connection);
        modelName = "Acme K80";
        printWidth = 640;
        dpi = 204;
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
        // Only mode 0 is accepted. Every other value, 1 included, throws code 2 rather than the
        // code 9 that other models here use for partial cut, and nothing is written.
        if(mode == 0)
        {
            connection.write(ByteConverter.toBytes(Commands.CUT_PREP_1));
            connection.write(ByteConverter.toBytes(Commands.CUT_PREP_2));
            connection.write(ByteConverter.toBytes(Commands.CUT_PREP_3));
            connection.write(ByteConverter.toBytes(cutCommand));
            return;
        } else
        {
            throw new CustomException(2L);
        }
    }

}
