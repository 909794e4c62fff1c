package com.newland.nsdk.core.api.internal.emvl2.type;

/**
 *  非接交易结构体
 *
 */
public class rf_transdata {
	/**
	 * AID长度
	 */
	public byte nAidLen;
	/**
	 * AID
	 */
	public byte[] usAid = new byte[16];
	/**
	 * 日期
	 */
	public byte[] usDate = new byte[7];
	/**
	 * 无此金额标志 <br>
	 * {@link NLEmvConstant#EMV_AMTFLAG_NO}
	 * {@link NLEmvConstant#EMV_AMTFLAG_CONTAIN}
	 */
	public byte ucNoAmount;				// 0: no；１：yes
	/**
	 * 授权金额(第一金额)
	 */
	public long nAmount;				// amount
	/**
	 * 其他的金额
	 */
	public long nAmountOther;
	/**
	 * 文件内容偏移量
	 */
	public int nFileOffSet;
	/**
	 * 目前支持的Kernel ID
	 */
	public byte[] usKernelId = new byte[8];
	/**
	 * FCI长度
	 */
	public int	nFciLen;
	/**
	 * Holds the FCI of the final selected AID; only the first nFciLen bytes are meaningful, so
	 * nFciLen must stay between 0 and 512.
	 */
	public byte[]  pusFinalAidFci = new byte[512];
	/**
	 * 需要用到的状态值
	 */
	public byte[] usSW12 = new byte[2];
	/**
	 * 长度
	 */
	public int	ucPreProcessIndicatorLen;
	/**
	 * 预处理指示器
	 */
	public byte[]  pusPreProcessIndicator = new byte[100];
	/**
	 * 保留
	 */
	public byte[] usResv = new byte[4];
}
