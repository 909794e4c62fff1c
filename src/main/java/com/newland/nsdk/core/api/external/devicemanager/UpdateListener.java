/*
 * Callbacks reporting an update's transfer progress, failure or completion.
 */
package com.newland.nsdk.core.api.external.devicemanager;

public interface UpdateListener {
    void onError(int errorCode, String errorMessage);

    void onFileTransferProgress(int progress);

    void onComplete();
}
