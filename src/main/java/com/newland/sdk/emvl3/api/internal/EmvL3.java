package com.newland.sdk.emvl3.api.internal;

import com.newland.sdk.emvl3.api.internal.listener.CompleteTransactionListener;
import com.newland.sdk.emvl3.api.internal.listener.PerfromTransactionListener;

import java.util.List;

/**
 * Transaction entry points return nothing and report through listener callbacks, including
 * transResult. Choices the kernel asks for, such as candidate or language lists, are answered by
 * calling responseEvent with the event ID and its data.
 */
public interface EmvL3 {

    /**
     * 根据事件响应对应的请求
     *
     * @param event
     *            事件ID
     * @param data
     *            事件对应的数据
     */
    void responseEvent(int event, byte[] data);

    /**
     * 终止当前交易
     *
     * @return 0-终止成功，1-终止失败
     */
    int terminateTransaction();

    /**
     * 获取错误描述
     *
     * @param errorCode
     */
    String errorMessage(int errorCode);

    /**
     * 寻卡
     *
     * @param slotMask
     *            掩码：0bit:smc,1bit:sms,2bit:mag,4bit:rf-a,5bit:rf-b
     * @param timeOut
     *            超时时间(单位:ms)
     * @param cardType
     *            卡类型
     * @return -1:error -2:timeout -3:multi-card -4:not-support-card 0:smartcard-contact
     *         1:smartcard-contactless 2:mag 3:mifare a 4：mifare b
     */
    int detectCard(int slotMask, int timeOut, int[] cardType);

    /**
     * 获取卡片数据
     *
     * @param tag
     *            标签值
     * @return 对应值
     */
    byte[] getData(int tag);

    /**
     * 设置标签数据
     */
    int setData(int tag, byte[] data);

    /**
     * 初始化EMV L3模块
     *
     * @param xmlkrnPath  配置KRN路径
     * @param xmlPosParam  配置POS(terminal)参数
     * @return 0-初始化成功,否则-初始化失败
     */
    int init(String xmlkrnPath, byte[] xmlPosParam);

    /**
     * 查询emvL3模块版本
     *
     * @param module
     *            模块
     * @return version
     */
    String getVersion(int module);

    /**
     * 交易流程
     *
     * @param transType
     *            交易类型
     * @param amount
     *            交易金额
     * @param posTerminalData
     *            交易数据
     * @param perfromTransactionListener
     *            界面接口
     */
    void performTransaction(int transType, int amount, byte[] posTerminalData, PerfromTransactionListener perfromTransactionListener);

    /**
     * 交易拒绝或者批准
     *
     * @param invokeFlag 交易拒绝或者批准
     * @param posTerminalData
     */
    void completeTransaction(boolean invokeFlag, byte[] posTerminalData, CompleteTransactionListener completeTransactionListener);


    /**
     * Takes the same posTerminalData byte form as performTransaction and returns an int status.
     */
    int clssPreProcess(byte[] posTerminalData);

    /**
     * EMV配置置位
     *
     * @param posTerminalData
     *            交易数据
     * @param type
     *            类型
     */
    void configSet(byte[] posTerminalData, int type);
    
    /**
     * Reads back a configuration flag for the given type.
     */
    boolean getConfig(int type);

    /**
     * Sets (flag 1) or clears (flag 0) a configuration bit, encoded as for configSet.
     */
    boolean setConfig(int config, byte flag);
    /**
     * Has the same parameters as configSet, taking the same type values.
     */
    void configUnSet(byte[] posTerminalData, int type);


    /**
     * 获取emvL3模块的TLV数据
     *获取多个TLV值，data结构如下：
     *  first TLV         :   Tag1 + Length1 + Value1
     * ……                …..
     *  N TLV              :  TagN + LengthN + ValueN
     * @return 标签值
     */
    byte[] getListData(List<Integer> tags, boolean showTag);

    /**
     * 获取内核校验和
     * @return 校验和参考值
     */
    int getKernelChecksum(byte[] checksum, int type);

    /**
     * 获取模块校验和
     *
     * @param type 校验类型
     */
    int getKernelChecksumByModule(int module, byte[] posTerminalData, int type);

    /**
     *  根据需要修改EMV L3的错误返回码输出等级
     */
    void setDebugMode(int debug_mode);

}
