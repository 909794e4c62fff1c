package acquire.sdk.emv.bean;

/**
 * A certification authority public key loaded into the EMV kernel.
 */
public class CapkBean {
    /**
     * Registered application provider id (hex)
     */
    private String rid;
    /**
     * Key index (9F22)
     */
    private int index;
    /**
     * Modulus (hex)
     */
    private String modulus;
    /**
     * Exponent (hex)
     */
    private String exponent;
    /**
     * Check sum (hex)
     */
    private String hash;
    /**
     * Key algorithm indicator
     */
    private int algorithmIndicator;
    /**
     * Hash algorithm indicator
     */
    private int hashAlgorithm;

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getModulus() {
        return modulus;
    }

    public void setModulus(String modulus) {
        this.modulus = modulus;
    }

    public String getExponent() {
        return exponent;
    }

    public void setExponent(String exponent) {
        this.exponent = exponent;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public int getAlgorithmIndicator() {
        return algorithmIndicator;
    }

    public void setAlgorithmIndicator(int algorithmIndicator) {
        this.algorithmIndicator = algorithmIndicator;
    }

    public int getHashAlgorithm() {
        return hashAlgorithm;
    }

    public void setHashAlgorithm(int hashAlgorithm) {
        this.hashAlgorithm = hashAlgorithm;
    }
}
