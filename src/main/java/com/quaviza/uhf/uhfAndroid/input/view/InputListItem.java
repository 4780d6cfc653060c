/*
 * Holds one field of a data-entry form and moves its value to and from Android Bundles, JSON
 * objects and string maps. The value lives in one place chosen by dataType: the text field for
 * text and phone kinds, positions into listData for option lists, or a Calendar for date kinds.
 * Free-text list kinds use both text and positions. Each conversion method switches on dataType.
 * toBundle and toJsonMap write under jsonKey when it is set and key otherwise, while
 * fromJsonObject reads under key and fromBundle under getKey(), so reading back an item's own
 * output relies on those keys agreeing. Option selection is stored as positions, so listData must
 * be filled before keys are selected. Most setters return this so items can be built in a chain.
 */
package com.quaviza.uhf.uhfAndroid.input.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.TransformationMethod;

import com.quaviza.uhf.uhfAndroid.input.model.InputParamList;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamListItem;
import com.quaviza.uhf.uhfAndroid.input.textcheck.InputEditorChecker;
import com.quaviza.uhf.uhfAndroid.input.utils.GsonUtils;
import com.quaviza.uhf.uhfAndroid.utils.DateFormatPattern;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 可输入选择的item，可供约定用户输入选择用于上送服务端
 */
public class InputListItem {
    // 直接文本输入
    public static final int INPUT_TYPE_TEXT = 1;
    // 纯多行文本输入框
    public static final int INPUT_TYPE_MTEXT = 2;
    // 可多选下拉框
    public static final int INPUT_TYPE_MSPINNER = 3;
    // 可多选并可输入文本
    public static final int INPUT_TYPE_MSPINNER_HAVE_OTHERTEXT = 4;
    // 单选下拉框
    public static final int INPUT_TYPE_SSPINNER = 5;
    // 单选下拉框并可输入文本
    public static final int INPUT_TYPE_SSPINNER_HAVE_OTHERTEXT = 6;
    // 日期选择
    public static final int INPUT_TYPE_DATE = 7;
    // 时间
    public static final int INPUT_TYPE_TIME = 8;
    // 日期时间
    public static final int INPUT_TYPE_DATETIME = 9;
    // 月日
    public static final int INPUT_TYPE_MONTH_DAY = 10;
    // 分隔线类型
    public static final int INPUT_TYPE_DIVIDER = 11;
    // 只显示，不可输入
    public static final int INPUT_TYPE_DISPLAYTEXT = 12;
    // 按钮
    public static final int INPUT_TYPE_BUTTON = 13;
    // 只显示，直接用TextView显示
    public static final int INPUT_TYPE_TEXT_TIPS = 14;

    // 带区号的电话输入
    public static final int INPUT_TYPE_PHONE_WITH_AREA_NUM = 15;
    // 带扩展号的电话输入
    public static final int INPUT_TYPE_PHONE_WITH_AREA_NUM_WITH_EXT = 16;
    // 自定义list内容，序列化由自定义的序列化方法处理
    public static final int INPUT_TYPE_CUSTOM_LIST = 17;


    /*动作菜单项*/
    // 普通的菜单项
    public static final int INPUT_TYPE_MENU_NORMAL = 301;
    // 设置菜单项
    public static final int INPUT_TYPE_MENU_SETTING = 311;
    // 分隔线菜单项
    public static final int INPUT_TYPE_MENU_DIVIDER = 320;
    // 简单菜单项
    public static final int INPUT_TYPE_MENU_SIMPLE = 321;

    // 最新消息菜单项
    public static final int INPUT_TYPE_MENU_NEWS = 331;

    // 手机号添加公司列表
    public static final int INPUT_TYPE_PHONE_COMPANY = 101;

    // id类型.  用于设定id内容
    public long id;
    //列表中显示的title
    public String title;
    //是否必传
    public boolean required;

    // 该item辅助的数据
    public Object obj;

    // item对应键
    public String key;

    // 显示在EditText的提示文本内容
    public String tips;
    // 对应的json中的键
    public String jsonKey;

    /**
     * When null, JSON and bundles use key + "OTHER" instead.
     */
    public String otherTextKey; //选择otherText时候，输入框的key
    /**
     * Only toJsonMap reads this, and only when ignoreJsonToKey is false; otherwise it falls back
     * to otherTextKey, and when that is null too, to the main key plus "OTHER".
     */
    public String jsonOtherTextKey; //选择otherText时候，输入框对应json转化时候的key
    //其他文本是否显示
    public boolean showOtherSelection = false;


    // item数据类型,默认为文本输入
    public int dataType = INPUT_TYPE_TEXT;

    // 通用的打tag
    public int tag = 0;

    // 该条目是否可编辑项 是指用户可操作该条目（默认为true）
    private boolean editable = true;

    // 该条目是否可见（默认为true）
    private boolean visiable = true;

    // 是否允许清空(默认为true)
    public boolean canClear = true;
    // 是否允许输入转成大写(默认为false)
    public boolean toUpperCase = false;

    //自定义json序列化方法
    public JsonSerializer jsonSerializer;
    //自定义bundle序列化方法
    public BundleSerializer bundleSerializer;

    //文本框文本输入类型
    public String text = "";

    //对于可选类型对应的输入选项
    protected InputParamList listData = new InputParamList();

    //对于InputListItem间接联动处理可以在此添加监听和响应
    public OnInputListDataChangedListener onInputListDataChangedListener;

    //文本框部分日期类型的输入，先记录数据
    private Calendar calendar = null;
    //对于可选类型对应选择的内容位置
    private List<Integer> selectedPositions = new ArrayList<Integer>();
    //文本输入类型检测条件
    public List<InputEditorChecker> inputEditorCheckers;

    /**
     * When set, this replaces the built-in patterns for reading and writing date kinds in JSON,
     * and for MONTH_DAY in bundles. For DATE, TIME and DATETIME, toBundle then stores a Date
     * object instead of a formatted string.
     */
    private String dateFormatPattern = null;
    /**
     * Filter applied by isInputParamListItemVisiable: when non-null, only options whose type list
     * contains it are shown and selectable by key; when null, only options without a type list
     * are.
     */
    private String inputParamType = null;

    /**
     * Only stored and handed back here; nothing in this class applies it to text.
     */
    public TransformationMethod transformationMethod;

    /**
     * Leaves dataType as INPUT_TYPE_TEXT, text as "" and listData as an empty list.
     */
    public InputListItem() {

    }

    /**
     * Any item built from just a key and a title is a divider, with no value to serialize.
     */
    public InputListItem(String key, String title) {
        dataType = INPUT_TYPE_DIVIDER;
        this.title = title;
        this.key = key;
    }

