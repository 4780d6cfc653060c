package com.norvoro.model;

/**
 * 回访清单种类
 */
public enum RevisitFlag {
	//今日待回访
	today,
	//回访过期
	overdue
}
