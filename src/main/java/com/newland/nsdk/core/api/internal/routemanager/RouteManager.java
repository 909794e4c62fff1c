package com.newland.nsdk.core.api.internal.routemanager;

import com.newland.nsdk.core.api.common.Module;
import com.newland.nsdk.core.api.common.exception.NSDKException;

import java.util.List;

/**
 * The interface of the route manager module.
 *
 */
public interface RouteManager extends Module {
    /**
     * Add routing information, which will be lost after shutting down or resetting.
     *
     * @param ipMsg
     *          IP address.
     * @param netWorkType
     *          Network type.
     * @throws NSDKException
     *          When the operation failed.
     */
    void addRoute(String ipMsg, NetWorkType netWorkType) throws NSDKException;

    /**
     * Disable the multipath.
     * After the multipath is disabled, the power on self test function will call the API to enable the multipath.
     * It is recommended to use this API with it.
     *
     * @throws NSDKException
     *          When the operation failed.
     */
    void disableMultiPath() throws NSDKException;

    /**
     * Enable the multipath.
     *
     * @throws NSDKException
     *          When the operation failed.
     */
    void enableMultiPath() throws NSDKException;

    /**
     * Gets route info list.
     *
     * @return the route info list
     * @throws NSDKException
     *          When the operation failed.
     */
    List<RouteInfo> getRouteList() throws NSDKException;

    /**
     * Query route by ip route info.
     *
     * @param ipMsg
     *          IP address.
     * @return
     *          route information
     * @throws NSDKException
     *          When the operation failed.
     */
    RouteInfo queryRouteByIp(String ipMsg) throws NSDKException;

    /**
     * Remove all route.
     *
     * @throws NSDKException
     *          When the operation failed.
     */
    void removeAllRoute() throws NSDKException;

    /**
     * Remove route.
     *
     * @param ipMsg
     *          IP address.
     * @param netWorkType
     *          Network type.
     * @throws NSDKException
     *          When the operation failed.
     */
    void removeRoute(String ipMsg, NetWorkType netWorkType) throws NSDKException;
}
