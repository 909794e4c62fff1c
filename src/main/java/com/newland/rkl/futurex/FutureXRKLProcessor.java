/*
 * Runs remote key loading as a chain of asynchronous steps on a single shared processor. start
 * validates its input and marks the process started. A background task then initializes the host
 * link, sets the device signing certificate index and begins the PEDI round. From there each host
 * response triggers the next device call (PEDI, then PEDK, then PEDV), and each device call
 * triggers the next host round. Every failure ends the chain through notifyEnded, with status 3
 * for link setup and 6 otherwise, and success ends it with status 0. notifyEnded also releases the
 * host link, and the api, config, listener and status fields come from the base class.
 */
package com.newland.rkl.futurex;

import android.util.Log;

import com.newland.rkl.KeyInfo;
import com.newland.rkl.RKLListener;
import com.newland.rkl.RKLStatus;
import com.newland.rkl.TaskExecutor;
import com.newland.rkl.api.FutureXAPI;
import com.newland.rkl.base.BaseRKLProcessor;
import com.newland.rkl.communicator.futurex.FutureXCommunicatorListener;
import com.newland.rkl.communicator.futurex.IFutureXHostCommunicator;
import com.newland.rkl.config.RKLConfig;
import com.newland.rkl.exception.RKLException;
import com.newland.rkl.utils.ssl.SSLConfig;

import java.security.InvalidParameterException;
import java.util.List;

/**
 * FutureX RKL 流程管理
 */

public class FutureXRKLProcessor extends BaseRKLProcessor {

    private final static String TAG = "FutureXRKLProcessor";

    /**
     * Obtained from the API in initCommunicator and reused by all three rounds; it is null only
     * until a run first reaches link setup.
     */
    private IFutureXHostCommunicator hostCommunicator;

    /**
     * 初始化通讯
     */
    private void initCommunicator() throws RKLException {
        Log.d(TAG, "******** Start to get ssl config...");
        // Every step casts api to FutureXAPI, so the configured API must be of that type.
        SSLConfig ssl = ((FutureXAPI) api).getSSLConfig();
        // Missing SSL settings stop setup with code 4, which start then reports as status 3.
        if (ssl == null) {
            throw new RKLException(4, "SSL config is null.");
        }
        Log.d(TAG, "******** Get communicator");
        hostCommunicator = ((FutureXAPI) api).getHostCommunicator();
        Log.d(TAG, String.format("******** Start to init communicator, url: %s, port: %d", config.getURL(), config.getPORT()));
        // The communicator is initialized again on every start with the current config's URL and
        // port.
        hostCommunicator.init(config.getURL(), config.getPORT(), ssl);
        Log.d(TAG, "******** Finished comm init.");
    }

    /**
     * 交换 PEDI
     */
    private void exchangePedi() {
        Log.d(TAG, "******** Get PEDI...");
        String pedi;
        try {
            pedi = ((FutureXAPI) api).getPEDI();
            Log.d(TAG, "******** Get PEDI: " + pedi);
        } catch (RKLException e) {
            e.printStackTrace();
            notifyEnded(6, e.toJson());
            return;
        }

        Log.d(TAG, "******** Send PEDI to host...");
        // The remaining steps run from this callback, on whichever thread the communicator
        // delivers it.
        hostCommunicator.pedi(pedi, new FutureXCommunicatorListener() {
            @Override
            public void onError(int err, String msg) {
                Log.d(TAG, String.format("******** Failed to send PEDI to host. %s", msg));
                String json = RKLException.toJson(err, msg);
                notifyEnded(6, json);
            }

            @Override
            public void onReceive(String pediResult) {
                logHostResponse(pediResult);
                // 连接成功
                status = RKLStatus.CONNECTED;
                listener.onStatusChanged(status, 0, null);
                setPEDI2(pediResult);
            }
        });
    }

