package com.torletec.offlinekyc.utilities;

/**
 * Base64 text for the binary parts of the KYC messages (zip files, photos, response bodies).
 */
public class Base64 {

    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }

    /**
     * The bytes the text stands for, or null when the text is not Base64.
     */
    public static byte[] decode(String text) {
        try {
            return android.util.Base64.decode(text, android.util.Base64.DEFAULT);
        } catch (IllegalArgumentException ex) {
            return null;
        }
    }
}
