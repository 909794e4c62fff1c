/*
 * Implements FutureXAPI on top of the external NSDK FutureX module, which the constructor fetches
 * once from the module manager. Device calls forward to that module and rethrow any NSDKException
 * as an NSDKDeviceException with the same code and message. PED string values cross the boundary
 * as bytes in the platform default charset. getSSLConfig builds TLS material from packaged asset
 * files chosen by the environment type, and getHostCommunicator hands out the TCP communicator
 * instance.
 */
package com.newland.nsdk.plugin.rkl.external;

import android.content.Context;

import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.common.keymanager.InstalledKeyInfo;
import com.newland.nsdk.core.api.external.ExtNSDKModuleManager;
import com.newland.nsdk.core.api.external.futurex.ExtFutureX;
import com.newland.nsdk.plugin.rkl.common.DeviceType;
import com.newland.nsdk.plugin.rkl.common.NSDKDeviceException;
import com.newland.nsdk.plugin.rkl.common.utils.FileUtils;
import com.newland.rkl.KeyInfo;
import com.newland.rkl.api.FutureXAPI;
import com.newland.rkl.communicator.futurex.IFutureXHostCommunicator;
import com.newland.rkl.communicator.futurex.tcp.FutureXTcpCommunicator;
import com.newland.rkl.exception.DeviceException;
import com.newland.rkl.utils.ByteUtils;
import com.newland.rkl.utils.ssl.SSLConfig;

import java.util.ArrayList;
import java.util.List;

public class ExternalFutureXRKLAPI implements FutureXAPI {

    private static final String TAG = "ExternalFutureXRKLAPI";
    private static final String SERVER_CERT_DEV = "newland-08X114FP.pem";
    private static final String CLIENT_CERT_DEV = "application-certificate.pem";
    private static final String CLIENT_PRIVATE_KEY_DEV = "application-cert-key.pem";
    private static final String SERVER_CERT_PRO = "Valor_SSL_Server_Root_CA.crt";
    private static final String CLIENT_CERT_PRO = "Newland_SSL_CLIENT.crt";
    private static final String CLIENT_PRIVATE_KEY_PRO = "newland_client_sslkey.pem";

    private Context context;
    private ExtNSDKModuleManager moduleManager;
    private ExtFutureX futureX;

    /**
     * Starts as DEV, but the constructor always overwrites it, so a null argument leaves it null
     * and getSSLConfig then takes its non-PRO branch.
     */
    private DeviceType deviceType = DeviceType.DEV;

    public ExternalFutureXRKLAPI(Context context, ExtNSDKModuleManager moduleManager,
                                 DeviceType deviceType) {
        this.context = context;
        this.moduleManager = moduleManager;
        this.deviceType = deviceType;
        // The cast fails with ClassCastException if the manager returns a different module type
        // for this key.
        this.futureX = (ExtFutureX) moduleManager.getModule("EXT_FUTUREX");
    }

    @Override
    public String getPEDI() throws DeviceException {
        byte[] data;
        try {
            data = futureX.getPEDI();
        } catch (NSDKException e) {
            e.printStackTrace();
            // The caught exception is not attached as the cause here, so only its code and message
            // survive.
            throw new NSDKDeviceException(e.getCode(), e.getMessage());
        }

        // A null read becomes error code -1 instead of a null return to the caller.
        if (data == null){
            throw new NSDKDeviceException(-1, "Get PEDI from device: null");
        }

        // Decoded with the platform default charset, the same charset setPEDI uses to encode.
        return new String(data);
    }

    @Override
    public void setPEDI(String s) throws DeviceException {
        try {
            // s must be non-null; its bytes in the platform default charset are written as they
            // are.
            futureX.setPEDI(s.getBytes());
        } catch (NSDKException e) {
            e.printStackTrace();
            throw new NSDKDeviceException(e.getCode(), e.getMessage());
        }
    }

    @Override
    public String getPEDK() throws DeviceException {
        byte[] data;
        try {
            data = futureX.getPEDK();
        } catch (NSDKException e) {
            e.printStackTrace();
            throw new NSDKDeviceException(e.getCode(), e.getMessage());
        }

        if (data == null){
            throw new NSDKDeviceException(-1, "Get PEDK from device: null");
        }

        return new String(data);
    }

    @Override
    public void setPEDK(String s) throws DeviceException {
        try {
            futureX.setPEDK(s.getBytes());
        } catch (NSDKException e) {
            e.printStackTrace();
            throw new NSDKDeviceException(e.getCode(), e.getMessage());
        }
    }

