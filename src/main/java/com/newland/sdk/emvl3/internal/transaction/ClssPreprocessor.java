package com.newland.sdk.emvl3.internal.transaction;

import com.newland.nsdk.core.api.internal.emvl2.type.ep_opt;
import com.newland.nsdk.core.internal.emvl2.EMVL2ServiceImpl;
import com.newland.sdk.emvl3.api.common.util.EmvTLV;

/**
 * The EMV L3 library's contactless processor as EmvL3Impl names it (absent from the tree): the
 * in-tree {@link TransactionProcessor} under the names EmvL3Impl and EmvCallbackListener call.
 */
class ClssPreprocessor extends TransactionProcessor {

    /** Entry-point outcome status that TransactionProcessor sets for an offline approval. */
    private static final byte OUTCOME_APPROVED = 0x10;

    ClssPreprocessor(EMVL2ServiceImpl emvl2Service) {
        super(emvl2Service);
    }

    void setApduCallback(EmvCallbackListener callbackListener) {
        setCallbackListener(callbackListener);
    }

    ep_opt getEntryPointOpt() {
        return getOptions();
    }

    boolean isPreProcessDone() {
        return isPreProcessing();
    }

    void resetPreProcess() {
        stop();
    }

    int perform(EmvTLV[] inputParams, int[] outputParams) {
        return processTransaction(inputParams, outputParams);
    }

    int completeTransaction(boolean onlineResult, EmvTLV[] inputParams, int[] outputParams) {
        return handleOnlineResponse(onlineResult, inputParams, outputParams);
    }

    int getActiveKernel() {
        return getKernelIdValue();
    }

    boolean isOfflineApproved() {
        return getOptions() != null && getOptions()._OP_status == OUTCOME_APPROVED;
    }

    void release() {
        abort();
    }
}
