/*
 * Runs the manual-PAN branch of an EMV transaction and checks the host authorization response. A
 * PAN stored through the static setter is passed to the dispatcher to confirm, followed by manual
 * data capture and PIN entry. Each step's non-zero result stops the flow. Both public steps report
 * the next stage through queryEmvProcess[0]. The PAN is static, so it is shared by every instance
 * until cleared.
 */
package com.newland.sdk.emvl3.internal.transaction;

import com.newland.sdk.emvl3.api.common.util.BytesUtils;
import com.newland.sdk.emvl3.api.common.util.EmvTLV;
import com.newland.sdk.emvl3.api.common.util.LoggerUtils;
import com.newland.sdk.emvl3.api.common.util.TLVUtils;

/**
 * Emv 人工输入主账号
 */
class ManualPanTransaction {
	private ListenerDispatcher transactionHandler;
	/**
	 * Static, so a PAN set by setManualPan is seen by every instance, and clearing it through any
	 * instance clears it for all.
	 */
	private static String manualPan = null;

	public void setTransactionHandler(
			ListenerDispatcher transactionHandler) {
		this.transactionHandler = transactionHandler;
	}

	/**
	 * 清空人工输入主账号
	 */
	public int clearManualPan() {
		// Always returns 0; the next processManualPan then passes null to confirmPan unless a new
		// PAN is set first.
		manualPan = null;
		return 0;
	}

	/**
	 * 输入主账号
	 * 
	 * @param pan
	 */
	public static void setManualPan(String pan) {
		manualPan = pan;
	}

	/**
	 * 处理人工输入主账号
	 * 
	 * @param inputTags
	 *            input TLV
	 * @param queryEmvProcess
	 *            流程控制结构
	 */
	public int processManualPan(
			EmvTLV[] inputTags, int[] queryEmvProcess) {
        LoggerUtils.d("111 manualPan set:" + (manualPan != null));
		int resultCode;

		// Confirm PAN
		resultCode = transactionHandler.confirmPan(manualPan);
		// Each dispatcher step must return 0 before the next runs; the first non-zero code is
		// returned unchanged.
		if (resultCode != 0) {
			return resultCode;
		}

		resultCode = transactionHandler.getManualData();
		if (resultCode != 0) {
			return resultCode;
		}

		// -508 is tolerated and the flow continues
		resultCode = transactionHandler.getPin(0, 0, null, null);
		// Any non-negative result, and -508, lets the flow go on; for example -508 reaches the
		// stage update, while -1 returns -1 with queryEmvProcess untouched.
		if (resultCode < 0 && resultCode != -508) {
			return resultCode;
		}

		// Stage 5 is written only when all three steps passed.
		queryEmvProcess[0] = 5;
		return 0;
	}

	/**
	 * 服务器授权响应代码检查
	 * 
	 * @param tlvs
	 *            TLV 数据
	 * @param queryAuthResult
	 *            服务器授权结果
	 * @param queryEmvProcess
	 *            emv process
	 */
	public int checkAuthResponse(
			boolean queryAuthResult,
			EmvTLV[] tlvs, int[] queryEmvProcess) {

		// ASCII '0','0', the two characters of an approved response code.
		final byte[] SUCCESS_CODE = new byte[] { 0x30, 0x30 };

		int ret;

		// Every branch sets both the return code and the stage: 0 with stage 4 on approval,
		// otherwise a negative code with stage 3.
		if (queryAuthResult) {
			byte[] authCode = TLVUtils.getValueFromTLVlist(
					0x8A,
					tlvs);

			// With tag 8A absent from the TLVs the result is -506 even though the host answered.
			if (authCode == null) {
				ret = -506;
				queryEmvProcess[0] = 3;
			} else {
				// 授权响应码(8A)前两字节为"00"表示成功,其余均为失败
				if (BytesUtils
						.compareBytes(authCode, SUCCESS_CODE, 2)) {
					// For example 8A = 0x30 0x30 gives 0 and stage 4, while 0x30 0x35 gives -509
					// and stage 3.
					ret = 0;
					queryEmvProcess[0] = 4;
				} else {
					ret = -509;
					queryEmvProcess[0] = 3;
				}
			}
		} else {
			ret = -510;
			queryEmvProcess[0] = 3;
		}

		return ret;
	}
}
