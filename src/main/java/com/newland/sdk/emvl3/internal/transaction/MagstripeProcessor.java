/*
 * Handles the magnetic-stripe path of a transaction. processMagstripe runs two blocking prompts
 * through the ListenerDispatcher given by setListener: PAN confirmation, then PIN entry.
 * checkOnlineResponse maps the host's approval and the response value in tag 0x8A to an exit
 * reason and a return code. setListener must be called before processMagstripe.
 */
package com.newland.sdk.emvl3.internal.transaction;

import com.newland.sdk.emvl3.api.common.util.BytesUtils;
import com.newland.sdk.emvl3.api.common.util.EmvTLV;
import com.newland.sdk.emvl3.api.common.util.LoggerUtils;
import com.newland.sdk.emvl3.api.common.util.TLVUtils;

class MagstripeProcessor {

    private ListenerDispatcher listener;

    public MagstripeProcessor() {

    }

    public void setListener(ListenerDispatcher listener) {
        this.listener = listener;
    }

    /**
     * Confirms the swiped card's PAN as text (null when absent), then requests a type 0 PIN. A
     * non-zero confirm result, or a negative PIN result other than -508, is returned. Otherwise
     * exitReason is 5.
     */
    public int processMagstripe(EmvTLV[] mcKernelTagList, int[] exitReason) {
        LoggerUtils.v("111 into MSR");
        byte[] panData = TransactionController.getInstance().getPanData();

        String maskedPan = null;
        if (panData != null) {
            maskedPan = new String(panData);
        }
        int result = listener.confirmPan(maskedPan);
        LoggerUtils.v("111 confirmPAN, ret=" + result);

        if (result != 0) {
            return result;
        }

        result = listener.getPin(0,0,null,null);
        LoggerUtils.v("111 listener.getPIN, ret=" + result);

        // -508 from getPin is treated like success, and positive results also pass.
        if (result < 0 && (result != -508)) {
            return result;
        }

        exitReason[0] = 5;
        return 0;
    }

    /**
     * Approved with a value whose first two bytes are ASCII "00" gives exitReason 4 and returns 0.
     * Approved with tag 0x8A missing gives 3 and -506. Approved with any other value gives 3 and
     * -509. Not approved gives 3 and -510.
     */
    public int checkOnlineResponse(boolean isApproved, EmvTLV[] mcKernelTagList, int[] exitReason) {
        if (isApproved) {
            byte[] acquierResponse = TLVUtils.getValueFromTLVlist(0x8A, mcKernelTagList);
            if (acquierResponse == null) {
                exitReason[0] = 3;
                return -506;
            }
            byte[] comp = new byte[2];
            comp[0] = 0x30;
            comp[1] = 0x30;
            if (BytesUtils.compareBytes(acquierResponse, comp, 2)) {
                exitReason[0] = 4;
                return 0;
            } else {
                exitReason[0] = 3;
                return -509;
            }
        } else {
            exitReason[0] = 3;
            return -510;
        }
    }

    /**
     * Both code getters return the constant 0.
     */
    public int getSuccessCode() {
        return 0;
    }

    public int getReadyCode() {
        return 0;
    }

}
