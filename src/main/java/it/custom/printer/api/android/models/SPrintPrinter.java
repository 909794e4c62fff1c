/*
 * Configures the S'Print family of models with SINGLE_LINE compression and answers status and
 * identity queries by sending a command and reading a single reply byte. Its cut sends only
 * fullCutCommand, without the pre-cut sequences the other models use. Status is read as one byte
 * and expanded into a four-byte field by decodeStatus.
 */
package it.custom.printer.api.android.models;

import it.custom.printer.api.android.CustomException;
import it.custom.printer.api.android.logging.DebugLog;
import it.custom.printer.api.android.comm.Commands;
import it.custom.printer.api.android.comm.PrinterConnection;
import it.custom.printer.api.android.raster.RasterSettings;
import it.custom.printer.api.android.protocol.ByteConverter;

public class SPrintPrinter extends PrinterModel {

	public static final int modelIds[] = {80, 84, 96, 97, 83, 85};
	
	public static final int fullCutCommand[] = { 0x0A, 0x0A };
	
	public SPrintPrinter(int model, PrinterConnection connection) {
		super(model, connection);
		//printer parameters with default values
		modelName = "Custom S'Print";
		paperWidth = 384;
		dpi = 204;
		bufferedOutput = false;
		compressionType = RasterSettings.CompressionType.SINGLE_LINE;
		init();
	}

	@Override
	public void cut(int type) throws CustomException {
		if (type == 0) {
			connection.write(ByteConverter.toBytes(fullCutCommand));
		} else if (type == 1) {
			throw new CustomException(9L, "Partial Cut Unsupported");
		} else {
			throw new CustomException(2L);
		}
	}
	
	/**
	 * Expands one status byte into four bytes. For example, 0x24 has bits 0 and 1 clear and bit 2
	 * set, giving decoded[0] = 1, and bit 5 set, giving decoded[2] = 1, so the result is {1, 0, 1,
	 * 0}. For 0x41, bit 0 is set so decoded[0] stays 0, and bit 6 gives decoded[2] = 8.
	 */
	private byte[] decodeStatus(byte s) {
		byte decoded[] = new byte[4]; 
		
		// bits 0 and 1 clear, bit 2 or bit 3 set
		if ((s & 0x3) == 0x0 && (s & 0xC) != 0x0) {
			decoded[0] |= 1;
		}
		
		if ((s & (byte)0x20) != 0) {
			decoded[2] |= 1;
		}

		if ((s & (byte)0x40) != 0) {
			decoded[2] |= 8;
		}
		
		return decoded;
	}
	
	@Override
	public byte[] getPrinterFullStatusBuffer() throws CustomException {
		// Clearing before the query stops stale bytes being taken as the answer. The clear after
		// it drops anything left beyond the one byte read.
		clearReadBuffer();
		
		byte printerStatusCommand[] = ByteConverter.toBytes(Commands.printerStatusCommand);
		byte[] readed = sendAndRead(printerStatusCommand, 1);
		
		clearReadBuffer();
		
		//decode status byte in a 32bit field
		byte decodedStatus[] = decodeStatus(readed[0]);
		
		//debug:
		String ds = "";
		// This only builds a hex string of the four bytes for the log and does not change the
		// returned array.
		for (int i=0; i<4; i++)
			ds += " " + ByteConverter.toHex(decodedStatus[i]);
		DebugLog.info("Status :" + ds);
		
		return decodedStatus;
	}
	
	@Override
	public int getPrinterId() throws CustomException {
		
		// Unlike the status query, the read buffer is cleared only before the request, not after
		// it.
		clearReadBuffer();
		
		byte printerIdCommand[] = ByteConverter.toBytes(Commands.printerIdCommand);
		byte readed[] = sendAndRead(printerIdCommand, 1);
		
		//the id is the first byte of the answer
		return ByteConverter.toInt(readed[0]);
	}

}
