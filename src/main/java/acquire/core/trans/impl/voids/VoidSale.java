package acquire.core.trans.impl.voids;

/**
 * Void of a sale: 0200, processing code 020000.
 */
public class VoidSale extends VoidTrans {
    public VoidSale() {
        super("0200", "Sale");
    }
}
