/*
 * Model settings and cutting for printer codes 521 and 528, both handled by this one class. The
 * constructor sets a 448-dot width at 204 dpi, unflipped, with FE_RLE compression, and then
 * initializes. Cut supports full (0) and partial (1) modes, and each mode writes the three shared
 * preparation sequences before its own bytes.
 */
package it.custom.printer.api.android.models;

import it.custom.printer.api.android.CustomException;
import it.custom.printer.api.android.device.Commands;
import it.custom.printer.api.android.device.PrinterConnection;
import it.custom.printer.api.android.image.RasterSettings;
import it.custom.printer.api.android.protocol.ByteConverter;

public class EcrTouchModel extends PrinterModel
{
    public static final int modelCode[] = {
        521, 528
    };
    public static final int cutCommand[] = {
        10, 27, 105
    };
    public static final int partialCutCommand[] = {
        27, 109
    };

    public EcrTouchModel(int modelCode, PrinterConnection connection)
    {
        super(modelCode, connection);
        modelName = "Acme ECR Touch";
        printWidth = 448;
        dpi = 204;
        flipped = false;
        compressionType = RasterSettings.CompressionType.FE_RLE;
        initialize();
    }

    @Override
    public void cut(int mode)
        throws CustomException
    {
        // The three preparation sequences and the cut bytes go out as four separate writes in this
        // fixed order. Modes other than 0 and 1 throw code 2 with nothing written.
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
