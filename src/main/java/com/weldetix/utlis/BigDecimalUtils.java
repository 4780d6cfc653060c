package com.weldetix.utlis;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * 为了修复double类型运算的不精确 定义此类
 */
public class BigDecimalUtils {

    /**
     * 显示数据 默认保留两位小数，四舍五入，不足则补零
     *
     * @param receString 原数据
     * @return
     */
    public static String showData(String receString) {
        String returnVal = filter(receString);
        if (TextUtils.isEmpty(returnVal))
            return new BigDecimal("0.00").setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        else
            return new BigDecimal(filterMorePoint(returnVal)).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 显示数据 四舍五入，不足则补零
     *
     * @param scale      保留几位小数
     * @param receString 原数据
     * @return
     */
    public static String showData(int scale, String receString) {
        String returnVal = filter(receString);
        if (TextUtils.isEmpty(returnVal))
            return new BigDecimal("0.00").setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
        else
            return new BigDecimal(filterMorePoint(returnVal)).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 过滤不能输入的字符串
     *
     * @param receString
     * @return
     */
    public static String filter(String receString) {
        if (receString != null) {
            if ((receString.contains("-") || receString.contains("+") || receString.contains(".")) && receString.trim().length() == 1) {
                return "";
            }
            return receString;
        }
        return receString;
    }
    public static String filterMorePoint(String receString) {
        if (receString.contains(".")) {
            if (receString.split("\\.").length > 2) {
                return receString.substring(0, receString.indexOf(".", receString.indexOf(".") + 1));
            }else{
                return receString;
            }
        }
        return receString;
    }
    /**
     * 显示数据  默认保留两位小数，四舍五入，不足则补零
     *
     * @param receBigDecimal 原数据
     * @return
     */
    public static String showData( BigDecimal receBigDecimal) {
        return receBigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 显示数据  四舍五入，不足则补零
     *
     * @param scale          保留几位小数
     * @param receBigDecimal 原数据
     * @return
     */
    public static String showData(int scale, BigDecimal receBigDecimal) {
        return receBigDecimal.setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 显示数据，将字符串转为BigDecimal类型 默认保留两位小数，四舍五入，不足则补零
     *
     * @param receString 原数据
     * @return
     */
    public static BigDecimal getBigDecimal(String receString) {
        return new BigDecimal(showData(receString));
    }

    /**
     * 显示数据，将字符串转为BigDecimal类型 四舍五入，不足则补零
     *
     * @param scale      保留几位小数
     * @param receString 原数据
     * @return
     */
    public static BigDecimal getBigDecimal(int scale, String receString) {
        return new BigDecimal(showData(scale, receString));
    }

    private static BigDecimal parseBigDecimal(int scale, String receString) {
        if (scale <= 2)
            return getBigDecimal(receString);
        String returnVal = filter(receString);
        if (TextUtils.isEmpty(returnVal))
            return BigDecimal.ZERO;
        return new BigDecimal(filterMorePoint(returnVal));
    }

    /**
     * 加法运算 将多个数据相加 默认保留两位小数，四舍五入，不足则补零
     *
     * @param receString 可输入多个字符串参数
     * @return
     */
    public static String add2Sring(String... receString) {
        BigDecimal returnBigDecimal = new BigDecimal("0.00");
        for (String temp : receString) {
            returnBigDecimal = returnBigDecimal.add(getBigDecimal(temp));
        }
        return returnBigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 加法运算 将多个数据相加
     *
     * @param scale      保留几位小数
     * @param receString 可输入多个字符串参数
     * @return
     */
    public static String add2Sring(int scale, String... receString) {
        BigDecimal returnBigDecimal = new BigDecimal("0.00");
        for (String temp : receString) {
            returnBigDecimal = returnBigDecimal.add(parseBigDecimal(scale, temp));
        }
        return returnBigDecimal.setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 加法运算 将多个数据相加
     *
     * @param receString 可输入多个字符串参数
     * @return
     */
    public static BigDecimal add2BigDecimal(String... receString) {
        BigDecimal returnBigDecimal = new BigDecimal("0.00");
        for (String temp : receString) {
            returnBigDecimal = returnBigDecimal.add(getBigDecimal(temp));
        }
        return returnBigDecimal;
    }

    /**
     * 加法运算 默认保留两位有效数
     *
     * @param firstString  第一个参数
     * @param receStringes 可输入多个字符串参数
     * @return
     */
    public static String bigAddString(String firstString, String... receStringes) {
        BigDecimal returnBigDecimal = getBigDecimal(firstString);
        for (String temp : receStringes) {
            returnBigDecimal = returnBigDecimal.add(getBigDecimal(temp));
        }
        return returnBigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 加法运算
     *
     * @param firstBigDecimal   参数1
     * @param receBigDecimalers 可输入多个BigDecimal参数
     * @return
     */
    public static BigDecimal bigAddString(BigDecimal firstBigDecimal, BigDecimal... receBigDecimalers) {
        BigDecimal returnBigDecimal = firstBigDecimal;
        for (BigDecimal temp : receBigDecimalers) {
            returnBigDecimal = returnBigDecimal.add(temp);
        }
        return returnBigDecimal;
    }

    /**
     * 加法运算
     *
     * @param firstBigDecimal 参数1
     * @param receBigDecimal  参数2
     * @return
     */
    public static BigDecimal bigAddString(BigDecimal firstBigDecimal, String receBigDecimal) {
        return firstBigDecimal.add(getBigDecimal(receBigDecimal));
    }

    /**
     * 减法运算
     *
     * @param firstString  第一个数
     * @param receStringes 可输入多个字符串参数
     * @return
     */
    public static BigDecimal subtractBig(String firstString, String... receStringes) {
        BigDecimal returnBigDecimal = getBigDecimal(firstString);
        for (String temp : receStringes) {
            returnBigDecimal = returnBigDecimal.subtract(getBigDecimal(temp));
        }
        return returnBigDecimal;
    }

    /**
     * 减法运算
     *
     * @param scale        保留几位小数
     * @param firstString  第一个数
     * @param receStringes 可输入多个字符串参数
     * @return
     */
    public static String subtract2String(int scale, String firstString, String... receStringes) {
        BigDecimal returnBigDecimal = parseBigDecimal(scale, firstString);
        for (String temp : receStringes) {
            returnBigDecimal = returnBigDecimal.subtract(parseBigDecimal(scale, temp));
        }
        return returnBigDecimal.setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 减法运算
     *
     * @param firstBigDecimal       第一个数
     * @param receBigDecimalStrings 可输入多个BigDecimal参数
     * @return
     */
    public static BigDecimal subtractBig(BigDecimal firstBigDecimal, BigDecimal... receBigDecimalStrings) {
        BigDecimal returnBigDecimal = firstBigDecimal;
        for (BigDecimal temp : receBigDecimalStrings) {
            returnBigDecimal = returnBigDecimal.subtract(temp);
        }
        return returnBigDecimal;
    }

    /**
     * 减法运算
     *
     * @param scale                 保留几位小数
     * @param firstBigDecimal       第一个数
     * @param receBigDecimalStrings 可输入多个BigDecimal参数
     * @return
     */
    public static String subtract2String(int scale, BigDecimal firstBigDecimal, BigDecimal... receBigDecimalStrings) {
        BigDecimal returnBigDecimal = firstBigDecimal;
        for (BigDecimal temp : receBigDecimalStrings) {
            returnBigDecimal = returnBigDecimal.subtract(temp);
        }
        return showData(scale, returnBigDecimal);
    }

    /**
     * 乘法运算
     *
     * @param scale       保留几位小数
     * @param firstString 第一个数
     * @param receStrings 可输入多个字符串参数
     * @return
     */
    public static String multiply2String(int scale, String firstString, String... receStrings) {
        BigDecimal returnBigDecimal = parseBigDecimal(scale, firstString);
        for (String temp : receStrings) {
            returnBigDecimal = returnBigDecimal.multiply(parseBigDecimal(scale, temp));
        }
        return showData(scale, returnBigDecimal);
    }

    /**
     * 乘法运算
     *
     * @param firstBigDecimal     第一个数
     * @param receBigDecimalSting 可输入多个BigDecimal参数
     * @return
     */
    public static BigDecimal multiply2BigDecimal(BigDecimal firstBigDecimal, BigDecimal... receBigDecimalSting) {
        BigDecimal returnBigDecimal = firstBigDecimal;
        for (BigDecimal temp : receBigDecimalSting) {
            returnBigDecimal = returnBigDecimal.multiply(temp);
        }
        return returnBigDecimal;
    }

    /**
     * 除法运算，除数为零时跳过
     *
     * @param scale        保留几位小数
     * @param firstString  第一个数
     * @param receStringes 可输入多个字符串参数
     * @return
     */
    public static String divide2String(int scale, String firstString, String... receStringes) {
        BigDecimal returnBigDecimal = parseBigDecimal(scale, firstString);
        for (String temp : receStringes) {
            if (!isEquals(parseBigDecimal(scale, temp),getBigDecimal("0.00"))){
                returnBigDecimal = returnBigDecimal.divide(parseBigDecimal(scale, temp), scale, BigDecimal.ROUND_HALF_UP);
            }
        }
        return showData(scale, returnBigDecimal);
    }


    /**
     * 大小比较
     *
     * @param bigDecimal    第一个字符串
     * @param bigDecimalSec 第二个字符串
     * @return
     */
    public static int compareToResult(String bigDecimal, String bigDecimalSec) {
        return getBigDecimal(bigDecimal).compareTo(getBigDecimal(bigDecimalSec));
    }

    /**
     * 大小比较
     *
     * @param bigDecimal    第一个字符串
     * @param bigDecimalSec 第二个字符串
     * @return
     */
    public static boolean isBigger(String bigDecimal, String bigDecimalSec) {
        return compareToResult(bigDecimal, bigDecimalSec) == 1;
    }

    /**
     * 大小比较
     *
     * @param bigDecimal    第一个字符串
     * @param bigDecimalSec 第二个字符串
     * @return
     */
    public static boolean isSmaller(String bigDecimal, String bigDecimalSec) {
        return compareToResult(bigDecimal, bigDecimalSec) == -1;
    }

    /**
     * 大小比较
     *
     * @param bigDecimal    第一个字符串
     * @param bigDecimalSec 第二个字符串
     * @return
     */
    public static boolean isEquals(String bigDecimal, String bigDecimalSec) {
        return compareToResult(bigDecimal, bigDecimalSec) == 0;
    }

    /**
     * 大小比较
     *
     * @param bigDecimal    第一个数
     * @param bigDecimalSec 第二个数
     * @return
     */
    public static boolean isBigger(BigDecimal bigDecimal, BigDecimal bigDecimalSec) {
        return bigDecimal.compareTo(bigDecimalSec) == 1;
    }

    /**
     * 大小比较
     *
     * @param bigDecimal    第一个数
     * @param bigDecimalSec 第二个数
     * @return
     */
    public static boolean isSmaller(BigDecimal bigDecimal, BigDecimal bigDecimalSec) {
        return bigDecimal.compareTo(bigDecimalSec) == -1;
    }

    /**
     * 大小比较
     *
     * @param bigDecimal    第一个数
     * @param bigDecimalSec 第二个数
     * @return
     */
    public static boolean isEquals(BigDecimal bigDecimal, BigDecimal bigDecimalSec) {
        return bigDecimal.compareTo(bigDecimalSec) == 0;
    }

    /**
     * 将参数1BigDecimal类型返回去绝对值
     *
     * @param string 参数1
     * @return
     */
    public static BigDecimal getAbs(String string) {
        return getBigDecimal(string).abs();
    }

    /**
     * 将参数1BigDecimal类型返回去绝对值
     *
     * @param string 参数1
     * @return
     */
    public static String getAbsStr(String string) {
        return showData(getAbs(string));
    }
}
