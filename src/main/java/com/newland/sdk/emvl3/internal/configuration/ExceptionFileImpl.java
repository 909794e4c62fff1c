/*
 * Manages the card exception file kept by the native layer. Every method funnels into
 * EmvConfigUtils.jniLoadExceptionFile with an action code: 0 update, 1 look up, 2 remove, 3 flush,
 * as the logs label them. Each entry is built from a PAN, its length and a PAN sequence number.
 */
package com.newland.sdk.emvl3.internal.configuration;

import com.newland.sdk.emvl3.api.common.configuration.ExceptionFileEntry;
import com.newland.sdk.emvl3.api.common.util.LoggerUtils;
import com.newland.sdk.emvl3.internal.util.EmvConfigUtils;

public class ExceptionFileImpl {


    //flush
    public boolean flush() {
        // No entry is passed; only the flush action code is sent. A native return of 0 counts as
        // success.
        int ret = EmvConfigUtils.jniLoadExceptionFile(null, 3);
        LoggerUtils.d("111 jniLoadExceptionFile->CONFIG_FLUSH, ret="+ret);
        return ret == 0;
    }

    public boolean isExist(String pan, int panSn){
        LoggerUtils.d("111 pan length:"+(pan == null ? -1 : pan.length()));
        // A PAN longer than 19 characters is reported as absent without asking the native layer,
        // and null also gives false.
        if (pan == null || pan.length() > 19) {
            return false;
        }
        return isExist(pan.getBytes(),panSn);
    }

    /**
     * Returns the raw native code rather than a boolean, so callers see the exact failure value.
     */
    public  int load(ExceptionFileEntry efe){
        int ret = EmvConfigUtils.jniLoadExceptionFile(efe,0);
        LoggerUtils.d("111 jniLoadExceptionFile->CONFIG_UPT, ret="+ret);
        return ret;
    }

    public boolean remove(String pan, int panSn) {
        LoggerUtils.d("111 pan length:"+(pan == null ? -1 : pan.length()));
        ExceptionFileEntry entry = new ExceptionFileEntry();
        // pan must not be null. Its bytes come from the platform default charset.
        entry.setPan(pan.getBytes());
        entry.setPanLen(pan.length());
        entry.setPanSN(panSn);
        int ret = EmvConfigUtils.jniLoadExceptionFile(entry,2);
        LoggerUtils.d("111 jniLoadExceptionFile->CONFIG_RMV, ret="+ret);
        return ret == 0;
    }

    public boolean isExist(byte[] pan, int panSn){
    	ExceptionFileEntry entry = new ExceptionFileEntry();
        entry.setPan(pan);
        entry.setPanLen(pan.length);
        entry.setPanSN(panSn);
        int ret = EmvConfigUtils.jniLoadExceptionFile(entry,1);
        LoggerUtils.d("111 jniLoadExceptionFile->CONFIG_GET, ret="+ret);
        // Any non-negative code counts as found; only negative codes mean absent.
        if (ret>=0){
            return true;
        }
        return false;
    }
}
