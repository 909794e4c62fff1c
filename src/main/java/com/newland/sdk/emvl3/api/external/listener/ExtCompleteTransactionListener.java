/*
 * Combines UI-event and external transaction-result callbacks into one listener that adds no
 * members of its own.
 */
package com.newland.sdk.emvl3.api.external.listener;

import com.newland.sdk.emvl3.api.common.listener.UIEventListener;

public interface ExtCompleteTransactionListener extends UIEventListener, ExtTransResultListener{

}
