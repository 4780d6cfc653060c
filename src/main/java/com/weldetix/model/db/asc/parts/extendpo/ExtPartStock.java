/*
 * Turns a raw result string into PartStockDB records. A caller stores the text with setsRtn, then
 * getPartList splits it on a marker, skips the piece before the first marker, and cuts every later
 * piece into fixed UTF-8 byte ranges, one per PartStockDB field, trimming each slice. The built
 * list is kept in partList; bean and returnXMLType are plain holders the parse never reads.
 */
package com.weldetix.model.db.asc.parts.extendpo;

import com.weldetix.model.db.asc.parts.po.PartStockDB;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 零件库存基础信息表TM_PART_STOCK实体扩展类
 * 
 */
public class ExtPartStock implements Serializable{
	private String returnXMLType;
	private PartStockDB bean;
	private String sRtn;
	/**
	 * Set only by getPartList; it stays null until a parse runs, and a later call while sRtn is
	 * null returns this earlier list.
	 */
	private List<PartStockDB> partList;	
	public ExtPartStock(){
		
	}
	
	public String getsRtn() {
		return sRtn;
	}

	public void setsRtn(String sRtn) {
		this.sRtn = sRtn;
	}

	public PartStockDB getBean() {
		return bean;
	}

	public void setBean(PartStockDB bean) {
		this.bean = bean;
	}

	public String getReturnXMLType() {
		return returnXMLType;
	}

	public void setReturnXMLType(String returnXMLType) {
		this.returnXMLType = returnXMLType;
	}
	
	/**
	 * 根据sRtn的定长格式重组零件字段 
	 * @return 零件list
	 */
	public List<PartStockDB> getPartList()
	{
		if(sRtn!=null)
		{
			// The delimiter is the marker text with a NUL character (code 0) on each side, so only
			// that whole sequence splits the records.
			String split = (char) 0 + "TM_PART_STOCK4_HAVE_NECESSARY_QR" + (char) 0;
	 
	        StringBuffer sb = new StringBuffer(sRtn);
	        String[] portions = sb == null ? new String[0] : sb.toString().split(split);
	        List<PartStockDB> partStockDBs = new ArrayList<PartStockDB>();
	        boolean first = true;
			// String.split drops trailing empty strings; text with no marker yields one piece,
			// which is skipped, giving an empty list.
			for (String pStr : portions) {
				// 跳过第一段
                if(first){
                    first = false;
                    continue;
                }
				byte[] pBytes = new byte[0];
                try {
                    // The ranges below count bytes, not characters, so a three-byte UTF-8
                    // character in partName uses 3 of its 100 bytes.
                    pBytes = pStr.getBytes("UTF8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                PartStockDB p = new PartStockDB();
                // Each field is the byte range [start, end): stockId takes bytes 0 to 9, partNo 34
                // to 51, and the last field ends at 842, so a full record is 842 bytes. A range
                // that starts inside a shorter record is padded with zero bytes by copyOfRange;
                // one starting beyond its end throws ArrayIndexOutOfBoundsException.
                p.setStockId(generateContentFromString(pBytes, 0, 10));
                p.setPlantNo(generateContentFromString(pBytes, 10, 20));
                p.setStorageCode(generateContentFromString(pBytes, 20, 24));
                p.setStoragePosition(generateContentFromString(pBytes, 24, 34));
                p.setPartNo(generateContentFromString(pBytes, 34, 52));
                p.setGroupCode(generateContentFromString(pBytes, 52, 70));
                p.setPartName(generateContentFromString(pBytes, 70, 170));
                p.setSpellCode(generateContentFromString(pBytes, 170, 190));
                p.setUnit(generateContentFromString(pBytes, 190, 202));
                p.setStockQuantity(generateContentFromString(pBytes, 202, 212));
                // Writes lastestPrice, not the separate latestPrice field of PartStockDB.
                p.setLastestPrice(generateContentFromString(pBytes, 212, 226));
                p.setCostPrice(generateContentFromString(pBytes, 226, 240));
                p.setSalePrice(generateContentFromString(pBytes, 240, 252));
                p.setClaimPrice(generateContentFromString(pBytes, 252, 264));
                p.setSgmLimitPrice(generateContentFromString(pBytes, 264, 276));
                p.setCostAmount(generateContentFromString(pBytes, 276, 290));
                p.setMaxStock(generateContentFromString(pBytes, 290, 300));
                p.setMinStock(generateContentFromString(pBytes, 300, 310));
                p.setLeadTime(generateContentFromString(pBytes, 310, 313));
                p.setBorrowQuantity(generateContentFromString(pBytes, 313, 323));
                p.setLendQuantity(generateContentFromString(pBytes, 323, 333));
                p.setOptionQuantity(generateContentFromString(pBytes, 333, 343));
                p.setBrand(generateContentFromString(pBytes, 343, 363));
                p.setSeries(generateContentFromString(pBytes, 363, 383));
                p.setModel(generateContentFromString(pBytes, 383, 483));
                p.setProductingArea(generateContentFromString(pBytes, 483, 513));
                p.setMinPackage(generateContentFromString(pBytes, 513, 533));
                p.setMeetNeedRate(generateContentFromString(pBytes, 533, 538));
                p.setLastStockIn(generateContentFromString(pBytes, 538, 558));
                p.setLastStockOut(generateContentFromString(pBytes, 558, 578));
                p.setStatus(generateContentFromString(pBytes, 578, 579));
                p.setOptionNo(generateContentFromString(pBytes, 579, 597));
                p.setRealStock(generateContentFromString(pBytes, 597, 607));
                p.setRemark(generateContentFromString(pBytes, 607, 807));
                p.setNecessary(generateContentFromString(pBytes, 807, 825));
                p.setSystemTag(generateContentFromString(pBytes, 825, 826));
                p.setConvertRate(generateContentFromString(pBytes, 826, 831));
                p.setPartQuantity(generateContentFromString(pBytes, 831, 841));
                p.setIsMainPartNo(generateContentFromString(pBytes, 841, 842));
                partStockDBs.add(p);
            }               
            // Replaces the list from any earlier call instead of appending to it.
            partList = partStockDBs;
        }
        return partList;
    }
	 
	/**
	 * Copies bytes start to end-1, decodes them as UTF-8 and passes the text through
	 * StringUtils.trimToEmpty; the bytes of a character cut by a slot edge decode as replacement
	 * characters.
	 */
	private static String generateContentFromString(byte[] bytes, int start, int end) {
		byte[] buffer = Arrays.copyOfRange(bytes, start, end);
		return StringUtils.trimToEmpty(new String(buffer, Charset.forName("UTF-8")));
	}
	 		
}
