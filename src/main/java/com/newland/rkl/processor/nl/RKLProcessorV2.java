/*
 * Runs one remote key loading session against a host over three signed exchanges: initiation, one
 * or more key rounds, and a verification after each round. start checks its inputs and hands the
 * work to TaskExecutor; the initiation reply loads the host certificate and opens atomic and ECDHE
 * sessions on the device, and each key reply is checked, turned into a session key and loaded as
 * TR-31 blocks. The verification reply then either starts another key round or commits. The steps
 * share the session object, the communicator and the loaded-key counters, and each is started from
 * the host callback of the step before it. Failures end the run through notifyEnded, which resets
 * the status so that start can be called again.
 */
package com.newland.rkl.processor.nl;

import android.text.TextUtils;
import android.util.Log;

import com.newland.rkl.KeyInfo;
import com.newland.rkl.KeyLoadParams;
import com.newland.rkl.RKLListener;
import com.newland.rkl.RKLStatus;
import com.newland.rkl.TaskExecutor;
import com.newland.rkl.api.ECDHESessionKey;
import com.newland.rkl.api.NewlandAPIV2;
import com.newland.rkl.base.BaseRKLProcessor;
import com.newland.rkl.communicator.nl.INewlandHostCommunicator;
import com.newland.rkl.communicator.nl.NewlandCommunicatorListener;
import com.newland.rkl.config.LocationType;
import com.newland.rkl.config.RKLConfig;
import com.newland.rkl.exception.RKLException;
import com.newland.rkl.exception.ServerException;
import com.newland.rkl.processor.nl.message.InitiationRequest;
import com.newland.rkl.processor.nl.message.KeyResponse;
import com.newland.rkl.processor.nl.message.NLHostResponse;
import com.newland.rkl.processor.nl.message.ResponseCode;
import com.newland.rkl.processor.nl.message.VerificationRequest;
import com.newland.rkl.processor.nl.message.VerificationResponse;
import com.newland.rkl.processor.nl.message.v2.InitiationV2Response;
import com.newland.rkl.processor.nl.message.v2.KeyV2Request;
import com.newland.rkl.processor.nl.message.v2.KeyV2Response;
import com.newland.rkl.utils.ByteUtils;

import java.security.InvalidParameterException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * Remote Key Loading processor (Controller).
 */
public class RKLProcessorV2 extends BaseRKLProcessor {
    private static final String TAG = "NewlandRKLProcessorV2";

    /**
     * Set by initCommunicator before any request is sent; it carries all three host exchanges.
     */
    private INewlandHostCommunicator communicator;
    /**
     * Holds the protocol state between callbacks, using these fields: keyName is the host token
     * S_TOKEN, keyValue is the latest host random KDH_RN, label is the curve type, count is the
     * algorithm selector (0 for T3, 1 for A3), and checkValue is the last random the device sent.
     */
    private KeyLoadParams session;
    /**
     * volatile, so that writes made on the task thread are seen by callers of getKeyCount on other
     * threads.
     */
    private volatile int keyCount;// The total number of keys that have been loaded.
    /**
     * Replaced by a new list on each start and cleared when loaded keys are rolled back.
     */
    private volatile List<KeyInfo> loadedKeys; // Information of the keys that already loaded.

    /**
     * Private, so the only instance is the one reached through getInstance.
     */
    private RKLProcessorV2() {
    }

    /**
     * The holder class is initialized on the first getInstance call, and the JVM makes that
     * creation happen once even when several threads call it.
     */
    private static class SingletonHolder {
        private static final RKLProcessorV2 instance = new RKLProcessorV2();
    }

