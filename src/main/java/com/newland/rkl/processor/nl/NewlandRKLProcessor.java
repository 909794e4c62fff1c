/*
 * Runs a remote key loading session as a single shared processor: start() checks its inputs and
 * queues a task that prepares the host communicator and sends an initiation request built from the
 * device certificate, serial number and optional location. The initiation reply installs two host
 * certificates and opens an atomic key-load transaction. Then each key request carries a new
 * session key, each signed key response loads its TR-31 blocks, and the per-key results go back in
 * a signed verification request. The verification reply either asks for another batch or lets the
 * transaction commit. The session object carries the token, key type and latest random values
 * between these steps.
 */
package com.newland.rkl.processor.nl;

import android.text.TextUtils;
import android.util.Log;

import com.newland.rkl.KeyInfo;
import com.newland.rkl.KeyLoadParams;
import com.newland.rkl.RKLListener;
import com.newland.rkl.RKLStatus;
import com.newland.rkl.TaskExecutor;
import com.newland.rkl.api.NewlandAPI;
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
import com.newland.rkl.processor.nl.message.v1.InitiationV1Response;
import com.newland.rkl.processor.nl.message.v1.KeyV1Request;
import com.newland.rkl.utils.ByteUtils;

import java.security.InvalidParameterException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * Every failure path reports through notifyEnded and returns, so each build method returns null
 * only after the listener has already been told.
 */
public class NewlandRKLProcessor extends BaseRKLProcessor {

    /**
     * Holds per-run values: keyName holds S_TOKEN, count holds SK_TYPE, keyValue holds the host's
     * latest KDH_RN and checkValue holds the last random hex this side sent.
     */
    private KeyLoadParams session;
    private INewlandHostCommunicator communicator;

    /**
     * Number of keys loaded in the current run; volatile because getKeyCount() reads it from other
     * threads while the executor task updates it, and a rollback sets it back to 0.
     */
    private volatile int keyCount;
    /**
     * Replaced with a new list at each start, so getKeyInfos() hands out the current run's live
     * list, which finishAtomic(false) empties.
     */
    private volatile List<KeyInfo> keyInfos;

