/*
 * Configures the 204 dpi Modus 3 and translates alignment, cut, retract-style eject and present
 * requests into this model's byte commands on the inherited connection. Cut and eject send the
 * shared init, setup and status sequences from Commands before their own bytes. ejectWithTimeout
 * delegates to eject for short times, or builds a timed command with a seconds byte in a
 * CommandBuffer. Eject type 1 is refused with code 9 and other bad arguments with code 2, always
 * before any bytes are written.
 */
package it.custom.printer.api.android.models;

import it.custom.printer.api.android.CustomException;
import it.custom.printer.api.android.comm.Commands;
import it.custom.printer.api.android.comm.PrinterConnection;
import it.custom.printer.api.android.raster.RasterSettings;
import it.custom.printer.api.android.protocol.ByteConverter;
import it.custom.printer.api.android.protocol.CommandBuffer;

/**
 * Class for Custom MODUS 3 - 204 dpi
 * 
 */
public class Modus3Model extends PrinterModel {
    public static final int[] unusedCommand = { 0x267, 0x25d, 0x23b };
    public static final int[] cutFullCommand = { 0x1b, 0x69 };
    public static final int[] cutPartialCommand = { 0x1b, 0x6d };
    public static final int[] alignLeftCommand = { 0x1d, 0xf6 };
    public static final int[] alignRightCommand = { 0x1d, 0xf8 };
    public static final int[] retractCommand = { 0x1c, 0x50, 0x00, 0x00 };
    /**
     * This is a prefix only: ejectWithTimeout appends the time in whole seconds as a final byte.
     */
    public static final int[] retractTimedCommand = { 0x1c, 0x50, 0x01 };
    /**
     * Has the same first three bytes as retractTimedCommand, with a zero byte in place of the
     * time.
     */
    public static final int[] presentCommand = { 0x1c, 0x50, 0x01, 0x00 };    

    /**
     * Create a Modus 3 model on the given connection.
     */
    public Modus3Model(int compression, PrinterConnection connection) {
        super(compression, connection);
        this.name = "Modus 3";
        this.width = 640;
        this.dpi = 204;
        this.hasPaperSensor = false;
        this.compressionType = RasterSettings.CompressionType.FE_RLE;
        initialize();
    }

    @Override
    public void align(int alignment) throws CustomException {
        switch (alignment) {
            case 0:
                connection.send(ByteConverter.toBytes(alignLeftCommand));
                break;
            case 1:
                connection.send(ByteConverter.toBytes(alignRightCommand));
                break;
            default:
                throw new CustomException(2L);
        }
    }

    @Override
    public void cut(int mode) throws CustomException {
        switch (mode) {
            case 0:
                connection.send(ByteConverter.toBytes(Commands.initCommand));
                connection.send(ByteConverter.toBytes(Commands.setupCommand));
                connection.send(ByteConverter.toBytes(Commands.statusCommand));
                connection.send(ByteConverter.toBytes(cutFullCommand));
                break;
            case 1:
                connection.send(ByteConverter.toBytes(Commands.initCommand));
                connection.send(ByteConverter.toBytes(Commands.setupCommand));
                connection.send(ByteConverter.toBytes(Commands.statusCommand));
                connection.send(ByteConverter.toBytes(cutPartialCommand));
                break;
            default:
                throw new CustomException(2L);
        }
    }

    @Override
    public void eject(int ejectType) throws CustomException {
        switch (ejectType) {
            case 0:
                connection.send(ByteConverter.toBytes(Commands.initCommand));
                connection.send(ByteConverter.toBytes(Commands.setupCommand));
                connection.send(ByteConverter.toBytes(Commands.statusCommand));
                connection.send(ByteConverter.toBytes(retractCommand));
                break;
            case 1:
                // Type 1 is refused with code 9 before the preamble, so nothing reaches the
                // printer.
                throw new CustomException(9L, "Retract Unsupported");
            default:
                throw new CustomException(2L);
        }
    }
    
    
    @Override
    public void ejectWithTimeout(int ejectType, int ejectTime) throws CustomException {
        // Anything under one second, including zero and negative values, falls back to the untimed
        // eject, which also validates ejectType.
        if (ejectTime < 1000) {
            eject(ejectType);
            return;
        } 

        // Truncating division: 2500 ms gives 2, and anything up to 255999 ms still gives 255.
        int time = ejectTime/1000;
        // The time is checked before ejectType, so a time that is too long throws code 2 even for
        // type 1.
        if (time > 255) {
            throw new CustomException(2L);
        }
        
        switch (ejectType) {
        case 0:
            CommandBuffer cb = new CommandBuffer();
            // The buffer is filled first, but no bytes leave until the four sends below, which go
            // out in this order.
            cb.add(retractTimedCommand);
            cb.addByte(time);
            connection.send(ByteConverter.toBytes(Commands.initCommand));
            connection.send(ByteConverter.toBytes(Commands.setupCommand));
            connection.send(ByteConverter.toBytes(Commands.statusCommand));
            connection.send(cb.toBytes());
            break;
        case 1:
            throw new CustomException(9L, "Retract Unsupported");
        default:
            throw new CustomException(2L);
        }
        
    }

    @Override
    public void present(int milliseconds) throws CustomException {
        // Sends the fixed presentCommand whatever milliseconds is, and without the init, setup and
        // status preamble used by cut and eject.
        connection.send(ByteConverter.toBytes(presentCommand));
    }
    
}