    /**
     * 设置主机发送过来的 PEDI
     */
    private void setPEDI2(String pedi2) {
        Log.d(TAG, "******** Set PEDI...");
        try {
            ((FutureXAPI) api).setPEDI(pedi2);
            Log.d(TAG, "******** PEDI set to device");
        } catch (RKLException e) {
            e.printStackTrace();
            notifyEnded(6, e.toJson());
            return;
        }
        // LOADING_IN_PROGRESS is only reported to the listener; the status field keeps CONNECTED.
        listener.onStatusChanged(RKLStatus.LOADING_IN_PROGRESS, 0, null);
        exchangePedk();
    }

    /**
     * 交换 PEDK
     */
    private void exchangePedk() {
        Log.d(TAG, "******** Get PEDK...");
        String pedk;
        try {
            pedk = ((FutureXAPI) api).getPEDK();
            Log.d(TAG, "******** Get PEDK: " + pedk);
        } catch (RKLException e) {
            e.printStackTrace();
            notifyEnded(6, e.toJson());
            return;
        }

        Log.d(TAG, "******** Send PEDK to host...");
        hostCommunicator.pedk(pedk, new FutureXCommunicatorListener() {
            @Override
            public void onError(int err, String msg) {
                Log.d(TAG, String.format("******** Failed to send PEDK to host. %s", msg));
                String json = RKLException.toJson(err, msg);
                notifyEnded(6, json);
            }

            @Override
            public void onReceive(String pedk2) {
                logHostResponse(pedk2);
                // There is no status change between PEDK and PEDV; progress goes straight on to
                // the verification round.
                setPEDK2(pedk2);
            }
        });
    }

    /**
     * 设置主机发回来的 PEDK
     */
    private void setPEDK2(String pedk2) {
        Log.d(TAG, "******** Set PEDK...");
        try {
            ((FutureXAPI) api).setPEDK(pedk2);
            Log.d(TAG, "******** PEDK set to device");
        } catch (RKLException e) {
            e.printStackTrace();
            notifyEnded(6, e.toJson());
            return;
        }
        // The verification round begins only after the device accepts the host's key response.
        exchangePedv();
    }

    /**
     * 交换 PEDV
     */
    private void exchangePedv() {
        Log.d(TAG, "******** Get PEDV...");
        String pedv;
        try {
            pedv = ((FutureXAPI) api).getPEDV();
            Log.d(TAG, "******** Get PEDV: " + pedv);
        } catch (RKLException e) {
            e.printStackTrace();
            notifyEnded(6, e.toJson());
            return;
        }

        Log.d(TAG, "******** Send PEDV to host...");
        hostCommunicator.pedv(pedv, new FutureXCommunicatorListener() {
            @Override
            public void onError(int err, String msg) {
                Log.d(TAG, String.format("******** Failed to send PEDV to host. %s", msg));
                String json = RKLException.toJson(err, msg);
                notifyEnded(6, json);
            }

            @Override
            public void onReceive(String pedv2) {
                logHostResponse(pedv2);
                setPEDV2(pedv2);
            }
        });
    }

    /**
     * 设置主机发回来的 PEDV
     */
    private void setPEDV2(String pedv2) {
        Log.d(TAG, "******** Set PEDV...");
        try {
            ((FutureXAPI) api).setPEDV(pedv2);
            Log.d(TAG, "******** PEDV set to device");
        } catch (RKLException e) {
            e.printStackTrace();
            notifyEnded(6, e.toJson());
            return;
        }
        // Reaching here means all three rounds and device updates succeeded, so status 0 ends the
        // process.
        notifyEnded(0, "RKL process is finished.");
    }

    /**
     * Private so the holder's instance is the only processor, and its state carries over from one
     * run to the next.
     */
    private FutureXRKLProcessor() {

    }

