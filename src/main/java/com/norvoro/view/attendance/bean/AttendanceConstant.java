/*
 * Holds the shared keys and codes for the attendance screens: string keys for passing values
 * between screens, integer request and result codes, and numeric dictionary codes for roles,
 * sign-in methods, sign-in results, member changes and message states. Other code reads these
 * static fields instead of repeating the literals, so changing a value here changes both what gets
 * stored and what it is compared against. Many values are boxed types such as Long, Integer and
 * Boolean, not primitives, which affects how they must be compared.
 */
package com.norvoro.view.attendance.bean;

/**
 * Has only static final fields, so no instance is ever needed.
 */
public class AttendanceConstant {
	
	//日志输出标志
	public static final String LOG_TAG = "LOG_TAG";
	
	//来自消息fragment的消息
	public static final String MESSAGE_TAG = "MESSAGE_TAG";
	
	//发送的消息标志
	public static final String SEND_MESSAGE = "SEND_MESSAGE";

	//接收的消息标志
	public static final String RECEIVE_MESSAGE = "RECEIVE_MESSAGE";
	
	//E：默认未选择考勤组
	public static final String SELECT_GRPOUP_ID = "SELECT_GRPOUP_ID";
	
	//前去编辑
	public static final String ATTENDANCE_TO_EDIT= "TO_EDIT";
	
	//创建人
	public static final String ATTENDANCE_CREATE_BY= "createBy";
	
	//创建时间
	public static final String ATTENDANCE_CREATE_TIME= "createTime";
	
	//所有考勤组名字（提醒输入重复用）
	public static final String ATTENDANCE_HISTORY_GROUP_INFOS_BUNLE= "HISTORY_GROUP_INFOS_BUNLE";
	
	//重量-考勤组名字：历史使用的名字信息
	public static final String ATTENDANCE_SELECTED_GROUP_INFOS_BUNLE= "SELECTED_GROUP_INFOS_BUNLE";
	
	//公共重量-基本信息：正在使用的考勤组信息
	public static final String ATTENDANCE_SELECTED_GROUP_INFOS= "SELECTED_GROUP_INFOS";
	
	//请求码:前去导入历史考勤组
	public static final int ATTENDANCE_TO_IMPORT_HISTORY= 96;
	
	//请求码:联系人-增加编辑后，更新（列表和详情）
	public static final int MINE_TO_EDIT_MEMBER= 97;
	
	//请求码:列表-编辑索引
	public static final int MESSAAGE_TO_LIST= 98;
	
	//请求码:群-编辑索引
	public static final int MESSAAGE_TO_GROUP= 201;
	
	//公共重量-基本信息：正在使用的group id
	public static final String ATTENDANCE_SELECTED_GROUP_ID= "GROUP_ID";
	
	//公共重量-基本信息：正在使用的group 名字
	public static final String ATTENDANCE_SELECTED_GROUP_NAME= "GROUP_NAME";
	
	//公共重量-基本信息：正在使用的group 人数
	public static final String ATTENDANCE_SELECTED_GROUP_MEMBER_NUM= "GROUP_MEMEBER_NUM";
	
	//公共重量-基本信息：正在使用的组织名
	public static final String ORG_NAME= "ORG_NAME";
	
	//公共重量-基本信息：正在使用的group 群主姓名
	public static final String ATTENDANCE_SELECTED_GROUP_OWNER_NAME= "GROUP_OWNER_NAME";
	
	//公共重量-基本信息：正在使用的group 群主ID
	public static final String ATTENDANCE_SELECTED_GROUP_OWNER_ID= "GROUP_OWNER_ID";
	
	//公共重量-基本信息：正在使用的group 管理员人数
	public static final String GROUP_LEADER_NUM= "GROUP_LEADER_NUM";
	
	//公共重量-基本信息：正在使用的group 人数
	public static final String GROUP_MEMEBER_NUM= "GROUP_MEMEBER_NUM";
	
	//公共重量-基本信息：正在使用的group 无号码人数
	public static final String GROUP_WAITTING_NUM= "GROUP_WAITTING_NUM";
	
