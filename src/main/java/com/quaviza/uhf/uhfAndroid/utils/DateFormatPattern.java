/*
 * Holds pattern strings and shared SimpleDateFormat instances with the CHINA locale. Each format
 * method returns an empty string for a null date; otherwise it formats with the matching instance.
 */
package com.quaviza.uhf.uhfAndroid.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatPattern {

	public static String yyyyMMdd = "yyyy-MM-dd";
	public static String yyyyMMddHHmm = "yyyy-MM-dd HH:mm";
	public static String MM_dd = "MM-dd";
	public static String yyyyMMddHHmmss = "yyyy-MM-dd HH:mm:ss";
	
	/**
	 * These formatters are static and shared by every caller. SimpleDateFormat keeps mutable
	 * state, so use from several threads at once needs outside synchronization.
	 */
	public static DateFormat yyyyMMddFormat = new SimpleDateFormat(DateFormatPattern.yyyyMMdd,Locale.CHINA);
	public static DateFormat yyyyMMddHHmmFormat = new SimpleDateFormat(DateFormatPattern.yyyyMMddHHmm,Locale.CHINA);
	public static DateFormat MMddFormat = new SimpleDateFormat(DateFormatPattern.MM_dd,Locale.CHINA);
	public static DateFormat yyyyMMddHHmmssFormat = new SimpleDateFormat(DateFormatPattern.yyyyMMddHHmmss,Locale.CHINA);
	/**
	 * The output has no dashes, spaces or colons, only eight date digits, an underscore and six
	 * time digits, which keeps it usable in image filenames.
	 */
	public static DateFormat cameraDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss",Locale.CHINA);

	public static String formatyyyyMMdd(Date date){
		if(date==null)return "";
		return yyyyMMddFormat.format(date);
	}

	public static String HHmmss = "HH:mm:ss";


	public static String formatyyyyMMddHHmmss(Date date){

		if(date==null)return "";
		return yyyyMMddHHmmssFormat.format(date);
	}

	public static String formatyyyyMMddHHmm(Date date){
		if(date==null)return "";
		return yyyyMMddHHmmFormat.format(date);
	}

	public static String formatImgFilename(Date date){
		if(date==null)return "";
		return cameraDateFormat.format(date);
	}

	public static void main(String[] args) {
		formatyyyyMMdd(new Date());

		formatyyyyMMddHHmmss(new Date());
	}
}
