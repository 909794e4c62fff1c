/*
 * Checked exception for RF card failures carrying a public code, message and innerError. A
 * constructor that does not set a field leaves it at -1 or at the generic message.
 */
package com.newland.nsdk.rfic;

public class RFICCardException extends Exception {
    public int code = -1;
    public String message = "RF IC card error";

    public int innerError = -1;

    public int getCode(){
        return code;
    }
    /**
     * Returns the message field rather than Throwable's own message. For the cause-only
     * constructor, this stays "RF IC card error" even though super received the cause.
     */
    public String getMessage(){
        return message;
    }
    public RFICCardException() {
    }

    public RFICCardException(int code, String message,Throwable throwable) {
        super(message,throwable);
        this.code = code;
        this.message = message;
    }

    public RFICCardException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }

    public RFICCardException(int code, String message,int innerError, Throwable throwable) {
        super(message, throwable);
        this.code = code;
        this.message = message;
        this.innerError = innerError;
    }

    public RFICCardException(int code, String message,int innerError) {
        super(message);
        this.code = code;
        this.message = message;
        this.innerError = innerError;
    }

    /**
     * code stays -1 here, which is what cancelActivation reports alongside its formatted message.
     */
    public RFICCardException(String message) {
        super(message);
        this.message = message;
    }

    public RFICCardException(Throwable cause) {
        super(cause);
    }

}
