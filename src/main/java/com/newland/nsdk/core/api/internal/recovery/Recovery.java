package com.newland.nsdk.core.api.internal.recovery;

import com.newland.nsdk.core.api.common.Module;
import com.newland.nsdk.core.api.common.exception.NSDKException;

/**
 * The Recovery module interface.
 *
 */
public interface Recovery extends Module {
    /**
     * Keep the specified application contexts and remove others when a factory reset is performed.
     * The specified application contexts is given as applications names and will be applied in the
     * next boot. After this method is successfully called, then {@link AppManager#reset(boolean)}
     * should be called to perform the factory reset.
     *
     * @param appNames
     *          names of the applications to keep.
     * @throws NSDKException
     *          If the applications specified in the list are not found
     * 			or when this device not support.
     */
    void keepApps(String[] appNames) throws NSDKException;

    /**
     * Keep the specified application contexts and remove others when a factory reset is performed.
     * The specified application contexts is given as applications names and will be applied in
     * the next boot. This method should be call to perform the factory reset. {@link #keepApps }
     *
     * @param securityAppsToKeep
     * 			the specified applications to keep.
     * @param systemAppsToKeep
     * 			the specified applications as system app to keep.
     *
     * @throws NSDKException
     *          If the applications specified in the list are not found
     * 			or when this device not support.
     */
    void keepApps(String[] securityAppsToKeep, String[] systemAppsToKeep) throws NSDKException;
}
