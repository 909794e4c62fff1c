/*
 * Sends the terminal's signed-message requests to a remote HTTP service and turns the JSON replies
 * into success or failure callbacks. Each of the five POST methods follows the same steps. It
 * flattens a head bean into a sorted key map through CalSignatureUtils.objectToMap and wraps that
 * map with the body map in a request object. The output of packRequest becomes the single form
 * field "message", which is posted to a URL from UrlManager whose three %s slots take the firm
 * code, Build.MODEL and the device serial number. Replies go through checkResponse, while
 * getRSAList is a GET that parses its own reply to return the pkList field; transport failures
 * reach the caller as httpCode -1 with retCode "FAIL".
 */
package com.newland.toms.client.mss.api.manager;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.newland.toms.client.mss.api.common.MSSReason;
import com.newland.toms.client.mss.api.model.request.AuthRequest;
import com.newland.toms.client.mss.api.model.request.AuthRequestHeadBean;
import com.newland.toms.client.mss.api.model.request.RequestHeadMsgBean;
import com.newland.toms.client.mss.api.model.request.SettleAckRequest;
import com.newland.toms.client.mss.api.model.request.SettleRequest;
import com.newland.toms.client.mss.api.model.request.VouchUpAckRequest;
import com.newland.toms.client.mss.api.model.request.VouchUpRequest;
import com.newland.toms.client.mss.api.utils.CalSignatureUtils;
import com.newland.toms.client.mss.api.utils.DeviceUtils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 描述：http请求管理类
 */

public class HttpRequester {

    private static final String TAG = "HttpRequester";
    /**
     * Value of retCode that marks success; it is compared case-sensitively with equals, so any
     * other spelling counts as failure.
     */
    public static final String SUCCESS = "SUCC";

    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile HttpRequester instance = null;
    /**
     * One helper, created in the constructor and shared by every request made through the
     * singleton.
     */
    private OkHttpRequestHelper requestHelper;

    private HttpRequester() {
        requestHelper = new OkHttpRequestHelper();
    }

    /**
     * The first null check skips locking once the instance exists; the second, inside the lock,
     * stops two threads that both saw null from each building one.
     */
    public static HttpRequester getInstance() {
        if (instance == null) {
            synchronized (HttpRequester.class) {
                if (instance == null) {
                    instance = new HttpRequester();
                }
            }
        }
        return instance;
    }

    /**
     * 认证消息
     *
     * @param requestBodyBean 请求数据
     * @param callback        认证回调
     */
    public void auth(final AuthRequestHeadBean requestHeadBean, Map<String, String> requestBodyBean,
                     final IRequestCallback callback) {
        // Head fields become a TreeMap, so keys are in sorted order; passing null as the exclusion
        // list keeps every non-null field.
        TreeMap<String, String> requestHeadBeanMap = CalSignatureUtils.objectToMap(requestHeadBean, null);

        AuthRequest authRequest = new AuthRequest(requestHeadBeanMap, requestBodyBean);
        HashMap<String, String> formMap = new HashMap<String, String>();
        // packRequest produces the whole message string, which is logged in full at debug level
        // and then sent as the only form field.
        String message = authRequest.packRequest();
        Log.d(TAG, "message = " + message);
        formMap.put("message", message);

        String deviceSn = DeviceUtils.getSn();
        String firmCode = requestHeadBean.getFirmCode();
        // On the first call UrlManager may block here while it looks up the base URL from the
        // device service.
        String authUrl = UrlManager.getInstance().getAuthUrl();
        // The template's three %s slots are filled in order with firm code, device model and
        // serial number; e.g. firm "F1", model "M", serial "S" gives
        // .../firms/F1/products/M/devices/S/electAuth.
        String authFormattedUrl = String.format(authUrl, firmCode,
                Build.MODEL, deviceSn);
        // Headers are passed as null; the reply goes to checkResponse, which decides success from
        // the JSON retCode.
        requestHelper.postRequest(authFormattedUrl, null, formMap, new OkHttpRequestHelper.IRequestCallback() {
            @Override
            public void onResponse(int httpCode, String result) {
                checkResponse(httpCode, result, callback);
            }

            @Override
            public void onFailed(String msg) {
                if (callback != null) {
                    // -1 stands for a failure with no HTTP status, which lets callers tell it
                    // apart from a server reply.
                    callback.onFailed(-1, "FAIL", msg);
                }
            }
        });
    }

