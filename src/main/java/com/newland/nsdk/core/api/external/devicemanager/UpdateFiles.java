/*
 * Carries raw application and firmware image bytes for an update call. The setters store the
 * caller's array reference, so later changes to that array show through.
 */
package com.newland.nsdk.core.api.external.devicemanager;

/**
 * 升级接口需要的参数文件
 */

public class UpdateFiles {

    /**
     * Null until set.
     */
    private byte[] applicationFile;

    private byte[] firmwareFile;

    public byte[] getApplicationFile() {
        return applicationFile;
    }

    public byte[] getFirmwareFile() {
        return firmwareFile;
    }

    public void setApplicationFile(byte[] applicationFile) {
        this.applicationFile = applicationFile;
    }

    public void setFirmwareFile(byte[] firmwareFile) {
        this.firmwareFile = firmwareFile;
    }
}
