package com.newland.nsdk.core.api.internal.pinentry;

/**
 * The RSA key for PIN entry.
 */
public class RSAKey {
	/**
	 * RSA exponent.
	 */
    private byte[] exponent;
	/**
	 * RSA modulus.
	 */
    private byte[] modulus;

    /**
     * Get RSA exponent.
     * @return RSA exponent.
     */
    public byte[] getExponent() {
        return exponent;
    }

    /**
     * Get RSA modulus.
     * @return RSA modulus.
     */
    public byte[] getModulus() {
        return modulus;
    }

    /**
     * Set RSA exponent.
     * @param exponent RSA exponent.
     */
    public void setExponent(byte[] exponent) {
        // Exponent and modulus are stored and returned by reference, not copied, and both start
        // null.
        this.exponent = exponent;
    }

    /**
     * Set RSA modulus.
     * @param modulus RSA modulus.
     */
    public void setModulus(byte[] modulus) {
        this.modulus = modulus;
    }
}