    /**
     * 获取单例对象
     *
     * @return FutureXRKLProcessor
     */
    public static final FutureXRKLProcessor getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * 获取已安装密钥信息
     *
     * @return List<KeyInfo>
     */
    public List<KeyInfo> getInstalledKeys() throws RKLException {
        // Reads from the API directly without checking the run status.
        return ((FutureXAPI) api).getInstalledKeyInfo();
    }

    /**
     * 获取已安装密钥数量
     *
     * @return int
     */
    public int getInstalledKeyCount() throws RKLException {
        return ((FutureXAPI) api).getInstalledKeyNum();
    }

    /**
     * Synchronized together with the status check and the status assignment below, so two
     * concurrent calls cannot both pass the ENDED check.
     */
    public synchronized void start(RKLConfig config, RKLListener listener) throws InvalidParameterException {
        if (listener == null) {
            throw new InvalidParameterException("RKL listener is null.");
        }
        // A second start while a run is active is refused through the caller's listener with code
        // 1, and the running process's listener is left in place.
        if (this.status != RKLStatus.ENDED) {
            String msg = "RKL process is already started.";
            listener.onStatusChanged(RKLStatus.ENDED, 1, RKLException.toJson(1, msg));
            return;
        }
        // From here on, failures go through notifyEnded; the api and config checks end the run
        // with status 6 and codes 2 and 103.
        this.listener = listener;
        if (api == null) {
            notifyEnded(6, RKLException.toJson(2, "Please set RKL API first."));
            return;
        }
        if (config == null) {
            notifyEnded(6, RKLException.toJson(103, "Config is null."));
            return;
        }
        this.config = config;
        Log.d(TAG, "******** Start futurex rkl...");
        // Set before the task is submitted, so another start that arrives before the task runs is
        // already refused.
        status = RKLStatus.STARTED;
        TaskExecutor.submit(() -> {
            // STARTED is reported inside the task, so start() can return before the listener hears
            // of it.
            listener.onStatusChanged(RKLStatus.STARTED, 0, null);
            Log.d(TAG, "******** Init comm...");
            try {
                initCommunicator();
            } catch (RKLException e) {
                e.printStackTrace();
                notifyEnded(3, e.toJson());
                return;
            }
            // The byte cast keeps only the low eight bits of the configured id, so for example 300
            // becomes 44.
            try {
                ((FutureXAPI) FutureXRKLProcessor.this.api).setDeviceSignCertIndex((byte) config.getKRD_AUTH_ID());
            } catch (RKLException e) {
                e.printStackTrace();
                notifyEnded(6, e.toJson());
                return;
            }
            // exchangePedi returns once the request is queued; the chain continues in callbacks
            // after this task ends.
            exchangePedi();
        });
    }

    @Override
    public void notifyEnded(int status, String error) {
        // Base handling runs first, then the host link is released; hostCommunicator is null only
        // if no run has yet reached link setup.
        super.notifyEnded(status, error);
        if (hostCommunicator != null) {
            hostCommunicator.release();
        }
    }

    private static class InstanceHolder {
        private static final FutureXRKLProcessor instance = new FutureXRKLProcessor();
    }

    /**
     * 按 2000 字符分段打印主机响应
     */
    private void logHostResponse(String response) {
        // A 4500-character response is logged as characters 0–2000, 2000–4000 and 4000–4500; a
        // response of 2000 or fewer characters goes out in one line.
        int maxLogSize = 2000;
        int strLength = response.length();
        if (strLength > maxLogSize) {
            int start = 0;
            int end = 0;
            for (int i = 0; i < strLength; i = i + maxLogSize) {
                end = i + maxLogSize;
                // Clamps the last chunk to the end of the string so substring never runs past it.
                if (end <= strLength) {
                    end = i + maxLogSize;
                } else {
                    end = strLength;
                }
                Log.d(TAG, "******** Receive from host: " + response.substring(start, end));
                start = end;
            }
        } else {
            Log.d(TAG, "******** Receive from host: " + response);
        }
    }
}
