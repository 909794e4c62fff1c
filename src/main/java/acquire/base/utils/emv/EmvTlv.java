package acquire.base.utils.emv;

import com.newland.sdk.emvl3.api.common.util.EmvTLV;

/**
 * One tag, length and value of EMV data, as {@link acquire.base.utils.TlvUtils} reads it; the
 * same as the kernel's {@link EmvTLV}.
 */
public class EmvTlv extends EmvTLV {

    public EmvTlv(int tag, int tagLen, byte[] value) {
        setTag(tag);
        setTagLen(tagLen);
        setLen(value.length);
        setValue(value);
    }
}
