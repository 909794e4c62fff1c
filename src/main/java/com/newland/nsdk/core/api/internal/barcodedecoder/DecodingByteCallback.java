package com.newland.nsdk.core.api.internal.barcodedecoder;

/**
 * @ClassName DecodingByteCallback
 * @Description 解码(字节回调)接口
 */
public interface DecodingByteCallback extends IDecodingCallback {
	/**
	 * 解码(字节回调)接口
	 * @param type 条码类型
	 * @param data 把码内容byte[]
	 */
	void onDecodingByteCallback(final int type, final byte[] data);
}
