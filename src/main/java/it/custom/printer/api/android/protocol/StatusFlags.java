/*
 * Decodes a printer status reply into one public boolean per bit. parseStatus checks the reply's
 * self-declared length, then tests fixed bits of each byte after the first, and stops at the first
 * byte the reply does not contain. Field names count bytes from 1, so the statusByte2 fields come
 * from data[1]. Flags are only ever set to true and never cleared, so reusing one instance across
 * replies keeps bits set by earlier replies; a fresh instance starts with all flags false.
 */
package it.custom.printer.api.android.protocol;

import it.custom.printer.api.android.CustomException;

public class StatusFlags
{
    /**
     * Only some bits are mapped: byte 2 has bits 0-6, bytes 3 and 5 have bits 0-5, bytes 4, 6 and
     * 7 have bits 0-7, and byte 8 has bits 0-3.
     */
    public boolean statusByte2Bit0;
    public boolean statusByte2Bit1;
    public boolean statusByte2Bit2;
    public boolean statusByte2Bit3;
    public boolean statusByte2Bit4;
    public boolean statusByte2Bit5;
    public boolean statusByte2Bit6;
    public boolean statusByte3Bit0;
    public boolean statusByte3Bit1;
    public boolean statusByte3Bit2;
    public boolean statusByte3Bit3;
    public boolean statusByte3Bit4;
    public boolean statusByte3Bit5;
    public boolean statusByte4Bit0;
    public boolean statusByte4Bit1;
    public boolean statusByte4Bit2;
    public boolean statusByte4Bit3;
    public boolean statusByte4Bit4;
    public boolean statusByte4Bit5;
    public boolean statusByte4Bit6;
    public boolean statusByte4Bit7;
    public boolean statusByte5Bit0;
    public boolean statusByte5Bit1;
    public boolean statusByte5Bit2;
    public boolean statusByte5Bit3;
    public boolean statusByte5Bit4;
    public boolean statusByte5Bit5;
    public boolean statusByte6Bit0;
    public boolean statusByte6Bit1;
    public boolean statusByte6Bit2;
    public boolean statusByte6Bit3;
    public boolean statusByte6Bit4;
    public boolean statusByte6Bit5;
    public boolean statusByte6Bit6;
    public boolean statusByte6Bit7;
    public boolean statusByte7Bit0;
    public boolean statusByte7Bit1;
    public boolean statusByte7Bit2;
    public boolean statusByte7Bit3;
    public boolean statusByte7Bit4;
    public boolean statusByte7Bit5;
    public boolean statusByte7Bit6;
    public boolean statusByte7Bit7;
    public boolean statusByte8Bit0;
    public boolean statusByte8Bit1;
    public boolean statusByte8Bit2;
    public boolean statusByte8Bit3;

    /**
     * Explicitly sets every flag false, the same as Java's default for boolean fields.
     */
    public StatusFlags()
    {
        statusByte2Bit0 = false;
        statusByte2Bit1 = false;
        statusByte2Bit2 = false;
        statusByte2Bit3 = false;
        statusByte2Bit4 = false;
        statusByte2Bit5 = false;
        statusByte2Bit6 = false;
        statusByte3Bit0 = false;
        statusByte3Bit1 = false;
        statusByte3Bit2 = false;
        statusByte3Bit3 = false;
        statusByte3Bit4 = false;
        statusByte3Bit5 = false;
        statusByte4Bit0 = false;
        statusByte4Bit1 = false;
        statusByte4Bit2 = false;
        statusByte4Bit3 = false;
        statusByte4Bit4 = false;
        statusByte4Bit5 = false;
        statusByte4Bit6 = false;
        statusByte4Bit7 = false;
        statusByte5Bit0 = false;
        statusByte5Bit1 = false;
        statusByte5Bit2 = false;
        statusByte5Bit3 = false;
        statusByte5Bit4 = false;
        statusByte5Bit5 = false;
        statusByte6Bit0 = false;
        statusByte6Bit1 = false;
        statusByte6Bit2 = false;
        statusByte6Bit3 = false;
        statusByte6Bit4 = false;
        statusByte6Bit5 = false;
        statusByte6Bit6 = false;
        statusByte6Bit7 = false;
        statusByte7Bit0 = false;
        statusByte7Bit1 = false;
        statusByte7Bit2 = false;
        statusByte7Bit3 = false;
        statusByte7Bit4 = false;
        statusByte7Bit5 = false;
        statusByte7Bit6 = false;
        statusByte7Bit7 = false;
        statusByte8Bit0 = false;
        statusByte8Bit1 = false;
        statusByte8Bit2 = false;
        statusByte8Bit3 = false;
    }

