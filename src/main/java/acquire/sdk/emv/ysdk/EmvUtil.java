package acquire.sdk.emv.ysdk;

import acquire.base.utils.LoggerUtils;
import acquire.sdk.DeviceHelper;

import android.os.Bundle;

import java.nio.charset.StandardCharsets;

/**
 * Reads the current card's EMV data from the device service's kernel.
 */
public class EmvUtil {
    /**
     * Tags of a card transaction: the card's data and the ICC data sent to the host.
     */
    public static final String[] tags = {"5A", "57", "5F24", "5F30", "5F34", "4F", "50", "9F06", "82", "84",
            "95", "9A", "9C", "9F02", "9F03", "5F2A", "9F1A", "9F10", "9F21", "9F26", "9F27", "9F33", "9F34",
            "9F35", "9F36", "9F37", "9F66"};

    /**
     * The terminal's kernel configuration (tags by hex name): terminal type 22 (attended, online
     * with offline capability) and its capabilities.
     */
    public static Bundle getInitTermConfig() {
        Bundle bundle = new Bundle();
        bundle.putString("9F35", "22");
        bundle.putString("9F33", "E0F8C8");
        return bundle;
    }

    /**
     * @return the TLVs the kernel holds for these tags, in hex ("" when it can't be read)
     */
    public static String getTLVDatas(String[] tags) {
        try {
            return HexUtil.bytesToHexString(DeviceHelper.getEmvHandler().getTlvData(tags));
        } catch (Exception e) {
            LoggerUtils.e("EMV data", e);
            return "";
        }
    }

    /**
     * @param hex true for the value in hex digits, false for the value as text
     * @return the value of the tag, or null when the kernel has none
     */
    public static String getPbocData(String tag, boolean hex) {
        byte[] value = TlvDataList.fromBinary(getTLVDatas(new String[]{tag})).getValue(tag);
        if (value == null) {
            return null;
        }
        return hex ? HexUtil.bytesToHexString(value) : new String(value, StandardCharsets.US_ASCII);
    }

    public static String readPan() {
        return trimPadding(getPbocData("5A", true));
    }

    /**
     * @return track 2 equivalent data (separator 'D')
     */
    public static String readTrack2() {
        return trimPadding(getPbocData("57", true));
    }

    /**
     * @return the contactless CVM limit of the selected application (DF21), or null
     */
    public static String readCvmLimit() {
        return getPbocData("DF21", true);
    }

    /**
     * @return the selected application's AID (9F06), or null
     */
    public static String readAidByTerminal() {
        return getPbocData("9F06", true);
    }

    private static String trimPadding(String bcd) {
        return bcd == null ? null : bcd.replaceAll("F+$", "");
    }
}
