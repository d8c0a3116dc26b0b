/*
 * Computes an HMAC-SHA1 of a text under a secret key and returns it as lowercase hex: sign encodes
 * both strings with the platform default charset, runs the Mac once, and toHex renders each of the
 * 20 digest bytes as two characters, so the result is always 40 characters.
 */
package cn.sharesdk.telecom.crypto;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacSha1Signer {
    
    /**
     * Get hmac string
     *
     * @throws java.security.InvalidKeyException
     * @throws java.security.NoSuchAlgorithmException
     */
    public static String sign(String text, String secretKey) throws InvalidKeyException, NoSuchAlgorithmException {
        byte[] keyBytes = secretKey.getBytes();
        SecretKeySpec key = new SecretKeySpec(keyBytes, "HmacSHA1");
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(key);
        byte[] textBytes = text.getBytes();
        byte[] rawHmac = mac.doFinal(textBytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : rawHmac) {
            sb.append(toHex(b));
        }
        return sb.toString();
    }

    private static String toHex(byte b) {
        char[] hexDigits = new char[] {'0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
        // The byte is promoted to a sign-extended int, so masking with 0x0f is what keeps only the
        // high nibble; e.g. b = (byte) 0xa5 gives 'a' then '5', and b = -1 gives "ff".
        char[] array = {hexDigits[(b >>> 4) & 0x0f], hexDigits[b & 0x0f]};
        return new String(array);
    }
}
