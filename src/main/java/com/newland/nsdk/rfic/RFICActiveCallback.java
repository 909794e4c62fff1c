/*
 * Receives the outcome of RFICCardReader.active; each accepted attempt ends in one of these
 * methods.
 */
package com.newland.nsdk.rfic;

import com.newland.nsdk.rfic.card.RFICCard;

public interface RFICActiveCallback {

    void onError(int errorCode,String message);

    void onSuccess(RFICCard rfCard);

    void onTimeout();

    void onCancel();

}
