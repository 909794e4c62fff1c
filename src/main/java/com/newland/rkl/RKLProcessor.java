/*
 * Public entry point that routes remote key loading to one of three protocol processors. start
 * reads the configuration from a URL and stores it, then passes it with the listener to the
 * processor whose protocol code matches; results come back only through the listener. setAPI picks
 * the processor by the API's interface type. The key queries ask the processor that matches the
 * stored configuration's protocol. Errors from these calls are rethrown with code ERROR and the
 * inner exception's JSON as the message.
 */
package com.newland.rkl;

import android.util.Log;

import com.newland.rkl.api.FutureXAPI;
import com.newland.rkl.api.NewlandAPI;
import com.newland.rkl.api.NewlandAPIV2;
import com.newland.rkl.api.RKLAPI;
import com.newland.rkl.futurex.FutureXRKLProcessor;
import com.newland.rkl.config.ProtocolType;
import com.newland.rkl.config.RKLConfig;
import com.newland.rkl.config.RKLConfigUtils;
import com.newland.rkl.exception.RKLException;
import com.newland.rkl.processor.nl.NewlandRKLProcessor;
import com.newland.rkl.processor.nl.RKLProcessorV2;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

/**
 * 密钥分发过程处理类
 *
 */
public class RKLProcessor {

    /**
     * Last configuration read successfully by start. It is null until then, so key queries before
     * that return empty results. A failed read keeps the previous value.
     */
    private RKLConfig config;

    /**
     * The holder class is initialized on the first call, and the JVM runs that initialization only
     * once.
     */
    public static final RKLProcessor getInstance(){
        return SingletonHolder.INSTANCE;
    }

    /**
     * Returns an empty list when no configuration is stored. Otherwise the processor matching the
     * protocol code supplies the list; for example, NLRKIV2 asks RKLProcessorV2.getLoadedKeys.
     */
    public List<KeyInfo> getInstalledKeyInfo() throws RKLException {
        List<KeyInfo> keys = new ArrayList<KeyInfo>();

        try {
            if (config != null) {
                String protocType = config.getPROTOCAL_TYPE();
                if (ProtocolType.NLRKI.getCode().equals(protocType)) {
                    keys = NewlandRKLProcessor.getInstance().getKeyInfos();
                } else if (ProtocolType.NLRKIV2.getCode().equals(protocType)) {
                    keys = RKLProcessorV2.getInstance().getLoadedKeys();
                } else if (ProtocolType.FUTUREX.getCode().equals(protocType)) {
                    keys = FutureXRKLProcessor.getInstance().getInstalledKeys();
                } else {
                    throw new RKLException(104,
                            "Unsupported protocol: " +protocType);
                }
            }
        } catch (RKLException e) {
            // An unknown protocol (code 104) and any processor error both end up here. The outer
            // code becomes ERROR, and the original code and text survive only inside the JSON
            // message.
            throw new RKLException(RKLErrorCode.ERROR, e.toJson());
        }

        return keys;
    }

    /**
     * Uses the same dispatch as getInstalledKeyInfo and returns 0 when no configuration is stored.
     */
    public int getInstalledKeyNum() throws RKLException{
        int keyNum = 0;

        try {
            if (config != null) {
                String protocType = config.getPROTOCAL_TYPE();
                if (ProtocolType.NLRKI.getCode().equals(protocType)) {
                    keyNum = NewlandRKLProcessor.getInstance().getKeyCount();
                } else if (ProtocolType.NLRKIV2.getCode().equals(protocType)) {
                    keyNum = RKLProcessorV2.getInstance().getKeyCount();
                } else if (ProtocolType.FUTUREX.getCode().equals(protocType)) {
                    keyNum = FutureXRKLProcessor.getInstance().getInstalledKeyCount();
                } else {
                    throw new RKLException(104,
                            "Unsupported protocol: " + protocType);
                }
            }
        } catch (RKLException e) {
            throw new RKLException(RKLErrorCode.ERROR, e.toJson());
        }

        return keyNum;
    }

    /**
     * 添加RKL商户端API
     * @param api API对象
     */
    public void setAPI(RKLAPI api) throws RKLException {
        try {
            if (api == null) {
                throw new RKLException(RKLErrorCode.CONFIG_ERROR, "RKL API is null.");
            }

            // NewlandAPIV2 extends NewlandAPI, so this test must come before the NewlandAPI test.
            // If they were swapped, a V2 API would be handed to the first-generation processor.
            if (api instanceof  NewlandAPIV2) {
                RKLProcessorV2.getInstance().setApi(api);
            } else if (api instanceof NewlandAPI) {
                NewlandRKLProcessor.getInstance().setApi(api);
            } else if (api instanceof FutureXAPI) {
                FutureXRKLProcessor.getInstance().setApi(api);
            } else {
                throw new RKLException(RKLErrorCode.HANDSHAKE_ERROR, "Unsupported RKL API.");
            }
        } catch (RKLException e) {
            throw new RKLException(RKLErrorCode.ERROR, e.toJson());
        }
    }

    /**
     * 启动RKL流程处理，结果通过RKLListener回调
     * @param listener 监听器
     * @throws InvalidParameterException listener为null时
     */
    public void start(String url, RKLListener listener) throws InvalidParameterException {
        // The listener is checked before the config is read, so a null listener throws instead of
        // being notified.
        if (null == listener) {
            throw new InvalidParameterException("RKL listener is null.");
        }

        Log.d(TAG, "RKL reads config.");
        try {
            // The config is stored before dispatch, so later key queries follow this run's
            // protocol even when the processor's start fails.
            config = RKLConfigUtils.getInstance().readConfig(url);
        } catch (RKLException e) {
            e.printStackTrace();
            // A read failure ends the flow at once through the listener with CONFIG_ERROR; nothing
            // is thrown to the caller.
            listener.onStatusChanged(RKLStatus.ENDED, RKLErrorCode.CONFIG_ERROR, e.toJson());
            return;
        }

        String protocTYpe = config.getPROTOCAL_TYPE();
        if (ProtocolType.NLRKI.getCode().equals(protocTYpe)) {
            Log.d(TAG, "Newland RKL process.");
            NewlandRKLProcessor.getInstance().start(config, listener);
        } else if (ProtocolType.NLRKIV2.getCode().equals(protocTYpe)) {
            Log.d(TAG, "Newland RKL V2 process.");
            RKLProcessorV2.getInstance().start(config, listener);
        } else if (ProtocolType.FUTUREX.getCode().equals(protocTYpe)) {
            Log.d(TAG, "FutureX RKL process.");
            FutureXRKLProcessor.getInstance().start(config, listener);
        } else {
            // An unknown protocol is reported rather than thrown. The config still holds it, so
            // later key queries throw with the same code 104.
            listener.onStatusChanged(RKLStatus.ENDED, RKLErrorCode.CONFIG_ERROR,
                    RKLException.toJson(104,
                            String.format("Unsupported protocol: %s", protocTYpe)));
        }
    }

    private static class SingletonHolder {
        private static final RKLProcessor INSTANCE = new RKLProcessor();
    }

    private RKLProcessor() {}

    public static final String TAG = "RKLProcessor";
}
