package acquire.sdk.emv.listener;

import acquire.sdk.emv.bean.EmvReadyBean;
import acquire.sdk.emv.bean.PinResult;

import android.os.Bundle;

import java.util.List;

/**
 * Callbacks from the EMV flow. Return values steer it: onSelectAid gives an index into aidList,
 * onCardNum accepts or rejects the card number, and onInsertError chooses whether to retry.
 */
public interface EmvListener {

    /**
     * 读卡中
     */
    void onReading();

    /**
     * EMV参数选择值
     *
     * @param aidList aid列表
     * @return 选择的EMV参数索引
     */
    int onSelectAid(List<String> aidList);

    /**
     * 申请主机签名
     *
     * @param type        签名类型
     * @param needExtData 是否需要扩展数据
     * @param data        请求签名数据
     * @return 参数1：认证数据；参数2：扩展数据
     */
    Bundle onRequestHostAuth(int type, boolean needExtData, int data);

    /**
     * 最终选择
     */
    void onFinalSelect();

    /**
     * 卡号确认
     *
     * @param pan 卡号
     * @return 是否确认
     */
    boolean onCardNum(String pan);

    /**
     * EMV 验证结束
     *
     * @param isSuccessful 交易是否成功
     * @param endType      结束类型
     */
    void onResult(boolean isSuccessful, int endType);

    /**
     * EMV交易准备
     *
     * @param emvDataBean EMV交易数据参数配置
     */
    void onReady(EmvReadyBean emvDataBean);

    /**
     * 是否看手机提示
     *
     * @return 是否看手机提示
     */
    boolean onSeePhone();

    /**
     * 插入失败提示
     *
     * @return 是否重试
     */
    boolean onInsertError();

    /**
     * 输入pin
     *
     * @return pin结果
     */
    PinResult onInputPin(boolean isOnlinePin, int remainTimes);
}