    public final static RKLProcessorV2 getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * synchronized, so two concurrent calls cannot both pass the status check. Every check runs on
     * the calling thread, and the host work is queued on TaskExecutor, so the method returns
     * before any network activity.
     */
    public synchronized void start(RKLConfig config, RKLListener listener) throws InvalidParameterException {
        if (listener == null) {
            throw new InvalidParameterException("RKL listener is null.");
        }

        // A second start while a run is active is refused by calling the listener directly instead
        // of notifyEnded, so the running session's status and ECDHE state are left alone.
        if (this.status != RKLStatus.ENDED) {
            listener.onStatusChanged(RKLStatus.ENDED, 1, RKLException.toJson(1, "RKL process is already started."));
            return;
        }
        // Stored before the api and config checks because notifyEnded reports through this field.
        this.listener = listener;

        if (this.api == null) {
            notifyEnded(6, RKLException.toJson(2, "Please set RKL API first."));
            return;
        }

        if (config == null) {
            notifyEnded(6, RKLException.toJson(103, "Config is null."));
            return;
        }

        this.config = config;
        // Set synchronously, so a start call made before the queued task runs is already refused.
        this.status = RKLStatus.STARTED;

        TaskExecutor.submit(() -> {
            listener.onStatusChanged(RKLStatus.STARTED, 0, null);

            try {
                // A communicator failure ends the run with code 3, which separates it from the
                // code 6 used by later steps.
                initCommunicator();
            } catch (RKLException exception) {
                exception.printStackTrace();
                notifyEnded(3, exception.toJson());
                return;
            }
            // Enabled only once the communicator is ready; notifyEnded disables it again.
            TaskExecutor.setEnabled(true);
            // Each run starts with empty protocol state and a new list, so a list returned by an
            // earlier getLoadedKeys call keeps its old entries.
            session = new KeyLoadParams();
            keyCount = 0;
            loadedKeys = new ArrayList<>();
            startInitiation();
        });
    }

    /**
     * api is cast to NewlandAPIV2 here and throughout the class. An empty certificate raises
     * RKLException code 4, which start reports with end code 3.
     */
    private void initCommunicator() throws RKLException {
        String sslCert = ((NewlandAPIV2) api).getSSLCert();
        if (TextUtils.isEmpty(sslCert)) {
            throw new RKLException(4, "SSL cert is empty.");
        }
        Log.d(TAG, "SSL cert: " + sslCert);

        communicator = ((NewlandAPIV2) api).getHostCommunicator();
        // The communicator gets the base URL and certificate before startInitiation sends
        // anything.
        communicator.init(getBaseUrl(), sslCert);
    }

    /**
     * Clears the device certificate state first, so that the host certificate loaded in
     * handleInitiationResponse starts from a reset state.
     */
    private void startInitiation() {
        Log.d(TAG, "RKL resets cert status.");
        try {
            ((NewlandAPIV2) api).resetCertStatus();
        } catch (RKLException exception) {
            exception.printStackTrace();
            notifyEnded(6, exception.toJson());
            return;
        }

        InitiationRequest request = buildInitiationRequest();
        // A null request means buildInitiationRequest has already called notifyEnded, so returning
        // here avoids a second end notice.
        if (request == null) {
            return;
        }

        communicator.initRKL(request, new NewlandCommunicatorListener() {
            @Override
            public void onReceive(NLHostResponse response) {
                // The status becomes CONNECTED as soon as any reply arrives, before its STATUS is
                // checked, so a rejected initiation is reported as CONNECTED and then ENDED.
                InitiationV2Response initiationV2Response = (InitiationV2Response) response;
                status = RKLStatus.CONNECTED;
                listener.onStatusChanged(RKLStatus.CONNECTED, 0, null);

                handleInitiationResponse(initiationV2Response);
            }

            @Override
            public void onError(int code, String message) {
                notifyEnded(6, RKLException.toJson(code, message));
            }
        });
    }

    /**
     * Collects the device certificate for KRD_AUTH_ID, the serial number and an optional location.
     * On any RKLException it ends the run and returns null.
     */
    private InitiationRequest buildInitiationRequest() {
        String deviceCert;
        try {
            deviceCert = ((NewlandAPIV2) api).getDeviceCert(config.getKRD_AUTH_ID());
            Log.d(TAG, String.format("RKL gets device cert: %s.", deviceCert));
        } catch (RKLException exception) {
            exception.printStackTrace();
            notifyEnded(6, exception.toJson());
            return null;
        }

        String sn;
        try {
            sn = ((NewlandAPIV2) api).getDeviceSN();
            Log.d(TAG, String.format("RKL gets device SN: %s.", sn));
        } catch (RKLException exception) {
            exception.printStackTrace();
            notifyEnded(6, exception.toJson());
            return null;
        }

        int locationType;
        String location;
        try {
            // The config value is compared by name with the constant on the left, so a null or
            // unknown LOCATION_TYPE takes the last branch and sends type 0 with an empty location.
            if (LocationType.GPS.getName().equals(config.getLOCATION_TYPE())) {
                locationType = LocationType.GPS.getCode();
                location = ((NewlandAPIV2) api).getLocationInfo(locationType);

            } else if (LocationType.CELL_LOCATION.getName().equals(config.getLOCATION_TYPE())) {
                locationType = LocationType.CELL_LOCATION.getCode();
                location = ((NewlandAPIV2) api).getLocationInfo(locationType);

            } else { // No location
                locationType = 0;
                location = "";
            }
            Log.d(TAG, String.format("RKL gets location info: %s", location));
        } catch (RKLException exception) {
            exception.printStackTrace();
            notifyEnded(6, exception.toJson());
            return null;
        }

        InitiationRequest request = new InitiationRequest();
        request.setVER(config.getVERSION());
        request.setSN(sn);
        request.setS_CERT(deviceCert);
        request.setL_TYPE(locationType);
        request.setLOCATION(location);
        return request;
    }

