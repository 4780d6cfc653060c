/*
 * Turns the raw sRtn string into a list of ExtRepairItemDetail records. getReturnList splits sRtn
 * on a NUL-delimited marker, encodes each record as UTF-8 and slices fixed byte ranges into
 * fourteen detail fields through generateContentFromString. The list is built on the first call
 * and then kept in returnList, so a later setsRtn does not change what getReturnList returns.
 */
package com.weldetix.model.reception.extendpo;

import com.quaviza.uhf.uhfAndroid.utils.StringUtils;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ExtRepairItem implements Serializable {
    public Integer returnXMLType;

    public String sRtn;

    private List<ExtRepairItemDetail> returnList;


    public Integer getReturnXMLType() {
        return returnXMLType;
    }

    public String getsRtn() {
        return sRtn;
    }

    public void setReturnXMLType(Integer returnXMLType) {
        this.returnXMLType = returnXMLType;
    }

    public void setsRtn(String sRtn) {
        this.sRtn = sRtn;
    }

    /**
     * A null sRtn, or one with no separator, gives an empty list, because the only piece produced
     * is the skipped leading one. String.split drops trailing empty pieces, so a trailing marker
     * adds no record. Example: header, marker, A, marker, B splits into three pieces and gives two
     * details.
     */
    public List<ExtRepairItemDetail> getReturnList() {
        if (returnList==null){
            // Records are separated by "\0TM_REPAIR_ITEM\0"; the part before the first separator is skipped
            String pattern = ((char) 0x0) + "TM_REPAIR_ITEM" + ((char) 0x0);
            StringBuffer sRtn2 = (this.sRtn == null ? null : new StringBuffer(this.sRtn));
            String[] objS = (sRtn2 == null ? new String[0] : sRtn2.toString().split(pattern));
            boolean b = true;
            List<ExtRepairItemDetail> list = new ArrayList<ExtRepairItemDetail>();
            for (String objStr : objS) {
                if (b) {
                    b = false;
                } else {
                    // If the encoding lookup fails, the record stays zero-length and every field
                    // is sliced from zero padding.
                    byte[] arrByteObj = new byte[0];
                    try {
                        arrByteObj = objStr.getBytes("UTF8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // Fixed-width fields, byte offsets within the record
                    ExtRepairItemDetail obj = new ExtRepairItemDetail();
                    // Ranges count UTF-8 bytes, not characters, and end at byte 626.
                    // Arrays.copyOfRange pads with zero bytes when a record is shorter than an end
                    // offset, and it throws when a record is shorter than a begin offset.
                    obj.repairItemID = generateContentFromString(arrByteObj, 0, 10);
                    obj.localLabourCode = generateContentFromString(arrByteObj, 10, 20);
                    obj.sgmLabourCode = generateContentFromString(arrByteObj, 20, 30);
                    obj.labourNameLocal = generateContentFromString(arrByteObj, 30, 230);
                    obj.labourNameSgm = generateContentFromString(arrByteObj, 230, 430);
                    obj.stdLabourHour = generateContentFromString(arrByteObj, 430, 444);
                    obj.assignLabourHour = generateContentFromString(arrByteObj, 444, 458);
                    obj.workerType = generateContentFromString(arrByteObj, 458, 462);
                    obj.spellCode = generateContentFromString(arrByteObj, 462, 542);
                    obj.modelLabourCode = generateContentFromString(arrByteObj, 542, 546);
                    obj.operationCode = generateContentFromString(arrByteObj, 546, 556);
                    obj.workerTypeName = generateContentFromString(arrByteObj, 556, 586);
                    obj.modelName = generateContentFromString(arrByteObj, 586, 616);
                    obj.groupCode = generateContentFromString(arrByteObj, 616, 626);
                    list.add(obj);
                }
            }
            this.returnList = list;
        }


        return returnList;
    }

    /**
     * Copies bytes from begin up to end (exclusive), decodes them as UTF-8 and passes the text to
     * StringUtils.trimToEmpty.
     */
    private static String generateContentFromString(byte[] arrByteObj, int begin, int end) {
        byte[] temp = Arrays.copyOfRange(arrByteObj, begin, end);
        return StringUtils.trimToEmpty(new String(temp, Charset.forName("UTF-8")));
    }

}
