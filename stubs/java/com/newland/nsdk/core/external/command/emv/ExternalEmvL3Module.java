package com.newland.nsdk.core.external.command.emv;

import android.util.Log;

import com.newland.nsdk.core.external.command.emv.listener.ExtCompleteListener;
import com.newland.nsdk.core.external.command.emv.listener.ExtPerformListener;
import com.newland.nsdk.core.external.command.emv.listener.ExtTLVResult;
import com.newland.nsdk.core.external.command.emv.listener.TransactionResult;
import com.newland.sdk.emvl3.api.common.util.EmvTLV;
import com.newland.sdk.emvl3.api.common.util.TLVUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the EMV L3 kernel of an external card reader (no external reader here). Data
 * and configuration bits set on it are kept and read back; a transaction ends at once with
 * {@link #NO_CARD} and no data, as with no card presented; cancel and terminate do nothing.
 */
public class ExternalEmvL3Module {

    /** Error code of a transaction in which no card was presented. */
    public static final int NO_CARD = -1;
    private static final String TAG = "ExtEmvL3StandIn";

    private final Map<Integer, byte[]> data = new HashMap<>();
    private final Set<Integer> configBits = new HashSet<>();

    public void initEMV(byte[] path) {
        data.clear();
    }

    public void setDebugMode(byte mode) {
    }

    public void setCallback(ExtPerformListener listener) {
    }

    public void setCallback(ExtCompleteListener listener) {
    }

    public TransactionResult performTransaction(int timeout, int search, byte[] configData) {
        Log.d(TAG, "performTransaction: no card");
        return new TransactionResult(NO_CARD, 0, 0, 0, null);
    }

    public TransactionResult completeTransaction(byte onlineResult, int timeout, byte[] authorisationResponseCode) {
        return new TransactionResult(NO_CARD, 0, 0, 0, null);
    }

    public byte[] clssPreProcess(byte[] tlvData) {
        return new byte[0];
    }

    public void cancelTransaction() {
    }

    public void terminateTransaction(String message, int displayDelay) {
    }

    public void responseEvent(int event, byte[] eventData) {
    }

    public synchronized void setConfig(int bit, byte value) {
        if (value != 0) {
            configBits.add(bit);
        } else {
            configBits.remove(bit);
        }
    }

    public synchronized boolean getConfig(int bit) {
        return configBits.contains(bit);
    }

    public synchronized void setData(int tag, byte[] value) {
        data.put(tag, value);
    }

    public synchronized void setTlvListData(byte[] tlvList) {
        for (EmvTLV tlv : TLVUtils.getTLVList(tlvList)) {
            data.put(tlv.getTag(), tlv.getValue());
        }
    }

    /** Status 0 with the value when the tag is set and fits in maxLen, else status 1 and no data. */
    public synchronized ExtTLVResult getData(byte bufferId, int tag, int maxLen) {
        byte[] v = data.get(tag);
        return v == null || v.length > maxLen ? new ExtTLVResult(1, null) : new ExtTLVResult(0, v);
    }

    /** The set tags among those asked for, packed as TLV (or values only when format is 0). */
    public synchronized ExtTLVResult getTlvListData(byte bufferId, int maxLen, byte format, int[] tags) {
        TLVUtils.PackTLV pack = new TLVUtils().newPackTLV();
        java.io.ByteArrayOutputStream values = new java.io.ByteArrayOutputStream();
        for (int tag : tags) {
            byte[] v = data.get(tag);
            if (v != null) {
                pack.append(tag, v);
                values.write(v, 0, v.length);
            }
        }
        byte[] out = format != 0 ? pack.pack() : values.toByteArray();
        return out.length > maxLen ? new ExtTLVResult(1, null) : new ExtTLVResult(0, out);
    }

    public String getVersion(int type) {
        return "stand-in";
    }
}
