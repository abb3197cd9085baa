/*
 * Holds the transformation string that CryptographyAdapter passes to Cipher.getInstance; the name
 * argument is not kept.
 */
package com.ralnenor.simplycash.base;

public class CryptoAlgorithm {
    String algorithm;

    public CryptoAlgorithm(String algorithm, String name) {
        this.algorithm = algorithm;
    }


    public String getAlgorithm() {
        return algorithm;
    }
}
