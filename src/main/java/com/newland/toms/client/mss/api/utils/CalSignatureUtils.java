/*
 * Computes request signatures from bean fields and a per-device key. calSignatureKey derives a key
 * from the device SN, the oid and the nonce through MD5 and two 3DES steps; the public methods
 * flatten the bean into name-sorted key=value pairs, append key=<derived key> and take the MD5.
 * getAuthSignatureFormObject returns that MD5 directly, while getSignatureFormObject further signs
 * it with the RSAManager private key using SHA256withRSA and returns hex.
 */
package com.newland.toms.client.mss.api.utils;

import android.util.Log;

import com.newland.toms.client.mss.api.manager.RSAManager;
import com.newland.toms.client.mss.api.model.request.AuthRequestHeadBean;
import com.newland.toms.client.mss.api.model.request.RequestHeadMsgBean;

import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 生成SIgn和签名
 */

public class CalSignatureUtils {
    private static final String TAG = "CalSignatureUtils";

    /**
     * 将字节数组进行SHA-1处理
     *
     * @param data
     * @return
     */
    private static byte[] sha1En(byte[] data) {
        // Returns null rather than throwing when SHA-1 is unavailable.
        byte[] result = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
            messageDigest.update(data);
            result = messageDigest.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 自定义参数字符串转键值对map
     *
     * @param str
     * @return
     */
    private static Map<String, String> convertStr2Map(String str) {
        Map<String, String> data = new HashMap<>();
        // Each match is a word-character key, '=', and a value running up to the next comma, so
        // values cannot contain commas; "a=1,b=2" gives {a=1, b=2} and a repeated key keeps its
        // last value.
        Pattern pattern = Pattern.compile("([\\w]+)=([^,]+)([,]?)");
        Matcher matcher = pattern.matcher(str);
        while (matcher.find()) {
            data.put(matcher.group(1), matcher.group(2));
        }
        return data;
    }


    /**
     * 根据对象生成签名(注册认证)
     *
     * @param authRequestHeadBean 法人信息提交请求参数
     * @return
     */
    public static String getAuthSignatureFormObject(AuthRequestHeadBean authRequestHeadBean) {
        String signatureKey = calSignatureKey(
                authRequestHeadBean.getOid(),
                authRequestHeadBean.getNonce());
        // Only fields declared on the bean's own class are read, not inherited ones, and null
        // fields are dropped; the TreeMap orders names by case-sensitive String order so the
        // string is reproducible.
        Map<String, Object> dataMap = object2Map(authRequestHeadBean);
        dataMap = new TreeMap<>(dataMap);

        StringBuilder result = new StringBuilder();
        for (Map.Entry<String, Object> entry : dataMap.entrySet()) {
            result.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
        }
        // With fields oid=12 and nonce=AB this yields "nonce=AB&oid=12&key=<derived key>", whose
        // MD5 is the signature.
        result.append("key").append("=").append(signatureKey);
        String kv = result.toString();
        Log.i(TAG, "getAuthSignatureFormObject KV length:" + kv.length());

        String signature = "";
        try {
            // A failure here is only printed, and the method then returns an empty string.
            signature = MD5.md5(kv);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d(TAG, "getAuthSignatureFormObject signature：" + signature);
        return signature;
    }


    /**
     * 根据对象生成签名
     *
     * @param headMsgBean 需要签名的对象
     * @return
     */
    public static String getSignatureFormObject(RequestHeadMsgBean headMsgBean) {
        Log.d(TAG, "getSignatureFormObject RequestHeadMsgBean = " + headMsgBean);
        String signatureKey = calSignatureKey(headMsgBean.getOid(), headMsgBean.getNonce());
        // Unlike the auth path, inherited fields are included and values are converted with
        // toString.
        TreeMap<String, String> dataMap = CalSignatureUtils.objectToMap(headMsgBean, null);

        StringBuilder result = new StringBuilder();
        for (Map.Entry<String, String> entry : dataMap.entrySet()) {
            result.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
        }
        result.append("key").append("=").append(signatureKey);
        String kv = result.toString();
        Log.i(TAG, "getVouchUpSignatureFormObject KV length:" + kv.length());

        String signature = "";
        try {
            signature = MD5.md5(kv);
            Log.d(TAG, "getVouchUpSignatureFormObject md5 = " + signature);
            String privateKey = RSAManager.getInstance().getPrivateKey();
            // The bytes of the MD5 text, in the platform default charset, are what gets
            // RSA-signed; any failure in key loading or signing is rethrown as
            // IllegalStateException.
            byte[] bytes = RSAUtils.sign(RSAUtils.loadPrivateKey(privateKey), signature.getBytes(), "SHA256withRSA");
            signature = BytesUtils.bytesToHex(bytes);
        } catch (Exception e) {
            throw new IllegalStateException("RSA signature calculation failed", e);
        }
        Log.d(TAG, "getVouchUpSignatureFormObject signature：" + signature);
        return signature;
    }


    /**
     * 根据oid,nonce计算签名密钥
     *
     * @param oid   组织ID
     * @param nonce 随机数
     * @return
     */
    private static String calSignatureKey(String oid, String nonce) {
        String signKey = null;

        try {
            Log.d(TAG, "calSignatureKey oid:" + oid + " nonce：" + nonce);

            String sn = DeviceUtils.getSn();
            String filled = "59723833462648323979853562951413";
            int fillLen = 32 - sn.length();
            // Pads the SN to exactly 32 characters with the leading part of the fill string; an SN
            // longer than 32 makes fillLen negative, substring throws, and the caller gets
            // IllegalStateException.
            sn = sn + filled.substring(0, fillLen);

            Log.d(TAG, "calSignatureKey fill SN length:" + sn.length());
            String tusnMd5 = MD5.md5(sn);
            Log.d(TAG, "calSignatureKey CalSigntureUtils--tusnMd5 computed");
            byte[] oidByte = BytesUtils.hexToBytes1(oid);
            byte[] mkBytes = BytesUtils.hexToBytes1(tusnMd5);
            // The oid and the hashed SN, each converted with BytesUtils.hexToBytes1, go into the
            // first 3DES step; its output and the converted nonce go into the second.
            byte[] dev_mk = DesUtil.encrype3Des(oidByte, mkBytes);
            Log.d(TAG, "calSignatureKey CalSigntureUtils--devMk computed");
            byte[] nonceBytes = BytesUtils.hexToBytes1(nonce);
            byte[] sknBytes = DesUtil.encrype3Des(dev_mk, nonceBytes);
            // The second 3DES output, rendered by bcdToString, is the key value appended to every
            // signed string.
            signKey = BytesUtils.bcdToString(sknBytes);
        } catch (Exception e) {
            throw new IllegalStateException("Signature key calculation failed", e);
        }
        Log.d(TAG, "calSignatureKey SignKey computed:" + (signKey != null));
        return signKey;
    }


    /**
     * 对象及其父类的非空字段转为按字段名排序的map，跳过param中列出的字段
     */
    public static TreeMap<String, String> objectToMap(Object object, List<String> param) {
        TreeMap<String, String> map = new TreeMap<>();
        if (object == null) {
            return map;
        }
        Class<?> clazz = object.getClass();
        // Walks from the runtime class up to, but not including, Object; the runtime class is
        // visited first, so a same-named superclass field overwrites the subclass value. Static
        // fields are picked up too.
        for (; clazz != Object.class; clazz = clazz.getSuperclass()) {
            Field[] fields = clazz.getDeclaredFields();
            for (Field field : fields) {
                field.setAccessible(true);
                String key = field.getName();
                // Names listed in param are skipped; a null param skips nothing.
                if(param!=null&&param.contains(key)){
                    continue;
                }
                // A field that cannot be read is skipped after its stack trace is printed.
                try {
                    Object value = field.get(object);
                    if (value != null) {
                        String v = value.toString();
                        map.put(key, v);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return map;
    }

    /**
     * 对象字段转map
     *
     * @param object
     * @return
     */
    private static Map<String, Object> object2Map(Object object) {
        Map<String, Object> map = new HashMap<>();
        if (object == null) {
            return map;
        }
        Class<?> clazz = object.getClass();
        Field[] fields = clazz.getDeclaredFields();
        // Only this class's own fields are covered, and one unreadable field ends the loop,
        // leaving the map with the fields read so far.
        try {
            for (Field field : fields) {
                field.setAccessible(true);
                if (field.get(object) != null) {
                    map.put(field.getName(), field.get(object));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * 组装kv
     *
     * @param dataMap
     * @param key
     * @return
     */
    private static String buildKv(Map<String, Object> dataMap, String key) {
        // Produces the same key=value&...&key=<key> layout as the signature methods, sorted by
        // field name.
        dataMap = new TreeMap<>(dataMap);
        String result = "";
        for (Map.Entry<String, Object> entry : dataMap.entrySet()) {
            result = result + entry.getKey() + "=" + entry.getValue() + "&";
        }
        result = result + "key=" + key;
        return result;
    }
}
