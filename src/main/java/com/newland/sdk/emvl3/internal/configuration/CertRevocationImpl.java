/*
 * Checks, adds, removes and flushes certificate revocation entries in the native EMV layer through
 * jniLoadCRL, each keyed by RID, index and an optional csn.
 */
package com.newland.sdk.emvl3.internal.configuration;

import com.newland.sdk.emvl3.api.common.configuration.CRLEntry;
import com.newland.sdk.emvl3.api.common.util.LoggerUtils;
import com.newland.sdk.emvl3.internal.util.EmvConfigUtils;

public class CertRevocationImpl {

    public boolean flush() {
        int ret = 0;
        ret = EmvConfigUtils.jniLoadCRL(null, 3);
        LoggerUtils.d("111 jniLoadCRL->CONFIG_FLUSH, ret=" + ret);
        return ret == 0 ? true : false;
    }

    /**
     * Any non-negative native code counts as present; a null csn leaves the entry's csn unset.
     */
    public Boolean isExist(byte[] rid, int index, byte[] csn) {
        int ret;
        CRLEntry crlEntry = new CRLEntry();
        crlEntry.setRid(rid);
        crlEntry.setIndex(index);
        if (null != csn) {
            crlEntry.setCsn(csn);
        }

        ret = EmvConfigUtils.jniLoadCRL(crlEntry, 1);
        LoggerUtils.d("111 jniLoadCRL->CONFIG_GET, ret=" + ret);
        if (ret < 0) { // 加载失败,则为不存在
            return false;
        }

        return true;
    }

    /**
     * The entry is passed to native code without any null check and the code is returned as is.
     */
    public int load(CRLEntry crlEntry) {

        int ret = EmvConfigUtils.jniLoadCRL(crlEntry, 0);
        LoggerUtils.d("111 jniLoadCRL->CONFIG_UPT, ret=" + ret);
        return ret;
    }

    public boolean remove(byte[] rid, int index, byte[] csn) {
        int ret = 0;

        CRLEntry crlEntry = new CRLEntry();
        crlEntry.setRid(rid);
        crlEntry.setIndex(index);
        if (null != csn) {
            crlEntry.setCsn(csn);
        }

        ret = EmvConfigUtils.jniLoadCRL(crlEntry, 2);
        LoggerUtils.d("111 jniLoadCRL->CONFIG_RMV, ret=" + ret);

        // Unlike isExist, only a zero code counts as success here.
        return ret == 0 ? true : false;
    }

}
