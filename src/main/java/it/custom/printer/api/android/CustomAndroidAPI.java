/*
 * Opens one printer connection at a time over Bluetooth, Bluetooth LE, serial port, Ethernet or
 * USB, and returns a printer object that PrinterFactory builds from the id the connection reports.
 * The static Enum methods pass device discovery to each connection class. The static switches
 * (logging, the second-interface check and the values written by SetVariable) change process-wide
 * state that every instance sees. Each getPrinterDriver method first disconnects any connection
 * this instance already holds, and a connect result of -1 ends in CustomException code 8.
 */
package it.custom.printer.api.android;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.hardware.usb.UsbDevice;

import it.custom.printer.api.android.models.PrinterFactory;
import it.custom.printer.api.android.logging.DebugLog;
import it.custom.printer.api.android.connection.BleConnection;
import it.custom.printer.api.android.connection.BluetoothConnection;
import it.custom.printer.api.android.connection.ComConnection;
import it.custom.printer.api.android.connection.EthernetConnection;
import it.custom.printer.api.android.connection.PrinterConnection;
import it.custom.printer.api.android.connection.UsbConnection;
import it.custom.printer.api.android.protocol.ApiVariables;

/**
 * Manages the connection with the Custom printers.
 */
public class CustomAndroidAPI {
	private final static String apiVersion = "2.97";
	/**
	 * The single live link for this instance; it is shared with the printer returned by the last
	 * successful getPrinterDriver call, and is null when nothing is open.
	 */
	private PrinterConnection connection = null;
	/**
	 * Used only to turn variable names into keys; the values themselves go into static fields of
	 * ApiVariables, so all instances share them.
	 */
	private ApiVariables variableStore = new ApiVariables();
	
	/**
	 * Turns Logging On or Off.
	 * <p>
	 * Always turn logging off in a production version.
	 * </p>
	 * @param enabled - Logging enabled.
	 */
	public static void EnableLogAPI(boolean enabled) {
		DebugLog.setEnabled(enabled);
	}

    	/**
    	 * Enumerate paired Bluetooth devices.<br>
    	 * 
    	 * @return  array of paired bluetooth devices
    	 * @throws  CustomException on failure
    	 */
	public static BluetoothDevice[] EnumBluetoothDevices() throws CustomException {
		return BluetoothConnection.enumerateDevices();
	}

    	/**
    	 * Enumerate Bluetooth Le devices.<br>
    	 * 
    	 * @param   timeout maximum wait time in milliseconds
    	 * @return  array of bluetooth Le devices
    	 * @throws  CustomException on failure
    	 */
	public static BluetoothDevice[] EnumBluetoothLeDevices(int timeout) throws CustomException {
		return BleConnection.enumerateDevices(timeout);
	}

    	/**
    	 * Enumerate Ethernet devices.<br>
    	 * 
    	 * @param   timeOut {@code int} maximum amount of milliseconds to wait before returning
    	 * @param   ctx {@code Context} Activity context
    	 * @return  {@code String[]} array of Ethernet devices
    	 * @throws  CustomException on failure
    	 */
	public static String[] EnumEthernetDevices(int timeOut, Context ctx) throws CustomException {
		return EthernetConnection.enumerateDevices(timeOut, ctx);
	}

    	/**
    	 * This method can be used to enumerate the USB devices on the Android device.
    	 * 
    	 * @param   ctx Activity context
    	 * @return  {@code UsbDevice[]} array of USB devices
    	 * @throws  CustomException on failure
    	 */
	public static UsbDevice[] EnumUsbDevices(Context ctx) throws CustomException {
		return UsbConnection.enumerateDevices(ctx);
	}

    public static void ForceCheck2ndInterfaceAvailable(boolean force) {
		// Writes a static field of PrinterConnection, so the setting reaches connections opened
		// afterwards by any instance.
		PrinterConnection.force2ndInterfaceCheck = force;
	}

    public static String getAPIVersion() {
        return apiVersion;
    }
	
	

    public Object GetVariable (String param) throws CustomException {
        // No variable can be read back: every call logs and throws CustomException code 2,
        // whatever the name.
        DebugLog.error("Parameter not ok Error");
        throw new CustomException(2L);
    }
	
    /**
     * Names outside the three handled keys fall to default and give false. A value of the wrong
     * type, such as an Integer for PRINT_IMAGE_SYNC, or a null value makes the cast or unboxing
     * fail; the catch below turns that into CustomException code 2.
     */
    public Boolean SetVariable (String param, Object value) throws CustomException {
        boolean parsed = true;
        ApiVariables.VariableKey key = variableStore.toKey(param);
        try {
    		// Each case writes a static field, so the new value applies to every instance and
    		// every printer opened afterwards.
    		switch (key) {
            case PRINT_IMAGE_SYNC:
                ApiVariables.printImageSync = (Boolean) value;
                DebugLog.info(param + " Set OK!");
                break;
            case PRINT_BARCODE_SYNC:
                ApiVariables.printBarcodeSync = (Boolean) value;
                DebugLog.info(param + " Set OK!");
                break;
            case SLEEP_MS_AFTER_OPEN_PORT:
                ApiVariables.sleepMsAfterOpenPort = (Integer) value;
                DebugLog.info(param + " Set OK!");
                break;
    		default:
    			parsed = false;
    		}
	    } catch (Exception ex) {
	        DebugLog.error("Parameter not ok Error");
	        throw new CustomException(2L);
	    }
	    return parsed;
	}

