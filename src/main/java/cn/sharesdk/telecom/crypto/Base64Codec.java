package cn.sharesdk.telecom.crypto;

import java.util.Base64;

/**
 * Base64 text for {@link XxteaCipher}, handed on to the platform's codec.
 */
public class Base64Codec {

    public static String encode(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }

    public static byte[] decode(String text) {
        return Base64.getDecoder().decode(text);
    }
}
