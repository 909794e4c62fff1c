package acquire.sdk.emv.bean;

/**
 * The outcome of PIN entry returned by {@link acquire.sdk.emv.listener.EmvListener#onInputPin}.
 */
public class PinResult {
}