    private void handleInitiationResponse(InitiationV2Response response) {
        // This local status string hides the status field, which is why the field is written as
        // this.status further down.
        String status = response.getSTATUS();
        if (!ResponseCode.SERVER_OK.getValue().equals(status)) {
            // parseStatus turns the host STATUS text into an integer for the server error JSON,
            // and uses SERVER_ERR_99 when the text is not numeric.
            notifyEnded(6, ServerException.toJson(parseStatus(status), response.getMSG()));
            return;

        } else {
            String hostCert = response.getS_CERT();
            if (TextUtils.isEmpty(hostCert)) {
                // A missing host certificate is the only failure in this method that ends with
                // code 5 instead of 6.
                notifyEnded(5, RKLException.toJson(206, "S_CERT is empty."));
                return;
            }

            try {
                ((NewlandAPIV2) api).loadTrustedCert(false, config.getKDH_AUTH_ID(), 0, hostCert);
                Log.d(TAG, "S_CERT loaded successfully.");
            } catch (RKLException exception) {
                exception.printStackTrace();
                notifyEnded(6, exception.toJson());
                return;
            }

            // Token, host random and curve are kept for the key request: the token is echoed as
            // S_TOKEN, and the random begins the signed string.
            session.setKeyName(response.getS_TOKEN());
            session.setKeyValue(response.getKDH_RN());
            session.setLabel(response.getCURVE_TYPE());

            // The algorithm name is stored as a number: buildKeyRequest maps it back to the name,
            // deriveSessionKey uses it to pick the key length, and loadTR31KeyBlock receives it as
            // the key type.
            if ("T3".equals(response.getDH_DERIVE_KEY_ALG())) {
                session.setCount(0);

            } else if ("A3".equals(response.getDH_DERIVE_KEY_ALG())) {
                session.setCount(1);

            } else {
                notifyEnded(6, RKLException.toJson(301, "Unsupported session key type: " + response.getDH_DERIVE_KEY_ALG()));
                return;
            }

            try {
                ((NewlandAPIV2) api).initAtomic();
                Log.d(TAG, "RKL init atomic successfully.");

                ((NewlandAPIV2) api).initECDHE();
                Log.d(TAG, "RKL init ECDHE successfully.");

            } catch (RKLException exception) {
                exception.printStackTrace();
                notifyEnded(6, exception.toJson());
                return;
            }

            Log.d(TAG, "RKL starts to load keys...");
            this.status = RKLStatus.LOADING_IN_PROGRESS;
            listener.onStatusChanged(RKLStatus.LOADING_IN_PROGRESS, 0, null);

            requestKeys();
        }
    }

    /**
     * Called once after initiation and again each time the verification reply carries
     * SERVER_ERR_01, so every round gets a fresh random, key pair and signature.
     */
    private void requestKeys() {
        KeyV2Request keyV2Request = buildKeyRequest();
        if (keyV2Request == null) {
            return;
        }

        communicator.requestKey(keyV2Request, new NewlandCommunicatorListener() {
            @Override
            public void onReceive(NLHostResponse response) {
                handleKeyResponse((KeyV2Response) response);
            }

            @Override
            public void onError(int code, String message) {
                notifyEnded(6, RKLException.toJson(code, message));
            }
        });
    }