    /**
     * Plain single-line text item prefilled with the given text.
     */
    public InputListItem(String key, String title, String text) {
        dataType = INPUT_TYPE_TEXT;
        this.key = key;
        this.title = title;
        this.text = text;
    }

    /**
     * Generic form: the caller picks the kind; text stays "" and listData stays empty.
     */
    public InputListItem(int dataType, String key, String title) {
        this.dataType = dataType;
        this.key = key;
        this.title = title;
    }

    /**
     * Same as the generic form, but with text prefilled, which is used by text, phone and
     * free-text list kinds.
     */
    public InputListItem(int dataType, String key, String title, String text) {
        this.dataType = dataType;
        this.key = key;
        this.title = title;
        this.text = text;
    }

    /**
     * For list kinds. The given list is kept by reference, so later changes to it are seen by this
     * item.
     */
    public InputListItem(int dataType, String key, String title, InputParamList listData) {
        this.dataType = dataType;
        this.key = key;
        this.title = title;
        this.listData = listData;
    }

    /**
     * For date kinds. The Calendar is kept by reference, not copied.
     */
    public InputListItem(int dataType, String key, String title, Calendar calendar) {
        this.dataType = dataType;
        this.key = key;
        this.title = title;
        this.calendar = calendar;
    }

    /**
     * 根据对应字符串键值列表选择item选择对应按钮
     */
    public static void setSelectedListInputListData(List<String> keyList, InputListItem item){
        // Matching is by exact key against every option, visible or not, and takes the first
        // position holding that key. Keys with no match are skipped. A repeated key adds the same
        // position twice. For example, options [a, b, c] with keys [c, a] give positions [2, 0].
        List<Integer> selectedList = new ArrayList<>();
        List<String> inputParamKeys = item.getListKey();
        for(String value : keyList){
            for(int i=0;i<inputParamKeys.size();++i){
                // Each value must be non-null; a null in keyList throws here.
                if(inputParamKeys.get(i).equals(value)){
                    //已经有了直接设定为选中状态
                    selectedList.add(i);
                    break;
                }
            }
        }
        // Replaces the whole selection, so an empty or unmatched key list leaves nothing selected.
        item.setSelectedByPositions(selectedList);
    }
    /**
     * Wraps one key for the list form above, so the item ends with that key's position selected or
     * with nothing selected.
     */
    public static void setSelectedListInputListData(String keyList, InputListItem item){
        List<String> keys = new ArrayList<>();
        keys.add(keyList);
        setSelectedListInputListData(keys, item);
    }

    /**
     * Does not touch selectedPositions, which keep pointing at indexes in the new list.
     */
    public InputListItem setInputParamList(InputParamList listData) {
        this.listData = listData;
        return this;
    }

    // 清除多选键值对
    public void clearInputParamList() {
        // Selected positions are kept, so clearSelected is also needed if the selection should not
        // carry over to new options.
        listData.clear();
    }

    // 设定根据位置进行默认选择哪几个
    public void setSelectedByPositions(List<Integer> positions) {
        // Copies the given positions into this item's own list, so later changes to the argument
        // do not affect the selection. Positions are not checked against the size of listData.
        selectedPositions.clear();
        selectedPositions.addAll(positions);
    }

    // 设定根据位置进行默认选择哪几个
    public InputListItem setSelectedByPositions(Integer... positions) {
        // Keeps the given order and any repeats. Readers such as getSelectedKeys walk listData in
        // index order, so order and repeats here do not change their output.
        selectedPositions.clear();
        for (int i = 0; i < positions.length; i++) {
            selectedPositions.add(positions[i]);
        }
        return this;
    }

    // 清楚所有已选中位置
    public void clearSelected() {
        selectedPositions.clear();
    }

    // 设定根据位置进行默认选择，位置由对应key决定,不传入key则是清空位置
    public void setSelectedByKeys(List<String> keys) {
        setSelectedByKeys(keys, true);
    }

    // 设定根据位置进行默认选择，位置由对应key决定,不传入key则是清空位置
    public void setSelectedByKeys(List<String> keys, boolean clearBefore) {
        // With clearBefore false the new keys add to the current selection, and a position already
        // selected is added a second time.
        if(clearBefore) {
            selectedPositions.clear();
        }

        // A null list clears the selection (when clearBefore is true) and then selects nothing.
        if(keys == null) {
            return;
        }

        // 记录InputParamList中每个key对应的位置
        for (int i = 0; i < listData.size(); i++) {
            InputParamListItem inputParamListItem = listData.get(i);
            String key = inputParamListItem.getKey();
            // Hidden options are never selected, even when their key is asked for. This means
            // selection depends on inputParamType and showOtherSelection being set before this
            // runs.
            if (isInputParamListItemVisiable(inputParamListItem) && keys.contains(key)) {
                selectedPositions.add(i);
            }
        }
    }

    // 设定根据位置进行默认选择，位置由对应key决定,不传入key则是清空位置
    public InputListItem setSelectedByKeys(String... keys) {
        // Always clears first; see the two-argument form for how null is handled.
        setSelectedByKeys(true, keys);
        return this;
    }

    // 设定根据位置进行默认选择，位置由对应key决定
    public InputListItem setSelectedByKeys(boolean clearBefore, String... keys) {
        // A null array returns before clearing, so the old selection stays even when clearBefore
        // is true.
        if (keys == null) return this;
        setSelectedByKeys(Arrays.asList(keys), clearBefore);
        return this;
    }

    // 取消对应key的选中状态
    public InputListItem cancelSelectedByKey(String key) {
        // A null key changes nothing.
        if (key == null) return this;

        for (int i = 0; i < listData.size(); i++) {
            if (key.equals(listData.get(i).getKey())) {
                // The cast makes this remove the value i rather than the element at index i. Only
                // the first copy of a repeated position is removed.
                selectedPositions.remove((Integer) i);
            }
        }
        return this;
    }

    public int getDataType() {
        return dataType;
    }

    public InputListItem setDataType(int dataType) {
        this.dataType = dataType;
        return this;
    }

    /**
     * Falls back to jsonKey when no key is set. fromBundle reads under this value.
     */
    public String getKey() {
        if (this.key != null) return this.key;
        else return this.jsonKey;
    }

    public InputListItem setKey(String key) {
        this.key = key;
        return this;
    }

    public String getJsonKey() {
        return jsonKey;
    }

