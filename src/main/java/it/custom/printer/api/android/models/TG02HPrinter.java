/*
 * Configures a model with paperWidth 384 and FE_RLE compression and overrides only cut. Alignment
 * and the other operations are left to the superclass. A full cut writes the three pre-cut
 * sequences and then the five-byte fullCutCommand, while a partial cut throws code 9 without
 * writing.
 */
package it.custom.printer.api.android.models;

import it.custom.printer.api.android.CustomException;
import it.custom.printer.api.android.comm.Commands;
import it.custom.printer.api.android.comm.PrinterConnection;
import it.custom.printer.api.android.raster.RasterSettings;
import it.custom.printer.api.android.protocol.ByteConverter;

public class TG02HPrinter extends PrinterModel {

	public static final int modelIds[] = {134, 535};
	
	public static final int fullCutCommand[] = { 0x1B, 0x28, 0x76, 0xA0, 0x00 };
	
	public TG02HPrinter(int model, PrinterConnection connection) {
		super(model, connection);
		//printer parameters with default values
		modelName = "Custom TG02H";
		paperWidth = 384;
		dpi = 204;
		bufferedOutput = false;
		compressionType = RasterSettings.CompressionType.FE_RLE;
		init();
	}

	@Override
	public void cut(int type) throws CustomException {
		// Only type 0 sends anything. Type 1 throws code 9, and any other value throws code 2.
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
