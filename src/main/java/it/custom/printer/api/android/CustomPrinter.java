package it.custom.printer.api.android;

import android.graphics.Bitmap;

/**
 * Declares all the methods and the constants that any Custom printer object has.
 * <p>Each Custom printer inherits from this base class, which provides the common functionality.</p>
 * <p><b>Note:</b> not all the methods are implemented or supported on each printer.</p>
 */
public class CustomPrinter {
	/**
	 * Constants in different groups reuse the same values (0, 1, -1, -2). The compiler cannot
	 * catch a constant from the wrong group, so each parameter must take its value from its own
	 * group.
	 */
	public static final int PALIGN_PRINT = 0x00;
	public static final int PALIGN_CUT = 0x01;
	
	/**
	 * The leading zero makes these octal literals. 00 and 01 are still 0 and 1, but a digit 8 or 9
	 * after a leading zero would not compile.
	 */
	public static final int CUT_TOTAL = 00;
	public static final int CUT_PARTIAL = 01;

	public static final int EJ_EJECT = 0x00;
	public static final int EJ_RETRACT = 0x01;

	/**
	 * These have the same values as SCANNER_AUTOM_RETRACT and SCANNER_AUTOM_EJECT.
	 */
	public static final int SCANNER_EJ_RETRACT = 0x31;
	public static final int SCANNER_EJ_EJECT = 0x32;

	/**
	 * The 2D types sit at -101 to -104, clear of the 1D range -1 to -10, so the two sets never
	 * share a value.
	 */
	public static final int BARCODE_TYPE_AZTEC = -104;
	public static final int BARCODE_TYPE_DATAMATRIX = -103;
	public static final int BARCODE_TYPE_PDF417 = -102;
	public static final int BARCODE_TYPE_QRCODE = -101;

	/**
	 * The named alignments are negative. As the barcode methods document, a non-negative align is
	 * a pixel offset, so LEFT is simply offset 0.
	 */
	public static final int BARCODE_ALIGN_TO_CENTER = -1;
	public static final int BARCODE_ALIGN_TO_LEFT = 0x00; 
	public static final int BARCODE_ALIGN_TO_RIGHT = -2;

	/**
	 * These have the same values as the barcode alignments.
	 */
	public static final int IMAGE_ALIGN_TO_CENTER = -1;
	public static final int IMAGE_ALIGN_TO_LEFT = 0x00; 
	public static final int IMAGE_ALIGN_TO_RIGHT = -2;

	public static final int IMAGE_SCALE_NONE = 0x00;
	public static final int IMAGE_SCALE_TO_FIT = 0x01;
	public static final int IMAGE_SCALE_TO_WIDTH = 0x02;

	public static final int BARCODE_HRI_NONE = 0x00;
	public static final int BARCODE_HRI_TOP = 0x01;
	public static final int BARCODE_HRI_BOTTOM = 0x02;
	public static final int BARCODE_HRI_TOPBOTTOM = 0x03;

	public static final int SCANNER_FEEDER_DISABLE = 0x00;
	public static final int SCANNER_FEEDER_ENABLE = 0x01;

	public static final int SCANNER_SEARCH_NONE = 0x00;
	public static final int SCANNER_SEARCH_TYPE_CARD = 0x01;
	public static final int SCANNER_SEARCH_TYPE_BARCODE = 0x02;
	/**
	 * These are bit flags: CARD | BARCODE is 0x01 | 0x02 = 0x03.
	 */
	public static final int SCANNER_SEARCH_TYPE_CARD_AND_BARCODE = SCANNER_SEARCH_TYPE_CARD | SCANNER_SEARCH_TYPE_BARCODE;

	public static final int SCANNER_AUTOM_RETRACT = 0x31;
	public static final int SCANNER_AUTOM_HOLD = 0x30;
	public static final int SCANNER_AUTOM_EJECT = 0x32;

	public static final int SCANNER_IMAGE_GRAY_256 = 0x01;
	public static final int SCANNER_IMAGE_BW = 0x02;
	
	public static final int IMAGE_GRMODE_THRESHOLD = -1;	//min and max threshold
	public static final int IMAGE_GRMODE_DITHERING = 0;		//unused thresholds

