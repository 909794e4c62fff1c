package com.newland.nsdk.core.external.command.emv.listener;

/**
 * Stand-in for the external-reader SDK's completion callback (absent from the tree), written
 * from its implementation CompleteListenerAdapter.
 */
public interface ExtCompleteListener {

    void onUIEvent(int event, byte[] infoData);
}
