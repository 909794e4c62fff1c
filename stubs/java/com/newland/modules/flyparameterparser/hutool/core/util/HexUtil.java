package com.newland.modules.flyparameterparser.hutool.core.util;

/**
 * Stand-in for the relocated hutool hex helper bundled in the parameter parser library: hands on
 * to cn.hutool.core.util.HexUtil.
 */
public final class HexUtil {
    private HexUtil() {
    }

    public static String encodeHexStr(byte[] data) {
        return cn.hutool.core.util.HexUtil.encodeHexStr(data);
    }
}
