/*
 * Declares MAC generation and checking over command bytes with a DUKPT key, plus reading, checking
 * and advancing the key serial number.
 */
package com.newland.nsdk.core.api.external.communication;

import com.newland.nsdk.core.api.common.exception.NSDKException;

/**
 * 使用dukpt密钥计算MAC，返回MAC运算结果
 * @see NSDKException
 */
public interface DukptMacHandler {

    byte[] generateMac(byte[] cmd) throws NSDKException;

    /**
     * Compares a supplied MAC with the command; errMsg is caller-provided text.
     */
    void checkMac(byte[] cmd,byte[] mac,String errMsg) throws NSDKException;

    /**
     *
     * @return 获取当前客户密码键盘的序列号
     * @throws NSDKException
     */
    byte[] getKsn() throws NSDKException;

    void checkKsn(byte[] nsdkKsn,String errMsg) throws NSDKException;
    /**
     * 增加客户密码键盘序列号，给客户密码键盘
     * @throws NSDKException
     */
    void increaseKsn() throws NSDKException;

}