	/**
	 * CODABAR is -1, the same value as BARCODE_ALIGN_TO_CENTER and IMAGE_GRMODE_THRESHOLD.
	 */
	public static final int BARCODE_TYPE_CODABAR = -1;
	public static final int BARCODE_TYPE_UPCA = -2;
	public static final int BARCODE_TYPE_UPCE = -3;
	public static final int BARCODE_TYPE_EAN13 = -4;
	public static final int BARCODE_TYPE_EAN8 = -5;
	public static final int BARCODE_TYPE_CODE39 = -6;
	public static final int BARCODE_TYPE_ITF = -7;
	public static final int BARCODE_TYPE_CODE93 = -8;
	public static final int BARCODE_TYPE_CODE128 = -9;
	public static final int BARCODE_TYPE_CODE32 = -10;

	/**
	 * These are the values returned by getCommPortType.
	 */
	public static final int COMMTYPE_BLUETOOTH = 0;
	public static final int COMMTYPE_ETHERNET = 1;
	public static final int COMMTYPE_USB = 2;
	public static final int COMMTYPE_COM = 3;
	public static final int COMMTYPE_BLUETOOTH_LE = 4;

	/**
	 * Drawer numbers are zero-based, so the first drawer is 0.
	 */
	public static final int CASH_DRAWER_1 = 0;
	public static final int CASH_DRAWER_2 = 1;

	/**
	 * CustomAndroidAPI sets this right after PrinterFactory creates the printer. It stays null on
	 * an object that was not created there.
	 */
	protected CustomAndroidAPI capi = null;
	protected void SetMainClass(CustomAndroidAPI mc){
		capi = mc;
	}

	/**
	 * Closes the communication between the printer and the device.
	 * @throws CustomException 
	 */
	public void close() throws CustomException {
	}

	/**
	 * Clears the RX buffer.
	 * @throws CustomException 
	 */
	public void clearReadBuffer() throws CustomException {
	}

	/**
	 * Clears the TX queue (includes unprinted data).
	 * @throws CustomException 
	 */
	public void clearPrinterQueue() throws CustomException {
	}

	/**
	 * Resets printer hardware, clearing buffers and resets software or hardware flow.
	 * @throws CustomException 
	 */
	public void resetHardware() throws CustomException {
	}

	/**
	 * Gets printer name.
	 * @return Name of printer.
	 */
	public String getPrinterName() {
		// Like the other methods of this base class, this only returns a neutral default (empty
		// string, 0, false or null). A model subclass overrides just what it supports, so calling
		// an unsupported feature does nothing instead of throwing.
		return "";
	}

	/**
	 * Gets printer ID assigned to a printer connection object
	 * @return Printer ID of printer.
	 * @throws CustomException 
	 */
	public int getPrinterId() throws CustomException {
		// 0 is only the base default, not an id reported by a printer.
		return 0;
	}
	
	/**
	 * Gets printer information.
	 * @return The printer information.
	 */
	public String getPrinterInfo() {
		return "";
	}

	/**
	 * Gets API version.
	 * @return The API version.
	 * @throws CustomException 
	 */
	public String getAPIVersion() throws CustomException {
		// This is the base default. CustomAndroidAPI.getAPIVersion is static and returns the
		// library version whatever the printer.
		return "";
	}

	/**
	 * Gets firmware version.
	 * @return The firmware version.
	 * @throws CustomException 
	 */
	public String getFirmwareVersion() throws CustomException {
		return "";
	}

	/**
	 * Gets printer resolution expressed in DPI (dot per inch).
	 * @return The printer resolution.
	 */
	public int getResolution() {
		// Any size computed by dividing by this value throws ArithmeticException on the default 0.
		return 0;
	}

	/**
	 * Gets printer page width.
	 * @return The printer page width.
	 */
	public int getPageWidth() {
		// The default of 0 gives no usable width, so scale and alignment math based on it has
		// nothing to work with.
		return 0;
	}

	/**
	 * Sets printer page width.
	 * @param pageWidth The printer page width.
	 * @throws CustomException
	 */
	public void setPageWidth(int pageWidth) throws CustomException {
	}

	/**
	 * Gets the current read timeout for the printer object.
	 * @return The read timeout for the printer.
	 * @throws CustomException
	 */
	public long getReadTimeout() throws CustomException {
		// The lowercase l is the long suffix, not the digit one.
		return 0l;
	}

