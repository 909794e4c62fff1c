/*
 * Describes the 300 dpi KPM216H to the rest of the API. The constructor fills in the inherited
 * name, width, dpi, sensor and compression settings, then calls initialize(). The overridden
 * methods turn requests into byte sequences written to the inherited connection. Cut, eject and
 * present first send the shared init, setup and status sequences from Commands and then this
 * model's own bytes. Any argument that is unsupported or out of range raises CustomException
 * before anything is written.
 */
package it.custom.printer.api.android.models;

import it.custom.printer.api.android.CustomException;
import it.custom.printer.api.android.comm.Commands;
import it.custom.printer.api.android.comm.PrinterConnection;
import it.custom.printer.api.android.raster.RasterSettings;
import it.custom.printer.api.android.protocol.ByteConverter;
import it.custom.printer.api.android.protocol.CommandBuffer;

/**
 * Class for Custom KPM216H - 300 dpi
 * 
 */
public class Kpm216hModel extends PrinterModel {
    public static final int[] unusedCommand = { 0x59 };
    /**
     * The commands are held as int arrays so values can be written as plain hex, and each one is
     * turned into bytes by ByteConverter.toBytes or a CommandBuffer just before it is sent.
     */
    public static final int[] cutFullCommand = { 0x1b, 0x69 };
    public static final int[] ejectFeedCommand = { 0x1d, 0x65, 0x05 };
    public static final int[] ejectRetractCommand = { 0x1d, 0x65, 0x02 };
    /**
     * This is only a prefix: present appends a one-byte time parameter after these three values.
     */
    public static final int[] presentCommand = { 0x1d, 0x65, 0x03 };
    public static final int[] alignLeftCommand = { 0x1d, 0xf6 };
    public static final int[] alignRightCommand = { 0x1d, 0xf8 };

    /**
     * Create a KPM216H model on the given connection.
     */
    public Kpm216hModel(int compression, PrinterConnection connection) {
        super(compression, connection);
        this.name = "Custom KPM216H 300dpi";
        this.width = 2368;
        this.dpi = 300;
        this.hasPaperSensor = false;
        this.compressionType = RasterSettings.CompressionType.FE_RLE;
        // Runs after every field above is assigned, so initialize sees the values just set.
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
                // Any alignment other than 0 or 1 is rejected with code 2 and nothing is sent.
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
                // Partial cut is refused with code 9 before the preamble, so no bytes reach the
                // printer.
                throw new CustomException(9L, "Partial Cut Unsupported");
            default:
                throw new CustomException(2L);
        }
    }

    @Override
    public void eject(int ejectType) throws CustomException {
        // Types 0 and 1 send the same three-step preamble and differ only in which eject array is
        // sent last.
        switch (ejectType) {
            case 0:
                connection.send(ByteConverter.toBytes(Commands.initCommand));
                connection.send(ByteConverter.toBytes(Commands.setupCommand));
                connection.send(ByteConverter.toBytes(Commands.statusCommand));
                connection.send(ByteConverter.toBytes(ejectFeedCommand));
                break;
            case 1:
                connection.send(ByteConverter.toBytes(Commands.initCommand));
                connection.send(ByteConverter.toBytes(Commands.setupCommand));
                connection.send(ByteConverter.toBytes(Commands.statusCommand));
                connection.send(ByteConverter.toBytes(ejectRetractCommand));
                break;
            default:
                throw new CustomException(2L);
        }
    }

    @Override
    public void present(int milliseconds) throws CustomException {
    	CommandBuffer cb = new CommandBuffer();
        // Zero or negative times are rejected before the parameter is computed, so param is always
        // at least 1.
        if (milliseconds <= 0) {        
        	throw new CustomException(2L);
        }
    	
        // parameter is the value divided by 8, rounded up
        int param =  milliseconds / 8;
        if (milliseconds % 8 != 0) {
            param++;
        }
        // The parameter must fit in one byte: 2040 ms gives 255 and is accepted, but 2041 ms
        // rounds up to 256 and throws code 2.
        if (param > 255) {
        	throw new CustomException(2L);        	
        }
        cb.add(presentCommand);
        cb.addByte(param);
        
        // send the commands
        connection.send(ByteConverter.toBytes(Commands.initCommand));
        connection.send(ByteConverter.toBytes(Commands.setupCommand));
        connection.send(ByteConverter.toBytes(Commands.statusCommand));
        connection.send(cb.toBytes());
    }
    
}
