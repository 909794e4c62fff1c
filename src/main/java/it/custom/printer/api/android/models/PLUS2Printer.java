/*
 * Configures a narrow model (paperWidth 384, FE_RLE compression) and sends its alignment and cut
 * commands as fixed byte arrays over the connection. Only a full cut can be done: the shared
 * pre-cut sequences are followed by fullCutCommand, and a partial cut request fails without
 * writing.
 */
package it.custom.printer.api.android.models;

import it.custom.printer.api.android.CustomException;
import it.custom.printer.api.android.comm.Commands;
import it.custom.printer.api.android.comm.PrinterConnection;
import it.custom.printer.api.android.raster.RasterSettings;
import it.custom.printer.api.android.protocol.ByteConverter;

public class PLUS2Printer extends PrinterModel {

	public static final int modelIds[] = {159};
	
	public static final int fullCutCommand[] = {0x0A, 0x0A};
	
	public static final int alignLeftCommand[] = {0x1D, 0xF6};
	public static final int alignRightCommand[] = {0x1D, 0xF6};
	
	public PLUS2Printer(int model, PrinterConnection connection) {
		super(model, connection);
		//printer parameters with default values
		modelName = "Custom mPLUS2/PLUS2";
		paperWidth = 384;
		dpi = 204;
		bufferedOutput = false;
		compressionType = RasterSettings.CompressionType.FE_RLE;
		init();
	}

	@Override
	public void align(int alignment) throws CustomException {
		// Any value other than 0 or 1 throws code 2 and writes nothing.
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
		// A valid but unsupported type 1 gets code 9 with a message, which callers can tell apart
		// from code 2 for values outside 0 and 1.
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
