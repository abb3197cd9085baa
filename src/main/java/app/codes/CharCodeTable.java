/*
 * Bounded lookups into the JSON serializer's character tables; an input at or past its bound
 * yields 0.
 */
package app.codes;

import kotlinx.serialization.json.internal.CharMappings;

public final class CharCodeTable {
    public static final byte charToByte(char c) {
        return c < 126?CharMappings.CHAR_TO_TOKEN[c]:0;
    }

    public static final char intToChar(int i) {
        return i < 117?CharMappings.ESCAPE_2_CHAR[i]:0;
    }
}
