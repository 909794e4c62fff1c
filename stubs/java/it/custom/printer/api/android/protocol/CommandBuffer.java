package it.custom.printer.api.android.protocol;

import java.io.ByteArrayOutputStream;

/**
 * Stand-in for the printer SDK's command builder (outside code, written from its callers): collects
 * command tables and single bytes into one write. The drivers use three spellings of the same
 * operations (append/appendByte/build, add/addByte/toBytes, append/toByteArray).
 */
public class CommandBuffer {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    /**
     * Appends a command table, one byte per value.
     */
    public CommandBuffer append(int[] command) {
        bytes.write(ByteConverter.toBytes(command), 0, command.length);
        return this;
    }

    /**
     * Appends one byte (the low 8 bits of value).
     */
    public CommandBuffer append(int value) {
        bytes.write(value);
        return this;
    }

    public CommandBuffer appendByte(int value) {
        return append(value);
    }

    public CommandBuffer add(int[] command) {
        return append(command);
    }

    public CommandBuffer addByte(int value) {
        return append(value);
    }

    public byte[] toByteArray() {
        return bytes.toByteArray();
    }

    public byte[] build() {
        return toByteArray();
    }

    public byte[] toBytes() {
        return toByteArray();
    }
}
