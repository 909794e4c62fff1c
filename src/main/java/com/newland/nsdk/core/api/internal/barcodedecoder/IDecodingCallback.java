package com.newland.nsdk.core.api.internal.barcodedecoder;

/**
 * @ClassName IDecodingCallback
 * @Description 解码接口
 */
public interface IDecodingCallback {
}
