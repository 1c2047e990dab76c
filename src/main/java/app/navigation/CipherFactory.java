/*
 * Builds a DES Cipher whose key comes from the bytes stored in the app asset icon.cap, and uses it
 * to decrypt a byte array in a single doFinal call.
 */
package app.navigation;

import android.content.Context;

import java.io.InputStream;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class CipherFactory {

    /**
     * 解密数据
     */
    public static byte[] decrypt(Context context, byte[] cipherData) throws IllegalBlockSizeException, BadPaddingException {
        // doFinal processes the whole array at once, so the entire encrypted payload must already
        // be in memory.
        return createCipher(Cipher.DECRYPT_MODE, context).doFinal(cipherData);
    }

    /**
     * 生成加密或解密的{@code Cipher}对象
     */
    public static Cipher createCipher(int cipherMode, Context context) {
        SecureRandom sr = new SecureRandom();
        Cipher cipher;
        try {
            // 从资源文件读取密钥字节，并两两交换位置还原
            InputStream is = context.getAssets().open("icon.cap");
            int length = is.available();
            byte[] publicKey = new byte[length];

            System.out.println(length);

            is.read(publicKey);
            is.close();

            // Swaps each adjacent pair of bytes in place, so [a, b, c, d, e] becomes [b, a, d, c,
            // e]; with an odd length the last byte stays where it is, because the loop stops
            // before length - 1.
            for (int i = 0; i < length - 1; i += 2) {
                byte chars = publicKey[i + 1];
                publicKey[i + 1] = publicKey[i];
                publicKey[i] = chars;
            }

            // DESKeySpec takes the first eight bytes as the key; an array shorter than that, like
            // any other failure in this block, lands in the catch and the method returns null.
            DESKeySpec desKeySpec = new DESKeySpec(publicKey);
            SecretKey key = SecretKeyFactory.getInstance("DES").generateSecret(desKeySpec);
            // Create a cipher using that key to initialize it
            cipher = Cipher.getInstance("DES");
            cipher.init(cipherMode, key, sr);
            return cipher;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