	/**
	 * Gets the current write timeout for the printer object.
	 * @return The write timeout for the printer.
	 * @throws CustomException
	 */
	public long getWriteTimeout() throws CustomException {
		return 0l;
	}

	/**
	 * Sets the read timeout for the printer object (milliseconds).
	 * <p>
	 * Use this to manage the behavior of the printer on disconnection.
	 * </p>
	 * @param timeoutMS The read timeout (in millisec) to be set
	 * @throws CustomException
	 */
	public void setReadTimeout(int timeoutMS) throws CustomException {
	}

	/**
	 * Sets the write timeout for the printer object (milliseconds).
	 * <p>
	 * Use this to manage the behavior of the printer on disconnection.
	 * </p>
	 * @param timeoutMS The write timeout (in millisec) to be set
	 * @throws CustomException
	 */
	public void setWriteTimeout(int timeoutMS) throws CustomException {
	}

	/**
	 * Checks if the printer is online.
	 * @return true if printer online, false otherwise
	 * @throws CustomException
	 */
	public boolean isPrinterOnline() throws CustomException {
		// The default is false, so an object without an override always reads as offline.
		return false;
	}

	/**
	 * Gets the printer status.
	 * @return The printer's status
	 * @throws CustomException
	 */
	public PrinterStatus getPrinterFullStatus() throws CustomException {
		// Callers must handle null, because the base class returns no status object.
		return null;
	}

	/**
	 * Gets the full extended printer status.
	 * @return The printer extended status buffer
	 * @throws CustomException
	 */
	public byte[] getPrinterFullStatusBuffer() throws CustomException {
		// Returns null, not an empty array, when unsupported.
		return null;
	}	

	/**
	 * Checks if the scanner is available.
	 * @return true if the scanner feature is present in the connected printer
	 */
	public boolean isScannerAvailable() {
		// The base class returns false for all three capability checks, so a caller gating on them
		// skips these features.
		return false;
	}

	/**
	 * Checks if the print is available.
	 * @return true if the print feature is present in the connected printer
	 */
	public boolean isPrintAvailable() {
		return false;
	}

	/**
	 * Checks if the veriprint is available.
	 * @return true if the veriprint feature is present in the connected printer
	 */
	public boolean isVeriprintAvailable() {
		return false;
	}

	/**
	 * Eject/Retract from platten.
	 * @param action Action to perform, as defined in <i><b>Common Constants</b></i>
	 * @throws CustomException
	 */
	public void eject(int action) throws CustomException {
	}

	/**
	 * This has no documentation and no effect in the base class; only a subclass override does
	 * anything.
	 */
	public void ejectWithTimeout(int length, int timeout) throws CustomException {
	}

	/**
	 * Cuts the paper.
	 * @param type Cut type, as defined in <i><b>Common Constants</b></i>
	 * @throws CustomException
	 */
	public void cut(int type) throws CustomException {
	}

	/**
	 * Launches rollers to eject/retract pagers.
	 * @param dir Direction (down or up) as defined in MSR Constants.
	 * @throws CustomException
	 */
	public void scannerEject(int dir) throws CustomException {
	}
	
	/**
	 * Enables or disables the scanner feeder.
	 * @param mode Feeder mode, as defined in <i><b>Common Constants</b></i>
	 * @throws CustomException
	 */
	public void scannerFeeder(int mode) throws CustomException {
	}

	/**
	 * Cleans scanning buffers.
	 * @throws CustomException
	 */
	public void scannerCleanBuffers() throws CustomException {
	}

	/**
	 * Sets scanner end scan movement.
	 * @param action End scan movement as defined in MSR Constants.
	 * @throws CustomException
	 */
	public void scannerSetEndScanMovement(int action) throws CustomException {
	}
	
	/**
	 * Gets last images acquired by scanner in Veriprint mode.
	 * @throws CustomException
	 */
	public Bitmap scannerGetImageVeriprint() throws CustomException {
		// The scanner getters below all return null by default. Check isScannerAvailable before
		// relying on them.
		return null;
	}

	/**
	 * Gets last images acquired by scanner for an attached ticket/voucher (ie.: paper receipt).
	 * @param action Image cropping settings, as defined in <i><b>Common Constants</b></i>.
	 * @throws CustomException
	 */
	public ScannerImage scannerGetImage(int action, boolean checkVU) throws CustomException {
		return null;
	}

