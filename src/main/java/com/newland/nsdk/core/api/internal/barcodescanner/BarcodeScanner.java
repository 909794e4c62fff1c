package com.newland.nsdk.core.api.internal.barcodescanner;

import com.newland.nsdk.core.api.common.Module;
import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.internal.barcodedecoder.IDecodingCallback;

/**
 * @ClassName BarcodeScanner
 * @Description 条码扫描模块接口
 */
public interface BarcodeScanner extends Module {
	/**
	 * 初始化相机
	 * @param scanParameters 扫描参数
	 * @throws NSDKException 异常
	 */
	public void initScan(final ScanParameters scanParameters) throws NSDKException;

	/**
	 * 添加解码释放
	 * @throws NSDKException 异常
	 */
	public void releaseScan() throws NSDKException;

	/**
	 * 设置解码的监听事件
	 * @param decodingCallback 泛型:字符串或字节码
	 * @throws NSDKException 异常
	 */
	public void setDecodingCallback(final IDecodingCallback decodingCallback) throws NSDKException;

	/**
	 * 开始扫码
	 * @throws NSDKException 异常
	 */
	public void startScan() throws NSDKException;

	/**
	 * 停止扫码
	 * @throws NSDKException 异常
	 */
	public void stopScan() throws NSDKException;
}
