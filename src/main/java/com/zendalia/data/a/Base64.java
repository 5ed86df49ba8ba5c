package com.zendalia.data.a;

import java.io.UnsupportedEncodingException;

/**
 * Base64 encode/decode.
 */
public final class Base64 {

    /**
     * Do not allow direct instantiation to this class
     */
    private Base64() {
    }

    /**
     * holds the base64 alphabet. (A-Z a-z 0-9 +/)
     */
    private static final byte[] ALPHABET = {65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86,
                87, 88, 89, 90, 97, 98, 99, 100, 101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112, 113, 114,
                115, 116, 117, 118, 119, 120, 121, 122, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 43, 47};

    /**
     * Encodes a byte array into Base64 format.
     *
     * @param in input data
     * @return A string
     */
    public static String encode(byte[] in) throws UnsupportedEncodingException {
        return encode(in, null);
    }

    public static String encode(byte[] input, String charset) throws UnsupportedEncodingException {
        // This is an estimate of the output size, with slack for line breaks and padding. For
        // example, 30 input bytes give 40 plus 0 plus 3, a 43-byte buffer for 40 characters.
        int oDataLen = input.length * 4 / 3;
        byte[] out = new byte[oDataLen + (oDataLen / 76 + 3)];
        int ip = 0;
        // The length is rounded down to whole 3-byte groups. A remainder of 1 or 2 bytes is
        // handled after the loop.
        int iEnd = input.length - input.length % 3;
        int op = 0;
        int lineBreaks = 0;
        while (ip < iEnd) {
            int i0 = input[ip++];
            int i1 = input[ip++];
            int i2 = input[ip++];
            // Three bytes (24 bits) become four 6-bit indices. For example, 0x4D 0x61 0x6E gives
            // 19, 22, 5, 46. The & 0xff stops a negative Java byte from shifting in ones.
            out[op++] = ALPHABET[(i0 & 0xff) >> 2];
            out[op++] = ALPHABET[((i0 & 0x03) << 4) | ((i1 & 0xff) >> 4)];
            out[op++] = ALPHABET[((i1 & 0x0f) << 2) | ((i2 & 0xff) >> 6)];
            out[op++] = ALPHABET[i2 & 0x3f];
            // line break after every 76 output characters
            if ((op - lineBreaks) % 76 == 0 && op != 0) {
                out[op++] = '\n';
                lineBreaks++;
            }
        }
        switch (input.length % 3) {
            case 1: {
                int i0 = input[ip++];
                out[op++] = ALPHABET[(i0 & 0xff) >> 2];
                // One leftover byte supplies 8 bits, which give two characters followed by two
                // '='.
                out[op++] = ALPHABET[(i0 & 0x03) << 4];
                out[op++] = '=';
                out[op++] = '=';
                break;
            }
            case 2: {
                int i0 = input[ip++];
                int i1 = input[ip++];
                out[op++] = ALPHABET[(i0 & 0xff) >> 2];
                out[op++] = ALPHABET[((i0 & 0x03) << 4) | ((i1 & 0xff) >> 4)];
                // Two leftover bytes supply 16 bits, which give three characters followed by one
                // '='.
                out[op++] = ALPHABET[(i1 & 0x0f) << 2];
                out[op++] = '=';
                break;
            }
        }
        if (charset != null) {
            return new String(out, 0, op, charset);
        }
        // With no charset, the platform default is used.
        return new String(out, 0, op);
    }

    /**
     * Decodes a byte[] containing characters in the Base64 alphabet.
     *
     * @param in byte array to decode
     * @return A newly-allocated byte array containing the decoded bytes.
     */
    public static byte[] decode(byte[] in) {
        return decode(in, in.length);
    }

    /**
     * Decodes "len" bytes in a byte[] containing characters in the
     * Base64 alphabet.
     *
     * @param in  byte array to decode
     * @param len len of in
     * @return A newly-allocated byte array containing the decoded bytes.
     */
    public static byte[] decode(byte[] in, int len) {
        // The size is taken from the full length before trimming. Fewer than 4 input bytes give 0
        // and return an empty array; for example, len 8 gives room for 6.
        int oLen = len / 4 * 3;
        if (oLen == 0)
            return new byte[0];
        byte[] out = new byte[oLen];
        int padding = 0;
        // strip trailing whitespace and count '=' padding
        while (true) {
            // Trailing whitespace and '=' are dropped from the end, and padding counts the '='.
            byte b = in[len - 1];
            if (b == '\n' || b == '\r' || b == ' ' || b == '\t') {
                len--;
                continue;
            }
            if (b == '=') {
                padding++;
                len--;
                continue;
            }
            break;
        }
        int ip = 0;
        int op = 0;
        int buffer = 0;
        int nextb = 0;
        while (ip < len) {
            int i0 = in[ip++];
            switch (i0) {
                case '\t':
                case '\n':
                case '\r':
                case ' ':
                    continue;
            }
            if (i0 >= 'A' && i0 <= 'Z') {
                // These offsets map ASCII codes to 6-bit values. For example, 'a' (97) minus 71 is
                // 26, and '0' (48) plus 4 is 52. Any other character makes the whole decode return
                // null.
                i0 -= 65;
            } else if (i0 >= 'a' && i0 <= 'z') {
                i0 -= 71;
            } else if (i0 >= '0' && i0 <= '9') {
                i0 += 4;
            } else if (i0 == '+') {
                i0 = 62;
            } else if (i0 == '/') {
                i0 = 63;
            } else {
                return null;
            }
            buffer = buffer << 6 | i0;
            // Every fourth symbol completes 24 bits, and those 24 bits are written out as three
            // bytes.
            if (nextb++ % 4 == 3) {
                out[op++] = (byte) ((buffer & 0x00FF0000) >> 16);
                out[op++] = (byte) ((buffer & 0x0000FF00) >> 8);
                out[op++] = (byte) (buffer & 0x000000FF);
            }
        }
        if (padding > 0) {
            // The partial group is shifted as if each '=' were a zero symbol. One '=' yields two
            // bytes, and two yield one.
            buffer = buffer << 6 * padding;
            out[op++] = (byte) ((buffer & 0x00FF0000) >> 16);
            if (padding == 1) {
                out[op++] = (byte) ((buffer & 0x0000FF00) >> 8);
            }
        }
        // The result is trimmed to the number of bytes actually decoded.
        byte[] result = new byte[op];
        System.arraycopy(out, 0, result, 0, op);
        return result;
    }


}
