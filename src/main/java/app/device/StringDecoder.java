package app.device;

import java.nio.charset.StandardCharsets;

/**
 * Turns the byte strings the signals carry into text. The tree holds them empty, and nothing is
 * deciphered here: the bytes are taken as plain UTF-8.
 */
public abstract class StringDecoder {
    public static String decode(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
