package acquire.core.trans.impl.voids;

/**
 * Void of a pre-authorisation completion: 0200, processing code 020000.
 */
public class VoidAuthComplete extends VoidTrans {
    public VoidAuthComplete() {
        super("0200", "AuthComplete");
    }
}
