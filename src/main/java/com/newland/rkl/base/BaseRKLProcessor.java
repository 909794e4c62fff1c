/*
 * Shared state and helpers for a protocol processor: the configuration, listener and API that one
 * run uses, plus a status that guards API changes. setApi is accepted only while the status is
 * ENDED. notifyEnded sets the status back to ENDED and reports the outcome.
 */
package com.newland.rkl.base;

import android.util.Log;

import com.newland.rkl.RKLErrorCode;
import com.newland.rkl.RKLListener;
import com.newland.rkl.RKLStatus;
import com.newland.rkl.TaskExecutor;
import com.newland.rkl.api.RKLAPI;
import com.newland.rkl.config.RKLConfig;
import com.newland.rkl.exception.RKLException;

public class BaseRKLProcessor {
    protected RKLConfig config;

    protected RKLListener listener;

    protected RKLAPI api;

    /**
     * Volatile, so a status change made on a worker thread is seen by setApi calls from other
     * threads.
     */
    protected volatile RKLStatus status = RKLStatus.ENDED;

    protected void notifyEnded(int responseCode, String msg) {
        // The status is set before the callback, so the listener already sees ENDED and may call
        // setApi from inside it.
        status = RKLStatus.ENDED;
        listener.onStatusChanged(status , responseCode, msg);
        TaskExecutor.setEnabled(false);
    }

    /**
     * 添加RKL商户端API
     * @param api 商户端API对象
     */
    public void setApi(RKLAPI api) throws RKLException {
        if (api == null) {
            throw new RKLException(RKLErrorCode.CONFIG_ERROR, "RKL API is null.");
        }

        if (status != RKLStatus.ENDED) {
            throw new RKLException(RKLErrorCode.BUSY,
                    "RKL process is already started, not allowed to set RKL API.");
        }

        this.api = api;
    }

    public String getBaseUrl() {
        String baseUrl = String.format("https://%s:%d/",config.getURL(),
                config.getPORT());
        Log.d("ProcessorBase", String.format("RKL base url: %s", baseUrl));
        return baseUrl;
    }
}
