/*
 * Callback for setting the terminal ID: success, or code and message.
 */
package com.newland.toms.client.api;

public interface ISetTidListener {
    void onSuccess();
    void onError(int errorCode, String errorMsg);
}