	/**
	 * Gets last images ID scanned by scanner.
	 * @throws CustomException
	 */
	public int scannerGetImageScannedID() throws CustomException {
		return 0;
	}
	
	/**
	 * Gets the gray level thresholds used by the scanner.
	 * @throws CustomException
	 */
	public int[] scannerGetThresholds() throws CustomException {
		return null;
	}

	/**
	 * Gets the barcode data read by the scanner.
	 * @return The barcode data
	 * @throws CustomException
	 */
	public byte[] scannerGetBarcode() throws CustomException {
		return null;
	}

	/**
	 * Gets the card data read by the scanner.
	 * @return The data got from the reading
	 * @throws CustomException
	 */
	public ScannerCardData scannerGetCardData() throws CustomException {
		return null;
	}

	/**
	 * Gets the status buffer of the scanner.
	 * @throws CustomException
	 */
	public byte[] scannerGetFullStatusBuffer() throws CustomException {
		return null;
	}

	/**
	 * Gets the status of the scanner.
	 * @throws CustomException
	 */
	public ScannerStatus scannerGetFullStatus() throws CustomException {
		return null;
	}

	/**
	 * This method enables or disables Veriprint for one or more subsequent barcode printing and lets you verify the result.
	 * @param data The string to print on barcode
	 * @param codeType Barcode type as defined in <i><b>Common Constants</b></i>. For example the type <i>CustomPrinter.BARCODE_TYPE_CODE128</i>
	 * @param width The barcode element width in pixels.
	 * @param height The barcode height in pixels
	 * @param hri Position of human readable information as defined in <i><b>Common Constants</b></i>
	 * @param align Barcode alignment as defined in <i><b>Common Constants</b></i>. For example <i>CustomPrinter.BARCODE_ALIGN_TO_CENTER</i> or just put the desired number of pixels
	 * @throws CustomException
	 */
	public boolean scannerPrintBarcodeAndVerify(String data, int codeType, int width, int height, int hri, int align) throws CustomException{
		// The default false is indistinguishable from a barcode that failed verification.
		return false;
	}

	/**
	 * This method enables or disables Veriprint for one or more subsequent barcode printing and lets you verify the result.
	 * @param data The bytearray to print on barcode
	 * @param codeType Barcode type as defined in <i><b>Common Constants</b></i>. For example the type <i>CustomPrinter.BARCODE_TYPE_CODE128</i>
	 * @param width The barcode element width in pixels.
	 * @param ratio Narrow bars ratio
	 * @param height The barcode height in pixels
	 * @param hri Position of human readable information as defined in <i><b>Common Constants</b></i>
	 * @param align Barcode alignment as defined in <i><b>Common Constants</b></i>. For example <i>CustomPrinter.BARCODE_ALIGN_TO_CENTER</i> or just put the desired number of pixels
	 * @return true if the barcode is present and readable, false otherwise
	 * @throws CustomException
	 */
	public boolean scannerPrintBarcodeAndVerify(byte[] data, int codeType, int width, int ratio, int height, int hri, int align) throws CustomException{
		return false;
	}

	/**
	 * Voids a barcode.
	 * @param bitmap The bitmap image of the barcode
	 * @throws CustomException
	 */
	public void scannerVoidBarcode(Bitmap bitmap) throws CustomException{
	}

	/**
	 * Voids a previously printed ticket.
	 * @param bitmap The bitmap image of the ticket
	 * @param color 0 if b/w, 1 if grayscale
	 * @throws CustomException
	 */
	public void scannerVoidTicket(Bitmap bitmap, int color) throws CustomException{
	}

	/**
	 * Program Tickets for scanner operation
	 * @param data bytestring containing programming commands <i><b>Common Constants</b></i>. Parameters follow Label Programming Protocol
	 * @param sendInit <i><b>true</b></i> initialization string is sent to mark the start of the programming data; <i><b>false</b></i> no inizialization string is sent (already priorly sent)
	 * @throws CustomException
	 */
	public boolean scannerProgramTickets(byte[] data, boolean sendInit) throws CustomException{
		// The default is false, which a caller cannot tell apart from a rejected program.
		return false;
	}

	/**
	 * Set gray level thresholds for scanner operation
	 * @param min minimum limitation (black is 0, white is 256)
	 * @param max maximun limitation (black is 0, white is 256)
	 * @throws CustomException
	 */
	public void scannerSetThresholds(int min, int max) throws CustomException{
	}

