/*
 * Returns the MD5 digest of a string as 32 lowercase hex digits, using the platform default
 * charset; null or empty input gives "".
 */
package newui.utils;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class NewuiMD5 {

    public static String getMD5(String input) {

        if(TextUtils.isEmpty(input))
            return "";

        String result = "";
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(input.getBytes());
            for (byte b : bytes) {
                // Masking turns byte -1 into 255, so toHexString gives "ff"; single digits get
                // padded, 0x0a becomes "0a".
                int value = b & 255;
                String str = Integer.toHexString(value);
                if (str.length() == 1) {
                    str = "0" + str;
                }
                result += str;
            }
        } catch (NoSuchAlgorithmException ex) {
            ex.printStackTrace();
        }
        return result;
    }

}
