/*
 * Plain holder for the three version byte arrays filled by MifarePlusCard.getVersion; setters
 * store the given array references as-is and getters return them, so later changes to an array
 * show through this object. productionInfo may be null.
 */
package com.newland.nsdk.rfic.card;

/**
 * 描述：NXP芯片信息类
 */
public class NXPCardVersionInfos {
    /**
     * 硬件信息
     */
    public byte[] hardwareInfo;
    /**
     * 软件信息
     */
    public byte[] softwareInfo;
    /**
     * 生产信息
     */
    public byte[] productionInfo;

    public byte[] getHardwareInfo() {
        return hardwareInfo;
    }

    public byte[] getProductionInfo() {
        return productionInfo;
    }

    public byte[] getSoftwareInfo() {
        return softwareInfo;
    }

    public void setHardwareInfo(byte[] hardwareInfo) {
        this.hardwareInfo = hardwareInfo;
    }

    public void setProductionInfo(byte[] productionInfo) {
        this.productionInfo = productionInfo;
    }

    public void setSoftwareInfo(byte[] softwareInfo) {
        this.softwareInfo = softwareInfo;
    }
}