    /**
     * The holder class is only loaded here, so the single instance is created on the first call,
     * and class initialisation makes that creation happen once.
     */
    public static final NewlandRKLProcessor getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final NewlandRKLProcessor INSTANCE = new NewlandRKLProcessor();
    }

    public List<KeyInfo> getKeyInfos() {
        return keyInfos;
    }

    public int getKeyCount() {
        return keyCount;
    }

    private NewlandRKLProcessor() {
    }

    /**
     * Must run before any communicator call; the api field is cast to NewlandAPI, so a different
     * API type fails here with ClassCastException.
     */
    private void initCommunicator() throws RKLException {
        String sslCertStr = ((NewlandAPI) api).getSSLCert();
        if (TextUtils.isEmpty(sslCertStr)) {
            throw new RKLException(
                    4, "SSL cert is empty.");
        }

        Log.d("NewlandRKLProcessor", "SSL cert: " + sslCertStr);
        communicator = ((NewlandAPI) api).getHostCommunicator();
        communicator.init(getBaseUrl(), sslCertStr);
    }

    /**
     * Synchronized so that two concurrent calls cannot both see ENDED and both start; the network
     * work runs later on the executor thread, not under this lock.
     */
    public synchronized void start(RKLConfig config, RKLListener listener) throws InvalidParameterException {
        if (listener == null) {
            throw new InvalidParameterException("RKL listener is null.");
        }
        // The "already started" rejection below reports to the caller's listener directly. The
        // stored listener is replaced only once the status check passes.

        if (status != RKLStatus.ENDED) {
            // The status stays untouched here, so the run already in progress keeps going and only
            // this caller hears the rejection.
            listener.onStatusChanged(
                    RKLStatus.ENDED,
                    1,
                    RKLException.toJson(
                            1,
                            "RKL process is already started."));
            return;
        }
        this.listener = listener;
        // The api and config checks return before status becomes STARTED, so a later call with
        // correct inputs can still start.
        if (api == null) {
            notifyEnded(
                    6,
                    RKLException.toJson(
                            2, "Please set RKL API first."));
            return;
        }
        if (config == null) {
            notifyEnded(
                    6,
                    RKLException.toJson(
                            103, "Config is null."));
            return;
        }
        this.config = config;
        // Set before the task is queued, so a second start() that gets the lock after this point
        // is rejected even though the task has not run yet.
        status = RKLStatus.STARTED;

        TaskExecutor.submit(() -> {
            // Reports STARTED from the executor thread through the listener given to this call,
            // the same object just stored in the field.
            listener.onStatusChanged(status, 0, null);

            try {
                initCommunicator();
            } catch (RKLException e) {
                e.printStackTrace();
                notifyEnded(3, e.toJson());
                return;
            }
            TaskExecutor.setEnabled(true);

            // State from an earlier run is dropped before any message is built, so counts and key
            // infos only ever describe the current run.
            session = new KeyLoadParams();
            keyCount = 0;
            keyInfos = new ArrayList<>();

            sendInitiation();
        });
    }

    private void sendInitiation() {
        // The certificate status is reset before the initiation request, and
        // handleInitiationResponse loads the host certificates again after the reply.
        Log.d("NewlandRKLProcessor", "RKL resets cert status.");
        try {
            ((NewlandAPI) api).resetCertStatus();
        } catch (RKLException e) {
            e.printStackTrace();
            notifyEnded(6, e.toJson());
            return;
        }

        InitiationRequest request = buildInitiationRequest();
        if (request == null) {
            return;
        }

        // Both callbacks finish the run: an error ends it with code 6, and a reply moves the
        // status to CONNECTED before it is checked.
        communicator.initRKL(request, new NewlandCommunicatorListener() {
            @Override
            public void onError(int code, String message) {
                notifyEnded(6, RKLException.toJson(code, message));
            }

            @Override
            public void onReceive(NLHostResponse response) {
                // The cast assumes the communicator answers initRKL with an InitiationV1Response;
                // any other type throws ClassCastException on the callback thread.
                InitiationV1Response responseMsg = (InitiationV1Response) response;
                status = RKLStatus.CONNECTED;
                listener.onStatusChanged(status, 0, null);
                handleInitiationResponse(responseMsg);
            }
        });
    }

    /**
     * Collects the certificate for the KRD_AUTH_ID key, the serial number and the location; any of
     * the three failing ends the run and returns null.
     */
    private InitiationRequest buildInitiationRequest() {
        String deviceCert = null;
        try {
            deviceCert = ((NewlandAPI) api).getDeviceCert(config.getKRD_AUTH_ID());
            Log.d("NewlandRKLProcessor", String.format("RKL gets device cert: %s.", deviceCert));
        } catch (RKLException e) {
            e.printStackTrace();
            notifyEnded(6, e.toJson());
            return null;
        }

        String deviceSN = null;
        try {
            deviceSN = ((NewlandAPI) api).getDeviceSN();
            Log.d("NewlandRKLProcessor", String.format("RKL gets device SN: %s.", deviceSN));
        } catch (RKLException e) {
            e.printStackTrace();
            notifyEnded(6, e.toJson());
            return null;
        }

        String location = "";
        int locationType = 0;
        try {
            // Only the GPS and CELL_LOCATION names select a lookup; any other LOCATION_TYPE,
            // including null, leaves type 0 and an empty location.
            if (LocationType.GPS.getName().equals(config.getLOCATION_TYPE())) {
                locationType = LocationType.GPS.getCode();
                location = ((NewlandAPI) api).getLocationInfo(locationType);
            } else if (LocationType.CELL_LOCATION.getName().equals(config.getLOCATION_TYPE())) {
                locationType = LocationType.CELL_LOCATION.getCode();
                location = ((NewlandAPI) api).getLocationInfo(locationType);
            }
            Log.d("NewlandRKLProcessor", String.format("RKL gets location info: %s", location));
        } catch (RKLException e) {
            e.printStackTrace();
            notifyEnded(6, e.toJson());
            return null;
        }

        InitiationRequest request = new InitiationRequest();
        request.setVER(config.getVERSION());
        request.setSN(deviceSN);
        request.setS_CERT(deviceCert);
        request.setL_TYPE(locationType);
        request.setLOCATION(location);
        return request;
    }

    /**
     * A status other than SERVER_OK ends the run with the host's status code and message before
     * any certificate is touched.
     */
    private void handleInitiationResponse(InitiationV1Response response) {
        String statusString = response.getSTATUS();
        if (!ResponseCode.SERVER_OK.getValue().equals(statusString)) {
            notifyEnded(
                    6,
                    ServerException.toJson(parseStatus(statusString), response.getMSG()));
            return;
        }

        String E_CERT = response.getE_CERT();
        if (TextUtils.isEmpty(E_CERT)) {
            notifyEnded(
                    5,
                    RKLException.toJson(205, "E_CERT is empty."));
            return;
        }

        String S_CERT = response.getS_CERT();
        if (TextUtils.isEmpty(S_CERT)) {
            notifyEnded(
                    5,
                    RKLException.toJson(206, "S_CERT is empty."));
            return;
        }

        // E_CERT is stored under KDH_ENC_ID, the id later passed to
        // generateSKEncryptedByTrustedCert, so session keys are wrapped with this certificate.
        try {
            ((NewlandAPI) api).loadTrustedCert(false, config.getKDH_ENC_ID(), 1, E_CERT);
            Log.d("NewlandRKLProcessor", "E_CERT is loaded successfully.");
        } catch (RKLException e) {
            e.printStackTrace();
            notifyEnded(6, e.toJson());
            return;
        }

        // S_CERT is stored under KDH_AUTH_ID, the id later used by verify() to check the host
        // signatures on key and verification replies.
        try {
            ((NewlandAPI) api).loadTrustedCert(false, config.getKDH_AUTH_ID(), 0, S_CERT);
            Log.d("NewlandRKLProcessor", "S_CERT loaded successfully.");
        } catch (RKLException e) {
            e.printStackTrace();
            notifyEnded(6, e.toJson());
            return;
        }

        // The token is sent back as S_TOKEN in every later request, KDH_RN is the first value
        // signed in the next key request, and SK_TYPE picks the session key length in
        // buildKeyRequest.
        session.setKeyName(response.getS_TOKEN());
        session.setKeyValue(response.getKDH_RN());
        session.setCount(response.getSK_TYPE());

        // The atomic transaction is opened once per run, before the first batch, and stays open
        // across all batches until commitAtomic(true) or a rollback.
        try {
            ((NewlandAPI) api).initAtomic();
            Log.d("NewlandRKLProcessor", "RKL init atomic successfully.");
        } catch (RKLException e) {
            e.printStackTrace();
            notifyEnded(6, e.toJson());
            return;
        }

        Log.d("NewlandRKLProcessor", "RKL starts to load keys...");
        // LOADING_IN_PROGRESS is reported once here; later batches requested from
        // handleVerificationResponse report no new status.
        status = RKLStatus.LOADING_IN_PROGRESS;
        listener.onStatusChanged(status, 0, null);

        requestKeys();
    }

    /**
     * Turns the host status into the int error code; non-numeric text such as "OK" or null falls
     * back to the SERVER_ERR_99 value.
     */
    private int parseStatus(String statusString) {
        int statusCode;
        try {
            statusCode = Integer.parseInt(statusString);
        } catch (Exception e) {
            Log.d("NewlandRKLProcessor", "Unknown status: "+statusString);
            statusCode = Integer.parseInt(ResponseCode.SERVER_ERR_99.getValue());
        }
        return statusCode;
    }

    /**
     * Called first after initiation and again for each batch that handleVerificationResponse
     * reports as still pending.
     */
    private void requestKeys() {
        KeyV1Request request = buildKeyRequest();
        if (request == null) {
            return;
        }

        communicator.requestKey(request, new NewlandCommunicatorListener() {
            @Override
            public void onError(int code, String message) {
                notifyEnded(6, RKLException.toJson(code, message));
            }

            @Override
            public void onReceive(NLHostResponse response) {
                KeyResponse responseMsg = (KeyResponse) response;
                handleKeyResponse(responseMsg);
            }
        });
    }

    private KeyV1Request buildKeyRequest() {
        byte[] randomData = null;
        try {
            // The new random is stored as checkValue, because handleKeyResponse must prove the
            // host signed over this exact value.
            randomData = ((NewlandAPI) api).getRandom(4);
        } catch (RKLException e) {
            notifyEnded(6, e.toJson());
            return null;
        }

        KeyV1Request request = new KeyV1Request();
        request.setMAX_KN(config.getMAX_KEYNUM_PERTIME());
        String randomHex = ByteUtils.hexString(randomData);
        session.setCheckValue(randomHex);
        request.setKRD_RN(randomHex);
        int skType = session.getCount();
        request.setSK_TYPE(skType);
        // Session key length in bytes: 0 = TDEA (24), 1 = AES-128 (16)
        int sessionKeyLength;
        // skType is the SK_TYPE stored from the initiation reply; any value other than 0 or 1 ends
        // the run before a session key is generated.
        if (skType == 0) {
            sessionKeyLength = 24;
        } else if (skType == 1) {
            sessionKeyLength = 16;
        } else {
            notifyEnded(
                    6,
                    RKLException.toJson(5,
                            String.format("Unsupported key type: %s", skType)));
            return null;
        }
        byte[] sessionKey = null;
        try {
            sessionKey = ((NewlandAPI) api).generateSKEncryptedByTrustedCert(
                    config.getKDH_ENC_ID(), config.getSESSION_KEY_ID(), skType, sessionKeyLength);
            Log.d("NewlandRKLProcessor", String.format("RKL session key is generated successfully: %s",
                    ByteUtils.hexString(sessionKey)));
        } catch (RKLException e) {
            e.printStackTrace();
            notifyEnded(6, e.toJson());
            return null;
        }

        request.setSK(ByteUtils.hexString(sessionKey));
        request.setPAD(1);

        byte[] sig;
        // The parts are joined with no separators, e.g. KDH_RN "AB", MAX_KN 5, KRD_RN "01020304",
        // SK_TYPE 1, SK "C0" and PAD 1 give "AB5010203041C01", so the host must join the same
        // fields in the same order.
        String msg = String.format("%s%s%s%s%s%s", session.getKeyValue(), request.getMAX_KN(), request.getKRD_RN(),
                request.getSK_TYPE(), request.getSK(), request.getPAD());
        Log.d("NewlandRKLProcessor", String.format("RKL key request data to sign: %s", msg));
        try {
            // getBytes() uses the platform default charset, and the device signs this SHA-256
            // digest with the KRD_AUTH_ID key rather than the raw message.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(msg.getBytes());
            sig = ((NewlandAPI) api).sign(config.getKRD_AUTH_ID(), digest);
            Log.d("NewlandRKLProcessor", String.format("RKL key request data is signed successfully: %s", ByteUtils.hexString(sig)));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            notifyEnded(
                    6,
                    RKLException.toJson(6,
                    "Failed to get SHA256 message digest instance."));
            return null;
        } catch (RKLException e) {
            e.printStackTrace();
            notifyEnded(6, e.toJson());
            return null;
        }
        request.setSIG(ByteUtils.hexString(sig));
        request.setS_TOKEN(session.getKeyName());
        return request;
    }

    /**
     * A non-OK status ends the run here without rolling back the atomic transaction.
     */
    private void handleKeyResponse(KeyResponse response) {
        String statusString = response.getSTATUS();
        if (!ResponseCode.SERVER_OK.getValue().equals(statusString)) {
            notifyEnded(
                    6,
                    ServerException.toJson(parseStatus(statusString), response.getMSG()));
            return;
        }

        boolean isSignedDataValid = false;
        String sigHex = response.getSIG();
        byte[] sigBytes = ByteUtils.hex2byte(sigHex);
        Log.d("NewlandRKLProcessor", String.format("RKL key response signed data: %s", ByteUtils.hexString(sigBytes)));
        // The new KDH_RN is stored before verification, so the verification request that follows
        // signs over this value.
        session.setKeyValue(response.getKDH_RN());

        // The signed text starts with the random this side sent in the key request, so a reply
        // signed for another request fails to verify.
        String msg = String.format("%s%s%s%s%s%s%s",
                session.getCheckValue(),
                response.getSTATUS(),
                response.getKN(),
                response.getKDH_RN(),
                response.getPKG_NAME(),
                response.getPKG_ID(),
                KeyResponse.keyListToString(response.getKEY_LIST()));
        Log.d("NewlandRKLProcessor", String.format("RKL data to verify: %s", msg));
        try {
            MessageDigest digestInstance = MessageDigest.getInstance("SHA-256");
            byte[] digest = digestInstance.digest(msg.getBytes());
            Log.d("NewlandRKLProcessor", "RKL key response verify, hash = " + ByteUtils.hexString(digest));
            isSignedDataValid = ((NewlandAPI) api).verify(config.getKDH_AUTH_ID(), digest, sigBytes);
            if (!isSignedDataValid) {
                notifyEnded(
                        6,
                        RKLException.toJson(7, "Failed to verify signed data."));
                return;
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            notifyEnded(
                    6,
                    RKLException.toJson(6,
                            "Failed to get SHA256 message digest instance."));
            return;
        } catch (RKLException e) {
            e.printStackTrace();
            notifyEnded(6, e.toJson());
            return;
        }

        List<KeyResponse.KEY_LIST> keyList = response.getKEY_LIST();
        List<VerificationRequest.RESULT> results = new ArrayList<>();
        // A null or empty key list still produces a verification request, with an empty result
        // list.
        if (keyList != null && keyList.size() > 0) {
            for (int i = 0; i < keyList.size(); i++) {
                VerificationRequest request = new VerificationRequest();
                // RESULT is an inner class, so each key creates a throwaway VerificationRequest
                // only to construct it.
                VerificationRequest.RESULT result = request.new RESULT();
                KeyResponse.KEY_LIST key = keyList.get(i);
                result.setErrmsg("");
                // An empty value is recorded with result -1, rolls back every key loaded so far in
                // this run, and stops the loop.
                if (key.getValue().getBytes().length <= 0) {
                    result.setName(key.getName());
                    result.setResult(-1);
                    String errMsg = String.format("Key(%s) value length is 0.", key.getName());
                    result.setErrmsg(errMsg);
                    results.add(result);
                    Log.d("NewlandRKLProcessor", errMsg);
                    finishAtomic(false);
                    break;
                }

                // resCode becomes 0 only after the TR-31 block is loaded and recorded; a load
                // failure leaves -1 and keeps the exception code in the message.
                int resCode = -1;
                try {
                    ((NewlandAPI) api).loadTR31KeyBlock(
                            config.getSESSION_KEY_ID(), session.getCount(), key.getIndex(),
                            key.getType(), key.getUsage(), key.getValue());
                    addKeyInfo(key);
                    Log.d("NewlandRKLProcessor", String.format("Key(%s) is generated.", key.getName()));
                    resCode = 0;
                } catch (RKLException e) {
                    e.printStackTrace();
                    String errMsg = String.format("Failed to generate key(%s), error code(%d).", key.getName(), e.getCode());
                    result.setErrmsg(errMsg);
                    Log.d("NewlandRKLProcessor", errMsg);
                }

                result.setName(key.getName());
                result.setResult(resCode);
                results.add(result);

                // On the first failure, keys that were already loaded are rolled back and later
                // keys are neither tried nor reported.
                if (resCode == -1) {
                    finishAtomic(false);
                    break;
                }
            }
        }

        // The results are sent even after a rollback, so the host learns which key failed.
        sendVerification(results);
    }

    /**
     * Called only after a successful TR-31 load, so keyCount always equals keyInfos.size() within
     * a run.
     */
    private void addKeyInfo(KeyResponse.KEY_LIST key) {
        keyCount++;
        KeyInfo keyInfo = new KeyInfo();
        keyInfo.setIndex(key.getIndex());
        keyInfo.setKcv(key.getKcv());
        keyInfo.setType(key.getType());
        keyInfo.setUsage(key.getUsage());
        keyInfos.add(keyInfo);
    }

    private void sendVerification(List<VerificationRequest.RESULT> results) {
        VerificationRequest request = buildVerificationRequest(results);
        if (request == null) {
            return;
        }

        communicator.verifyResult(request, new NewlandCommunicatorListener() {
            @Override
            public void onError(int code, String message) {
                notifyEnded(6, RKLException.toJson(code, message));
            }

            @Override
            public void onReceive(NLHostResponse response) {
                VerificationResponse responseMsg = (VerificationResponse) response;
                handleVerificationResponse(responseMsg);
            }
        });
    }

    /**
     * A fresh random replaces checkValue, and handleVerificationResponse checks the host's
     * signature over this new value.
     */
    private VerificationRequest buildVerificationRequest(List<VerificationRequest.RESULT> results) {
        byte[] randomData;
        try {
            randomData = ((NewlandAPI) api).getRandom(4);
        } catch (RKLException e) {
            notifyEnded(6, e.toJson());
            return null;
        }

        String randomHex = ByteUtils.hexString(randomData);
        session.setCheckValue(randomHex);

        VerificationRequest request = new VerificationRequest();
        request.setKRD_RN(randomHex);
        request.setRESULT(results);
        byte[] sig;
        // Signs the KDH_RN from the key reply, the flattened results and the new random, joined
        // with nothing between them.
        String msg = session.getKeyValue() + VerificationRequest.keyListToString(results) + randomHex;

        Log.d("NewlandRKLProcessor", String.format("RKL verification request data to sign: %s", msg));
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(msg.getBytes());
            sig = ((NewlandAPI) api).sign(config.getKRD_AUTH_ID(), digest);
            Log.d("NewlandRKLProcessor", String.format("RKL verification request data is signed successfully: %s", ByteUtils.hexString(sig)));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            notifyEnded(
                    6,
                    RKLException.toJson(6,
                            "Failed to get SHA256 message digest instance."));
            return null;
        } catch (RKLException e) {
            e.printStackTrace();
            notifyEnded(6, e.toJson());
            return null;
        }

        request.setSIG(ByteUtils.hexString(sig));
        request.setS_TOKEN(session.getKeyName());
        return request;
    }

    /**
     * KDH_RN is stored before the status check, so a pending-keys reply gives the next key request
     * its new value to sign.
     */
    private void handleVerificationResponse(VerificationResponse response) {
        String statusString = response.getSTATUS();
        session.setKeyValue(response.getKDH_RN());

        // Only SERVER_OK, which ends the run, and SERVER_ERR_01, which asks for another batch, go
        // on; any other status rolls back the whole transaction.
        if (!statusString.equals(ResponseCode.SERVER_OK.getValue()) &&
                !statusString.equals(ResponseCode.SERVER_ERR_01.getValue())) {
            finishAtomic(false);
            notifyEnded(
                    6,
                    ServerException.toJson(parseStatus(statusString), response.getMSG()));
            return;
        }

        boolean isSignedDataValid = false;
        String sigHex = response.getSIG();
        byte[] sigBytes = ByteUtils.hex2byte(sigHex);

        // The host's signature must cover the random just sent plus its own status and KDH_RN, in
        // that order with no separators.
        String msg = session.getCheckValue() + response.getSTATUS() + response.getKDH_RN();
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(msg.getBytes());
            isSignedDataValid = ((NewlandAPI) api).verify(config.getKDH_AUTH_ID(), digest, sigBytes);
            if (!isSignedDataValid) {
                finishAtomic(false);
                notifyEnded(
                        6,
                        RKLException.toJson(7,
                                "Failed to verify signed data."));
                return;
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            notifyEnded(
                    6,
                    RKLException.toJson(6,
                            "Failed to get SHA256 message digest instance."));
            return;
        } catch (RKLException e) {
            e.printStackTrace();
            notifyEnded(6, e.toJson());
            return;
        }

        // SERVER_ERR_01 means more keys are pending, so request the next batch
        if (statusString.equals(ResponseCode.SERVER_ERR_01.getValue())) {
            // The atomic transaction stays open, so keys from every batch are committed or rolled
            // back together.
            requestKeys();
        } else {
            // Committing once, after the final verified reply, makes the keys of all batches
            // permanent together.
            try {
                ((NewlandAPI) api).commitAtomic(true);
                Log.d("NewlandRKLProcessor", "Commit atomic successfully.");
            } catch (RKLException e) {
                e.printStackTrace();
                notifyEnded(6, e.toJson());
                return;
            }
            // This success message is a plain string, unlike the JSON text passed on the error
            // paths.
            notifyEnded(0, "RKL process is finished.");
        }
    }

    /**
     * A failed commit or rollback is only logged; the caller still reports its own outcome, and
     * the count and list are cleared only when the rollback call succeeds.
     */
    private void finishAtomic(boolean success) {
        try {
            ((NewlandAPI) api).commitAtomic(success);
            if (success) {
                Log.d("NewlandRKLProcessor", "Commit atomic successfully.");
            } else {
                keyCount = 0;
                keyInfos.clear();
                Log.d("NewlandRKLProcessor", "All of the keys that already loaded are reversed.");
            }
        } catch (RKLException e) {
            e.printStackTrace();
            Log.d("NewlandRKLProcessor", String.format("Failed to commit atomic. %s(%d)", e.getMessage(), e.getCode()));
        }
    }
}
