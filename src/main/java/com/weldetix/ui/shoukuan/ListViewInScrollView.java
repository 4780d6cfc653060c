/*
 * A ListView meant to sit inside a ScrollView. onMeasure replaces the height spec with an AT_MOST
 * limit so the list measures tall enough for all its items.
 */
package com.weldetix.ui.shoukuan;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 静态嵌套在ScrollView中的listview
 *  解决Scrollview里面嵌套listview的问题
 */
public class ListViewInScrollView extends ListView {

	public ListViewInScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ListViewInScrollView(Context context) {
		super(context);
	}

	public ListViewInScrollView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The shift keeps the size within MeasureSpec's size bits, whose top two bits hold the
		// mode.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

}
