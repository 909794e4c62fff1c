package acquire.core.trans.impl.voids;

/**
 * Void of a installment sale: 0200, processing code 020000.
 */
public class VoidInstallment extends VoidTrans {
    public VoidInstallment() {
        super("0200", "Installment");
    }
}
