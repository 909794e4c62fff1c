package acquire.sdk.emv.ysdk;

import acquire.base.utils.TlvUtils;
import acquire.base.utils.emv.EmvTlv;

/**
 * TLV items read from the EMV kernel's hex data.
 */
public class TlvDataList {
    private final EmvTlv[] items;

    private TlvDataList(EmvTlv[] items) {
        this.items = items;
    }

    public static TlvDataList fromBinary(String hex) {
        return new TlvDataList(TlvUtils.getTlvList(HexUtil.hexStringToByte(hex)));
    }

    /**
     * @param tag tag in hex, e.g. "5F24"
     * @return the value of the first item with this tag, or null
     */
    public byte[] getValue(String tag) {
        int t = Integer.parseInt(tag, 16);
        for (EmvTlv item : items) {
            if (item.getTag() == t) {
                return item.getValue();
            }
        }
        return null;
    }
}
