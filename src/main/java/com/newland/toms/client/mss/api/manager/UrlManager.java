/*
 * Builds the full endpoint URLs used by HttpRequester by appending a fixed path template to a base
 * URL. The base URL is resolved lazily: the first getter that finds BASE_URL empty calls
 * getBaseUrl. That method asks TOMSDeviceManager for the URL and blocks the calling thread until
 * it answers, falling back to BASE_URL_PRODUCT when the answer is empty or the lookup fails.
 * BASE_URL is static, so once it is set, every later call reuses it.
 */
package com.newland.toms.client.mss.api.manager;

import android.text.TextUtils;
import android.util.Log;

import com.newland.toms.client.mss.api.TOMSClientMssApiManager;

import java.util.concurrent.CountDownLatch;

public class UrlManager {

    private static final String TAG = "UrlManager";

    private static final String BASE_URL_PRODUCT = "https://mss.example";

    private static String BASE_URL;
    /**
     * Each path has three %s slots that HttpRequester fills with firm code, device model and
     * serial number, in that order.
     */
    private static final String URL_ELECTAUTH = "/msss/online/v1/firms/%s/products/%s/devices/%s/electAuth";
    private static final String URL_RSALIST = "/msss/online/v1/firms/%s/products/%s/devices/%s/rsaList";
    private static final String URL_VOUCH_UP = "/msss/online/v1/firms/%s/products/%s/devices/%s/vouchUp";
    private static final String URL_VOUCH_UP_ACK = "/msss/online/v1/firms/%s/products/%s/devices/%s/vouchUpAck";
    private static final String URL_SETTLE = "/msss/online/v1/firms/%s/products/%s/devices/%s/settle";
    private static final String URL_SETTLE_ACK = "/msss/online/v1/firms/%s/products/%s/devices/%s/settleAck";

    private static UrlManager instance;

    private UrlManager() {

    }

    public static UrlManager getInstance() {
        if (instance == null) {
            synchronized (UrlManager.class) {
                if (instance == null) {
                    instance = new UrlManager();
                }
            }
        }
        return instance;
    }

    /**
     * 获取主机地址，从终端获取
     */
    private void getBaseUrl() {
        // The latch turns the listener-based lookup into a blocking call: each listener branch
        // counts it down once, which releases await.
        final CountDownLatch latch = new CountDownLatch(1);
        TOMSDeviceManager.getInstance().getMssUrl(TOMSClientMssApiManager.getInstance().getContext(),new TOMSDeviceManager.OnTomsDeviceListener() {

            @Override
            public void onSuccess(String s) {
                Log.d(TAG, "getMssUrl onSuccess result = " + s);
                if (TextUtils.isEmpty(s)) {
                    BASE_URL = BASE_URL_PRODUCT;
                } else {
                    BASE_URL = s;
                }
                latch.countDown();
            }

            @Override
            public void onFailed() {
                Log.d(TAG, "getMssUrl onFailed");
                BASE_URL = BASE_URL_PRODUCT;
                latch.countDown();
            }
        });

        try {
            // If the wait is interrupted, the exception is ignored and the method returns without
            // waiting further.
            latch.await();
        } catch (Exception e) {

        }

    }


    public String getAuthUrl() {
        if (TextUtils.isEmpty(BASE_URL)) {
            getBaseUrl();
        }
        // Example: with base B the result is
        // B/msss/online/v1/firms/%s/products/%s/devices/%s/electAuth, still unformatted.
        return BASE_URL + URL_ELECTAUTH;
    }


    public String getVouchUpUrl() {
        if (TextUtils.isEmpty(BASE_URL)) {
            getBaseUrl();
        }
        return BASE_URL + URL_VOUCH_UP;
    }


    public String getVouchUpAckUrl() {
        if (TextUtils.isEmpty(BASE_URL)) {
            getBaseUrl();
        }
        return BASE_URL + URL_VOUCH_UP_ACK;
    }


    public String getSettleUrl() {
        if (TextUtils.isEmpty(BASE_URL)) {
            getBaseUrl();
        }

        return BASE_URL + URL_SETTLE;
    }

    public String getSettleAckUrl() {
        if (TextUtils.isEmpty(BASE_URL)) {
            getBaseUrl();
        }
        return BASE_URL + URL_SETTLE_ACK;
    }


    public String getRsaListUrl() {
        if (TextUtils.isEmpty(BASE_URL)) {
            getBaseUrl();
        }
        return BASE_URL + URL_RSALIST;
    }

}
