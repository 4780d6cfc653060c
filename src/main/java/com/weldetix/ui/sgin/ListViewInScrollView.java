/*
 * A ListView that measures to the full height of all its rows so it can sit inside a ScrollView,
 * which then does the scrolling.
 */
package com.weldetix.ui.sgin;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 
 * ScrllView中内嵌listView，显示全部的ListView
 */
public class ListViewInScrollView extends ListView {



	    public ListViewInScrollView(Context context, AttributeSet attrs) {  
	        super(context, attrs);  
	    }  
	  
	    public ListViewInScrollView(Context context) {  
	        super(context);  
	    }  
	  
	    public ListViewInScrollView(Context context, AttributeSet attrs, int defStyle) {  
	        super(context, attrs, defStyle);  
	    }  
	  
	    @Override  
	    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {  
	        // Shifting by 2 keeps the AT_MOST limit within the 30 bits MeasureSpec uses for size,
	        // leaving the mode bits intact.
	        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);  
	        super.onMeasure(widthMeasureSpec, expandSpec);  
	    }  

}
