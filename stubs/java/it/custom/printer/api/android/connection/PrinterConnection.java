package it.custom.printer.api.android.connection;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.hardware.usb.UsbDevice;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Arrays;

import it.custom.printer.api.android.CustomException;
import it.custom.printer.api.android.comm.Commands;
import it.custom.printer.api.android.protocol.ApiVariables;
import it.custom.printer.api.android.protocol.ByteConverter;

/**
 * Stand-in for the printer SDK's connection layer and the printer behind it (a device, not
 * rebuilt): every port type opens the same plain stand-in printer, which appends each byte a
 * driver sends to a file and answers id and status requests as a printer with paper.
 * <p>
 * The file is the path in the system property {@value #OUTPUT_PROPERTY} if set, else
 * {@code custom_printer_<port>.prn} in the app's files dir (the temp dir when no Context is given).
 * The printer reports the model code in the system property {@value #MODEL_PROPERTY} (default
 * 522), which picks the model driver.
 * </p>
 */
public abstract class PrinterConnection implements it.custom.printer.api.android.device.PrinterConnection {
    public static final String OUTPUT_PROPERTY = "custom.printer.output";
    public static final String MODEL_PROPERTY = "custom.printer.model";
    private static final int DEFAULT_MODEL = 522;

    /**
     * When true, a USB printer must also show a second interface to be opened.
     */
    public static boolean force2ndInterfaceCheck = false;

    private OutputStream out;
    private final ArrayDeque<Byte> answers = new ArrayDeque<>();

    /**
     * Opens a USB printer; each port type answers only its own connect, the others throw code 9.
     *
     * @return the printer's model code, or -1 when no printer answers
     */
    public int connect(int usbClass, UsbDevice device, Context ctx) throws CustomException {
        throw new CustomException(9L, "Not a USB port");
    }

    /** Opens a Bluetooth printer. */
    public int connect(BluetoothDevice device) throws CustomException {
        throw new CustomException(9L, "Not a Bluetooth port");
    }

    /** Opens a Bluetooth LE printer. */
    public int connect(BluetoothDevice device, Context ctx) throws CustomException {
        throw new CustomException(9L, "Not a Bluetooth LE port");
    }

    /** Opens a printer on a serial port. */
    public int connect(String port) throws CustomException {
        throw new CustomException(9L, "Not a COM port");
    }

    /** Opens a network printer. */
    public int connect(String address, int port) throws CustomException {
        throw new CustomException(9L, "Not an Ethernet port");
    }

    /**
     * Opens the output file and asks the printer for its model code.
     *
     * @param dir  folder for the output file, or null for the temp dir
     * @param port port name used in the file name
     * @return the model code, or -1 when the printer gives none
     */
    protected int open(File dir, String port) throws CustomException {
        String path = System.getProperty(OUTPUT_PROPERTY);
        File file = path != null ? new File(path)
                : new File(dir != null ? dir : new File(System.getProperty("java.io.tmpdir")),
                "custom_printer_" + port + ".prn");
        try {
            File parent = file.getAbsoluteFile().getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            out = new FileOutputStream(file, true);
        } catch (IOException e) {
            throw new CustomException(8L, "Cannot open " + file + ": " + e.getMessage());
        }
        if (ApiVariables.sleepMsAfterOpenPort > 0) {
            try {
                Thread.sleep(ApiVariables.sleepMsAfterOpenPort);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        try {
            clearReadBuffer();
            write(ByteConverter.toBytes(Commands.printerIdCommand));
            byte[] id = read(2);
            return ByteConverter.toUnsigned(id[0]) | ByteConverter.toUnsigned(id[1]) << 8;
        } catch (CustomException e) {
            return -1;
        }
    }

    @Override
    public synchronized void write(byte[] data) throws CustomException {
        if (out == null) {
            throw new CustomException(8L, "Printer not connected");
        }
        try {
            out.write(data);
            out.flush();
        } catch (IOException e) {
            throw new CustomException(8L, e.getMessage());
        }
        answer(data);
    }

    @Override
    public void send(byte[] data) throws CustomException {
        write(data);
    }

    @Override
    public synchronized byte[] read(int length) throws CustomException {
        if (answers.size() < length) {
            throw new CustomException(8L);
        }
        byte[] data = new byte[length];
        for (int i = 0; i < length; i++) {
            data[i] = answers.poll();
        }
        return data;
    }

    @Override
    public synchronized void clearReadBuffer() {
        answers.clear();
    }

    @Override
    public synchronized boolean isConnected() {
        return out != null;
    }

    @Override
    public synchronized void disconnect() {
        if (out != null) {
            try {
                out.close();
            } catch (IOException ignored) {
                // the file is flushed after every write
            }
            out = null;
        }
        answers.clear();
    }

    /**
     * The stand-in printer's side: queues the answer to a request sent as one write.
     */
    private void answer(byte[] data) {
        if (startsWith(data, Commands.printerIdCommand)) {
            int model = Integer.getInteger(MODEL_PROPERTY, DEFAULT_MODEL);
            answers.add((byte) model);
            answers.add((byte) (model >> 8));
        } else if (startsWith(data, Commands.printerStatusCommand)) {
            // paper present: only the fixed bits are set
            answers.add((byte) 0x12);
        } else if (startsWith(data, Commands.fullStatusCommand)) {
            // paper present, no error
            for (int i = 0; i < 4; i++) {
                answers.add((byte) 0);
            }
        }
    }

    private static boolean startsWith(byte[] data, int[] command) {
        return data.length >= command.length
                && Arrays.equals(Arrays.copyOf(data, command.length), ByteConverter.toBytes(command));
    }
}
