/*
 * Relays each UI event that the peripheral EMV module raises while completing a transaction,
 * unchanged, to the upper-layer listener most recently set.
 */
package com.newland.sdk.emvl3.external.transaction;

import com.newland.nsdk.core.external.command.emv.listener.ExtCompleteListener;
import com.newland.sdk.emvl3.api.external.listener.ExtCompleteTransactionListener;

/**
 * 完成交易适配外设sdk层回调到上层回调
 */
class CompleteListenerAdapter implements ExtCompleteListener {
    private ExtCompleteTransactionListener listener;
    public void setListener(ExtCompleteTransactionListener listener) {
        this.listener = listener;
    }


    @Override
    public void onUIEvent(int event, byte[] infoData) {
        // setListener must run first.
        listener.uiEvent(event, infoData);
    }

}
