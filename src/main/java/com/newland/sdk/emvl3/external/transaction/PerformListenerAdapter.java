/*
 * Converts each callback from the peripheral EMV module during transaction processing into the
 * matching call on the upper-layer perform listener. Candidate AID lists are copied field by field
 * into the API's Candidate type, the final-select status is remapped, and the other events are
 * forwarded as they are.
 */
package com.newland.sdk.emvl3.external.transaction;

import com.newland.nsdk.core.external.command.emv.listener.ExtCandidateAID;
import com.newland.nsdk.core.external.command.emv.listener.ExtPerformListener;
import com.newland.sdk.emvl3.api.common.listener.Candidate;
import com.newland.sdk.emvl3.api.common.util.LoggerUtils;
import com.newland.sdk.emvl3.api.external.listener.ExtPerformTransactionListener;

import java.util.ArrayList;

/**
 * 执行交易适配外设sdk层回调到上层回调
 */
class PerformListenerAdapter implements ExtPerformListener {
    /**
     * Set by ExtEMVL3Impl before each performTransaction; every callback dereferences it.
     */
    private ExtPerformTransactionListener listener;
    public void setListener(ExtPerformTransactionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCandidateAIDList(ArrayList<ExtCandidateAID> candidates) {
        LoggerUtils.d("111 candidate->into");
        ArrayList<Candidate> cs = new ArrayList<>();
        // Copies twelve fields from each peripheral candidate into a new Candidate, keeping list
        // order, so the upper layer only receives API types.
        for (int i = 0 ; i < candidates.size(); i++) {

            Candidate candidate = new Candidate();
            ExtCandidateAID externCandidate = candidates.get(i);

            candidate.setAID(externCandidate.getAID());
            candidate.setLabel(externCandidate.getLabel());
            candidate.setPreferName(externCandidate.getPreferName());
            candidate.setIssuerCodeTableIndex(externCandidate.getIssuerCodeTableIndex());
            candidate.setPriority(externCandidate.getPriority());
            candidate.setKernelID(externCandidate.getKernelID());
            candidate.setExtendAID(externCandidate.getExtendAID());
            candidate.setTerminalPriority(externCandidate.getTerminalPriority());
            candidate.setTag9F0A(externCandidate.getTag9F0A());
            candidate.setLanguagePreference(externCandidate.getLanguagePreference());
            candidate.setCustomTagData(externCandidate.getCustomTagData());
            candidate.setTerminalCodeTable(externCandidate.getTerminalCodeTable());

            cs.add(candidate);
        }
        // An empty input list still produces a call, with an empty list.
        listener.onCandidateAIDList(cs);
    }

    @Override
    public void onCardNumberConfirm(String data) {
        listener.onCardNumberConfirm(data);
    }

    @Override
    public void onCredentialsCheck(byte opType, byte[] dataList) {
        listener.onCredentialsCheck(opType, dataList);
    }

    @Override
    public void onFinalSelect(byte status, byte[] finalTlvData) {
        // 外设状态1映射为上层的2，其余映射为4
        int s = status == 1? 2:4;
        // For example, status 0 or 3 is reported as 4; only 1 becomes 2.
        listener.onFinalSelect((byte)s, finalTlvData);
    }

    @Override
    public void onPinEntry(byte hasPinKey, byte[] pinRetryLeftTimesRaw) {
        // The PIN key flag and raw retry-count bytes are passed through without interpretation.
        listener.onPinEntry(hasPinKey, pinRetryLeftTimesRaw);
    }

    @Override
    public void onUIEvent(int event, byte[] infoData) {
        // UI events go to the listener's uiEvent method, the same relay as during completion.
        listener.uiEvent(event, infoData);
    }


}