    private KeyV2Request buildKeyRequest() {
        byte[] rand;
        try {
            // Four random bytes become an 8-character hex KRD_RN. It is saved as checkValue so
            // that the host signature on the reply can be checked against it.
            rand = ((NewlandAPIV2) api).getRandom(4);
        } catch (RKLException exception) {
            notifyEnded(6, exception.toJson());
            return null;
        }

        KeyV2Request request = new KeyV2Request();
        request.setMAX_KN(config.getMAX_KEYNUM_PERTIME());
        String KRD_RN = ByteUtils.hexString(rand);
        session.setCheckValue(KRD_RN);
        request.setKRD_RN(KRD_RN);
        request.setCURVE_TYPE(session.getLabel());

        if (0 == session.getCount()) {
            request.setDH_DERIVE_KEY_ALG("T3");
        } else if (1 == session.getCount()) {
            request.setDH_DERIVE_KEY_ALG("A3");
        } else {
            notifyEnded(6, RKLException.toJson(301, "Unsupported session key type: " + session.getCount()));
            return null;
        }

        try {
            // The curve type text is parsed as an integer to select the curve, and a new ECDHE key
            // pair is made for every request; only its public key is sent, in hex.
            request.setDH_KRD_PUB_KEY(ByteUtils.hexString(((NewlandAPIV2) api).generateECHDEKeyPair(Integer.parseInt(session.getLabel()))));
            Log.d(TAG, String.format("ECHDE key pair is generated successfully, public key: %s", request.getDH_KRD_PUB_KEY()));
        } catch (RKLException exception) {
            exception.printStackTrace();
            notifyEnded(6, exception.toJson());
            return null;
        }

        // The fields are joined with no separators in this exact order, starting with the previous
        // host random, so the host can rebuild the same string. For example, a host random "AB",
        // MAX_KN 5 and KRD_RN "01020304" begin the string as "AB501020304".
        String needToBeSignedDataStr = String.format("%s%s%s%s%s%s", session.getKeyValue(), request.getMAX_KN(), request.getKRD_RN(), request.getCURVE_TYPE(), request.getDH_KRD_PUB_KEY(), request.getDH_DERIVE_KEY_ALG());
        Log.d(TAG, String.format("RKL key request data to sign: %s", needToBeSignedDataStr));
        byte[] reqSignedHashData;
        try {
            // The SHA-256 digest is what gets signed with the device key KRD_AUTH_ID, not the raw
            // string.
            byte[] dataHash = MessageDigest.getInstance("SHA-256").digest(needToBeSignedDataStr.getBytes());
            reqSignedHashData = ((NewlandAPIV2) api).sign(config.getKRD_AUTH_ID(), dataHash);
            Log.d(TAG, String.format("RKL key request data is signed successfully: %s", ByteUtils.hexString(reqSignedHashData)));

        } catch (NoSuchAlgorithmException exception) {
            exception.printStackTrace();
            notifyEnded(6, RKLException.toJson(6, "Failed to get SHA256 message digest instance."));
            return null;

        } catch (RKLException exception) {
            exception.printStackTrace();
            notifyEnded(6, exception.toJson());
            return null;
        }
        request.setSIG(ByteUtils.hexString(reqSignedHashData));
        // The token from initiation is sent back with every key request.
        request.setS_TOKEN(session.getKeyName());

        return request;
    }

