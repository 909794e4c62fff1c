/*
 * Recomputes the MSS head signature independently with JCA primitives and checks that it verifies
 * against the public key RSAManager generated. A second test removes the private key file and
 * expects signing to throw IllegalStateException.
 */
package com.newland.toms.client.mss.api.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.newland.toms.client.mss.api.TOMSClientMssApiManager;
import com.newland.toms.client.mss.api.common.MSSReason;
import com.newland.toms.client.mss.api.common.PathConst;
import com.newland.toms.client.mss.api.inter.IMSSListener;
import com.newland.toms.client.mss.api.manager.RSAManager;
import com.newland.toms.client.mss.api.model.request.RequestHeadMsgBean;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.Signature;
import java.util.HexFormat;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The MSS head signature: sorted non-null head fields as k=v&..., then key=(3DES session key from
 * SN, oid and nonce), MD5 as hex, signed SHA256withRSA with the stored private key.
 */
@RunWith(RobolectricTestRunner.class)
public class CalSignatureUtilsTest {
    /**
     * Both values are 32 hex digits, or 16 bytes, a multiple of the 8-byte DES block that
     * NoPadding needs.
     */
    private static final String OID = "00112233445566778899AABBCCDDEEFF";
    private static final String NONCE = "0123456789abcdef0123456789abcdef";

    @After
    public void removeKeyFiles() {
        RSAManager.getInstance().deletePrivateKeyFile();
        // Walks up from the key folder, deleting each directory while it is empty; the loop stops
        // at the first delete that fails.
        for (File f = new File(PathConst.APPS_INFO_PATH); f != null && f.delete(); f = f.getParentFile()) {
            // remove the relative data/data/<package>/apps_info folders the test made
        }
    }

    @Test
    public void headIsSignedOverSortedFieldsAndSessionKey() throws Exception {
        // an illegal request fails at once, and leaves the context that the key store path needs
        int[] failed = new int[1];
        TOMSClientMssApiManager.getInstance().vouchUp(RuntimeEnvironment.getApplication(), null,
                new IMSSListener() {
                    @Override
                    public void onSuccess(String result) {
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        failed[0] = code;
                    }
                });
        assertEquals(MSSReason.MSS_1002.getCode(), failed[0]);
        RSAManager.getInstance().generateRSAKeyPlain();
        // The private key file must exist before getSignatureFormObject is called, as the second
        // test shows.
        RSAManager.getInstance().writeToPrivateKeyFile();

        RequestHeadMsgBean head = new RequestHeadMsgBean();
        head.setOid(OID);
        head.setNonce(NONCE);
        head.setTerminalNo("T1");
        head.setFirmCode("F1");
        String signature = CalSignatureUtils.getSignatureFormObject(head);

        String sn = DeviceUtils.getSn();
        // The serial number is padded to 32 characters with the start of a fixed string: for
        // example, a 10-character SN takes 22 filler characters. An SN longer than 32 characters
        // makes substring throw.
        sn = sn + "59723833462648323979853562951413".substring(0, 32 - sn.length());
        // Device master key: the MD5 of the padded SN, encrypted with the OID bytes as the key.
        byte[] devMk = des3(HexFormat.of().parseHex(OID), md5(sn));
        // Session key: the nonce encrypted with that device key, written as upper-case hex.
        String key = HexFormat.of().withUpperCase().formatHex(des3(devMk, HexFormat.of().parseHex(NONCE)));
        // Head fields in alphabetical order with unset ones left out, and key appended last rather
        // than sorted in.
        String kv = "firmCode=F1&nonce=" + NONCE + "&oid=" + OID + "&terminalNo=T1&key=" + key;

        Signature verifier = Signature.getInstance("SHA256withRSA");
        verifier.initVerify(RSAUtils.loadPublicKey(RSAManager.getInstance().getPublicKey()));
        // What was signed is the lower-case hex text of the MD5, not the raw digest.
        verifier.update(HexFormat.of().formatHex(md5(kv)).getBytes(StandardCharsets.UTF_8));
        assertTrue(verifier.verify(HexFormat.of().parseHex(signature)));
    }

    @Test
    public void signingWithoutPrivateKeyFails() {
        // an illegal request only leaves the context that the key store path needs
        TOMSClientMssApiManager.getInstance().vouchUp(RuntimeEnvironment.getApplication(), null, null);
        RSAManager.getInstance().deletePrivateKeyFile();

        RequestHeadMsgBean head = new RequestHeadMsgBean();
        head.setOid(OID);
        head.setNonce(NONCE);
        try {
            // If signing returns, fail throws an AssertionError, which the catch of
            // IllegalStateException lets through.
            fail("signed without a private key: " + CalSignatureUtils.getSignatureFormObject(head));
        } catch (IllegalStateException expected) {
        }
    }

    private static byte[] md5(String text) throws Exception {
        return MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] des3(byte[] key16, byte[] data) throws Exception {
        // The 16-byte key becomes 24 bytes as K1, K2, K1, the two-key form of triple DES.
        byte[] key = new byte[24];
        System.arraycopy(key16, 0, key, 0, 16);
        System.arraycopy(key16, 0, key, 16, 8);
        Cipher cipher = Cipher.getInstance("DESede/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "DESede"));
        return cipher.doFinal(data);
    }
}
