package com.newland.nsdk.core.api.internal.barcodedecoder;

/**
 * @ClassName DecodingCallback
 * @Description 解码(字符回调)接口
 */
public interface DecodingCallback extends IDecodingCallback {
	/**
	 * 解码(字符回调)接口
	 * @param type 条码类型
	 * @param data 把码内容String
	 */
	void onDecodingCallback(final int type, final String data);
}
