/*
 * Renders a list of InputListItem form fields in a ListView, picking a row layout from each item's
 * dataType: text, multi-line text, text with tips, split phone numbers, choice or date spinners,
 * dividers, buttons and expandable record lists. Items are kept twice, in inputListDataList for
 * position order and in inputListDataMap for lookup by key, and addItem fills both. getView
 * inflates or reuses a row, copies the item into its widgets, then attaches a listener that
 * captured the row position. When the user edits, that listener writes the value back into the
 * item and calls afterConfirm. afterConfirm notifies the adapter-level listener and then the
 * item's own data listener. Text rows also get input filters and an input type derived from the
 * item's InputEditorChecker list, with an EmojiFilter appended to every filter set built here.
 */
package com.quaviza.uhf.uhfAndroid.input.view;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.TextKeyListener;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.config.IInputData;
import com.quaviza.uhf.uhfAndroid.input.config.InputData;
import com.quaviza.uhf.uhfAndroid.input.textcheck.DecimalChecker;
import com.quaviza.uhf.uhfAndroid.input.textcheck.EmojiFilter;
import com.quaviza.uhf.uhfAndroid.input.textcheck.InputEditorChecker;
import com.quaviza.uhf.uhfAndroid.input.textcheck.MobileChecker;
import com.quaviza.uhf.uhfAndroid.input.textcheck.NumberCheck;
import com.quaviza.uhf.uhfAndroid.input.textcheck.PhoneChecker;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The row type numbers returned by getItemViewType must stay in step with the layouts that getView
 * inflates. ListView only hands a convertView back to a row of the same type, and getView relies
 * on the reused view's holder having the fields its branch expects.
 */
public class InputListAdapter extends BaseAdapter {

    /**
     * Supplies the height multiple that the constructor turns into vertical padding for the input
     * widgets.
     */
    IInputData iInputData = new InputData();
    /**
     * Stays null until setOnItemChangedListener is called; afterConfirm skips the callback while
     * it is null.
     */
    OnInputListItemChangedListener inputListItemChangedListener = null;
    /**
     * Set through setInputListItemFocusChangeListener; focusChange does nothing while it is null.
     */
    OnInputListItemFocusChangeListener inputListItemFocusChangeListener = null;
    Context context;
    Fragment mFragment;

    /**
     * Only consulted by the click handler of dataType 13 button rows.
     */
    OnButtonClickedListener onButtonClickedListener;
    /**
     * When null, titles keep their layout's colour. Otherwise getView applies it to every title
     * except dataType 11 divider rows.
     */
    private Integer titleColor = null;
    /**
     * Only stored and returned through setObj and getObj; nothing else in the adapter reads it.
     */
    private Object obj;

    private int ID_RES_TEXT_VIEW = R.layout.input_list_text_adapter;
    private int ID_RES_MTEXT_VIEW = R.layout.input_list_mtext_adapter;
    private int ID_RES_TEXT_TIPS_VIEW = R.layout.input_list_text_tips_adapter;

    private int ID_RES_PHONE_WITH_AREA_NUM_VIEW = R.layout.input_list_phone_with_area_adapter;
    private int ID_RES_PHONE_WITH_AREA_NUM_WITH_EXT_VIEW = R.layout.input_list_phone_with_area_with_fenji_adapter;
	
	/**
	 * These ids are looked up in the plain, multi-line, tips and phone layouts alike, so each of
	 * those layouts must declare views with these ids. ID_RES_TEXT_TEXT also serves as the keyed
	 * tag under which a row's current text watcher is stored.
	 */
	private int ID_RES_TEXT_TITLE = R.id.input_list_text_adapter_item_title;
	private int ID_RES_TEXT_TEXT = R.id.input_list_text_adapter_item_text;
	private int ID_RES_TEXT_NOTNULL_SIGN = R.id.input_list_text_adapter_item_notnullsign;
	private int ID_RES_TEXT_TIPS = R.id.input_list_text_adapter_item_tips;
	private int ID_RES_TEXT_BEFORE = R.id.input_list_text_adapter_item_text_before;
	private int ID_RES_TEXT_AFTER = R.id.input_list_text_adapter_item_text_after;
	
	private int ID_RES_MSPINNER_VIEW = R.layout.input_list_mspinner_adapter;
	private int ID_RES_MSPINNER_TITLE = R.id.input_list_mspinner_adapter_item_title;
	private int ID_RES_MSPINNER_MSPINNER = R.id.input_list_mspinner_adapter_item_mspinner;
	private int ID_RES_MSPINNER_NOTNULL_SIGN = R.id.input_list_mspinner_adapter_item_notnullsign;

	private int ID_RES_DIVIDER_TITLE_VIEW = R.layout.input_list_divider_title_adapter;
	/**
	 * The divider layout reuses the plain text row's title id.
	 */
	private int ID_RES_DIVIDER_TITLE_TITLE = R.id.input_list_text_adapter_item_title;

	/**
	 * Defines row order, and so the positions that the per-row listeners capture and later index
	 * into.
	 */
	private List<InputListItem> inputListDataList = new ArrayList<InputListItem>();
	
	
	/**
	 * Keyed by InputListItem.getKey(). A second item with the same key replaces the map entry, but
	 * both items stay in the list.
	 */
	private HashMap<String, InputListItem> inputListDataMap = new HashMap<String, InputListItem>(); 

