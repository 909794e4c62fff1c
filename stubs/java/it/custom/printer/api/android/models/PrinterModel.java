package it.custom.printer.api.android.models;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import it.custom.printer.api.android.CustomException;
import it.custom.printer.api.android.CustomPrinter;
import it.custom.printer.api.android.PrinterFont;
import it.custom.printer.api.android.PrinterStatus;
import it.custom.printer.api.android.comm.Commands;
import it.custom.printer.api.android.comm.PrinterConnection;
import it.custom.printer.api.android.protocol.ApiVariables;
import it.custom.printer.api.android.protocol.ByteConverter;
import it.custom.printer.api.android.protocol.CommandBuffer;
import it.custom.printer.api.android.raster.RasterSettings;

/**
 * Stand-in for the printer SDK's model driver base (outside code, written from the model drivers
 * and the app's calls): text with fonts, feed, raster images and status over a
 * {@link PrinterConnection}. The model drivers name their settings in three ways (modelName,
 * printWidth, flipped; name, width, hasPaperSensor; modelName, paperWidth, bufferedOutput); each
 * sets one of them, and the getters read whichever is set.
 */
public class PrinterModel extends CustomPrinter {
    protected final int modelCode;
    protected final PrinterConnection connection;

    protected String modelName;
    protected String name;
    /** Print width in dots, under the three names the drivers use. */
    protected int printWidth;
    protected int width;
    protected int paperWidth;
    protected int dpi;
    protected RasterSettings.CompressionType compressionType;
    /** Printer mounted upside down. */
    protected boolean flipped;
    protected boolean hasPaperSensor = true;
    protected boolean hasScanner;
    protected boolean cashDrawerEnabled;
    protected boolean widthAdjustable;
    protected boolean bufferedOutput;
    /** Largest write the printer takes at once; 0 for no limit. */
    protected int bufferSize;
    protected int[] errorCodes;

    private final PrinterFont defaultFont = new PrinterFont();

    public PrinterModel(int modelCode, PrinterConnection connection) {
        this.modelCode = modelCode;
        this.connection = connection;
    }

    /**
     * Called by each driver once its settings are set: puts the printer in its default state.
     */
    protected void initialize() {
        try {
            connection.write(ByteConverter.toBytes(Commands.resetCommand));
        } catch (CustomException e) {
            // the link reports the failure again on the first print
        }
    }

    /**
     * Same as {@link #initialize()}.
     */
    protected void init() {
        initialize();
    }

    /**
     * @return the width rounded down to whole bytes of raster
     */
    protected int adjustWidth(int dots) {
        return widthAdjustable ? dots - dots % 8 : dots;
    }

    /**
     * Selects this printer as the peripheral that takes the data; only some models need a command.
     */
    public void selectPeripheral() throws CustomException {
    }

    /**
     * Sends command, then reads length bytes of the answer.
     */
    protected byte[] sendAndRead(byte[] command, int length) throws CustomException {
        connection.write(command);
        return connection.read(length);
    }

    @Override
    public void clearReadBuffer() throws CustomException {
        connection.clearReadBuffer();
    }

    @Override
    public void close() throws CustomException {
        connection.disconnect();
    }

    @Override
    public String getPrinterName() {
        return modelName != null ? modelName : name;
    }

    @Override
    public int getPageWidth() {
        return width > 0 ? width : paperWidth > 0 ? paperWidth : printWidth;
    }

    @Override
    public int getResolution() {
        return dpi;
    }

    @Override
    public boolean isPrintAvailable() {
        return connection.isConnected();
    }

    @Override
    public boolean isScannerAvailable() {
        return hasScanner;
    }

    @Override
    public byte[] getPrinterFullStatusBuffer() throws CustomException {
        clearReadBuffer();
        return sendAndRead(ByteConverter.toBytes(Commands.fullStatusCommand), 4);
    }

    /**
     * Reads the four status bytes, first byte lowest, as the bitmask PrinterStatus decodes.
     */
    @Override
    public PrinterStatus getPrinterFullStatus() throws CustomException {
        byte[] status = getPrinterFullStatusBuffer();
        long mask = 0;
        for (int i = 0; i < 4; i++) {
            mask |= (long) ByteConverter.toUnsigned(status[i]) << (8 * i);
        }
        return PrinterStatus.FillPrinterStatusFromPrinterFullStatus(mask);
    }

    @Override
    public void printText(String text) throws CustomException {
        printText(text, null);
    }

    /**
     * The font holds for this text only; the default font is set again after it.
     */
    @Override
    public void printText(String text, PrinterFont font) throws CustomException {
        print(text, font, false);
    }

    /**
     * Prints at the current position: on a roll x and y are not used.
     */
    @Override
    public void printText(String text, int x, int y, PrinterFont font) throws CustomException {
        printText(text, font);
    }

    @Override
    public void printTextLF(String text) throws CustomException {
        printTextLF(text, null);
    }

    @Override
    public void printTextLF(String text, PrinterFont font) throws CustomException {
        print(text, font, true);
    }

