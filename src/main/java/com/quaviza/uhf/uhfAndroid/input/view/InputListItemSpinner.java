/*
 * A Button that, on click, opens either a date/time picker or a list dialog for single or multiple
 * choice with an optional free-text "other" field, and shows the current value as its own text.
 * The type field picks the dialog in performClick and the text format in getSelectedDesc, so
 * setType (and setListData for list types) must be called before the first click. Date types keep
 * their value in calendar; list types keep it in selectedPositions plus otherText, which are
 * snapshotted when the list dialog opens and restored on cancel. Every commit goes through
 * afterConfirm, which notifies the listener and then refreshes the button text.
 */
package com.quaviza.uhf.uhfAndroid.input.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.textcheck.EmojiFilter;
import com.quaviza.uhf.uhfAndroid.input.textcheck.InputEditorChecker;
import com.quaviza.uhf.uhfAndroid.input.textcheck.MobileChecker;
import com.quaviza.uhf.uhfAndroid.input.textcheck.NumberCheck;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class InputListItemSpinner extends Button implements
		AdapterView.OnItemClickListener {
	// 文本输入类型
	public static final int INPUT_TYPE_TEXT = 1;
	// array多选Spinner(无其他输入选项时)
	public static final int INPUT_TYPE_MSPINNER = 3;
	// array多选Spinner(有其他输入选项时)
	public static final int INPUT_TYPE_MSPINNER_HAVE_OTHERTEXT = 4;

	// array单选Spinner(无其他输入选项时)
	public static final int INPUT_TYPE_SSPINNER = 5;
	// array单选Spinner(有其他输入选项时)
	public static final int INPUT_TYPE_SSPINNER_HAVE_OTHERTEXT = 6;
	// 日期选择控件
	public static final int INPUT_TYPE_DATE = 7;

	// 时间选择控件
	public static final int INPUT_TYPE_TIME = 8;

	// 日期时间选择控件
	public static final int INPUT_TYPE_DATETIME = 9;

	/**
	 * Month-and-day picker: the year picker is hidden and the button text omits the year.
	 */
	public static final int INPUT_TYPE_MONTH_DAY = 10;

	/**
	 * Only checkers that are also InputFilter get installed on the other-text field; MobileChecker
	 * and NumberCheck only choose the keyboard type.
	 */
	private List<InputEditorChecker> otherTextFilters;

	private static final String TAG = "MultipleSpinner";
	/**
	 * Static, so the 500 ms click window is shared by every instance: tapping a second spinner
	 * right after the first one is also ignored.
	 */
	private static long lastClickTime = 0;
	private static final int colorGray = android.graphics.Color.GRAY;
	private static final int colorBlack = android.graphics.Color.BLACK;
	private Button buttonClear;
	private Button buttonConfirm;
	private Button buttonCancel;
	/**
	 * One of the INPUT_TYPE_ constants; it is 0 until setType is called.
	 */
	private int type;

	OnItemChangedListener itemChangedListener = null;
	/**
	 * Set back to null after confirm, clear or a single-choice pick, so later code never dismisses
	 * a dialog that is already closed.
	 */
	private Dialog dialog;
	private ListView lv;

	private EditText editTextOtherText;
	private TextView textViewOtherTitle, titleText;
	private LinearLayout layoutButtonLayout;
	private LinearLayout layoutOtherLayout;
	private View divider1;

	/**
	 * Enables the list dialog's clear button and the picker's clear option; the picker also
	 * requires a non-empty current value.
	 */
	private boolean canClear;

	private String title = "title";
	private List<String> listText = new ArrayList<String>();
	private List<String> listKey = new ArrayList<String>();
	/**
	 * Indexed in step with listKey; an entry of false renders that row as an empty View.
	 */
	private List<Boolean> visiableList = new ArrayList<Boolean>();
	private List<Object> listTag = null;
	/**
	 * Indices into listKey/listText; the temp* fields below hold the snapshot taken when the list
	 * dialog opens.
	 */
	private List<Integer> selectedPositions = new ArrayList<Integer>();
	private List<Integer> tempSelectedPositions = new ArrayList<Integer>();
	private String otherTitle = "其它：";
	private String otherText = "";
	private String tempString;
	private String tempOtherText = "";

	/**
	 * Null means no value: getSelectedDesc then returns "" for the date types.
	 */
	private Calendar calendar = null;

	InputListItemDateTimePicker.OnDateTimeSetListener datetimeListener = new InputListItemDateTimePicker.OnDateTimeSetListener() {

		@Override
		public void onDateTimeSet(InputListItemDateTimePicker view, int year,
				int monthOfYear, int dayOfMonth, int hourOfDay, int minute) {

			// A clear action from the picker empties the value instead of setting one.
			if (view.isCleanUp()) {

				calendar = null;
			} else {

				if (calendar == null) {
					calendar = Calendar.getInstance();
				}
				calendar.set(year, monthOfYear, dayOfMonth, hourOfDay, minute);
				// Seconds and milliseconds are zeroed, so a picked time shows as "...0秒" in the
				// text.
				calendar.set(Calendar.SECOND, 0);
				calendar.set(Calendar.MILLISECOND, 0);

			}

			afterConfirm();
		}
	};

	private boolean isCancel = false;

	public InputListItemSpinner(Context context) {
		super(context);
	}

	/**
	 * Only year, month and day change; time fields keep their old values, or the current time's if
	 * calendar was null. The button text is refreshed but no listener is notified.
	 */
	public void setDate(int year, int month, int day) {

		if (calendar == null) {
			calendar = Calendar.getInstance();
		}
		calendar.set(year, month, day);

		flushButtonText();
	}

	/**
	 * Keeps the date part; if calendar was null the date is today's.
	 */
	public void setTime(int hour, int minute) {

		if (calendar == null) {
			calendar = Calendar.getInstance();
		}

		calendar.set(Calendar.HOUR_OF_DAY, hour);
		calendar.set(Calendar.MINUTE, minute);

		flushButtonText();
	}

	public void setDateTime(int year, int month, int day, int hour, int minute) {

		if (calendar == null) {
			calendar = Calendar.getInstance();
		}

		// Seconds are not reset here, so a newly created calendar keeps the current second.
		calendar.set(year, month, day, hour, minute);

		flushButtonText();
	}

	public InputListItemSpinner(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public InputListItemSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setFocusable(true);
	}

	/**
	 * Copies the instant of c rather than keeping the reference, so later changes to c do not
	 * affect this view; null clears the value.
	 */
	public void setDateTime(Calendar c) {

		if (c == null) {
			this.calendar = null;
			flushButtonText();

		} else {
			if (calendar == null)
				calendar = Calendar.getInstance();

			calendar.setTime(c.getTime());
			flushButtonText();
		}

	}

	public List<InputEditorChecker> getOtherTextFilters() {
		return otherTextFilters;
	}

	public void setOtherTextFilters(List<InputEditorChecker> otherTextFilters) {
		this.otherTextFilters = otherTextFilters;
	}

	/**
	 * Returns a new Calendar, so callers can modify it without changing this view's value.
	 */
	public Calendar getCalendar() {

		if (calendar == null)
			return null;
		Calendar c = Calendar.getInstance();
		c.setTime(calendar.getTime());
		return c;

	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * super.performClick is never called, so an OnClickListener set on this button does not run.
	 * Date types open a picker seeded with the current value or now; the list types build a new
	 * dialog on every click.
	 */
	public boolean performClick() {
		if (!allowClick()) {
			return false;
		}

		final Context cxt = this.getContext();
		if (type == INPUT_TYPE_DATE) {

			Calendar c;
			if (calendar == null) {
				c = Calendar.getInstance();
			} else {
				c = calendar;
			}
			final InputListItemDateTimePicker picker = new InputListItemDateTimePicker(
					cxt, datetimeListener, c.get(Calendar.YEAR),
					c.get(Calendar.MONTH), c.get(Calendar.DATE),
					c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true);

			// The clear option is offered only when there is a value to clear and canClear is set.
			if (!TextUtils.isEmpty(getSelectedDesc()) && this.canClear) {

				picker.setCanClear(true);
			} else {

				picker.setCanClear(false);
			}
			picker.setTitle(title);
			// Date fields only, no time fields.
			picker.setShowPicker(true, false);
			picker.showDialog();
			return true;
		} else if (type == INPUT_TYPE_MONTH_DAY) {

			Calendar c;
			if (calendar == null) {
				c = Calendar.getInstance();
				// With no value, the picker starts at today's month and day in year 2000.
				c.set(Calendar.YEAR, 2000);
			} else {
				c = calendar;
			}
			final InputListItemDateTimePicker picker = new InputListItemDateTimePicker(
					cxt, datetimeListener, c.get(Calendar.YEAR),
					c.get(Calendar.MONTH), c.get(Calendar.DATE),
					c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true);

			if (!TextUtils.isEmpty(getSelectedDesc()) && this.canClear) {

				picker.setCanClear(true);
			} else {

				picker.setCanClear(false);
			}
			picker.setTitle(title);
			picker.setShowPicker(true, false);
			picker.setShowYearPicker(false);
			if (TextUtils.isEmpty(getSelectedDesc())) {

				picker.setCanClear(false);
			}
			picker.showDialog();
			return true;
		} else if (type == INPUT_TYPE_TIME) {

			Calendar c;
			if (calendar == null) {
				c = Calendar.getInstance();
			} else {
				c = calendar;
			}
			final InputListItemDateTimePicker picker = new InputListItemDateTimePicker(
					cxt, datetimeListener, c.get(Calendar.YEAR),
					c.get(Calendar.MONTH), c.get(Calendar.DATE),
					c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true);

			if (!TextUtils.isEmpty(getSelectedDesc()) && this.canClear) {

				picker.setCanClear(true);
			} else {

				picker.setCanClear(false);
			}
			picker.setTitle(title);
			// Time fields only.
			picker.setShowPicker(false, true);
			if (TextUtils.isEmpty(getSelectedDesc())) {

				picker.setCanClear(false);
			}
			picker.showDialog();
			return true;
		} else if (type == INPUT_TYPE_DATETIME) {

			Calendar c;
			if (calendar == null) {
				c = Calendar.getInstance();
			} else {
				c = calendar;
			}
			final InputListItemDateTimePicker picker = new InputListItemDateTimePicker(
					cxt, datetimeListener, c.get(Calendar.YEAR),
					c.get(Calendar.MONTH), c.get(Calendar.DATE),
					c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true);

			if (!TextUtils.isEmpty(getSelectedDesc()) && this.canClear) {

				picker.setCanClear(true);
			} else {

				picker.setCanClear(false);
			}
			picker.setTitle(title);
			// setShowPicker is not called here, so the picker's default field layout applies.
			picker.showDialog();
			return true;
		}

		// List path, used by the four spinner types.
		View view = View.inflate(cxt, R.layout.input_multiple_spinner,
				null);

		lv = (ListView) view.findViewById(R.id.multiple_spinner_lv);
		titleText = (TextView) view.findViewById(R.id.multiple_spinner_title);

		titleText.setText(title);

		String[] temp = new String[1];
		String[] textList = listText.toArray(temp);

		ArrayAdapter<String> adapter = null;
		if (type == INPUT_TYPE_MSPINNER || type == INPUT_TYPE_MSPINNER_HAVE_OTHERTEXT) {
			// With no entries the click is consumed but no dialog opens.
			if (listKey.size() == 0)
				return true;
			adapter = new ArrayAdapter<String>(cxt,
					R.layout.input_mysimple_list_item_multiple_choice,
					textList) {
				// Hidden rows use their own view type 1, so ListView recycles blank views only for
				// other hidden rows and never reuses them for visible text rows.
				@Override
				public int getItemViewType(int position) {
					if (visiableList.get(position)) {
						return super.getItemViewType(position);
					} else
						return 1;
				}

				@Override
				public View getView(int position, View convertView,
						ViewGroup parent) {
					if (visiableList.get(position)) {
						return super.getView(position, convertView, parent);
					} else {
						// Hidden rows stay in the adapter as empty views, so row positions keep
						// matching indices in listKey.
						return convertView == null ? new View(cxt)
								: convertView;
					}
				}

				@Override
				public int getViewTypeCount() {
					// Type 0 comes from the base adapter for visible rows, type 1 for hidden ones.
					return 2;
				}

			};
			lv.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		} else if (type == INPUT_TYPE_SSPINNER
				|| type == INPUT_TYPE_SSPINNER_HAVE_OTHERTEXT) {
			if (listKey.size() == 0)
				return true;
			adapter = new ArrayAdapter<String>(cxt,
					R.layout.input_mysimple_list_item_single_choice,
					textList) {

				@Override
				public int getItemViewType(int position) {
					if (visiableList.get(position)) {
						return super.getItemViewType(position);
					} else
						return 1;
				}

				@Override
				public View getView(int position, View convertView,
						ViewGroup parent) {
					if (visiableList.get(position)) {
						return super.getView(position, convertView, parent);
					} else {
						return convertView == null ? new View(cxt)
								: convertView;
					}
				}

				@Override
				public int getViewTypeCount() {
					return 2;
				}
			};
			lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		}
		// 设置分割线高度
		lv.setDividerHeight(0);

		lv.setAdapter(adapter);
		lv.setOnItemClickListener(this);

		// Restores the checkmarks from the committed selection each time the dialog opens.
		for (int i = 0; i < selectedPositions.size(); i++) {
			lv.setItemChecked(selectedPositions.get(i), true);
		}

		buttonConfirm = (Button) view
				.findViewById(R.id.multiple_spinner_confirm);
		buttonConfirm.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// For single choice with other text, typed text replaces the list pick, so the
				// committed value is the text alone.
				if (type == INPUT_TYPE_SSPINNER_HAVE_OTHERTEXT
						&& !editTextOtherText.getText().toString().equals("")) {
					selectedPositions.clear();
				}
				if (dialog != null) {

					dialog.dismiss();

					dialog = null;
				}
				afterConfirm();

			}

		});

		buttonClear = (Button) view.findViewById(R.id.multiple_spinner_clear);
		buttonClear.setEnabled(canClear);
		// Empties the selection, the other text and the button text, then notifies the listener
		// even if nothing was selected.
		buttonClear.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				setText("");
				selectedPositions.clear();
				otherText = "";
				editTextOtherText.setText("");
				if (dialog != null) {

					dialog.dismiss();

					dialog = null;
				}
				afterConfirm();

			}
		});

		buttonCancel = (Button) view
				.findViewById(R.id.multiple_spinner_cancel);
		buttonCancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if (dialog != null) {

					// cancel() rather than dismiss() so the OnCancelListener below runs and
					// restores the snapshot.
					dialog.cancel();

				}

			}
		});
		dialog = new Dialog(cxt, R.style.input_dialog);

		dialog.setContentView(view);

		// Also runs when the dialog is cancelled by the back key, and puts the button text,
		// otherText and selection back to their state when the dialog opened.
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {

				if (type == INPUT_TYPE_SSPINNER_HAVE_OTHERTEXT
						&& selectedPositions.size() >= 1) {
					otherText = "";

					editTextOtherText.setText("");
				}
				setText(tempString);
				otherText = tempOtherText;
				// A copy, so a later reopen of the dialog starts from its own snapshot.
				selectedPositions = new ArrayList<Integer>(
						tempSelectedPositions);

				if (dialog != null) {
					dialog.dismiss();
				}

			}

		});

		// Taken before dialog.show(), so it holds the state from before any item click or typing
		// in this session.
		this.tempString = this.getSelectedDesc();
		this.tempOtherText = otherText;
		this.tempSelectedPositions = new ArrayList<Integer>(selectedPositions);

		layoutOtherLayout = (LinearLayout) view
				.findViewById(R.id.multiple_spinner_otherlayout);

		layoutButtonLayout = (LinearLayout) view
				.findViewById(R.id.multiple_spinner_buttonlayout);

		divider1 = view.findViewById(R.id.multiple_spinner_divider1);

		editTextOtherText = (EditText) view
				.findViewById(R.id.multiple_spinner_othertext);

		textViewOtherTitle = (TextView) view
				.findViewById(R.id.multiple_spinner_othertitle);

		// Single choice without other text has no confirm button: tapping a row commits and closes
		// the dialog in onItemClick.
		if (type == INPUT_TYPE_SSPINNER) {
			layoutOtherLayout.setVisibility(View.GONE);
			buttonConfirm.setVisibility(View.GONE);
			divider1.setVisibility(View.GONE);
		} else if (type == INPUT_TYPE_MSPINNER) {
			layoutOtherLayout.setVisibility(View.GONE);
		} else {
			layoutOtherLayout.setVisibility(View.VISIBLE);
			if (otherTitle != null)
				textViewOtherTitle.setText(otherTitle);
			if (StringUtils.isNotEmpty(otherText)) {
				editTextOtherText.setText(otherText);
				textViewOtherTitle.setTextColor(colorBlack);
			} else {
				textViewOtherTitle.setTextColor(colorGray);
			}
			boolean mobile = false;
			boolean number = false;
			List<InputFilter> inputFilters = new ArrayList<InputFilter>();
			inputFilters.add(new EmojiFilter());
			if (otherTextFilters != null) {
				for (InputEditorChecker checker : otherTextFilters) {

					if (checker instanceof InputFilter) {
						inputFilters.add((InputFilter) checker);
					}
					// 根据校验器决定键盘类型
					if (checker instanceof MobileChecker
							|| checker instanceof NumberCheck) {

						if (checker instanceof MobileChecker) {
							mobile = true;

						}

						if (checker instanceof NumberCheck) {
							number = true;

						}

					}
				}

			}

			// A MobileChecker wins over a NumberCheck; with neither, a plain text keyboard is
			// used.
			if (mobile) {
				editTextOtherText.setRawInputType(InputType.TYPE_CLASS_PHONE);
			} else if (number) {
				editTextOtherText.setRawInputType(InputType.TYPE_CLASS_NUMBER);
			} else {
				editTextOtherText.setRawInputType(InputType.TYPE_CLASS_TEXT);
			}

			InputFilter[] inputFilterArray = parseInputFilters(inputFilters);

			// setFilters replaces any filters already on the field with this array.
			editTextOtherText.setFilters(inputFilterArray);

			editTextOtherText.addTextChangedListener(new TextWatcher() {

				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {

				}

				public void onTextChanged(CharSequence s, int start,
						int before, int count) {

				}

				@Override
				public void afterTextChanged(Editable s) {
					// Also runs for setText calls, such as restoring otherText above or clearing
					// the field, so otherText always mirrors the field.
					otherText = s.toString();

					if (StringUtils.isEmpty(otherText)) {
						textViewOtherTitle.setTextColor(colorGray);
					} else {
						textViewOtherTitle.setTextColor(colorBlack);
					}

					// For single choice the rows are only unchecked visually; selectedPositions is
					// cleared on confirm. Other types update the button text live, and cancel puts
					// it back.
					if (type == INPUT_TYPE_SSPINNER_HAVE_OTHERTEXT
							&& !otherText.equals("")) {
						for (int i = 0; i < selectedPositions.size(); i++) {
							lv.setItemChecked(selectedPositions.get(i), false);
						}
					} else {
						flushButtonText();
					}
				}

			});

		}

		dialog.show();
		return true;
	}

	/**
	 * Works on a copy with one more EmojiFilter appended, so the caller's list is not changed.
	 */
	private InputFilter[] parseInputFilters(List<InputFilter> inputFilters) {

		List<InputFilter> filters = new ArrayList<InputFilter>(inputFilters);

		filters.add(new EmojiFilter());

		InputFilter[] inputFilterArray = new InputFilter[filters.size()];

		System.arraycopy(filters.toArray(), 0, inputFilterArray, 0,
				inputFilterArray.length);

		return inputFilterArray;
	}

	// 500毫秒内的重复点击忽略
	private boolean allowClick() {
		long current = System.currentTimeMillis();
		// Strict comparison: with lastClickTime 1000, a click at 1500 is ignored and one at 1501
		// is allowed.
		if (current - lastClickTime > 500) {
			lastClickTime = current;
			return true;
		}
		return false;
	}

	/**
	 * Multiple choice toggles the tapped index and leaves the dialog open. Single choice replaces
	 * the selection, clears the other text, closes the dialog and notifies only if the pick
	 * changed.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		boolean flag = false;
		Integer selected = position;
		boolean selectionChanged = false;
		if (type == INPUT_TYPE_MSPINNER_HAVE_OTHERTEXT
				|| type == INPUT_TYPE_MSPINNER) {
			for (Integer temp : selectedPositions) {
				if (selected.equals(temp)) {
					flag = true;
				}
			}

			if (flag) {
				// Passing an Integer calls List.remove(Object), which removes that value rather
				// than the element at that index.
				selectedPositions.remove(selected);
			} else {
				selectedPositions.add(selected);
			}
		} else if (type == INPUT_TYPE_SSPINNER_HAVE_OTHERTEXT
				|| type == INPUT_TYPE_SSPINNER) {

			// Example: with selection [2], tapping row 2 gives no notification; tapping row 5
			// makes it [5] and notifies.
			if (selectedPositions.size() > 0
					&& selected.equals(selectedPositions.get(0))) {

				selectionChanged = false;
			} else {
				selectionChanged = true;
			}
			selectedPositions.clear();

			selectedPositions.add(selected);

			otherText = "";
			// editTextOtherText is built with the dialog, so this runs only after a list dialog
			// exists.
			editTextOtherText.setText("");

			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}

			if (selectionChanged) {

				afterConfirm();
			}

		}
	}

	/**
	 * listText and listKey become the same list, so keys are also the shown labels. visiableList
	 * needs an entry for every key, since the adapter reads it by row position. The selection is
	 * not reset.
	 */
	public void setListData(List<String> listKey, List<Boolean> visiableList) {

		this.listKey = listKey;

		listText = listKey;

		this.visiableList = visiableList;
	}

	/**
	 * Returns null while listTag is null; otherwise the tags at the selected indices, in list
	 * order.
	 */
	public List<Object> getSelectedTags() {
		if (listTag == null)
			return null;
		List list = new ArrayList<Object>();

		for (int i = 0; i < listTag.size(); i++) {
			if (selectedPositions.contains(i)) {
				list.add(listTag.get(i));
			}
		}
		return list;
	}

	/**
	 * Labels in list order, not in the order they were picked.
	 */
	public List<String> getSelectedText_2() {
		List list = new ArrayList<String>();

		for (int i = 0; i < listText.size(); i++) {
			if (selectedPositions.contains(i)) {
				list.add(listText.get(i));
			}
		}
		return list;
	}

	/**
	 * Each key in listKey that appears in keys is selected, including duplicates; null clears the
	 * selection. The text is refreshed but the listener is not notified.
	 */
	public void setSelectedByKeys(List<String> keys) {
		selectedPositions = new ArrayList<Integer>();

		if (keys != null) {
			for (int i = 0; i < listKey.size(); i++) {
				if (keys.contains(listKey.get(i))) {
					selectedPositions.add(i);
				}
			}
		}

		flushButtonText();

	}

	public List<String> getSelectedKey() {
		List list = new ArrayList<String>();
		for (int i = 0; i < listKey.size(); i++) {
			if (selectedPositions.contains(i)) {
				list.add(listKey.get(i));
			}

		}
		return list;

	}

	/**
	 * Stores a copy; null clears.
	 */
	public void setSelectedByPositions(List<Integer> positions) {
		if (positions == null)
			this.selectedPositions = new ArrayList<Integer>();
		else
			this.selectedPositions = new ArrayList<Integer>(positions);
		flushButtonText();
	}

	/**
	 * Returns the selected indices in ascending order, dropping any beyond listText: with
	 * selection [5,1] and 3 items it returns [1].
	 */
	public List<Integer> getSelectedPositions() {
		List list = new ArrayList<Integer>();
		for (int i = 0; i < listText.size(); i++) {
			if (selectedPositions.contains(i)) {
				list.add(i);
			}
		}
		return list;
	}

	public void setOtherTitle(String title) {
		if (title == null)
			return;
		this.otherTitle = title;
	}

	public String getOtherText() {
		return otherText;
	}

	public void setOtherText(String otherText) {
		if (otherText == null)
			return;
		this.otherText = otherText;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * List types put otherText first, then the selected labels joined by commas: otherText "abc"
	 * with rows A and C selected gives "abc,A,C". Date parts are not zero-padded and the month is
	 * shown 1-based: hour 9, minute 5, second 0 gives "9时5分0秒".
	 */
	public String getSelectedDesc() {

		String temp = "";
		if (type == INPUT_TYPE_MSPINNER || type == INPUT_TYPE_SSPINNER
				|| type == INPUT_TYPE_MSPINNER_HAVE_OTHERTEXT
				|| type == INPUT_TYPE_SSPINNER_HAVE_OTHERTEXT) {
			if (otherText != null || !otherText.equals(""))
				temp = temp + otherText;

			for (int i = 0; i < listText.size(); i++) {
				if (selectedPositions.contains(i)) {
					if (temp == null || temp.equals("")) {
						temp = listText.get(i);
					} else {
						temp += "," + listText.get(i);
					}
				}
			}
			return temp;
		} else if (type == INPUT_TYPE_DATE) {

			if (calendar != null) {
				temp = calendar.get(Calendar.YEAR) + "年"
						+ (calendar.get(Calendar.MONTH) + 1) + "月"
						+ calendar.get(Calendar.DATE) + "日";
			}
			return temp;
		} else if (type == INPUT_TYPE_MONTH_DAY) {

			if (calendar != null) {
				temp = (calendar.get(Calendar.MONTH) + 1) + "月"
						+ calendar.get(Calendar.DATE) + "日";
			}
			return temp;
		} else if (type == INPUT_TYPE_TIME) {

			if (calendar != null) {
				temp = calendar.get(Calendar.HOUR_OF_DAY) + "时"
						+ calendar.get(Calendar.MINUTE) + "分"
						+ calendar.get(Calendar.SECOND) + "秒";
			}
			return temp;
		} else if (type == INPUT_TYPE_DATETIME) {

			if (calendar != null) {
				temp = calendar.get(Calendar.YEAR) + "年"
						+ (calendar.get(Calendar.MONTH) + 1) + "月"
						+ calendar.get(Calendar.DATE) + "日"
						+ calendar.get(Calendar.HOUR_OF_DAY) + "时"
						+ calendar.get(Calendar.MINUTE) + "分"
						+ calendar.get(Calendar.SECOND) + "秒";
			}
			return temp;
		} else
			return temp;
	}

	public void flushButtonText() {
		setText(getSelectedDesc());
	}

	public EditText getEditTextOtherText() {
		return editTextOtherText;
	}

	public boolean isCanClear() {
		return canClear;
	}

	public void setCanClear(boolean canClear) {

		this.canClear = canClear;

	}

	/**
	 * The listener runs before the button text is refreshed, so getText() inside it still shows
	 * the old text while the getters already return the new value.
	 */
	private void afterConfirm() {

		if (itemChangedListener != null)
			itemChangedListener.onItemChanged(this);
		flushButtonText();
	}

	public void setOnItemChangedListener(OnItemChangedListener listener) {
		this.itemChangedListener = listener;
	}

	/**
	 * Called after each committed change from a dialog, but not from the setters.
	 */
	public interface OnItemChangedListener {
		public void onItemChanged(InputListItemSpinner source);
	}

}
