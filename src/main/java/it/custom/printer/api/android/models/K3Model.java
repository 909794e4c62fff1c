/*
 * Model settings, alignment, cutting and cash-drawer pulses for printer code 522: a 576-dot width
 * at 204 dpi, unflipped, with FE_RLE compression, and initialize called last. The two align
 * sequences differ in their second byte. openCashDrawer checks its timing arguments and picks a
 * pin-specific prefix. It then sends the prefix and two timing bytes together as one buffer.
 */
package it.custom.printer.api.android.models;

import it.custom.printer.api.android.CustomException;
import it.custom.printer.api.android.device.Commands;
import it.custom.printer.api.android.device.PrinterConnection;
import it.custom.printer.api.android.image.RasterSettings;
import it.custom.printer.api.android.protocol.ByteConverter;
import it.custom.printer.api.android.protocol.CommandBuffer;

public class K3Model extends PrinterModel
{
    public static final int modelCode[] = {
        522
    };
    /**
     * The full and partial cut sequences are eleven bytes each and differ only at the eighth byte,
     * 49 against 50.
     */
    public static final int cutCommand[] = {
        10, 10, 10, 10, 10, 28, 192, 49, 28, 192, 
        48
    };
    public static final int partialCutCommand[] = {
        10, 10, 10, 10, 10, 28, 192, 50, 28, 192, 
        48
    };
    public static final int alignMode0Command[] = {
        29, 246
    };
    public static final int alignMode1Command[] = {
        29, 248
    };
    /**
     * Each drawer prefix is three bytes, and only its last byte, 0 or 1, follows the chosen pin.
     */
    public static final int drawerPinZeroCommand[] = {
        27, 112, 0
    };
    public static final int drawerPinOneCommand[] = {
        27, 112, 1
    };

    public K3Model(int modelCode, PrinterConnection connection)
    {
        super(modelCode, connection);
        modelName = "Acme K3";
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
        // Both modes make four separate writes, preparation first. Other modes throw code 2 before
        // writing.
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

    @Override
    public void openCashDrawer(int pin, int pulseOnTime, int pulseOffTime)
        throws CustomException
    {
        // Both times must lie in 0..510 inclusive. These checks run before the buffer is built, so
        // a bad value sends nothing.
        if(pulseOnTime > 510 || pulseOnTime < 0)
            throw new CustomException(2L);
        if(pulseOffTime > 510 || pulseOffTime < 0)
            throw new CustomException(2L);
        CommandBuffer builder = new CommandBuffer();
        // Pins other than 0 or 1 throw code 2 after the time checks, still before any write.
        if(pin == 0)
            builder.append(drawerPinZeroCommand);
        else
        if(pin == 1)
        {
            builder.append(drawerPinOneCommand);
        } else
        {
            throw new CustomException(2L);
        }
        // times are sent halved so that each fits in one byte
        pulseOnTime >>= 1;
        pulseOffTime >>= 1;
        // After the shift each value is at most 255: 510 gives 255, while 301 gives 150, losing
        // the odd unit.
        builder.appendByte(pulseOnTime);
        builder.appendByte(pulseOffTime);
        // The prefix and both time bytes leave in a single write, five bytes in all.
        connection.write(builder.build());
    }

}
