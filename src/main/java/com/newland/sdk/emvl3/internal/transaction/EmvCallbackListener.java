/*
 * Answers callbacks from the native EMV kernel during an IC card transaction, turning kernel
 * structures into SDK objects and back. Application selection, PIN entry, APDU data and
 * final-select data go to the ListenerDispatcher set with setProcessor. CAPK, revocation,
 * exception-file and AID configuration lookups go to the configuration classes instead.
 * setProcessor and setAidOffsets must be called before the kernel invokes the callbacks that use
 * them. Flow options found in the AID configuration are kept in a static buffer shared by all
 * instances.
 */
package com.newland.sdk.emvl3.internal.transaction;

import com.newland.nsdk.core.api.internal.emvl2.listener.EmvJNIListener;
import com.newland.nsdk.core.api.internal.emvl2.type.aidlist_clss;
import com.newland.nsdk.core.api.internal.emvl2.type.candidate_clss;
import com.newland.nsdk.core.api.internal.emvl2.type.capk;
import com.newland.nsdk.core.api.internal.emvl2.type.crlEntry;
import com.newland.sdk.emvl3.api.common.configuration.CAPKEntry;
import com.newland.sdk.emvl3.api.common.listener.Candidate;
import com.newland.sdk.emvl3.api.common.util.BytesUtils;
import com.newland.sdk.emvl3.api.common.util.EmvTLV;
import com.newland.sdk.emvl3.api.common.util.LoggerUtils;
import com.newland.sdk.emvl3.api.common.util.TLVUtils;
import com.newland.sdk.emvl3.internal.configuration.AidImpl;
import com.newland.sdk.emvl3.internal.configuration.CapkImpl;
import com.newland.sdk.emvl3.internal.configuration.CertRevocationImpl;
import com.newland.sdk.emvl3.internal.configuration.ExceptionFileImpl;

import java.util.ArrayList;

/**
 * 内核回调接口实现，主要用于IC卡交易
 *
 */
class EmvCallbackListener implements EmvJNIListener {
    /**
     * This buffer is static, so the last flow options copied by any instance stay here until they
     * are overwritten.
     */
    private static byte[] flowOptions = new byte[4];
    private ListenerDispatcher processor;
    /**
     * Pairs each AID list entry with its offset in the AID configuration; getAidTlvList reads it.
     */
    private ArrayList<ClssPreprocessor.AidOffset> aidOffsets;


    public void setProcessor(ListenerDispatcher processor) {
        this.processor = processor;
    }

    @Override
    public int candidate(ArrayList<candidate_clss> candidates) {
        LoggerUtils.d("111 candidate->into");
        ArrayList<Candidate> candidateList = new ArrayList<Candidate>();
        for (int i = 0; i < candidates.size(); i++) {
            Candidate candidate = new Candidate();
            candidate_clss candidate_clss = candidates.get(i);
            candidate.setAID(candidate_clss.usAid);
            candidate.setLabel(candidate_clss.usLable);
            candidate.setPreferName(candidate_clss.usPreferredName);
            // The kernel structure supplies no code table index, so -1 is set for every candidate.
            candidate.setIssuerCodeTableIndex((byte) -1);
            candidate.setPriority(candidate_clss.ucPriority);
            candidate.setKernelID(candidate_clss.usKernelId);
            candidate.setExtendAID(candidate_clss.usExtendAid);
            candidate.setTerminalPriority(candidate_clss.ucTerminalPriority);
            candidate.setTag9F0A(candidate_clss.us9F0A);
            candidateList.add(candidate);
        }
        int[] select = new int[1];
        int ret = processor.selectCandidateList(candidateList,select);
        LoggerUtils.d("111 selectCandidateList, ret="+ret);
        // A nonzero dispatcher result is returned to the kernel unchanged. Otherwise the kernel
        // gets the index the dispatcher wrote into select[0].
        if (ret != 0) {
            return ret;
        }
        LoggerUtils.d("111 select[0]="+select[0]);
        return select[0];
    }



    @Override
    public int checkCRL(crlEntry crlEntry) {
        LoggerUtils.d("111 checkCRL->into");
        if (new CertRevocationImpl().isExist(crlEntry.rid,
                crlEntry.capkIndex, crlEntry.csn)) {
            LoggerUtils.e("111 -------Find in revocation list-----");
            // 1 tells the kernel the certificate is revoked; 0 means it is not listed.
            return 1;
        }
        return 0;
    }

    @Override
    public int checkExceptionList(byte[] pan, int panSn) {
        LoggerUtils.d("111 checkExceptionList->into:"+pan);
        if (pan == null) {
            return 0;
        }
        // The PAN arrives in BCD. It is converted to a string and every 'F' is removed, so padding
        // nibbles drop out: if the conversion gives "12345F", the lookup uses "12345". The
        // 19-character limit of the String overload is not applied on this path.
        if (new ExceptionFileImpl().isExist(BytesUtils.bcdToString(pan).replace("F","").getBytes(), panSn)) {
            LoggerUtils.e("111 -------Card in exception file-----");
            return 1;
        }
        return 0;
    }