	/**
	 * Set starting scan search type
	 * @param cards card search type as defined in <i><b>Common Constants</b></i>
	 * @param codecode barcode search enabled (true) or disabled (false)
	 * @throws CustomException
	 */
	public void scannerSetSearchType(int cards, boolean codecode) throws CustomException{
	}

	/**
	 * Reads data from the printer until no further data are available.
	 * @return an array with the bytes read from the printer
	 * @throws CustomException
	 */
	public int[] readData() throws CustomException {
		// Returns null, not an empty array, when not overridden, so callers must check for null.
		return null;
	}

	/**
	 * Sends an array of bytes to the printer.
	 * @param data printer commands
	 * @throws CustomException
	 */
	public void writeData(byte[] data) throws CustomException {
	}
	
	/**
	 * Sends an array of integers to the printer.
	 * @param data printer commands
	 * @throws CustomException
	 */
	public void writeData(int[] data) throws CustomException {
	}
	
	/**
	 * Sends an array of bytes to the printer.
	 * @param data printer commands
	 * @throws CustomException
	 */
	public void writeData(byte[] data, int offset, int len) throws CustomException {
	}
	
	/**
	 * Sends an array of integers to the printer.
	 * @param data printer commands
	 * @throws CustomException
	 */
	public void writeData(int[] data, int offset, int len) throws CustomException {
	}
	
	/**
	 * Prints an image with the given alignment, scaling and width.
	 * @param bmp The bitmap image to print
	 * @return true if successful, false otherwise
	 * @throws CustomException
	 */
	public boolean printImage(Bitmap bmp, int align, int scaleMode, int width) throws CustomException {
		// Unlike the other defaults, both printImage overloads report success without printing.
		// Unless a subclass overrides them, true does not prove that an image reached the printer.
		return true;		
	}

	/**
	 * Prints an image.
	 * @param bmp The bitmap image to print
	 * @return true if successful, false otherwise
	 * @throws CustomException
	 */
	public boolean printImage(Bitmap bmp) throws CustomException {
		return true;		
	}

	/**
	 * Aligns the text.
	 * @param align Alignment as defined in <i><b>Common Constants</b></i>
	 * @throws CustomException
	 */
	public void align(int align) throws CustomException {
	}

	/**
	 * Prints a text.
	 * @param string The string to print
	 * @throws CustomException
	 */
	public void printText(String string) throws CustomException {
	}

	/**
	 * Prints a text with the specified font parameters in current position.
	 * <p>
	 * The font application is limited within the scope of the method.<br>
	 * If no font is specified for the current scope, the current scope uses the applied font.<br>
	 * Available fonts depend on the printer and the printer's manual.
	 * </p>
	 * @param string The string to print
	 * @param font The desidered font
	 * @throws CustomException
	 */
	public void printText(String string, PrinterFont font) throws CustomException {
	}

	/**
	 * Prints a text with the specified font parameters in current position.
	 * <p>
	 * The font application is limited within the scope of the class method.<br>
	 * If no font is specified for the current scope, the current scope uses the applied font.<br>
	 * Available fonts depend on the printer and the printer's manual.
	 * </p>
	 * @param string The string to print
	 * @param font The desidered font
	 * @throws CustomException
	 */
	public void printText(String string, int x, int y, PrinterFont font) throws CustomException {
	}
	
	/**
	 * Prints a text with automatic new line feed.
	 * @param string The string to print
	 * @throws CustomException
	 */
	public void printTextLF(String string) throws CustomException {
	}

	/**
	 * Prints a text with the specified font parameters in current position.
	 * <p>
	 * The font application is limited within the scope of the method.<br>
	 * If no font is specified for the current scope, the current scope uses the applied font.<br>
	 * Available fonts depend on the printer and the printer's manual.
	 * </p>
	 * @param string The string to print
	 * @param font The desidered font
	 * @throws CustomException
	 */
	public void printTextLF(String string, PrinterFont font) throws CustomException {
	}