	//公共重量-基本信息：正在使用的group 自己的角色
	public static final String ATTENDANCE_SELECTED_GROUP_ROLE= "GROUP_ROLE";
	
	//EDIT：点击编辑考勤名字时，选择的考勤组ID、NAME
	public static final String ATTENDANCE_SELECTED_GROUP_NAME_FOR_EDIT= "AttendanceGroup_SelectedId_Name";
		
	//ADD_WIFI/GPS： 选择的考勤组ID、NAME,真正使用的Boolean
	public static final String COMMON_BUNDLE= "COMMON_BUNDLE";
	
	//EDIT：导入--出bundle-选择的考勤组ID,转为真正使用的
	public static final String ATTENDANCE_COMMON_BUNDLE= "COMMON_BUNDLE";
	
	//重量-历史使用wifi信息
	public static final String ATTENDANCE_WIFI_BUNDLE= "WIFI_BUNDLE";
	
	//重量-考勤组的wifi配置
	public static final String ATTENDANCE_GROUP_WIFI_CONFIGS= "GROUP_WIFI_CONFIGS";
	
	//重量-WIFI:wifiMac
	public static final String ATTENDANCE_WIFI_MAC= "WIFI_MAC";	
	//重量-WIFI:wifi_configId
	public static final String ATTENDANCE_WIFI_CONFIG_ID= "WIFI_CONFIG_ID";	
	//重量-WIFI:wifi名字
	public static final String ATTENDANCE_WIFI_NAME= "WIFI_NAME";	
	
	//EDIT：点击编辑Wifi名字时，上一个wifi ID、Name供修改更新
	public static final String ATTENDANCE_SELECTED_WIFI_FOR_EDIT= "SelectedId_wifi";

	//非简版时，是wifi公共牌子，否是是GPS公共牌子
	//重量-WIFI：是否是WIFI签到
	public static final String ATTENDANCE_IS_WIFI_SIGN= "IS_WIFI_SIGN";	
	//重量-GPS：公共name
	public static final String ATTENDANCE_GPS_ADDRESS= "GPS_ADDRESS";	
	//重量-GPS：公共configID
	public static final String ATTENDANCE_GPS_CONFIG_ID= "GPS_CONFIG_ID";	
	//重量-GPS：公共纬度
	public static final String ATTENDANCE_GPS_LATITUDE= "GPS_LATITUDE";	
	//重量-GPS：公共经度
	public static final String ATTENDANCE_GPS_LONGITUDE= "GPS_LONGITUDE";	
	//重量-GPS：出范围弹窗标志tag
	public static final String ATTENDANCE_GPS_OUT_RANGE_TAG= "GPS_OUT_RANGE_TAG";	
	
	//免费版时签到结果
	public static final String NOR_UP= "正常签到";	
	/**
	 * These are display labels for sign-in results. Each one lines up by name with an integer code
	 * further down, so NOR_UP goes with SIGIN_RESULT_NOR_UP and OUTSIDE goes with
	 * SIGIN_RESULT_OUTSIDE.
	 */
	public static final String NOR_OFF= "正常签退";	
	public static final String FREE= "展位签到";	
	public static final String OVER_TIME= "超时打卡";	
	public static final String OUTSIDE= "外勤打卡";	
	
	//EDIT：编辑的标志，并传递
	public static final String EDIT_TRUE= "EDIT_TRUE";
	/**
	 * Edit mode is passed as one of two distinct strings, not as a boolean, so a receiver has to
	 * compare the text with equals to tell them apart.
	 */
	public static final String EDIT_FALSE= "EDIT_FALSE";
	
