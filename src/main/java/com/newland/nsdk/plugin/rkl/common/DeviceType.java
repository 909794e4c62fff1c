package com.newland.nsdk.plugin.rkl.common;

public enum DeviceType {

    /**
     * 测试环境
     */
    DEV,

    /**
     * 生产环境
     */
    PRO;

    /**
     * Matches by ordinal, so 0 gives DEV, 1 gives PRO and any other code gives null; reordering
     * the constants changes this mapping.
     */
    public static DeviceType get(int code){
        for (DeviceType deviceType : DeviceType.values()){
            if (deviceType.ordinal() == code){
                return deviceType;
            }
        }

        return null;
    }

    /**
     * Exact, case-sensitive name match, so "pro" or null gives null.
     */
    public static DeviceType get(String code){
        for (DeviceType deviceType : DeviceType.values()){
            if (deviceType.name().equals(code)){
                return deviceType;
            }
        }

        return null;
    }

}
