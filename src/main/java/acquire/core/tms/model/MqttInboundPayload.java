package acquire.core.tms.model;

import com.google.gson.annotations.SerializedName;

/**
 * A message on the terminal's MQTT request topic: a payment request ({@code type} card or qr) or
 * a TMS command ({@code type} tms_command), or a configuration with a heartbeat interval.
 */
public class MqttInboundPayload {

    private String type;
    private String command;
    @SerializedName("tms_request_id")
    private String tmsRequestId;
    @SerializedName("download_url")
    private String downloadUrl;
    private String version;
    /** Seconds. */
    @SerializedName("heartbeat_interval")
    private Integer heartbeatInterval;
    private String amount;
    private String phone;
    @SerializedName("terminalid")
    private String terminalId;
    @SerializedName("request_id")
    private String transactionRequestId;

    public String getType() {
        return type;
    }

    public String getCommand() {
        return command;
    }

    public String getTmsRequestId() {
        return tmsRequestId;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getVersion() {
        return version;
    }

    public Integer getHeartbeatInterval() {
        return heartbeatInterval;
    }

    public String getAmount() {
        return amount;
    }

    public String getPhone() {
        return phone;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public String getTransactionRequestId() {
        return transactionRequestId;
    }
}
