package com.newland.nsdk.core.api.internal;

import android.content.Context;

import com.newland.nsdk.core.api.common.Module;
import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.common.utils.LogLevel;
import com.newland.nsdk.core.api.common.utils.NativeDebugLevel;

/**  
 * @ClassName NSDKModuleManager
 * @Description NSDK管理接口
 */
public interface NSDKModuleManager {
	/**
	 * 模块初始化方法
	 * @param context 上下文
	 * @throws NSDKException 异常
	 */
    void init(Context context) throws NSDKException;
    /**
	 * 设置debug模式，开启底层log日志等功能，上线版本请关闭debug开关
	 * @param level 日志级别
	 */
	void setDebugMode(LogLevel level);
	/**
	 * SDK内部相关初始化操作完成之后，请务必调用该销毁方法释放占用的资源
	 */
    void destroy();
    /**
     * 获取错误码描述
     * @param nErrorCode 错误码
     * @return 错误码的描述信息
     */
    String getErrMsg(final int nErrorCode);
    /**
     * 根据模块名称获取对应的模块对象
     * @param moduleName 模块名称
     * @return moduleName对应的模块对象，如果moduleName传递非法，则模块对象为null
     */
    Module getModule(final String moduleName);
    /**
     * 设置native开关，only used for internal,开启底层日志
     * @param enable true-开启，false-关闭
     */
    void enableNativeLog(final boolean enable);

    /**
     * 设置日志输出级别
     * @param level NativeDebugLevel
     * @throws NSDKException 异常
     */
    void setNativeDebugMode(final NativeDebugLevel level) throws NSDKException;

}
