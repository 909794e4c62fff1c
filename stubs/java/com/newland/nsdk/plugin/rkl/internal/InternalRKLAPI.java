package com.newland.nsdk.plugin.rkl.internal;

import android.content.Context;
import android.os.Build;

import com.newland.nsdk.core.api.internal.NSDKModuleManager;
import com.newland.nsdk.plugin.rkl.common.NSDKDeviceException;
import com.newland.rkl.api.NewlandAPI;
import com.newland.rkl.communicator.nl.INewlandHostCommunicator;
import com.newland.rkl.communicator.nl.v1.NewlandHostCommunicator;
import com.newland.rkl.config.LocationType;
import com.newland.rkl.exception.DeviceException;
import com.newland.rkl.processor.nl.LocationUtils;

import java.security.SecureRandom;

/**
 * Plain stand-in for the RKL plug-in's API on the terminal's own secure processor (the device, not
 * rebuilt here). Randoms, serial number, location and the host link work; every key-store
 * operation (certificates, session keys, TR-31 loading, signing, atomic commit) reports that the
 * secure processor is absent. InternalRKLAPIV2 adds ECDHE and signature checks.
 */
public abstract class InternalRKLAPI implements NewlandAPI {
    /** Code of the DeviceException thrown for an operation that needs the secure processor. */
    public static final int NO_SECURE_PROCESSOR = -1;

    protected final Context context;
    protected final NSDKModuleManager moduleManager;

    public InternalRKLAPI(Context context, NSDKModuleManager moduleManager) {
        this.context = context;
        this.moduleManager = moduleManager;
    }

    private static DeviceException absent(String operation) {
        return new NSDKDeviceException(NO_SECURE_PROCESSOR, operation + ": no secure processor on this host");
    }

    @Override
    public String getDeviceSN() throws DeviceException {
        return Build.SERIAL;
    }

    @Override
    public void resetCertStatus() throws DeviceException {
        throw absent("resetCertStatus");
    }

    @Override
    public String getDeviceCert(int certIndex) throws DeviceException {
        throw absent("getDeviceCert");
    }

    @Override
    public String getSSLCert() throws DeviceException {
        throw absent("getSSLCert");
    }

    @Override
    public void loadTrustedCert(boolean clearAll, int certIndex, int dataFmt, String cert) throws DeviceException {
        throw absent("loadTrustedCert");
    }

    /** 1 is GPS, 0 the cell location, as in the external API. */
    @Override
    public String getLocationInfo(int locationType) throws DeviceException {
        return LocationUtils.getInstance(context)
                .getLocationInfo(locationType == 1 ? LocationType.GPS : LocationType.CELL_LOCATION);
    }

    @Override
    public byte[] getRandom(int length) throws DeviceException {
        byte[] random = new byte[length];
        new SecureRandom().nextBytes(random);
        return random;
    }

    @Override
    public byte[] generateSKEncryptedByTrustedCert(int certIndex, int skType, int tlkType, int length) throws DeviceException {
        throw absent("generateSKEncryptedByTrustedCert");
    }

    @Override
    public void loadTR31KeyBlock(int tlkType, int skIndex, int skType, int skUsage, int checkValueLen, String tr31KeyBlock) throws DeviceException {
        throw absent("loadTR31KeyBlock");
    }

    @Override
    public void initAtomic() throws DeviceException {
        throw absent("initAtomic");
    }

    @Override
    public void commitAtomic(boolean defaultKey) throws DeviceException {
        throw absent("commitAtomic");
    }

    @Override
    public INewlandHostCommunicator getHostCommunicator() throws DeviceException {
        return NewlandHostCommunicator.getInstance();
    }

    @Override
    public byte[] sign(int verType, byte[] inData) throws DeviceException {
        throw absent("sign");
    }
}
