/*
 * Configures a model with paperWidth 448 and FE_RLE compression that supports both cut types as
 * well as left and right alignment. Every command is a fixed array written straight to the
 * connection, without a reply. Both cuts send the three shared pre-cut sequences first. The full
 * cut ends with a three-byte array, and the partial cut ends with a two-byte one. Unknown option
 * values throw code 2 before writing.
 */
package it.custom.printer.api.android.models;

import it.custom.printer.api.android.CustomException;
import it.custom.printer.api.android.comm.Commands;
import it.custom.printer.api.android.comm.PrinterConnection;
import it.custom.printer.api.android.raster.RasterSettings;
import it.custom.printer.api.android.protocol.ByteConverter;

public class TL60Printer extends PrinterModel {

	public static final int modelIds[] = {173, 592};
	
	public static final int fullCutCommand[] = { 0x1C, 0xC0, 0x34 };
	public static final int partialCutCommand[] = { 0x1B, 0x6D };
	
	public static final int alignLeftCommand[] = {0x1D, 0xF6};
	public static final int alignRightCommand[] = {0x1D, 0xF8};
	
	public TL60Printer(int model, PrinterConnection connection) {
		// The defaults are assigned before init(), so it runs with them set.
		super(model, connection);
		//printer parameters with default values
		modelName = "Custom TL60";
		paperWidth = 448;
		dpi = 204;
		bufferedOutput = false;
		compressionType = RasterSettings.CompressionType.FE_RLE;
		init();
	}

	@Override
	public void align(int alignment) throws CustomException {
		// Only 0 and 1 are accepted.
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
		// Both branches repeat the same three pre-cut writes, so any change to that order must be
		// made in both places. Only the final array differs between full and partial cut.
		if (type == 0) {
			connection.write(ByteConverter.toBytes(Commands.preCutCommand1));
			connection.write(ByteConverter.toBytes(Commands.preCutCommand2));
			connection.write(ByteConverter.toBytes(Commands.preCutCommand3));
			connection.write(ByteConverter.toBytes(fullCutCommand));
		} else if (type == 1) {
			connection.write(ByteConverter.toBytes(Commands.preCutCommand1));
			connection.write(ByteConverter.toBytes(Commands.preCutCommand2));
			connection.write(ByteConverter.toBytes(Commands.preCutCommand3));
			connection.write(ByteConverter.toBytes(partialCutCommand));
		} else {
			throw new CustomException(2L);
		}
	}

}
