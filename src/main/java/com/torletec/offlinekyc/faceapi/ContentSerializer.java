/*
 * Reads a JPEG byte array and returns its Exif orientation as a clockwise rotation of 0, 90, 180
 * or 270 degrees, with 0 for any input it cannot parse. getExifOrientation first walks the JPEG
 * marker segments to find an APP1 segment that carries the signature. It then reads the TIFF byte
 * order and the position of the first directory. Finally it scans that directory's 12-byte entries
 * for the orientation tag. readInt supplies every multi-byte read in either byte order.
 */
package com.torletec.offlinekyc.faceapi;

//for read orientation from exif tags
public class ContentSerializer {
    public static int getExifOrientation(byte[] byteArray) {
        if (byteArray == null) {
            return 0;
        }
        int offset = 0;
        int length = 0;
        int ii = 0x49492A00;  // Intel/little-endian
        int mm = 0x4D4D002A;  // Motorola/big-endian
        int TAG_ORIENTATION = 0x0112;
        final int VALUE_NORMAL = 1;
        final int VALUE_ROTATE_90 = 6;
        final int VALUE_ROTATE_180 = 3;
        final int VALUE_ROTATE_270 = 8;
        // The array must start with 0xFF or the loop never runs and the result is 0; each pass
        // consumes one 0xFF prefix before reading the marker byte.
        while ((offset + 3) < byteArray.length && (byteArray[offset++] & 0x000000FF) == 0xFF) {
            int marker = byteArray[offset] & 0x000000FF;
            if (marker == 0xFF) continue;

            offset++;
            // These markers carry no length field, so the scan moves on to the next marker without
            // skipping anything.
            if (marker == 0xD8 || marker == 0x01) continue;
            if (marker == 0xD9 || marker == 0xDA) break;
            // The segment length is big-endian and counts its own two bytes.
            length = readInt(byteArray, offset, 2, false);
            if (length < 2 || (offset + length) > byteArray.length) return 0;
            if (marker == 0xE1 && length >= 8 && readInt(byteArray, offset + 2, 4, false) == 0x45786966 && readInt(byteArray, offset + 6, 2, false) == 0) {
                // This skips the 2 length bytes, 4 signature bytes and 2 zero bytes, leaving
                // offset at the TIFF header and length as the TIFF size.
                offset += 8;
                length -= 8;
                break;
            }
            offset += length;
            length = 0;
        }
        if (length > 8) {
            int tag = readInt(byteArray, offset, 4, false);
            if (tag != ii && tag != mm) return 0;
            boolean littleEndian = (tag == ii);
            // Adding 2 makes count point past the entry-count field; a first-directory offset of 8
            // gives 10, the smallest value accepted.
            int count = readInt(byteArray, offset + 4, 4, littleEndian) + 2;
            if (count < 10 || count > length) return 0;
            offset += count;
            length -= count;
            count = readInt(byteArray, offset - 2, 2, littleEndian);
            // Each entry is tag(2), type(2), count(4), value(4), so the orientation short sits 8
            // bytes in.
            while (count-- > 0 && length >= 12) {
                tag = readInt(byteArray, offset, 2, littleEndian);
                if (tag == TAG_ORIENTATION) {
                    int orientation = readInt(byteArray, offset + 8, 2, littleEndian);
                    switch (orientation) {
                        case VALUE_NORMAL:
                            return 0;
                        case VALUE_ROTATE_90:
                            return 90;
                        case VALUE_ROTATE_180:
                            return 180;
                        case VALUE_ROTATE_270:
                            return 270;
                    }
                    return 0;
                }
                offset += 12;
                length -= 12;
            }
        }

        return 0;
    }

    /**
     * Builds an unsigned value from length bytes; the bytes 0x12 0x34 give 0x1234 big-endian and
     * 0x3412 little-endian, because the little-endian read starts at the last byte and walks
     * backwards.
     */
    private static int readInt(byte[] data, int offset, int length, boolean littleEndian) {
        int value = 0;
        if (littleEndian) {
            offset += length - 1;
        }
        int delta = littleEndian ? -1 : 1;
        while (length-- > 0) {
            value = (value << 8) | (data[offset] & 0xFF);
            offset += delta;
        }
        return value;
    }
}
