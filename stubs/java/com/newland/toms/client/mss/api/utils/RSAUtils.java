package com.newland.toms.client.mss.api.utils;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.interfaces.RSAKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * Stand-in for the MSS client library's RSA helper, on the JDK. Keys travel as Base64 text: public
 * keys X.509, private keys PKCS#8.
 */
public final class RSAUtils {
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    private RSAUtils() {
    }

    /** A new key pair, as Base64 texts under "publicKey" and "privateKey". */
    public static Map<String, String> generateRSAKeyPlain(int keySize) {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(keySize);
            KeyPair pair = generator.generateKeyPair();
            Map<String, String> map = new HashMap<>();
            map.put("publicKey", Base64.getEncoder().encodeToString(pair.getPublic().getEncoded()));
            map.put("privateKey", Base64.getEncoder().encodeToString(pair.getPrivate().getEncoded()));
            return map;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static PublicKey loadPublicKey(String base64) throws Exception {
        byte[] der = Base64.getMimeDecoder().decode(base64);
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
    }

    public static PrivateKey loadPrivateKey(String base64) throws Exception {
        byte[] der = Base64.getMimeDecoder().decode(base64);
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
    }

    /** The signature of data with the given algorithm, e.g. SHA256withRSA. */
    public static byte[] sign(PrivateKey key, byte[] data, String algorithm) throws Exception {
        Signature signature = Signature.getInstance(algorithm);
        signature.initSign(key);
        signature.update(data);
        return signature.sign();
    }

    /** PKCS#1 encryption of data of any length, block by block (key size less 11 bytes each). */
    public static byte[] encrypt(PublicKey key, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        int block = ((RSAKey) key).getModulus().bitLength() / 8 - 11;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < data.length; i += block) {
            out.write(cipher.doFinal(data, i, Math.min(block, data.length - i)));
        }
        return out.toByteArray();
    }
}
