/*
 * Lists three count kinds, two of which group the limit-exceeded totals.
 */
package com.norvoro.model.data;

public enum CntType {

    // APP首页各种限制类型通用总数
    // 超出接通时间限制总数，超出重复人数接通总数，超出重复电话接通总数，后台跟进自动下车总数超出自动保留总数
    OutOfConn,
    // 超出三次未安排邀约总数，超出三次未安排试驾总数,超出三次平台网厅未安排试驾总数
    OutOfDate,
	todayFa;
}
