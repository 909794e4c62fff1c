/*
 * Model settings, alignment, cutting and peripheral selection for printer code 572: a 640-dot
 * width at 204 dpi, unflipped, with FE_RLE compression, and initialize called last. Align and
 * selectPeripheral each write one fixed sequence. Cut writes the three shared preparation
 * sequences, then a four-byte cut, and refuses partial cut.
 */
package it.custom.printer.api.android.models;

import it.custom.printer.api.android.CustomException;
import it.custom.printer.api.android.device.Commands;
import it.custom.printer.api.android.device.PrinterConnection;
import it.custom.printer.api.android.image.RasterSettings;
import it.custom.printer.api.android.protocol.ByteConverter;

public class GlpFlexModel extends PrinterModel
{
    public static final int modelCode[] = {
        572
    };
    public static final int cutCommand[] = {
        10, 29, 86, 1
    };
    public static final int peripheralCommand[] = {
        27, 61, 1
    };
    /**
     * Identical to alignMode1Command, so align(0) and align(1) send the same bytes.
     */
    public static final int alignMode0Command[] = {
        29, 248
    };
    public static final int alignMode1Command[] = {
        29, 248
    };

    public GlpFlexModel(int modelCode, PrinterConnection connection)
    {
        super(modelCode, connection);
        modelName = "Acme GLP-Flex";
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
        // Mode 1 throws code 9 with its own message and other values throw code 2, in both cases
        // before any write.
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

    /**
     * Takes no argument and always writes the same three-byte peripheralCommand in one call.
     */
    @Override
    public void selectPeripheral()
        throws CustomException
    {
        connection.write(ByteConverter.toBytes(peripheralCommand));
    }

}