	/**
	 * Prints a text with the specified font parameters in current position.
	 * <p>
	 * The font application is limited within the scope of the class method.<br>
	 * If no font is specified for the current scope, the current scope uses the applied font.<br>
	 * Available fonts depend on the printer and the printer's manual.
	 * </p>
	 * @param string The string to print
	 * @param font The desidered font
	 * @throws CustomException
	 */
	public void printTextLF(String string, int x, int y, PrinterFont font) throws CustomException {
	}

	/**
	 * Feeds paper lines.
	 * @param lines Number of lines to feed paper
	 * @throws CustomException
	 */
	public void feed(int lines) throws CustomException {
	}

	/**
	 * Opens the cash drawer with the given on and off times.
	 * @param number Number of the cashdrawer
	 * @throws CustomException
	 */
	public void openCashDrawer(int number, int onTime, int offTime) throws CustomException {
	}

	/**
	 * Presents the platen. 
	 * @param waitScanning Wait for scanning end before moving to default position.
	 * @throws CustomException
	 */
	public void present(int waitScanning) throws CustomException {
	}

	/**
	 * Makes a Barcode of one dimension, with width parameter.
	 * @param data Data of the barcode to be printed
	 * @param barcodeType Type of the barcode to be printed, as defined in <i><b>Common Constants</b></i>
	 * @param width Width of the barcode elements (in pixels)
	 * @param height Height of the barcode (in pixels)
	 * @param hri HRI of the barcode, as defined in <i><b>Common Constants</b></i>
	 * @param align Barcode alignment as defined in <i><b>Common Constants</b></i>
	 * @throws CustomException
	 */
	public void printBarcode(String data, int barcodeType, int width, int height, int hri, int align) throws CustomException{
	}
	
	/**
	 * Makes a Barcode of one dimension, with width parameter.
	 * @param data Data of the barcode to be printed
	 * @param barcodeType Type of the barcode to be printed, as defined in <i><b>Common Constants</b></i>
	 * @param width Width of the barcode elements (in pixels)
	 * @param ratio Narrow bars ratio
	 * @param height Height of the barcode (in pixels)
	 * @param hri HRI of the barcode, as defined in <i><b>Common Constants</b></i>
	 * @param align Barcode alignment as defined in <i><b>Common Constants</b></i>
	 * @throws CustomException
	 */
	public void printBarcode(byte[] data, int barcodeType, int width, int ratio, int height, int hri, int align) throws CustomException{
	}

	/**
	 * Makes a two dimensional barcode with width parameter.
	 * @param data Data of the barcode to be printed
	 * @param barcodeType Type of the barcode to be printed, as defined in <i><b>Common Constants</b></i>
	 * @param width Width of the barcode (in pixels)
	 * @param hri HRI of the barcode, as defined in <i><b>Common Constants</b></i>
	 * @throws CustomException
	 */
	public void printBarcode2D(String data, int barcodeType, int width, int hri) throws CustomException {
	}

	/**
	 * Makes a two dimensional barcode with width parameter.
	 * @param data Data of the barcode to be printed
	 * @param barcodeType Type of the barcode to be printed, as defined in <i><b>Common Constants</b></i>
	 * @param width Width of the barcode (in pixels)
	 * @param hri HRI of the barcode, as defined in <i><b>Common Constants</b></i>
	 * @param cropImage image cropping option
	 * @throws CustomException
	 */
	public void printBarcode2D(byte[] data, int barcodeType, int width, int hri, int cropImage) throws CustomException {
	}

    	/**
    	 * Set grayscale thresholds and image printing black/white mode.
    	 * @param type {@code int} black/white algorithm to be used
    	 * @param  thresholds {@code int[]} thresholds of the grayscale
    	 * @throws  CustomException
    	 */
	public void setGrModeToBlackWhite(int type, int [] thresholds) throws CustomException {
		
	}

	/**
	 * Sets the page mode to roll or not.
	 * @param pageMode Define if you have roll mode or not.
	 * @throws CustomException
	 */
	public void setPageModeToRoll(boolean pageMode) throws CustomException {
	}

	/**
	 * This has no effect in the base class.
	 */
	public void ignoreWhiteImages(boolean value) throws CustomException{
		
	}

    /**
     * Gets communication port type.
     * @return communication port type as defined in <i><b>Common Constants</b></i>
     * @throws CustomException
     */
    public int getCommPortType() throws CustomException {
        // The default 0 equals COMMTYPE_BLUETOOTH, so an object without an override reports
        // Bluetooth.
        return 0;
    }
}
