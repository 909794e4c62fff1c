package com.newland.nsdk.core.api.internal.barcodedecoder;

import com.newland.nsdk.core.api.common.Module;
import com.newland.nsdk.core.api.common.exception.NSDKException;

/**
 * @ClassName BarcodeDecoder
 * @Description 条形码解码接口
 */
public interface BarcodeDecoder extends Module {
	/**
	 * 设置解码的监听事件
	 * @param decodingCallback 泛型:字符串或字节码
	 * @throws NSDKException 异常
	 */
	void setDecodingCallback(final IDecodingCallback decodingCallback) throws NSDKException;
	/**
	 * 开始解码
	 * @param image NV21格式图像数据
	 * @param width 图像宽度
	 * @param height 图像高度
	 * @throws NSDKException 异常
	 */
	void startDecode(final byte[] image, final int width, final int height) throws NSDKException;
	/**
	 * 停止解码
	 * @throws NSDKException 异常
	 */
	void stopDecode() throws NSDKException;
}