    public InputListItem setJsonKey(String jsonKey) {
        this.jsonKey = jsonKey;
        return this;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    public InputListItem setTitle(String title){
        this.title = title;
        return this;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getText() {
        // Upper-casing uses the default locale and affects only what this getter returns. The
        // stored text and the serializers, which read the field directly, stay in the original
        // case.
        if (isToUpperCase() && !TextUtils.isEmpty(text)) {
            return text.toUpperCase();
        }
        return text;
    }

    public InputListItem setText(String text) {
        this.text = text;
        return this;
    }

    public List<Integer> getSelectedPositions() {
        // Returns the live list, so changes made by the caller change this item's selection.
        return this.selectedPositions;
    }

    public List<String> getSelectedText() {
        // Walks listData in order, so the result follows the option order, not the order of
        // selection. Positions beyond the end of the list are ignored.
        List<String> result = new ArrayList<>();
        for (int i = 0; i < listData.size(); i++) {
            if (selectedPositions.contains(i)) {
                InputParamListItem inputParamListItem = listData.get(i);
                result.add(inputParamListItem.getText());
            }
        }
        return result;
    }

    public ArrayList<String> getSelectedKeys() {
        // Always a new list, so callers such as toBundle can add the other-text key to it without
        // changing the stored selection.
        ArrayList<String> result = new ArrayList<>();
        if (listData != null) {
            for (int i = 0; i < listData.size(); i++) {
                if (selectedPositions.contains(i)) {
                    result.add(listData.get(i).getKey());
                }
            }
        }
        return result;
    }

    public String getOneSelectedKey() {
        // Returns the key at the lowest selected index, or null when nothing valid is selected.
        if (listData != null) {
            for (int i = 0; i < listData.size(); i++) {
                if (selectedPositions.contains(i)) {
                    return listData.get(i).getKey();
                }
            }
        }
        return null;
    }

    public InputParamListItem getOneSelectedParamItem() {
        // Same lowest-index rule as getOneSelectedKey, but returns the whole option.
        for (int i = 0; i < listData.size(); i++) {
            if (selectedPositions.contains(i)) {
                return listData.get(i);
            }
        }
        return null;
    }

    public String getOneSelectedText() {
        // Returns the text of the option at the lowest selected index.
        for (int i = 0; i < listData.size(); i++) {
            if (selectedPositions.contains(i)) {
                return listData.get(i).getText();
            }
        }
        return null;
    }

    public Calendar getCalendar() {
        return calendar;
    }

    public InputListItem setCalendar(Calendar calendar) {
        this.calendar = calendar;
        return this;
    }

    /**
     * One entry per option, including hidden ones, with null text turned into "" so the result can
     * be shown directly.
     */
    public List<String> getListText() {

        List<String> result = new ArrayList<>();
        if (listData != null) {
            for (InputParamListItem item : listData) {
                String text = item.getText();
                if (text == null) {
                    text = "";
                }
                result.add(text);
            }
        }
        return result;
    }

    public List<Boolean> getVisiableList() {
        // Parallel to getListText: entry i tells whether option i passes
        // isInputParamListItemVisiable.
        List<Boolean> result = new ArrayList<>();
        if (listData != null) {
            for (InputParamListItem item : listData) {
                result.add(isInputParamListItemVisiable(item));
            }
        }
        return result;
    }

    public List<String> getListKey() {
        // One key per option, hidden ones included. Position i here is position i in
        // selectedPositions, which is what setSelectedListInputListData relies on.
        List<String> result = new ArrayList<>();
        if (listData != null) {
            for (InputParamListItem item : listData) {
                result.add(item.getKey());
            }
        } else {
            return result;
        }
        return result;
    }

    public boolean isInputParamListItemVisiable(InputParamListItem inputParamListItem) {
        List<String> types = inputParamListItem.getTypes();

        // 未开启显示其他选项时隐藏其他选项
        if (StringUtils.equals(listData.getOtherTextParamKey(), inputParamListItem.getKey()) && !isShowOtherSelection()) return false;
        // Options with no type list are shown only when the item has no type filter. For example,
        // with inputParamType "X", an option typed [X, Y] is shown and an untyped one is hidden.
        if (types == null) {
            return inputParamType == null;
        } else {
            if (inputParamType == null) {
                // 假如是未定义类型的
                return true;
            }
            return types.contains(inputParamType);
        }
    }
    //判断字段内容为空
    public boolean isValueEmpty() {
        // Starts as false, so divider, button, display text, custom list and any other unlisted
        // kind never count as empty.
        boolean result = false;
        switch (dataType) {
            case INPUT_TYPE_BUTTON:
            case INPUT_TYPE_DISPLAYTEXT:
            case INPUT_TYPE_DIVIDER:
                break;
            case INPUT_TYPE_TEXT:
            case INPUT_TYPE_MTEXT: {
                result = text == null ? true : text.trim().length() == 0;
                break;
            }
            case INPUT_TYPE_DATETIME:
            case INPUT_TYPE_DATE:
            case INPUT_TYPE_TIME:
            case INPUT_TYPE_MONTH_DAY: {
                // 日历选择项时间点检查
                result = calendar == null ? true : false;
                break;
            }
            case INPUT_TYPE_MSPINNER:
            case INPUT_TYPE_SSPINNER: {
                // 多选下拉框内保存的选择项编号检查
                result = getSelectedKeys().isEmpty();
                break;
            }
            case INPUT_TYPE_MSPINNER_HAVE_OTHERTEXT:
            case INPUT_TYPE_SSPINNER_HAVE_OTHERTEXT: {
                // 可输入下拉框的输入框文字即选择项编号检查
                result = (text == null || text.trim().length() == 0) && getSelectedKeys().isEmpty();
                break;
            }
            case INPUT_TYPE_PHONE_WITH_AREA_NUM:
                // 电话类型的号码部分处理
            case INPUT_TYPE_PHONE_WITH_AREA_NUM_WITH_EXT: {
                // 号码部分为空即为空
                String[] numbers = StringUtils.splitPhoneNumWithLine(text);
                // Element 1 of the split is the main number, so an area code or extension alone
                // still counts as empty.
                result = StringUtils.isEmpty(numbers[1]);
                break;
            }
            case INPUT_TYPE_PHONE_COMPANY:{
                // 号码部分为空即为空
                String[] numbers = StringUtils.splitPhoneNumWithLine(text);
                result = StringUtils.isEmpty(numbers[1]);
                break;
            }
            case INPUT_TYPE_TEXT_TIPS: {
                result = text == null ? true : (text.trim().length() == 0);
                break;
            }
            default:
                break;

        }
        return result;
    }

    public String getResultDesc() {
        // Text kinds are trimmed and date kinds are formatted; date kinds with no calendar and the
        // non-value kinds give "".
        String value = "";
        switch (dataType) {
            case INPUT_TYPE_TEXT:
            case INPUT_TYPE_MTEXT:
            case InputListItem.INPUT_TYPE_TEXT_TIPS:
            case INPUT_TYPE_PHONE_WITH_AREA_NUM:
            case INPUT_TYPE_PHONE_WITH_AREA_NUM_WITH_EXT:
            case INPUT_TYPE_PHONE_COMPANY:
                value = StringUtils.trim(text);
                break;
            case INPUT_TYPE_BUTTON:
            case INPUT_TYPE_DISPLAYTEXT:
            case INPUT_TYPE_DIVIDER:
                break;
            case INPUT_TYPE_MSPINNER: {
                // List.toString form, for example "[A, B]", and "[]" when nothing is selected.
                return getSelectedText().toString();
            }
            case INPUT_TYPE_SSPINNER: {
                return getSelectedText().toString();
            }
            case INPUT_TYPE_MSPINNER_HAVE_OTHERTEXT:
            case INPUT_TYPE_SSPINNER_HAVE_OTHERTEXT: {
                // Text, a comma, then List.toString of the selected texts. For example, "abc" with
                // A and B selected gives "abc,[A, B]". With empty or no text the result is just
                // "[A, B]".
                String value1 = StringUtils.defaultString(text);
                if (!value1.equals("")) {
                    value1 += ",";
                }
                value1 += getSelectedText().toString();
                return value1;
            }
            case INPUT_TYPE_DATETIME:
                if (calendar != null) {
                    // Calendar.MONTH starts at zero, hence the +1. Values are not zero-padded, so
                    // 9 o'clock and 5 minutes give "9时5分".
                    value = calendar.get(Calendar.YEAR) + "年"
                            + (calendar.get(Calendar.MONTH) + 1) + "月"
                            + calendar.get(Calendar.DATE) + "日"
                            + calendar.get(Calendar.HOUR_OF_DAY) + "时"
                            + calendar.get(Calendar.MINUTE) + "分";
                }
                break;
            case INPUT_TYPE_DATE:
                if (calendar != null) {
                    value = calendar.get(Calendar.YEAR) + "年"
                            + (calendar.get(Calendar.MONTH) + 1) + "月"
                            + calendar.get(Calendar.DATE) + "日";
                }
                break;
            case INPUT_TYPE_TIME:
                // Hours use the 24-hour field, so 14:30 gives "14时30分".
                if (calendar != null) {
                    value = calendar.get(Calendar.HOUR_OF_DAY) + "时"
                            + calendar.get(Calendar.MINUTE) + "分";
                }
                break;
            case INPUT_TYPE_MONTH_DAY:
                if (calendar != null) {
                    // Month and day without the year, for example March 7 gives "3月7日".
                    value = (calendar.get(Calendar.MONTH) + 1) + "月"
                            + calendar.get(Calendar.DATE) + "日";
                }
                break;
            default:
                break;

        }
        return value;
    }

    public void toBundle(Bundle result) {
        //对于输入内容
        String trimInputText = StringUtils.trimToEmpty(text);
        // Bundles are keyed by jsonKey when it is set and by key otherwise.
        String trimKey = this.jsonKey == null ? this.key : this.jsonKey;
        switch (dataType) {
            case INPUT_TYPE_TEXT:
            case InputListItem.INPUT_TYPE_TEXT_TIPS:
            case INPUT_TYPE_PHONE_WITH_AREA_NUM_WITH_EXT:
            case INPUT_TYPE_MTEXT: {
                //直接对对应内容赋值
                if (StringUtils.isNotEmpty(trimInputText)) {
                    result.putString(trimKey, StringUtils.trim(trimInputText));
                }
                break;
            }
            case INPUT_TYPE_PHONE_WITH_AREA_NUM:
                if (StringUtils.isNotEmpty(trimInputText)) {
                    result.putString(trimKey, StringUtils.trim(trimInputText));
                }
                break;
            case INPUT_TYPE_PHONE_COMPANY: {
                if (StringUtils.isNotEmpty(trimInputText)) {
                    result.putString(trimKey, StringUtils.trim(trimInputText));
                }
                break;
            }
            case INPUT_TYPE_DISPLAYTEXT:
            case INPUT_TYPE_DIVIDER:
            case INPUT_TYPE_BUTTON:
                break;
            case INPUT_TYPE_MSPINNER: {
                ArrayList<String> keys = getSelectedKeys();
                // The key list is always written, even when empty, so a reader sees an empty
                // selection rather than a missing entry.
                result.putStringArrayList(trimKey, keys);
                break;
            }
            case INPUT_TYPE_SSPINNER: {
                String selectKey = getOneSelectedKey();
                // Writes null when nothing is selected; the key is still present in the bundle.
                result.putString(trimKey, selectKey);
                break;
            }
            case INPUT_TYPE_MSPINNER_HAVE_OTHERTEXT: {
                ArrayList<String> keys = getSelectedKeys();
                //文本输入框输入了内容
                if (StringUtils.isNotEmpty(trimInputText)) {
                    //保存其他文本并加入其他选项的键值
                    result.putString(otherTextKey == null ? trimKey + "OTHER" : otherTextKey, StringUtils.trim(trimInputText));
                    // The other text goes under otherTextKey (trimKey + "OTHER" when null), and the
                    // other option's key joins the selected keys.
                    keys.add(listData.getOtherTextParamKey());
                }
                // For example, with option a selected and other text "x", the bundle gets keyOTHER
                // = "x" and key = [a, the other option's key].
                result.putStringArrayList(trimKey, keys);
                break;
            }
            case INPUT_TYPE_SSPINNER_HAVE_OTHERTEXT: {
                // Typed other text wins over any selected option: the main key then holds the
                // other option's key instead of the selection.
                if (StringUtils.isNotEmpty(trimInputText)) {
                    //存在对应其他输入框内容，将对应内容键值改为自定义内容键值
                    result.putString(otherTextKey == null ? trimKey + "OTHER" : otherTextKey, trimInputText);
                    result.putString(trimKey, listData.getOtherTextParamKey());
                } else {
                    String selectKey = getOneSelectedKey();
                    result.putString(trimKey, selectKey);
                }
                break;
            }
            case INPUT_TYPE_DATETIME: {
                if (calendar != null) {
                    // With no custom pattern, a formatted string is stored; with one, a Date
                    // object is stored and the pattern itself is not used here. fromBundle accepts
                    // both forms.
                    if (StringUtils.isEmpty(dateFormatPattern)) {
                        String date = "";
                        SimpleDateFormat sdf = dataType == InputListItem.INPUT_TYPE_DATE ? new SimpleDateFormat(
                                DateFormatPattern.yyyyMMdd) : (dataType == InputListItem.INPUT_TYPE_TIME ?  new SimpleDateFormat(
                                DateFormatPattern.HHmmss):new SimpleDateFormat(
                                DateFormatPattern.yyyyMMddHHmmss));
                        // Formats in the default time zone, which is also what fromBundle parses
                        // with.
                        date = sdf.format(new Date(this.calendar.getTimeInMillis()));
                        result.putString(trimKey, date);
                    }else{
                        result.putSerializable(trimKey, new Date(calendar.getTimeInMillis()));
                    }
                }
                break;
            }
            case INPUT_TYPE_DATE:
            case INPUT_TYPE_TIME:
            {
                if (calendar != null) {
                    // Same as the DATETIME case above: DATE uses the date-only pattern and TIME
                    // the time-only pattern.
                    if (StringUtils.isEmpty(dateFormatPattern)) {
                        String date = "";
                        SimpleDateFormat sdf = dataType == InputListItem.INPUT_TYPE_DATE ? new SimpleDateFormat(
                                DateFormatPattern.yyyyMMdd) : (dataType == InputListItem.INPUT_TYPE_TIME ?  new SimpleDateFormat(
                                DateFormatPattern.HHmmss):new SimpleDateFormat(
                                DateFormatPattern.yyyyMMddHHmmss));
                        date = sdf.format(new Date(this.calendar.getTimeInMillis()));
                        result.putString(trimKey, date);
                    }else{
                        result.putSerializable(trimKey, new Date(calendar.getTimeInMillis()));
                    }
                }
                break;
            }
            case INPUT_TYPE_MONTH_DAY: {
                if (calendar != null) {
                    // Unlike the other date kinds, a custom pattern here is used to format a
                    // string, so MONTH_DAY always stores a string.
                    String date = StringUtils.isEmpty(dateFormatPattern) ? new SimpleDateFormat(
                            DateFormatPattern.MM_dd).format(new Date(calendar.getTimeInMillis()))
                            : new SimpleDateFormat(dateFormatPattern).format(new Date(calendar.getTimeInMillis()));
                    result.putString(trimKey, date);
                }
                break;
            }
            case INPUT_TYPE_CUSTOM_LIST:
                //自定义列表
                if (bundleSerializer != null) {
                    // Custom lists write nothing unless a BundleSerializer is set, and that
                    // serializer picks its own keys.
                    bundleSerializer.toBundle(result, this);
                }
                break;
            default:
                break;

        }
    }

    public void fromJsonObject(JSONObject jsonObject) {
        StringUtils.trimToEmpty(text);
        try {
            switch (dataType) {
                case INPUT_TYPE_TEXT:
                case InputListItem.INPUT_TYPE_TEXT_TIPS:
                case INPUT_TYPE_MTEXT: {
                    //直接对对应json内容赋值
                    text = jsonObject.optString(key);
                    break;
                }
                case INPUT_TYPE_PHONE_WITH_AREA_NUM:
                case INPUT_TYPE_PHONE_WITH_AREA_NUM_WITH_EXT: {
                    //获得对应电话号码进行赋值
                    String phoneNum = jsonObject.optString(key,null);
                    text = StringUtils.trimToEmpty(phoneNum);
                    break;
                }
                case INPUT_TYPE_PHONE_COMPANY: {
                    //电话号码按A、B、C三段分别读取
                    text = null;
                    String areaNum = jsonObject.optString(key + "A", "");
                    String phoneNum = jsonObject.optString(key + "B", "");
                    String extNum = jsonObject.optString(key + "C", "");
                    if (StringUtils.isNotEmpty(phoneNum)) {
                        text = areaNum.concat("-").concat(phoneNum).concat("-").concat(extNum);
                    }
                    break;
                }
                case INPUT_TYPE_DIVIDER: {
                    break;
                }
                case INPUT_TYPE_MSPINNER: {
                    // getJSONArray throws when the key is missing or not an array. The outer catch
                    // then leaves the current selection as it was.
                    JSONArray keysJson = jsonObject.getJSONArray(key);
                    List<String> keys = new ArrayList<>();
                    for (int i = 0, len = keysJson.length(); i < len; i++) {
                        keys.add(keysJson.getString(i));
                    }
                    setSelectedByKeys(keys, true);
                    break;
                }
                case INPUT_TYPE_SSPINNER: {
                    String selectKey = jsonObject.optString(key);
                    // Clears first. A missing key gives "", which selects only an option whose key
                    // is "".
                    setSelectedByKeys(selectKey);
                    break;
                }
                case INPUT_TYPE_MSPINNER_HAVE_OTHERTEXT: {
                    // Missing other text sets text to null, not "".
                    this.text = jsonObject.optString(otherTextKey == null ? this.key + "OTHER" : otherTextKey , null);
                    JSONArray keysJson = jsonObject.getJSONArray(key);
                    List<String> keys = new ArrayList<>();
                    for (int i = 0, len = keysJson.length(); i < len; i++) {
                        keys.add(keysJson.getString(i));
                    }
                    //其他选项由输入文本表示，不作为选中项
                    keys.remove(listData.getOtherTextParamKey());
                    setSelectedByKeys(keys, true);
                    break;
                }
                case INPUT_TYPE_SSPINNER_HAVE_OTHERTEXT: {
                    this.text = jsonObject.optString(otherTextKey == null ? this.key + "OTHER" : otherTextKey , null);

                    // When other text is present the selection is left untouched (not cleared),
                    // since toJsonMap stores the other option's key in place of a real choice.
                    if (StringUtils.isEmpty(this.text)) {
                        //说明没有输入内容
                        String selectKeys = jsonObject.optString(key, "");
                        setSelectedByKeys(true, selectKeys);
                    }
                    break;
                }
                case INPUT_TYPE_DATETIME:
                case INPUT_TYPE_DATE:
                case INPUT_TYPE_TIME:
                {
                    //日期类型注意格式化对应的字符串再生成日期
                    String format = jsonObject.optString(key,null);

                    // A missing value leaves the calendar unchanged. A value that fails to parse
                    // is only logged and also leaves the calendar unchanged.
                    if(format != null){
                        SimpleDateFormat sdf = null;
                        try {
                            Date date = null;
                            if(StringUtils.isEmpty(dateFormatPattern)) {
                                switch (dataType) {
                                    case InputListItem.INPUT_TYPE_DATETIME:
                                        sdf = new SimpleDateFormat(DateFormatPattern.yyyyMMddHHmmss);
                                        break;
                                    case InputListItem.INPUT_TYPE_TIME:
                                        sdf = new SimpleDateFormat(DateFormatPattern.HHmmss);
                                        break;
                                    default:
                                        sdf = new SimpleDateFormat(DateFormatPattern.yyyyMMdd);
                                        break;
                                }
                                date = sdf.parse(format);
                            } else {
                                date = new SimpleDateFormat(dateFormatPattern).parse(format);
                            }
                            //对于结果进行赋值
                            this.calendar = Calendar.getInstance();
                            this.calendar.setTimeInMillis(date.getTime());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                }
                case INPUT_TYPE_MONTH_DAY:
                {
                    //日期类型注意格式化对应的字符串再生成日期
                    String format = jsonObject.optString(key,null);

                    if(format != null){
                        SimpleDateFormat sdf = null;
                        try {
                            Date date = null;
                            if(StringUtils.isEmpty(dateFormatPattern)) {
                                // Without a year in the pattern, the parsed year comes from the
                                // formatter's default, so only month and day carry meaning.
                                sdf = new SimpleDateFormat(DateFormatPattern.MM_dd);
                                date = sdf.parse(format);
                            } else {
                                date = new SimpleDateFormat(dateFormatPattern).parse(format);
                            }
                            //对于结果进行赋值
                            this.calendar = Calendar.getInstance();
                            this.calendar.setTimeInMillis(date.getTime());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                }
                case INPUT_TYPE_CUSTOM_LIST:
                    //自定义类型
                    if(jsonSerializer != null) {
                        // Custom lists are left unchanged when no JsonSerializer is set.
                        jsonSerializer.fromJsonObject(jsonObject, this);
                    }
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * ignoreJsonToKey true forces key and otherTextKey, ignoring the JSON-specific names.
     * toJsonString uses that, while toJsonMap(map) uses the JSON names.
     */
    public void toJsonMap(Map<String, Object> map, boolean ignoreJsonToKey) {

        //对于输入内容
        String trimInputText = StringUtils.trimToEmpty(text);
        String trimOtherTextKey = this.jsonOtherTextKey != null && !ignoreJsonToKey ? this.jsonOtherTextKey  : this.otherTextKey;
        String trimKey = this.jsonKey != null && !ignoreJsonToKey ? this.jsonKey : this.key;
        switch (dataType) {
            case INPUT_TYPE_TEXT:
            case InputListItem.INPUT_TYPE_TEXT_TIPS:
            case INPUT_TYPE_MTEXT: {
                //直接对对应json内容赋值
                if (StringUtils.isNotEmpty(trimInputText)) {
                    map.put(trimKey, StringUtils.trim(trimInputText));
                }
                break;
            }
            case INPUT_TYPE_PHONE_WITH_AREA_NUM:
            case INPUT_TYPE_PHONE_WITH_AREA_NUM_WITH_EXT: {
                // 号码部分不为空时才保存
                String[] numbers = StringUtils.splitPhoneNumWithLine(trimInputText);
                // Writes only when the main number part is present, so a value holding just an
                // area code is dropped.
                if (StringUtils.isNotEmpty(numbers[1])) {
                    map.put(trimKey , StringUtils.trim(trimInputText));
                }
                break;
            }
            case INPUT_TYPE_DIVIDER:
            case INPUT_TYPE_DISPLAYTEXT:
            case InputListItem.INPUT_TYPE_BUTTON:
                break;
            case INPUT_TYPE_MSPINNER: {
                //直接对对应json内容赋值
                List<String> keys = getSelectedKeys();
                // Like the bundle form, an empty selection is still written as an empty list.
                map.put(trimKey, keys);
                break;
            }
            case INPUT_TYPE_SSPINNER: {
                //直接对对应json内容赋值
                String key = getOneSelectedKey();
                // Writes "" rather than null when nothing is selected.
                map.put(trimKey, StringUtils.trimToEmpty(key));
                break;
            }

            case INPUT_TYPE_MSPINNER_HAVE_OTHERTEXT: {
                //多选输入类型
                List<String> keys = getSelectedKeys();
                //文本输入框输入了内容
                if (StringUtils.isNotEmpty(trimInputText)){
                    //加入其他选项的键值
                    keys.add(listData.getOtherTextParamKey());
                }
                // The other-text entry is written even when empty (as ""), unlike toBundle, which
                // skips it then.
                map.put(trimOtherTextKey == null ? trimKey + "OTHER" : trimOtherTextKey, StringUtils.trim(trimInputText));
                map.put(trimKey , keys);
                break;
            }
            case INPUT_TYPE_SSPINNER_HAVE_OTHERTEXT: {
                //直接对对应json内容赋值
                if (StringUtils.isNotEmpty(trimInputText)) {
                    //存在对应其他输入框内容，将对应内容键值改为自定义内容键值，方便服务端判断
                    map.put(trimKey, listData.getOtherTextParamKey());
                } else {
                    String key = getOneSelectedKey();
                    map.put(trimKey , StringUtils.trimToEmpty(key));
                }
                map.put(trimOtherTextKey == null ? trimKey + "OTHER" : trimOtherTextKey , StringUtils.trim(trimInputText));
                break;
            }
            case INPUT_TYPE_DATETIME:
            case INPUT_TYPE_DATE:
            case INPUT_TYPE_TIME: {
                //日期类型注意格式化对应的字符串再生成日期
                if (calendar != null) {
                    String date = "";
                    // Default patterns by kind: DATETIME full date-time, TIME time only, DATE date
                    // only. A custom pattern replaces all three.
                    if(StringUtils.isEmpty(dateFormatPattern)) {
                        SimpleDateFormat sdf = null;
                        switch (dataType) {
                            case InputListItem.INPUT_TYPE_DATETIME:
                                sdf = new SimpleDateFormat(DateFormatPattern.yyyyMMddHHmmss);
                                break;
                            case InputListItem.INPUT_TYPE_TIME:
                                sdf = new SimpleDateFormat(DateFormatPattern.HHmmss);
                                break;
                            default:
                                sdf = new SimpleDateFormat(DateFormatPattern.yyyyMMdd);
                                break;
                        }
                        date = sdf.format(new Date(this.calendar.getTimeInMillis()));
                    } else {
                        date = new SimpleDateFormat(dateFormatPattern).format(new Date(calendar.getTimeInMillis()));
                    }
                    map.put(trimKey, date);
                }
                break;
            }
            case INPUT_TYPE_MONTH_DAY: {
                //日期类型注意格式化对应的字符串再生成日期
                if (calendar != null) {
                    String date = StringUtils.isEmpty(dateFormatPattern) ? new SimpleDateFormat(
                            DateFormatPattern.MM_dd).format(new Date(calendar.getTimeInMillis())) : new SimpleDateFormat(dateFormatPattern).format(new Date(calendar.getTimeInMillis()));
                    // Skipped when no calendar is set, so the key is absent rather than empty.
                    map.put(trimKey, date);
                }
                break;
            }
            case INPUT_TYPE_PHONE_COMPANY:{
                //电话号码按A、B、C三段分别保存
                String[] numbers = StringUtils.splitPhoneNumWithLine(trimInputText);
                // Parts 0, 1 and 2 of the split go to keyA, keyB and keyC, mirroring
                // fromJsonObject, which joins those three with "-".
                if (StringUtils.isNotEmpty(numbers[1])) {
                    map.put(trimKey + "A", StringUtils.trim(numbers[0]));
                    map.put(trimKey + "B", StringUtils.trim(numbers[1]));
                    map.put(trimKey + "C", StringUtils.trim(numbers[2]));
                }
                break;
            }
            case INPUT_TYPE_CUSTOM_LIST:
                //自定义类型
                if(jsonSerializer != null) {
                    // The serializer gets the shared map and decides its own keys.
                    jsonSerializer.toJsonMap(map, this);
                }
                break;
            default:
                break;

        }
    }


    public void toJsonMap(Map<String, Object> map) {
        // Uses jsonKey and jsonOtherTextKey when they are set.
        toJsonMap(map, false);
    }

    public String toJsonString() {
        // Uses plain key and otherTextKey, not the JSON-specific names, then renders the map with
        // the shared Gson instance.
        Map<String, Object> map = new HashMap<>();
        toJsonMap(map, true);
        return GsonUtils.getGson().toJson(map);
    }

    /**
     * 获取必传参数属性
     */
    public boolean isRequired() {
        return required;
    }

    /**
     * 添加是否必传参数
     */
    public InputListItem setRequired(boolean required) {
        this.required = required;
        // 必输参数不能清空
        this.canClear = !required;
        return this;
    }

    public String getDateFormatPattern() {
        return dateFormatPattern;
    }

    public void setDateFormatPattern(String dateFormatPattern) {
        this.dateFormatPattern = dateFormatPattern;
    }

    public InputListItem newInstance() {
        // listData and the Calendar are shared with the copy, not cloned, so changing either
        // through one item shows in the other. Selected positions are copied into a separate list.
        InputListItem inputListItem = new InputListItem(dataType, key,
                title, listData);
        // Fields not set below, such as jsonKey, tips, otherTextKey, the serializers, checkers,
        // listener and toUpperCase, keep their defaults in the copy.
        inputListItem.setTag(tag);
        inputListItem.setText(this.text);
        inputListItem.setCalendar(this.calendar);
        inputListItem.setSelectedByPositions(this.getSelectedPositions());
        inputListItem.editable = editable;
        inputListItem.visiable = visiable;
        inputListItem.required = required;
        inputListItem.setDateFormatPattern(dateFormatPattern);
        inputListItem.inputParamType = inputParamType;
        inputListItem.canClear = canClear;
        return inputListItem;
    }

    public boolean isVisiable() {
        return visiable;
    }

    public InputListItem setVisiable(boolean visiable) {
        this.visiable = visiable;
        return this;
    }

    public boolean isEditable() {
        return editable;
    }

    public InputListItem setEditable(boolean editable) {
        this.editable = editable;
        return this;
    }

    public boolean isCanClear() {
        return canClear;
    }

    public InputListItem setCanClear(boolean canClear) {
        this.canClear = canClear;
        return this;
    }

    /**
     * Applies only the argument that fits dataType and ignores the others. A null selectedParams
     * clears a list selection.
     */
    public void setValue(String value, List<String> selectedParams,
                         Calendar selectedDate) {
        switch (getDataType()) {
            case InputListItem.INPUT_TYPE_DISPLAYTEXT:
            case InputListItem.INPUT_TYPE_TEXT:
            case InputListItem.INPUT_TYPE_MTEXT:
            case InputListItem.INPUT_TYPE_TEXT_TIPS:
            case INPUT_TYPE_PHONE_COMPANY:
            case INPUT_TYPE_PHONE_WITH_AREA_NUM:
            case INPUT_TYPE_PHONE_WITH_AREA_NUM_WITH_EXT:
                // 文本类型赋值
                setText(value);/* 文本 */
                break;

            case InputListItem.INPUT_TYPE_MSPINNER:
            case InputListItem.INPUT_TYPE_MSPINNER_HAVE_OTHERTEXT:
            case InputListItem.INPUT_TYPE_SSPINNER:
            case InputListItem.INPUT_TYPE_SSPINNER_HAVE_OTHERTEXT: {
                // 下拉框输入项
                setText(value);
                // Keys are matched against visible options only; see setSelectedByKeys.
                setSelectedByKeys(selectedParams);
                break;
            }

            case InputListItem.INPUT_TYPE_DATE:
            case InputListItem.INPUT_TYPE_DATETIME:
            case InputListItem.INPUT_TYPE_TIME:
            case InputListItem.INPUT_TYPE_MONTH_DAY:/* 日期 */
                // 日期项赋值修改
                setCalendar(selectedDate);
                break;
            default:
                break;
        }
    }

    public InputListItem setDate(Date date){
        // null clears the date. Otherwise a new Calendar in the default zone is set to the same
        // instant.
        if(date == null){
            this.calendar = null;
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            this.calendar = calendar;
        }
        return this;
    }

    public String getInputParamType() {
        return inputParamType;
    }

    public InputListItem setInputParamType(String inputParamType) {
        // Changes which options count as visible, but does not prune positions that are already
        // selected.
        this.inputParamType = inputParamType;
        return this;
    }

    public String getOtherTextKey() {
        return otherTextKey;
    }

    public InputListItem setOtherTextKey(String otherTextKey) {
        this.otherTextKey = otherTextKey;
        return this;
    }

    public String getJsonOtherTextKey() {
        return jsonOtherTextKey;
    }

    public InputListItem setJsonOtherTextKey(String jsonOtherTextKey) {
        this.jsonOtherTextKey = jsonOtherTextKey;
        return this;
    }

    public void fromBundle(Bundle bundle) {
        if (bundle == null) {
            return;
        }

        try {
            String key = getKey();
            //对于输入内容
            if (bundle.containsKey(key) || bundle.containsKey(key + "OTHER")) {
                switch (dataType) {
                    //日期类型读取
                    case InputListItem.INPUT_TYPE_TIME:
                    case InputListItem.INPUT_TYPE_DATE:
                    case InputListItem.INPUT_TYPE_DATETIME:
                    case InputListItem.INPUT_TYPE_MONTH_DAY:
                    {
                        // A Calendar or a Date is applied as it is. A string, as toBundle writes it,
                        // is parsed with the pattern toBundle formats it with. No stored value
                        // leaves the calendar unchanged.
                        Serializable date = bundle.getSerializable(key);
                        if(date != null){
                            if(date instanceof Calendar) {
                                setCalendar((Calendar) date);
                            } else if(date instanceof Date) {
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime((Date) date);
                                setCalendar(calendar);
                            } else if(date instanceof String) {
                                // Pattern order: the custom pattern first, then the default for
                                // the kind. These are the same patterns toBundle uses when it
                                // stores a string.
                                String pattern = StringUtils.isNotEmpty(dateFormatPattern) ? dateFormatPattern
                                        : (dataType == InputListItem.INPUT_TYPE_MONTH_DAY ? DateFormatPattern.MM_dd
                                        : (dataType == InputListItem.INPUT_TYPE_DATE ? DateFormatPattern.yyyyMMdd
                                        : (dataType == InputListItem.INPUT_TYPE_TIME ? DateFormatPattern.HHmmss : DateFormatPattern.yyyyMMddHHmmss)));
                                Calendar calendar = Calendar.getInstance();
                                // A failed parse throws and is caught at the end, leaving the
                                // calendar unchanged.
                                calendar.setTime(new SimpleDateFormat(pattern).parse((String) date));
                                setCalendar(calendar);
                            }
                        }
                        break;
                    }
                    case InputListItem.INPUT_TYPE_TEXT_TIPS:
                    case InputListItem.INPUT_TYPE_TEXT:
                    case InputListItem.INPUT_TYPE_MTEXT:
                    case InputListItem.INPUT_TYPE_DISPLAYTEXT:
                    case InputListItem.INPUT_TYPE_PHONE_WITH_AREA_NUM:
                    case InputListItem.INPUT_TYPE_PHONE_WITH_AREA_NUM_WITH_EXT:
                    case INPUT_TYPE_PHONE_COMPANY:
                    {
                        //直接对对应内容赋值
                        String text = bundle.getString(key);
                        // A missing key sets text to null.
                        setText(text);
                        break;
                    }
                    case InputListItem.INPUT_TYPE_MSPINNER: {
                        // toBundle stores the keys as an ArrayList; other bundles hold an array.
                        String[] selection = bundle.get(key) instanceof ArrayList
                                ? bundle.getStringArrayList(key).toArray(new String[0]) : bundle.getStringArray(key);
                        // A key that is absent gives a null array, which leaves the current
                        // selection as it was (see setSelectedByKeys).
                        setSelectedByKeys(selection);
                        break;
                    }
                    case InputListItem.INPUT_TYPE_SSPINNER: {
                        // Clears, then selects only an option whose key equals the stored value. A
                        // stored null matches only an option with a null key.
                        String[] selection = new String[]{bundle.getString(key)};
                        setSelectedByKeys(selection);
                        break;
                    }
                    case InputListItem.INPUT_TYPE_MSPINNER_HAVE_OTHERTEXT: {
                        String[] selection = bundle.get(key) instanceof ArrayList
                                ? bundle.getStringArrayList(key).toArray(new String[0]) : bundle.getStringArray(key);
                        setSelectedByKeys(selection);
                        // Other text is read from key + "OTHER" even when otherTextKey is set.
                        String text = bundle.getString(key + "OTHER");
                        setText(text);
                        break;
                    }
                    case InputListItem.INPUT_TYPE_SSPINNER_HAVE_OTHERTEXT: {
                        // When toBundle stored the other option's key here, that option is
                        // selected only while showOtherSelection makes it visible.
                        String[] selection = new String[]{bundle.getString(key)};
                        setSelectedByKeys(selection);
                        String text = bundle.getString(key + "OTHER");
                        setText(text);
                        break;
                    }
                    case INPUT_TYPE_CUSTOM_LIST:
                        //自定义列表
                        if (bundleSerializer != null) {
                            // The serializer runs only when the bundle has the main key or key +
                            // "OTHER".
                            bundleSerializer.fromBundle(bundle, this);
                        }
                        break;
                    default:
                        break;
                }
            }

        } catch (Exception ex) {
            // Any failure here, such as a parse error or a wrongly typed value, is logged and
            // leaves the fields set so far in place.
            ex.printStackTrace();
        }
    }

    public InputParamList getListData() {
        return listData;
    }

    public InputListItem setListData(InputParamList listData) {
        // Same as setInputParamList; existing positions are kept as they are.
        this.listData = listData;
        return this;
    }

    public List<InputEditorChecker> getInputEditorCheckers() {
        return inputEditorCheckers;
    }

    public void setInputEditorCheckers(List<InputEditorChecker> inputEditorCheckers) {
        this.inputEditorCheckers = inputEditorCheckers;
    }

    public InputListItem add(InputEditorChecker inputEditorChecker) {
        // The checker list is created on first use, so getInputEditorCheckers returns null until a
        // checker is added or a list is set.
        if (this.inputEditorCheckers == null) {
            this.inputEditorCheckers = new ArrayList<>();
        }
        this.inputEditorCheckers.add(inputEditorChecker);
        return this;
    }

    /**
     * 是否显示其他
     */
    public boolean isShowOtherSelection() {
        return showOtherSelection;
    }
    public InputListItem setShowOtherSelection(boolean showOtherSelection) {
        // Turning this off hides the other option and stops setSelectedByKeys from selecting it.
        this.showOtherSelection = showOtherSelection;
        return this;
    }

    public Object getObj() {
        return obj;
    }
    public void setObj(Object obj) {
        this.obj = obj;
    }

    public JsonSerializer getJsonSerializer() {
        return jsonSerializer;
    }

    public void setJsonSerializer(JsonSerializer jsonSerializer) {
        this.jsonSerializer = jsonSerializer;
    }

    public BundleSerializer getBundleSerializer() {
        return bundleSerializer;
    }

    public void setBundleSerializer(BundleSerializer bundleSerializer) {
        this.bundleSerializer = bundleSerializer;
    }

    public OnInputListDataChangedListener getOnInputListDataChangedListener() {
        return onInputListDataChangedListener;
    }

    public void setOnInputListDataChangedListener(OnInputListDataChangedListener onInputListDataChangedListener) {
        this.onInputListDataChangedListener = onInputListDataChangedListener;
    }

    public InputListItem setTransformationMethod(TransformationMethod transformationMethod){
        this.transformationMethod = transformationMethod;
        return  this;
    }

    public TransformationMethod getTransformationMethod() {
        return transformationMethod;
    }

    public boolean isToUpperCase() {
        return toUpperCase;
    }

    public void setToUpperCase(boolean toUpperCase) {
        this.toUpperCase = toUpperCase;
    }

    /**
     * item数据变化监听
     */
    public interface OnInputListDataChangedListener{
        /**
         * @param changeItem 改动项
         * @param inputUnits 条目键值对
         */
        void onItemChanged(InputListItem changeItem, Map<String,InputListItem> inputUnits);
    }
    /**
     * 自定义json序列化存储
     */
    public interface JsonSerializer{
        /**
         * Used only for INPUT_TYPE_CUSTOM_LIST. It gets the same shared map as every other item,
         * so it should write only its own keys.
         */
        void toJsonMap(Map map, InputListItem inputListItem);
        void fromJsonObject(JSONObject jsonObject, InputListItem inputListItem);
    }
    /**
     * 自定义bundle存储
     */
    public interface BundleSerializer{
        /**
         * Used only for INPUT_TYPE_CUSTOM_LIST. On reading, it runs only when the bundle holds the
         * item's key or that key plus "OTHER".
         */
        void toBundle(Bundle result, InputListItem inputListItem);
        void fromBundle(Bundle result, InputListItem inputListItem);
    }
}