    /**
     * Steps run in order: status check, signature check, session key derivation, TR-31 loading,
     * then verification. An error in any of the first three ends the run before any key is loaded.
     */
    private void handleKeyResponse(KeyV2Response response) {
        String responseStatus = response.getSTATUS();
        if (!ResponseCode.SERVER_OK.getValue().equals(responseStatus)) {
            notifyEnded(6, ServerException.toJson(parseStatus(responseStatus), response.getMSG()));
            return;
        }

        byte[] sigResData = ByteUtils.hex2byte(response.getSIG());
        Log.d(TAG, String.format("RKL key response signed data: %s", ByteUtils.hexString(sigResData)));
        // The new host random is saved before the signature check, so that the verification
        // request signs over this latest value.
        session.setKeyValue(response.getKDH_RN());
        // The signed string begins with checkValue, the KRD_RN this device sent in the request,
        // which ties the reply to that request.
        String needToVerifyDataStr = String.format("%s%s%s%s%s%s%s%s%s%s",
                session.getCheckValue(),
                response.getSTATUS(),
                response.getKN(),
                response.getKDH_RN(),
                response.getPKG_NAME(),
                response.getPKG_ID(),
                KeyResponse.keyListToString(response.getKEY_LIST()),
                response.getDH_KDH_PUB_KEY(),
                response.getDH_SHARED_INFO(),
                response.getSK_KCV());
        Log.d(TAG, String.format("RKL data to verify: %s", needToVerifyDataStr));

        try {
            byte[] dataHash = MessageDigest.getInstance("SHA-256").digest(needToVerifyDataStr.getBytes());
            Log.d(TAG, "RKL key response verify, hash = " + ByteUtils.hexString(dataHash));

            if (!((NewlandAPIV2) api).verify(config.getKDH_AUTH_ID(), dataHash, sigResData)) {
                notifyEnded(6, RKLException.toJson(7, "Failed to verify signed data."));
                return;
            }
        } catch (NoSuchAlgorithmException exception) {
            exception.printStackTrace();
            notifyEnded(6, RKLException.toJson(6, "Failed to get SHA256 message digest instance."));
            return;

        } catch (RKLException exception) {
            exception.printStackTrace();
            notifyEnded(6, exception.toJson());
            return;
        }

        try {
            // The session key has to exist under SESSION_KEY_ID before the loop below, because
            // every TR-31 block is loaded under that id.
            deriveSessionKey(response);
        } catch (RKLException exception) {
            notifyEnded(6, exception.toJson());
            return;
        }

        List<KeyResponse.KEY_LIST> keyList = response.getKEY_LIST();
        List<VerificationRequest.RESULT> results = new ArrayList<>();

        // A null or empty key list leaves results empty, and the verification is still sent.
        if (keyList != null && keyList.size() > 0) {
            for (int i = 0; i < keyList.size(); i++) {
                // RESULT is an inner class, so each result needs an enclosing VerificationRequest
                // instance.
                VerificationRequest.RESULT result = new VerificationRequest().new RESULT();

                KeyResponse.KEY_LIST keyEntry = keyList.get(i);
                int tmpResult;
                result.setErrmsg("");
                // Only keys whose value has bytes are loaded; an empty value is recorded as result
                // -1 without calling the device.
                if (keyEntry.getValue().getBytes().length > 0) {
                    try {
                        ((NewlandAPIV2) api).loadTR31KeyBlock(config.getSESSION_KEY_ID(),
                                session.getCount(), keyEntry.getIndex(), keyEntry.getType(), keyEntry.getUsage(), keyEntry.getValue());
                        // Store the information of the key that already loaded
                        storeKey(keyEntry);
                        tmpResult = 0;
                        Log.d(TAG, String.format("Key(%s) is generated.", keyEntry.getName()));

                    } catch (RKLException exception) {
                        exception.printStackTrace();
                        tmpResult = -1;
                        String errorMessage = String.format("Failed to generate key(%s), error code(%d).", keyEntry.getName(), exception.getCode());
                        result.setErrmsg(errorMessage);
                        Log.d(TAG, errorMessage);
                    }
                } else {
                    tmpResult = -1;
                    String errorMessage = String.format("Key(%s) value length is 0.", keyEntry.getName());
                    result.setErrmsg(errorMessage);
                    Log.d(TAG, errorMessage);
                }

                result.setName(keyEntry.getName());
                result.setResult(tmpResult);
                results.add(result);

                // The first failed key rolls back every key loaded so far and stops the loop. For
                // example, with three keys where the second fails, results holds two entries (0
                // and -1), the third key is never tried, and the verification is still sent.
                if (tmpResult != 0) {
                    commitKeys(false);
                    break;
                }
            }
        }
        sendVerification(results);
    }

    /**
     * Null or non-numeric text is caught by the broad catch and becomes the numeric value of
     * SERVER_ERR_99.
     */
    private int parseStatus(String statusStr) {
        int status;
        try {
            status = Integer.parseInt(statusStr);
        } catch (Exception exception) {
            Log.d(TAG, "Unknown status: " + statusStr);
            status = Integer.parseInt(ResponseCode.SERVER_ERR_99.getValue());
        }

        return status;
    }

