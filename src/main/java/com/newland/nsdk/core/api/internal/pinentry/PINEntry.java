package com.newland.nsdk.core.api.internal.pinentry;

import com.newland.nsdk.core.api.common.Module;
import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.common.keymanager.Key;

import java.util.Map;

/**
 * The PIN entry interface.
 *
 */
public interface PINEntry extends Module {
    /**
     * Cancel PIN entry process.
     */
    void cancelPINEntry() throws NSDKException;

    /**
     * Initialize the layout of the PIN pad keys.
     *
     * @param keyLayout
     *          Key layout information.
     * @param bCheckDup
     *          Specifies whether keys are scrambled.
     * @return
     *          Layout of the PIN pad keys.
     * @throws NSDKException
     *          if the operation failed.
     */
    byte[] initKeyLayout(Map<PINPadButton, int[]> keyLayout, boolean bCheckDup) throws NSDKException;

    /**
     * Initialize the layout of the PIN pad keys.
     *
     * @param keys
     *          An array of key values that provides FD code of initializing keys. The value is
     *          handled as a character string.
     * @param values
     *          An array of key values identical to initializing keys. Each byte in the array is
     *          the hexadecimal value displayed on the screen.
     * @param bCheckDup
     *          Specifies whether keys are scrambled.
     * @return
     *          Layout of the PIN pad keys according to the second parameter <code>values</code>.
     * @throws NSDKException
     *          if the operation failed.
     */
    byte[] initKeyLayout(byte[] keys, byte[] values, boolean bCheckDup) throws NSDKException;

    /**
     * Start entering offline PIN.
     *
     * @param params
     *          PIN Entry parameters containing information on the relationship between keys
     *          and functions, maximum PIN length, etc.
     * @param listener
     *          User-defined Callback.
     * @throws NSDKException
     *          if the operation failed.
     */
    void startOfflinePINEntry(RSAKey key, int timeout, PINEntryParameters params, PINEntryListener listener) throws NSDKException;

    /**
     * Start entering online PIN.
     *
     * @param key
     *          The key to use.
     * @param pan
     *          The masked payment account number.
     * @param timeout
     *          Timeout in milliseconds.
     * @param params
     *          PIN Entry parameters containing information on the relationship between keys
     *          and functions, maximum PIN length, etc.
     * @param listener
     *          User-defined Callback.
     * @throws NSDKException
     *          if the operation failed.
     */
    void startOnlinePINEntry(Key key, String pan, int timeout, PINEntryParameters params, PINEntryListener listener) throws NSDKException;
    /**
     * Verify offline the plain PIN, and the challenge data encrypted by the public
     * keys corresponding to the specified PIN encryption key and PIN generating key.
     *
     * @param encKey 	The PIN encryption key.
     * @param pan 	The payment account number.
     * @param plainPIN  The plain PIN data. The first byte indicates the length of the PIN. The remaining bytes represent the PIN value.
     * @param rsaKey   The RSA key.
     * @param randomData	The random data.
     *
     * @return Returns encrypted challenge data.
     *
     * @throws NSDKException
     */
    byte[] verifyOfflinePIN(Key encKey, String pan, byte[] plainPIN, RSAKey rsaKey, byte[] randomData) throws NSDKException;


}
