/*
 * Reports whether a service binding succeeded, or why it failed.
 */
package com.newland.toms.client.api;

public interface IServiceConnectListener {
    void onConnected();
    void onFailed(String reason);
}
