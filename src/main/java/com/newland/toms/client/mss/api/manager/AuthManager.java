/*
 * Authorizes this app with the MSS server through a chain of asynchronous callbacks. getToken
 * checks that the TOMS client is installed and binds its token service. It then fetches a token,
 * and auth sends that token with a freshly generated RSA public key. When the server responds, the
 * private key is written and the RSA list for the firm code is downloaded and saved to a file. The
 * listener gets exactly one outcome, the first failure or the final success; a null listener is
 * allowed at every step.
 */
package com.newland.toms.client.mss.api.manager;

import android.util.Log;

import com.newland.toms.client.api.IGetTokenListener;
import com.newland.toms.client.api.IServiceConnectListener;
import com.newland.toms.client.api.TOMSClientAPIManager;
import com.newland.toms.client.mss.api.TOMSClientMssApiManager;
import com.newland.toms.client.mss.api.common.Constant;
import com.newland.toms.client.mss.api.common.MSSReason;
import com.newland.toms.client.mss.api.common.PathConst;
import com.newland.toms.client.mss.api.model.request.AuthRequestHeadBean;
import com.newland.toms.client.mss.api.utils.AppUtils;
import com.newland.toms.client.mss.api.utils.FileUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 授权管理
 *
 */
public class AuthManager {

  private static final String TAG = "AuthManager";
  private static AuthManager instance;

  /**
   * Lazily creates the single shared instance; the inner check stops two threads that both saw
   * null from creating two.
   */
  public static AuthManager getInstance() {
    if (instance == null) {
      synchronized (AuthManager.class) {
        if (instance == null) {
          instance = new AuthManager();
        }
      }
    }
    return instance;
  }

  private AuthManager() {
  }

  /**
   * Authorization is judged only by RSAManager reporting a stored private key, which auth writes
   * after the server responds.
   */
  public boolean isAuth() {
    if (RSAManager.getInstance().isExistPrivateKey()) {
      return true;
    }
    return false;
  }

  /**
   * 先获取token，再调用授权接口
   */
  public void getToken(AuthRequestHeadBean requestHeadBean, String appCode, IAuthListener listener) {
    Log.d(TAG, "AuthManager start getting token");

    // Fails at once with MSS_1001 when the TOMS client package is missing, since the token service
    // below would be unavailable.
    if(!AppUtils.isAppInstalled(TOMSClientMssApiManager.getInstance().getContext(), Constant.PACKAGE_NAME_TOMS)){
      Log.d(TAG, "The TOMS client is not installed");
      if (listener!=null){
        listener.onFailed(MSSReason.MSS_1001.getCode(),MSSReason.MSS_1001.getMessage());
      }
      return;
    }

    TOMSClientAPIManager.getInstance().connectTokenService(
        TOMSClientMssApiManager.getInstance().getContext(),
        new IServiceConnectListener() {

          @Override
          public void onConnected() {

            // The token is requested only after the service is connected; on success the chain
            // continues into auth.
            TOMSClientAPIManager.getInstance().getToken(new IGetTokenListener() {
              @Override
              public void onSuccess(String token) {
                Log.d(TAG, "AuthManager getToken onSuccess");
                auth(requestHeadBean, appCode, token, listener);
              }

              @Override
              public void onError(int errorCode, String errorMsg) {
                Log.d(TAG, "AuthManager getToken onError = " + errorMsg);
                if (listener!=null){
                  listener.onFailed(errorCode, errorMsg);
                }

              }
            });
          }

          @Override
          public void onFailed(String reason) {
            if (listener != null) {
              // Binding failures have no code of their own, so -1 is reported with the reason
              // text.
              listener.onFailed(-1, reason);
            }
          }
        }
    );
  }

  private void auth(AuthRequestHeadBean requestHeadBean, String appCode, String token, IAuthListener listener) {
    Log.d(TAG, "AuthManager start calling the authorization interface");
    Log.d(TAG, "AuthManager appCode = " + appCode);
    // A new key pair is generated on each call, before its public key is read into the request
    // body.
    RSAManager.getInstance().generateRSAKeyPlain();
    Map<String, String> bodyBeanMap = new HashMap<>();
    bodyBeanMap.put("token", token);
    bodyBeanMap.put("certPos", RSAManager.getInstance().getPublicKey());
    bodyBeanMap.put("appCode", appCode);

    HttpRequester.getInstance().auth(requestHeadBean, bodyBeanMap,
        new HttpRequester.IRequestCallback() {
          @Override
          public void onResponse(int code, String result) {
            Log.d(TAG, "AuthManager onResponse result = " + result);
            // Writing the private key here, after the server answered, is what lets isAuth return
            // true from then on.
            RSAManager.getInstance().writeToPrivateKeyFile();
            // The RSA list is fetched with the request's firm code; success is reported only after
            // that call.
            getRSAList(requestHeadBean.getFirmCode(), listener);
          }

          @Override
          public void onFailed(int code, String status, String msg) {
            Log.d(TAG, "AuthManager onFailed msg = " + msg);
            if (listener != null)
              listener.onFailed(code, msg);
          }
        }
    );
  }

  private void getRSAList(String firmCode, IAuthListener listener) {
    HttpRequester.getInstance().getRSAList(firmCode,
        new HttpRequester.IRequestCallback() {
          @Override
          public void onResponse(int code, String result) {
            Log.d(TAG, "AuthManager getRSAList onResponse httpCode = " + code);
            // The raw response is saved as the rsa_list file in the apps_info directory, and the
            // same text is passed to onSuccess.
            FileUtils.writeObject(PathConst.RSA_LIST_PATH, result, PathConst.APPS_INFO_PATH);
            if (listener != null)
              listener.onSuccess(result);
          }

          @Override
          public void onFailed(int code, String status, String msg) {
            Log.d(TAG, "AuthManager getRSAList onFailed msg = " + msg);
            if (listener != null)
              listener.onFailed(code, msg);
          }
        }

    );
  }

  /**
   * Final outcome of getToken: the RSA list text on success, or the code and message of the first
   * failing step.
   */
  public interface IAuthListener {

    void onSuccess(String result);

    void onFailed(int code, String msg);
  }

}
