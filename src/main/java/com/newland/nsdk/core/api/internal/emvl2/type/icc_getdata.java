package com.newland.nsdk.core.api.internal.emvl2.type;

/**
* 获取各种属性值
 *
 */
public class icc_getdata {
	/**
	 * 应用交易计数器
	 */
	public static final int ATC = 0x00000000;
	/**
	 * 最后一次联机交易的ATC
	 */
	public static final int LASTONLINE_ATC = 0x00000001;
	/**
	 * 离线密码校验失败次数
	 */
	public static final int PWD_RETRY = 0x00000002;
	/**
	 * 日志格式
	 */
	public static final int LOG_FMT = 0x00000003;

	/**
	 * 返回当前电子现金金额
	 */
	public static final int EC_BALANCE = 0x00000004;
	/**
	 * 返回电子现金重置阈值
	 */
	public static final int EC_RESET_THRESHOLD = 0x00000005;
	/**
	 * 返回电子现金余额上限
	 */
	public static final int EC_BALANCE_LIMIT = 0x00000007;

	/**
	 * 返回电子现金单笔脱机交易限额
	 */
	public static final int RF_BALANCE = 0x00000006;
	/**
	 * 返回电子现金单笔交易限额
	 */
	public static final int EC_SINGLE_AMOUNT_LIMIT = 0x00000008;
	/**
	 * 电子现金圈存日志格式
	 */
	public static final int EC_LOAD_LOG_FMT = 0x00000009;

	/**
	 * 返回电子现金复合余额的复合余额
	 */
	public static final int EC_BALANCE_SEC = 0x0000000A;
	/**
	 * 电子现金应用货币代码，卡片定义值（9F51）
	 */
	public static final int EC_APPCURR_CODE = 0x0000000B;
	/**
	 * 电子现金辅助货币代码
	 */
	public static final int EC_SECCURR_CODE = 0x0000000C;

	/**
	 *<br>
	 *[ctrlwd]所有取值情况的总和<br>
	 *可以从比它小的取值到0--0x0000000C查询，但不可以大于0x0000000C；
	 */
	public static final int GETDATA_TOTAL = 0x0000000D;
}
