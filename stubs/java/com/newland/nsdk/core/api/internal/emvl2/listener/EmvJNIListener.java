package com.newland.nsdk.core.api.internal.emvl2.listener;

import com.newland.nsdk.core.api.internal.emvl2.type.aidlist_clss;
import com.newland.nsdk.core.api.internal.emvl2.type.candidate_clss;
import com.newland.nsdk.core.api.internal.emvl2.type.capk;
import com.newland.nsdk.core.api.internal.emvl2.type.crlEntry;

import java.util.ArrayList;

/**
 * Stand-in for the EMV L2 kernel's callback interface (absent from the tree), written from its
 * implementation EmvCallbackListener: what the kernel asks of the L3 during a transaction.
 */
public interface EmvJNIListener {

    int candidate(ArrayList<candidate_clss> candidates);

    int checkCRL(crlEntry entry);

    int checkExceptionList(byte[] pan, int panSn);

    int getCapk(capk capk, byte[] rid, int index);

    int getAidTlvList(aidlist_clss aid, byte[] data, int[] offset);

    int getOnlinePIN();

    int get_apdu_data(int cardType, byte[] in, int inLen, byte[] out, int outLen);

    int dek_det(byte type, byte[] data, int[] len);

    int powerDown();

    int emvDebug(byte[] data, int len);

    int exchangeAPDU(byte[] in, int[] inLen, byte[] out, int outLen);

    int after_final_select(byte[] oscData, int sw, byte[] update, int[] updateLen);
}
