package acquire.sdk.pin.constant;

/**
 * 工作密钥类型
 */
public enum WorkKeyType {

    /**
     * PIN密钥类型
     */
    PIN_KEY,


    /**
     * MAC密钥类型
     */
    MAC_KEY,

    /**
     * 数据密钥类型
     */
    DATA_KEY

}
