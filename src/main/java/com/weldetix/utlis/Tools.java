/*
 * Computes repair-order money totals, normalises and validates strings, reads JSON replies, shows
 * dialogs and toasts, and splits NUL-delimited fixed-width record streams into customer, balance
 * and claim model objects. Most money helpers pass their input through getStringStr and getJEStr
 * first, so blank, "null" and "0" text all count as zero. Several totals read the SP flag from
 * CommonLoginInfo and return zero when it is set, and costingMaterialCosts also rewrites prices on
 * the parts it sums. Every record parser slices its byte spans with generateContentFromString.
 * showDialog keeps one shared progress dialog in progressDialog, so each show call needs a
 * matching hide call.
 */
package com.weldetix.utlis;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.weldetix.common.CommonLoginInfo;
import com.weldetix.common.Constants;
import com.weldetix.model.customer.po.OwnerDB;
import com.weldetix.model.customer.po.VehicleDB;
import com.weldetix.model.db.asc.report.querypo.QueryBalanceInfoDB;
import com.weldetix.model.db.asc.warranty.po.ClaimLabourDB;
import com.weldetix.model.db.asc.warranty.querypo.QueryClaimPartsforSGMDB;
import com.weldetix.model.db.asc.warranty.querypo.QueryClaimRTNforSGMDB;
import com.weldetix.model.reception.extendpo.ExtRoAddItem;
import com.weldetix.model.reception.extendpo.ExtRoLabour;
import com.weldetix.model.reception.extendpo.ExtRoRepairParts;
import com.weldetix.model.reception.extendpo.ExtRoSaleParts;
import com.weldetix.model.reception.po.RoRepairParts;
import com.weldetix.model.reception.po.RoSalePartsDB;
import com.weldetix.widget.MaterialDialog;
import com.quaviza.uhf.uhfAndroid.common.App;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.Charset;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import org.apache.commons.lang.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Tools {

	/**
	 * Shared by the double-based totals: at most two fraction digits and no trailing zeros, so
	 * 160.0 prints as "160" and 12.5 as "12.5". The rounding is DecimalFormat's default,
	 * half-even.
	 */
	private static DecimalFormat df = new DecimalFormat("#.##");

	/**
	 * Progress dialog that showDialog creates and reuses when its caller passes no dialog. It is
	 * cleared again when showDialog hides it.
	 */
	private static Dialog progressDialog;

	/**
	 * 计算完工时间
	 *
	 * @param date_str      与施工单登录时间的字符串
	 * @param double_string 施工时间
	 * @return 预计完工时间
	 */
	public static String completionTime(String date_str, String double_string) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Stays 0 if the start time can't be parsed, so the result is then counted from the epoch
		// instead of from the given time.
		long a = 0l;
		if (TextUtils.isEmpty(double_string)) {
			double_string = "0";
		}
		try {
			a = sdf.parse(date_str).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Hours are turned into milliseconds with float arithmetic. For example, "1.5" gives 1.5 ×
		// 3,600,000 = 5,400,000 ms, which is 90 minutes after the start. Text that isn't a number
		// throws NumberFormatException here.
		float b = Float.parseFloat(double_string) * (60 * 60 * 1000);
		long c = (long) b;
		Date date1 = new Date(a + c);
		String str = sdf.format(date1);
		return str;
	}

	/**
	 * 毫秒单位：yyyy-MM-dd HH:mm:ss
	 *
	 * @param date
	 * @return
	 */
	public static long dateTime2Long(String date) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Returns 0 when the text doesn't match the pattern, so callers can't tell a parse failure
		// from the epoch itself.
		long a = 0;
		try {
			a = sdf.parse(date).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return a;
	}

	/**
	 * 获取到日期
	 *
	 * @param date
	 * @return
	 */
	public static String dateTime2Date(String date) {
		// Keeps the first 10 characters, which is the yyyy-MM-dd part of the pattern used above.
		// Shorter input throws StringIndexOutOfBoundsException.
		return date.substring(0, 10);
	}

	/**
	 * 计算工时费用
	 * 公式：（标准工时+增加工时）* 工时单价
	 *
	 * @param standard_hours 标准工时
	 * @param add_hours      增加工时
	 * @param hour_price     工时单价
	 * @return
	 */
	public static String costing(String standard_hours, String add_hours, String hour_price) {
		// Each blank argument counts as zero, while non-numeric text throws NumberFormatException.
		double d1 =Double.parseDouble(StringUtils.isEmpty(standard_hours)?"0.00":standard_hours);
		double d2 =Double.parseDouble(StringUtils.isEmpty(add_hours)?"0.00":add_hours);
		double d3 =Double.parseDouble(StringUtils.isEmpty(hour_price)?"0.00":hour_price);
		// Worked example: standard "2", added "0.5" and price "33.333" give 2.5 × 33.333 =
		// 83.3325, which df prints as "83.33".
		double sum = (d1 + d2) * d3;
		return df.format(sum);
	}

	/**
	 * 工时和
	 *
	 * @param list
	 * @return
	 */
	public static String costingRepairProject(List<ExtRoLabour> list) {

		/*((标准工时+增加工时)*工时单价)！保修*/
		List<ExtRoLabour> lis = list;
		double sum = 0.00;
		// With an SP login the loop is skipped entirely and the total is "0".
		boolean is_sp = CommonLoginInfo.getInstance().is_Sp();

		if (!is_sp) {
			if (lis != null && lis.size() > 0) {
				for (int i = 0; i < lis.size(); i++) {
					if (lis.get(i).getBean() != null) {
						// Only lines whose charge mode is null or blank after trimming are billed.
						// Any other charge mode leaves the line out of the sum.
						String chargemode = lis.get(i).getBean().getChargeMode() == null ? "" : lis.get(i).getBean().getChargeMode().trim();
						if (TextUtils.isEmpty(chargemode)) {//如果不为保修
							String costing = costing(lis.get(i).getBean().getStdLabourHour(), lis.get(i).getBean().getAddLabourHour(), lis.get(i).getBean().getItem_price());
							// Each line's cost is parsed back from df's two-place text, so lines
							// are rounded one by one before they are added.
							sum += Double.parseDouble(costing);
						}
					}
				}
			}
		}
		return df.format(sum);
	}

	/**
	 * 按指定工时单价重新计算工时和
	 *
	 * @param list
	 * @param priceStr 工时单价
	 * @return
	 */
	public static String onPriceChange(List<ExtRoLabour> list, String priceStr) {
		// Same filtering as costingRepairProject, but every billed line is priced at priceStr
		// instead of its own item price. The labour beans themselves are left unchanged.
		List<ExtRoLabour> lis = list;
		double sum = 0.00;
		boolean is_sp = CommonLoginInfo.getInstance().is_Sp();
		if (!is_sp) {
			if (lis != null && lis.size() > 0) {
				for (int i = 0; i < lis.size(); i++) {
					if (lis.get(i).getBean() != null) {
						String chargemode = lis.get(i).getBean().getChargeMode() == null ? "" : lis.get(i).getBean().getChargeMode().trim();
						if (TextUtils.isEmpty(chargemode)) {//如果不为保修
							String costing = costing(lis.get(i).getBean().getStdLabourHour(), lis.get(i).getBean().getAddLabourHour(), priceStr);
							sum += Double.parseDouble(costing);
						}
					}
				}
			}
		}

		return df.format(sum);

	}

	/**
	 * 材料总计
	 *
	 * @param list
	 * @return
	 */
	public static String costingMaterialCosts(List<ExtRoRepairParts> list) {
		// Sums parts through BigDecimalUtils string arithmetic and returns the text it produces,
		// starting from "0.00". With an SP login, or a null or empty list, the result is "0.00".
		// Null beans are skipped.
		List<ExtRoRepairParts> lis = list;
		String sum = "0.00";
		boolean is_Sp = CommonLoginInfo.getInstance().is_Sp();
		if (!is_Sp) {
			if (lis != null && lis.size() > 0) {
				for (int i = 0; i < lis.size(); i++) {
					RoRepairParts part = lis.get(i).getBean();
					if (part != null) {
						String chargemode = lis.get(i).getBean().getChargeMode() == null ? "" : lis.get(i).getBean().getChargeMode().trim();
						if (TextUtils.isEmpty(chargemode)) {//如果不为保修
							if (TextUtils.isEmpty(Tools.getStringStr(part.getChargeMode()))) {
								// getJEStr turns a blank, "null" or "0" quantity into "0.00", so
								// such lines add nothing.
								String qty = getJEStr(part.getPartQuantity());//qty
								if (CommonLoginInfo.getInstance().is_Sp()) {
									String claimPrice = part.getClaimPrice();
									part.setPartSaleAmount(BigDecimalUtils.multiply2String(2, qty, claimPrice));
									part.setPartSalePrice(claimPrice);
									part.setTempPrice(claimPrice);
									part.setPriceType("4");//0原价1优惠价2配件变更销售价3系统变更价4SPⅡ配件索赔价
									part.setPriceRate("1.00");
									part.setChargeMode("S");
								} else {
									// With TYPE_CHANGE set, each billed part is repriced in place
									// at its sale price, with price type "3" and rate "1.00", and
									// its charge mode is cleared. For example, quantity 2 at sale
									// price 15.5 sets an amount of 31 and adds that to the sum.
									if (CommonLoginInfo.getInstance().isTYPE_CHANGE()) {
										String salePrice = getJEStr(part.getSalePrice());
										part.setPartSaleAmount(BigDecimalUtils.multiply2String(2, qty, salePrice));
										part.setPartSalePrice(salePrice);
										part.setTempPrice(salePrice);
										part.setPriceType("3");//0原价1优惠价2配件变更销售价3系统变更价4SPⅡ配件索赔价
										part.setPriceRate("1.00");
										part.setChargeMode("");
										sum = BigDecimalUtils.bigAddString(sum, BigDecimalUtils.multiply2String(2, qty, salePrice));
									} else {
										// Without TYPE_CHANGE the part's stored amount is added
										// unchanged, falling back to its sale amount through
										// get_Repart_Item_Amount.
										sum = BigDecimalUtils.bigAddString(sum, BigDecimalUtils.showData(Tools.getStringStr(get_Repart_Item_Amount(part))));
									}
								}

							}
						}
					} else
						continue;
				}
			}
		}
		return sum;
	}

	/**
	 * Uses the part's sale price when one is set; otherwise it falls back to the catalogue sale
	 * price. Blank, "null" and "0" values count as unset. The result goes through
	 * BigDecimalUtils.showData with 2 places.
	 */
	public static String get_Repart_Item_Price(RoRepairParts repairparts) {
		if (TextUtils.isEmpty(getStringStr(repairparts.getPartSalePrice())))
			//销售单价
			return BigDecimalUtils.showData(2, getJEStr(repairparts.getSalePrice()));
		else
			return BigDecimalUtils.showData(2, getJEStr(repairparts.getPartSalePrice()));
	}

	/**
	 * @param repairparts
	 * @return 配件金额，无金额时取配件销售金额
	 */
	public static String get_Repart_Item_Amount(RoRepairParts repairparts) {
		// getStringStr treats an amount of "0" as missing, so a zero amount falls back to the sale
		// amount.
		if (TextUtils.isEmpty(getStringStr(repairparts.getAmount())))
			return BigDecimalUtils.showData(2, getJEStr(repairparts.getPartSaleAmount()));
		else
			return BigDecimalUtils.showData(2, getJEStr(repairparts.getAmount()));
	}

	/**
	 * 外出材料总计
	 *
	 * @param list
	 * @return
	 */
	public static String salePartsCosts(List<ExtRoSaleParts> list) {
		List<ExtRoSaleParts> lis = list;

		/*qty*配件销售单价，销售单价不大于0时取销售价*/

		String sum = "0.00";
		if (lis != null && lis.size() > 0) {
			for (int i = 0; i < lis.size(); i++) {
				// Unlike the other totals, this sum ignores the SP flag, and it only adds lines
				// whose charge mode is null or empty. Whitespace is not trimmed here, so a charge
				// mode of " " excludes the line.
				if (lis.get(i).getBean() != null && StringUtils.isEmpty(lis.get(i).getBean().getChargeMode())) {
					RoSalePartsDB part = lis.get(i).getBean();
					if (part != null) {
						// A null quantity becomes the text "null", which getJEStr maps to "0.00",
						// so that line contributes zero.
						String qty = "" + part.getPartQuantity();//qty
						// Uses the part's own sale price when it is above zero, otherwise the
						// catalogue sale price. For example, a part sale price of 0 and a sale
						// price of 12 price the line at 12.
						String multi_price_str = BigDecimalUtils.isBigger(getJEStr(part.getPartSalePrice() + ""), "0") ? getJEStr(part.getPartSalePrice() + "") : getJEStr(part.getSalePrice());
						sum = BigDecimalUtils.bigAddString(sum, BigDecimalUtils.multiply2String(2, getJEStr(qty), multi_price_str));
					} else
						continue;
				}
			}
		}

		return sum;

	}

	/**
	 * 其他费用和
	 *
	 * @param list
	 * @return
	 */
	public static String costingAddItemCosts(List<ExtRoAddItem> list) {
		List<ExtRoAddItem> lis = list;
		double sum = 0.00;
		boolean is_Sp = CommonLoginInfo.getInstance().is_Sp();
		if (!is_Sp) {
			if (lis != null && lis.size() > 0) {
				for (int i = 0; i < lis.size(); i++) {
					if (lis.get(i).getBean() != null) {
						String chargemode = lis.get(i).getBean().getChargeMode() == null ? "" : lis.get(i).getBean().getChargeMode().trim();
						if (TextUtils.isEmpty(chargemode)) {//如果不为保修
							String addltempamount = lis.get(i).getBean().getAddItemAmount() == null ? "" : lis.get(i).getBean().getAddItemAmount();
							// Only unsigned decimals pass IsNumber, so an empty, negative or
							// non-numeric amount such as "-5" or "abc" is skipped rather than
							// added.
							if (IsNumber(addltempamount)) {
								if (TextUtils.isEmpty(addltempamount)) addltempamount = "0";
								sum += Double.parseDouble(addltempamount);
							}
						}
					}
				}
			}
		}
		return df.format(sum);
	}

	/**
	 * 计算Double类型数据总和
	 */
	public static String sumCost(String costing, String costing2,
								 String costing3, String costing4) {
		// Blank arguments count as zero; any other non-numeric text throws NumberFormatException.
		double d1 = Double.parseDouble(StringUtils.isEmpty(costing)?"0.00":costing);
		double d2 = Double.parseDouble(StringUtils.isEmpty(costing2)?"0.00":costing2);
		double d3 = Double.parseDouble(StringUtils.isEmpty(costing3)?"0.00":costing3);
		double d4 = Double.parseDouble(StringUtils.isEmpty(costing4)?"0.00":costing4);
		double all = d1 + d2 + d3 + d4;
		return df.format(all);
	}


	/**
	 * 去除无效的小数点后的0
	 *
	 * @param s
	 * @return
	 */
	public static String subZeroAndDot(String s) {
		// Trailing zeros and then a trailing dot are removed only when a dot appears after the
		// first character. For example, "1.500" becomes "1.5" and "10.0" becomes "10", while "100"
		// and ".50" come back unchanged.
		if (s.indexOf(".") > 0) {
			s = s.replaceAll("0+?$", "");//去掉多余的0
			s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
		}
		return s;
	}

	/**
	 * 此方法判断json串中是否含有某个key
	 *
	 * @param json
	 * @param key
	 * @return
	 */
	public static boolean isHas(String json, String key) {
		try {
			// Text that isn't a JSON object is printed as a stack trace and reported as false.
			JSONObject jsonObject = new JSONObject(json);
			return jsonObject.has(key);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 对象转请求参数
	 *
	 * @param object 待转化的对象
	 * @return
	 */
	public static Map<String, String> objToParams(Object object) {
		Map<String, String> map = new HashMap<String, String>();
		if (object != null) {
			Class<?> clazz = object.getClass();
			// getDeclaredFields covers only the runtime class itself, so fields inherited from
			// superclasses are not included in the map.
			Field[] fields = clazz.getDeclaredFields();
			for (Field field : fields) {
				if (Modifier.isStatic(field.getModifiers()))
					continue;//静态变量跳过

				Object obj = null;
				field.setAccessible(true);// 设置允许访问
				try {
					obj = field.get(object);
				} catch (IllegalAccessException e) {
					LogUtil.e(e.getMessage());
					e.printStackTrace();
				}
				// A null field value is stored as a null map value, not as an absent key. Non-null
				// values use toString.
				map.put(field.getName(), obj != null ? obj.toString() : null);
			}

		}
		return map;
	}

	/**
	 * 将 list 中的所以字符串按照”/“拼接成一个字符串
	 *
	 * @param list
	 * @return
	 */
	public static String listSpliceStr(List<String> list) {
		String str = "";
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				// Every item, including the last, is followed by "/", so ["a","b"] gives "a/b/";
				// strToList reverses this.
				str += list.get(i) + "/";
			}
		}
		return str;

	}

	/**
	 * 将字符串转换成 list
	 *
	 * @param str
	 * @return
	 */
	public static List<String> strToList(String str) {
		List<String> list = new ArrayList<String>();
		if (!TextUtils.isEmpty(str)) {
			// String.split drops trailing empty pieces, so "a/b/" gives [a, b]. A leading "/"
			// still yields an empty first element.
			String[] strArr = str.split("/");
			if (strArr != null && strArr.length > 0) {
				for (int i = 0; i < strArr.length; i++) {
					list.add(strArr[i]);
				}
			}
		}
		return list;
	}

	public static boolean checkDataEmpty( String json ) {
		JSONObject rs = null;
		try {
			// Null or empty input returns false without parsing.
			if ( json != null && !"".equals( json ) ) {
				rs = new JSONObject( json );
				// Returns true only when "date" is an array with at least one element. A missing
				// key or a non-array value throws JSONException here, and the method then returns
				// false.
				JSONArray ja = rs.getJSONArray("date");
			    return ja.length() > 0;
			}
		} catch ( JSONException e ) {
			e.printStackTrace();
		}
		return false;
	}

	public static String getNeedStr( String json,String parameter ){
		try {
			JSONObject jsonObject = new JSONObject( json );
			// Both unparsable JSON and a missing key return "".
			return jsonObject.getString(parameter);
		} catch (JSONException e) {
			e.printStackTrace();
			return "";
		}
	}

	public static boolean isCorrect( String json ) {
		try {
			JSONObject jsonObject = new JSONObject( json );
			// True only when "result" reads as "1"; a missing key or bad JSON gives false.
			return "1".equals(jsonObject.getString("result"));
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
	}

	public static void showAlertDialog( Context context,String content ){
		// Shows a titled message with one button that only closes the dialog.
		final MaterialDialog dialog = new MaterialDialog( context );
		dialog.setTitle( "系统提示" );
		dialog.setMessage( content );
		dialog.setPositiveButton("确定", new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		}).show();
	}
	public static void showAlertDialog3( Activity context,String content ){
		final MaterialDialog dialog = new MaterialDialog( context );
		dialog.setTitle( "系统提示" );
		dialog.setMessage( content );
		dialog.setPositiveButton("确定", new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
				// Confirming closes both the dialog and the hosting activity.
				context.finish();
			}
		}).setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// The back key also closes the dialog and finishes the activity, and the key is
				// consumed. Other keys fall through to the default handling.
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					dialog.dismiss();
					context.finish();
					return true;
				}
				return false;
			}
		}).show();

	}


	/**
	 * Has no button, so the caller must keep the returned dialog and dismiss it itself.
	 */
	public static MaterialDialog showAlertDialog2( Context context,String content ){
		final MaterialDialog dialog = new MaterialDialog( context );
		dialog.setTitle( "系统提示" );
		dialog.setMessage( content ).show();
		return dialog;
	}

	public static void show( final Activity context, final String content ){
		// Posting through runOnUiThread lets this overload be called from worker threads.
		context.runOnUiThread(new Runnable() {
			@Override public void run() {
				Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
			}
		});
	}

	public static void showCenter(final Activity context, final String msg){
		context.runOnUiThread(new Runnable() {
			@Override public void run() {
				Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		});
	}

	public static void show( String msg ){
		// Uses the App instance as context and runs on the calling thread, with no switch to the
		// UI thread as the Activity overloads have.
		Toast.makeText(App.getINSTANCE(), msg, Toast.LENGTH_SHORT).show();
	}

	public static void showCenter( String msg ){
		// This centred variant stays up for LENGTH_LONG, unlike the Activity overload, which uses
		// LENGTH_SHORT.
		Toast toast=Toast.makeText(App.getINSTANCE(), msg, Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	@SuppressWarnings("deprecation")
	public static void copy( Context context,String s ){
		ClipboardManager cmb = ( ClipboardManager ) context.getSystemService(Context.CLIPBOARD_SERVICE);
		// The text is trimmed before it is copied; a null string throws NullPointerException.
		cmb.setPrimaryClip(ClipData.newPlainText("", s.trim()));
	}

	@SuppressWarnings("deprecation")
	public static String paste( Context context ){
		ClipboardManager cmb = ( ClipboardManager ) context.getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData clipData = cmb.getPrimaryClip();
		// An empty clipboard gives "". Otherwise only the first item is read, coerced to text.
		if (clipData == null || clipData.getItemCount() == 0) return "";
		CharSequence text = clipData.getItemAt(0).coerceToText(context);
		return text == null ? "" : text.toString();
	}

	public static String  formatDateTime(String s ) {
		// The caller supplies the SimpleDateFormat pattern, and an invalid pattern throws
		// IllegalArgumentException.
		SimpleDateFormat sdf = new SimpleDateFormat( s );
		return sdf.format(new Date(System.currentTimeMillis()));
	}

	/**
	 * 过滤特殊字符
	 * @param str
	 * @return
	 * @throws java.util.regex.PatternSyntaxException
	 */

	public static String stringFilter(String str)throws PatternSyntaxException {
		// Removes / backslash : * ? < > | " newline and tab.
		String regEx="[/\\\\:*?<>|\"\n\t]"; //要过滤掉的字符
		Pattern p   =   Pattern.compile (regEx);
		Matcher m   =   p.matcher(str);
		return  m.replaceAll("");
	}

	public static String getFirstSpell(String chinese) {
		StringBuffer pybf = new StringBuffer();
		char[] arr = chinese.toCharArray();
		HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
		defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		for (int i = 0; i < arr.length; i++) {
			// Characters above code 128 are replaced by the first letter of their lowercase,
			// toneless pinyin. Characters with no pinyin reading are dropped, and ASCII characters
			// are kept as they are.
			if (arr[i] > 128) {
				try {
					String[] temp = PinyinHelper.toHanyuPinyinStringArray(arr[i], defaultFormat);
					if (temp != null) {
						// For characters with several readings, only the first reading returned is
						// used.
						pybf.append(temp[0].charAt(0));
					}
				} catch (BadHanyuPinyinOutputFormatCombination e) {
					e.printStackTrace();
				}
			} else {
				pybf.append(arr[i]);
			}
		}
		// Removes everything outside [A-Za-z0-9_], so ASCII spaces and punctuation disappear; for
		// example, "AB-1 x" becomes "AB1x".
		return pybf.toString().replaceAll("\\W", "").trim();
	}

	public static String getChinese(String name){
		if(TextUtils.isEmpty(name)) return "";
		// Keeps only characters in the CJK range U+4E00 to U+9FA5, so letters, digits and
		// punctuation are removed.
		return name.replaceAll("[^\\u4e00-\\u9fa5]","");
	}

	/**
	 * 获取汉字拼音的首字母（小写）
	 * @param name
	 * @return
	 */
	public static String getChineseSpell(String name){
		if(TextUtils.isEmpty(name)) return "";
		StringBuilder pybf = new StringBuilder();
		char[] arr = name.toCharArray();
		HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
		defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		for (int i = 0; i < arr.length; i++) {
			// Unlike getFirstSpell, ASCII characters are dropped here, so only pinyin initials
			// remain.
			if (arr[i] > 128) {
				try {
					String[] temp = PinyinHelper.toHanyuPinyinStringArray(arr[i], defaultFormat);
					if (temp != null) {
						pybf.append(temp[0].charAt(0));
					}
				} catch (BadHanyuPinyinOutputFormatCombination e) {
					e.printStackTrace();
				}
			}
		}
		return pybf.toString().trim();
	}

	/**
	 * 是否是数字
	 */
	public static boolean IsNumber(String str) {
		// The three zero spellings are accepted directly because the pattern below rejects a bare
		// zero.
		if (str.equals("0.00") || str.equals("0.0") || str.equals("0")) {
			return true;
		}
		// After trailing zeros are stripped, the value must be an unsigned decimal without leading
		// zeros. For example, "0.50" passes as "0.5", while "007", "-1" and "1e3" fail. A null
		// string throws NullPointerException.
		return Pattern.matches("([1-9]\\d*(\\.\\d*[1-9])?)|(0\\.\\d*[1-9])",
				subZeroAndDot(str));
	}

	/**
	 * 是否只含字母和数字 A-Za-z0-9+
	 */
	public static boolean checkSpecialChar(String str) {
		// Trailing zeros are stripped first, so "1.0" passes as "1", but "1.50" fails because
		// "1.5" still contains a dot.
		return Pattern.matches("^[A-Za-z0-9]+$", subZeroAndDot(str));
	}

	/**
	 * 判断正整数
	 */
	public static boolean IsInteger(String str) {
		// Accepts an optional "+" and no leading zero, so "+12" passes and "0" fails. "12.0" also
		// passes, because it becomes "12" first.
		return Pattern.matches("^\\+?[1-9][0-9]*$", subZeroAndDot(str));
	}

	public static String getStringStr(String returnStr) {
		// Returns "" for null, empty or "0" text and for any value that contains "null" or "NULL"
		// anywhere in it. Other values are returned trimmed. "0.00" is kept, because only the
		// exact trimmed "0" is blanked.
		if (TextUtils.equals("null", returnStr) || (TextUtils.isEmpty(returnStr)) || returnStr.contains("NULL") || returnStr.contains("null") || returnStr.trim().equals("0"))
			return "";
		else returnStr = returnStr.trim();
		return returnStr;
	}

	/**
	 * 金额
	 * @param money
	 * @return
	 */
	public static String getJEStr(String money){
		// Blank input gives "0.00"; other values are trimmed and then formatted by
		// BigDecimalUtils.showData.
		if(TextUtils.isEmpty(getStringStr(money)))
			return "0.00";
		return BigDecimalUtils.showData(getStringStr(money)) ;
	}

	public static String getNOStr(String money){
		if(TextUtils.isEmpty(getStringStr(money)))
			return "";
		// Gives "" both for blank input and for values that show as "0.00" at two places, so a
		// zero never appears as text.
		String nums = BigDecimalUtils.showData(2, getStringStr(money));
		if("0.00".equals(nums)) return "";
		else return nums ;
	}



	public static String getStringStr0(String returnStr) {
		// Same as getStringStr, except that "0" is kept rather than blanked.
		if (TextUtils.equals("null", returnStr) || (TextUtils.isEmpty(returnStr)) || returnStr.contains("NULL") || returnStr.contains("null"))
			return "";
		else returnStr = returnStr.trim();
		return returnStr;
	}

	/**
	 * Sets the two global price-change flags from one switch, and always leaves them in opposite
	 * states.
	 */
	public static void is_IN_Change_Item_Price(boolean change_item_price) {

		//根据标识，获取改价的状态,true 可以进行改价操作
		if (change_item_price) {
			//sPriceUpd  true  不能进行改价操作, false   可以进行改价操作
			Constants.sPriceUpd = false;
			//PriceUpd   true  可以进行改价操作, false   不可以进行改价操作
			Constants.IN_CHANGE_PriceUpd = true;
		} else {
			Constants.sPriceUpd = true;
			Constants.IN_CHANGE_PriceUpd = false;
		}

	}

	public static String toFormatTime(Timestamp timestamp) {
		if (timestamp == null)
			return "";
		// Formats with Locale.CHINA in the same pattern the string helpers parse. A null timestamp
		// gives "".
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
				Locale.CHINA);
		String date = simpleDateFormat.format(timestamp);
		return date;
	}

	public static String toFormatTime(String dateTime) {
		if (TextUtils.isEmpty(dateTime)) return "";
		// Anything longer than 18 characters is cut to its first 19 characters, the length of the
		// yyyy-MM-dd HH:mm:ss pattern, which drops a trailing fraction such as ".0". Shorter text
		// goes through getStringStr, so "0" or "null" become "".
		if (dateTime.length() > 18) {
			return dateTime.substring(0, 19);
		}
		return getStringStr(dateTime);

	}

	/**
	 * 显示进度框
	 *
	 * @param dialog
	 * @param isShow
	 * @param context
	 * @param msg
	 */
	public static void showDialog(Context context, Dialog dialog, boolean isShow, String msg) {
		// When the caller passes no dialog, the shared progressDialog is used instead. A new one
		// is created when none exists, or when a show is requested and the current one isn't
		// visible, so each new show uses the new message.
		if (dialog == null) {
			if (progressDialog == null || (isShow && !progressDialog.isShowing()))
				progressDialog = DialogUtils.createProgressDialog(context, msg);
			dialog = progressDialog;
		}
		if (isShow) {
			if (!dialog.isShowing()) dialog.show();
		} else {
			if (dialog.isShowing()) dialog.dismiss();
			// Hiding the shared dialog also clears it, so the next show call builds a new one.
			if (dialog == progressDialog) progressDialog = null;
		}
	}

	public static String subStrEnd(String symbol, String str) {
		int i = str.indexOf(symbol);
		// Searching again from i finds the same occurrence, so the result starts one character
		// after the first match. For example, ("-", "ab-cd-ef") gives "cd-ef". If symbol is
		// absent, both searches return -1 and the whole string comes back.
		int index = str.indexOf(symbol, i);
		return str.substring(index + 1, str.length());
	}

	public static String getOwnerPRoStr(String ownerProperty) {
		// Maps owner-property code 4311 and code 4301 to their display labels; any other value
		// gives "".
		if ("4311".equals(ownerProperty)) return "私人";
		if ("4301".equals(ownerProperty)) return "公司";
		return "";
	}

	/**
	 * Splits the input at NUL-wrapped "TM_VEHICLE" markers and drops the piece before the first
	 * marker. Each later piece is read as one fixed-width record. Offsets count UTF-8 bytes, not
	 * characters, and a null input gives an empty list.
	 */
	public static List<VehicleDB> getPartList_Vehicle_CheZhu(String str_TM_VEHICLE) {
		List<VehicleDB> list = new ArrayList<VehicleDB>();
		if (str_TM_VEHICLE != null) {
			char fs = 0;
			// String.split takes a regex, but this marker has only letters, underscores and NUL
			// characters, so it matches literally.
			String fString = fs + "TM_VEHICLE" + fs;
			StringBuffer buffer = new StringBuffer(str_TM_VEHICLE);
			String[] parts = buffer == null ? new String[0] : buffer.toString().split(fString);
			list = new ArrayList<VehicleDB>();
			int i = 1;

			for (String stra : parts) {
				// The flag starts at 1, so only the first piece is skipped. After that it stays 0
				// and every later piece is parsed.
				if (i > 0) {
					i = 0;
					continue;
				}
				i = 0;
				byte[] strBuf = new byte[0];
				try {
					strBuf = stra.getBytes("UTF8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				VehicleDB p_Model = new VehicleDB();
				// The vehicle ID span must hold digits; an empty or non-numeric span throws
				// NumberFormatException, which stops the whole parse.
				p_Model.setVehicleID(Integer.parseInt(generateContentFromString(
						strBuf, 0, 10)));
				p_Model.setVin(generateContentFromString(strBuf, 10, 27));
				p_Model.setOwnerNo(generateContentFromString(strBuf, 27, 38));
				p_Model.setLicense(generateContentFromString(strBuf, 38, 53));
				p_Model.setEngineNo(generateContentFromString(strBuf, 53, 73));
				p_Model.setBrand(generateContentFromString(strBuf, 73, 93));
				p_Model.setSeries(generateContentFromString(strBuf, 93, 113));
				p_Model.setModel(generateContentFromString(strBuf, 113, 133));
				p_Model.setDeliverer(generateContentFromString(strBuf, 133, 163));
				p_Model.setDelivererDddCode(generateContentFromString(strBuf,
						163, 167));
				p_Model.setDelivererPhone(generateContentFromString(strBuf, 167,
						197));
				p_Model.setDelivererMobile(generateContentFromString(strBuf,
						197, 212));
				p_Model.setVehicle_type_code(generateContentFromString(strBuf,
						212, 242));
				p_Model.setIs_rrr_car(generateContentFromString(strBuf, 242, 250));
				p_Model.setInto_number(generateContentFromString(strBuf, 250, 260));
				list.add(p_Model);
			}
		}
		return list;
	}

	public static List<OwnerDB> getPartList_Owner_CheZhu(String str_TM_OWNER) {
		List<OwnerDB> list = new ArrayList<OwnerDB>();
		if (str_TM_OWNER != null) {
			char fs = 0;
			String ffString = fs + "TM_OWNER" + fs;
			StringBuffer buffer = new StringBuffer(str_TM_OWNER);
			String[] parts = buffer == null ? new String[0] : buffer.toString().split(ffString);
			list = new ArrayList<OwnerDB>();
			int i = 1;

			for (String stra : parts) {
				if (i > 0) {
					i = 0;
					continue;
				}
				i = 0;
				byte[] strBuf = new byte[0];
				try {
					strBuf = stra.getBytes("UTF8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}


				OwnerDB p_Model = new OwnerDB();
				// Owner records use the same skip-first-piece splitting as the vehicle parser,
				// over a "TM_OWNER" marker.
				p_Model.setOwnerNo(generateContentFromString(strBuf, 0, 11));
				String str = generateContentFromString(strBuf, 11, 15);
				// Any property code other than "4311", including a blank one, is stored as 4301.
				p_Model.setOwnerProperty("4311".equals(str) ? 4311 : 4301);
				p_Model.setOwnerName(generateContentFromString(strBuf, 15, 215));
				p_Model.setAddress(generateContentFromString(strBuf, 215, 315));
				p_Model.setPhone(generateContentFromString(strBuf, 315, 365));
				p_Model.setMobile(generateContentFromString(strBuf, 365, 415));
				p_Model.setContactorName(generateContentFromString(strBuf, 415,
						515));
				p_Model.setContactorPhone(generateContentFromString(strBuf, 515,
						565));
				p_Model.setContactorMobile(generateContentFromString(strBuf, 565,
						615));
				p_Model.setZipCode(generateContentFromString(strBuf, 615, 621));
				p_Model.setGender(generateContentFromString(strBuf, 621, 627));
				list.add(p_Model);

			}
		}
		return list;
	}

	public static List<VehicleDB> getPartList_Vehicle_CheLiang(String str_TM_VEHICLE1) {
		List<VehicleDB> list = new ArrayList<VehicleDB>();
		if (str_TM_VEHICLE1 != null) {
			char fs = 0;
			String fhString = fs + "TM_VEHICLE1" + fs;
			StringBuffer buffer = new StringBuffer(str_TM_VEHICLE1);
			String[] parts = buffer == null ? new String[0] : buffer.toString().split(fhString);
			list = new ArrayList<VehicleDB>();
			int i = 1;

			for (String stra : parts) {
				if (i > 0) {
					i = 0;
					continue;
				}
				i = 0;
				byte[] strBuf = new byte[0];
				try {
					strBuf = stra.getBytes("UTF8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				VehicleDB p_Model = new VehicleDB();
				p_Model.setVehicleID(Integer.parseInt(generateContentFromString(
						strBuf, 0, 10)));
				p_Model.setVin(generateContentFromString(strBuf, 10, 27));
				p_Model.setOwnerNo(generateContentFromString(strBuf, 27, 38));
				p_Model.setLicense(generateContentFromString(strBuf, 38, 53));
				p_Model.setEngineNo(generateContentFromString(strBuf, 53, 73));
				p_Model.setBrand(generateContentFromString(strBuf, 73, 93));
				p_Model.setSeries(generateContentFromString(strBuf, 93, 113));
				p_Model.setModel(generateContentFromString(strBuf, 113, 133));
				p_Model.setDeliverer(generateContentFromString(strBuf, 133, 163));
				p_Model.setDelivererDddCode(generateContentFromString(strBuf,
						163, 167));
				p_Model.setDelivererPhone(generateContentFromString(strBuf, 167,
						197));
				p_Model.setDelivererMobile(generateContentFromString(strBuf,
						197, 212));
				// This layout has an extra one-byte upload flag at byte 212, so the spans after it
				// start one byte later than in getPartList_Vehicle_CheZhu.
				p_Model.setUploadSgm(generateContentFromString(strBuf, 212, 213));
				p_Model.setVehicle_type_code(generateContentFromString(strBuf,
						213, 243));
				p_Model.setIs_rrr_car(generateContentFromString(strBuf, 243, 251));
				p_Model.setInto_number(generateContentFromString(strBuf, 251, 261));
				list.add(p_Model);


			}
		}
		return list;
	}

	public static List<OwnerDB> getPartList_Owner_CheLiang(String str_TM_OWNER1) {
		List<OwnerDB> list = new ArrayList<OwnerDB>();
		if (str_TM_OWNER1 != null) {
			char fs = 0;
			String deString = fs + "TM_OWNER1" + fs;

			StringBuffer buffer = new StringBuffer(str_TM_OWNER1);
			String[] parts = buffer == null ? new String[0] : buffer.toString().split(deString);
			list = new ArrayList<OwnerDB>();
			int i = 1;

			for (String stra : parts) {
				if (i > 0) {
					i = 0;
					continue;
				}
				i = 0;
				byte[] strBuf = new byte[0];
				try {
					strBuf = stra.getBytes("UTF8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}


				OwnerDB p_Model = new OwnerDB();
				p_Model.setOwnerNo(generateContentFromString(strBuf, 0, 11));
				String str = generateContentFromString(strBuf, 11, 15);
				p_Model.setOwnerProperty("4311".equals(str) ? 4311 : 4301);
				p_Model.setOwnerName(generateContentFromString(strBuf, 15, 215));
				p_Model.setAddress(generateContentFromString(strBuf, 215, 315));
				p_Model.setPhone(generateContentFromString(strBuf, 315, 365));
				p_Model.setMobile(generateContentFromString(strBuf, 365, 415));
				p_Model.setContactorName(generateContentFromString(strBuf, 415,
						515));
				p_Model.setContactorPhone(generateContentFromString(strBuf, 515,
						565));
				p_Model.setContactorMobile(generateContentFromString(strBuf, 565,
						615));
				// This layout has no zip-code span, so gender is read from bytes 615 to 621, where
				// getPartList_Owner_CheZhu reads the zip code.
				p_Model.setGender(generateContentFromString(strBuf, 615, 621));
				list.add(p_Model);

			}
		}
		return list;
	}

	public static List<QueryBalanceInfoDB> getJSMX_LIST(String str_TT_BALANCED_INFO) {
		List<QueryBalanceInfoDB> list = new ArrayList<QueryBalanceInfoDB>();
		if (str_TT_BALANCED_INFO != null) {
			char fs = 0;
			// Balance records are split at NUL-wrapped "TT_RO_BALNACED_ACCOUNTS" markers, spelled
			// exactly as the data must contain it.
			String dString = fs + "TT_RO_BALNACED_ACCOUNTS" + fs;
			StringBuffer buffer = new StringBuffer(str_TT_BALANCED_INFO);
			String[] parts = buffer == null ? new String[0] : buffer.toString().split(dString);
			list = new ArrayList<QueryBalanceInfoDB>();
			int i = 1;

			for (String stra : parts) {
				if (i > 0) {
					i = 0;
					continue;
				}
				i = 0;
				byte[] strBuf = new byte[0];
				try {
					strBuf = stra.getBytes("UTF8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				QueryBalanceInfoDB jiesuanITemModel = new QueryBalanceInfoDB();
				jiesuanITemModel.setVin(generateContentFromString(strBuf, 0, 17));
				jiesuanITemModel.setBalanceTime(generateContentFromString(
						strBuf, 17, 37));
				jiesuanITemModel
						.setOwnerName(generateContentFromString(strBuf, 37, 237));
				jiesuanITemModel.setLicense(generateContentFromString(strBuf,
						237, 252));
				jiesuanITemModel.setZeroBalanced(generateContentFromString(
						strBuf, 252, 265));
				jiesuanITemModel.setReceiveAmount(generateContentFromString(
						strBuf, 265, 278));
				jiesuanITemModel.setDerateAmount(generateContentFromString(
						strBuf, 278, 291));
				jiesuanITemModel.setLabourAmount(generateContentFromString(
						strBuf, 291, 304));
				jiesuanITemModel.setRepairPartAmount(generateContentFromString(
						strBuf, 304, 317));
				jiesuanITemModel.setTotalAmount(generateContentFromString(
						strBuf, 317, 330));
				jiesuanITemModel.setSalePartAmount(generateContentFromString(
						strBuf, 330, 343));
				jiesuanITemModel.setOverItemAmount(generateContentFromString(
						strBuf, 343, 356));
				jiesuanITemModel.setAddItemAmount(generateContentFromString(
						strBuf, 356, 369));
				jiesuanITemModel.setRepairType(generateContentFromString(strBuf,
						369, 373));
				jiesuanITemModel.setBalanceNo(generateContentFromString(strBuf,
						373, 384));
				jiesuanITemModel.setRoNo(generateContentFromString(strBuf, 384,
						395));
				jiesuanITemModel.setOwnerNo(generateContentFromString(strBuf,
						395, 406));
				jiesuanITemModel.setOverItemDiscount(generateContentFromString(
						strBuf, 406, 419));
				jiesuanITemModel.setArearageAmount(generateContentFromString(
						strBuf, 419, 432));
				jiesuanITemModel.setLastBalanceNo(generateContentFromString(
						strBuf, 432, 443));
				jiesuanITemModel.setIsRed(generateContentFromString(strBuf, 443, 444));
				jiesuanITemModel.setEstimateNo(generateContentFromString(strBuf,
						444, 455));
				jiesuanITemModel.setRoType(generateContentFromString(strBuf, 455,
						459));
				jiesuanITemModel.setBalanceHandler(generateContentFromString(
						strBuf, 459, 463));
				jiesuanITemModel.setEngineNO(generateContentFromString(strBuf,
						463, 483));
				jiesuanITemModel.setOutMileage(generateContentFromString(strBuf,
						483, 496));
				jiesuanITemModel.setServiceAdvisor(generateContentFromString(
						strBuf, 496, 500));
				jiesuanITemModel.setInsurance(generateContentFromString(strBuf,
						500, 520));
				jiesuanITemModel.setCutZero(generateContentFromString(strBuf, 520,
						533));
				list.add(jiesuanITemModel);

			}
		}
		return list;
	}

	/**
	 * Copies bytes from beginIndex up to, but not including, the third argument, so that argument
	 * is an end offset rather than a length. The bytes are decoded as UTF-8 and then passed
	 * through the library's trimToEmpty.
	 */
	private static String generateContentFromString(byte[] byteData,
													int beginIndex, int len) {
		// Arrays.copyOfRange pads with zero bytes when the end is past the record, so short
		// records give padded text. A start offset past the end throws
		// ArrayIndexOutOfBoundsException.
		byte[] subbyte = Arrays.copyOfRange(byteData, beginIndex, len);
		String returnString = new String(subbyte, Charset.forName("UTF-8"));
		return com.quaviza.uhf.uhfAndroid.utils.StringUtils.trimToEmpty(returnString);
	}

	public static List<QueryClaimPartsforSGMDB> getQueryClaimPartsforSGMDB(String tt_part_return) {
		List<QueryClaimPartsforSGMDB> list = new ArrayList<QueryClaimPartsforSGMDB>();
		if (tt_part_return != null) {
			// Builds the NUL-wrapped "PART_RETURN" marker inline instead of through a char
			// variable. Splitting works the same way as in the customer parsers.
			String str = new StringBuilder().append((char) 0).append("PART_RETURN").append((char) 0).toString();
			String[] strArr = (new StringBuffer(tt_part_return)).toString().split(str);
			list = new ArrayList();
			boolean flag = true;
			int length = strArr.length;

			for (int index = 0; index < length; ++index) {
				String s = strArr[index];
				// The boolean plays the same role as the int flag in the earlier parsers: it skips
				// only the piece before the first marker.
				if (flag) {
					flag = false;
				} else {
					byte[] srtBuffer = new byte[0];

					try {
						srtBuffer = s.getBytes("UTF8");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}

					QueryClaimPartsforSGMDB obj = new QueryClaimPartsforSGMDB();
					obj.setClaimNoId(generateContentFromString(srtBuffer, 0, 10));
					obj.setCycleNo(generateContentFromString(srtBuffer, 10, 14));
					obj.setRoNo(generateContentFromString(srtBuffer, 14, 25));
					obj.setClaimNo(generateContentFromString(srtBuffer, 25, 31));
					obj.setLineNo(generateContentFromString(srtBuffer, 31, 33));
					obj.setVin(generateContentFromString(srtBuffer, 33, 50));
					obj.setClaimPartId(generateContentFromString(srtBuffer, 50, 60));
					obj.setPartNo(generateContentFromString(srtBuffer, 60, 78));
					obj.setPartName(generateContentFromString(srtBuffer, 78, 178));
					obj.setQuantity(generateContentFromString(srtBuffer, 178, 188));
					obj.setAmount(generateContentFromString(srtBuffer, 188, 202));
					obj.setIsMainPart(generateContentFromString(srtBuffer, 202, 203));
					obj.setModel(generateContentFromString(srtBuffer, 203, 223));
					obj.setMileage(generateContentFromString(srtBuffer, 223, 236));
					obj.setLabourOperationCode(generateContentFromString(srtBuffer, 236, 246));
					obj.setTROUBLE_CODE(generateContentFromString(srtBuffer, 246, 256));
					// The three long text spans are 300 bytes each and sit back to back at the end
					// of the record.
					obj.setTROUBLE_REASON(generateContentFromString(srtBuffer, 256, 556));
					obj.setCORRECTION_DESC(generateContentFromString(srtBuffer, 556, 856));
					obj.setTROUBLE_DESC(generateContentFromString(srtBuffer, 856, 1156));
					list.add(obj);
				}
			}
		}
		return list;
	}

	public static List<QueryClaimRTNforSGMDB> getExtQueryClaimRTNforSGMDB(String tt_claim_urgent_return_item3) {
		List<QueryClaimRTNforSGMDB> list = new ArrayList<QueryClaimRTNforSGMDB>();
		if (tt_claim_urgent_return_item3 != null) {
			// Urgent-return records use the "TT_CLAIM_URGENT_RTN_ITEM3" marker and the same
			// skip-first-piece loop.
			String str = new StringBuilder().append((char) 0).append("TT_CLAIM_URGENT_RTN_ITEM3").append((char) 0).toString();
			String[] strArr = (new StringBuffer(tt_claim_urgent_return_item3)).toString().split(str);


			list = new ArrayList();
			boolean flag = true;
			int length = strArr.length;
			for (int index = 0; index < length; ++index) {
				String s = strArr[index];
				if (flag) {
					flag = false;
				} else {
					byte[] srtBuffer = new byte[0];

					try {
						srtBuffer = s.getBytes("UTF8");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					QueryClaimRTNforSGMDB obj = new QueryClaimRTNforSGMDB();
					obj.setInformNo(generateContentFromString(srtBuffer, 0, 11));
					obj.setShippingWay(generateContentFromString(srtBuffer, 11, 71));
					obj.setDelivery(generateContentFromString(srtBuffer, 71, 131));
					obj.setSgmPerson(generateContentFromString(srtBuffer, 131, 161));
					obj.setExpressNo(generateContentFromString(srtBuffer, 161, 191));
					obj.setDutyPerson(generateContentFromString(srtBuffer, 191, 221));
					obj.setRoNo(generateContentFromString(srtBuffer, 221, 232));
					obj.setVin(generateContentFromString(srtBuffer, 232, 249));
					obj.setReceiveDate(generateContentFromString(srtBuffer, 249, 269));
					obj.setPartNo(generateContentFromString(srtBuffer, 269, 287));
					obj.setQuantity(generateContentFromString(srtBuffer, 287, 297));
					obj.setTROUBLE_CODE(generateContentFromString(srtBuffer, 297, 307));
					obj.setTROUBLE_REASON(generateContentFromString(srtBuffer, 307, 607));
					obj.setCORRECTION_DESC(generateContentFromString(srtBuffer, 607, 907));
					obj.setTROUBLE_DESC(generateContentFromString(srtBuffer, 907, 1207));
					list.add(obj);
				}
			}
		}
		return list;
	}

	public static List<ClaimLabourDB> getTM_CLAIM_LABOUR(String tm_claim_labour) {
		List<ClaimLabourDB> list = new ArrayList<ClaimLabourDB>();
		if (tm_claim_labour != null) {
			// Labour-claim records use the "TM_CLAIM_LABOUR" marker. Each record ends with a
			// one-byte span read at byte 702.
			String str = new StringBuilder().append((char) 0).append("TM_CLAIM_LABOUR").append((char) 0).toString();
			String[] strArr = (new StringBuffer(tm_claim_labour)).toString().split(str);
			list = new ArrayList();
			boolean flag = true;
			int length = strArr.length;

			for (int index = 0; index < length; ++index) {
				String s = strArr[index];
				if (flag) {
					flag = false;
				} else {
					byte[] srtBuffer = new byte[0];
					try {
						srtBuffer = s.getBytes("UTF8");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					ClaimLabourDB obj = new ClaimLabourDB();
					obj.setClaimLabourId(generateContentFromString(srtBuffer, 0, 10));
					obj.setModelGroupId(generateContentFromString(srtBuffer, 10, 20));
					obj.setTreeCode(generateContentFromString(srtBuffer, 20, 31));
					obj.setOperationCode(generateContentFromString(srtBuffer, 31, 41));
					obj.setChineseDesc(generateContentFromString(srtBuffer, 41, 341));
					obj.setEnglishDesc(generateContentFromString(srtBuffer, 341, 641));
					obj.setIsAdditioninfo(generateContentFromString(srtBuffer, 641, 642));
					obj.setFileName(generateContentFromString(srtBuffer, 642, 672));
					obj.setIMG_PATH(generateContentFromString(srtBuffer, 672, 702));
					obj.setIsPre(generateContentFromString(srtBuffer, 702, 703));
					list.add(obj);
				}
			}
		}
		return list;
	}
}
