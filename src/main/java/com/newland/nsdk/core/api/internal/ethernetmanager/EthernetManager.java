package com.newland.nsdk.core.api.internal.ethernetmanager;

import com.newland.nsdk.core.api.common.Module;
import com.newland.nsdk.core.api.common.exception.NSDKException;

/**
 * 以太网控制管理器 <br>
 * EthernetManager provides interface to manage Ethernet.<br>
 * Has three sub enum-{@link com.newland.nsdk.core.api.internal.ethernetmanager.EthernetStatus} ethernet status<br>
 * Has four method:
 * <ul>
 * <li> -{@link #enable()} method enables ethernet</li>
 * <li> -{@link #disable()} method disables ethernet</li>
 * <li> -{@link #getStatus()} method gets ethernet status</li>
 * <li> -{@link #getConfig()} method gets config of ethernet</li>
 * </ul>
 */
public interface EthernetManager extends Module {

    /**
     * This method is to enable Ethernet<br>
     *
     * @throws NSDKException if occurs error while enable<br>
     */
    void enable() throws NSDKException;

    /**
     * This method is to disable Ethernet<br>
     *
     * @throws NSDKException if occurs error while disable<br>
     */
    void disable() throws NSDKException;

    /**
     * get status of Ethernet<br>
     *
     * @return the current status of specific Ethernet<br>
     * @throws NSDKException if occurs error while get status<br>
     */
    EthernetStatus getStatus() throws NSDKException;

    /**
     * get configure of Ethernet<br>
     *
     * @return the current configure of specific Ethernet<br>
     * @throws NSDKException if occurs error while get config<br>
     */
    String getConfig() throws NSDKException;


}