    /**
     * length, not data.length, bounds the parse. It must be at least 2 and no greater than
     * data.length, because values[0] and values[1] are read without a length check and the copy
     * loop indexes data up to length - 1.
     */
    public void parseStatus(byte data[], int length)
        throws CustomException
    {
        // The reply is first copied into ints through ByteConverter.toUnsigned, and all masks
        // below are tested on these copies.
        int values[] = new int[length];
        for(int index = 0; index < length; index++)
            values[index] = ByteConverter.toUnsigned(data[index]);

        // the low nibble of the first byte carries the reply length
        int declaredLength = values[0] & 0xf;
        // The reply may carry one byte more than it declares. For example, a first byte of 0x27
        // declares 7, which passes for length 7 or 8 and throws code 4 for any other length.
        // Because only four bits are used, a declared length is at most 15.
        if(declaredLength != length && declaredLength != length - 1)
            throw new CustomException(4L);
        // Read with no length test, and bit 7 of this byte is never checked.
        int byte2 = values[1];
        if((byte2 & 1L) != 0L)
            statusByte2Bit0 = true;
        if((byte2 & 2L) != 0L)
            statusByte2Bit1 = true;
        if((byte2 & 4L) != 0L)
            statusByte2Bit2 = true;
        if((byte2 & 8L) != 0L)
            statusByte2Bit3 = true;
        if((byte2 & 0x10L) != 0L)
            statusByte2Bit4 = true;
        if((byte2 & 0x20L) != 0L)
            statusByte2Bit5 = true;
        if((byte2 & 0x40L) != 0L)
            statusByte2Bit6 = true;
        // From here each byte is guarded by a length test, so a short reply returns early and
        // leaves the remaining flags as they were.
        if(length < 3)
            return;
        // Bits 6 and 7 of this byte are not tested.
        int byte3 = values[2];
        if((byte3 & 1L) != 0L)
            statusByte3Bit0 = true;
        if((byte3 & 2L) != 0L)
            statusByte3Bit1 = true;
        if((byte3 & 4L) != 0L)
            statusByte3Bit2 = true;
        if((byte3 & 8L) != 0L)
            statusByte3Bit3 = true;
        if((byte3 & 0x10L) != 0L)
            statusByte3Bit4 = true;
        if((byte3 & 0x20L) != 0L)
            statusByte3Bit5 = true;
        if(length < 4)
            return;
        int byte4 = values[3];
        if((byte4 & 1L) != 0L)
            statusByte4Bit0 = true;
        if((byte4 & 2L) != 0L)
            statusByte4Bit1 = true;
        if((byte4 & 4L) != 0L)
            statusByte4Bit2 = true;
        if((byte4 & 8L) != 0L)
            statusByte4Bit3 = true;
        if((byte4 & 0x10L) != 0L)
            statusByte4Bit4 = true;
        if((byte4 & 0x20L) != 0L)
            statusByte4Bit5 = true;
        if((byte4 & 0x40L) != 0L)
            statusByte4Bit6 = true;
        if((byte4 & 0x80L) != 0L)
            statusByte4Bit7 = true;
        // Example: with length 4 the method returns here, having read only data[1] to data[3].
        if(length < 5)
            return;
        // As with byte 3, only bits 0-5 are tested.
        int byte5 = values[4];
        if((byte5 & 1L) != 0L)
            statusByte5Bit0 = true;
        if((byte5 & 2L) != 0L)
            statusByte5Bit1 = true;
        if((byte5 & 4L) != 0L)
            statusByte5Bit2 = true;
        if((byte5 & 8L) != 0L)
            statusByte5Bit3 = true;
        if((byte5 & 0x10L) != 0L)
            statusByte5Bit4 = true;
        if((byte5 & 0x20L) != 0L)
            statusByte5Bit5 = true;
        if(length < 6)
            return;
        int byte6 = values[5];
        if((byte6 & 1L) != 0L)
            statusByte6Bit0 = true;
        if((byte6 & 2L) != 0L)
            statusByte6Bit1 = true;
        if((byte6 & 4L) != 0L)
            statusByte6Bit2 = true;
        if((byte6 & 8L) != 0L)
            statusByte6Bit3 = true;
        if((byte6 & 0x10L) != 0L)
            statusByte6Bit4 = true;
        if((byte6 & 0x20L) != 0L)
            statusByte6Bit5 = true;
        if((byte6 & 0x40L) != 0L)
            statusByte6Bit6 = true;
        if((byte6 & 0x80L) != 0L)
            statusByte6Bit7 = true;
        if(length < 7)
            return;
        int byte7 = values[6];
        if((byte7 & 1L) != 0L)
            statusByte7Bit0 = true;
        if((byte7 & 2L) != 0L)
            statusByte7Bit1 = true;
        if((byte7 & 4L) != 0L)
            statusByte7Bit2 = true;
        if((byte7 & 8L) != 0L)
            statusByte7Bit3 = true;
        if((byte7 & 0x10L) != 0L)
            statusByte7Bit4 = true;
        if((byte7 & 0x20L) != 0L)
            statusByte7Bit5 = true;
        if((byte7 & 0x40L) != 0L)
            statusByte7Bit6 = true;
        if((byte7 & 0x80L) != 0L)
            statusByte7Bit7 = true;
        // A reply of 8 or more bytes reaches the last mapped byte, and anything past data[7] is
        // ignored.
        if(length < 8)
            return;
        int byte8 = values[7];
        // Only the low four bits of this byte are tested.
        if((byte8 & 1L) != 0L)
            statusByte8Bit0 = true;
        if((byte8 & 2L) != 0L)
            statusByte8Bit1 = true;
        if((byte8 & 4L) != 0L)
            statusByte8Bit2 = true;
        if((byte8 & 8L) != 0L)
            statusByte8Bit3 = true;
    }
}
