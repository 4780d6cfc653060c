package com.quaviza.uhf.uhfAndroid.login.config;

/**
 * 登录模块相关配置项 <br>
 */
public class LoginConfig {
}
