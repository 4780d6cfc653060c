/*
 * Keeps a fixed in-memory table of coded choice lists, each a key mapped to an InputParamList of
 * code and label items, built once during static initialization, and answers list lookups by key
 * through getByKey. getByKey serves three kinds of key. Three competitor keys are built from
 * FixCodeDaoNew.queryJingpinList with a trailing free-text "other" item. Four customer-source keys
 * are built from FixCodeDaoNew.queryCustomResourceByLevel at level 0, 1 or 2. A fixed set of
 * requirement keys is passed on to CtmRequirementDao, and any other key yields null. Built lists
 * stay cached per key until clearCache, and the built-in table is consulted only to copy its
 * free-text item key onto a source list of the same name.
 */
package com.norvoro.dao;

import com.norvoro.model.data.CustomerResourceVO;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamList;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamListItem;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;

import net.tsz.afinal.db.sqlite.DbModel;

/**
 * All state is static and shared by every caller in the process; the class is used only through
 * its static methods and is never instantiated by the code shown.
 */
public class InputParamListDbNew {

	static {
		// Static initializers and field initializers run in textual order, so this fills
		// requireMentSet before oldCode and the caches exist. It keeps its value only because
		// requireMentSet is declared without an initializer; adding "= null" or "= new HashSet..."
		// to that declaration would run afterwards and wipe the set, and the fall-through branch
		// of getByKey would then fail or never match.
		initRequireMentSet();
	}

	/**
	 * 本地维护的码表数据
	 */
	private static Hashtable<String, InputParamList> oldCode = new Hashtable<String, InputParamList>();

	private static HashMap<String, InputParamList> fixCodeCache = new HashMap<String, InputParamList>();
	/**
	 * Keyed by the exact string passed to getByKey, it holds both competitor lists and
	 * customer-source lists. An entry lives until clearCache, and the stored instance itself is
	 * handed to every later caller, so changes a caller makes to a returned list are seen by all
	 * later lookups of that key.
	 */
	private static HashMap<String, InputParamList> tmBusinessCodeCache = new HashMap<String, InputParamList>();
	private static HashMap<String, String> fixCodeMapping = new HashMap<String, String>();
	/**
	 * Keys that getByKey passes on unchanged to CtmRequirementDao.getListByKey; filled by
	 * initRequireMentSet from the first static block, not by a field initializer.
	 */
	private static HashSet<String> requireMentSet;

	static {
		// Runs after the field initializers above, so oldCode already exists.
		initItemMap();
	}

	/**
	 * Registers eleven exact, case-sensitive key strings. Because getByKey tests the competitor
	 * and source keys first, a key added here that equals one of those would never reach this set.
	 */
	private static void initRequireMentSet() {
		requireMentSet = new HashSet<String>();
		requireMentSet.add("CTMI_SERIES");
		requireMentSet.add("PLATFORM_PKG_CODE");
		requireMentSet.add("MODEL");
		requireMentSet.add("MODEL_YEAR");
		requireMentSet.add("MAIN_CFG");
		requireMentSet.add("COLOR");
		requireMentSet.add("COUNTRY");
		requireMentSet.add("SITE");
		requireMentSet.add("OPTIONAL");
		requireMentSet.add("SUPPLEMENTAL");
		requireMentSet.add("SVO_CFG");
	}

