package app.codes;

public final class CharCodeTable {
    public static final byte charToByte(char c) {
        // Only chars below 126 index the table; any other char gives 0.
        return (byte)(c < 126?ContentSerializer.charToByteTable[c]:0);
    }

    public static final char intToChar(int i) {
        // A negative i throws ArrayIndexOutOfBoundsException.
        return (char)(i < 117?ContentSerializer.intToCharTable[i]:0);
    }
}
