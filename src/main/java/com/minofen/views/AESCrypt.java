/*
 * encrypt and decrypt are inverses over the same password. Both derive the key through
 * generateKey, and decrypt splits off the first 16 bytes that encrypt prepended and uses them as
 * the IV. Every failure, including encoding and Base64 errors, surfaces as
 * GeneralSecurityException.
 */
package com.minofen.views;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-256/CBC text encryption. The key is the SHA-256 of the password. encrypt returns Base64 of a
 * random 16-byte IV followed by the cipher text; decrypt takes that same form back.
 */
public final class AESCrypt {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final String CHARSET = "UTF-8";
    private static final int IV_LENGTH = 16;

    public static String encrypt(final String password, String message) throws GeneralSecurityException {
        byte[] iv = new byte[IV_LENGTH];
        // A fresh IV on each call makes equal messages encrypt to different text, which is why the
        // IV must travel with the result.
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, generateKey(password), new IvParameterSpec(iv));
        byte[] cipherText = cipher.doFinal(utf8(message));
        // PKCS5 padding rounds the cipher text up to whole 16-byte blocks: a 5-byte message gives
        // 16 bytes, 32 with the IV, and 44 Base64 characters.
        byte[] out = new byte[IV_LENGTH + cipherText.length];
        System.arraycopy(iv, 0, out, 0, IV_LENGTH);
        System.arraycopy(cipherText, 0, out, IV_LENGTH, cipherText.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static String decrypt(final String password, String base64EncodedCipherText) throws GeneralSecurityException {
        byte[] data;
        try {
            data = Base64.decode(base64EncodedCipherText, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            throw new GeneralSecurityException("Not Base64 text", e);
        }
        // Data no longer than the IV holds no cipher block, so it is refused before the cipher
        // runs.
        if (data.length <= IV_LENGTH) {
            throw new GeneralSecurityException("Cipher text too short");
        }
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, generateKey(password), new IvParameterSpec(data, 0, IV_LENGTH));
        // With the wrong password, the padding check here normally fails and throws.
        byte[] plain = cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
        try {
            return new String(plain, CHARSET);
        } catch (UnsupportedEncodingException e) {
            throw new GeneralSecurityException(e);
        }
    }

    private static SecretKeySpec generateKey(final String password) throws GeneralSecurityException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        // The 32-byte digest is what makes the key AES-256.
        return new SecretKeySpec(digest.digest(utf8(password)), "AES");
    }

    private static byte[] utf8(String text) throws GeneralSecurityException {
        try {
            return text.getBytes(CHARSET);
        } catch (UnsupportedEncodingException e) {
            throw new GeneralSecurityException(e);
        }
    }
}
