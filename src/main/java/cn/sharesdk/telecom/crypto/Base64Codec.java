package cn.sharesdk.telecom.crypto;

import java.util.Base64;

/**
 * Base64 text for {@link XxteaCipher}, handed on to the platform's codec; null stays null (an empty text encrypts
 * to null).
 */
public class Base64Codec {

    public static String encode(byte[] bytes) {
        return bytes == null ? null : Base64.getEncoder().encodeToString(bytes);
    }

    public static byte[] decode(String text) {
        return text == null ? null : Base64.getDecoder().decode(text);
    }
}
