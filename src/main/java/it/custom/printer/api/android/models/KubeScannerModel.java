/*
 * Configures the 204 dpi KUBE Scanner with the same width, compression and byte commands as the
 * plain KUBE model. It adds scanner, cash-drawer, buffer-size and error-code settings, all
 * assigned before initialize() runs. Alignment, full or partial cut and cash-drawer requests are
 * checked, built into bytes and written to the inherited connection. Cut first sends the shared
 * init, setup and status sequences. Out-of-range arguments throw CustomException with code 2 and
 * write nothing.
 */
package it.custom.printer.api.android.models;

import it.custom.printer.api.android.CustomException;
import it.custom.printer.api.android.comm.Commands;
import it.custom.printer.api.android.comm.PrinterConnection;
import it.custom.printer.api.android.raster.RasterSettings;
import it.custom.printer.api.android.protocol.ByteConverter;
import it.custom.printer.api.android.protocol.CommandBuffer;

/**
 * Class for Custom KUBE Scanner - 204 dpi
 * 
 */
public class KubeScannerModel extends PrinterModel {
    public static final int[] unusedCommand = { 0x83, 0x200, 0x201, 0x21f };
    public static final int[] cutFullCommand = { 0x0a, 0x0a, 0x0a, 0x0a, 0x1c, 0xc0, 0x31, 0x1c, 0xc0, 0x30 };
    public static final int[] cutPartialCommand = { 0x0a, 0x0a, 0x0a, 0x0a, 0x1c, 0xc0, 0x32, 0x1c, 0xc0, 0x30 };
    public static final int[] alignLeftCommand = { 0x1d, 0xf6 };
    public static final int[] alignRightCommand = { 0x1d, 0xf8 };
    public static final int[] openCashDrawerPin0Command = new int[] {27, 'p', 0};
    public static final int[] openCashDrawerPin1Command = new int[] {27, 'p', 1};    

    /**
     * Create a Kube Scanner model on the given connection.
     */
    public KubeScannerModel(int compression, PrinterConnection connection) {
        super(compression, connection);
        this.name = "Custom KUBE Scanner";
        this.width = 608;
        this.dpi = 204;
        this.hasPaperSensor = false;
        this.compressionType = RasterSettings.CompressionType.FE_RLE;
        // These four settings are what separate this class from KubeModel, and like the rest they
        // are assigned before initialize(), so initialize sees them.
        this.hasScanner = true;
        this.cashDrawerEnabled = true;
        this.bufferSize = 256;
        this.errorCodes = new int[] { -6, -9 };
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
        // Modes 0 and 1 differ only in the last array sent, and any other mode throws before the
        // preamble, so a bad mode leaves the printer untouched.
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
    public void openCashDrawer(int pin, int onTime, int offTime) throws CustomException {
        // The range is 0..510 inclusive: after halving, 510 gives 255, the largest one-byte value,
        // and 0 gives 0.
        if (onTime > 510 || onTime < 0) {
            throw new CustomException(2L);
        }
        if (offTime > 510 || offTime < 0) {
            throw new CustomException(2L);
        }
        
        CommandBuffer cb = new CommandBuffer();
        // Pins other than 0 and 1 throw code 2 after both time checks have passed, and nothing is
        // sent.
        switch (pin) {
            case 0:
                cb.add(openCashDrawerPin0Command);
                break;
                
            case 1:
                cb.add(openCashDrawerPin1Command);               
                break;
                
                default:
                    throw new CustomException(2L);
        }
        
        // Integer halving: for example, onTime 200 and offTime 501 give bytes 100 and 250.
        cb.addByte(onTime >> 1);
        cb.addByte(offTime >> 1);
        // The prefix and the two time bytes leave in a single send, with no init, setup or status
        // preamble.
        connection.send(cb.toBytes());
    }

}
