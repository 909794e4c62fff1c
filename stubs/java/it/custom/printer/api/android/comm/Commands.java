package it.custom.printer.api.android.comm;

/**
 * Stand-in for the printer SDK's command tables (outside code, written from the model drivers and
 * the stand-in driver base): ESC/POS-style sequences, one value per byte.
 */
public final class Commands {
    private Commands() {
    }

    /** First command before a cut or eject: prints what is buffered without feeding (ESC J 0). */
    public static final int[] initCommand = {0x1B, 0x4A, 0x00};
    /** Second command before a cut or eject: default line spacing (ESC 2). */
    public static final int[] setupCommand = {0x1B, 0x32};
    /** Third command before a cut or eject: no automatic status replies (GS a 0). */
    public static final int[] statusCommand = {0x1D, 0x61, 0x00};
    /** The same three commands under the names other drivers use. */
    public static final int[] preCutCommand1 = initCommand;
    public static final int[] preCutCommand2 = setupCommand;
    public static final int[] preCutCommand3 = statusCommand;

    /** Asks the model code: the printer answers two bytes, low byte first (GS I 1). */
    public static final int[] printerIdCommand = {0x1D, 0x49, 0x01};
    /** Asks the paper sensor status: the printer answers one byte (DLE EOT 4). */
    public static final int[] printerStatusCommand = {0x10, 0x04, 0x04};
    /** Asks the full status: the printer answers four bytes, laid out as PrinterStatus reads them. */
    public static final int[] fullStatusCommand = {0x10, 0x04, 0x14};

    /** Resets the printer to its default settings (ESC @). */
    public static final int[] resetCommand = {0x1B, 0x40};
    /** Followed by n: feeds n lines (ESC d n). */
    public static final int[] feedCommand = {0x1B, 0x64};
    /** Followed by n: 0 left, 1 center, 2 right (ESC a n). */
    public static final int[] justificationCommand = {0x1B, 0x61};
    /** Followed by width &lt;&lt; 4 | height (GS ! n). */
    public static final int[] charSizeCommand = {0x1D, 0x21};
    /** Followed by 0 or 1 (ESC E n). */
    public static final int[] emphasizedCommand = {0x1B, 0x45};
    /** Followed by 0 or 1 (ESC - n). */
    public static final int[] underlineCommand = {0x1B, 0x2D};
    /** Followed by 0 or 1 (ESC 4 n). */
    public static final int[] italicCommand = {0x1B, 0x34};
    /** Followed by the character set number (ESC R n). */
    public static final int[] charSetCommand = {0x1B, 0x52};
    /** Followed by xL xH yL yH (width in bytes, height in dots) and the raster data (GS v 0 0). */
    public static final int[] rasterImageCommand = {0x1D, 0x76, 0x30, 0x00};
    /** Line feed. */
    public static final int LF = 0x0A;
}
