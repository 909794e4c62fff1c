package com.newland.sdk.emvl3.internal.transaction;

import com.newland.nsdk.core.api.internal.emvl2.type.publickey;
import com.newland.sdk.emvl3.api.common.listener.Candidate;

import java.util.ArrayList;

/**
 * The EMV L3 library's callback type for the contact flow (absent from the tree), written from its
 * caller EmvTransactionFlow: what the flow asks of the application. ListenerDispatcher supplies
 * it; the three calls the flow names differently go to the dispatcher's uiEvent, voiceReferrals
 * and checkCredentials.
 */
abstract class AidConfigSource {

    public abstract int getPin(int pinType, int minLen, publickey pKey, byte[] curPINDataBuffer);

    abstract int selectCandidateList(ArrayList<Candidate> candidateList, int[] updateCandidateCount);

    abstract int onFinalSelect(int sw, byte[] oscData, byte[] updateCommandBuffer, int[] updateCommandLength);

    abstract int selectAccount();

    abstract int selectLanguage(byte[] preferredLanguages);

    abstract int confirmPan(String maskedPan);

    abstract int uiEvent(int eventType, byte[] data);

    abstract int voiceReferrals();

    abstract int checkCredentials(byte credentialType, byte[] credentialCipher);

    int notifyEvent(int eventType, byte[] data) {
        return uiEvent(eventType, data);
    }

    int confirmReferral() {
        return voiceReferrals();
    }

    int verifyCustomCvm(byte credentialType, byte[] credentialCipher) {
        return checkCredentials(credentialType, credentialCipher);
    }
}
