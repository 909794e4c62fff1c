/*
 * Callback for an app update: finished, or failed with a code.
 */
package com.newland.toms.client.api;

public interface IUpdateAppResultListener {
    void onUpdated();
    void onError(int code);
}