    @Override
    public int getCapk(capk capk, byte[] rid, int index) {
        LoggerUtils.d("111 getCapk->into");
        CapkImpl capkImpl = new CapkImpl();
        CAPKEntry capkEntry = capkImpl.get(rid,index);
        if (capkEntry == null) {
            LoggerUtils.e("111 -----CAPK NOT FOUND----");
            // -1 means no key exists for this RID and index.
            return -1;
        }

        // Fixed lengths are copied whatever the entry's own lengths: 248 modulus bytes, 3
        // exponent, 20 hash, 4 expiry and 5 RID. ucModLen tells the kernel how much of the modulus
        // is real.
        System.arraycopy(capkEntry.getModulus(), 0, capk.usKeyModulus,
                0,248);
        capk.ucModLen = capkEntry.getModuleLen();
        System.arraycopy(capkEntry.getExponent(), 0, capk.usExponent,
                0,3);
        System.arraycopy(capkEntry.getHash(), 0, capk.usHashValue,
                0,20);
        System.arraycopy(capkEntry.getExpiredDate(), 0, capk.usExpiredDate,
                0,4);
        System.arraycopy(capkEntry.getRID(), 0, capk.usRid,0,5);
        capk.ucIndex = capkEntry.getIndex();
        capk.ucPkAlgorithm = capkEntry.getAlgorithmIndicator();
        capk.ucHashAlgorithm = capkEntry.getHashAlgorithm();
        return 0;
    }

    @Override
    public int getAidTlvList(aidlist_clss aidlist_clss,  byte[] data, int[] offset) {
        LoggerUtils.d("111 aid:"+BytesUtils.bytesToHex(aidlist_clss.usAid,0,aidlist_clss.ucAidLen));
        LoggerUtils.d("111 aidlist_clss.size=:"+aidOffsets.size());
        int aid_offset = 0;
        // Entries match on AID length, AID bytes and 8 kernel ID bytes. If several match, the last
        // one wins, and with no match the offset stays 0.
        for (int aid_list_offset = 0; aid_list_offset < aidOffsets.size(); aid_list_offset++) {
            ClssPreprocessor.AidOffset aidOffset = aidOffsets.get(aid_list_offset);
            if (matchAid(aidlist_clss,aidOffset.aidlist)) {
                aid_offset = aidOffset.offset;
            }
        }
        LoggerUtils.d("111 offset="+aid_offset);
        AidImpl aidImpl = new AidImpl(4);
        int ret = aidImpl.getConfigFromFile(data, offset,null, aid_offset);
        LoggerUtils.d("111 getConfigFromFile, ret="+ret);
        // Parses the TLVs from the start of data up to offset[0].
        EmvTLV[] emvTLVS = TLVUtils.getTLVList(data,0,offset[0]);
        for (int i = 0; i < emvTLVS.length; i++) {
            // flow options tag
            if (emvTLVS[i].getTag() == 2064672) {
                System.arraycopy(emvTLVS[i].getValue(), 0, flowOptions, 0, emvTLVS[i].getLen());
                LoggerUtils.d("111 FlowOptions, FlowOptions="+ BytesUtils.bytesToHex(flowOptions));
            }
        }
        // Returns the configuration read result even when no flow options tag was found.
        return ret;
    }

    /*
        get online pin
         */
    @Override
    public int getOnlinePIN() {
        LoggerUtils.d("111 getOnlinePIN->into");
        // Asks the dispatcher for the PIN with zero arguments and nulls, and its result goes back
        // to the kernel unchanged.
        int ret = processor.getPin(0,0,null,null);
        LoggerUtils.v("111 getPIN, ret="+ret);
        return ret;
    }

    @Override
    public int get_apdu_data(int cardType, byte[] in, int inLen, byte[] out, int outLen) {
        LoggerUtils.d("111 --into apdu data --");
        // The dispatcher's result is only logged; the kernel always gets 0 from this method.
        int ret=processor.getApduData( cardType,  in, inLen,  out,  outLen);
        LoggerUtils.d("111 --into apdu data -- ret: "+ret);
        return 0;
    }

    @Override
    public int dek_det(byte type, byte[] data, int[] len) {
        return 0;
    }

    @Override
    public int powerDown() {
        return 0;
    }

    @Override
    public int emvDebug(byte[] data, int len) {
        // Builds the text from the first len bytes using the platform default charset.
        LoggerUtils.d("[EMV]:" + new String(data, 0, len));
        return 0;
    }

    @Override
    public int exchangeAPDU(byte[] in, int[] inLen, byte[] out, int outLen) {
        return 0;
    }

    @Override
    public int after_final_select(byte[] oscData, int sw, byte[] update, int[] updateLen) {
        // The status word sw is not forwarded, and the kernel always gets 0.
        processor.onFinalSelect(4, oscData, update, updateLen);
        return 0;
    }
    public void setAidOffsets(ArrayList<ClssPreprocessor.AidOffset> offsets) {
        aidOffsets=offsets;
    }

    /**
     * True only when the AID lengths agree, the first ucAidLen AID bytes agree and the first 8
     * kernel ID bytes agree.
     */
    private boolean matchAid(aidlist_clss aid_clss1, aidlist_clss aidlist_clss2) {
        int aid_len = aid_clss1.ucAidLen;
        if (aid_clss1.ucAidLen != aidlist_clss2.ucAidLen) {
            return false;
        }
        if (!BytesUtils.compareBytes(aid_clss1.usAid,aidlist_clss2.usAid, aid_len)) {
            return false;
        }
        if (!BytesUtils.compareBytes(aid_clss1.usKernelId,aidlist_clss2.usKernelId, 8)) {
            return false;
        }
        return true;
    }

}
