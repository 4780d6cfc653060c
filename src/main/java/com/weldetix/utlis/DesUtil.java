/*
 * Encrypts and decrypts strings with DESede in ECB mode with PKCS5 padding, carrying the
 * ciphertext as URL-safe Base64. One key and two ciphers are built once in the static block and
 * shared by every call.
 */
package com.weldetix.utlis;

import android.util.Base64;
import android.util.Log;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class DesUtil {

    //密钥（必须24位长：192/8=24）
    private static final String DES_KEY = "PLACEHOLDER-DESEDE-KEY24";
    private static String CHARSET = "UTF-8";
    private static final String ALGORITHM = "DESede";    //加密算法
    private static final String CIPHER_ALGORITHM = "DESede/ECB/PKCS5Padding"; //默认的加密算法

    /**
     * Both stay null if initialisation fails; encrypt and decrypt then catch the resulting
     * exception and return null.
     */
    private static Cipher enCipher;
    private static Cipher deCipher;

    static {
        SecretKey secretKey;
        try {
            // DESede needs the key's UTF-8 bytes to be 24 long.
            secretKey = new SecretKeySpec(DES_KEY.getBytes(CHARSET), ALGORITHM);
            enCipher = Cipher.getInstance(CIPHER_ALGORITHM);
            enCipher.init(Cipher.ENCRYPT_MODE, secretKey);
            deCipher = Cipher.getInstance(CIPHER_ALGORITHM);
            deCipher.init(Cipher.DECRYPT_MODE, secretKey);
        } catch (Exception e) {
            Log.e("DES_ERROR", "Des加密工具初始化失败", e);
        }
    }

    /**
     * 对字符串加密
     *
     * @param plainText 字符串
     * @return String
     */
    public static String encrypt(String plainText) {
        try {
            byte[] data = plainText.getBytes(CHARSET);
            byte[] resData = enCipher.doFinal(data);

            // URL_SAFE on its own still pads with = and wraps long output with line breaks, so
            // decrypt must use the same flag to read it back.
            return Base64.encodeToString(resData, Base64.URL_SAFE);
        } catch (Exception e) {
            Log.e("DES_ERROR", "加密失败", e);
        }
        return null;
    }

    /**
     * 对字符串解密
     * DES
     *
     * @param plainText 字符串
     * @return String
     */
    public static String decrypt(String plainText) {
        try {
            byte[] data = Base64.decode(plainText, Base64.URL_SAFE);
            data = deCipher.doFinal(data);

            return new String(data, CHARSET);
        } catch (Exception e) {
            Log.e("DES_ERROR", "解密失败", e);
            // Logs the input so a value that will not decode or decrypt can be inspected.
            Log.e("DES_ERROR", "=====" + plainText);
        }
        return null;
    }

}
