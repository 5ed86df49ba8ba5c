/*
 * Plain JUnit tests of Base64, without Robolectric. Encoding must pad short groups with '=' and
 * end each 76-character line with "\n". Decoding must skip white space, stop at padding, and give
 * null for a character outside the alphabet.
 */
package com.zendalia.data.a;

import static java.nio.charset.StandardCharsets.US_ASCII;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class Base64Test {
    /**
     * 19 groups of 4 characters are 76 characters, encoded from 19 × 3 = 57 bytes, followed by a
     * newline.
     */
    private static final String LINE = "TWFu".repeat(19) + "\n";

    private static byte[] ascii(String s) {
        return s.getBytes(US_ASCII);
    }

    @Test
    public void encodePadsAndBreaksLinesAfter76Characters() throws Exception {
        assertEquals("TQ==", Base64.encode(ascii("M")));
        assertEquals("TWE=", Base64.encode(ascii("Ma")));
        assertEquals("TWFu", Base64.encode(ascii("Man")));
        // Exactly 57 bytes still produce the trailing newline, even though no more output follows.
        assertEquals(LINE, Base64.encode(ascii("Man".repeat(19))));
        // The 58th byte starts a new line and is padded to "TQ==". This overload also takes a
        // charset name.
        assertEquals(LINE + "TQ==", Base64.encode(ascii("Man".repeat(19) + "M"), "US-ASCII"));
    }

    @Test
    public void decodeSkipsWhiteSpaceHonoursPaddingAndRejectsOtherCharacters() {
        assertArrayEquals(ascii("M"), Base64.decode(ascii("TQ==")));
        assertArrayEquals(ascii("Ma"), Base64.decode(ascii("TWE=")));
        assertArrayEquals(ascii("Man"), Base64.decode(ascii("TWFu")));
        assertArrayEquals(ascii("Man".repeat(19) + "M"), Base64.decode(ascii(LINE + "TQ==\n")));
        // The space, CR, LF and tab are skipped. "TWFu" plus "TWE=" decode to 3 + 2 = 5 bytes.
        assertArrayEquals(ascii("ManMa"), Base64.decode(ascii(" TWFu\r\n\tTWE= ")));
        // With 4 as the second argument, only the first group of 4 characters is decoded: 3 bytes,
        // not 6.
        assertArrayEquals(ascii("Man"), Base64.decode(ascii("TWFuTWFu"), 4));
        // '-' is outside the alphabet, and the expected result is null rather than an exception.
        assertNull(Base64.decode(ascii("TW-u")));
        // An incomplete group of 3 characters gives an empty array, not null, unlike the bad
        // character above.
        assertArrayEquals(new byte[0], Base64.decode(ascii("TQ=")));
    }
}