	//保存前，的返回码-返回签到界面
	public static final int REQUEST_FOR_ATTENDANCE_CONTANIER= 80;
	//保存到首页，的返回码
	public static final int REQUEST_FOR_IMPORT_HISTORY= 81;
	//保存到编辑界面，的返回码
	public static final int REQUEST_FOR_CHANGE_RULE= 83;
	//保存到WIFI界面，的返回码
	public static final int REQUEST_RULE_TO_WIFI= 84;
	//保存到GPS界面，的返回码
	public static final int REQUEST_RULE_TO_GPS= 85;
	//保存到签到界面，的返回码
	public static final int REQUEST_RULE_TO_ATTENDANCE_CONTANIER= 86;
	//保存到编辑界面，的返回码
	public static final int REQUEST_FOR_EDIT_MEMBER= 87;
	//保存到添加、移出界面，的返回码
	public static final int REQUEST_FOR_ADD_DELETE_MEMBER= 88;
	
	//保存成功，的返回码
	public static final int RESULT_OK= 200;
	//保存失败，的返回码
	public static final int RESULT_SIGIN_FAILD= 2;
	
	//wifi、gps配置标志
	public static final Long WIFI_CONFIG= (long) 80121001;
	/**
	 * This has the same value as ATTENDANCE_SIGIN_GPS, and WIFI_CONFIG has the same value as
	 * ATTENDANCE_SIGIN_WIFI. A stored method code therefore matches either constant of its pair.
	 */
	public static final Long GPS_CONFIG= (long) 80121002;
	
	//群主、管理员、成员标志
	public static final Long OWNER_ROLE= (long) 0;
	/**
	 * Roles are boxed Long values. MANAGER_ROLE and MEMBER_ROLE fall outside the Long cache of
	 * -128 to 127, so comparing them with == against another Long holding the same number can be
	 * false; use equals instead. OWNER_ROLE is 0, which lies inside the cache, so the two cases
	 * behave differently under ==.
	 */
	public static final Long MANAGER_ROLE= (long) 80101001;
	public static final Long MEMBER_ROLE= (long) 80101002;
	
	//发送，接收待处理消息
	public static final Integer SEND_MESSAGE_NUM= 80101001;
	/**
	 * These are boxed Integer values well above 127, so they also need equals rather than == for
	 * comparison.
	 */
	public static final Integer RECEIVE_MESSAGE_NUM= 80101002;

	//签到结果记录
	public static final Integer SIGIN_RESULT_NOR_UP= 80091001;
	/**
	 * The five result codes rise by one at each step, from 80091001 for SIGIN_RESULT_NOR_UP to
	 * 80091005 for SIGIN_RESULT_OUTSIDE. They follow the same order as the text labels above.
	 */
	public static final Integer SIGIN_RESULT_NOR_OFF= 80091002;
	public static final Integer SIGIN_RESULT_FREE= 80091003;
	public static final Integer SIGIN_RESULT_OVER_TIME= 80091004;
	public static final Integer SIGIN_RESULT_OUTSIDE= 80091005;
	
	//签到方式WIFI/GPS字典
	public static final Long ATTENDANCE_SIGIN_WIFI=(long) 80121001;
	public static final Long ATTENDANCE_SIGIN_GPS=(long) 80121002;
	//GPS签到的默认范围
	public static final Integer ATTENDANCE_DEFAULT_RADIUS= 2000;
	
	//签到方式WiFi/False-GPS
	public static final Boolean ATTENDANCE_WIFI=true;
	/**
	 * This boxed Boolean pair marks the sign-in method as WiFi (true) or GPS (false). Code that
	 * unboxes a null Boolean in its place throws a NullPointerException.
	 */
	public static final Boolean ATTENDANCE_GPS=false;
	
	//添加、删除成员字典
	public static final Integer ATTENDANCE_ADD_DATA=10011001;
	/**
	 * Member add and delete codes are boxed Integer values, so compare them with equals.
	 */
	public static final Integer ATTENDANCE_DELETE_DATA=10011002;
	
	//消息：待处理、已接收、已拒绝、已取消
	public static final String MESSAGE_PROGERSS="80111001";
	/**
	 * Message states are stored as strings even though they hold digits. They only match text
	 * compared with String.equals; an Integer such as 80111001 never equals them.
	 */
	public static final String MESSAGE_RECEIVE="80111002";
	public static final String MESSAGE_REFUSED="80111003";
	public static final String MESSAGE_CANCLE="80111004";

}
