/*
 * Configures a model with paperWidth 576 and FE_RLE compression and maps alignment, cut type and
 * cash-drawer options to fixed byte arrays written directly to the connection. The two cut arrays
 * are nine bytes each and differ only in their sixth byte (0x31 versus 0x32). Cash-drawer timing
 * is validated and halved into single bytes. Invalid options throw code 2 before any write.
 */
package it.custom.printer.api.android.models;

import it.custom.printer.api.android.CustomException;
import it.custom.printer.api.android.comm.Commands;
import it.custom.printer.api.android.comm.PrinterConnection;
import it.custom.printer.api.android.raster.RasterSettings;
import it.custom.printer.api.android.protocol.ByteConverter;
import it.custom.printer.api.android.protocol.CommandBuffer;

public class Q1Q3Printer extends PrinterModel {

	public static final int modelIds[] = {142};
	
	public static final int fullCutCommand[] = { 0x0A, 0x0A, 0x0A, 0x1C, 0xC0, 0x31, 0x1C, 0xC0, 0x30 };
	public static final int partialCutCommand[] = { 0x0A, 0x0A, 0x0A, 0x1C, 0xC0, 0x32, 0x1C, 0xC0, 0x30 };
	
	public static final int alignLeftCommand[] = {0x1D, 0xF8};
	public static final int alignRightCommand[] = {0x1D, 0xF8};
	
	public static final int openDrawerPin0Command[] = {0x1B, 'p', 0x0};
	public static final int openDrawerPin1Command[] = {0x1B, 'p', 0x1};
	
	public Q1Q3Printer(int model, PrinterConnection connection) {
		// The model defaults are assigned after super() and before init(), so init() runs with
		// them set.
		super(model, connection);
		//printer parameters with default values
		modelName = "Custom Q1/Q3";
		paperWidth = 576;
		dpi = 204;
		bufferedOutput = false;
		compressionType = RasterSettings.CompressionType.FE_RLE;
		init();
	}

	@Override
	public void align(int alignment) throws CustomException {
		// Only 0 and 1 are accepted here.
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
		// Each cut writes the three shared pre-cut sequences first, then the cut array for the
		// chosen type.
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

	@Override
	public void openCashDrawer(int pin, int onTime, int offTime)
			throws CustomException {
		// Both times must lie in 0..510 so that halving gives at most 255. For example, 510 >> 1 =
		// 255 and 99 >> 1 = 49, so odd values lose their lowest bit.
		if (onTime > 510 || onTime < 0) throw new CustomException(2L);
		if (offTime > 510 || offTime < 0) throw new CustomException(2L);
		
		CommandBuffer cb = new CommandBuffer();
		
		// The pin is checked before connection.write, so an invalid pin sends nothing. The pin
		// bytes precede the two halved times.
		if (pin == 0) {
			cb.append(openDrawerPin0Command);
		} else if (pin == 1) {
			cb.append(openDrawerPin1Command);
		} else {
			throw new CustomException(2L);
		}
		
		cb.append(onTime>>1); //halved to fit in one byte
		cb.append(offTime>>1); //halved to fit in one byte
		connection.write(cb.toByteArray());
		
	}
}
