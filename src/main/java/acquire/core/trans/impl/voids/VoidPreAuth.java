package acquire.core.trans.impl.voids;

/**
 * Void of a pre-authorisation: 0100 (an authorisation, like the original), processing code 020000.
 */
public class VoidPreAuth extends VoidTrans {
    public VoidPreAuth() {
        super("0100", "PreAuth");
    }
}