    /**
     * Prints at the current position: on a roll x and y are not used.
     */
    @Override
    public void printTextLF(String text, int x, int y, PrinterFont font) throws CustomException {
        printTextLF(text, font);
    }

    private void print(String text, PrinterFont font, boolean lineFeed) throws CustomException {
        if (text == null) {
            throw new CustomException(2L);
        }
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        if (font != null) {
            data.writeBytes(fontCommands(font));
        }
        data.writeBytes(text.getBytes(StandardCharsets.ISO_8859_1));
        if (lineFeed) {
            data.write(Commands.LF);
        }
        if (font != null) {
            data.writeBytes(fontCommands(defaultFont));
        }
        sendData(data.toByteArray());
    }

    private static byte[] fontCommands(PrinterFont font) {
        CommandBuffer cb = new CommandBuffer();
        cb.append(Commands.justificationCommand).append(font.getJustification());
        cb.append(Commands.charSizeCommand).append(font.getCharWidth() << 4 | font.getCharHeight());
        cb.append(Commands.emphasizedCommand).append(font.isEmphasized() ? 1 : 0);
        cb.append(Commands.underlineCommand).append(font.isUnderline() ? 1 : 0);
        cb.append(Commands.italicCommand).append(font.isItalic() ? 1 : 0);
        cb.append(Commands.charSetCommand).append(font.getInternationalCharSet());
        return cb.toByteArray();
    }

    /**
     * @param lines 0 to 255
     */
    @Override
    public void feed(int lines) throws CustomException {
        if (lines < 0 || lines > 255) {
            throw new CustomException(2L);
        }
        connection.write(new CommandBuffer().append(Commands.feedCommand).append(lines).toByteArray());
    }

    @Override
    public boolean printImage(Bitmap bmp) throws CustomException {
        return printImage(bmp, IMAGE_ALIGN_TO_LEFT, IMAGE_SCALE_NONE, getPageWidth());
    }

    /**
     * Prints the image as black and white raster across the page.
     *
     * @param align     IMAGE_ALIGN_TO_CENTER, IMAGE_ALIGN_TO_RIGHT, or a left offset in dots
     * @param scaleMode IMAGE_SCALE_NONE; IMAGE_SCALE_TO_FIT shrinks a wider image to width;
     *                  IMAGE_SCALE_TO_WIDTH scales it to width
     * @param width     width in dots for the scale modes
     */
    @Override
    public boolean printImage(Bitmap bmp, int align, int scaleMode, int width) throws CustomException {
        int page = getPageWidth();
        if (bmp == null || align < IMAGE_ALIGN_TO_RIGHT || width <= 0
                || scaleMode < IMAGE_SCALE_NONE || scaleMode > IMAGE_SCALE_TO_WIDTH) {
            throw new CustomException(2L);
        }
        Bitmap image = bmp;
        if (scaleMode == IMAGE_SCALE_TO_WIDTH || (scaleMode == IMAGE_SCALE_TO_FIT && bmp.getWidth() > width)) {
            int height = Math.max(1, Math.round(bmp.getHeight() * (float) width / bmp.getWidth()));
            image = Bitmap.createScaledBitmap(bmp, width, height, true);
        }
        int w = Math.min(image.getWidth(), page);
        int h = image.getHeight();
        int offset = align == IMAGE_ALIGN_TO_CENTER ? (page - w) / 2
                : align == IMAGE_ALIGN_TO_RIGHT ? page - w : Math.min(align, page - w);
        int rowBytes = (page + 7) / 8;
        byte[] raster = new byte[rowBytes * h];
        int[] row = new int[image.getWidth()];
        for (int y = 0; y < h; y++) {
            image.getPixels(row, 0, image.getWidth(), 0, y, image.getWidth(), 1);
            for (int x = 0; x < w; x++) {
                int p = row[x];
                int luminance = (299 * (p >> 16 & 0xFF) + 587 * (p >> 8 & 0xFF) + 114 * (p & 0xFF)) / 1000;
                if ((p >>> 24) >= 128 && luminance < 128) {
                    int dot = offset + x;
                    raster[y * rowBytes + dot / 8] |= (byte) (0x80 >> (dot % 8));
                }
            }
        }
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        data.writeBytes(new CommandBuffer().append(Commands.rasterImageCommand)
                .append(rowBytes).append(rowBytes >> 8).append(h).append(h >> 8).toByteArray());
        data.writeBytes(raster);
        sendData(data.toByteArray());
        if (ApiVariables.printImageSync) {
            getPrinterFullStatusBuffer();
        }
        return true;
    }

    /**
     * Writes data in pieces of at most bufferSize bytes.
     */
    private void sendData(byte[] data) throws CustomException {
        int chunk = bufferSize > 0 ? bufferSize : data.length;
        for (int from = 0; from < data.length; from += chunk) {
            int to = Math.min(data.length, from + chunk);
            connection.write(from == 0 && to == data.length ? data : Arrays.copyOfRange(data, from, to));
        }
    }
}
