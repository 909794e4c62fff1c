package com.newland.nsdk.core.api.internal.bootprovider;

import com.newland.nsdk.core.api.common.Module;
import com.newland.nsdk.core.api.common.exception.NSDKException;

/**  
 * @ClassName BootProvider
 * @Description boot属性接口
 */
public interface BootProvider extends Module {
	 /**
     * 设置自定义boot logo,目前boot是240*320图片格式，格式必须为JPG!!!
     */
    void setCustomBootLogo(final String customBootLogoPath) throws NSDKException;

    /**
     * 设置自定义 boot 动画
     * @param customBootAnimPathPath png 动画文件路径
     * @throws NSDKException
     */
    void setCustomBootAnimation(final String customBootAnimPathPath) throws NSDKException;

    /**
     * 删除自定义boot logo,目前boot是240*320图片格式
     */
    void removeCustomBootLogo() throws NSDKException;

    /**
     * 删除自定义boot 动画
     */
    void removeCustomBootAnimation() throws NSDKException;
}
