package com.newland.nsdk.core.api.internal.emvl2.type;

/**
 * 非接配置信息
 *
 */
public class config_clss {
	/**
	 * 保留
	 */
	public byte[] usReserve = new byte[10];



	/**
	 * 【EMV】脚本设备限制
	 */
	public byte ucScriptDevLimit;
	/**
	 * 【EMV】最多的联机未完成交易笔数
	 */
	public byte ucMaxNumTornLog;
	/**
	 * 【PayPass】电子现金指示器
	 * {@link NLEmvConstant#ECINDICATOR_NOT_SUPPORT} <br>
	 * {@link NLEmvConstant#ECINDICATOR_SUPPORT}
	 */

	public byte ucEcIndicator;          // 0-not support, 1-support
	/**
	 * 【EMV】状态检查
	 * {@link NLEmvConstant#STATUSCHECK_NOTEXEC} <br>
	 * {@link NLEmvConstant#STATUSCHECK_EXEC}
	 */
	public byte ucStatus;               // 0：not perform; 1: perform

	/**
	 * 【EMV】交易通道 <br>
	 * {@link NLEmvConstant#TRANSBRANCH_ALL} <br>
	 * {@link NLEmvConstant#TRANSBRANCH_0} <br>
	 * {@link NLEmvConstant#TRANSBRANCH_1} <br>
	 * {@link NLEmvConstant#TRANSBRANCH_2} <br>
	 * {@link NLEmvConstant#TRANSBRANCH_3} <br>
	 * {@link NLEmvConstant#TRANSBRANCH_4} <br>
	 * {@link NLEmvConstant#TRANSBRANCH_5} <br>
	 * {@link NLEmvConstant#TRANSBRANCH_6} <br>
	 * {@link NLEmvConstant#TRANSBRANCH_7} <br>
	 * {@link NLEmvConstant#TRANSBRANCH_8}
	 */
	public byte ucTransBranch;		    // 0xff: default, 分支转向表索引号
	/**
	 * 【EMV】卡号
	 */
	public byte ucCardNo;		    	// 0xff: default

	/**
	 * 【EMV】内部使用
	 * {@link NLEmvConstant#SELECTAIDLIST_IGNORENOTFOUND} <br>
	 * {@link NLEmvConstant#SELECTAIDLIST_NECESSARY}
	 */
	public byte ucSelectAidListFlag; //选应用类型标，0表示目标AID若在AID参数列表中没有找到，直接跳过该AID选应用流程，1表示选应用必须用AID参数列表进行匹配，否则报ICC_NO_APP错
	/**
	 * 【QPBOC】标志
	 * {@link NLEmvConstant#QPBOCTTQSETFLAG_NOTSET} <br>
	 * {@link NLEmvConstant#QPBOCTTQSETFLAG_SET}
	 */
	public byte ucQpbocTTQSetFlag;//Tag9F66是否通过接口设置了，0表示没有设置，1表示设置了


	/**
	 * 【EMV】交易模式 <br>
	 * 0x00--无 <br>
	 * 0x01--QuickEMV <br>
	 * 0x02--标准EMV
	 */
	public byte ucTransMod;		    // 0x01：quick emv，0x02：standard emv, 0x00 : not support
	/**
	 * 【EMV】终端AID的有效长度
	 */
	public byte ucTerminalAidLen;	// length of terminal AID

	/**
	 * 【EMV】非接口配置位
	 */
	public byte ucIOOption;
	/**
	 * 【EMV】卷数据交换支持 <br>
	 * {@link NLEmvConstant#DATAEXCHANGESUPPORT_NOT} <br>
	 * {@link NLEmvConstant#DATAEXCHANGESUPPORT_SUPPORT} <br>
	 */
	public byte ucDataExchangeSupport;//设置电子现金状态（收发交易状态数据）
	/**
	 * 【内部使用】 显示阈值
	 */
	public byte ucMaxTargetPercent;
	/**
	 * 【EMV】
	 */
	public byte ucTargetPercent;
	/**
	 * 【EMV】阈值
	 */
	public byte[] usThresholdValue = new byte[4];
	/**
	 * 【内部使用】 终端AID
	 */
	public byte[] usTerminalAid = new byte[16];
	/**
	 * 【属性值】 支持的卡片类型 <br>
	 * {@link NLEmvConstant#ICS_2500} <br>
	 * {@link NLEmvConstant#ICS_BIT_SUPPORTCLSS}
	 */
	public byte[] usIcs = new byte[7];

	/**
	 * 【EMV】黑名单功能 <br>
	 * {@link NLEmvConstant#DRLSTATUS_DISABLE} <br>
	 * {@link NLEmvConstant#DRLSTATUS_ENABLE}
	 */
	public byte ucDrlStatus;

	/**
	 * 【EMV】余额查询标志 {@link NLEmvConstant#BALANCEREADFLAG_DISABLE} <br> {@link NLEmvConstant#BALANCEREADFLAG_ENABLE}
	 */
	public byte ucBalanceReadFlag;
	/**
	 * 【EMV】tac参数
	 */
	public byte[] usTacDefault = new byte[5];
	/**
	 * 【EMV】tac参数
	 */
	public byte[] usTacDenial = new byte[5];
	/**
	 * 【EMV】tac参数
	 */
	public byte[] usTacOnline = new byte[5];
	/**
	 * 【EMV】交易参考货币兑换
	 */
	public byte[] usTransRefConv = new byte[4];
	/**
	 * 【QPBOC】临时TTQ属性值 {@link NLEmvConstant#TERMINAL_TRANSFACT_TTQ}
	 */
	public byte[] usQpbocTTQ = new byte[4];
	public byte ucKernelConfig;
}
