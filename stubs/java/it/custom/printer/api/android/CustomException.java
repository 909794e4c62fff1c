package it.custom.printer.api.android;

/**
 * Stand-in for the printer SDK's exception (outside code, written from its callers): carries the
 * numeric error code the drivers throw. Codes used: 2 invalid parameter, 4 unexpected reply,
 * 8 printer not answering or not connected, 9 unsupported by this model.
 */
public class CustomException extends Exception {
    private final long errorCode;

    public CustomException(long errorCode) {
        this(errorCode, null);
    }

    public CustomException(long errorCode, String message) {
        super(message != null ? message : describe(errorCode));
        this.errorCode = errorCode;
    }

    /**
     * @return the numeric error code given when the exception was thrown
     */
    public long GetErrorCode() {
        return errorCode;
    }

    private static String describe(long code) {
        if (code == 2L) {
            return "Invalid parameter";
        } else if (code == 4L) {
            return "Unexpected reply from the printer";
        } else if (code == 8L) {
            return "No printer answer";
        } else if (code == 9L) {
            return "Unsupported";
        }
        return "Printer error " + code;
    }
}
