/*
 * Implements the EMV parameter loader on the device's EmvHandler, which is fetched from
 * DeviceHelper on every call. AIDs are hex-decoded from TLV text, and CA keys are packed into one
 * TLV block with jPOS TLVList. Each handler call sits in a try block, so an exception is logged
 * and returned as false. Contactless clearing and loss checks reuse the contact paths, while
 * contactless loading and single-entry deletes never touch the handler and just return true.
 */
package acquire.sdk.emv;

import acquire.base.utils.LoggerUtils;
import acquire.sdk.DeviceHelper;
import acquire.sdk.emv.bean.CapkBean;
import acquire.sdk.emv.ysdk.HexUtil;

import com.dorvafen.yapi.emv.EmvAidPara;
import com.dorvafen.yapi.emv.EmvCapk;
import com.dorvafen.yapi.emv.EmvHandler;

import java.util.List;
import java.util.Optional;

import org.jpos.tlv.TLVList;

public class YsdkEmvParamLoader implements IEmvParamLoader {
    @Override
    public boolean loadCtAid(String tlv, boolean terminalMatch) {
        LoggerUtils.d(tlv);
        try {
            EmvHandler emvHandler = DeviceHelper.getEmvHandler();
            // With terminalMatch set, the handler is fetched but nothing is added, and the call
            // reports success.
            if (terminalMatch) return true;
            int result = emvHandler.addAidParam(HexUtil.hexStringToByte(tlv));
            LoggerUtils.d("AID Result " + result);
            // A handler result of 0 means the AID was added; any other code gives false.
            return result == 0;
        } catch (Exception e) {
            LoggerUtils.w("Exception", e);
        }
        return false;
    }

    @Override
    public boolean loadClessAid(String tlv, boolean terminalMatch) {
        LoggerUtils.i(tlv);
        return true;
    }

    @Override
    public boolean loadCapk(CapkBean capkBean) {
        LoggerUtils.i(capkBean.getHash() + ":" + capkBean.getRid());
        try {
            // Only the fourth byte of the int2bytes result is used below, as the one-byte key
            // index under tag 9F22.
            byte[] indexBytes = HexUtil.int2bytes(capkBean.getIndex());
            LoggerUtils.d(HexUtil.bytesToHexString(indexBytes));
            TLVList tlvList = new TLVList();
            // The RID is appended as a string, while the modulus, exponent and hash are
            // hex-decoded to bytes first.
            tlvList.append(0x9F06, capkBean.getRid());
            tlvList.append(0x9F22, new byte[]{indexBytes[3]});
            tlvList.append(0xDF02, HexUtil.hexStringToByte(capkBean.getModulus()));
            int exponentLength = Optional.ofNullable(capkBean.getExponent()).map(x -> x.length()).map(y -> {
                if (y % 2 == 0) return y;
                return y + 1;
            }).orElse(2);
            tlvList.append(0xDF04, HexUtil.hexStringToByte(capkBean.getExponent()));
            tlvList.append(0xDF03, HexUtil.hexStringToByte(capkBean.getHash()));
            // The algorithm and hash indicators are appended as the decimal text of their numeric
            // values.
            tlvList.append(0xDF06, String.valueOf(capkBean.getAlgorithmIndicator()));
            tlvList.append(0xDF07, String.valueOf(capkBean.getHashAlgorithm()));
            tlvList.append(0xDF05, "");
            // pack() joins the tags, in the order they were appended, into the single byte block
            // handed to addCAPKParam.
            byte[] bytes = tlvList.pack();
            LoggerUtils.d(HexUtil.bytesToHexString(bytes));
            EmvHandler emvHandler = DeviceHelper.getEmvHandler();
            int result = emvHandler.addCAPKParam(bytes);
            LoggerUtils.d(capkBean.getHash() + " CAPK Result " + result);
            // A result of 0 means the key was accepted; any other code gives false.
            return result == 0;
        } catch (Exception e) {
            LoggerUtils.w("Exception", e);
        }
        return false;
    }

    /**
     * Single-entry deletes do nothing on the handler and always report success.
     */
    @Override
    public boolean deleteOneCtAid(String aid9F06) {
        return true;
    }

    @Override
    public boolean deleteOneClessAid(String aid9F06) {
        return true;
    }

    @Override
    public boolean deleteOneCapk(String rid, String capkIndex) {
        return true;
    }

    @Override
    public boolean clearCtAid() {
        try {
            EmvHandler emvHandler = DeviceHelper.getEmvHandler();
            // The outcome of clearAIDParam is not checked: getting past it counts as success, and
            // only an exception gives false.
            emvHandler.clearAIDParam();
            return true;
        } catch (Exception e) {
            LoggerUtils.w("Exception", e);
        }
        return false;
    }

    @Override
    public boolean clearClessAid() {
        // Contactless AIDs are cleared through the same handler call as contact AIDs.
        return clearCtAid();
    }

    @Override
    public boolean clearCapk() {
        try {
            EmvHandler emvHandler = DeviceHelper.getEmvHandler();
            emvHandler.clearCAPKParam();
            LoggerUtils.d("");
            return true;
        } catch (Exception e) {
            LoggerUtils.w("Exception", e);
        }
        return false;
    }

    @Override
    public boolean isCtAidLoss() {
        try {
            EmvHandler emvHandler = DeviceHelper.getEmvHandler();
            List<EmvAidPara> emvAidParas = emvHandler.getAidParaList();
            // A null or empty list counts as lost, so zero entries gives true. An exception gives
            // false, so a handler failure reads as not lost.
            return Optional.ofNullable(emvAidParas).map(x -> x.size() == 0).orElse(true);
        } catch (Exception e) {
            LoggerUtils.w("Exception", e);
        }
        return false;
    }

    @Override
    public boolean isClessAidLoss() {
        // Contactless loss is judged from the same AID list as contact loss.
        return isCtAidLoss();
    }

    @Override
    public boolean isCapkLoss() {
        try {
            EmvHandler emvHandler = DeviceHelper.getEmvHandler();
            List<EmvCapk> emvCapks = emvHandler.getCapkList();
            // Same rule as for AIDs: a null or empty CAPK list is lost, and an exception reads as
            // not lost.
            return Optional.ofNullable(emvCapks).map(x -> x.size() == 0).orElse(true);
        } catch (Exception e) {
            LoggerUtils.w("Exception", e);
        }
        return false;
    }
}
