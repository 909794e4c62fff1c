package com.newland.sdk.emvl3.api.external.listener;

import com.newland.sdk.emvl3.api.common.listener.Candidate;
import com.newland.sdk.emvl3.api.common.listener.UIEventListener;

import java.util.ArrayList;

/**
 * Prompts that need a choice, such as onCandidateAIDList, are answered by the application through
 * responseEvent. The final outcome arrives through onTransResult.
 */
public interface ExtPerformTransactionListener extends UIEventListener,ExtTransResultListener{
	/**
	 * 获取PIN通知
	 * 
	 * @param type
	 * @param extSection
	 */
	void onPinEntry(byte type, byte[] extSection);

	/**
	 * 终端可选择的应用列表(将候选应用列表的SDK层数据告知应用层，应用层选择后通过 reponseEvent选择应用)
	 * 
	 * @param candidateList
	 */
	void onCandidateAIDList(ArrayList<Candidate> candidateList);

	/**
	 * 证件信息通知
	 * 
	 * @param type
	 * @param extSection
	 */
	void onCredentialsCheck(byte type, byte[] extSection);

	/**
	 * 最终选择通知
	 * 
	 * @param type
	 * @param extSection
	 */
	void onFinalSelect(byte type, byte[] extSection);

	/**
	 * 卡号确认通知
	 * 
	 * @param pan
	 *            原始卡号
	 */
	void onCardNumberConfirm(String pan);
}
