package com.newland.sdk.emvl3.api.internal.listener;

import com.newland.nsdk.core.api.internal.emvl2.type.publickey;
import com.newland.sdk.emvl3.api.common.listener.APDUListener;
import com.newland.sdk.emvl3.api.common.listener.Candidate;
import com.newland.sdk.emvl3.api.common.listener.UIEventListener;

import java.util.ArrayList;

/**
 * Prompts such as selectCandidateList and selectLanguage expect the application to reply through
 * responseEvent. getPIN's pinType is 0 for online and 1 for offline PIN. Results arrive through
 * transResult.
 */
public interface PerfromTransactionListener extends UIEventListener, APDUListener, TransResultListener{
	/**
	 * 获取PIN通知
	 * 
	 * @param pinType 0-联机,1-离线
	 * @param pinTryCount PIN的输入次数
	 * @param publickeyData 传公钥
	 */
	void getPIN(int pinType,int pinTryCount,publickey publickeyData);

	/**
	 * 获取手动输入信息通知
	 */
    void getManualData();

	/**
	 * 
	 * 选择账号通知
	 */
	void selectAccount();
	
	/**
	 * 终端可选择的语言列表(将候选列表 的SDK层数据告知应用层，应用层选择后通过 reponseEvent选择应用)
	 * @param languageList
	 */
	void selectLanguage(byte[] languageList);

    /**
     *
     * @param pan 卡号
     */
    void confirmPAN(String pan);

    /**
     * 问询是否DEK加密
     *  CARDNO
     */

    void dek_det(int panLen, byte[] panData);

	/**
     * 证件核对通知
     * @param isPlaintext 明文为真，密文为false
     * @param extSection 扩展的数据值
     */
    void checkCredentials(byte isPlaintext, byte[] extSection);

    /**
     * 获取公钥索引
     *
     * @param extSection
     */
    void onFinalSelect(int extSection, byte[] rid);


    /**
     * 终端可选择的应用列表(将候选列表 的SDK层数据告知应用层，应用层选择后通过 reponseEvent选择应用)
     * @param candidateList
     */
    void selectCandidateList(ArrayList<Candidate> candidateList);

}
