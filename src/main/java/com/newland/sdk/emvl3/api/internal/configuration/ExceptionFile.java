/*
 * Declares operations to clear, load, remove and query exception-file entries keyed by PAN and
 * sequence number, with isExist taking the PAN as text or bytes.
 */
package com.newland.sdk.emvl3.api.internal.configuration;

import com.newland.sdk.emvl3.api.common.configuration.ExceptionFileEntry;

public interface ExceptionFile {
    /**
     * boolean flush():
     * <p>
     * 清空ExceptionFile参数
     */
    boolean flush();

    /**
     * int load(ExceptionFileEntry entry);
     * <p>
     * 加载ExceptionFile参数
     */
    int load(ExceptionFileEntry entry);

    boolean remove(String pan, byte panSn);

    boolean isExist(String pan, byte panSn);

    boolean isExist(byte[] pan, int panSn);
}