    @Override
    public String getPEDV() throws DeviceException {
        byte[] data;
        try {
            data = futureX.getPEDV();
        } catch (NSDKException e) {
            e.printStackTrace();
            throw new NSDKDeviceException(e.getCode(), e.getMessage());
        }

        if (data == null){
            throw new NSDKDeviceException(-1, "Get PEDV from device: null");
        }

        return new String(data);
    }

    @Override
    public void setPEDV(String s) throws DeviceException {
        try {
            futureX.setPEDV(s.getBytes());
        } catch (NSDKException e) {
            e.printStackTrace();
            throw new NSDKDeviceException(e.getCode(), e.getMessage());
        }
    }

    @Override
    public int getInstalledKeyNum() throws DeviceException {
        try {
            // The count comes straight from the module; nothing is cached, so each call queries
            // the device.
            return futureX.getInstalledKeyNum();
        } catch (NSDKException e) {
            e.printStackTrace();
            throw new NSDKDeviceException(e.getCode(), e.getMessage());
        }
    }

    @Override
    public List<KeyInfo> getInstalledKeyInfo() throws DeviceException {
        try {
            // The list is created first, so a null or empty device result yields an empty list and
            // never null.
            List<KeyInfo> list = new ArrayList<KeyInfo>();

            List<InstalledKeyInfo> installedKeyInfoList = futureX.getInstalledKeyInfo();

            if (null != installedKeyInfoList && installedKeyInfoList.size() > 0) {

                for (InstalledKeyInfo keyInfo : installedKeyInfoList) {
                    KeyInfo info = new KeyInfo();

                    // Index, type and usage are copied as they come from the device; no mapping is
                    // applied.
                    info.setIndex(keyInfo.getIndex());

                    info.setType(keyInfo.getType());
                    info.setUsage(keyInfo.getUsage());

                    // KCV bytes become a hex string via ByteUtils.hexString; when there is no KCV,
                    // the KeyInfo keeps its default kcv value.
                    if (null != keyInfo.getKCV()) {
                        info.setKcv(ByteUtils.hexString(keyInfo.getKCV()));
                    }

                    list.add(info);
                }

            }

            return list;
        } catch (NSDKException e) {
            e.printStackTrace();
            throw new NSDKDeviceException(e.getCode(), e.getMessage());
        }
    }

    @Override
    public SSLConfig getSSLConfig() throws DeviceException {
        String serverCertPath;
        String clientPrivateKeyPath;
        String clientCertPath;

        // Only PRO selects the production assets; DEV and a null type both fall to the dev branch.
        if (deviceType == DeviceType.PRO) {
            // Each path is the environment folder, then futurex/, then the file name, and is read
            // through FileUtils.readFromAssets.
            serverCertPath = String.format("pro/futurex/%s", SERVER_CERT_PRO);
            clientCertPath = String.format("pro/futurex/%s", CLIENT_CERT_PRO);
            clientPrivateKeyPath = String.format("pro/futurex/%s", CLIENT_PRIVATE_KEY_PRO);
        } else {
            serverCertPath = String.format("dev/futurex/%s", SERVER_CERT_DEV);
            clientCertPath = String.format("dev/futurex/%s", CLIENT_CERT_DEV);
            clientPrivateKeyPath = String.format("dev/futurex/%s", CLIENT_PRIVATE_KEY_DEV);
        }

        // The server certificate, client certificate and client private key are read in turn and
        // stored as strings in the config; no content check happens here.
        SSLConfig config = new SSLConfig();

        //load tls server cert
        String serverCert = FileUtils.readFromAssets(context, serverCertPath);
        config.setServerCert(serverCert);

        //读取客户端证书
        String clientCert = FileUtils.readFromAssets(context, clientCertPath);
        config.setClientCert(clientCert);

        //读取客户端key
        String clientPrivateKey = FileUtils.readFromAssets(context, clientPrivateKeyPath);
        config.setClientPrivateKey(clientPrivateKey);

        return config;
    }

    @Override
    public IFutureXHostCommunicator getHostCommunicator() {
        // Returns whatever FutureXTcpCommunicator.getInstance gives; nothing is created or
        // configured here.
        return FutureXTcpCommunicator.getInstance();
    }

    @Override
    public void setDeviceSignCertIndex(byte slot) throws DeviceException {
        try {
            // The slot byte is passed to the module unchanged.
            futureX.setDeviceSignCertIndex(slot);
        } catch (NSDKException e) {
            e.printStackTrace();
            throw new NSDKDeviceException(e.getCode(), e.getMessage());
        }
    }
}
