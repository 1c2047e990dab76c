/*
 * Encrypts and decrypts with AES in CBC mode with PKCS7 padding, taking the key and IV from the
 * bytes of strings. Ciphertext is read as Base64 or hex text, and encryption writes hex through
 * toHex, which decryptHexAesCbc reverses with hexToBytes. Each cipher method prints any exception
 * and returns null.
 */
package app.util3;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtil {
    /**
     * Upper-case digits, so toHex writes upper case; hexToBytes accepts either case through
     * parseInt.
     */
    public static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    public static String toHex(byte[] data) {
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            // Masking maps a negative byte into 0 to 255, so it indexes the table correctly; for
            // example, byte -81 becomes 175, written as "AF".
            int value = data[i] & 255;
            int index = i * 2;
            out[index] = HEX_DIGITS[value >>> 4];
            out[index + 1] = HEX_DIGITS[value & 15];
        }

        return new String(out);
    }

    public static String decryptBase64AesCbc(String cryptText, String keyText, String ivText) {
        try {
            byte[] cipherContent = Base64.decode(cryptText, Base64.DEFAULT);
            // Key and IV bytes come from the platform default charset; the key must be 16, 24 or
            // 32 bytes and the IV 16 bytes, or init throws and null is returned.
            SecretKey key = new SecretKeySpec(keyText.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            IvParameterSpec iv = new IvParameterSpec(ivText.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, key, iv);
            // Plaintext is decoded with the default charset, while encryptAesCbcToHex encodes its
            // input as UTF-8.
            return new String(cipher.doFinal(cipherContent));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String decryptHexAesCbc(String cryptText, String keyText, String ivText) {
        try {
            SecretKey key = new SecretKeySpec(keyText.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            IvParameterSpec iv = new IvParameterSpec(ivText.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, key, iv);
            return new String(cipher.doFinal(hexToBytes(cryptText)));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String encryptAesCbcToHex(String sourceContent, String keyText, String ivText) {
        try {
            SecretKey key = new SecretKeySpec(keyText.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            IvParameterSpec iv = new IvParameterSpec(ivText.getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, key, iv);
            // The hex text is twice as long as the ciphertext, which is a multiple of 16 bytes.
            return toHex(cipher.doFinal(sourceContent.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static byte[] hexToBytes(String text) {
        // Null or shorter than two characters gives an empty array.
        if (text == null || text.length() < 2) {
            return new byte[0];
        }
        // With an odd length the last character is ignored, so "ABC" gives the single byte 0xAB; a
        // pair that is not hex throws NumberFormatException to the caller.
        int byteLength = text.length() / 2;
        byte[] bytes = new byte[byteLength];
        int i = 0;
        while (i < byteLength) {
            int startIndex = i * 2;
            bytes[i] = (byte) (Integer.parseInt(text.substring(startIndex, startIndex + 2), 16) & 255);
            i++;
        }
        return bytes;
    }
}
