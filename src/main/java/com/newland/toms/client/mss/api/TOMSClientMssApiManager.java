/*
 * Submits two kinds of request to a remote service, a voucher upload and a settlement, and falls
 * back to a confirmation request with retries when the first send fails. Each public call
 * validates the caller's bean and copies it into a header bean and a flat string-map body. It
 * fills missing header fields with device defaults, gets a token first when AuthManager reports no
 * authorization, then signs the header and hands both parts to HttpRequester. Voucher uploads also
 * replace their image fields with ciphertext under a public key picked at random from a stored
 * list. Outcomes reach the caller only through IMSSListener, whose callbacks may arrive on threads
 * other than the caller's.
 */
package com.newland.toms.client.mss.api;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.newland.toms.client.mss.api.common.MSSReason;
import com.newland.toms.client.mss.api.common.PathConst;
import com.newland.toms.client.mss.api.inter.IMSSListener;
import com.newland.toms.client.mss.api.manager.AuthManager;
import com.newland.toms.client.mss.api.manager.HttpRequester;
import com.newland.toms.client.mss.api.manager.TOMSDeviceManager;
import com.newland.toms.client.mss.api.model.RSAModel;
import com.newland.toms.client.mss.api.model.request.AuthRequestHeadBean;
import com.newland.toms.client.mss.api.model.request.RequestHeadMsgBean;
import com.newland.toms.client.mss.api.model.request.SettleRequestBean;
import com.newland.toms.client.mss.api.model.request.VouchUpRequestBean;
import com.newland.toms.client.mss.api.utils.AppUtils;
import com.newland.toms.client.mss.api.utils.CalSignatureUtils;
import com.newland.toms.client.mss.api.utils.DateUtils;
import com.newland.toms.client.mss.api.utils.FileUtils;
import com.newland.toms.client.mss.api.utils.MD5;
import com.newland.toms.client.mss.api.utils.RSAUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * description：用户调用的入口Manager类，开放两个接口（凭证上送、结算）
 */
public class TOMSClientMssApiManager {

