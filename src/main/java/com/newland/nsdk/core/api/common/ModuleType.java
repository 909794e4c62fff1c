/*
 * Holds the string keys that name each device module, such as the card reader, printer, PIN entry
 * and key manager, along with their EXT_ counterparts. The class holds only constants. Every value
 * is a compile-time String equal to its own field name, so a key compared with == matches only
 * another constant or interned literal; any other string needs equals.
 */
package com.newland.nsdk.core.api.common;

/**
 * 模块类型
 */
public class ModuleType {

    /**
     * 读卡器模块，内部分配控制接口
     */
    public static final String CARD_READER = "CARD_READER";
    /**
     * 读卡器模块，安全接口（磁条卡部分除外）
     */
    public static final String EXT_CARD_READER = "EXT_CARD_READER";
    /**
     * 打印机模块
     */
    public static final String PRINTER = "PRINTER";
    /**
     * 升级&恢复模块
     */
    public static final String RECOVERY = "RECOVERY";
    /**
     * 二维码模块，控制接口
     */
    public static final String BARCODE_SCANNER = "BARCODE_SCANNER";
    /**
     * 二维码模块，安全接口（非开机输入加密部分）
     */
    public static final String BARCODE_DECODER = "BARCODE_DECODER";
    /**
     * 非对称密码算法模块，提供非对称密钥（包括TR31和TR34），非对称算法接口
     */
    public static final String CRYPTO = "CRYPTO";

    public static final String EXT_CRYPTO = "EXT_CRYPTO";

    /**
     * 密钥管理模块，对称密钥接口（TR31除外）
     */
    public static final String KEY_MANAGER = "KEY_MANAGER";

    public static final String EXT_KEY_MANAGER = "EXT_KEY_MANAGER";

    /**
     * 可对称加密的PIN键盘，用于安全输入PIN加密数据
     */
    public static final String PIN_ENTRY = "PIN_ENTRY";

    /**
     * 可对称加密的PIN键盘扩展模块，用于安全输出PIN加密数据
     */
    public static final String EXT_PIN_ENTRY = "EXT_PIN_ENTRY";

    /**
     *
     * 钱箱模块
     */
    public static final String CASH_BOX = "CASH_BOX";

    public static final String SERIAL_PORT_MANAGER = "SERIAL_PORT_MANAGER";

    /**
     * LED指示灯模块
     */
    public static final String LED = "LED";

    /**
     * 扩展LED指示灯模块
     */
    public static final String EXT_LED = "EXT_LED";

    /**
     * 模拟通道模块
     */
    public static final String ANALOG_SERIAL = "ANALOG_SERIAL";

    /**
     * 扩展设备模块
     */
    public static final String EXT_DISPLAY = "EXT_DISPLAY";
    /**
     * The EXT_ keys from here through EXT_EMV_L3 have no notes of their own; each value repeats
     * its field name, so renaming a field without its string, or the reverse, breaks that match.
     */
    public static final String EXT_BEEPER = "EXT_BEEPER";
    public static final String EXT_DEVICE_MANAGER = "EXT_DEVICE_MANAGER";
    public static final String EXT_SCANNER = "EXT_SCANNER";
    public static final String EXT_KEYBOARD = "EXT_KEYBOARD";
    public static final String EXT_FUTUREX = "EXT_FUTUREX";
    public static final String EXT_EMV_L3 = "EXT_EMV_L3";
    /**
     * 开机升级模块
     */
    public static final String BOOT_PROVIDER = "BOOT_PROVIDER";
    /**
     * Several keys below pair with an EXT_ key above, such as BEEPER and EXT_BEEPER; the two are
     * distinct strings and never match each other.
     */
    public static final String BEEPER = "BEEPER";
    public static final String SETTINGS = "SETTINGS";
    public static final String DEVICE_MANAGER = "DEVICE_MANAGER";
    public static final String ROUTE_MANAGER = "ROUTE_MANAGER";
    public static final String EMV_L2_SERVICE = "EMV_L2_SERVICE";
    public static final String FUTUREX = "FUTUREX";
    public static final String ETHERNET_MANAGER = "ETHERNET_MANAGER";
    /**
     * This constant is split over two lines only for width, and its value is still the field name.
     */
    public static final String DEVICE_STATISTICS_MANAGER =
        "DEVICE_STATISTICS_MANAGER";
}
