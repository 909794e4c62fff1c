package acquire.core.trans.impl.qrcode;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * Model class for QR code transaction responses from MQTT
 */
public class QrCodeResponse {

    @SerializedName("status")
    private String status;              // Transaction status

    @SerializedName("order_sn")
    private String orderSn;             // Order serial number

    @SerializedName("request_id")
    private String requestId;           // Request ID (alternative to order_sn)

    @SerializedName("biz_type")
    private Integer bizType;            // Business type

    @SerializedName("money")
    private String money;               // Transaction amount

    @SerializedName("datetime")
    private String datetime;            // Transaction datetime

    @SerializedName("message")
    private String message;             // Response message

    public QrCodeResponse() {}

    // Getters
    public String getOrderSn() {
        return orderSn;
    }

    public String getStatus() {
        return status;
    }

    public String getRequestId() {
        return requestId;
    }

    public Integer getBizType() {
        return bizType;
    }

    public String getMoney() {
        return money;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Get the order identifier (orderSn or requestId)
     */
    public String getIdentifier() {
        return !TextUtils.isEmpty(orderSn) ? orderSn : requestId;
    }

    /**
     * Check if transaction status indicates success
     */
    public boolean isStatusSuccessful() {
        if (!TextUtils.isEmpty(status)) {
            // Check various success status values
            return "success".equalsIgnoreCase(status) ||
                    "completed".equalsIgnoreCase(status) ||
                    "paid".equalsIgnoreCase(status) ||
                    "0000".equals(status);
        }

        // If no status field, check biz_type (1 = success)
        if (bizType != null) {
            return bizType == 1;
        }

        return false;
    }

    /**
     * Get the final message to display to user
     */
    public String getDisplayMessage() {
        if (!TextUtils.isEmpty(message)) {
            return message;
        }

        // Generate default message based on status
        StringBuilder defaultMessage = new StringBuilder();
        defaultMessage.append("Transaction ");
        defaultMessage.append(isStatusSuccessful() ? "successful" : "failed");

        if (!TextUtils.isEmpty(money)) {
            defaultMessage.append(" - Amount: ").append(money);
        }

        if (!TextUtils.isEmpty(datetime)) {
            defaultMessage.append(" - ").append(datetime);
        }

        return defaultMessage.toString();
    }

    /**
     * Check if this response contains valid transaction data
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(orderSn) || !TextUtils.isEmpty(requestId);
    }
}