	/**
	 * Builds each list in full, then stores it under its key; a later put with the same key would
	 * replace the earlier list. Hashtable rejects null keys and values, so every key and list here
	 * must be non-null. Keys are case-sensitive, for example "CON_BusiMod" and "linkModeInfo" are
	 * mixed case.
	 */
	private static void initItemMap() {
		// A fresh InputParamList is created before each block; reusing one instance would put the
		// same object under several keys and pile every block's items into it.
		InputParamList tmpParamList = new InputParamList();
		tmpParamList.add(new InputParamListItem("10061001", "男"));
		tmpParamList.add(new InputParamListItem("10061002", "女"));
		oldCode.put("LM_SEX", tmpParamList);

		tmpParamList = new InputParamList();
		tmpParamList.add(new InputParamListItem("10000000000000", "大通"));
		// A single-item list whose key is 14 digits long, unlike the 8-digit codes used by most
		// lists below.
		oldCode.put("CTMI_BRAND", tmpParamList);

		tmpParamList = new InputParamList();
		tmpParamList.add(new InputParamListItem("11191001", "已婚"));
		tmpParamList.add(new InputParamListItem("11191002", "未婚"));
		oldCode.put("LM_IS_MARRIAGE", tmpParamList);

		tmpParamList = new InputParamList();
		tmpParamList.add(new InputParamListItem("12781001", "是"));
		tmpParamList.add(new InputParamListItem("12781002", "否"));
		oldCode.put("IS_HAD_RECOMMEND_PRODUCT", tmpParamList);

		tmpParamList = new InputParamList();
		tmpParamList.add(new InputParamListItem("12781001", "是"));
		tmpParamList.add(new InputParamListItem("12781002", "否"));
		// Holds the same two codes as IS_HAD_RECOMMEND_PRODUCT, but in a separate list instance,
		// so a change to one list does not reach the other.
		oldCode.put("IS_FAC_CUSTOMER", tmpParamList);

		tmpParamList = new InputParamList();
		tmpParamList.add(new InputParamListItem("60051001", "手机"));
		tmpParamList.add(new InputParamListItem("60051002", "固定电话"));
		tmpParamList.add(new InputParamListItem("60051003", "直邮"));
		tmpParamList.add(new InputParamListItem("60051004", "电子邮件"));
		tmpParamList.add(new InputParamListItem("60051005", "短信"));
		tmpParamList.add(new InputParamListItem("60051006", "微信"));
		oldCode.put("LM_ENJOY_TOUCH_TYPE", tmpParamList);

		tmpParamList = new InputParamList();
		tmpParamList.add(new InputParamListItem("60061001", "本人"));
		tmpParamList.add(new InputParamListItem("60061002", "配偶"));
		tmpParamList.add(new InputParamListItem("60061003", "子女"));
		tmpParamList.add(new InputParamListItem("60061004", "亲友"));
		tmpParamList.add(new InputParamListItem("60061005", "父母"));
		tmpParamList.add(new InputParamListItem("60061006", "其它"));
		oldCode.put("RELATION", tmpParamList);

		tmpParamList = new InputParamList();
		tmpParamList.add(new InputParamListItem("60071001", "影响者"));
		tmpParamList.add(new InputParamListItem("60071002", "决策者"));
		tmpParamList.add(new InputParamListItem("60071003", "使用者"));
		tmpParamList.add(new InputParamListItem("60071004", "执行者"));
		oldCode.put("LM_ACTOR", tmpParamList);

		tmpParamList = new InputParamList();
		tmpParamList.add(new InputParamListItem("60091001", "休闲活动(如打牌、钓鱼、打麻将)"));
		tmpParamList.add(new InputParamListItem("60091002", "社交活动(如聚会、酒会)"));
		tmpParamList.add(new InputParamListItem("60091003", "高档休闲活动(如高尔夫、会所)"));
		tmpParamList.add(new InputParamListItem("60091004", "体育运动(如羽毛球、网球、游泳、器械等)"));
		tmpParamList.add(new InputParamListItem("60091005", "休闲运动(瑜伽、慢跑、柔软体操、舞蹈等)"));
		tmpParamList.add(new InputParamListItem("60091006", "大众娱乐(如吃喝玩乐、泡吧、卡拉ok)"));
		tmpParamList.add(new InputParamListItem("60091007", "户外活动(旅游、自驾游、爬山)"));
		tmpParamList.add(new InputParamListItem("60091008", "文化活动(如听音乐会、看演出、看电影)"));
		tmpParamList.add(new InputParamListItem("60091009", "摄影"));
		tmpParamList.add(new InputParamListItem("60091010", "逛街/购物"));
		tmpParamList.add(new InputParamListItem("60091011", "上网/网络游戏/电子游戏"));
		tmpParamList.add(new InputParamListItem("60091012", "投资理财(如炒股、投资基金)"));
		tmpParamList.add(new InputParamListItem("60091013", "养宠物/园艺种植"));
		tmpParamList.add(new InputParamListItem("60091014", "阅读(如看书、看报)"));
		tmpParamList.add(new InputParamListItem("60091015", "公园"));
		tmpParamList.add(new InputParamListItem("60091016", "SPA、美容"));
		tmpParamList.add(new InputParamListItem("60091017", "艺术培训(绘画、乐器、舞蹈等)"));
		tmpParamList.add(new InputParamListItem("60091018", "收藏(红木、古玩、字画等)"));
		tmpParamList.add(new InputParamListItem("60091019", "和家人共度(例如：陪孩子在家玩耍等)"));
		tmpParamList.add(new InputParamListItem("60091020", "志愿者"));
		tmpParamList.add(new InputParamListItem("60091021", "看电视/DVD/VCD"));
		tmpParamList.add(new InputParamListItem("60091022", "其它"));
		// Marks the last item, 60091022, as the one whose choice takes extra free text.
		tmpParamList.setOtherTextParamKey("60091022");
		oldCode.put("LM_LOVE", tmpParamList);

		tmpParamList = new InputParamList();
		tmpParamList.add(new InputParamListItem("60111001", "身份证"));
		tmpParamList.add(new InputParamListItem("60111002", "军官证"));
		tmpParamList.add(new InputParamListItem("60111003", "士兵证"));
		tmpParamList.add(new InputParamListItem("60111004", "护照"));
		tmpParamList.add(new InputParamListItem("60111005", "警官证"));
		tmpParamList.add(new InputParamListItem("60111006", "驾驶证"));
		tmpParamList.add(new InputParamListItem("60111007", "其它"));
		// No free-text key is set here, so even the final "其它" item carries only whatever
		// free-text setting InputParamList has by default.
		oldCode.put("LM_CARD_TYPE", tmpParamList);

		tmpParamList = new InputParamList();
		tmpParamList.add(new InputParamListItem("60191001", "10万元以内"));
		tmpParamList.add(new InputParamListItem("60191002", "10-15万元"));
		tmpParamList.add(new InputParamListItem("60191003", "15-20万元"));
		tmpParamList.add(new InputParamListItem("60191004", "20-25万元"));
		tmpParamList.add(new InputParamListItem("60191005", "25-30万元"));
		tmpParamList.add(new InputParamListItem("60191006", "30-35万元"));
		tmpParamList.add(new InputParamListItem("60191007", "35万元以上"));
		oldCode.put("CTMI_PLAN_PRICE", tmpParamList);

		tmpParamList = new InputParamList();
		tmpParamList.add(new InputParamListItem("60141001", "1-49人"));
		tmpParamList.add(new InputParamListItem("60141002", "50-99人"));
		tmpParamList.add(new InputParamListItem("60141003", "100-499人"));
		tmpParamList.add(new InputParamListItem("60141004", "500-999人"));
		tmpParamList.add(new InputParamListItem("60141005", "1000-4999人"));
		tmpParamList.add(new InputParamListItem("60141006", "5000人以上"));
		oldCode.put("CTM_COMPANY_SIZE", tmpParamList);

		tmpParamList = new InputParamList();
		tmpParamList.add(new InputParamListItem("60151001", "国有企业"));
		tmpParamList.add(new InputParamListItem("60151002", "社会团体"));
		tmpParamList.add(new InputParamListItem("60151003", "集体企业"));
		tmpParamList.add(new InputParamListItem("60151004", "私营企业"));
		tmpParamList.add(new InputParamListItem("60151005", "股份制企业"));
		tmpParamList.add(new InputParamListItem("60151006", "外商独资"));
		tmpParamList.add(new InputParamListItem("60151007", "中外合资企业"));
		tmpParamList.add(new InputParamListItem("60151008", "政府/事业单位"));
		tmpParamList.add(new InputParamListItem("60151009", "部队/公安/军事单位"));
		tmpParamList.add(new InputParamListItem("60151010", "其它"));
		oldCode.put("CTM_COMPANY_NATURE", tmpParamList);

		tmpParamList = new InputParamList();
		tmpParamList.add(new InputParamListItem("60171001", "新浪"));
		tmpParamList.add(new InputParamListItem("60171002", "搜狐"));
		tmpParamList.add(new InputParamListItem("60171003", "网易"));
		tmpParamList.add(new InputParamListItem("60171004", "TOM"));
		tmpParamList.add(new InputParamListItem("60171005", "21CN"));
		tmpParamList.add(new InputParamListItem("60171006", "和讯"));
		tmpParamList.add(new InputParamListItem("60171007", "东方财富"));
		tmpParamList.add(new InputParamListItem("60171008", "太平洋汽车网"));
		tmpParamList.add(new InputParamListItem("60171009", "爱卡"));
		tmpParamList.add(new InputParamListItem("60171010", "中国汽车网"));
		tmpParamList.add(new InputParamListItem("60171011", "易车网"));
		tmpParamList.add(new InputParamListItem("60171012", "其它"));
		tmpParamList.add(new InputParamListItem("60171013", "114"));
		// The free-text item is 60171012 although 60171013 is added after it, so the free-text
		// item is not always the last one; code must go by the stored key, not by position.
		tmpParamList.setOtherTextParamKey("60171012");
		oldCode.put("CTM_ATTENTION_NODE", tmpParamList);

		tmpParamList = new InputParamList();
		tmpParamList.add(new InputParamListItem("60201001", "展厅"));
		tmpParamList.add(new InputParamListItem("60201002", "外展"));
		oldCode.put("FA_TRYDRIVE_ADDRESS", tmpParamList);

		tmpParamList = new InputParamList();
		tmpParamList.add(new InputParamListItem("60231019", "个人自用"));
		tmpParamList.add(new InputParamListItem("60231020", "农林牧渔水"));
		// The Java escape "\\" puts a single backslash into the label text.
		tmpParamList.add(new InputParamListItem("60231021", "制造\\工程建设"));
		tmpParamList.add(new InputParamListItem("60231022", "建筑\\安装"));
		tmpParamList.add(new InputParamListItem("60231023", "食品\\烟草\\纺织"));
		tmpParamList.add(new InputParamListItem("60231024", "医药\\保健"));
		tmpParamList.add(new InputParamListItem("60231025", "商业贸易"));
		tmpParamList.add(new InputParamListItem("60231026", "交通运输"));
		tmpParamList.add(new InputParamListItem("60231027", "物流运输"));
		tmpParamList.add(new InputParamListItem("60231028", "酒店餐饮\\客运旅游"));
		tmpParamList.add(new InputParamListItem("60231029", "汽车租赁"));
		tmpParamList.add(new InputParamListItem("60231030", "房地产"));
		tmpParamList.add(new InputParamListItem("60231031", "文教科技"));
		tmpParamList.add(new InputParamListItem("60231032", "其他"));
		// LM_VACATION begins with 60231019, which CTM_COMPANY_VACATION below omits.
		oldCode.put("LM_VACATION", tmpParamList);

		tmpParamList = new InputParamList();
		// Shares codes 60231020 to 60231032 and their labels with LM_VACATION, then adds 60231033
		// to 60231043.
		tmpParamList.add(new InputParamListItem("60231020", "农林牧渔水"));
		tmpParamList.add(new InputParamListItem("60231021", "制造\\工程建设"));
		tmpParamList.add(new InputParamListItem("60231022", "建筑\\安装"));
		tmpParamList.add(new InputParamListItem("60231023", "食品\\烟草\\纺织"));
		tmpParamList.add(new InputParamListItem("60231024", "医药\\保健"));
		tmpParamList.add(new InputParamListItem("60231025", "商业贸易"));
		tmpParamList.add(new InputParamListItem("60231026", "交通运输"));
		tmpParamList.add(new InputParamListItem("60231027", "物流运输"));
		tmpParamList.add(new InputParamListItem("60231028", "酒店餐饮\\客运旅游"));
		tmpParamList.add(new InputParamListItem("60231029", "汽车租赁"));
		tmpParamList.add(new InputParamListItem("60231030", "房地产"));
		tmpParamList.add(new InputParamListItem("60231031", "文教科技"));
		tmpParamList.add(new InputParamListItem("60231032", "其他"));
		tmpParamList.add(new InputParamListItem("60231033", "石油石化"));
		tmpParamList.add(new InputParamListItem("60231034", "改装厂"));
		tmpParamList.add(new InputParamListItem("60231035", "市政城管"));
		tmpParamList.add(new InputParamListItem("60231036", "政府机关"));
		tmpParamList.add(new InputParamListItem("60231037", "公共服务业"));
		tmpParamList.add(new InputParamListItem("60231038", "公检法司"));
		tmpParamList.add(new InputParamListItem("60231039", "军队"));
		tmpParamList.add(new InputParamListItem("60231040", "医疗卫生"));
		tmpParamList.add(new InputParamListItem("60231041", "邮电通讯"));
		tmpParamList.add(new InputParamListItem("60231042", "金融\\保险"));
		tmpParamList.add(new InputParamListItem("60231043", "保安押运"));
		oldCode.put("CTM_COMPANY_VACATION", tmpParamList);

		tmpParamList = new InputParamList();
		tmpParamList.add(new InputParamListItem("60241001", "没有回答"));
		tmpParamList.add(new InputParamListItem("60241002", "企业主或企业股东"));
		tmpParamList.add(new InputParamListItem("60241003", "高层管理人员(核心管理人员)"));
		tmpParamList.add(new InputParamListItem("60241004", "中层管理人员(部门管理人员)"));
		tmpParamList.add(new InputParamListItem("60241005", "一般职员/职工"));
		tmpParamList.add(new InputParamListItem("60241006", "其它"));
		oldCode.put("LM_PROFESSIONAL", tmpParamList);

		tmpParamList = new InputParamList();
		tmpParamList.add(new InputParamListItem("60251001", "客户接待"));
		tmpParamList.add(new InputParamListItem("60251002", "通勤班车"));
		tmpParamList.add(new InputParamListItem("60251003", "租赁旅游"));
		tmpParamList.add(new InputParamListItem("60251004", "学校"));
		tmpParamList.add(new InputParamListItem("60251005", "公路客运"));
		tmpParamList.add(new InputParamListItem("60251006", "物流运输"));
		tmpParamList.add(new InputParamListItem("60251007", "其他"));
		tmpParamList.add(new InputParamListItem("60251008", "移动商务"));
		tmpParamList.add(new InputParamListItem("60251009", "通勤旅游"));
		tmpParamList.add(new InputParamListItem("60251010", "客货两用"));
		tmpParamList.add(new InputParamListItem("60251011", "专业物流"));
		tmpParamList.add(new InputParamListItem("60251012", "改装定制"));
		// From 60251013 onward the items use the three-argument constructor with "1", while the
		// first twelve use the two-argument form.
		tmpParamList.add(new InputParamListItem("60251013", "校车", "1"));
		tmpParamList.add(new InputParamListItem("60251014", "医疗卫生", "1"));
		tmpParamList.add(new InputParamListItem("60251015", "公检法司", "1"));
		tmpParamList.add(new InputParamListItem("60251016", "机械工程", "1"));
		tmpParamList.add(new InputParamListItem("60251017", "物流快递", "1"));
		tmpParamList.add(new InputParamListItem("60251018", "公司通勤", "1"));
		tmpParamList.add(new InputParamListItem("60251019", "城际客运", "1"));
		tmpParamList.add(new InputParamListItem("60251020", "旅游客运", "1"));
		tmpParamList.add(new InputParamListItem("60251021", "服务直通", "1"));
		tmpParamList.add(new InputParamListItem("60251022", "新能源", "1"));
		tmpParamList.add(new InputParamListItem("60251023", "个人货运", "1"));
		tmpParamList.add(new InputParamListItem("60251024", "家庭使用", "1"));
		tmpParamList.add(new InputParamListItem("60251025", "消防车", "1"));
		tmpParamList.add(new InputParamListItem("60251026", "房车", "1"));
		oldCode.put("CTMI_WAY", tmpParamList);

		tmpParamList = new InputParamList();
		tmpParamList.add(new InputParamListItem("60261001", "个人客户"));
		tmpParamList.add(new InputParamListItem("60261002", "单位客户"));
		oldCode.put("CTM_TYPE", tmpParamList);

		tmpParamList = new InputParamList();
		tmpParamList.add(new InputParamListItem("60261001", "个人客户"));
		tmpParamList.add(new InputParamListItem("60261002", "单位客户"));
		// Same codes and labels as CTM_TYPE, stored as its own list instance.
		oldCode.put("OWNER_TYPE", tmpParamList);

		tmpParamList = new InputParamList();
		tmpParamList.add(new InputParamListItem("70071001", "钻石车主"));
		tmpParamList.add(new InputParamListItem("70071002", "优质车主"));
		tmpParamList.add(new InputParamListItem("70071003", "发展车主"));
		tmpParamList.add(new InputParamListItem("70071004", "普通车主"));
		tmpParamList.add(new InputParamListItem("70071005", "放弃车主"));
		tmpParamList.add(new InputParamListItem("70071006", "黑名单"));
		oldCode.put("OWNER_LEVEL", tmpParamList);

		tmpParamList = new InputParamList();
		// The labels are the plain digits 1 to 10 while the keys are 8-digit codes; for example
		// key 70081007 carries label "7".
		tmpParamList.add(new InputParamListItem("70081001", "1"));
		tmpParamList.add(new InputParamListItem("70081002", "2"));
		tmpParamList.add(new InputParamListItem("70081003", "3"));
		tmpParamList.add(new InputParamListItem("70081004", "4"));
		tmpParamList.add(new InputParamListItem("70081005", "5"));
		tmpParamList.add(new InputParamListItem("70081006", "6"));
		tmpParamList.add(new InputParamListItem("70081007", "7"));
		tmpParamList.add(new InputParamListItem("70081008", "8"));
		tmpParamList.add(new InputParamListItem("70081009", "9"));
		tmpParamList.add(new InputParamListItem("70081010", "10"));
		oldCode.put("IS_SATISFACTION", tmpParamList);

		tmpParamList = new InputParamList();
		tmpParamList.add(new InputParamListItem("70081001", "1"));
		tmpParamList.add(new InputParamListItem("70081002", "2"));
		tmpParamList.add(new InputParamListItem("70081003", "3"));
		tmpParamList.add(new InputParamListItem("70081004", "4"));
		tmpParamList.add(new InputParamListItem("70081005", "5"));
		tmpParamList.add(new InputParamListItem("70081006", "6"));
		tmpParamList.add(new InputParamListItem("70081007", "7"));
		tmpParamList.add(new InputParamListItem("70081008", "8"));
		tmpParamList.add(new InputParamListItem("70081009", "9"));
		tmpParamList.add(new InputParamListItem("70081010", "10"));
		// Repeats the IS_SATISFACTION items in a separate instance.
		oldCode.put("IS_SATISFACTION_SERVICE", tmpParamList);

		tmpParamList = new InputParamList();
		tmpParamList.add(new InputParamListItem("70171001", "潜在客户"));
		tmpParamList.add(new InputParamListItem("70171002", "成交客户"));
		tmpParamList.add(new InputParamListItem("70171003", "两者皆是"));
		tmpParamList.add(new InputParamListItem("70171004", "冬眠客户"));
		oldCode.put("CTM_STATUS", tmpParamList);

		tmpParamList = new InputParamList();
		tmpParamList.add(new InputParamListItem("70221001", "民间车友会组织者"));
		tmpParamList.add(new InputParamListItem("70221002", "民间车友会管理者"));
		tmpParamList.add(new InputParamListItem("70221003", "民间车友会活跃者"));
		tmpParamList.add(new InputParamListItem("70221004", "论坛组织者"));
		tmpParamList.add(new InputParamListItem("70221005", "论坛管理者"));
		tmpParamList.add(new InputParamListItem("70221006", "论坛活跃者"));
		tmpParamList.add(new InputParamListItem("70221007", "转介绍能手"));
		oldCode.put("OWNER_STATUS", tmpParamList);

		tmpParamList = new InputParamList();
		tmpParamList.add(new InputParamListItem("70241001", "肯定是"));
		tmpParamList.add(new InputParamListItem("70241002", "可能是"));
		tmpParamList.add(new InputParamListItem("70241003", "可能不是"));
		tmpParamList.add(new InputParamListItem("70241004", "肯定不是"));
		oldCode.put("IS_RECOMMEND_PRODUCT", tmpParamList);

		tmpParamList = new InputParamList();
		tmpParamList.add(new InputParamListItem("70241001", "肯定是"));
		tmpParamList.add(new InputParamListItem("70241002", "可能是"));
		tmpParamList.add(new InputParamListItem("70241003", "可能不是"));
		tmpParamList.add(new InputParamListItem("70241004", "肯定不是"));
		// Repeats the IS_RECOMMEND_PRODUCT items in a separate instance.
		oldCode.put("IS_RECOMMEND_SERVICE", tmpParamList);

		tmpParamList = new InputParamList();
		tmpParamList.add(new InputParamListItem("70271001", "集团销售"));
		tmpParamList.add(new InputParamListItem("70271002", "零售"));
		oldCode.put("SALES_TYPE", tmpParamList);

		tmpParamList = new InputParamList();
		tmpParamList.add(new InputParamListItem("70311001", "未正常联系"));
		tmpParamList.add(new InputParamListItem("70311002", "赠送礼品"));
		tmpParamList.add(new InputParamListItem("70311003", "参加活动"));
		tmpParamList.add(new InputParamListItem("70311004", "上门面访"));
		oldCode.put("FAD_DO", tmpParamList);

		tmpParamList = new InputParamList();
		tmpParamList.add(new InputParamListItem("90151001", "常规跟进"));
		tmpParamList.add(new InputParamListItem("90151002", "通知"));
		tmpParamList.add(new InputParamListItem("90151003", "邀约来店"));
		tmpParamList.add(new InputParamListItem("90151004", "邀约活动"));
		tmpParamList.add(new InputParamListItem("90151005", "其它"));
		tmpParamList.setOtherTextParamKey("90151005");
		oldCode.put("FA_PROPERTY", tmpParamList);

		tmpParamList = new InputParamList();
		tmpParamList.add(new InputParamListItem("90191001", "参加活动", "1"));
		tmpParamList.add(new InputParamListItem("90191002", "再回展厅", "1"));
		// FA_CAR_DO, FA_DO_P and FA_FORECASE_DO reuse the 90191001 code range but differ in their
		// extra arguments. For example, 90191003 carries "1","2" here but no extra arguments in
		// FA_DO_P, and FA_FORECASE_DO holds only the first six codes.
		tmpParamList.add(new InputParamListItem("90191003", "试乘试驾", "1", "2"));
		tmpParamList.add(new InputParamListItem("90191004", "定金订单", "1", "2"));
		tmpParamList.add(new InputParamListItem("90191005", "交车"));
		tmpParamList.add(new InputParamListItem("90191006", "预约看车", "1", "2"));
		tmpParamList.add(new InputParamListItem("90191007", "首次来店", "1", "2"));
		tmpParamList.add(new InputParamListItem("90191008", "未正常跟进"));
		tmpParamList.add(new InputParamListItem("90191009", "冬眠申请中"));
		oldCode.put("FA_CAR_DO", tmpParamList);

		tmpParamList = new InputParamList();
		tmpParamList.add(new InputParamListItem("90191001", "参加活动", "1"));
		tmpParamList.add(new InputParamListItem("90191002", "再回展厅", "1"));
		tmpParamList.add(new InputParamListItem("90191003", "试乘试驾"));
		tmpParamList.add(new InputParamListItem("90191004", "定金订单"));
		tmpParamList.add(new InputParamListItem("90191005", "交车"));
		tmpParamList.add(new InputParamListItem("90191006", "预约看车"));
		tmpParamList.add(new InputParamListItem("90191007", "首次来店", "1"));
		// In this list only 90191008 takes both extra arguments, whereas in FA_CAR_DO that code
		// takes none.
		tmpParamList.add(new InputParamListItem("90191008", "未正常跟进", "1", "2"));
		tmpParamList.add(new InputParamListItem("90191009", "冬眠申请中"));
		oldCode.put("FA_DO_P", tmpParamList);

		tmpParamList = new InputParamList();
		tmpParamList.add(new InputParamListItem("90191001", "参加活动"));
		tmpParamList.add(new InputParamListItem("90191002", "再回展厅"));
		tmpParamList.add(new InputParamListItem("90191003", "试乘试驾"));
		tmpParamList.add(new InputParamListItem("90191004", "定金订单"));
		tmpParamList.add(new InputParamListItem("90191005", "交车"));
		tmpParamList.add(new InputParamListItem("90191006", "预约看车"));
		oldCode.put("FA_FORECASE_DO", tmpParamList);

		tmpParamList = new InputParamList();
		// These 14-digit keys and letter labels are reused by FAD_CMT_O_LEVEL and by
		// CTM_CUSTOMER_LEVEL further down.
		tmpParamList.add(new InputParamListItem("10000000000010", "V"));
		tmpParamList.add(new InputParamListItem("10000000000020", "O"));
		tmpParamList.add(new InputParamListItem("10000000000030", "A"));
		tmpParamList.add(new InputParamListItem("10000000000040", "B"));
		tmpParamList.add(new InputParamListItem("10000000000050", "C"));
		tmpParamList.add(new InputParamListItem("10000000000060", "D"));
		oldCode.put("FAD_CMT_N_LEVEL", tmpParamList);

		tmpParamList = new InputParamList();
		tmpParamList.add(new InputParamListItem("10000000000010", "V"));
		tmpParamList.add(new InputParamListItem("10000000000020", "O"));
		tmpParamList.add(new InputParamListItem("10000000000030", "A"));
		tmpParamList.add(new InputParamListItem("10000000000040", "B"));
		tmpParamList.add(new InputParamListItem("10000000000050", "C"));
		tmpParamList.add(new InputParamListItem("10000000000060", "D"));
		oldCode.put("FAD_CMT_O_LEVEL", tmpParamList);

		tmpParamList = new InputParamList();
		tmpParamList.add(new InputParamListItem("90091001", "20岁以下"));
		tmpParamList.add(new InputParamListItem("90091002", "21-25"));
		tmpParamList.add(new InputParamListItem("90091003", "26-30"));
		tmpParamList.add(new InputParamListItem("90091004", "31-35"));
		tmpParamList.add(new InputParamListItem("90091005", "36-40"));
		tmpParamList.add(new InputParamListItem("90091006", "41-45"));
		tmpParamList.add(new InputParamListItem("90091007", "46-50"));
		tmpParamList.add(new InputParamListItem("90091008", "51-55"));
		tmpParamList.add(new InputParamListItem("90091009", "56-60"));
		tmpParamList.add(new InputParamListItem("90091010", "60岁以上"));
		tmpParamList.add(new InputParamListItem("90091011", "无法判断"));
		oldCode.put("LM_AGE", tmpParamList);

		tmpParamList = new InputParamList();
		tmpParamList.add(new InputParamListItem("90101001", "展厅"));
		tmpParamList.add(new InputParamListItem("90101002", "电话"));
		tmpParamList.add(new InputParamListItem("90101003", "店外"));
		tmpParamList.add(new InputParamListItem("90101004", "厂方分配"));
		// getByKey never returns this list, because CTM_MAKE_CARD_WAY is answered from
		// queryCustomResourceByLevel("0"); only this list's free-text key is copied onto the
		// queried list.
		oldCode.put("CTM_MAKE_CARD_WAY", tmpParamList);

		tmpParamList = new InputParamList();
		tmpParamList.add(new InputParamListItem("90111001", "随机进入"));
		tmpParamList.add(new InputParamListItem("90111002", "主动开发"));
		tmpParamList.add(new InputParamListItem("90111003", "电话预约"));
		tmpParamList.add(new InputParamListItem("90111004", "售后基盘转化"));
		tmpParamList.add(new InputParamListItem("90111005", "市场活动"));
		tmpParamList.add(new InputParamListItem("90111006", "官方网站"));
		tmpParamList.add(new InputParamListItem("90111007", "400热线"));
		tmpParamList.add(new InputParamListItem("90111008", "搜索引擎"));
		tmpParamList.add(new InputParamListItem("90111009", "汽车类网站"));
		oldCode.put("CTM_COUSTOMER_COME_WAY", tmpParamList);

		tmpParamList = new InputParamList();
		tmpParamList.add(new InputParamListItem("10000000000000", "经销商客户"));
		// Like CTM_MAKE_CARD_WAY, getByKey builds CON_BusiMod from level "0" resources, and reads
		// this entry only for its free-text key.
		oldCode.put("CON_BusiMod", tmpParamList);

		tmpParamList = new InputParamList();
		// The third argument equals the key of the single CON_BusiMod item. That is the same
		// position getByKey fills with a resource's parent id when it builds CON_BusiOneSource
		// from level "1".
		tmpParamList.add(new InputParamListItem("10000000000003", "主动开拓", "10000000000000"));
		oldCode.put("CON_BusiOneSource", tmpParamList);

		tmpParamList = new InputParamList();
		tmpParamList.add(new InputParamListItem("90131001", "未完成"));
		tmpParamList.add(new InputParamListItem("90131002", "已完成"));
		oldCode.put("FA_STATUS", tmpParamList);

		tmpParamList = new InputParamList();
		tmpParamList.add(new InputParamListItem("90161001", "电话", "1"));
		tmpParamList.add(new InputParamListItem("90161002", "短信", "1"));
		tmpParamList.add(new InputParamListItem("90161003", "展厅接待", "1"));
		tmpParamList.add(new InputParamListItem("90161004", "上门拜访", "1"));
		tmpParamList.add(new InputParamListItem("90161005", "电子邮件", "1"));
		tmpParamList.add(new InputParamListItem("90161006", "其它"));
		tmpParamList.add(new InputParamListItem("90161007", "市场活动"));
		tmpParamList.add(new InputParamListItem("90161008", "客户来电", "1"));
		tmpParamList.add(new InputParamListItem("90161009", "邮寄", "1"));
		// The free-text item 90161006 sits in the middle of the list, after five items that carry
		// "1" and before three more items.
		tmpParamList.setOtherTextParamKey("90161006");
		oldCode.put("FA_RECEPTION_WAY", tmpParamList);

		tmpParamList = new InputParamList();
		// Codes from the 9017 and 9018 ranges are mixed, and they are added in this order rather
		// than sorted by code, for example 90171004 comes before 90171002.
		tmpParamList.add(new InputParamListItem("90171001", "品牌"));
		tmpParamList.add(new InputParamListItem("90171004", "价格"));
		tmpParamList.add(new InputParamListItem("90171002", "外观"));
		tmpParamList.add(new InputParamListItem("90171008", "内饰"));
		tmpParamList.add(new InputParamListItem("90171006", "配置"));
		tmpParamList.add(new InputParamListItem("90171005", "动力及操控系统"));
		tmpParamList.add(new InputParamListItem("90171009", "服务"));
		tmpParamList.add(new InputParamListItem("90171003", "质量"));
		tmpParamList.add(new InputParamListItem("90181001", "客户意愿"));
		tmpParamList.add(new InputParamListItem("90181002", "供货及时"));
		tmpParamList.add(new InputParamListItem("90181003", "促销政策"));
		tmpParamList.add(new InputParamListItem("90181004", "按揭支持"));
		tmpParamList.add(new InputParamListItem("90181005", "服务满意"));
		tmpParamList.add(new InputParamListItem("90181006", "朋友推荐"));
		tmpParamList.add(new InputParamListItem("90181007", "其它"));
		tmpParamList.setOtherTextParamKey("90181007");
		oldCode.put("CTM_ATTENTION_CONTENT", tmpParamList);

		tmpParamList = new InputParamList();
		tmpParamList.add(new InputParamListItem("90311001", "报纸"));
		tmpParamList.add(new InputParamListItem("90311002", "电视"));
		tmpParamList.add(new InputParamListItem("90311003", "广播"));
		tmpParamList.add(new InputParamListItem("90311004", "杂志"));
		tmpParamList.add(new InputParamListItem("90311005", "网络广告/论坛"));
		tmpParamList.add(new InputParamListItem("90311006", "直邮/宣传单"));
		tmpParamList.add(new InputParamListItem("90311007", "户外广告"));
		tmpParamList.add(new InputParamListItem("90311008", "熟人介绍"));
		tmpParamList.add(new InputParamListItem("90311010", "其他"));
		tmpParamList.add(new InputParamListItem("90311011", "400热线"));
		tmpParamList.add(new InputParamListItem("90311013", "基盘客户"));
		tmpParamList.add(new InputParamListItem("90311014", "绿色通道"));
		tmpParamList.add(new InputParamListItem("90311015", "官方网站"));
		tmpParamList.add(new InputParamListItem("90311016", "媒体名称"));
		// The free-text item is 90311010; no item uses code 90311009 or 90311012.
		tmpParamList.setOtherTextParamKey("90311010");
		oldCode.put("CTM_GET_INFO_WAY", tmpParamList);

		tmpParamList = new InputParamList();
		tmpParamList.add(new InputParamListItem("90321001", "销售顾问讲解"));
		tmpParamList.add(new InputParamListItem("90321002", "以往的经验"));
		tmpParamList.add(new InputParamListItem("90321003", "近期广告了解"));
		tmpParamList.add(new InputParamListItem("90321004", "朋友推荐"));
		tmpParamList.add(new InputParamListItem("90321005", "其它"));
		tmpParamList.setOtherTextParamKey("90321005");
		oldCode.put("CTM_IDENTIFICATION_REASON", tmpParamList);

		tmpParamList = new InputParamList();
		tmpParamList.add(new InputParamListItem("90501001", "自主采购"));
		tmpParamList.add(new InputParamListItem("90501002", "协议供货"));
		tmpParamList.add(new InputParamListItem("90501003", "公开竞价"));
		tmpParamList.add(new InputParamListItem("90501004", "政采"));
		tmpParamList.add(new InputParamListItem("90501005", "中央政采"));
		tmpParamList.add(new InputParamListItem("90501006", "其他"));
		oldCode.put("CTMI_BUY_WAY", tmpParamList);

		tmpParamList = new InputParamList();
		tmpParamList.add(new InputParamListItem("10000000000010", "V"));
		// Same keys as FAD_CMT_N_LEVEL, but O carries "1","3", A to D carry "1","2", and V has no
		// extra arguments.
		tmpParamList.add(new InputParamListItem("10000000000020", "O", "1", "3"));
		tmpParamList.add(new InputParamListItem("10000000000030", "A", "1", "2"));
		tmpParamList.add(new InputParamListItem("10000000000040", "B", "1", "2"));
		tmpParamList.add(new InputParamListItem("10000000000050", "C", "1", "2"));
		tmpParamList.add(new InputParamListItem("10000000000060", "D", "1", "2"));
		oldCode.put("CTM_CUSTOMER_LEVEL", tmpParamList);

		tmpParamList = new InputParamList();
		// Unlike the other lists, these keys are the short strings "1" to "4"; the first three
		// carry "1" and the last has no extra argument.
		tmpParamList.add(new InputParamListItem("1", "工作电话", "1"));
		tmpParamList.add(new InputParamListItem("2", "家庭电话", "1"));
		tmpParamList.add(new InputParamListItem("3", "手机", "1"));
		tmpParamList.add(new InputParamListItem("4", "手机2"));
		oldCode.put("linkModeInfo", tmpParamList);
	}