    /**
     * 获取RSA密钥列表
     *
     * @param callback
     */
    public void getRSAList(final String firmCode, final IRequestCallback callback) {
        // Uses the same firm/model/serial URL pattern as the POST methods but sends a GET with no
        // body.
        String deviceSn = DeviceUtils.getSn();
        String rsaListUrl = UrlManager.getInstance().getRsaListUrl();
        String rsaListFormattedUrl = String.format(rsaListUrl, firmCode,
                Build.MODEL, deviceSn);
        requestHelper.getRequest(rsaListFormattedUrl, new OkHttpRequestHelper.IRequestCallback() {
            @Override
            public void onResponse(int httpCode, String result) {
                // With no caller callback the reply is dropped without parsing.
                if (callback == null) {
                    return;
                }
                // Unlike checkResponse, this path never looks at httpCode and decides only from
                // the JSON, so a non-200 reply carrying retCode "SUCC" still counts as success.
                try {
                    String retCode = "FAIL";
                    String retMsg = "Response data parsing failed";
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.has("retCode")) {
                        retCode = jsonObject.getString("retCode");
                    }
                    if (jsonObject.has("retMsg")) {
                        retMsg = jsonObject.getString("retMsg");
                    }
                    // retCode stays "FAIL" when the key is absent, so a reply without retCode
                    // always reaches onFailed.
                    if (retCode.equals(SUCCESS)) {
                        // If pkList is missing from a successful reply, the caller receives this
                        // error text as the data string, not null.
                        String data = "Response data parsing failed";
                        if (jsonObject.has("pkList")) {
                            // pkList is passed on in raw string form; turning it into a list is
                            // left to the callback.
                            data = jsonObject.getString("pkList");
                        }
                        callback.onResponse(httpCode, data);
                    } else {
                        callback.onFailed(httpCode, retCode, retMsg);
                    }

                } catch (Exception e) {
                    // Any parse error, including a non-JSON or null body, maps to MSS_1003, with
                    // its code sent as a decimal string.
                    callback.onFailed(httpCode, MSSReason.MSS_1003.getCode() + "", MSSReason.MSS_1003.getMessage());
                }
            }

            @Override
            public void onFailed(String msg) {
                if (callback != null) {
                    callback.onFailed(-1, "FAIL", msg);
                }
            }
        });
    }

    /**
     * vouchUp请求
     *
     * @param requestHeadBean
     * @param requestBodyBean
     * @param callback
     */
    public void vouchUp(final RequestHeadMsgBean requestHeadBean, Map<String, String> requestBodyBean,
                        final IRequestCallback callback) {
        // Same build-and-post sequence as auth, using a VouchUpRequest and the vouchUp path.
        TreeMap<String, String> requestHeadBeanMap = CalSignatureUtils.objectToMap(requestHeadBean, null);

        VouchUpRequest vouchUpRequest = new VouchUpRequest(requestHeadBeanMap, requestBodyBean);
        HashMap<String, String> formMap = new HashMap<String, String>();
        String message = vouchUpRequest.packRequest();
        Log.d(TAG, "message = " + message);
        formMap.put("message", message);

        String deviceSn = DeviceUtils.getSn();
        String firmCode = requestHeadBean.getFirmCode();
        String vouchUpUrl = UrlManager.getInstance().getVouchUpUrl();
        String vouchUpFormattedUrl = String.format(vouchUpUrl, firmCode,
                Build.MODEL, deviceSn);
        requestHelper.postRequest(vouchUpFormattedUrl, null, formMap, new OkHttpRequestHelper.IRequestCallback() {
            @Override
            public void onResponse(int httpCode, String result) {
                checkResponse(httpCode, result, callback);
            }

            @Override
            public void onFailed(String msg) {
                if (callback != null) {
                    callback.onFailed(-1, "FAIL", msg);
                }
            }
        });
    }

    /**
     * vouchUp确认请求
     *
     * @param requestHeadBean
     * @param requestBodyBean
     * @param callback
     */
    public void vouchUpAck(final RequestHeadMsgBean requestHeadBean, Map<String, String> requestBodyBean,
                           final IRequestCallback callback) {
        // Same sequence again with a VouchUpAckRequest and the vouchUpAck path; the reply is
        // judged by checkResponse in the same way.
        TreeMap<String, String> requestHeadBeanMap = CalSignatureUtils.objectToMap(requestHeadBean, null);

        VouchUpAckRequest vouchUpAckRequest = new VouchUpAckRequest(requestHeadBeanMap, requestBodyBean);
        HashMap<String, String> formMap = new HashMap<String, String>();
        String message = vouchUpAckRequest.packRequest();
        Log.d(TAG, "message = " + message);
        formMap.put("message", message);

        String deviceSn = DeviceUtils.getSn();
        String firmCode = requestHeadBean.getFirmCode();
        String vouchUpAckUrl = UrlManager.getInstance().getVouchUpAckUrl();
        String vouchUpAckFormattedUrl = String.format(vouchUpAckUrl, firmCode,
                Build.MODEL, deviceSn);
        requestHelper.postRequest(vouchUpAckFormattedUrl, null, formMap, new OkHttpRequestHelper.IRequestCallback() {
            @Override
            public void onResponse(int httpCode, String result) {
                checkResponse(httpCode, result, callback);
            }

            @Override
            public void onFailed(String msg) {
                if (callback != null) {
                    callback.onFailed(-1, "FAIL", msg);
                }
            }
        });
    }

    /**
     * 结算请求
     *
     * @param requestHeadBean
     * @param requestBodyBean
     * @param callback
     */
    public void settle(final RequestHeadMsgBean requestHeadBean, Map<String, String> requestBodyBean,
                       final IRequestCallback callback) {
        // Same sequence with a SettleRequest and the settle path.
        TreeMap<String, String> requestHeadBeanMap = CalSignatureUtils.objectToMap(requestHeadBean, null);

        SettleRequest settleRequest = new SettleRequest(requestHeadBeanMap, requestBodyBean);
        HashMap<String, String> formMap = new HashMap<String, String>();
        String message = settleRequest.packRequest();
        Log.d(TAG, "message = " + message);
        formMap.put("message", message);

        String deviceSn = DeviceUtils.getSn();
        String firmCode = requestHeadBean.getFirmCode();
        String settleUrl = UrlManager.getInstance().getSettleUrl();
        String settleFormattedUrl = String.format(settleUrl, firmCode,
                Build.MODEL, deviceSn);
        requestHelper.postRequest(settleFormattedUrl, null, formMap, new OkHttpRequestHelper.IRequestCallback() {
            @Override
            public void onResponse(int httpCode, String result) {
                checkResponse(httpCode, result, callback);
            }

            @Override
            public void onFailed(String msg) {
                if (callback != null) {
                    callback.onFailed(-1, "FAIL", msg);
                }
            }
        });
    }

    /**
     * 结算确认请求
     *
     * @param requestHeadBean
     * @param requestBodyBean
     * @param callback
     */
    public void settleAck(final RequestHeadMsgBean requestHeadBean, Map<String, String> requestBodyBean,
                          final IRequestCallback callback) {
        // Same sequence with a SettleAckRequest and the settleAck path.
        TreeMap<String, String> requestHeadBeanMap = CalSignatureUtils.objectToMap(requestHeadBean, null);

        SettleAckRequest settleAckRequest = new SettleAckRequest(requestHeadBeanMap, requestBodyBean);
        HashMap<String, String> formMap = new HashMap<String, String>();
        String message = settleAckRequest.packRequest();
        Log.d(TAG, "message = " + message);
        formMap.put("message", message);

        String deviceSn = DeviceUtils.getSn();
        String firmCode = requestHeadBean.getFirmCode();
        String settleAckUrl = UrlManager.getInstance().getSettleAckUrl();
        String settleAckFormattedUrl = String.format(settleAckUrl, firmCode,
                Build.MODEL, deviceSn);
        requestHelper.postRequest(settleAckFormattedUrl, null, formMap, new OkHttpRequestHelper.IRequestCallback() {
            @Override
            public void onResponse(int httpCode, String result) {
                checkResponse(httpCode, result, callback);
            }

            @Override
            public void onFailed(String msg) {
                if (callback != null) {
                    callback.onFailed(-1, "FAIL", msg);
                }
            }
        });
    }

    /**
     * Turns an HTTP status and body into exactly one callback call. An empty body with status 200
     * gives onResponse(200, null). A 200 body is parsed as JSON, and a non-200 body is parsed the
     * same way, so its retCode still decides the outcome. A non-200 status with an empty body
     * gives MSS_1004. On success the value passed on is retMsg, not the whole body.
     */
    private <T> void checkResponse(int httpCode, String result, IRequestCallback requestCallback) {

        if (requestCallback != null) {
            // TextUtils.isEmpty treats null and "" alike, so a 200 with either counts as success
            // with no payload.
            if (TextUtils.isEmpty(result) && httpCode == 200) {
                requestCallback.onResponse(httpCode, null);
            } else {
                // Defaults used when the JSON lacks these keys; a reply with neither key ends in
                // onFailed(httpCode, "FAIL", "Response data parsing failed").
                String retCode = "FAIL";
                String retMsg = "Response data parsing failed";
                if (httpCode == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.has("retCode")) {
                            retCode = jsonObject.getString("retCode");
                        }
                        if (jsonObject.has("retMsg")) {
                            retMsg = jsonObject.getString("retMsg");
                        }
                        if (retCode.equals(SUCCESS)) {
                            requestCallback.onResponse(httpCode, retMsg);
                        } else {
                            requestCallback.onFailed(httpCode, retCode, retMsg);
                        }
                    } catch (Exception e) {
                        // Reached when a 200 body is not a JSON object, e.g. an HTML page.
                        requestCallback.onFailed(httpCode, MSSReason.MSS_1003.getCode() + "", MSSReason.MSS_1003.getMessage());
                    }
                } else {
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            // Example: status 500 with {"retCode":"E1","retMsg":"busy"} yields
                            // onFailed(500, "E1", "busy").
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.has("retCode")) {
                                retCode = jsonObject.getString("retCode");
                            }
                            if (jsonObject.has("retMsg")) {
                                retMsg = jsonObject.getString("retMsg");
                            }
                            if (retCode.equals(SUCCESS)) {
                                requestCallback.onResponse(httpCode, retMsg);
                            } else {
                                requestCallback.onFailed(httpCode, retCode, retMsg);
                            }
                        } catch (Exception e) {
                            requestCallback.onFailed(httpCode, MSSReason.MSS_1003.getCode() + "", MSSReason.MSS_1003.getMessage());
                        }
                    } else {
                        // A non-200 status with no body leaves nothing to parse, so MSS_1004 is
                        // reported instead of MSS_1003.
                        requestCallback.onFailed(httpCode, MSSReason.MSS_1004.getCode() + "", MSSReason.MSS_1004.getMessage());
                    }
                }
            }
        }
    }

    /**
     * Builds a sorted name-to-string map of obj's fields by reflection, walking from its own class
     * up to, but not including, Object. Fields named in notNeedSignFields are skipped, null values
     * are left out, and static fields are read too. Superclasses are visited after subclasses and
     * put overwrites, so a name declared in both ends up with the superclass value. A null obj
     * gives an empty map.
     */
    private TreeMap<String, String> objectToMap(Object obj, List<String> notNeedSignFields) {
        TreeMap<String, String> map = new TreeMap<String, String>();
        if (obj == null) {
            return map;
        }
        /**
         * 如果子类和父类中存在同名属性，优先子类的属性
         *  先解析子类属性，在解析父类属性  （这样子类的属性会覆盖父类属性）
         */
        Class clazz = obj.getClass();
        while (clazz != Object.class) {
            Field[] fields = clazz.getDeclaredFields();
            for (Field field : fields) {
                // setAccessible lets private fields be read; if get throws, the stack trace is
                // printed and only that field is skipped.
                field.setAccessible(true);
                boolean is = false;
                String name = field.getName();
                if (notNeedSignFields != null) {
                    is = notNeedSignFields.contains(name);
                }
                if (!is) {
                    try {
                        Object value = field.get(obj);
                        if (null != value) {
                            String valueStr = value.toString();
                            map.put(name, valueStr);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            clazz = clazz.getSuperclass();
        }
        return map;
    }


    /**
     * Result contract for the single-value requests: onResponse gets the payload chosen by each
     * method, and onFailed gets the HTTP status (or -1), the server or local error code and a
     * message.
     */
    public interface IRequestCallback {

        /**
         * 请求数据成功
         */
        void onResponse(int httpCode, String response);

        /**
         * 请求数据失败
         *
         * @param httpCode
         * @param retCode  错误码
         * @param retMsg   错误信息
         */
        void onFailed(int httpCode, String retCode, String retMsg);

    }

    /**
     * List-typed form of the same contract; no method in this class takes it.
     */
    public interface IRequestListCallback<T> {

        /**
         * 请求数据成功
         */
        void onResponse(int httpCode, List<T> response);

        /**
         * 请求数据失败
         *
         * @param httpCode
         * @param retCode  错误码
         * @param retMsg   错误信息
         */
        void onFailed(int httpCode, String retCode, String retMsg);

    }
}
