/*
 * Callback receiving a type code plus sent and received byte buffers, each with its own length.
 */
package com.newland.sdk.emvl3.api.common.listener;

public interface APDUListener {

	public void getApduData(int type, byte[] cmdSend, int cmdSendLen, byte[] cmdRecv, int cmdRecvLen);

}