	/**
	 * Picks a branch by exact key match: a cached or freshly built competitor list, a cached or
	 * freshly built source list, a list from CtmRequirementDao, or null. Any exception thrown by
	 * the DAO queries passes straight to the caller, and nothing is cached in that case.
	 */
	public static InputParamList getByKey(String key) {
		InputParamList list = null;
		String levelCode = null;
		// Each of the three competitor keys gets its own cache entry, so a first call with
		// "factoryList2,carList2" runs the query again even when "factoryList1,carList1" is
		// already cached.
		if (StringUtils.equals(key, "factoryList1,carList1") || StringUtils.equals(key, "factoryList2,carList2")
				|| StringUtils.equals(key, "factoryList3,carList3")) {
			// A hit returns the same list instance that was stored on the first build.
			if (tmBusinessCodeCache.containsKey(key)) {
				list = tmBusinessCodeCache.get(key);
			} else {
				//拿到车厂信息
				List<DbModel> resultList = FixCodeDaoNew.queryJingpinList();
				list = new InputParamList();
				for (DbModel dbModel : resultList) {
					// Each row's "id" and "name" columns become an item's key and label, added in
					// the order the query returns them.
					list.add(new InputParamListItem(dbModel.getString("id"), dbModel.getString("name")));
				}
				// The appended item comes after all rows, so in these lists the free-text item is
				// always last, and its key is the same string passed to setOtherTextParamKey on
				// the next line.
				list.add(new InputParamListItem("", "其他"));
				list.setOtherTextParamKey("");
				
				// Stored only after the list is complete, so a cached entry always includes the
				// trailing free-text item.
				tmBusinessCodeCache.put(key, list);
			}
		} else if (StringUtils.equals(key, "CON_BusiTowSource") || StringUtils.equals(key, "CON_BusiOneSource") ||
				StringUtils.equals(key, "CON_BusiMod") || StringUtils.equals(key, "CTM_MAKE_CARD_WAY") ){
			// Source lists share tmBusinessCodeCache with the competitor lists; the key strings
			// differ, so the entries cannot collide.
			if (tmBusinessCodeCache.containsKey(key)) {
				list = tmBusinessCodeCache.get(key);//从缓存中拿
			} else {
				//从来源查出来，在配置成InputParamList，然后cache到tmBusinessCodeCache中
				if (StringUtils.equals(key, "CON_BusiTowSource")) {
					// Maps each key to a resource level. For example, "CTM_MAKE_CARD_WAY" gets
					// "0", the same level as "CON_BusiMod", yet the two are queried and cached
					// under separate keys.
					levelCode = "2";
				} else if(StringUtils.equals(key, "CON_BusiOneSource")) {
					levelCode = "1";
				} else if(StringUtils.equals(key, "CON_BusiMod") || StringUtils.equals(key, "CTM_MAKE_CARD_WAY")) {
					levelCode = "0";
				}
				// Any key added to the outer condition must also be given a level above, or the
				// call throws NullPointerException here.
				if(levelCode == null){
					throw new NullPointerException();
				}
				List<CustomerResourceVO> resultList = FixCodeDaoNew.queryCustomResourceByLevel(levelCode);
				
				list = new InputParamList();
				// A null result leaves the list empty, and that empty list is still cached and
				// served until clearCache.
				if (resultList != null) {
					for (CustomerResourceVO customerResourceVO : resultList) {
						// The id and parent id go through StringUtils.valueOf before use as item
						// key and third argument, while the name is used as given.
						list.add(new InputParamListItem(StringUtils.valueOf(customerResourceVO.getId()), customerResourceVO.getName(), StringUtils.valueOf(customerResourceVO.getParentId())));
					}	
				}
				// Only the free-text key is taken from the built-in table. CON_BusiTowSource has
				// no entry there, so its list keeps InputParamList's default setting, and the
				// three entries that do exist never call setOtherTextParamKey, so they pass on
				// that default too.
				InputParamList oldList = oldCode.get(key);
				if(oldList != null){
					list.setOtherTextParamKey(oldList.getOtherTextParamKey());
				}
				tmBusinessCodeCache.put(key, list); //配置到缓存中
			}
		} else {
			// Requirement lists are not stored in tmBusinessCodeCache; clearCache asks
			// CtmRequirementDao to clear its own cache instead.
			if (requireMentSet.contains(key)) {
				list = CtmRequirementDao.getListByKey(key);
			} else {
				// Every other key returns null, including nearly all keys in the built-in table,
				// for example "LM_SEX" or "FA_STATUS", so callers must handle a null list.
				return list;
			}
		}

		return list;
	}

	/**
	 * After this call, the next getByKey for a competitor or source key runs its query again. The
	 * built-in table and requireMentSet stay as they are, since they are built only once during
	 * static initialization.
	 */
	public static void clearCache() {
		fixCodeCache.clear();
		tmBusinessCodeCache.clear();
		// Clears the requirement lists in the same call, so all three kinds of database-backed
		// list are refreshed together.
		CtmRequirementDao.clearCache();
	}
}
