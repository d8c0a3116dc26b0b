/*
 * Tests the crypto helpers. HmacSha1Signer is checked against a fixed expected hex digest.
 * XxteaCipher is checked for string and byte round trips, for rejecting a different key, and for
 * returning null on empty or missing input.
 */
package cn.sharesdk.telecom.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class CryptoTest {

    /**
     * The string API takes the key Base64-encoded, while the byte API takes the same 16 raw bytes.
     */
    private static final String KEY = Base64Codec.encode("0123456789abcdef".getBytes(StandardCharsets.UTF_8));

    @Test
    public void signsThePublishedHmacSha1Vector() throws Exception {
        assertEquals("de7c9b85b8b78aa6bc8a7a36f70a90701c9db4d9",
                HmacSha1Signer.sign("The quick brown fox jumps over the lazy dog", "key"));
    }

    @Test
    public void roundTripsTextThatIsNotAscii() throws Exception {
        String text = "机具商户 – ünïcode ✓";
        String sealed = XxteaCipher.encrypt(text, "UTF-8", KEY);
        // The sealed text has to differ from the input and decrypt back to it exactly, characters
        // outside ASCII included.
        assertNotEquals(text, sealed);
        assertEquals(text, XxteaCipher.decrypt(sealed, "UTF-8", KEY));
    }

    @Test
    public void anotherKeyDoesNotOpenTheBytes() throws Exception {
        byte[] plain = "settlement card 6222".getBytes(StandardCharsets.UTF_8);
        byte[] sealed = XxteaCipher.encryptBytes(plain, "0123456789abcdef".getBytes(StandardCharsets.UTF_8));
        assertArrayEquals(plain, XxteaCipher.decryptBytes(sealed, "0123456789abcdef".getBytes(StandardCharsets.UTF_8)));
        // A wrong key gives null rather than wrong bytes, in both the byte form and the string
        // form.
        assertNull(XxteaCipher.decryptBytes(sealed, "fedcba9876543210".getBytes(StandardCharsets.UTF_8)));
        String text = XxteaCipher.encrypt("settlement card 6222", "UTF-8", KEY);
        assertNull(XxteaCipher.decrypt(text, "UTF-8", Base64Codec.encode("fedcba9876543210".getBytes(StandardCharsets.UTF_8))));
    }

    @Test
    public void nullAndEmptyInputGiveNull() throws Exception {
        // Empty or null data, a null key and a null charset each give null instead of an
        // exception.
        assertNull(XxteaCipher.encrypt(null, "UTF-8", KEY));
        assertNull(XxteaCipher.encrypt("", "UTF-8", KEY));
        assertNull(XxteaCipher.decrypt("abc", null, KEY));
        assertNull(XxteaCipher.encryptBytes(new byte[0], new byte[16]));
        assertNull(XxteaCipher.decryptBytes(null, new byte[16]));
        assertNull(XxteaCipher.encryptBytes(new byte[]{1}, null));
    }
}