	private LayoutInflater mInflater;

	/**
	 * Pixel value used for both the top and the bottom padding of every input widget, computed
	 * once in the constructor.
	 */
	private int paddingHeightBottomPixel;

	/**
	 * The context must be an Activity, because its window manager supplies the display metrics;
	 * any other Context fails the cast below.
	 */
	public InputListAdapter(Context context) {
		mInflater = LayoutInflater.from(context);

		this.context = context;

		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);

		// The extra height is (multiple - 1) * 40 dp, rounded, then converted to pixels. For
		// example, a multiple of 1.5 gives 20 dp, which is 40 px at density 2. A multiple of 1.0
		// gives no padding.
		paddingHeightBottomPixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) Math.rint((iInputData.getHeightMutiple() - 1.0F) * 40.0F), dm);
	}

	/**
	 * Replaces only the top and bottom padding and keeps the left and right. Holders lack some
	 * widgets for some row types, so a null child is skipped.
	 */
	private static void setPadding(View child, int heightPadding) {
		if (child == null) {
			return;
		}
		child.setPadding(child.getPaddingLeft(), heightPadding, child.getPaddingRight(), heightPadding);
	}

	public void setmFragment(Fragment mFragment) {
		this.mFragment = mFragment;
	}

	public Fragment getmFragment() {
		return mFragment;
	}

	/**
	 * Returns the live list. Items added through it are shown by the adapter but are missing from
	 * the key map.
	 */
	public List<InputListItem> getInputListDataList() {
		return inputListDataList;
	}

	/**
	 * Keeps the list and the map in step; use this rather than mutating the returned list.
	 */
	public void addItem(InputListItem inputListItem) {
		this.inputListDataList.add(inputListItem);
		this.inputListDataMap.put(inputListItem.getKey(), inputListItem);
	}

	public InputListItem getInputListDataByKey(String inputKey) {
		return this.inputListDataMap.get(inputKey);
	}
	
	public HashMap<String, InputListItem> getInputListDataMap() {
		return inputListDataMap;
	}

	/**
	 * Replacing the map leaves the list untouched. getView and getCount keep using the list, while
	 * getInputListDataByKey and the item data listeners see the new map.
	 */
	public void setInputListDataMap(HashMap<String, InputListItem> inputListDataMap) {
		this.inputListDataMap = inputListDataMap;
	}
	
	public void setTitleColor(Integer titleColor){
		this.titleColor = titleColor;
	}

	@Override
	public int getCount() {

		return inputListDataList.size();
	}

	@Override
	public InputListItem getItem(int position) {
		return inputListDataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Uses the item's own id field, not its position.
		return inputListDataList.get(position).id;
	}

	@Override
	public int getViewTypeCount() {
		// Matches the range 0 to 16 that getItemViewType can return.
		return 17;
	}

	/**
	 * The hidden check comes first, so an invisible item always gets type 0 whatever its dataType.
	 * Data types with no branch below get type 16.
	 */
	@Override
	public int getItemViewType(int position) {
		InputListItem inputListItem = inputListDataList.get(position);

		if (!inputListItem.isVisiable()) {
			return 0;
		} else if (inputListItem.dataType == 1 || inputListItem.dataType == 12) {
			return 1;
		} else if (inputListItem.dataType == 2) {
			return 6;
		} else if (inputListItem.dataType == 3 || inputListItem.dataType == 4 || inputListItem.dataType == 5 || inputListItem.dataType == 6) {
			return 2;
		} else if (inputListItem.dataType == 7 || inputListItem.dataType == 10 || inputListItem.dataType == 8 || inputListItem.dataType == 9) {
			return 3;
		} else if (inputListItem.dataType == 11) {
			return 4;
		} else if (inputListItem.dataType == 13) {
			return 5;
		} else if (inputListItem.dataType == 15) {
			return 8;
        } else if (inputListItem.dataType == 14) {
            return 7;
        } else if (inputListItem.dataType == 16 || inputListItem.dataType == 101) {
            return 9;
        } else if (inputListItem.dataType == 17) {
            return 10;
        }else if(inputListItem.dataType == 301){
			return 11;
		}else if(inputListItem.dataType == 311){
			return 12;
		}else if(inputListItem.dataType == 321){
			return 13;
		}else if(inputListItem.dataType == 331){
			return 14;
		}else if(inputListItem.dataType == 320){
			return 15;
		}

		return 16;
	}

	/**
	 * Reuses convertView when ListView supplies one, runs the branch for the item's dataType, then
	 * applies checker-driven filters and input types, title colour and padding to whichever
	 * widgets the holder has.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View res = convertView;
		final InputListItem inputListItem = inputListDataList.get(position);
		InputListViewHolder inputListViewHolder = null;
		// The holder is the view's untagged tag; the text watcher lives separately under the keyed
		// tag ID_RES_TEXT_TEXT.
		if (res != null) {
			inputListViewHolder = (InputListViewHolder) res.getTag();
		}

		// Hidden rows get a fresh empty View with no holder. This matches view type 0, so such
		// views are only recycled into other hidden rows.
		if (!inputListItem.isVisiable()) {
			View view = new View(context);
			return view;
		} else if (inputListItem.dataType == 1 || inputListItem.dataType == 12) {
			if (res == null) {
				res = mInflater.inflate(ID_RES_TEXT_VIEW, null);

				inputListViewHolder = new InputListViewHolder();
				inputListViewHolder.title = (TextView) res.findViewById(ID_RES_TEXT_TITLE);
				inputListViewHolder.text = (EditText) res.findViewById(ID_RES_TEXT_TEXT);
				inputListViewHolder.notNullSignView = res.findViewById(ID_RES_TEXT_NOTNULL_SIGN);

				res.setTag(inputListViewHolder);
			} else {
				// The watcher from the row's previous binding is removed before setText. Otherwise
				// the new text would fire it and write this item's value into the item at the old
				// position.
				TextWatcher textWatcher = (TextWatcher) res.getTag(ID_RES_TEXT_TEXT);
				inputListViewHolder.text.removeTextChangedListener(textWatcher);
				// Dropping focus from the recycled field keeps a focus left over from the old row
				// from moving onto the new item.
				inputListViewHolder.text.clearFocus();
			}
            if (inputListItem.dataType != 12 && inputListItem.isEditable()) {
                inputListViewHolder.text.setEnabled(true);
            } else {
                inputListViewHolder.text.setEnabled(false);
            }


            // Old filters are cleared before setText, so a previous row's filters cannot alter or
            // truncate this item's text. The filters are rebuilt after the branches.
            inputListViewHolder.text.setFilters(new InputFilter[]{});
            inputListViewHolder.text.setText(inputListItem.text);
            inputListViewHolder.title.setText(inputListItem.title);
            inputListViewHolder.text.setTransformationMethod(inputListItem.getTransformationMethod());

            // A new watcher captures this position; its afterTextChanged looks up the item by that
            // position when the user types.
            InputItemTextWatcher textWatcher = new InputItemTextWatcher(this, inputListViewHolder, position);

			inputListViewHolder.text.addTextChangedListener(textWatcher);

			// Only dataType 1 and 12 rows get a focus listener, so focusChange is only reported
			// for them.
			MyFocusChangeListener myFocusChangeListener = new MyFocusChangeListener(this, inputListViewHolder, position);
			inputListViewHolder.text.setOnFocusChangeListener(myFocusChangeListener);

			// Stored under a keyed tag so the next reuse of this view can find and remove exactly
			// this watcher.
			res.setTag(ID_RES_TEXT_TEXT, textWatcher);

			inputListViewHolder.notNullSignView.setVisibility(inputListItem.required ? View.VISIBLE : View.INVISIBLE);
		} else if (inputListItem.dataType == 14) {
            if (res == null) {
                res = mInflater.inflate(ID_RES_TEXT_TIPS_VIEW, null);

                inputListViewHolder = new InputListViewHolder();
                inputListViewHolder.title = (TextView) res.findViewById(ID_RES_TEXT_TITLE);
                inputListViewHolder.text = (EditText) res.findViewById(ID_RES_TEXT_TEXT);
                inputListViewHolder.notNullSignView = res.findViewById(ID_RES_TEXT_NOTNULL_SIGN);
                inputListViewHolder.tips = (TextView) res.findViewById(ID_RES_TEXT_TIPS);
                res.setTag(inputListViewHolder);
            } else {
                TextWatcher textWatcher = (TextWatcher) res.getTag(ID_RES_TEXT_TEXT);
                inputListViewHolder.text.removeTextChangedListener(textWatcher);
            }
            if (inputListItem.isEditable()) {
                inputListViewHolder.text.setEnabled(true);
            } else {
                inputListViewHolder.text.setEnabled(false);
            }

            inputListViewHolder.text.setFilters(new InputFilter[]{});
            inputListViewHolder.text.setText(inputListItem.text);
            inputListViewHolder.title.setText(inputListItem.title);
            inputListViewHolder.tips.setText(inputListItem.tips);

            InputItemTextWatcher textWatcher = new InputItemTextWatcher(this, inputListViewHolder, position);

            inputListViewHolder.text.addTextChangedListener(textWatcher);

            res.setTag(ID_RES_TEXT_TEXT, textWatcher);

            inputListViewHolder.notNullSignView.setVisibility(inputListItem.required ? View.VISIBLE : View.INVISIBLE);
        } else if(inputListItem.dataType == 2){
			if (res == null) {
				res = mInflater.inflate(ID_RES_MTEXT_VIEW, null); 
				
				inputListViewHolder = new InputListViewHolder();
				inputListViewHolder.title = (TextView) res.findViewById(ID_RES_TEXT_TITLE);
				inputListViewHolder.text = (EditText) res.findViewById(ID_RES_TEXT_TEXT);
				inputListViewHolder.notNullSignView = res.findViewById(ID_RES_TEXT_NOTNULL_SIGN);
				
				res.setTag(inputListViewHolder);
			}else {
				TextWatcher textWatcher = (TextWatcher) res.getTag(ID_RES_TEXT_TEXT);
				inputListViewHolder.text.removeTextChangedListener(textWatcher);
			}
			if (inputListItem.isEditable()) {
				inputListViewHolder.text.setEnabled(true);
			}else {
				inputListViewHolder.text.setEnabled(false);
			}
			
			inputListViewHolder.text.setTransformationMethod(inputListItem.getTransformationMethod());
			
			inputListViewHolder.text.setFilters(new InputFilter[] {});
			inputListViewHolder.text.setText(inputListItem.text);
			inputListViewHolder.title.setText(inputListItem.title);
			
			InputItemTextWatcher textWatcher = new InputItemTextWatcher(this, inputListViewHolder, position);
			inputListViewHolder.text.addTextChangedListener(textWatcher);
			
			res.setTag(ID_RES_TEXT_TEXT, textWatcher);
			
			inputListViewHolder.notNullSignView.setVisibility(inputListItem.required ? View.VISIBLE : View.INVISIBLE);
		} else if (inputListItem.dataType == 16 || inputListItem.dataType == 101) {
			if (res == null) {
				res = mInflater.inflate(ID_RES_PHONE_WITH_AREA_NUM_WITH_EXT_VIEW, null);
				
				inputListViewHolder = new InputListViewHolder();
				inputListViewHolder.title = (TextView) res.findViewById(ID_RES_TEXT_TITLE);
				inputListViewHolder.text = (EditText) res.findViewById(ID_RES_TEXT_TEXT);
				inputListViewHolder.notNullSignView = res.findViewById(ID_RES_TEXT_NOTNULL_SIGN);
				inputListViewHolder.textBefore = (EditText) res.findViewById(ID_RES_TEXT_BEFORE);
				inputListViewHolder.textAfter = (EditText) res.findViewById(ID_RES_TEXT_AFTER);
				res.setTag(inputListViewHolder);
			}else {
				// One watcher instance was registered on all three fields, so it must be removed
				// from each before the fields are rewritten.
				TextWatcher textWatcher = (TextWatcher) res.getTag(ID_RES_TEXT_TEXT);
				
				inputListViewHolder.text.removeTextChangedListener(textWatcher);
				inputListViewHolder.textBefore.removeTextChangedListener(textWatcher);
				inputListViewHolder.textAfter.removeTextChangedListener(textWatcher);
				
				inputListViewHolder.text.clearFocus();
				inputListViewHolder.textBefore.clearFocus();
				inputListViewHolder.textAfter.clearFocus();
			}

            inputListViewHolder.text.setFilters(new InputFilter[]{});
            inputListViewHolder.textBefore.setFilters(new InputFilter[]{});
            inputListViewHolder.textAfter.setFilters(new InputFilter[]{});

            // Index 0 feeds the area field, 1 the main number and 2 the extension.
            // PhoneInputItemTextWatcher joins them back with '-'.
            String[] splitPhoneNumWithLine = StringUtils.splitPhoneNumWithLine(inputListItem.text);
            inputListViewHolder.textBefore.setText(splitPhoneNumWithLine[0]);
            inputListViewHolder.text.setText(splitPhoneNumWithLine[1]);
            inputListViewHolder.textAfter.setText(splitPhoneNumWithLine[2]);

            inputListViewHolder.title.setText(inputListItem.title);

            // Shared by the fields; any of them changing rebuilds the whole item text.
            PhoneInputItemTextWatcher textWatcher = new PhoneInputItemTextWatcher(this, inputListViewHolder, position);

            inputListViewHolder.textBefore.addTextChangedListener(textWatcher);
            inputListViewHolder.text.addTextChangedListener(textWatcher);
            inputListViewHolder.textAfter.addTextChangedListener(textWatcher);

            res.setTag(ID_RES_TEXT_TEXT, textWatcher);

            inputListViewHolder.notNullSignView.setVisibility(inputListItem.required ? View.VISIBLE : View.INVISIBLE);
        } else if (inputListItem.dataType == 15) {
			if (res == null) {
				res = mInflater.inflate(ID_RES_PHONE_WITH_AREA_NUM_VIEW, null);
				
				inputListViewHolder = new InputListViewHolder();
				inputListViewHolder.title = (TextView) res.findViewById(ID_RES_TEXT_TITLE);
				inputListViewHolder.text = (EditText) res.findViewById(ID_RES_TEXT_TEXT);
				inputListViewHolder.notNullSignView = res.findViewById(ID_RES_TEXT_NOTNULL_SIGN);
				inputListViewHolder.textBefore = (EditText) res.findViewById(ID_RES_TEXT_BEFORE);
				res.setTag(inputListViewHolder);
			}else {
				TextWatcher textWatcher = (TextWatcher) res.getTag(ID_RES_TEXT_TEXT);
				
				inputListViewHolder.text.removeTextChangedListener(textWatcher);
				inputListViewHolder.textBefore.removeTextChangedListener(textWatcher);
				
				inputListViewHolder.text.clearFocus();
				inputListViewHolder.textBefore.clearFocus();
			}
            inputListViewHolder.text.setFilters(new InputFilter[]{});
            inputListViewHolder.textBefore.setFilters(new InputFilter[]{});

            String[] splitPhoneNumWithLine = StringUtils.splitPhoneNumWithLine(inputListItem.text);
            inputListViewHolder.textBefore.setText(splitPhoneNumWithLine[0]);
            inputListViewHolder.text.setText(splitPhoneNumWithLine[1]);

            inputListViewHolder.title.setText(inputListItem.title);

            PhoneInputItemTextWatcher textWatcher = new PhoneInputItemTextWatcher(this, inputListViewHolder, position);

            inputListViewHolder.textBefore.addTextChangedListener(textWatcher);
            inputListViewHolder.text.addTextChangedListener(textWatcher);

            res.setTag(ID_RES_TEXT_TEXT, textWatcher);

            inputListViewHolder.notNullSignView.setVisibility(inputListItem.required ? View.VISIBLE : View.INVISIBLE);
        } else if (inputListItem.dataType == 3 || inputListItem.dataType == 4 || inputListItem.dataType == 5 || inputListItem.dataType == 6) {
			if (res == null) {
				res = mInflater.inflate(ID_RES_MSPINNER_VIEW, null);

				inputListViewHolder = new InputListViewHolder();
				inputListViewHolder.title = (TextView) res.findViewById(ID_RES_MSPINNER_TITLE);
				inputListViewHolder.mspinner = (InputListItemSpinner) res.findViewById(ID_RES_MSPINNER_MSPINNER);
				inputListViewHolder.notNullSignView = res.findViewById(ID_RES_MSPINNER_NOTNULL_SIGN);

				res.setTag(inputListViewHolder);

			}

			inputListViewHolder.mspinner.setCanClear(inputListItem.canClear);
			inputListViewHolder.mspinner.setOtherTextFilters(inputListItem.getInputEditorCheckers());
			inputListViewHolder.mspinner.setType(inputListItem.dataType);
			inputListViewHolder.mspinner.setTitle(inputListItem.title);
            inputListViewHolder.mspinner.setListData(inputListItem.getListText(), inputListItem.getVisiableList());
            inputListViewHolder.mspinner.setOtherText(StringUtils.trimToEmpty(inputListItem.text));
            inputListViewHolder.title.setText(inputListItem.title);
            // The secondary text title comes from the item's list data, or is empty when the item
            // has none.
            inputListViewHolder.mspinner.setOtherTitle(inputListItem.getListData() == null ? "" : inputListItem.getListData().getOtherTextParamTitle());
            inputListViewHolder.mspinner.setEnabled(inputListItem.isEditable());
            inputListViewHolder.mspinner.setSelectedByPositions(inputListItem.getSelectedPositions());
            inputListViewHolder.mspinner.setOnItemChangedListener(new InputItemOnItemChangedListener(this, inputListViewHolder, position));
            inputListViewHolder.notNullSignView.setVisibility(inputListItem.required ? View.VISIBLE : View.INVISIBLE);
        } else if (inputListItem.dataType == 11) {
			if (res == null) {
				res = mInflater.inflate(ID_RES_DIVIDER_TITLE_VIEW, null);

				inputListViewHolder = new InputListViewHolder();
				inputListViewHolder.title = (TextView) res.findViewById(ID_RES_DIVIDER_TITLE_TITLE);
				res.setTag(inputListViewHolder);
			}

			inputListViewHolder.title.setText(inputListItem.title);
		} else if (inputListItem.dataType == 7 || inputListItem.dataType == 10 || inputListItem.dataType == 8 || inputListItem.dataType == 9) {
			if (res == null) {
				res = mInflater.inflate(ID_RES_MSPINNER_VIEW, null);

				inputListViewHolder = new InputListViewHolder();
				inputListViewHolder.title = (TextView) res.findViewById(ID_RES_MSPINNER_TITLE);
				inputListViewHolder.mspinner = (InputListItemSpinner) res.findViewById(ID_RES_MSPINNER_MSPINNER);
				inputListViewHolder.notNullSignView = res.findViewById(ID_RES_MSPINNER_NOTNULL_SIGN);

				res.setTag(inputListViewHolder);

			}
			inputListViewHolder.title.setText(inputListItem.title);

            inputListViewHolder.mspinner.setCanClear(inputListItem.canClear);
            inputListViewHolder.mspinner.setType(inputListItem.dataType);
            inputListViewHolder.mspinner.setTitle(inputListItem.title);
            inputListViewHolder.mspinner.setEnabled(inputListItem.isEditable());

            inputListViewHolder.mspinner.setDateTime(inputListItem.getCalendar());

            inputListViewHolder.mspinner.setOnItemChangedListener(new InputItemOnItemChangedListener(this, inputListViewHolder, position));
            inputListViewHolder.notNullSignView.setVisibility(inputListItem.required ? View.VISIBLE : View.INVISIBLE);
        } else if (inputListItem.dataType == 13) {

            if (res == null) {
                inputListViewHolder = new InputListViewHolder();
                Button btn = new Button(context);
                res = btn;
                inputListViewHolder.button = (Button) res;
                inputListViewHolder.button.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
                res.setTag(inputListViewHolder);
            }
            inputListViewHolder.button.setText(inputListItem.title);
            inputListViewHolder.button.setEnabled(inputListItem.isEditable());
            // The anonymous click handler needs a final reference to the holder.
            final InputListViewHolder finalInputListViewHolder = inputListViewHolder;
            inputListViewHolder.button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Clicks are ignored until setOnButtonClickedListener has been called.
                    if (onButtonClickedListener != null) {
                        onButtonClickedListener.OnButtonClicked(inputListItem, finalInputListViewHolder, InputListAdapter.this, context);
                    }
                }
            });

        } else if (inputListItem.dataType == 17) {
            List list = (List) inputListItem.getObj();
            if (res == null) {
                res = mInflater.inflate(R.layout.input_custom_list, null);

                inputListViewHolder = new InputListViewHolder();

                inputListViewHolder.title = (TextView) res.findViewById(R.id.input_list_text_adapter_item_title);


                inputListViewHolder.notNullSignView = res.findViewById(R.id.input_list_text_adapter_item_notnullsign);

                res.setTag(inputListViewHolder);
            } else {
                inputListViewHolder = (InputListViewHolder) res.getTag();
                // keep only the header row when recycling
                ViewGroup viewGroup = (ViewGroup) res;
                int size = viewGroup.getChildCount();
                // Child 0 is the header from the layout. For example, 4 children means removing 3
                // views starting at index 1, leaving only the header.
                if (size > 1) {
                    viewGroup.removeViews(1, size - 1);
                }
            }
            StringBuilder title = new StringBuilder(inputListItem.title);
            inputListViewHolder.notNullSignView.setVisibility(inputListItem.required ? View.VISIBLE : View.INVISIBLE);
            final ViewGroup viewGroup = (ViewGroup) res;
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    // Each element is cast to List; an element of any other type throws here.
                    final List abstractInfos = (List) list.get(i);
                    View custom = mInflater.inflate(R.layout.input_custom_list_item, null);
                    custom.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            InputListDataDialog dialog = new InputListDataDialog(context, abstractInfos);
                            dialog.show();
                        }
                    });
                    TextView text = (TextView) custom.findViewById(R.id.digest);
                    // Labels are numbered from 1. For example, text "Visit" gives "Visit 1",
                    // "Visit 2", and so on.
                    text.setText(inputListItem.getText() + " " + (i + 1));
                    viewGroup.addView(custom);
                }
            } else {
                // A null or empty list adds no children and appends a no-records suffix to the
                // title instead.
                title.append(":暂无记录");
            }

            inputListViewHolder.title.setText(title.toString());
        }
		
		// Only dataType 1, 2 and 14 get checker-driven filters and input types. dataType 12 uses
		// the text layout but keeps the empty filters set in its branch.
		EditText clearText = null;
		if (inputListItem.dataType == 2 || inputListItem.dataType == 1 || inputListItem.dataType == 14) {
			clearText = inputListViewHolder.text;
		}
		
		List<InputEditorChecker> inputEditorCheckers = inputListItem.getInputEditorCheckers();
		if (clearText != null) {
			// Starts from plain text, so a recycled field does not keep a number or phone type
			// from its previous item.
			clearText.setRawInputType(InputType.TYPE_CLASS_TEXT);
			List<InputFilter> inputFilters = new ArrayList<InputFilter>();
			
			boolean needMobileFilter = false;
			boolean needNumberFilter = false;
			boolean needDecimalFilter = false;
			if (inputEditorCheckers != null) {
				
				// A single checker can both contribute a filter, if it implements InputFilter, and
				// request an input type.
				for (InputEditorChecker inputEditorChecker : inputEditorCheckers) {
					if (inputEditorChecker instanceof InputFilter) {
						inputFilters.add((InputFilter) inputEditorChecker);
					}
					if (inputEditorChecker instanceof MobileChecker || inputEditorChecker instanceof NumberCheck) {
						if (inputEditorChecker instanceof MobileChecker) {
							needMobileFilter = true;
						}
						if (inputEditorChecker instanceof NumberCheck) {
							needNumberFilter = true;
						}
					}
					
					if (inputEditorChecker instanceof DecimalChecker) {
						needDecimalFilter = true;
					}
				}
			}
			
			// The final filter array is the checkers' filters followed by an EmojiFilter.
			clearText.setFilters(parseInputFilters(inputFilters));
			
			if (clearText != null) {
				// A decimal setInputType on an earlier binding leaves a DigitsKeyListener on the
				// field. It is swapped back to a text key listener so non-numeric items accept
				// letters again.
				if (clearText.getKeyListener() instanceof DigitsKeyListener) {
					clearText.setKeyListener(TextKeyListener.getInstance());
				}
				// Priority is mobile, then number, then decimal, then text. For example, an item
				// with both MobileChecker and NumberCheck gets the phone input type.
				if (needMobileFilter) {
					clearText.setRawInputType(InputType.TYPE_CLASS_PHONE);
				}else if (needNumberFilter) {
					clearText.setRawInputType(InputType.TYPE_CLASS_NUMBER);
				}else if (needDecimalFilter) {
					// setInputType, unlike setRawInputType, also swaps the key listener, so the
					// decimal point is accepted.
					clearText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
				}else{
					clearText.setRawInputType(InputType.TYPE_CLASS_TEXT);
				}
			}
			
		}
		
		// Phone rows take their filters from PhoneChecker instances: element 0 goes to the area
		// field, 1 to the number and 2 to the extension.
		if (inputListItem.dataType == 15 || inputListItem.dataType == 16 || inputListItem.dataType == 101) {
			List<InputFilter> inputFilterList1 = new ArrayList<InputFilter>();
			List<InputFilter> inputFilterList2 = new ArrayList<InputFilter>();
			List<InputFilter> inputFilterList3 = new ArrayList<InputFilter>();
			if (inputEditorCheckers != null) {
				for (InputEditorChecker checker : inputEditorCheckers) {
					if (checker instanceof PhoneChecker) {
						PhoneChecker phoneChecker = (PhoneChecker) checker;
						InputFilter[] inputFilters = phoneChecker.getInputFilters();
						// If the array is shorter than three, the elements before the missing one
						// are still added and the exception is swallowed. With two elements, only
						// the extension list misses this checker's filter.
						try {
							inputFilterList1.add(inputFilters[0]);
							inputFilterList2.add(inputFilters[1]);
							inputFilterList3.add(inputFilters[2]);
						} catch (Exception e) {
						}
						
					}
				}
				// When the item has no checkers, this block is skipped and the fields keep the
				// empty filters set in their branch, with no EmojiFilter.
				EditText textBefore = inputListViewHolder.textBefore;
				EditText text = inputListViewHolder.text;
				EditText textAfter = inputListViewHolder.textAfter;
				
				// textAfter is null for dataType 15, and these null checks cover that case.
				if (textBefore != null) {
					textBefore.setFilters(parseInputFilters(inputFilterList1));
				}
				if (text != null) {
					text.setFilters(parseInputFilters(inputFilterList2));
				}
				if (textAfter != null) {
					textAfter.setFilters(parseInputFilters(inputFilterList3));
				}
			}
			
		}
		
		// Divider titles keep their own styling.
		if (titleColor != null && inputListViewHolder.title != null && inputListItem.dataType != 11) {
			inputListViewHolder.title.setTextColor(titleColor);
		}
		
		// Padding goes onto whichever input widgets this row's holder has; missing ones are
		// skipped by setPadding.
		setPadding(inputListViewHolder.text, paddingHeightBottomPixel);
		setPadding(inputListViewHolder.textAfter, paddingHeightBottomPixel);
		setPadding(inputListViewHolder.textBefore, paddingHeightBottomPixel);
        setPadding(inputListViewHolder.mspinner, paddingHeightBottomPixel);

		return res;
	}

	/**
	 * Copies the list, so the caller's list is not changed, then appends EmojiFilter last. For
	 * example, [length filter] becomes [length filter, EmojiFilter], and an empty list becomes
	 * [EmojiFilter].
	 */
	private InputFilter[] parseInputFilters(List<InputFilter> inputFilters) {
		List<InputFilter> newInputFilters = new ArrayList<InputFilter>(inputFilters);
		newInputFilters.add(new EmojiFilter());
		InputFilter[] newInputFilterArray = new InputFilter[newInputFilters.size()];
		 System.arraycopy(newInputFilters.toArray(), 0, newInputFilterArray, 0, newInputFilterArray.length);
		return newInputFilterArray;
	}

	/**
	 * Runs after every value write-back from the text watchers and the spinner listener. The
	 * adapter-wide listener runs first, then the item's own listener, which receives the whole key
	 * map so it can read or change other items.
	 */
	private void afterConfirm(InputListItem inputListItem, InputListViewHolder inputListViewHolder) {
		if (inputListItemChangedListener != null) {
			inputListItemChangedListener.OnInputListItemChanged(inputListItem, InputListAdapter.this, inputListViewHolder, context);
		}

		InputListItem.OnInputListDataChangedListener onInputListDataChangedListener = inputListItem.getOnInputListDataChangedListener();
		if (onInputListDataChangedListener != null) {
			onInputListDataChangedListener.onItemChanged(inputListItem, inputListDataMap);
		}

	}
	
	/**
	 * Only reached from MyFocusChangeListener, which getView installs on dataType 1 and 12 rows.
	 */
	private void focusChange(InputListItem inputListItem, InputListViewHolder inputListViewHolder, boolean hasFocus) {
		if (inputListItemFocusChangeListener != null) {
			inputListItemFocusChangeListener.OnInputListFocusChange(inputListItem, InputListAdapter.this, inputListViewHolder, context, hasFocus);
		}
	}

	/**
	 * Writes the raw field text into the item at the captured position after each edit, then calls
	 * afterConfirm.
	 */
	public class InputItemTextWatcher implements TextWatcher {

		int dataPosition = 0;
		InputListViewHolder inputListViewHolder;

		InputListAdapter adapter;

		public InputItemTextWatcher(InputListAdapter adapter, InputListViewHolder inputListViewHolder, int dataPosition) {
			this.dataPosition = dataPosition;
			this.adapter = adapter;
			this.inputListViewHolder = inputListViewHolder;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// The item is looked up in the list when the text changes, not when the watcher is
			// created.
			InputListItem inputListItem = this.adapter.inputListDataList.get(dataPosition);
			inputListItem.text = s.toString();

			afterConfirm(inputListItem, inputListViewHolder);
		}
	}
	
	/**
	 * Rebuilds a phone item's text from its two or three fields whenever any of them changes.
	 */
	public class PhoneInputItemTextWatcher implements TextWatcher {

		int dataPosition = 0;
		InputListViewHolder inputListViewHolder;

		InputListAdapter adapter;

		public PhoneInputItemTextWatcher(InputListAdapter adapter, InputListViewHolder inputListViewHolder, int dataPosition) {
			this.dataPosition = dataPosition;
			this.adapter = adapter;
			this.inputListViewHolder = inputListViewHolder;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			InputListItem inputListItem = this.adapter.inputListDataList.get(dataPosition);
			
			// Fields are joined with '-' even when empty. For example, "010", "1234567" and "89"
			// give "010-1234567-89", and three empty fields give "--".
			StringBuilder builder = new StringBuilder();
			EditText textBefore = inputListViewHolder.textBefore;
			EditText text = inputListViewHolder.text;
			EditText textAfter = inputListViewHolder.textAfter;
			if (textBefore != null) {
				builder.append(textBefore.getText().toString());
				builder.append('-');
			}
			builder.append(text.getText());
			if (textAfter != null) {
				builder.append('-');
				builder.append(textAfter.getText());
			}
			
			inputListItem.text = builder.toString();

			afterConfirm(inputListItem, inputListViewHolder);
		}
	}
	
	/**
	 * Reports focus changes of a text field for the item at the captured position.
	 */
	public class MyFocusChangeListener implements View.OnFocusChangeListener {
		
		int dataPosition = 0;
		InputListViewHolder inputListViewHolder;
		
		InputListAdapter adapter;
		
		public MyFocusChangeListener(InputListAdapter adapter, InputListViewHolder inputListViewHolder, int dataPosition) {
			this.dataPosition = dataPosition;
			this.adapter = adapter;
			this.inputListViewHolder = inputListViewHolder;
		}
		
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			InputListItem inputListItem = this.adapter.inputListDataList.get(dataPosition);
			focusChange(inputListItem, inputListViewHolder, hasFocus);
		}
		
	}

	/**
	 * Copies a spinner's state back into its item: the other text always, plus selected positions
	 * for choice types or the calendar for date types.
	 */
	public class InputItemOnItemChangedListener implements InputListItemSpinner.OnItemChangedListener {
		int dataPosition = 0;
		InputListViewHolder inputListViewHolder;
		InputListAdapter adapter;

		public InputItemOnItemChangedListener(InputListAdapter adapter, InputListViewHolder inputListViewHolder, int dataPosition) {
			this.dataPosition = dataPosition;
			this.adapter = adapter;
			this.inputListViewHolder = inputListViewHolder;
		}

		@Override
		public void onItemChanged(InputListItemSpinner mSpinner) {
			InputListItem inputListItem = this.adapter.inputListDataList.get(dataPosition);
			// The free-text part of a spinner overwrites the item text for both choice and date
			// types.
			inputListItem.text = mSpinner.getOtherText();
			if (inputListItem.dataType == 3 || inputListItem.dataType == 4 || inputListItem.dataType == 5 || inputListItem.dataType == 6) {
				inputListItem.setSelectedByPositions(mSpinner.getSelectedPositions());
			}else if (inputListItem.dataType == 7 || inputListItem.dataType == 10 || inputListItem.dataType == 8 || inputListItem.dataType == 9) {
				inputListItem.setCalendar(mSpinner.getCalendar());
			}
			
			
			afterConfirm(inputListItem, inputListViewHolder);
		}
	}

	/**
	 * The name omits the word Input, but this sets the adapter-wide listener that afterConfirm
	 * calls.
	 */
	public void setOnItemChangedListener(OnInputListItemChangedListener inputListItemChangedListener) {
		this.inputListItemChangedListener = inputListItemChangedListener;
	}

	public OnInputListItemChangedListener getInputListItemChangedListener() {
		return inputListItemChangedListener;
	}
	
	public OnInputListItemFocusChangeListener getInputListItemFocusChangeListener() {
		return inputListItemFocusChangeListener;
	}
	
	public void setInputListItemFocusChangeListener(OnInputListItemFocusChangeListener inputListItemFocusChangeListener) {
		this.inputListItemFocusChangeListener = inputListItemFocusChangeListener;
	}
	
	public void setOnButtonClickedListener(OnButtonClickedListener onButtonClickedListener) {
		this.onButtonClickedListener = onButtonClickedListener;
	}

	public Context getContext() {
		return context;
	}

	public Object getObj() {
		return obj;
	}

	public void setObj(Object obj) {
		this.obj = obj;
	}

	/**
	 * Called from afterConfirm on every value write-back, before the item's own data listener.
	 */
	public static interface OnInputListItemChangedListener {
		void OnInputListItemChanged(InputListItem item, InputListAdapter adapter, InputListViewHolder inputListViewHolder, Context context);

	}
	
	/**
	 * Receives hasFocus as reported for the text field of dataType 1 and 12 rows.
	 */
	public static interface OnInputListItemFocusChangeListener{
		void OnInputListFocusChange(InputListItem item, InputListAdapter adapter, InputListViewHolder inputListViewHolder, Context context, boolean hasFocus);

	}
	
	/**
	 * Called when a dataType 13 row's button is clicked, with the holder that owns that button.
	 */
	public static interface OnButtonClickedListener {
		void OnButtonClicked(InputListItem item, InputListViewHolder inputListViewHolder, InputListAdapter adapter, Context context);

	}

}
