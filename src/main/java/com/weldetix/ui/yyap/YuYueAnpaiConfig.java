/*
 * Builds the input form for a booking's vehicle and contact details, pre-filled from an existing
 * booking when commonBean carries one. createConfig parses JSON strings from commonBean into
 * option lists for booking type, brand, series and model, plus a server clock, then adds the items
 * in display order and attaches btnClick and activityResultListener. A plate lookup returns
 * through activityResultListener, which copies the chosen vehicle into the form. The capacity
 * lookup passes the type list on through TempData. mTypeList is shared state: each createConfig
 * call replaces it and btnClick reads the latest one.
 */
package com.weldetix.ui.yyap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.norvoro.view.BaseConfig;
import com.weldetix.common.TempData;
import com.weldetix.model.db.system.extendpo.ExtBrand;
import com.weldetix.model.db.system.extendpo.ExtModel;
import com.weldetix.model.db.system.extendpo.ExtSeries;
import com.weldetix.model.response.CommonVehicleParaResp;
import com.weldetix.utlis.Tools;
import com.google.gson.Gson;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamList;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemFragment;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The owner tab of the booking screen. AppointmentsActivity reads the form by these keys when it
 * saves; the two buttons look up the vehicle by plate (ShowCarMessage) and the booked capacity of
 * the chosen type and day (SearChyuyue).
 */
public class YuYueAnpaiConfig extends BaseConfig {

    /**
     * Lazily created single shared instance, so state such as mTypeList carries over between forms
     * built from it.
     */
    private static YuYueAnpaiConfig mYuYueAnpaiConfig;

    public static YuYueAnpaiConfig getInstance() {
        if (mYuYueAnpaiConfig == null) {
            mYuYueAnpaiConfig = new YuYueAnpaiConfig();
        }
        return mYuYueAnpaiConfig;
    }

    /**
     * Request code for the plate lookup; activityResultListener ignores results carrying any other
     * code.
     */
    private static final int CARNO_CODE = 0x0101;

    /**
     * Each key string equals its constant's name. The same strings name the items here and locate
     * them in getInputListDataByKey, so a changed value must match everywhere it is read.
     */
    private static final String tcarno = "tcarno";
    private static final String bcarno = "bcarno";
    private static final String tvin = "tvin";
    private static final String syuyueanpai = "syuyueanpai";
    private static final String sintochang = "sintochang";
    private static final String bsearch = "bsearch";
    private static final String jiaochetime = "jiaochetime";
    private static final String tconcents = "tconcents";
    private static final String areacode = "areacode";
    private static final String contentphone = "contentphone";
    private static final String sPhone = "sPhone";
    private static final String sbrand = "sbrand";
    private static final String chexi = "chexi";
    private static final String model = "model";
    private static final String tmile = "tmile";
    private static final String lasttime = "lasttime";
    private static final String jiedaipeople = "jiedaipeople";
    private static final String jiedaiphone = "jiedaiphone";
    private static final String yuyuefeiyong = "yuyuefeiyong";
    private static final String beizhu = "beizhu";
    private static final String danhao = "danhao";

    private Gson mGson = new Gson();
    /**
     * Set only by createConfig; it is null if bsearch is clicked before any form has been built.
     */
    private InputParamList mTypeList;

    InputListAdapter.OnButtonClickedListener btnClick = new InputListAdapter.OnButtonClickedListener() {
        @Override
        public void OnButtonClicked(InputListItem item, InputListViewHolder holder, InputListAdapter adapter,
                                    Context context) {
            switch (item.getKey()) {
                case bcarno: {
                    // The plate is trimmed so spaces typed around it do not reach the lookup
                    // screen.
                    String carno = adapter.getInputListDataByKey(tcarno).getText().trim();
                    Intent intent = new Intent(adapter.getmFragment().getActivity(), ShowCarMessage.class);
                    intent.putExtra("type", "carno");
                    intent.putExtra("carno", carno);
                    intent.putExtra("title", "车辆选择");
                    adapter.getmFragment().startActivityForResult(intent, CARNO_CODE);
                    break;
                }
                case bsearch: {
                    String type = adapter.getInputListDataByKey(syuyueanpai).getOneSelectedKey();
                    Calendar calendar = adapter.getInputListDataByKey(sintochang).getCalendar();
                    // The type list goes to SearChyuyue through TempData rather than inside the
                    // intent.
                    TempData.getInstace().tempSave("yuyueleibielist", mTypeList);
                    Intent intent = new Intent(adapter.getmFragment().getActivity(), SearChyuyue.class);
                    intent.putExtra("yuyueleibei", type);
                    // With no arrival time chosen, the lookup falls back to the device's current
                    // time.
                    intent.putExtra("calendar", calendar == null ? Calendar.getInstance() : calendar);
                    adapter.getmFragment().startActivity(intent);
                    break;
                }
            }
        }
    };

