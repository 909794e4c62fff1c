/*
 * Callback fired when the app's parameters have been updated.
 */
package com.newland.toms.client.api;

public interface IAppParameterUpdateListener {
    /**
     * 参数已更新
     */
    void onUpdate();
}
