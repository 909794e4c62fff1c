/*
 * Configures the 204 dpi KUBE (width 608, FE_RLE compression, no paper sensor) and maps the
 * generic alignment, cut and cash-drawer calls onto this model's byte commands. The bytes go out
 * through the inherited connection. Cut supports full (0) and partial (1) modes, each preceded by
 * the shared init, setup and status sequences from Commands. Alignment and the drawer pulse are
 * sent on their own. Invalid selectors or times raise CustomException with code 2 before anything
 * is written.
 */
package it.custom.printer.api.android.models;

import it.custom.printer.api.android.CustomException;
import it.custom.printer.api.android.comm.Commands;
import it.custom.printer.api.android.comm.PrinterConnection;
import it.custom.printer.api.android.raster.RasterSettings;
import it.custom.printer.api.android.protocol.ByteConverter;
import it.custom.printer.api.android.protocol.CommandBuffer;

/**
 * Class for Custom KUBE - 204 dpi
 * 
 */
public class KubeModel extends PrinterModel {
    public static final int[] unusedCommand = { 0x5f, 0x65, 0x94, 0xa3, 0xa6, 0xb3 };
    /**
     * The full and partial cut arrays are identical except for one byte and share the same leading
     * and trailing bytes, so a change to that framing must be made in both.
     */
    public static final int[] cutFullCommand = { 0x0a, 0x0a, 0x0a, 0x0a, 0x1c, 0xc0, 0x31, 0x1c, 0xc0, 0x30 };
    public static final int[] cutPartialCommand = { 0x0a, 0x0a, 0x0a, 0x0a, 0x1c, 0xc0, 0x32, 0x1c, 0xc0, 0x30 };
    public static final int[] alignLeftCommand = { 0x1d, 0xf6 };
    public static final int[] alignRightCommand = { 0x1d, 0xf8 };
    /**
     * These are only the first three bytes of the drawer command; openCashDrawer appends the
     * on-time and off-time bytes.
     */
    public static final int[] openCashDrawerPin0Command = new int[] {27, 'p', 0};
    public static final int[] openCashDrawerPin1Command = new int[] {27, 'p', 1};    

    /**
     * Create a Kube model on the given connection.
     */
    public KubeModel(int compression, PrinterConnection connection) {
        super(compression, connection);
        this.name = "Custom KUBE";
        this.width = 608;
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
    public void openCashDrawer(int pin, int onTime, int offTime) throws CustomException {
        // Both times are limited to 0..510 because each is halved into a single byte: 510 >> 1 =
        // 255.
        if (onTime > 510 || onTime < 0) {
            throw new CustomException(2L);
        }
        if (offTime > 510 || offTime < 0) {
            throw new CustomException(2L);
        }
        
        CommandBuffer cb = new CommandBuffer();
        // Pins other than 0 and 1 throw code 2, and the partly built buffer is discarded unsent.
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
        
        // Halving drops the low bit, so odd times round down: 301 becomes 150, the same byte as
        // 300.
        cb.addByte(onTime >> 1);
        cb.addByte(offTime >> 1);
        // Sent as one write, with no init, setup or status preamble, unlike cut.
        connection.send(cb.toBytes());
    }

}
