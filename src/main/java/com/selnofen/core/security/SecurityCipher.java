package com.selnofen.core.security;

import android.util.Base64;

import com.selnofen.core.Exceptions.SecurePreferencesException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Collections;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * AES string cipher, plus certificate pinning against a key store.
 */
public class SecurityCipher implements StringCipher {

    private final SecretKeySpec aesKey;
    private final SecretKeySpec macKey;

    /** Both keys come from the secret, so a cipher made with the same secret reads what this one wrote. */
    public SecurityCipher(String secret) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-512").digest(secret.getBytes(StandardCharsets.UTF_8));
            aesKey = new SecretKeySpec(digest, 0, 32, "AES");
            macKey = new SecretKeySpec(digest, 32, 32, "HmacSHA256");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * AES-CBC whose IV is a MAC of the text: equal texts give equal output, and the IV also
     * checks the text on decrypt.
     */
    @Override
    public String encrypt(String text) {
        try {
            byte[] plain = text.getBytes(StandardCharsets.UTF_8);
            byte[] iv = ivFor(plain);
            byte[] sealed = aes(Cipher.ENCRYPT_MODE, iv).doFinal(plain);
            byte[] out = Arrays.copyOf(iv, iv.length + sealed.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String decrypt(String encrypted) throws SecurePreferencesException {
        try {
            byte[] in = Base64.decode(encrypted, Base64.NO_WRAP);
            if (in.length < 32) {
                throw new SecurePreferencesException("stored value is too short");
            }
            byte[] iv = Arrays.copyOf(in, 16);
            byte[] plain = aes(Cipher.DECRYPT_MODE, iv).doFinal(in, 16, in.length - 16);
            if (!MessageDigest.isEqual(iv, ivFor(plain))) {
                throw new SecurePreferencesException("stored value fails its check");
            }
            return new String(plain, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new SecurePreferencesException("stored value cannot be decrypted: " + e);
        }
    }

    private byte[] ivFor(byte[] plain) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(macKey);
        return Arrays.copyOf(mac.doFinal(plain), 16);
    }

    private Cipher aes(int mode, byte[] iv) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, aesKey, new IvParameterSpec(iv));
        return cipher;
    }

    /**
     * A socket factory that trusts only the server certificate cert, which one of the key store's
     * certificates must vouch for.
     */
    public static SSLSocketFactory createSocketFactory(String cert, KeyStore keyStore)
            throws GeneralSecurityException, IOException {
        X509Certificate pinned = verify(cert, keyStore);
        if (pinned == null) {
            throw new CertificateException("certificate is not signed by the key store");
        }
        KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
        trusted.load(null, null);
        trusted.setCertificateEntry("pinned", pinned);
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(trusted);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, trust.getTrustManagers(), null);
        return context.getSocketFactory();
    }

    /**
     * The certificate, when it is within its validity and signed by a certificate in the key
     * store; null otherwise.
     */
    public static X509Certificate verify(String cert, KeyStore keyStore) throws GeneralSecurityException {
        X509Certificate x509 = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(Base64.decode(cert, Base64.DEFAULT)));
        x509.checkValidity();
        for (String alias : Collections.list(keyStore.aliases())) {
            Certificate signer = keyStore.getCertificate(alias);
            try {
                if (signer != null) {
                    x509.verify(signer.getPublicKey());
                    return x509;
                }
            } catch (GeneralSecurityException e) {
                // signed by another key: try the next one
            }
        }
        return null;
    }
}
