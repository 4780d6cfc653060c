/*
 * Checks which phone segments must be filled in, treating a number with all segments empty as
 * acceptable.
 */
package com.quaviza.uhf.uhfAndroid.input.textcheck;

import com.quaviza.uhf.uhfAndroid.utils.StringUtils;

public class SimpleNotNullPhoneChecker implements InputEditorChecker{
	private boolean  beforeNotNull;
	private boolean  middleNotNull;
	private boolean  afterNotNull;
	private String title;
	public SimpleNotNullPhoneChecker(boolean beforeNotNull, boolean middleNotNull,String title) {
		this(beforeNotNull, middleNotNull,false,title);
	}
	public SimpleNotNullPhoneChecker(boolean beforeNotNull, boolean middleNotNull,boolean afterNotNull,String title) {
		super();
		this.beforeNotNull = beforeNotNull;
		this.middleNotNull = middleNotNull;
		this.afterNotNull = afterNotNull;
		this.title = title;
	}

	@Override
	public void checkText(String s) throws EditorCheckException {
		String[] ss = StringUtils.splitPhoneNumWithLine(s);
		boolean b0 = StringUtils.isEmpty(ss[0]);
		boolean b1 = StringUtils.isEmpty(ss[1]);
		boolean b2 = StringUtils.isEmpty(ss[2]);
		// All segments empty means the field was left blank, which is accepted here.
		if(b0&&b1&&b2){
		}else{
			// The area code is required only when the main number is present.
			if(beforeNotNull&&b0&&!b1){
				throw new EditorCheckException(title+"区号不能为空");
			}
			// Any non-empty area code or extension without a main number fails here when
			// middleNotNull is set, e.g. only an extension "123".
			if(middleNotNull&&b1){
				throw new EditorCheckException(title+"号码不能为空");
			}
			// Like the area code, the extension is required only alongside a main number.
			if(afterNotNull&&b2&&!b1){
				throw new EditorCheckException(title+"分机号不能为空");
			}
		}
	}
}
