package com.quaviza.uhf.uhfAndroid.input.utils;

import com.quaviza.uhf.uhfAndroid.input.textcheck.EditorCheckException;

import java.util.regex.Pattern;

/**
 * Text format checks used by the form checkers.
 */
public class EditorCheckUtils {

    /** Code of the 身份证 (resident identity card) entry of the 证件类型 list. */
    private static final String ID_TYPE_IDENTITY_CARD = "60111001";

    /**
     * Whole-text match; null never matches. Character classes are Unicode ones, as in Android's
     * regex engine (\w takes Chinese letters); that engine rejects the flag asking for them and
     * has them without it.
     */
    public static boolean checkRegExp(String text, String regExp) {
        if (text == null) {
            return false;
        }
        try {
            return Pattern.compile(regExp, Pattern.UNICODE_CHARACTER_CLASS).matcher(text).matches();
        } catch (IllegalArgumentException e) {
            return Pattern.compile(regExp).matcher(text).matches();
        }
    }

    /** Digits only; an empty or null text passes, as it has no non-digit character. */
    public static boolean isNumber(String text) {
        return text == null || text.length() == 0 || checkRegExp(text, "^[0-9]+$");
    }

    /** An 11-digit mainland mobile number starting with 1. */
    public static boolean isMobile(String text) {
        return checkRegExp(text, "^1[0-9]{10}$");
    }

    public static boolean isEmail(String text) {
        return checkRegExp(text, "^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    }

    /** True when the text holds at least one Chinese character. */
    public static boolean checkHasChinese(String text) {
        return text != null && Pattern.compile("[\\u4E00-\\u9FA5]").matcher(text).find();
    }

    /**
     * For a 身份证 the number must be 15 digits or 17 digits plus a digit or X. Other types and an
     * empty number are not checked.
     */
    public static void checkIdNumber(String idNo, String idType) throws EditorCheckException {
        if (idNo == null || idNo.length() == 0) {
            return;
        }
        if (ID_TYPE_IDENTITY_CARD.equals(idType)
                && !checkRegExp(idNo, "(^\\d{15}$)|(^\\d{17}([0-9]|X|x)$)")) {
            throw new EditorCheckException("身份证号码格式不正确");
        }
    }
}