    /**
     * Builds the session key from the device random (checkValue) followed by the host random
     * (keyValue) from this round. Type 0 (T3) gives a 24-byte key and type 1 (A3) a 32-byte key,
     * and the host KCV is passed in with it.
     */
    private void deriveSessionKey(KeyV2Response response) throws RKLException {
        ECDHESessionKey sessionKey = new ECDHESessionKey();
        sessionKey.setSKID((byte) config.getSESSION_KEY_ID());

        int keyType = session.getCount();
        int keyLength;

        switch (keyType) {
            case 0:
                keyLength = 24;
                break;

            case 1:
                keyLength = 32;
                break;

            default:
                throw new RKLException(6, RKLException.toJson(5, String.format("Unsupported key type: %s", keyType)));
        }

        sessionKey.setSKType(keyType);
        sessionKey.setSKLen(keyLength);
        sessionKey.setKCV(ByteUtils.hex2byte(response.getSK_KCV()));
        String tmpStr = String.format("%s%s", session.getCheckValue(), session.getKeyValue());
        ((NewlandAPIV2) api).generateECHDESessionKey(sessionKey, tmpStr.getBytes(), TextUtils.isEmpty(response.getDH_SHARED_INFO()) ? null: ByteUtils.hex2byte(response.getDH_SHARED_INFO()), ByteUtils.hex2byte(response.getDH_KDH_PUB_KEY().substring(2)));
    }

    /**
     * Makes a new 4-byte random and overwrites checkValue, so the verification reply must be
     * signed over this newer value. The random comes last in this signed string, unlike in the key
     * request.
     */
    private VerificationRequest buildVerificationRequest(List<VerificationRequest.RESULT> results) {
        byte[] rand;
        try {
            rand = ((NewlandAPIV2) api).getRandom(4);
        } catch (RKLException exception) {
            notifyEnded(6, exception.toJson());
            return null;
        }

        String KRD_RN = ByteUtils.hexString(rand);
        session.setCheckValue(KRD_RN);
        VerificationRequest request = new VerificationRequest();
        request.setKRD_RN(KRD_RN);
        request.setRESULT(results);
        // keyValue here is the KDH_RN saved from the key reply just handled.
        String needToBeSignedDataStr = String.format("%s%s%s", session.getKeyValue(), VerificationRequest.keyListToString(results), KRD_RN);
        Log.d(TAG, String.format("RKL verification request data to sign: %s", needToBeSignedDataStr));
        byte[] reqSignedHashData;
        try {
            byte[] dataHash = MessageDigest.getInstance("SHA-256").digest(needToBeSignedDataStr.getBytes());
            reqSignedHashData = ((NewlandAPIV2) api).sign(config.getKRD_AUTH_ID(), dataHash);
            Log.d(TAG, String.format("RKL verification request data is signed successfully: %s", ByteUtils.hexString(reqSignedHashData)));

        } catch (NoSuchAlgorithmException exception) {
            exception.printStackTrace();
            notifyEnded(6, RKLException.toJson(6, "Failed to get SHA256 message digest instance."));
            return null;

        } catch (RKLException exception) {
            exception.printStackTrace();
            notifyEnded(6, exception.toJson());
            return null;
        }
        request.setSIG(ByteUtils.hexString(reqSignedHashData));
        request.setS_TOKEN(session.getKeyName());

        return request;
    }

    private void sendVerification(List<VerificationRequest.RESULT> results) {
        // As with the other builders, a null request means the run has already ended.
        VerificationRequest verificationRequest = buildVerificationRequest(results);
        if (verificationRequest == null) {
            return;
        }

        communicator.verifyResult(verificationRequest, new NewlandCommunicatorListener() {
            @Override
            public void onReceive(NLHostResponse response) {
                handleVerificationResponse((VerificationResponse) response);
            }

            @Override
            public void onError(int code, String message) {
                notifyEnded(6, RKLException.toJson(code, message));
            }
        });
    }

