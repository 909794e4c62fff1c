/*
 * Names the TMS configuration file and the JSON keys used in it, grouped as device info, component
 * versions, MQTT connection settings and sync metadata.
 */
package acquire.core.constant;

/**
 * TMS配置文件常量
 */
public class ConfigConst {
    
    // 配置文件名
    public static final String CONFIG_FILE_NAME = "tms_config.json";
    
    // 设备信息字段
    public static final String KEY_DEVICE_INFO = "device_info";
    public static final String KEY_SERIAL_NUMBER = "serial_number";
    public static final String KEY_MODEL = "model";
    public static final String KEY_VENDOR = "vendor";
    
    // 版本信息字段
    public static final String KEY_VERSIONS = "versions";
    /**
     * There is one version entry per component: the application, the parameter configuration, the
     * EMV configuration and the keys configuration.
     */
    public static final String VERSION_APPLICATION = "application";
    public static final String VERSION_PARAMETER_CONFIG = "parameter_config";
    public static final String VERSION_EMV_CONFIG = "emv_config";
    public static final String VERSION_KEYS_CONFIG = "keys_config";
    
    // MQTT配置字段
    public static final String KEY_MQTT_SETTINGS = "mqtt_settings";
    /**
     * The broker address, port and on/off switch are each held under a separate key.
     */
    public static final String KEY_BROKER_URL = "broker_url";
    public static final String KEY_PORT = "port";
    public static final String KEY_ENABLED = "enabled";
    
    // 元数据字段
    public static final String KEY_LAST_UPDATED = "last_updated";
    public static final String KEY_LAST_SYNC_TIME = "last_sync_time";
}
