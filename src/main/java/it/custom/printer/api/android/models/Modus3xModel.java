/*
 * Configures the MODUS3X, a 204 dpi model that starts at width 640 and marks its width as
 * adjustable. It translates alignment, cut, eject, timed eject and present requests into byte
 * commands on the inherited connection. Its commands and argument rules match the Modus 3 model:
 * cut and eject send the init, setup and status sequences from Commands before their own bytes,
 * ejectWithTimeout delegates to eject below one second, and eject type 1 is refused with code 9.
 * The constructor also rewrites width after initialize() returns.
 */
package it.custom.printer.api.android.models;

import it.custom.printer.api.android.CustomException;
import it.custom.printer.api.android.comm.Commands;
import it.custom.printer.api.android.comm.PrinterConnection;
import it.custom.printer.api.android.raster.RasterSettings;
import it.custom.printer.api.android.protocol.ByteConverter;
import it.custom.printer.api.android.protocol.CommandBuffer;

/**
 * MODUS3X Class
 * 
 */
public class Modus3xModel extends PrinterModel {
    public static final int[] unusedCommand = { 0x286 };
    public static final int[] cutFullCommand = { 0x1b, 0x69 };
    public static final int[] cutPartialCommand = { 0x1b, 0x6d };
    public static final int[] alignLeftCommand = { 0x1d, 0xf6 };
    public static final int[] alignRightCommand = { 0x1d, 0xf8 };
    /**
     * Eject type 0 sends these four bytes after the preamble; they match presentCommand except in
     * the third byte.
     */
    public static final int[] retractCommand = { 0x1c, 0x50, 0x00, 0x00 };
    public static final int[] retractTimedCommand = { 0x1c, 0x50, 0x01 };
    public static final int[] presentCommand = { 0x1c, 0x50, 0x01, 0x00 };    

    /**
     * Create a MODUS3X model on the given connection.
     * The width is adjusted after initialization.
     */
    public Modus3xModel(int compression, PrinterConnection connection) {
        super(compression, connection);
        this.name = "MODUS3X";
        this.width = 640;
        this.dpi = 204;
        this.hasPaperSensor = false;
        this.compressionType = RasterSettings.CompressionType.FE_RLE;
        // Set before initialize(), so initialize sees the flag as true.
        this.widthAdjustable = true;
        initialize();
        // Must follow initialize(): adjustWidth receives the 640 set above and its result replaces
        // width, so anything reading width during initialize sees 640, not the adjusted value.
        this.width = adjustWidth(this.width);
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
        // Any mode other than 0 or 1 throws code 2 before the preamble, so the printer gets either
        // all four writes or none from a rejected call.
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
                // Refused with code 9 before any send.
                throw new CustomException(9L, "Retract Unsupported");
            default:
                throw new CustomException(2L);
        }
    }
    
    @Override
    public void ejectWithTimeout(int ejectType, int ejectTime) throws CustomException {
        // Under 1000 ms, including 0 and negative values, the plain eject is used instead, so the
        // timed command's seconds byte is never 0.
        if (ejectTime < 1000) {
            eject(ejectType);
            return;
        } 

        // Whole seconds, truncated: 1999 ms gives 1 and 5000 ms gives 5, while 256000 ms gives 256
        // and is rejected below.
        int time = ejectTime/1000;
        if (time > 255) {
            throw new CustomException(2L);
        }
        
        // Only type 0 has a timed form; the time check above has already run, so a long time with
        // an invalid type throws code 2 from that check.
        switch (ejectType) {
        case 0:
            CommandBuffer cb = new CommandBuffer();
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
        // The milliseconds value does not change the bytes sent, and no preamble precedes them,
        // unlike cut and eject.
        connection.send(ByteConverter.toBytes(presentCommand));
    }
}
