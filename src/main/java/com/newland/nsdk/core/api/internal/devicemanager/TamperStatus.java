package com.newland.nsdk.core.api.internal.devicemanager;

/**  
 * @ClassName TamperStatus
 * @Description 篡改状态
 */
public enum TamperStatus {
	/**
	 * 无篡改
	 */
    NONE(0),
	/**
	 * 硬件篡改
	 */
    HARDWARE(1),
	/**
	 * 配置篡改
	 */
    SEC_CONFIG(2),
	/**
	 * 文件校验
	 */
    CHECK_FILE(4),
	/**
	 * 设备不可用
	 */
    DEVICE_DISABLED(256);

    /**
     * Every code except NONE is a distinct single bit: 1, 2, 4 and 256 (bit 8).
     */
    private TamperStatus(int code){
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    int code;
}