    InputListItemFragment.OnActivityResultListener activityResultListener = new InputListItemFragment.OnActivityResultListener() {
        @Override
        public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data,
                                     InputListAdapter adapter) {
            // Only an accepted plate lookup carrying data is applied; cancelling leaves the form
            // untouched.
            if (requestCode != CARNO_CODE || resultCode != Activity.RESULT_OK || data == null) {
                return;
            }
            adapter.getInputListDataByKey(tcarno).setText(data.getStringExtra("chepai"));
            adapter.getInputListDataByKey(tvin).setText(data.getStringExtra("vin"));
            adapter.getInputListDataByKey(tconcents).setText(data.getStringExtra("chezhu"));
            adapter.getInputListDataByKey(sbrand).setSelectedByKeys(true, data.getStringExtra("brand"));
            adapter.getInputListDataByKey(chexi).setSelectedByKeys(true, data.getStringExtra("chexi"));
            adapter.getInputListDataByKey(model).setSelectedByKeys(true, data.getStringExtra("chexin"));
            // The items are changed in place, so the list must be notified before the new values
            // show.
            adapter.notifyDataSetChanged();
        }
    };

    public InputListItemFragment.InputListItemActivityParams createConfig(Activity activity, CommonBean commonBean) {
        InputListItemFragment.InputListItemActivityParams params = new InputListItemFragment.InputListItemActivityParams();
        ArrayList<InputListItem> items = new ArrayList<InputListItem>();
        XiugaiMessage.TTBOOKINGORDERBean.BasebeanBean old = null;
        List<XiugaiMessage.TTBOOKINGORDERBean> oldList = commonBean.getTTBOOKINGORDERBeanList();
        // Only the first booking in the list is used to pre-fill; a null or empty list means a new
        // booking with blank fields.
        if (oldList != null && oldList.size() > 0) {
            old = oldList.get(0).getBasebean();
        }

        // booking types
        mTypeList = new InputParamList();
        // A missing or unreadable type list leaves mTypeList empty. The exception is printed, and
        // the form is still built.
        if (!TextUtils.isEmpty(commonBean.getYuyuetype())) {
            try {
                List<BookType.TMBOOKINGTYPEBean> types = mGson.fromJson(commonBean.getYuyuetype(), BookType.class).getTM_BOOKING_TYPE();
                if (types != null) {
                    for (BookType.TMBOOKINGTYPEBean type : types) {
                        mTypeList.add(new InputParamListItem(type.getBean().getBookingTypeCode(), type.getBean().getBookingTypeName()));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // brands, series and models
        InputParamList brands = new InputParamList();
        InputParamList series = new InputParamList();
        InputParamList models = new InputParamList();
        // Brands, series and models come from one reply. If parsing fails part way, the lists
        // filled before the failure are kept.
        if (!TextUtils.isEmpty(commonBean.getBrand())) {
            try {
                CommonVehicleParaResp para = mGson.fromJson(commonBean.getBrand(), CommonVehicleParaResp.class);
                if (para.getTmBrand() != null) {
                    for (ExtBrand b : para.getTmBrand()) {
                        brands.add(new InputParamListItem(b.getBean().getBrandCode(), b.getBean().getChineseName()));
                    }
                }
                if (para.getTmSeries() != null) {
                    for (ExtSeries s : para.getTmSeries()) {
                        series.add(new InputParamListItem(s.getBean().getSeriesCode(), s.getBean().getChineseName()));
                    }
                }
                if (para.getTmModel() != null) {
                    for (ExtModel m : para.getTmModel()) {
                        models.add(new InputParamListItem(m.getBean().getModelCode(), m.getBean().getChineseName()));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // server time as the earliest arrival
        Calendar now = Calendar.getInstance();
        // The server's date and time strings are joined with a space and parsed together. If
        // parsing fails, the device clock is kept.
        if (!TextUtils.isEmpty(commonBean.getTime())) {
            try {
                TimeBean timeBean = mGson.fromJson(commonBean.getTime(), TimeBean.class);
                now.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(
                        timeBean.getServerDate().getNowDate() + " " + timeBean.getServerDate().getNowTime()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Defaults chain from one to the next: arrival falls back to server time, and hand-over
        // falls back to arrival. For a new booking, both start at the server's current time.
        Calendar come = toCalendar(old == null ? null : old.getBookingComeTime(), now);
        Calendar give = toCalendar(old == null ? null : old.getGiveCarTime(), come);

        addItem(new InputListItem(1, tcarno, "车牌号").setText(old == null ? "" : Tools.getStringStr0(old.getLicense())), items);
        // bcarno and bsearch are the two keys btnClick reacts to.
        addItem(new InputListItem(13, bcarno, "按车牌查询车辆"), items);
        addItem(new InputListItem(1, tvin, "VIN").setText(old == null ? "" : Tools.getStringStr0(old.getVin())), items);
        InputListItem type = new InputListItem(5, syuyueanpai, "预约类别", mTypeList).setCanClear(false);
        // The stored type is selected when editing. Otherwise the first type is selected, so a
        // type is preselected whenever any exist; setCanClear(false) keeps it from being cleared.
        if (old != null && !TextUtils.isEmpty(old.getBookingType())) {
            type.setSelectedByKeys(old.getBookingType());
        } else if (mTypeList.size() > 0) {
            type.setSelectedByPositions(0);
        }
        addItem(type, items);
        addItem(new InputListItem(9, sintochang, "预约进厂时间", come).setCanClear(false), items);
        addItem(new InputListItem(13, bsearch, "预约情况查询"), items);
        addItem(new InputListItem(9, jiaochetime, "交车时间", give).setCanClear(false), items);
        addItem(new InputListItem(1, tconcents, "联系人").setText(old == null ? "" : Tools.getStringStr0(old.getContactorName())), items);
        addItem(new InputListItem(1, areacode, "区号").setText(old == null ? "" : Tools.getStringStr0(old.getContactorDddCode())), items);
        addItem(new InputListItem(1, contentphone, "固定电话").setText(old == null ? "" : Tools.getStringStr0(old.getContactorPhone())), items);
        addItem(new InputListItem(1, sPhone, "手机号").setText(old == null ? "" : Tools.getStringStr0(old.getContactorMobile())), items);
        InputListItem brand = new InputListItem(5, sbrand, "品牌", brands);
        InputListItem serie = new InputListItem(5, chexi, "车系", series);
        InputListItem mod = new InputListItem(5, model, "车型", models);
        // Brand, series and model are preselected only when editing. A new booking starts with
        // none chosen.
        if (old != null) {
            brand.setSelectedByKeys(Tools.getStringStr0(old.getBrand()));
            serie.setSelectedByKeys(Tools.getStringStr0(old.getSeries()));
            mod.setSelectedByKeys(Tools.getStringStr0(old.getModel()));
        }
        addItem(brand, items);
        addItem(serie, items);
        addItem(mod, items);
        addItem(new InputListItem(1, tmile, "进厂里程").setText(old == null ? "" : old.getInMileage() + ""), items);
        InputListItem last = new InputListItem(7, lasttime, "上次进厂时间");
        if (old != null && !TextUtils.isEmpty(old.getLastComeDate())) {
            // A non-empty but unreadable date gives the current device time, because toCalendar
            // gets no default here.
            last.setCalendar(toCalendar(old.getLastComeDate(), null));
        }
        addItem(last, items);
        addItem(new InputListItem(1, jiedaipeople, "接待顾问").setText(old == null ? "" : Tools.getStringStr0(old.getServiceAdvisorName())), items);
        addItem(new InputListItem(1, jiedaiphone, "顾问电话").setText(old == null ? "" : Tools.getStringStr0(old.getServiceAdvisorPhone())), items);
        addItem(new InputListItem(1, yuyuefeiyong, "预估费用").setText(old == null ? "" : Tools.getStringStr0(old.getEstimateAmount())), items);
        addItem(new InputListItem(1, beizhu, "备注").setText(old == null ? "" : Tools.getStringStr0(old.getRemark())), items);
        // The booking number appears only for an existing booking, and it cannot be edited.
        if (old != null) {
            addItem(new InputListItem(1, danhao, "预约单号").setText(Tools.getStringStr0(old.getBookingOrderNo())).setEditable(false), items);
        }

        params.setOnButtonClickedListener(btnClick);
        params.setOnActivityResultListener(activityResultListener);
        params.setInputListItems(items);
        return params;
    }

    /** Parses a "yyyy-MM-dd[ HH:mm[:ss]]" text; returns a copy of def when it is empty or bad. */
    private Calendar toCalendar(String text, Calendar def) {
        // The result is always a new Calendar, so callers' calendars such as now or come are never
        // changed. With a null def and no parsable text, the result is the current time.
        Calendar c = Calendar.getInstance();
        if (def != null) {
            c.setTime(def.getTime());
        }
        if (!TextUtils.isEmpty(text)) {
            // Longer patterns come first. SimpleDateFormat.parse reads only as much of the text as
            // it needs, so a date-only pattern tried first would accept a text with a time and
            // drop the time.
            String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
            for (String p : patterns) {
                try {
                    c.setTime(new SimpleDateFormat(p).parse(text));
                    break;
                } catch (Exception e) {
                    // try the next pattern
                }
            }
        }
        return c;
    }
}
