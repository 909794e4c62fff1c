/*
 * Holds an app RSA key pair. generateRSAKeyPlain creates it in memory, writeToPrivateKeyFile
 * persists only the private key through FileUtils, and getPrivateKey reads it back when the file
 * APPS_INFO_PATH/appPrivateKey exists. The public key is never stored, so getPublicKey returns
 * null until a pair has been generated in this process.
 */
package com.newland.toms.client.mss.api.manager;

import com.newland.toms.client.mss.api.common.PathConst;
import com.newland.toms.client.mss.api.utils.FileUtils;
import com.newland.toms.client.mss.api.utils.RSAUtils;

import java.io.File;
import java.util.Map;

/**
 * 描述：RSA密钥文件管理类
 */

public class RSAManager {

    public static final String APP_PRIVATE_KEY = "appPrivateKey";

    private static RSAManager instance;

    /**
     * Null until generateRSAKeyPlain runs; writeToPrivateKeyFile calls get on it and so throws
     * NullPointerException before that.
     */
    private Map<String, String> rsaMap;


    private RSAManager() {

    }

    public static RSAManager getInstance() {
        if (instance == null) {
            synchronized (RSAManager.class) {
                if (instance == null) {
                    instance = new RSAManager();
                }
            }
        }
        return instance;
    }

    /**
     * 生成RSA密钥对
     */
    public void generateRSAKeyPlain() {
        // Replaces any earlier in-memory pair with a new 2048-bit one; the file is untouched until
        // writeToPrivateKeyFile is called.
        rsaMap = RSAUtils.generateRSAKeyPlain(2048);
    }

    /**
     * 私钥文件是否存在
     */
    public boolean isExistPrivateKey() {
        try {
            File file = new File(PathConst.APPS_INFO_PATH + "/" + APP_PRIVATE_KEY);
            return file.exists();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 写出privateKey -- 覆盖原值
     */
    public void writeToPrivateKeyFile() {
        FileUtils.writeObject(APP_PRIVATE_KEY, rsaMap.get("privateKey"), PathConst.APPS_INFO_PATH);
    }

    /**
     * 删除privateKey文件
     */
    public void deletePrivateKeyFile() {
        File file = new File(PathConst.APPS_INFO_PATH + "/" + APP_PRIVATE_KEY);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * 获取公钥
     */
    public String getPublicKey() {
        if (rsaMap == null) {
            return null;
        }
        return rsaMap.get("publicKey");
    }


    /**
     * 获取私钥（读取本地存储）
     */
    public String getPrivateKey() {
        // Returns null when the file is absent instead of calling readObject.
        boolean isExistPrivateKey = isExistPrivateKey();
        if (!isExistPrivateKey) {
            return null;
        }
        return (String) FileUtils.readObject(PathConst.APPS_INFO_PATH, APP_PRIVATE_KEY);
    }


}
