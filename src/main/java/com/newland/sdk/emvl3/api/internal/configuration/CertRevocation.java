/*
 * Declares how to clear the certificate revocation list, load entries into it, and remove or check
 * entries by RID, key index and certificate serial number.
 */
package com.newland.sdk.emvl3.api.internal.configuration;

import com.newland.sdk.emvl3.api.common.configuration.CRLEntry;

public interface CertRevocation {
    /**
     * boolean flush():
     * <p>
     * 清空CertRevocation参数
     */
    boolean flush();

    /**
     * int load(CRLEntry entry);
     * <p>
     * 加载CRL参数
     */
    int load(CRLEntry entry);

    boolean remove(byte[] rid, int index, byte[] certificateSerialNumber);

    Boolean isExist(byte[] rid, int index, byte[] certificateSerialNumber);
}
