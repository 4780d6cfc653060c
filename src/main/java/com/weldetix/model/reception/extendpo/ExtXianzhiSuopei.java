/*
 * Keeps a raw text record in sRtn and turns it into a XianzhiSuopeiDB by cutting fixed byte ranges
 * out of its UTF-8 bytes. setsRtn must run before getXianzhiSuopeiDB, which parses again on every
 * call.
 */
package com.weldetix.model.reception.extendpo;

import com.weldetix.model.reception.po.XianzhiSuopeiDB;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Arrays;

/**
 * 限制锁PO
 */
public class ExtXianzhiSuopei implements Serializable {
    private Integer returnXMLType;
    private String sRtn;
    private XianzhiSuopeiDB xianzhiSuopeiDB;

    public Integer getReturnXMLType() {
        return returnXMLType;
    }

    public void setReturnXMLType(Integer returnXMLType) {
        this.returnXMLType = returnXMLType;
    }

    public String getsRtn() {
        return sRtn;
    }

    public void setsRtn(String sRtn) {
        this.sRtn = sRtn;
    }

    /**
     * 将String类型的限制锁解析为组对象
     */
    public XianzhiSuopeiDB getXianzhiSuopeiDB() {
        // Each call rebuilds the object and overwrites xianzhiSuopeiDB; a null sRtn throws
        // NullPointerException, which this catch does not handle.
        try {

            byte[] bytes = getsRtn().getBytes("UTF8");
            XianzhiSuopeiDB s = new XianzhiSuopeiDB();
            // Ranges are half-open: 24..41 gives 17 bytes, and the next five fields take 50 bytes
            // each up to 291. Bytes before 24 are never read.
            s.setVin(generateContentFromString(bytes, 24, 41));
            s.setMileage_from(generateContentFromString(bytes, 41, 91));
            s.setMileage_to(generateContentFromString(bytes, 91, 141));
            s.setGuarantee_from(generateContentFromString(bytes, 141, 191));
            s.setGuarantee_to(generateContentFromString(bytes, 191, 241));
            s.setRemark(generateContentFromString(bytes, 241, 291));

            this.xianzhiSuopeiDB = s;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return xianzhiSuopeiDB;
    }

    private static String generateContentFromString(byte[] bytes, int begin, int end) {
        // copyOfRange fills with zero bytes past the array end, but throws when begin is beyond
        // it, so a record shorter than 241 bytes fails.
        byte[] cutArr = Arrays.copyOfRange(bytes, begin, end);
        String result = new String(cutArr, Charset.forName("UTF-8"));
        return StringUtils.trimToEmpty(result);
    }

}
