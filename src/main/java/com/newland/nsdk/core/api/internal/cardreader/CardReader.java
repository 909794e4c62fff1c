package com.newland.nsdk.core.api.internal.cardreader;

import com.newland.nsdk.core.api.common.Module;
import com.newland.nsdk.core.api.common.cardreader.CardReaderListener;
import com.newland.nsdk.core.api.common.cardreader.CardReaderParameters;
import com.newland.nsdk.core.api.common.cardreader.CardType;
import com.newland.nsdk.core.api.common.exception.NSDKException;

/**
 * 读卡器抽象接口.
 * <p>
 * 电子支付技术中，支持的读卡器分为如下几种类型:
 * <ul>
 * <li>带0x22指令的刷卡器（非接触卡）;
 * <li>不带0x22指令的刷卡器（非接触卡）;
 * <li>接触式IC卡刷卡器;
 * <li>磁条卡刷卡器.
 * </ul>
 */
public interface CardReader extends Module {

	/**
	 * 开启刷卡请求.
	 *
	 * @param supportCardTypes 支持的卡类型
	 * @param timeout          超时设置
	 * @param parameters       刷卡附加参数
	 * @param listener         监听事件
	 * @throws NSDKException 开启刷卡请求异常时抛出
	 */
	void openCardReader(final CardType[] supportCardTypes, final int timeout, final CardReaderParameters parameters,
			final CardReaderListener listener) throws NSDKException;
	/**
	 * 取消卡片读取请求.
	 *
	 * @throws NSDKException 取消时异常抛出
	 */
	void cancelCardReader() throws NSDKException;
	/**
	 * 获取上一次刷到卡的类型
	 * @return CardType
	 * @throws NSDKException 异常抛出
	 */

	CardType getLastReaderType() throws NSDKException;
	
	/**
	 * 判断是否有插入IC卡
	 * 
	 * @return 如插入返回true，否则false.
	 * @throws NSDKException 判断卡时异常抛出
	 */
	boolean isCardInserted() throws NSDKException;
	
	/**
	 * 判断是否存在非接卡
	 * 
	 * @return 存在非接卡返回true，否则false.
	 * @throws NSDKException 判断卡时异常抛出
	 */
	boolean isCardPresent() throws NSDKException;

}
