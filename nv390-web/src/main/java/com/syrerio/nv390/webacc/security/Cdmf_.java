package com.syrerio.nv390.webacc.security;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.AEADBadTagException;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Keeps a secret (the session-held password) encrypted under a key string: encode gives Base64
 * text, decode gives the secret back. An empty text decodes to "". encrypt and decrypt do the
 * same for bytes (FLB_NvServ's host data): AES/GCM under the key's SHA-256 hash, the random IV
 * in front.
 */
public class Cdmf_ {
    private static final int IV_LEN = 12;
    private static final int TAG_BITS = 128;
    private static final SecureRandom RANDOM = new SecureRandom();
    private final SecretKeySpec key_;

    public Cdmf_(String key) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
            key_ = new SecretKeySpec(hash, 0, 16, "AES");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public String encode(String clear) {
        try {
            return Base64.getEncoder().encodeToString(encrypt(clear.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public byte[] encrypt(byte[] clear) throws GeneralSecurityException {
        byte[] iv = new byte[IV_LEN];
        RANDOM.nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key_, new GCMParameterSpec(TAG_BITS, iv));
        byte[] enc = cipher.doFinal(clear);
        return ByteBuffer.allocate(IV_LEN + enc.length).put(iv).put(enc).array();
    }

    public String decode(String encoded) {
        if (encoded == null || encoded.isEmpty()) {
            return "";
        }
        try {
            return new String(decrypt(Base64.getDecoder().decode(encoded)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** @throws AEADBadTagException for data that this key did not encrypt */
    public byte[] decrypt(byte[] sealed) throws GeneralSecurityException {
        if (sealed.length < IV_LEN + TAG_BITS / 8) {
            throw new AEADBadTagException("data too short");
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, key_, new GCMParameterSpec(TAG_BITS, sealed, 0, IV_LEN));
        return cipher.doFinal(sealed, IV_LEN, sealed.length - IV_LEN);
    }
}
