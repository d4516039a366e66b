/*
 * Encrypts short text with an RSA public key given as Base64 X.509 bytes and returns the
 * ciphertext in Base64.
 */
package com.dalsalor.guardian.app.utils.rsa;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/** RSA (ECB, PKCS#1 padding) with a Base64 X.509 public key; the result is Base64 too. */
public class RsaEncryptor {
    /** The server's public key (the backend stand-in's, stubs/server/rsa_public.txt). */
    public static final String KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDTJxT7BKw3ZFAwoSFIG4UicWTQ9xKg1UkTyGLnGQ9wZ5oM8NIK8Zx1efO8DFgGZnJsQszcWtdFxJ/bndWe29Op0kw/yJe6C2h5kZyaCeF5yoc0xeTvg7+xPnDj12+zipCfyGGIiqXuZmEmmAhabCl0Dm+rNFUQFnaTOtK0VkKTvQIDAQAB";

    public static String encrypt(String data, String publicKey) {
        try {
            // The key is Base64-decoded and parsed as an X.509 public key; a key that doesn't
            // parse ends in the IllegalStateException below.
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // The whole input must fit in one block, which with PKCS#1 v1.5 padding is the key
            // size in bytes minus 11, e.g. 117 UTF-8 bytes for a 1024-bit key; longer input fails
            // in doFinal. NO_WRAP keeps the Base64 output on a single line.
            return Base64.encodeToString(cipher.doFinal(data.getBytes(Charset.forName("UTF-8"))), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("RSA encryption failed", e);
        }
    }
}
