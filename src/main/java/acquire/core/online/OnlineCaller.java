package acquire.core.online;

import acquire.base.BaseApplication;
import acquire.base.utils.LoggerUtils;
import acquire.base.utils.ParamsUtils;
import acquire.base.utils.StringUtils;
import acquire.base.utils.iso8583.ISO8583;
import acquire.core.bean.PubBean;
import acquire.core.bean.field.Field22;
import acquire.core.bean.field.Field56_DeviceInfo;
import acquire.core.constant.CallerResult;
import acquire.core.tools.DataConverter;
import acquire.database.model.ReversalData;
import acquire.database.service.ReversalDataService;
import acquire.database.service.impl.ReversalDataServiceImpl;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Online requests to the acquirer host: ISO 8583 over TCP to COMM_SERVER_ADDRESS:COMM_PORT (TLS
 * when COMM_USE_SSL, timeout COMM_TIMEOUT seconds), each message framed as a two-byte length, the
 * TPDU (COMM_TPDU) and the message. A request that moves money leaves a reversal behind until its
 * answer comes; a kept reversal is sent before the next request. Call off the main thread.
 */
public class OnlineCaller {
    private static final int TPDU_LENGTH = 5;

    private final ReversalDataService mReversalService = new ReversalDataServiceImpl();

    /**
     * Sends the request that the bean describes (message type, processing code, card, amount...)
     * under the next trace number, and fills the bean with the answer: reference (37), auth code
     * (38), response code (39), additional amounts (54) and ICC data (55).
     *
     * @return a {@link CallerResult}: OK when the host answered, approved or not
     */
    public int call(PubBean bean) {
        int result = sendReversal();
        if (result != CallerResult.OK) {
            return result;
        }
        Date now = new Date();
        bean.setTraceNo(nextTraceNo());
        bean.setDate(new SimpleDateFormat("yyyyMMdd", Locale.US).format(now));
        bean.setTime(new SimpleDateFormat("HHmmss", Locale.US).format(now));
        bean.setNii(ParamsUtils.getString("COMM_NII"));
        bean.setField22(new Field22(bean).toString());
        ISO8583 request;
        try {
            request = pack(bean, false);
        } catch (Exception e) {
            LoggerUtils.e("ISO pack failed", e);
            return CallerResult.FAIL_REQUEST_DATA_ERROR;
        }
        if (isReversible(bean.getMessageId())) {
            mReversalService.add(DataConverter.pubBeanToReversal(bean));
        }
        ISO8583[] response = new ISO8583[1];
        result = exchange(request, response);
        if (result != CallerResult.OK) {
            return result;
        }
        mReversalService.delete();
        bean.setReferNo(response[0].getField(37));
        bean.setAuthCode(response[0].getField(38));
        bean.setResultCode(response[0].getField(39));
        if (response[0].getField(54) != null) {
            bean.setRemarks(response[0].getField(54));
        }
        if (response[0].getField(55) != null) {
            bean.setField55(response[0].getField(55));
        }
        return CallerResult.OK;
    }

    /**
     * Keeps the reversal of an answered request whose outcome the terminal could not complete
     * (e.g. the card refused what the host approved), to send it before the next request.
     */
    public void keepReversal(PubBean bean) {
        mReversalService.add(DataConverter.pubBeanToReversal(bean));
    }

    /**
     * Sends the kept reversal, if any (0400 with the original request's fields and trace), and
     * drops it once the host has answered it.
     */
    private int sendReversal() {
        ReversalData reversal = mReversalService.getReverseRecord();
        if (reversal == null) {
            return CallerResult.OK;
        }
        LoggerUtils.i("Sending kept reversal, trace " + reversal.getTraceNo());
        PubBean bean = new PubBean();
        DataConverter.reversalToPubBean(reversal, bean);
        bean.setMessageId("0400");
        int result;
        try {
            result = exchange(pack(bean, true), new ISO8583[1]);
        } catch (Exception e) {
            LoggerUtils.e("ISO pack of reversal failed", e);
            result = CallerResult.FAIL_REQUEST_DATA_ERROR;
        }
        if (result == CallerResult.OK) {
            mReversalService.delete();
        }
        return result;
    }

    /**
     * Requests that change the cardholder's balance: financial (0200) and authorisation (0100).
     */
    public static boolean isReversible(String messageId) {
        return "0200".equals(messageId) || "0100".equals(messageId);
    }