	public CustomPrinter getPrinterDriverBLE(BluetoothDevice device, Context ctx) throws CustomException {
		if (device == null)
            throw new CustomException(2L);
		// Closing the earlier connection first keeps at most one open link per instance; a printer
		// object obtained before this call loses its connection here.
		if (connection != null ){
			connection.disconnect();
			connection = null;
		}
		try {
			// The assignment inside the expression stores the new connection in the field before
			// connect runs, so the catch block can still disconnect it if connect throws.
			int id = (connection = new BleConnection()).connect(device, ctx);
			
			// -1 means no printer answered, so the link is closed and the call ends with code 8.
			if (id == -1) {
				DebugLog.error("No printer Answer");
				if (connection != null ){
					connection.disconnect();
					connection = null;
					throw new CustomException(8L);
				}
			}
			// The factory chooses the printer class from the id and reuses this connection object;
			// SetMainClass gives the printer a reference back to this instance.
			CustomPrinter p = PrinterFactory.create(id, connection);
			p.SetMainClass(this);
			return p;
		} catch (Exception e){
			if (connection != null ){
				connection.disconnect();
				connection = null;
			}
			// Short pause before the second disconnect attempt
			try {
				Thread.sleep(30);
			} catch (Exception ex) {}
			if (connection != null ){
				connection.disconnect();
				connection = null;
			}
		}
		throw new CustomException(8L);
	}
	
	public CustomPrinter getPrinterDriverBT(BluetoothDevice device) throws CustomException {
		if (device == null)
            throw new CustomException(2L);
		if (connection != null ){
			connection.disconnect();
			connection = null;
		}
		try {
			int id = (connection = new BluetoothConnection()).connect(device);
			if (id == -1) {
				DebugLog.error("No printer Answer");
				if (connection != null ){
					connection.disconnect();
					connection = null;
					throw new CustomException(8L);
				}
			}
			CustomPrinter p = PrinterFactory.create(id, connection);
			p.SetMainClass(this);
			return p;
		} catch (Exception e){
			if (connection != null ){
				connection.disconnect();
				connection = null;
			}
			// Short pause before the second disconnect attempt
			try {
				Thread.sleep(30);
			} catch (Exception ex) {}
			if (connection != null ){
				connection.disconnect();
				connection = null;
			}
		}
		throw new CustomException(8L);
	}
	
	public CustomPrinter getPrinterDriverCOM(String port) throws CustomException {
		if (connection != null ){
			connection.disconnect();
			connection = null;
		}
		// Unlike the Bluetooth variants, there is no try block here: an exception from connect or
		// PrinterFactory.create passes to the caller unchanged, and the field keeps the new
		// connection.
		int id = (connection = new ComConnection()).connect(port);
		if (id == -1) {
			DebugLog.error("No printer Answer");
			if (connection != null ){
				connection.disconnect();
				connection = null;
			}
			throw new CustomException(8L);
		}
		CustomPrinter p = PrinterFactory.create(id, connection);
		p.SetMainClass(this);
		return p;
	}
	
	//Printer port 9100 is assumed
	public CustomPrinter getPrinterDriverETH(String addr) throws CustomException {
		if (connection != null ){
			connection.disconnect();
			connection = null;
		}
		int id = (connection = new EthernetConnection()).connect(addr, 9100);
		if (id == -1) {
			DebugLog.error("No printer Answer");
			if (connection != null ){
				connection.disconnect();
				connection = null;
			}
			throw new CustomException(8L);
		}
		CustomPrinter p = PrinterFactory.create(id, connection);
		p.SetMainClass(this);
		return p;
	}

	//Connects on the given printer port
	public CustomPrinter getPrinterDriverETH(String addr, int port) throws CustomException {
		if (connection != null ){
			connection.disconnect();
			connection = null;
		}
		int id = (connection = new EthernetConnection()).connect(addr, port);
		if (id == -1) {
			DebugLog.error("No printer Answer");
			if (connection != null ){
				connection.disconnect();
				connection = null;
			}
			throw new CustomException(8L);
		}
		CustomPrinter p = PrinterFactory.create(id, connection);
		p.SetMainClass(this);
		return p;
	}
	
	public CustomPrinter getPrinterDriverUSB(UsbDevice device, Context ctx) throws CustomException {
		if (connection != null ){
			connection.disconnect();
			connection = null;
		}
		// The device is not null-checked here, unlike the Bluetooth variants; it goes straight to
		// UsbConnection.connect.
		int id = (connection = new UsbConnection()).connect(7, device, ctx);
		if (id == -1) {
			DebugLog.error("No printer Answer");
			if (connection != null ){
				connection.disconnect();
				connection = null;
			}
			throw new CustomException(8L);
		}
		CustomPrinter p = PrinterFactory.create(id, connection);
		p.SetMainClass(this);
		return p;
	}
}
