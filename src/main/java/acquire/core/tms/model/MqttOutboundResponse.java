/*
 * A plain holder that Gson turns into the JSON body of an MQTT publish; each caller sets only what
 * it needs, and Gson by default leaves unset null fields out.
 */
package acquire.core.tms.model;

import com.google.gson.annotations.SerializedName;

/**
 * What the terminal publishes: a TMS command's progress ({@code type} tms_response) or its status.
 */
public class MqttOutboundResponse {

    private String type;
    @SerializedName("request_id")
    private String requestId;
    private String status;
    private String message;
    /**
     * In the shown callers, epoch milliseconds; as a primitive it is always written, as 0 if never
     * set.
     */
    private long timestamp;

    public void setType(String type) {
        this.type = type;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