    /**
     * Log tag shared by every log line in this class, the inner runnables included.
     */
    private static final String TAG = "TOMSClientMssApiManager";
    /**
     * Assigned only inside getInstance, under the class lock.
     */
    private static TOMSClientMssApiManager instance;
    /**
     * Overwritten by each vouchUp and settle call and returned by getContext; with overlapping
     * calls it holds whichever context was stored last.
     */
    private Context context;
    /**
     * A lazily created singleton. All callers share the context field.
     */
    public static TOMSClientMssApiManager getInstance() {
        // The unlocked check skips the lock once the instance exists; the second check inside the
        // lock stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (TOMSClientMssApiManager.class) {
                if (instance == null) {
                    instance = new TOMSClientMssApiManager();
                }
            }
        }
        return instance;
    }

    /**
     * Private so that instances come only from getInstance.
     */
    private TOMSClientMssApiManager() {
    }

    /**
     * function：上送凭证
     * @param context 可以是Application级别的context，也可以是Activity级别的
     * @param requestBean 请求参数，VouchUpRequestBean参数都是根据远程端的数据结构来的
     * @param listener 回调接口
     */
    public void vouchUp(Context context, VouchUpRequestBean requestBean, IMSSListener listener) {
        // Stored before validation, so even a rejected call replaces the context that getContext
        // returns.
        this.context = context;
        // A null bean, or an empty merchant name, merchant number, terminal number, voucher type,
        // transaction name or transaction code, ends the call here with MSS_1002 on the caller's
        // thread; with a null listener the rejection is silent.
        if (!isLegalParamVouchUp(requestBean)) {
            if (listener != null) {
                Log.d(TAG, "MSSClientAPIManager vouchUp illegal data");
                listener.onFailed(MSSReason.MSS_1002.getCode(), MSSReason.MSS_1002.getMessage());
            }
            return;
        }
        // Both are final because the auth callback's thread reads them after this method has
        // returned.
        final RequestHeadMsgBean requestHeadMsgBean = getVouchUpRequestHeadMsgBean(requestBean);
        final Map<String, String> requestBodyMsgBean = getVouchUpRequestBodyMsgBean(requestBean);
        // Must run before the auth header is copied and before signing, since both read the
        // filled-in fields; it may block this thread for up to 5 seconds while the oid is looked
        // up.
        configDefaultParam(context, requestHeadMsgBean);
        // Without authorization the request waits for a token. With it, signing, encryption and
        // the send call all run on the caller's thread.
        if (!AuthManager.getInstance().isAuth()) {
            Log.d(TAG, "The device is not authorized, start authorization");
            // The auth header copies nine fields from the already defaulted request header, so the
            // token request and the later request share the same nonce, oid and locale; the iq
            // identifier is not copied.
            AuthRequestHeadBean requestHeadBean = new AuthRequestHeadBean();
            requestHeadBean.setAppIdentifier(requestHeadMsgBean.getAppIdentifier());
            requestHeadBean.setFirmCode(requestHeadMsgBean.getFirmCode());
            requestHeadBean.setLocale(requestHeadMsgBean.getLocale());
            requestHeadBean.setMerchantName(requestHeadMsgBean.getMerchantName());
            requestHeadBean.setMerchantNo(requestHeadMsgBean.getMerchantNo());
            requestHeadBean.setNonce(requestHeadMsgBean.getNonce());
            requestHeadBean.setOid(requestHeadMsgBean.getOid());
            requestHeadBean.setProductType(requestHeadMsgBean.getProductType());
            requestHeadBean.setTerminalNo(requestHeadMsgBean.getTerminalNo());
            //客户端调起授权接口，需要appCode这个字段，但是在请求头里面没有这个字段，所以特殊处理
            String appCode;
            // Only the token request uses this package-name fallback; the body map gets an appCode
            // entry only when the bean supplied a non-empty one.
            if (TextUtils.isEmpty(requestBean.getAppCode())) {
                appCode = context.getPackageName();
            } else {
                appCode = requestBean.getAppCode();
            }
            AuthManager.getInstance().getToken(requestHeadBean, appCode, new AuthManager.IAuthListener() {
                @Override
                public void onSuccess(String result) {
                    // The 3-second wait runs on a new thread, so the auth callback returns at
                    // once; an interrupt only shortens the wait, because the exception is
                    // swallowed and the request still goes out.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(3*1000);
                            } catch (Exception e) {
                            }
                            //每次发送请求都需要计算签名
                            if (!sign(requestHeadMsgBean, listener)) {
                                // sign has already reported the failure to the listener, so the
                                // thread just ends without sending.
                                return;
                            }
                            // Signing reads only the header and encryption rewrites only body
                            // entries, so their order changes neither result; the image and jbig
                            // values are read from the merged body map, so custom entries with
                            // those keys are encrypted too.
                            encryptVouchUp(requestBodyMsgBean.get("imageBase64"), requestBodyMsgBean.get("jbig"), requestBodyMsgBean);
                            vouchUp(requestHeadMsgBean, requestBodyMsgBean, listener);
                        }
                    }).start();
                }
                @Override
                public void onFailed(int code, String msg) {
                    if (listener != null) {
                        // AuthManager's code and message reach the listener unchanged, and no
                        // upload is sent.
                        listener.onFailed(code, msg);
                    }
                }
            });
        } else {
            //每次发送请求都需要计算签名
            if (!sign(requestHeadMsgBean, listener)) {
                return;
            }
            encryptVouchUp(requestBodyMsgBean.get("imageBase64"), requestBodyMsgBean.get("jbig"), requestBodyMsgBean);
            vouchUp(requestHeadMsgBean, requestBodyMsgBean, listener);
        }
    }

    /**
     * function：结算
     * @param context 可以是Application级别的context，也可以是Activity级别的
     * @param requestBean 请求参数，SettleRequestBean参数都是根据远程端的数据结构来的
     * @param listener 回调接口
     */
    public void settle(Context context, SettleRequestBean requestBean, IMSSListener listener) {
        // Follows the same order as vouchUp (context, validation, header and body, defaults, then
        // auth or direct signing), but settlement bodies are never encrypted.
        this.context = context;
        // Settlement requires the same six fields as a voucher upload, voucher type included, and
        // rejects with the same MSS_1002.
        if (!isLegalParamSettle(requestBean)) {
            if (listener != null) {
                Log.d(TAG, "MSSClientAPIManager settle illegal data");
                listener.onFailed(MSSReason.MSS_1002.getCode(), MSSReason.MSS_1002.getMessage());
            }
            return;
        }
        final RequestHeadMsgBean requestHeadMsgBean = getSettleRequestHeadMsgBean(requestBean);
        final Map<String, String> requestBodyMsgBean = getSettleRequestBodyMsgBean(requestBean);
        //设置一些默认字段的值
        configDefaultParam(context, requestHeadMsgBean);
        if (!AuthManager.getInstance().isAuth()) {
            // Built as in vouchUp: nine fields are copied after defaults were filled.
            AuthRequestHeadBean requestHeadBean = new AuthRequestHeadBean();
            requestHeadBean.setAppIdentifier(requestHeadMsgBean.getAppIdentifier());
            requestHeadBean.setFirmCode(requestHeadMsgBean.getFirmCode());
            requestHeadBean.setLocale(requestHeadMsgBean.getLocale());
            requestHeadBean.setMerchantName(requestHeadMsgBean.getMerchantName());
            requestHeadBean.setMerchantNo(requestHeadMsgBean.getMerchantNo());
            requestHeadBean.setNonce(requestHeadMsgBean.getNonce());
            requestHeadBean.setOid(requestHeadMsgBean.getOid());
            requestHeadBean.setProductType(requestHeadMsgBean.getProductType());
            requestHeadBean.setTerminalNo(requestHeadMsgBean.getTerminalNo());

            String appCode;
            if (TextUtils.isEmpty(requestBean.getAppCode())) {
                appCode = context.getPackageName();
            } else {
                appCode = requestBean.getAppCode();
            }
            // On a token, the settlement is signed and sent after a wait on a new thread; on auth
            // failure the listener gets AuthManager's code and message.
            AuthManager.getInstance().getToken(requestHeadBean, appCode, new AuthManager.IAuthListener() {
                @Override
                public void onSuccess(String result) {
                    //授权成功以后等待3秒再请求结算接口
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(3*1000);
                            } catch (Exception e) {
                            }
                            //每次发送请求都需要计算签名
                            if (!sign(requestHeadMsgBean, listener)) {
                                return;
                            }
                            // Unlike the voucher path, the body is sent exactly as built, with no
                            // encryption step.
                            settle(requestHeadMsgBean, requestBodyMsgBean, listener);
                        }
                    }).start();
                }
                @Override
                public void onFailed(int code, String msg) {
                    if (listener != null) {
                        listener.onFailed(code, msg);
                    }
                }
            });
        } else {
            //每次发送请求都需要计算签名
            if (!sign(requestHeadMsgBean, listener)) {
                return;
            }
            settle(requestHeadMsgBean, requestBodyMsgBean, listener);
        }
    }

    /**
     * Returns the context from the most recent vouchUp or settle call, or null before the first
     * one.
     */
    public Context getContext() {
        return context;
    }

    /**
     * Runs after a failed voucher upload and sends a confirmation built from the same header and
     * body, so the failed attempt's signature and nonce are reused; its outcome, not the upload's,
     * is what the listener receives.
     */
    private class VouchUpAckRunnable implements Runnable{

        private RequestHeadMsgBean requestHeadMsgBean;
        private Map<String, String> requestBodyMsgBean;
        private IMSSListener listener;
        /**
         * Counts failed confirmation attempts for this runnable; each failure adds one before the
         * limit is checked.
         */
        private int retryCount;

        public VouchUpAckRunnable(RequestHeadMsgBean requestHeadMsgBean, Map<String, String> requestBodyMsgBean, IMSSListener listener) {
            this.requestHeadMsgBean = requestHeadMsgBean;
            this.requestBodyMsgBean = requestBodyMsgBean;
            this.listener = listener;
            retryCount = 0;
            Log.d(TAG, "VouchUpAckRunnable Failed to send the electronic voucher, start confirmation");
        }

        @Override
        public void run() {
            // Retries pass this same callback object back in, so retryCount carries over from one
            // attempt to the next.
            vouchUpAck(requestHeadMsgBean, requestBodyMsgBean, new HttpRequester.IRequestCallback() {
                @Override
                public void onResponse(int httpCode, String result) {
                    Log.d(TAG, "VouchUpAckRunnable onResponse result = " + result);
                    retryCount++;
                    if (listener != null) {
                        // The listener gets the confirmation's own response text as success, not
                        // anything from the failed upload.
                        listener.onSuccess(result);
                    }
                }
                @Override
                public void onFailed(int httpCode, String responseCode, String msg) {
                    Log.d(TAG, "VouchUpAckRunnable onFailed msg = " + msg);
                    //失败以后重新发送，最多3次
                    retryCount++;
                    // Trace: the first failure makes the count 1 and retries, the second makes it
                    // 2 and retries, the third makes it 3 and reports, so at most three
                    // confirmation requests are sent and only the last failure reaches the
                    // listener.
                    if (retryCount < 3) {
                        vouchUpAck(requestHeadMsgBean, requestBodyMsgBean, this);
                    } else {
                        if (listener != null) {
                            // The listener gets the last confirmation's HTTP code and message;
                            // responseCode is dropped.
                            listener.onFailed(httpCode, msg);
                        }
                    }
                }
            });
        }
    }

    /**
     * Settlement counterpart of VouchUpAckRunnable: it uses the same header and body, confirms
     * through settleAck, and keeps the same three-attempt limit.
     */
    private class SettleAckRunnable implements Runnable{

        private RequestHeadMsgBean requestHeadMsgBean;
        private Map<String, String> requestBodyMsgBean;
        private IMSSListener listener;
        private int retryCount;

        public SettleAckRunnable(RequestHeadMsgBean requestHeadMsgBean, Map<String, String> requestBodyMsgBean, IMSSListener listener) {
            this.requestHeadMsgBean = requestHeadMsgBean;
            this.requestBodyMsgBean = requestBodyMsgBean;
            this.listener = listener;
            retryCount = 0;
            Log.d(TAG, "SettleAckRunnable Settlement failed, start confirmation");
        }

        @Override
        public void run() {
            settleAck(requestHeadMsgBean, requestBodyMsgBean, new HttpRequester.IRequestCallback() {
                @Override
                public void onResponse(int httpCode, String result) {
                    Log.d(TAG, "SettleAckRunnable onResponse result = " + result);
                    retryCount++;
                    if (listener != null) {
                        listener.onSuccess(result);
                    }
                }
                @Override
                public void onFailed(int httpCode, String responseCode, String msg) {
                    Log.d(TAG, "SettleAckRunnable onFailed msg = " + msg);
                    //失败以后重新发送，最多3次
                    retryCount++;
                    // Same limit as the voucher confirmation: counts 1 and 2 retry, and count 3
                    // calls onFailed.
                    if (retryCount < 3) {
                        settleAck(requestHeadMsgBean, requestBodyMsgBean, this);
                    } else {
                        if (listener != null) {
                            listener.onFailed(httpCode, msg);
                        }
                    }
                }
            });
        }
    }

    /**
     * Signs the header; a signature that cannot be computed is reported to the listener as -1.
     * @return false when signing failed and no request may be sent
     */
    private boolean sign(RequestHeadMsgBean requestHeadMsgBean, IMSSListener listener) {
        // Must run after every header field is final, since the signature is computed from the
        // header bean and stored on it; only IllegalStateException is caught, so other exceptions
        // from the helper reach the caller.
        try {
            requestHeadMsgBean.setSignature(CalSignatureUtils.getSignatureFormObject(requestHeadMsgBean));
            return true;
        } catch (IllegalStateException e) {
            if (listener != null) {
                listener.onFailed(-1, e.getMessage());
            }
            return false;
        }
    }

    /**
     * function：上送凭证的请求
     * @param requestHeadMsgBean
     * @param requestBodyMsgBean
     * @param listener
     */
    private void vouchUp(final RequestHeadMsgBean requestHeadMsgBean, final Map<String, String> requestBodyMsgBean, final IMSSListener listener) {
        Log.d(TAG,"MSSClientAPIManager vouchUp requestHeadMsgBean = " + requestHeadMsgBean.toString());
        // A response goes to the listener as success; a failure is not reported directly but
        // starts a confirmation on a new thread, whose result the listener gets instead.
        HttpRequester.getInstance().vouchUp(requestHeadMsgBean, requestBodyMsgBean, new HttpRequester.IRequestCallback() {
            @Override
            public void onResponse(int httpCode, String result) {
                Log.d(TAG, "MSSClientAPIManager vouchUp onResponse result = " + result);
                if (listener != null) {
                    listener.onSuccess(result);
                }
            }
            @Override
            public void onFailed(int httpCode, String responseCode, String msg) {
                Log.d(TAG, "MSSClientAPIManager vouchUp onFailed msg = " + msg);
                // A fresh runnable for each failure gives each upload its own retry count.
                new Thread(new VouchUpAckRunnable(requestHeadMsgBean, requestBodyMsgBean, listener)).start();
            }
        });
    }

    /**
     * function：上送凭证确认的请求
     * @param requestHeadMsgBean
     * @param requestBodyMsgBean
     * @param callback
     */
    private void vouchUpAck(RequestHeadMsgBean requestHeadMsgBean, Map<String, String> requestBodyMsgBean, HttpRequester.IRequestCallback callback) {
        // Passes the callback through unchanged, so a retrying runnable can hand itself back in.
        HttpRequester.getInstance().vouchUpAck(requestHeadMsgBean, requestBodyMsgBean, callback);
    }

    /**
     * function：结算的请求
     * @param requestHeadMsgBean
     * @param requestBodyMsgBean
     * @param listener
     */
    private void settle(final RequestHeadMsgBean requestHeadMsgBean, final Map<String, String> requestBodyMsgBean, final IMSSListener listener) {
        Log.d(TAG,"settle requestHeadMsgBean requestHeadMsgBean = " + requestHeadMsgBean.toString());
        // Same handling as the voucher send: a response goes to onSuccess, and a failure starts a
        // SettleAckRunnable.
        HttpRequester.getInstance().settle(requestHeadMsgBean, requestBodyMsgBean, new HttpRequester.IRequestCallback() {
            @Override
            public void onResponse(int httpCode, String result) {
                Log.d(TAG,"MSSClientAPIManager settle onResponse result = " + result);
                if (listener != null) {
                    listener.onSuccess(result);
                }
            }
            @Override
            public void onFailed(int httpCode, String responseCode, String msg) {
                Log.d(TAG,"MSSClientAPIManager settle onFailed msg = " + msg);
                new Thread(new SettleAckRunnable(requestHeadMsgBean, requestBodyMsgBean, listener)).start();
            }
        });
    }

    /**
     * function：结算确认的请求
     * @param requestHeadMsgBean
     * @param requestBodyMsgBean
     * @param callback
     */
    private void settleAck(RequestHeadMsgBean requestHeadMsgBean, Map<String, String> requestBodyMsgBean, HttpRequester.IRequestCallback callback) {
        HttpRequester.getInstance().settleAck(requestHeadMsgBean, requestBodyMsgBean, callback);
    }

    /**
     * function：判断上送凭证的请求传进来的参数是否合法
     * @param requestBean
     * @return 是否合法
     */
    private boolean isLegalParamVouchUp(VouchUpRequestBean requestBean) {
        // The null check comes first so the getters below never run on null.
        if (requestBean == null) {
            return false;
        }
        // TextUtils.isEmpty treats null and "" alike, so a field set to "" fails the same as an
        // unset one.
        if (TextUtils.isEmpty(requestBean.getMerchantName()) || TextUtils.isEmpty(requestBean.getMerchantNo()) || TextUtils.isEmpty(requestBean.getTerminalNo())) {
            return false;
        }
        if (TextUtils.isEmpty(requestBean.getVoucherType()) || TextUtils.isEmpty(requestBean.getTransName()) || TextUtils.isEmpty(requestBean.getTransCode())) {
            return false;
        }
        return true;
    }

    /**
     * function：判断结算的请求传进来的参数是否合法
     * @param requestBean
     * @return 是否合法
     */
    private boolean isLegalParamSettle(SettleRequestBean requestBean) {
        // Same rules as isLegalParamVouchUp, applied to SettleRequestBean.
        if (requestBean == null) {
            return false;
        }
        if (TextUtils.isEmpty(requestBean.getMerchantName()) || TextUtils.isEmpty(requestBean.getMerchantNo()) || TextUtils.isEmpty(requestBean.getTerminalNo())) {
            return false;
        }
        if (TextUtils.isEmpty(requestBean.getVoucherType()) || TextUtils.isEmpty(requestBean.getTransName()) || TextUtils.isEmpty(requestBean.getTransCode())) {
            return false;
        }
        return true;
    }

    /**
     * function：获取上送凭证的请求头
     * @param requestBean
     * @return 头部信息
     */
    private RequestHeadMsgBean getVouchUpRequestHeadMsgBean(VouchUpRequestBean requestBean) {
        // The signature is left unset here; sign fills it in after configDefaultParam has supplied
        // defaults for any of the oid, appIdentifier, firmCode, productType, nonce or locale left
        // empty.
        RequestHeadMsgBean requestHeadMsgBean = new RequestHeadMsgBean();
        requestHeadMsgBean.setOid(requestBean.getOid());
        requestHeadMsgBean.setAppIdentifier(requestBean.getAppIdentifier());
        requestHeadMsgBean.setFirmCode(requestBean.getFirmCode());
        requestHeadMsgBean.setIqIdentifier(requestBean.getIqIdentifier());
        requestHeadMsgBean.setLocale(requestBean.getLocale());
        requestHeadMsgBean.setMerchantName(requestBean.getMerchantName());
        requestHeadMsgBean.setMerchantNo(requestBean.getMerchantNo());
        requestHeadMsgBean.setNonce(requestBean.getNonce());
        requestHeadMsgBean.setProductType(requestBean.getProductType());
        requestHeadMsgBean.setTerminalNo(requestBean.getTerminalNo());
        return requestHeadMsgBean;
    }

    /**
     * function：获取上送凭证的请求体
     * @param requestBean
     * @return 请求体信息
     */
    private Map<String, String> getVouchUpRequestBodyMsgBean(VouchUpRequestBean requestBean) {
        // Only non-empty fields become entries, so the server sees absent keys rather than empty
        // strings; a new map per call means later encryption edits only this request's body.
        Map<String,String> requestBodyMsgBeanMap = new HashMap<String,String>();
        if (!TextUtils.isEmpty(requestBean.getEmail())) {
            requestBodyMsgBeanMap.put("email",requestBean.getEmail());
        }
        if (!TextUtils.isEmpty(requestBean.getBarcode())) {
            requestBodyMsgBeanMap.put("barcode",requestBean.getBarcode());
        }
        if (!TextUtils.isEmpty(requestBean.getVoucherType())) {
            requestBodyMsgBeanMap.put("voucherType",requestBean.getVoucherType());
        }
        if (!TextUtils.isEmpty(requestBean.getIssuer())) {
            requestBodyMsgBeanMap.put("Issuer",requestBean.getIssuer());
        }
        if (!TextUtils.isEmpty(requestBean.getAcquirer())) {
            requestBodyMsgBeanMap.put("acquirer",requestBean.getAcquirer());
        }
        if (!TextUtils.isEmpty(requestBean.getCardNumber())) {
            requestBodyMsgBeanMap.put("cardNumber",requestBean.getCardNumber());
        }
        if (!TextUtils.isEmpty(requestBean.getCardPrtFormat())) {
            requestBodyMsgBeanMap.put("cardPrtFormat",requestBean.getCardPrtFormat());
        }
        if (!TextUtils.isEmpty(requestBean.getTransName())) {
            requestBodyMsgBeanMap.put("transName",requestBean.getTransName());
        }
        if (!TextUtils.isEmpty(requestBean.getTransCode())) {
            requestBodyMsgBeanMap.put("transCode",requestBean.getTransCode());
        }
        if (!TextUtils.isEmpty(requestBean.getBatchNo())) {
            requestBodyMsgBeanMap.put("batchNo",requestBean.getBatchNo());
        }
        if (!TextUtils.isEmpty(requestBean.getValidityPeriod())) {
            requestBodyMsgBeanMap.put("validityPeriod",requestBean.getValidityPeriod());
        }
        if (!TextUtils.isEmpty(requestBean.getCertificateNumber())) {
            requestBodyMsgBeanMap.put("certificateNumber",requestBean.getCertificateNumber());
        }
        if (!TextUtils.isEmpty(requestBean.getReferenceNumber())) {
            requestBodyMsgBeanMap.put("referenceNumber",requestBean.getReferenceNumber());
        }
        if (!TextUtils.isEmpty(requestBean.getAuthCode())) {
            requestBodyMsgBeanMap.put("authCode",requestBean.getAuthCode());
        }
        if (!TextUtils.isEmpty(requestBean.getOrgAuthNo())) {
            requestBodyMsgBeanMap.put("orgAuthNo",requestBean.getOrgAuthNo());
        }
        if (!TextUtils.isEmpty(requestBean.getAmount())) {
            requestBodyMsgBeanMap.put("amount",requestBean.getAmount());
        }
        if (!TextUtils.isEmpty(requestBean.getCurrency())) {
            requestBodyMsgBeanMap.put("currency",requestBean.getCurrency());
        }
        if (!TextUtils.isEmpty(requestBean.getRemark())) {
            requestBodyMsgBeanMap.put("remark",requestBean.getRemark());
        }
        if (!TextUtils.isEmpty(requestBean.getTxResult())) {
            requestBodyMsgBeanMap.put("txResult",requestBean.getTxResult());
        }
        if (!TextUtils.isEmpty(requestBean.getTxResultMsg())) {
            requestBodyMsgBeanMap.put("txResultMsg",requestBean.getTxResultMsg());
        }
        // creTime is always present: the bean's value if non-empty, otherwise the current time
        // formatted as yyyy-MM-dd HH:mm:ss.
        if (!TextUtils.isEmpty(requestBean.getCreTime())) {
            requestBodyMsgBeanMap.put("creTime",requestBean.getCreTime());
        } else {
            requestBodyMsgBeanMap.put("creTime", DateUtils.date2String(new Date(System.currentTimeMillis()),"yyyy-MM-dd HH:mm:ss"));
        }
        if (!TextUtils.isEmpty(requestBean.getJbig())) {
            requestBodyMsgBeanMap.put("jbig",requestBean.getJbig());
        }
        if (!TextUtils.isEmpty(requestBean.getType())) {
            requestBodyMsgBeanMap.put("type",requestBean.getType());
        }
        // Stored in plain form here; encryptVouchUp later swaps it for ciphertext when a key is
        // available.
        if (!TextUtils.isEmpty(requestBean.getImageBase64())) {
            requestBodyMsgBeanMap.put("imageBase64",requestBean.getImageBase64());
        }
        if (!TextUtils.isEmpty(requestBean.getAppCode())) {
            requestBodyMsgBeanMap.put("appCode",requestBean.getAppCode());
        }
        // A caller-supplied indexKey survives only when encryptVouchUp encrypts neither image
        // field; otherwise the chosen key's index replaces it.
        if (!TextUtils.isEmpty(requestBean.getIndexKey())) {
            requestBodyMsgBeanMap.put("indexKey",requestBean.getIndexKey());
        }
        // getCustomDataMap must not return null, since isEmpty is called on it directly; custom
        // entries are added last, so a custom key such as amount overrides the value set above.
        Map<String, String> customDataMap = requestBean.getCustomDataMap();
        if (!customDataMap.isEmpty()) {
            for (String key : customDataMap.keySet()) {
                requestBodyMsgBeanMap.put(key, customDataMap.get(key));
            }
        }
        return requestBodyMsgBeanMap;
    }

    /**
     * function：获取结算的请求头
     * @param requestBean
     * @return 头部信息
     */
    private RequestHeadMsgBean getSettleRequestHeadMsgBean(SettleRequestBean requestBean) {
        RequestHeadMsgBean requestHeadMsgBean = new RequestHeadMsgBean();
        requestHeadMsgBean.setOid(requestBean.getOid());
        requestHeadMsgBean.setAppIdentifier(requestBean.getAppIdentifier());
        requestHeadMsgBean.setFirmCode(requestBean.getFirmCode());
        requestHeadMsgBean.setIqIdentifier(requestBean.getIqIdentifier());
        requestHeadMsgBean.setLocale(requestBean.getLocale());
        requestHeadMsgBean.setMerchantName(requestBean.getMerchantName());
        requestHeadMsgBean.setMerchantNo(requestBean.getMerchantNo());
        requestHeadMsgBean.setNonce(requestBean.getNonce());
        requestHeadMsgBean.setProductType(requestBean.getProductType());
        requestHeadMsgBean.setTerminalNo(requestBean.getTerminalNo());
        return requestHeadMsgBean;
    }

    /**
     * function：获取结算的请求体
     * @param requestBean
     * @return 请求体信息
     */
    private Map<String, String> getSettleRequestBodyMsgBean(SettleRequestBean requestBean) {
        // Same rules as the voucher body: only non-empty fields, creTime defaulted to the current
        // time, and custom entries added last, winning any key clash.
        Map<String,String> requestBodyMsgBeanMap = new HashMap<String,String>();
        if (!TextUtils.isEmpty(requestBean.getTransName())) {
            requestBodyMsgBeanMap.put("transName", requestBean.getTransName());
        }
        if (!TextUtils.isEmpty(requestBean.getTransCode())) {
            requestBodyMsgBeanMap.put("transCode", requestBean.getTransCode());
        }
        if (!TextUtils.isEmpty(requestBean.getVoucherType())) {
            requestBodyMsgBeanMap.put("voucherType", requestBean.getVoucherType());
        }
        if (!TextUtils.isEmpty(requestBean.getDebitTotal())) {
            requestBodyMsgBeanMap.put("debitTotal", requestBean.getDebitTotal());
        }
        if (!TextUtils.isEmpty(requestBean.getDebitAmount())) {
            requestBodyMsgBeanMap.put("debitAmount", requestBean.getDebitAmount());
        }
        if (!TextUtils.isEmpty(requestBean.getOtherTotal())) {
            requestBodyMsgBeanMap.put("otherTotal", requestBean.getOtherTotal());
        }
        if (!TextUtils.isEmpty(requestBean.getOtherAmount())) {
            requestBodyMsgBeanMap.put("otherAmount", requestBean.getOtherAmount());
        }
        if (!TextUtils.isEmpty(requestBean.getCreditTotal())) {
            requestBodyMsgBeanMap.put("creditTotal", requestBean.getCreditTotal());
        }
        if (!TextUtils.isEmpty(requestBean.getCreditAmount())) {
            requestBodyMsgBeanMap.put("creditAmount", requestBean.getCreditAmount());
        }
        if (!TextUtils.isEmpty(requestBean.getCreTime())) {
            requestBodyMsgBeanMap.put("creTime", requestBean.getCreTime());
        } else {
            requestBodyMsgBeanMap.put("creTime", DateUtils.date2String(new Date(System.currentTimeMillis()),"yyyy-MM-dd HH:mm:ss"));
        }
        if (!TextUtils.isEmpty(requestBean.getCurrency())) {
            requestBodyMsgBeanMap.put("currency", requestBean.getCurrency());
        }
        if (!TextUtils.isEmpty(requestBean.getRemark())) {
            requestBodyMsgBeanMap.put("remark", requestBean.getRemark());
        }
        if (!TextUtils.isEmpty(requestBean.getEmail())) {
            requestBodyMsgBeanMap.put("email", requestBean.getEmail());
        }
        if (!TextUtils.isEmpty(requestBean.getBarcode())) {
            requestBodyMsgBeanMap.put("barcode", requestBean.getBarcode());
        }
        // As in the voucher body, the custom map must be non-null.
        Map<String, String> customDataMap = requestBean.getCustomDataMap();
        if (!customDataMap.isEmpty()) {
            for (String key : customDataMap.keySet()) {
                requestBodyMsgBeanMap.put(key, customDataMap.get(key));
            }
        }
        return requestBodyMsgBeanMap;
    }

    /**
     * function：设置公共请求头部分字段的默认值
     * @param requestHeadMsgBean
     */
    private void configDefaultParam(Context context, final RequestHeadMsgBean requestHeadMsgBean) {
        //oid
        if (TextUtils.isEmpty(requestHeadMsgBean.getOid())) {
            // The oid is looked up only when the caller left it empty and a specific package is
            // installed; otherwise it stays empty.
            Log.d(TAG, "oid is empty");
            //获取应用是否存在
            if(AppUtils.isAppInstalled(context, "com.newland.pospp.mtms.client.n900")){
                // Each lookup that needs the oid gets its own latch with a count of 1.
                final CountDownLatch countDownLatch = new CountDownLatch(1);
                // The lookup answers through a callback, while this thread waits on the latch
                // below until either callback counts it down or 5 seconds pass.
                TOMSDeviceManager.getInstance().getTomsOid(context, new TOMSDeviceManager.OnTomsDeviceListener() {
                    @Override
                    public void onSuccess(String oid) {
                        Log.d(TAG, "configDefaultParam getTomsOid onSuccess oid = " + oid);
                        try {
                            // The raw device oid is not sent, only its MD5 hash; if hashing
                            // throws, the oid stays empty but the latch is still counted down.
                            String oidStr = MD5.md5(oid);
                            requestHeadMsgBean.setOid(oidStr);
                        } catch (Exception e) {

                        }
                        // A callback that arrives after the 5-second timeout only counts down
                        // the latch of its own call.
                        if (countDownLatch != null) {
                            countDownLatch.countDown();
                        }
                    }
                    @Override
                    public void onFailed() {
                        Log.d(TAG, "configDefaultParam getTomsOid onFailed");
                        if (countDownLatch != null) {
                            countDownLatch.countDown();
                        }
                    }
                });
                try {
                    // A timeout or interrupt falls through silently, since await's false result is
                    // ignored, and the request then proceeds with whatever oid the header holds.
                    countDownLatch.await(5, TimeUnit.SECONDS);
                } catch (Exception e) {

                }
            }

        }
        //appIdentifier
        if (TextUtils.isEmpty(requestHeadMsgBean.getAppIdentifier())) {
            Log.d(TAG, "appIdentifier is empty");
            // Each default below applies only to an empty field, so any value the caller gave is
            // kept.
            requestHeadMsgBean.setAppIdentifier(context.getPackageName());
        }
        //firmCode
        if (TextUtils.isEmpty(requestHeadMsgBean.getFirmCode())) {
            Log.d(TAG, "firmCode is empty");
            // A fixed literal is used when the caller gave no firm code.
            requestHeadMsgBean.setFirmCode("Newland");
        }
        //productType
        if (TextUtils.isEmpty(requestHeadMsgBean.getProductType())) {
            Log.d(TAG, "productType is empty");
            // Build.MODEL is the device model string that Android reports.
            requestHeadMsgBean.setProductType(Build.MODEL);
        }
        //nonce
        if (TextUtils.isEmpty(requestHeadMsgBean.getNonce())) {
            Log.d(TAG, "nonce is empty");
            // A 36-character UUID with its 4 hyphens removed leaves 32 hex characters; each call
            // builds a new header, so each request gets a fresh nonce.
            requestHeadMsgBean.setNonce(UUID.randomUUID().toString().replace("-",""));
        }
        //locale
        if (TextUtils.isEmpty(requestHeadMsgBean.getLocale())) {
            Log.d(TAG, "locale is empty");
            // Only the language part is kept; for example, a configuration locale of en_US yields
            // "en".
            Locale locale = context.getResources().getConfiguration().locale;
            requestHeadMsgBean.setLocale(locale.getLanguage());
        }
    }

    /**
     * function：加密凭证图片
     * @param imageBase64
     * @param jbig
     * @param requestBodyMsgBean
     */
    private void encryptVouchUp(String imageBase64, String jbig, Map<String,String> requestBodyMsgBean) {

        // The stored value is cast to String and parsed as a JSON array of objects holding index
        // and pk entries.
        String rsaStr = (String)FileUtils.readObject(PathConst.APPS_INFO_PATH,PathConst.RSA_LIST_PATH);
        System.out.println("================> rsaStr = " + rsaStr);
        List<RSAModel> rsaModels = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(rsaStr);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = (JSONObject)jsonArray.get(i);
                // A missing index or pk becomes an empty string rather than skipping the entry, so
                // such an entry can still be picked below.
                String index = jsonObject.has("index") ? jsonObject.getString("index") : "";
                String pk = jsonObject.has("pk") ? jsonObject.getString("pk") : "";
                RSAModel rsaModel = new RSAModel();
                rsaModel.setIndex(index);
                rsaModel.setPk(pk);
                rsaModels.add(rsaModel);
            }
        } catch (Exception e) {
            // A parse error stops the loop; entries parsed before it stay in the list, and text
            // that cannot be parsed as an array leaves the list empty.
            e.printStackTrace();
        }


        // With no keys, both image fields are sent as given and no indexKey is set here.
        if (rsaModels.isEmpty()) {
            Log.d(TAG, "rsaModels is empty");
            return;
        }
        Log.d(TAG, "MSSClientAPIManager encrypt rsaModels size = " + rsaModels.size());
        // nextInt(size) picks uniformly from 0 to size-1; for example, with 3 stored keys the
        // index is 0, 1 or 2.
        int random = new Random().nextInt(rsaModels.size());
        Log.d(TAG, "MSSClientAPIManager encrypt random = " + random);
        RSAModel rsaModel = rsaModels.get(random);
        String publicKey = rsaModel.getPk();
        // Both fields are encrypted with this one key, and its index is what indexKey later
        // carries.
        String index = rsaModel.getIndex();
        Log.d(TAG, "MSSClientAPIManager encrypt index = " + index);

        // isNeed is set only after a field has been encrypted. indexKey is therefore added only
        // when at least one field was replaced by its ciphertext.
        boolean isNeed = false;
        if (!TextUtils.isEmpty(imageBase64)) {
            try {
                // The field is decoded from Base64 to raw bytes, passed to RSAUtils.encrypt with
                // the loaded public key, and re-encoded with NO_WRAP, so the result has no line
                // breaks.
                byte[] bitmapBytes = Base64.decode(imageBase64,Base64.DEFAULT);
                byte[] encryptData = RSAUtils.encrypt(RSAUtils.loadPublicKey(publicKey),bitmapBytes);
                String encryptStr = Base64.encodeToString(encryptData,Base64.NO_WRAP);
                requestBodyMsgBean.put("imageBase64",encryptStr);
                isNeed = true;
            } catch (Exception e) {
                // Any failure here (bad Base64, a bad key or an encryption error) leaves the plain
                // value in the map and does not set isNeed.
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(jbig)) {
            try {
                // Same steps as the image field with the same key, so one indexKey covers both.
                byte[] bitmapBytes = Base64.decode(jbig,Base64.DEFAULT);
                byte[] encryptData = RSAUtils.encrypt(RSAUtils.loadPublicKey(publicKey),bitmapBytes);
                String encryptStr = Base64.encodeToString(encryptData,Base64.NO_WRAP);
                requestBodyMsgBean.put("jbig",encryptStr);
                isNeed = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (isNeed) {
            // Overwrites any indexKey copied from the caller's bean.
            requestBodyMsgBean.put("indexKey",index);
            Log.d(TAG, "MSSClientAPIManager indexKey = " + requestBodyMsgBean.get("indexKey"));
        }
    }

}
