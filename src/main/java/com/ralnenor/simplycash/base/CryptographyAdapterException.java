/*
 * Checked exception carrying only a message, thrown by CryptographyAdapter.encrypt.
 */
package com.ralnenor.simplycash.base;

public class CryptographyAdapterException extends Exception {

    private static final long serialVersionUID = 1L;

    public CryptographyAdapterException(String message) {
        super(message);
    }
}
