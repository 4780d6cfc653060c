/*
 * Interface constants supply a default login name and password, a server address, and station and
 * factory codes. They are compile-time constants that callers inline, so an edit needs dependents
 * recompiled.
 */
package com.weldetix.model;

import com.weldetix.model.annotation.FieldDesc;

public interface DefaultConfig {
		/**
		 * 用户名
		 */
		@FieldDesc(desc = "用户名")
		public static final String username = "0001";
		/**
		 * 登录密码
		 */
		@FieldDesc(desc = "登录密码")
		public static final String password = "PASSWORD_PLACEHOLDER";

		/**
		 * 服务器地址
		 */
		@FieldDesc(desc = "服务器地址")
		public final static String URL = "http://10.64.109.83:9080/smcvDMSFrameworkWeb/MobileChannelServlet";

		/**
		 * 服务站编码
		 */
		public static final long asc_code = 4118010;
		
		/**
		 * 默认工厂代码
		 */
		public static final long factoryid = 4118010;
		
}
