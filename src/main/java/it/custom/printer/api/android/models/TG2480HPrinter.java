/*
 * Configures a model with paperWidth 608 and FE_RLE compression. It writes fixed alignment and
 * full-cut arrays to the connection. Its fullCutCommand is seven bytes long and is sent after the
 * three shared pre-cut sequences. Partial cuts and unknown option values throw before any byte is
 * written.
 */
package it.custom.printer.api.android.models;

import it.custom.printer.api.android.CustomException;
import it.custom.printer.api.android.comm.Commands;
import it.custom.printer.api.android.comm.PrinterConnection;
import it.custom.printer.api.android.raster.RasterSettings;
import it.custom.printer.api.android.protocol.ByteConverter;

public class TG2480HPrinter extends PrinterModel {

	public static final int modelIds[] = {168, 580};
	
	public static final int fullCutCommand[] = { 0x1C, 0xC0, 0xAA, 0x0F, 0xEE, 0x0B, 0x34 };
	
	public static final int alignLeftCommand[] = {0x1D, 0xF6};
	public static final int alignRightCommand[] = {0x1D, 0xF8};
	
	public TG2480HPrinter(int model, PrinterConnection connection) {
		// The model values are assigned before init(), so it sees them.
		super(model, connection);
		//printer parameters with default values
		modelName = "Custom TG2480H";
		paperWidth = 608;
		dpi = 204;
		bufferedOutput = false;
		compressionType = RasterSettings.CompressionType.FE_RLE;
		init();
	}

	@Override
	public void align(int alignment) throws CustomException {
		// 0 selects alignLeftCommand and 1 selects alignRightCommand. Any other value throws code
		// 2.
		if (alignment == 0) {
			connection.write(ByteConverter.toBytes(alignLeftCommand));
		} else if (alignment == 1) {
			connection.write(ByteConverter.toBytes(alignRightCommand));
		} else {
			throw new CustomException(2L);
		}
	}

	@Override
	public void cut(int type) throws CustomException {
		// Only type 0 writes anything, always the pre-cut sequences followed by fullCutCommand.
		// Type 1 throws code 9 with a message, and other values throw code 2.
		if (type == 0) {
			connection.write(ByteConverter.toBytes(Commands.preCutCommand1));
			connection.write(ByteConverter.toBytes(Commands.preCutCommand2));
			connection.write(ByteConverter.toBytes(Commands.preCutCommand3));
			connection.write(ByteConverter.toBytes(fullCutCommand));
		} else if (type == 1) {
			throw new CustomException(9L, "Partial Cut Unsupported");
		} else {
			throw new CustomException(2L);
		}
	}

}
