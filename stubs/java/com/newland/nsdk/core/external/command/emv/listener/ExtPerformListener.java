package com.newland.nsdk.core.external.command.emv.listener;

import java.util.ArrayList;

/**
 * Stand-in for the external-reader SDK's transaction callback (absent from the tree), written
 * from its implementation PerformListenerAdapter.
 */
public interface ExtPerformListener {

    void onCandidateAIDList(ArrayList<ExtCandidateAID> candidates);

    void onCardNumberConfirm(String data);

    void onCredentialsCheck(byte opType, byte[] dataList);

    void onFinalSelect(byte status, byte[] finalTlvData);

    void onPinEntry(byte hasPinKey, byte[] pinRetryLeftTimesRaw);

    void onUIEvent(int event, byte[] infoData);
}
