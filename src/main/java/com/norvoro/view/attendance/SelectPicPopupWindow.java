/*
 * Shows a bottom popup list of preset values chosen by the type string: distances of 1000, 2000
 * and 3000 shown with an "m" suffix for "mi_range", or minute values from 15 to 120 shown as hours
 * and minutes for "time_range". Tapping an item passes its raw string to the Result set through
 * setOnSelectListerner and closes the popup. A touch above the list's panel also closes it.
 */
package com.norvoro.view.attendance;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quaviza.uhf.uhfAndroid.R;

import java.util.ArrayList;

public class SelectPicPopupWindow extends PopupWindow {
	private Button btn_cancel;  
	private View mMenuView;

	private final ArrayList<String> mStrings;
	/**
	 * Exactly one of these two flags is set by switchBoolean for a known type; for any other type
	 * both stay false.
	 */
	private boolean isMiRange;
	private boolean isTimeRange;
	private ListView mListView;
	private Result mResult;

	@SuppressLint("InflateParams")
	public SelectPicPopupWindow(Activity context, View.OnClickListener itemsOnClick, String type) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.alert_dialog, null);

		mListView = (ListView) mMenuView.findViewById(R.id.pop_list);
		mListView.setVisibility(View.VISIBLE);

		mStrings = new ArrayList<>();

		// Any other non-empty type leaves both flags false and the list empty.
		switchBoolean(type);

		// With an empty type the constructor stops here, before the adapter, the click listener,
		// the content view and the window size are set.
		if (TextUtils.isEmpty(type)) {
			return;
		}

		if (isMiRange) {
			mStrings.clear();
			// Produces "1000", "2000" and "3000".
			for (int i = 1; i < 4; i++) {
				mStrings.add(1000 * i + "");
			}
		}

		if (isTimeRange) {
			mStrings.clear();
			mStrings.add("15");
			mStrings.add("30");
			mStrings.add("45");
			mStrings.add("60");
			mStrings.add("75");
			mStrings.add("90");
			mStrings.add("105");
			mStrings.add("120");
		}

		mListView.setAdapter(new BaseAdapter() {
			@Override
			public int getCount() {
				return mStrings.size();
			}

			@Override
			public Object getItem(int position) {
				return mStrings.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView textView = new TextView(parent.getContext());
				if (isMiRange) {
					textView.setText(mStrings.get(position) + "m");
				} else {
					// Every list that is not a distance list, including an unknown type, is shown
					// through the hours-and-minutes format.
					textView.setText(getHStr(mStrings.get(position)));
				}
				textView.setGravity(Gravity.CENTER);
				return textView;
			}
		});


		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (!TextUtils.isEmpty(mStrings.get(position))) {
					// The raw value, such as "75" rather than "1h15min", is handed on. mResult has
					// to be set before an item is tapped.
					mResult.returnSelecterRage(mStrings.get(position));
				} else {
					mResult.returnSelecterRage("");
				}
				dismiss();
			}
		});
        
        this.setContentView(mMenuView);  
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);  
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);  
        this.setFocusable(true);
		this.setBackgroundDrawable(new ColorDrawable(0xB0000000));
		mMenuView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Touches are in mMenuView's coordinates, so y smaller than the panel's top means
				// the finger was lifted in the area above the list.
				int height = mMenuView.findViewById(R.id.pop_layout).getTop(); //获取选择框的顶部位置
				int y = (int) event.getY();//获得触摸y坐标  
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < height) {//上坐标位置小于选择框的上坐标，就是在其他地方了   
						dismiss();
					}
				}
				// Returning true consumes every touch on the outer view, including those that do
				// not dismiss.
				return true;  
			}  
		});

	}

	/**
	 * Splits a minute count into whole hours and leftover minutes, for example "75" gives 1 and
	 * 15, so "1h15min". An empty string gives "0h0min".
	 */
	private String getHStr(String mString) {
		String time = "";
		int s = 0, m = 0;
		if (!TextUtils.isEmpty(mString)) {
			s = Integer.parseInt(mString);
			m = s / 60;
			s = s % 60;
		}

		time = m + "h" + s + "min";
		return time;
	}

	public void setOnSelectListerner(Result result) {
		mResult = result;
	}

	/**
	 * Sets the flags that control both the values listed and how each one is formatted.
	 */
	private void switchBoolean(String type) {
		switch (type) {
			case "mi_range":
				isMiRange = true;
				isTimeRange = false;
				break;

			case "time_range":
				isTimeRange = true;
				isMiRange = false;
				break;

		}
	}

	public interface Result {
		void returnSelecterRage(String type);
	}
}