    private void handleVerificationResponse(VerificationResponse response) {
        String status = response.getSTATUS();
        // Saved before the status is checked, so a SERVER_ERR_01 round starts its key request with
        // this host random.
        session.setKeyValue(response.getKDH_RN());

        // Only OK and SERVER_ERR_01 replies carry a signature that is checked; any other status
        // rolls back and ends the run.
        if (status.equals(ResponseCode.SERVER_OK.getValue()) || status.equals(ResponseCode.SERVER_ERR_01.getValue())) {
            byte[] sigResData = ByteUtils.hex2byte(response.getSIG());
            String needToVerifyDataStr = String.format("%s%s%s", session.getCheckValue(), response.getSTATUS(), response.getKDH_RN());
            try {
                byte[] dataHash = MessageDigest.getInstance("SHA-256").digest(needToVerifyDataStr.getBytes());
                if (!((NewlandAPIV2) api).verify(config.getKDH_AUTH_ID(), dataHash, sigResData)) {
                    // A bad signature drops every key loaded in the atomic session before the run
                    // ends.
                    commitKeys(false);
                    notifyEnded(6, RKLException.toJson(7, "Failed to verify signed data."));
                    return;
                }
            } catch (NoSuchAlgorithmException exception) {
                exception.printStackTrace();
                Log.d(TAG, "Failed to get SHA256 message digest instance.");
                notifyEnded(6, RKLException.toJson(6, "Failed to get SHA256 message digest instance."));
                return;

            } catch (RKLException exception) {
                exception.printStackTrace();
                notifyEnded(6, exception.toJson());
                return;
            }

            if (status.equals(ResponseCode.SERVER_ERR_01.getValue())) {
                // SERVER_ERR_01 leads to another key round, which repeats through this method
                // until OK or an error.
                requestKeys();
            } else {
                try {
                    ((NewlandAPIV2) api).commitAtomic(true);
                    Log.d(TAG, "Commit atomic successfully.");
                } catch (RKLException exception) {
                    exception.printStackTrace();
                    notifyEnded(6, exception.toJson());
                    return;
                }
                // Success uses code 0 with a plain message, while the other end calls pass JSON.
                notifyEnded(0, "RKL process is finished.");
            }

        } else {
            commitKeys(false);
            notifyEnded(6, ServerException.toJson(parseStatus(status), response.getMSG()));
        }
    }

    /**
     * Get the information of the keys that already loaded.
     *
     * @return Information of the keys that already loaded.
     */
    public List<KeyInfo> getLoadedKeys() {
        // Returns the field itself, which is null before the first start. A rollback clears this
        // same list, and the next start replaces it.
        return loadedKeys;
    }

    /**
     * Get the total number of keys that have been loaded.
     *
     * @return The total number of keys that have been loaded.
     */
    public int getKeyCount() {
        return keyCount;
    }

    /**
     * Store information of the keys that already loaded.
     */
    private void storeKey(KeyResponse.KEY_LIST entry) {
        // Only keys that loadTR31KeyBlock accepted reach this method; the count and the list grow
        // together and are reset together in commitKeys.
        keyCount++;

        KeyInfo info = new KeyInfo();
        info.setIndex(entry.getIndex());
        info.setKcv(entry.getKcv());
        info.setType(entry.getType());
        info.setUsage(entry.getUsage());
        loadedKeys.add(info);
    }

    /**
     * true keeps the loaded keys and false drops them and resets the count and list. Each call in
     * this class passes false. A failed commit is only logged and leaves the counters as they
     * were.
     */
    private void commitKeys(boolean commitallflag) {
        try {
            ((NewlandAPIV2) api).commitAtomic(commitallflag);
            if (commitallflag) {
                Log.d(TAG, "Commit atomic successfully.");
            } else {
                keyCount = 0;
                loadedKeys.clear();
                Log.d(TAG, "All of the keys that already loaded are reversed.");
            }
        } catch (RKLException exception) {
            exception.printStackTrace();
            Log.d(TAG, String.format("Failed to commit atomic. %s(%d)", exception.getMessage(), exception.getCode()));
        }
    }

    @Override
    protected void notifyEnded(int code, String msg) {
        // The status is set before the listener is called, so calling start from inside
        // onStatusChanged is accepted.
        status = RKLStatus.ENDED;
        listener.onStatusChanged(RKLStatus.ENDED, code, msg);
        // Disables TaskExecutor and then releases ECDHE whenever an api is set; a release failure
        // is only logged.
        TaskExecutor.setEnabled(false);

        if (api != null) {
            try {
                ((NewlandAPIV2) api).releaseECDHE();
            } catch (RKLException exception) {
                exception.printStackTrace();
                Log.d(TAG, String.format("Failed to release ECDHE. %s(%d)", exception.getMessage(), exception.getCode()));
            }
        }
    }
}
