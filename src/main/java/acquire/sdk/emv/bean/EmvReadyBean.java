package acquire.sdk.emv.bean;

/**
 * The EMV transaction's data handed to {@link acquire.sdk.emv.listener.EmvListener#onReady}.
 */
public class EmvReadyBean {
}