    /**
     * The ISO 8583 fields of a request, with the terminal's device information (56); a reversal
     * leaves out PIN, track data and device information. A settlement (0500)
     * carries its totals, kept in the bean's remarks, in field 63. A request that refers to an
     * earlier one (void, completion) carries its reference (37), auth code (38) and batch and
     * trace (60).
     */
    public static ISO8583 pack(PubBean bean, boolean reversal) throws Exception {
        ISO8583 iso = ISO8583.getDefault();
        iso.initPack();
        iso.setField(0, bean.getMessageId());
        iso.setField(2, bean.getCardNo());
        iso.setField(3, bean.getProcessCode());
        iso.setField(4, bean.getAmountField());
        iso.setField(11, bean.getTraceNo());
        iso.setField(12, bean.getTime());
        iso.setField(13, bean.getDate() == null ? null : bean.getDate().substring(4));
        iso.setField(14, bean.getExpDate());
        iso.setField(22, bean.getField22());
        iso.setField(23, bean.getCardSerialNo());
        iso.setField(24, bean.getNii());
        iso.setField(25, bean.getServerCode());
        if (!reversal) {
            iso.setField(35, bean.getTrack2());
            iso.setField(52, bean.getPinBlock() == null ? null : StringUtils.hexString(bean.getPinBlock()));
        }
        iso.setField(37, bean.getOrigReferNo());
        iso.setField(38, bean.getOrigAuthCode());
        iso.setField(48, bean.getAdditionalData());
        iso.setField(60, bean.getOrigTraceNo() == null ? null : bean.getOrigBatchNo() + bean.getOrigTraceNo());
        iso.setField(41, bean.getTid());
        iso.setField(42, bean.getMid());
        iso.setField(49, bean.getCurrencyCode());
        iso.setField(55, TextUtils.isEmpty(bean.getField55()) ? null : bean.getField55());
        if (!reversal) {
            iso.setField(56, new Field56_DeviceInfo(BaseApplication.getAppContext()).getJsonString());
        }
        iso.setField(62, TextUtils.isEmpty(bean.getBatchNo()) ? null : bean.getBatchNo());
        iso.setField(63, "0500".equals(bean.getMessageId()) ? bean.getRemarks() : null);
        return iso;
    }

    /**
     * Sends the request and reads the answer into response[0]; the answer must be the request's
     * message type + 10 with the same trace and terminal.
     */
    private int exchange(ISO8583 request, ISO8583[] response) {
        byte[] message;
        try {
            message = request.pack();
        } catch (Exception e) {
            LoggerUtils.e("ISO pack failed", e);
            return CallerResult.FAIL_REQUEST_DATA_ERROR;
        }
        String host = ParamsUtils.getString("COMM_SERVER_ADDRESS");
        int port = ParamsUtils.getInt("COMM_PORT");
        int timeout = ParamsUtils.getInt("COMM_TIMEOUT", 60) * 1000;
        Socket socket = null;
        try {
            try {
                socket = ParamsUtils.getBoolean("COMM_USE_SSL") ? SSLSocketFactory.getDefault().createSocket() : new Socket();
                if (socket instanceof SSLSocket) {
                    // The handshake fails unless the server's certificate names the host.
                    SSLParameters sslParameters = ((SSLSocket) socket).getSSLParameters();
                    sslParameters.setEndpointIdentificationAlgorithm("HTTPS");
                    ((SSLSocket) socket).setSSLParameters(sslParameters);
                }
                socket.connect(new InetSocketAddress(host, port), timeout);
                socket.setSoTimeout(timeout);
                socket.getOutputStream().write(frame(message));
                socket.getOutputStream().flush();
            } catch (IOException | IllegalArgumentException e) {
                LoggerUtils.e("Cannot connect to " + host + ":" + port, e);
                return CallerResult.FAIL_NET_CONNECT;
            }
            byte[] answer;
            try {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                answer = new byte[in.readUnsignedShort()];
                in.readFully(answer);
            } catch (IOException e) {
                LoggerUtils.e("No answer from " + host + ":" + port, e);
                return CallerResult.FAIL_NET_RECV;
            }
            try {
                ISO8583 iso = ISO8583.getDefault();
                iso.unpack(Arrays.copyOfRange(answer, TPDU_LENGTH, answer.length));
                String expectedType = String.format(Locale.US, "%04d", Integer.parseInt(request.getField(0)) + 10);
                if (!expectedType.equals(iso.getField(0)) || !TextUtils.equals(request.getField(11), iso.getField(11))
                        || !TextUtils.equals(request.getField(41), iso.getField(41)) || iso.getField(39) == null) {
                    LoggerUtils.e("Answer does not match the request: " + iso.getField(0) + " trace " + iso.getField(11));
                    return CallerResult.FAIL_RESPONSE_DATA_ERROR;
                }
                response[0] = iso;
                return CallerResult.OK;
            } catch (Exception e) {
                LoggerUtils.e("Cannot read the answer", e);
                return CallerResult.FAIL_RESPONSE_DATA_ERROR;
            }
        } finally {
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException ignored) {
                    // closed anyway
                }
            }
        }
    }

    /**
     * Two-byte length, TPDU, message.
     */
    private static byte[] frame(byte[] message) {
        String tpdu = ParamsUtils.getString("COMM_TPDU", "6000000000");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int length = TPDU_LENGTH + message.length;
        out.write(length >> 8);
        out.write(length);
        for (int i = 0; i < TPDU_LENGTH; i++) {
            out.write(Integer.parseInt(tpdu.substring(i * 2, i * 2 + 2), 16));
        }
        out.write(message, 0, message.length);
        return out.toByteArray();
    }

    /**
     * @return BASE_TRACE_NO, which moves on to the next number (999999 wraps to 000001)
     */
    public static synchronized String nextTraceNo() {
        String trace = ParamsUtils.getString("BASE_TRACE_NO", "000001");
        long next = Long.parseLong(trace) % 999999 + 1;
        ParamsUtils.setString("BASE_TRACE_NO", String.format(Locale.US, "%06d", next));
        return trace;
    }
}
