package com.norvoro.view;

import newui.ui.MyZhixiao;

/** The direct-selling and community web pages of the CLM menus (same screen as MyZhixiao). */
public class ZhiXiaoActivity extends MyZhixiao {
}
