/*
 * Declares a checksum computation that can fail when a required digest algorithm is unavailable.
 */
package app.datacollect;

import java.security.NoSuchAlgorithmException;

public interface Checksum {
    int computeChecksum() throws NoSuchAlgorithmException;
}
