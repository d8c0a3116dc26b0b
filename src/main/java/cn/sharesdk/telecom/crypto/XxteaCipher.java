/*
 * Encrypts and decrypts a whole message as one array of 32-bit words, where each word is mixed
 * with its neighbours over several rounds under a 128-bit key. The String methods convert text
 * through the given charset and Base64, and the key is always Base64 text. The byte methods pack
 * bytes into little-endian ints, run the rounds in place and unpack them. Encryption appends the
 * plaintext length as an extra word, and decryption reads it back to drop the padding. Null
 * arguments, empty input, or a bad length word all yield null.
 */
package cn.sharesdk.telecom.crypto;

import java.io.UnsupportedEncodingException;

public class XxteaCipher {

    /**
     * Encryption
     *
     * @throws java.io.UnsupportedEncodingException
     */
    public static String encrypt(String str, String charset, String key) throws UnsupportedEncodingException {
        if (str == null || charset == null || key == null) {
            return null;
        }
        // The key is Base64-decoded rather than charset-encoded, so it must be Base64 text.
        byte[] bytes = encryptBytes(str.getBytes(charset), Base64Codec.decode(key));
        return Base64Codec.encode(bytes);
    }

    /**
     * Decryption
     *
     * @throws java.io.UnsupportedEncodingException
     */
    public static String decrypt(String str, String charset, String key) throws UnsupportedEncodingException {
        if (str == null || charset == null || key == null) {
            return null;
        }
        byte[] encodeBytes = Base64Codec.decode(str);
        byte[] bytes = decryptBytes(encodeBytes, Base64Codec.decode(key));
        return bytes == null ? null : new String(bytes, charset);
    }

    /**
     * Encryption
     */
    public static byte[] encryptBytes(byte[] bytes, byte[] key) {
        if (bytes == null || bytes.length == 0 || key == null) {
            return null;
        }
        // The plaintext is packed with its length word, and the ciphertext is unpacked in full
        // words; e.g. 5 bytes become 2 data ints plus 1 length int, which gives 12 output bytes.
        return intsToBytes(encryptBlocks(bytesToInts(bytes, true), bytesToInts(key, false)), false);
    }

    /**
     * Decryption
     */
    public static byte[] decryptBytes(byte[] bytes, byte[] key) {
        if (bytes == null || bytes.length == 0 || key == null) {
            return null;
        }
        // Packing is the reverse of encryption: the ciphertext is packed without a length word,
        // and the last decrypted word decides how many bytes are returned.
        return intsToBytes(decryptBlocks(bytesToInts(bytes, false), bytesToInts(key, false)), true);
    }

    /**
     * Encryption
     */
    private static int[] encryptBlocks( int[] v, int[] k ) {
        int n = v.length - 1;
        // A single word is returned unchanged. With the length word appended, non-empty plaintext
        // always has at least 2 words, so only a ciphertext of 4 bytes or fewer takes this path.
        if ( n < 1 ) {
            return v;
        }
        // Keys shorter than 16 bytes are zero-padded to 4 words. Longer keys only use their first
        // 4 words, because the index (p & 3) ^ e never exceeds 3.
        if (k.length < 4) {
            int[] tmp = new int[4];
            System.arraycopy(k, 0, tmp, 0, k.length);
            k = tmp;
        }
        int z = v[n];
        int y = v[0];
        // The round count is 6 + 52/(n+1); e.g. 3 words (n = 2) give 6 + 17 = 23 rounds, so short
        // messages get more rounds.
        for ( int e, p, q = (6 + (52 / (n+1))), sum = 0; q-- > 0; ) {
            sum += 0x9e3779b9;
            e = (sum >>> 2) & 3;
            for ( p=0; p<n; p++ ) {
                y = v[p+1];
                z = v[p] += (((z >>> 5) ^ (y << 2)) + ((y >>> 3) ^ (z << 4))) ^ ((sum ^ y) + (k[(p & 3) ^ e] ^ z));
            }
            y = v[0];
            // After the inner loop p equals n, and the last word wraps around to use v[0] as its
            // right neighbour.
            z = v[n] += (((z >>> 5) ^ (y << 2)) + ((y >>> 3) ^ (z << 4))) ^ ((sum ^ y) + (k[(p & 3) ^ e] ^ z));
        }
        return v;
    }

    /**
     * Decryption
     */
    private static int[] decryptBlocks( int[] v, int[] k ) {
        int n = v.length - 1;
        if ( n < 1 ) {
            return v;
        }
        if (k.length < 4) {
            int[] tmp = new int[4];
            System.arraycopy(k, 0, tmp, 0, k.length);
            k = tmp;
        }
        int z;
        int y = v[0];
        // The sum starts at the round count times the constant, wrapping on int overflow exactly
        // as encryption's running sum does. Subtracting the constant once per round brings it back
        // to zero after the same number of rounds.
        for ( int e, p, sum = (6 + (52 / (n+1))) * 0x9e3779b9; sum != 0; ) {
            e = (sum >>> 2) & 3;
            // Words are undone from last to first, the reverse of the encryption order, each using
            // its already-restored left neighbour.
            for ( p=n; p>0; p-- ) {
                z = v[p-1];
                y = v[p] -= (((z >>> 5) ^ (y << 2)) + ((y >>> 3) ^ (z << 4))) ^ ((sum ^ y) + (k[(p & 3) ^ e] ^ z));
            }
            z = v[n];
            // Here p is 0 after the loop, so the key index matches the one used for word 0 during
            // encryption.
            y = v[0] -= (((z >>> 5) ^ (y << 2)) + ((y >>> 3) ^ (z << 4))) ^ ((sum ^ y) + (k[(p & 3) ^ e] ^ z));
            sum -= 0x9e3779b9;
        }
        return v;
    }

    /**
     * Convert bytes to ints
     */
    private static int[] bytesToInts( byte[] bytes, boolean includeLength ) {
        // This is ceil(length / 4); e.g. 5 bytes need 2 ints.
        int offset;
        if ((bytes.length & 3) == 0) {
            offset = (bytes.length >>> 2);
        } else {
            offset = (bytes.length >>> 2) + 1;
        }

        int[] ints;

        if ( includeLength ) {
            ints = new int[offset + 1];
            ints[offset] = bytes.length;
        } else {
            ints = new int[offset];
        }

        for( int i=0, n=bytes.length; i < n; ++i ) {
            // Byte i lands in int i/4 at bit shift 8*(i%4), which is little-endian. The & 0xff
            // stops sign extension from overwriting the higher bytes.
            ints[i >>> 2] |= ( bytes[i] & 0xff ) << ( (i & 3) << 3 );
        }

        return ints;
    }

    /**
     * Convert ints to bytes
     */
    private static byte[] intsToBytes( int[] ints, boolean includeLength ) {
        int n = ints.length << 2;

        if ( includeLength ) {
            int m = ints[ints.length - 1];

            // The stored length must be between 1 and the byte capacity of the array, otherwise
            // the key or the data is treated as wrong and null is returned.
            if ( m > n || m <= 0 ) {
                return null;
            }
            n = m;
        }

        byte[] bytes = new byte[n];

        for( int i=0; i<n; ++i ) {
            bytes[i] = (byte) ( 0xff & ( ints[i >>> 2] >>> ((i & 3) << 3) ) );
        }

        return bytes;
    }
}
