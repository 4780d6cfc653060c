/*
 * Binds one list row. The holder inflates the row layout once, stores itself in the root view's
 * tag, and get hands it back with an updated position whenever that root is recycled. Child views
 * are found by id once and cached, so the chainable setters reach views without repeated searches.
 * The listener setters wrap the caller's callback together with a holder and a position fixed at
 * bind time, and each replaces the view's previous listener. Text watchers are tracked per id
 * because an EditText keeps every watcher added to it.
 */
package com.weldetix.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class XLViewHolder {

	private final SparseArray<View> mViews;
	/**
	 * Last TextWatcher added per EditText id, kept so the next setOnEditChange on that id can
	 * remove it.
	 */
	private final SparseArray<TextWatcher> mEditWatchers = new SparseArray<TextWatcher>();
	/**
	 * Position of the data item this row shows now; get rewrites it on every reuse.
	 */
	private int mPosition;
	/**
	 * Root of the inflated row; its tag holds this holder.
	 */
	private View mConvertView;

	private XLViewHolder(Context context, ViewGroup parent, int layoutId,
			int position) {
		this.mPosition = position;
		this.mViews = new SparseArray<View>();
		mConvertView = LayoutInflater.from(context).inflate(layoutId, parent,
				false);
		// get depends on this tag to find the holder of a recycled view.
		mConvertView.setTag(this);
	}

	/**
	 * 拿到一个ViewHolder对象
	 *
	 * @param context
	 * @param convertView
	 * @param parent
	 * @param layoutId
	 * @param position
	 * @return
	 */
	public static XLViewHolder get(Context context, View convertView,
							   ViewGroup parent, int layoutId, int position) {
		// Only a null convertView inflates a new row. A recycled view keeps its holder, which takes
		// the new position.
		if (convertView == null) {
			return new XLViewHolder(context, parent, layoutId, position);
		}
		// A non-null convertView must have been created by this class, otherwise its tag is not a
		// holder.
		XLViewHolder holder = (XLViewHolder) convertView.getTag();
		holder.mPosition = position;
		return holder;
	}

	public View getConvertView() {
		return mConvertView;
	}

	/**
	 * 通过控件的Id获取对应的控件，如果没有则加入views
	 *
	 * @param viewId
	 * @return
	 */
	public <T extends View> T getView(int viewId) {
		View view = mViews.get(viewId);
		// An id that finds no view is searched again on each call, because caching a null result
		// leaves the entry empty.
		if (view == null) {
			view = mConvertView.findViewById(viewId);
			mViews.put(viewId, view);
		}
		return (T) view;
	}

	/**
	 * 为TextView设置字符串
	 *
	 * @param viewId
	 * @param text
	 * @return
	 */
	public XLViewHolder setText(int viewId, String text) {
		TextView view = getView(viewId);
		view.setText(text);
		return this;
	}

	public XLViewHolder setTextColor(int viewId, int color) {
		TextView view = getView(viewId);
		view.setTextColor(color);
		return this;
	}

	/**
	 * 设置字体下划线
	 *
	 * @param viewId
	 * @param text
	 * @return
	 */
	public XLViewHolder setTextUnderline(int viewId, String text) {
		TextView view = getView(viewId);
		// setFlags replaces the paint's whole flag set with the underline flag, clearing any other
		// paint flags on that view.
		view.getPaint().setFlags(TextPaint.UNDERLINE_TEXT_FLAG);
		view.setText(text);
		return this;
	}

	/**
	 * 设置CheckBox
	 *
	 * @param viewId
	 * @param checked
	 * @return
	 */
	public XLViewHolder setChecked(int viewId, boolean checked) {
		CheckBox tv = getView(viewId);
		tv.setChecked(checked);
		return this;
	}

	/**
	 * 获取TextView内的字符串
	 *
	 * @param viewId
	 * @return
	 */
	public String getText(int viewId) {
		TextView tv = getView(viewId);
		// Appending an empty string turns the CharSequence into a String.
		return tv.getText() + "";
	}

	/**
	 * 字体大小
	 *
	 * @param viewId
	 * @return
	 */
	public XLViewHolder setTextSize(int viewId, int size) {
		TextView tv = getView(viewId);
		// This TextView overload reads the size as scaled pixels (sp).
		tv.setTextSize(size);
		return this;
	}

	/**
	 * 为ImageView设置图片
	 *
	 * @param viewId
	 * @param drawableId
	 * @return
	 */
	public XLViewHolder setImageResource(int viewId, int drawableId) {
		ImageView view = getView(viewId);
		view.setImageResource(drawableId);

		return this;
	}

	public XLViewHolder setViewHide(int viewId, int visibility) {
		View view = getView(viewId);
		// Any View visibility constant is passed through, so this can show the view as well as
		// hide it.
		view.setVisibility(visibility);
		return this;
	}

	/**
	 * 为ImageView设置图片
	 *
	 * @param viewId
	 * @param bm
	 * @return
	 */
	public XLViewHolder setImageBitmap(int viewId, Bitmap bm) {
		ImageView view = getView(viewId);
		view.setImageBitmap(bm);
		return this;
	}

	/**
	 * 按路径设置图片，当前为空实现
	 *
	 * @param viewId
	 * @param url
	 * @return
	 */
	public XLViewHolder setImageByUrl(int viewId, String url) {
		return this;
	}

	/**
	 * 获取当前position
	 *
	 * @return
	 */
	public int getPosition() {
		return mPosition;
	}

	/**
	 * 设置CheckBox状态改变监听事件
	 *
	 * @param viewId
	 * @param myCheckedChanged
	 */
	public void setOnCheckedChanged(int viewId,
									final OnCheckedChanged myCheckedChanged,
									final XLViewHolder holder,
									final int position) {
		// A recycled row still carries the listener from its earlier binding, so calling
		// setChecked before this call fires that older listener with its older position.
		CheckBox tb = getView(viewId);
		tb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton button, boolean isChecked) {
				myCheckedChanged.OnCheckedChanged(isChecked, holder, position);
			}
		});
	}

	/**
	 * 添加控件点击事件
	 *
	 * @param viewId
	 * @param myOnClick
	 */
	public void setOnClick(int viewId, final OnClick myOnClick,
						   final XLViewHolder holder, final int position) {
		// Each call replaces the view's click listener, so a row view never keeps clicks from an
		// earlier binding.
		getView(viewId).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				myOnClick.OnClick(v, holder, position);
			}
		});
	}

	/**
	 * 添加输入框内容改变事件
	 *
	 * @param viewId
	 * @param myEditChange
	 */
	public void setOnEditChange(int viewId, final OnEditChange myEditChange,
								final XLViewHolder holder, final int position) {
		final EditText view = getView(viewId);
		// The watcher from an earlier call on the same view is removed before the new one is added.
		TextWatcher oldWatcher = mEditWatchers.get(viewId);
		if (oldWatcher != null) {
			view.removeTextChangedListener(oldWatcher);
		}
		TextWatcher watcher = new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Fires after every change, including text set in code, such as the setText in
				// setFocusChange.
				myEditChange.OnEditChange(view, holder, position, s);
			}
		};
		view.addTextChangedListener(watcher);
		// Stored so the next call for the same id removes this watcher; without it, each rebind
		// would add one more watcher.
		mEditWatchers.put(viewId, watcher);
	}

	/**
	 * 添加输入框焦点改变事件
	 *
	 * @param viewId
	 * @param mFocusChange
	 */
	public void setFocusChange(int viewId, String str,
							   final OnFocusChangeListener mFocusChange, final XLViewHolder holder,
							   final int position) {
		final EditText mv = getView(viewId);
		// The text is set before the new focus listener is attached, but any watcher added by
		// setOnEditChange still sees the change.
		mv.setText(str);
		mv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				mFocusChange.onFocusChange(v, hasFocus, holder, position);
			}
		});
	}

	/**
	 * 设置背景颜色
	 *
	 * @param viewId
	 * @param color
	 */
	public XLViewHolder setBackgroundColor(int viewId, int color) {
		View view = getView(viewId);
		view.setBackgroundColor(color);
		return this;
	}

	/**
	 * 设置背景图
	 *
	 * @param viewId
	 * @return
	 */
	public XLViewHolder setBackground(int viewId, int background) {
		View view = getView(viewId);
		view.setBackgroundResource(background);
		return this;
	}

	/**
	 * 单个控件是否点击
	 *
	 * @param viewId
	 * @param flag
	 * @return
	 */
	public XLViewHolder setClickable(int viewId, boolean flag) {
		View view = getView(viewId);
		view.setClickable(flag);
		return this;
	}

	/**
	 * 单个控件是否启用
	 *
	 * @param viewId
	 * @param flag
	 * @return
	 */
	public XLViewHolder setEnabled(int viewId, boolean flag) {
		View view = getView(viewId);
		view.setEnabled(flag);
		return this;
	}

	public XLViewHolder addView(int viewId, View listView) {
		// The view with this id must be a LinearLayout, or the cast fails; the same holds for
		// removeAllViews and setPading.
		LinearLayout linear = getView(viewId);
		linear.addView(listView);
		return this;

	}

	public XLViewHolder removeAllViews(int viewId) {
		LinearLayout linear = getView(viewId);
		linear.removeAllViews();
		return this;
	}

	public XLViewHolder setTag(int viewId, Object obj) {
		View view = getView(viewId);
		// Use only on child views: the root's tag is the holder, and replacing it breaks get.
		view.setTag(obj);
		return this;
	}

	public Object getTag(int viewId) {
		View view = getView(viewId);
		return view.getTag();
	}

	public XLViewHolder setPading(int viewId, int a, int b, int c, int d) {
		LinearLayout linear = getView(viewId);
		// The values are left, top, right and bottom padding in pixels.
		linear.setPadding(a, b, c, d);
		return this;
	}

	/**
	 * 输入框内容改变后 监听事件
	 */
	public interface OnEditChange {
		/**
		 * Receives the EditText, the bound holder and position, and the text after each change.
		 */
		void OnEditChange(View view, XLViewHolder holder, int position,
				Editable s);
	}

	/**
	 * CheckBox状态改变监听事件
	 */
	public interface OnCheckedChanged {
		/**
		 * Receives the new checked state with the holder and position given at bind time.
		 */
		void OnCheckedChanged(boolean mIsChecked, XLViewHolder holder,
				int position);
	}

	/**
	 * 点击事件
	 */
	public interface OnClick {
		/**
		 * Receives the clicked view with the bound holder and position.
		 */
		void OnClick(View view, XLViewHolder holder, int position);
	}

	public interface OnFocusChangeListener {
		/**
		 * Receives focus gained or lost for the EditText set up by setFocusChange.
		 */
		void onFocusChange(View v, boolean hasFocus, XLViewHolder holder,
				int position);
	}
}
