/*
 * Encrypts text with the public key of an X.509 certificate and returns Base64 text. encrypt
 * builds a Cipher from the transformation held in a CryptoAlgorithm, initialises it with the key
 * from loadPublicKey, runs doFinal over the UTF-8 bytes and hands the result to encodeBase64.
 * Cipher, padding and key failures in encrypt reach the caller as a CryptographyAdapterException
 * that carries only the original message.
 */
package com.ralnenor.simplycash.base;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class CryptographyAdapter {

    String appName = "SimplyCashApp";
    /**
     * Supplies the transformation name that each encrypt call passes to Cipher.getInstance.
     */
    CryptoAlgorithm cipherConfig;

    public CryptographyAdapter(CryptoAlgorithm cipherConfig) {
        this.cipherConfig = cipherConfig;

    }

    /**
     * Encrypts plainText as UTF-8 bytes with the public key of the X.509 certificate in certificateBytes.
     * The result is Base64 on a single line.
     */
    public String encrypt(byte[] certificateBytes, String plainText)
            throws CryptographyAdapterException {
        try {
            // A new Cipher is built on every call, so repeated encrypt calls share no cipher
            // state.
            Cipher cipher = Cipher.getInstance(cipherConfig.getAlgorithm());

            try {
                cipher.init(Cipher.ENCRYPT_MODE, loadPublicKey(certificateBytes));
            } catch (CertificateException e) {
                e.toString();
            }

            return encodeBase64(cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException
                | IllegalBlockSizeException | BadPaddingException exception) {

            exception.toString();

            // Only the message is passed on; the original exception's type and stack trace are not
            // attached to the new exception.
            throw new CryptographyAdapterException(exception.getMessage());


        }

    }

    public static String encodeBase64(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * certificateBytes must hold an encoded X.509 certificate. If the bytes don't parse, this returns null
     * rather than throwing, and only CertificateFactory.getInstance can throw here.
     */
    public PublicKey loadPublicKey(byte[] certificateBytes) throws CertificateException {

        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        X509Certificate certificate = null;
        PublicKey publicKey = null;
        try {
            certificate = (X509Certificate) cf.generateCertificate(new ByteArrayInputStream(certificateBytes));
        } catch (CertificateException e) {
            e.toString();
        }

        try {
            // The certificate stays null when parsing failed in the step above, and this check
            // keeps getPublicKey from being called on it.
            if (certificate != null) {
                publicKey = certificate.getPublicKey();
            }
        } catch (NullPointerException e) {
            e.toString();
        }

        return publicKey;
    }
}
