package com.weldetix.ui.reception;

import android.content.Context;
import android.text.TextUtils;
import com.norvoro.view.BaseConfig;
import com.weldetix.common.CommonLoginInfo;
import com.weldetix.common.Constants;
import com.weldetix.model.BaseResponse;
import com.weldetix.model.customer.po.QueryVehicleDB;
import com.weldetix.model.reception.po.BookingOrderDB;
import com.weldetix.model.reception.po.CampaignDB;
import com.weldetix.model.response.ReceptionSheetInitResp;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.utils.DateFormatPattern;
import java.text.ParseException;
import java.util.Date;
import java.util.List;
import org.apache.commons.lang.time.DateUtils;

public class CustomerReceptionConfig extends BaseConfig {

    private ReceptionSheetInitResp mReception;//接待单初始化数据

    /**
     * Clears the vehicle and owner fields. cheZhuNO stays read-only, and xiaCiDate is editable
     * whatever sIsEditorWork holds.
     */
    private void toNull(InputListAdapter itemAdp){
        boolean is_expand = Constants.sIsEditorWork;
        itemAdp.getInputListDataByKey("cheZhu").setEditable(is_expand).setText("");
        itemAdp.getInputListDataByKey("cheZhuNO").setEditable(false).setText("");
        itemAdp.getInputListDataByKey("cheZhuXingZhi").setSelectedByPositions(0);
        itemAdp.getInputListDataByKey("userName").setEditable(is_expand).setText("");
        itemAdp.getInputListDataByKey("userSex").setEditable(is_expand).setSelectedByPositions(0);
        itemAdp.getInputListDataByKey("userTEL").setEditable(is_expand).setText("");
        itemAdp.getInputListDataByKey("userPhone").setEditable(is_expand).setText("");
        itemAdp.getInputListDataByKey("beiZhu").setEditable(is_expand).setText("");
        itemAdp.getInputListDataByKey("jinChangKM").setEditable(is_expand).setText("");
        itemAdp.getInputListDataByKey("chuChangKM").setEditable(is_expand).setText("");
        itemAdp.getInputListDataByKey("xiaCiKM").setEditable(is_expand).setText("");
        itemAdp.getInputListDataByKey("cheYongTu").setEditable(is_expand).setSelectedByPositions(0);
        itemAdp.getInputListDataByKey("xiaCiDate").setCalendar(null).setEditable(true);
        itemAdp.getInputListDataByKey("startDate").setCalendar(null);
        itemAdp.getInputListDataByKey("oldWeixiuDate").setCalendar(null);
        itemAdp.getInputListDataByKey("startKM").setText("");
        // This runs after oldWeixiuDate is cleared, so lastHistoryEnable sees the reset fields.
        itemAdp.getInputListDataByKey("btn_oldWeixiuDate").setEditable(lastHistoryEnable(itemAdp));
        // These two buttons stay off until toCommon fills the fields from a vehicle record.
        itemAdp.getInputListDataByKey("btn_selVIN").setEditable(false);
        itemAdp.getInputListDataByKey("btn_CheZhu").setEditable(false);
        itemAdp.getInputListDataByKey("btn_cheZhuNO").setEditable(is_expand);
        itemAdp.notifyDataSetChanged();
    }

    /**
     * Fills the sheet from a vehicle record. Editability of most fields follows sIsEditorWork,
     * while the sheet number, plate, owner number and the campaign and booking numbers stay
     * read-only.
     */
    private void toCommon(QueryVehicleDB vehicleDB, InputListAdapter itemAdp){
        boolean is_expand = Constants.sIsEditorWork;
        itemAdp.getInputListDataByKey("gongDanNO").setEditable(false);
        itemAdp.getInputListDataByKey("gongDanType").setEditable(true);
        itemAdp.getInputListDataByKey("carNumber").setEditable(false).setText(getStringStr(vehicleDB.getLicense()));
        itemAdp.getInputListDataByKey("btn_selCarNumber").setEditable(true);
        itemAdp.getInputListDataByKey("btn_checkVIN").setEditable(true);
        // The three fee fields start from "0.00" for every vehicle loaded.
        itemAdp.getInputListDataByKey("weiXiuFei").setText("0.00");
        itemAdp.getInputListDataByKey("xiaoShouFei").setText("0.00");
        itemAdp.getInputListDataByKey("fuJiaFei").setText("0.00");
        itemAdp.getInputListDataByKey("cheZhu").setEditable(is_expand).setText(vehicleDB.getOwnerName());
        itemAdp.getInputListDataByKey("vin").setEditable(is_expand).setText(vehicleDB.getVin());
        itemAdp.getInputListDataByKey("faDongJiNO").setEditable(is_expand).setText(getStringStr(vehicleDB.getEngineNo()));
        // Brand, series and model are trimmed without a null check, so the vehicle record must
        // carry all three. mReception must already be set before this method runs.
        itemAdp.getInputListDataByKey("brand").setSelectedByKeys(new String[]{vehicleDB.getBrand().trim()}).setEditable(is_expand);
        // The brand key is selected before selBrand runs, and the series key before selSeries
        // runs; the model is selected only after both calls.
        selBrand(mReception.getTmSeries(), mReception.getTmModel(), itemAdp);
        InputListItem cheXi_inputListItem = itemAdp.getInputListDataByKey("cheXi").setSelectedByKeys(new String[]{vehicleDB.getSeries().trim()}).setEditable(is_expand);
        selSeries(mReception.getTmModel(), cheXi_inputListItem, itemAdp);
        itemAdp.getInputListDataByKey("model").setSelectedByKeys(new String[]{vehicleDB.getModel().trim()}).setEditable(is_expand);
        itemAdp.getInputListDataByKey("xuLieNO").setEditable(is_expand);
        itemAdp.getInputListDataByKey("weiXiuType").setEditable(is_expand);
        itemAdp.getInputListDataByKey("jiaoCheDate").setEditable(is_expand);
        itemAdp.getInputListDataByKey("baoXian").setEditable(is_expand);
        itemAdp.getInputListDataByKey("gongJia").setEditable(is_expand);
        initItem_Price(itemAdp);
        itemAdp.getInputListDataByKey("yuJiMoney").setEditable(is_expand);
        showColor(itemAdp,vehicleDB,is_expand);
        itemAdp.getInputListDataByKey("liChengBiao").setEditable(is_expand);
        itemAdp.getInputListDataByKey("xiChe").setEditable(is_expand);

        CampaignDB campaignDB = AlertData.getInstance().getCampaignDB();  //活动单数据
        String huodongStr = "";  //活动编号
        if(campaignDB !=  null){
            huodongStr = Tools.getStringStr(campaignDB.getCampaignNo());
        }
        itemAdp.getInputListDataByKey("huoDong").setText(huodongStr).setEditable(false);
        // MFHD and YYDH are written even when empty, so the values from a previous vehicle are
        // overwritten with "".
        AlertData.getInstance().setkeyVaule("MFHD",huodongStr);

        BookingOrderDB bookDB = AlertData.getInstance().getBookDB();  //预约单数据
        String yuyueStr = "";  //预约单号
        if(bookDB !=  null){
            yuyueStr = Tools.getStringStr(bookDB.getBookingOrderNo());
        }

        itemAdp.getInputListDataByKey("yuYueNO").setText(yuyueStr).setEditable(false);
         AlertData.getInstance().setkeyVaule("YYDH",yuyueStr);

        itemAdp.getInputListDataByKey("cheZhuNO").setEditable(false).setText(vehicleDB.getOwnerNo());
        itemAdp.getInputListDataByKey("cheZhuXingZhi").setSelectedByKeys(new String[]{vehicleDB.getOwnerProperty() + ""});

        itemAdp.getInputListDataByKey("userName").setEditable(is_expand).setText(vehicleDB.getDeliverer());
        // Null gender and use codes become "", unlike brand, series and model.
        itemAdp.getInputListDataByKey("userSex").setEditable(is_expand).setSelectedByKeys(new String[]{vehicleDB.getDelivererGender() == null ? "" : vehicleDB.getDelivererGender().trim()});

        String userTEL_qu = vehicleDB.getDelivererDddCode() == null ? "" : vehicleDB.getDelivererDddCode();
        String userTEL_dec = vehicleDB.getDelivererPhone() == null ? "" : vehicleDB.getDelivererPhone();
        itemAdp.getInputListDataByKey("userQuHao").setEditable(is_expand).setText(userTEL_qu);
        itemAdp.getInputListDataByKey("userTEL").setEditable(is_expand).setText(userTEL_dec);
        itemAdp.getInputListDataByKey("userPhone").setEditable(is_expand).setText(vehicleDB.getDelivererMobile());
        itemAdp.getInputListDataByKey("beiZhu").setEditable(is_expand);
        itemAdp.getInputListDataByKey("isSanBao").setSelectedByKeys(new String[]{vehicleDB.getIs_rrr_car() + ""});
        itemAdp.getInputListDataByKey("jinChangKM").setEditable(is_expand);
        itemAdp.getInputListDataByKey("chuChangKM").setEditable(is_expand);
        itemAdp.getInputListDataByKey("cheYongTu").setEditable(is_expand).setSelectedByKeys(new String[]{vehicleDB.getVuseCode() == null ? "" : vehicleDB.getVuseCode().trim()});

        try {
            String xiaCiDateStr = "";
            if (!TextUtils.isEmpty(vehicleDB.getNextMaintainDate()))
                xiaCiDateStr = vehicleDB.getNextMaintainDate();
            if (TextUtils.isEmpty(xiaCiDateStr)) {
                itemAdp.getInputListDataByKey("xiaCiDate").setEditable(is_expand).setDate(null);
                itemAdp.getInputListDataByKey("xiaCiKM").setEditable(is_expand).setText("");
            } else {
                Date xiaCiDate = DateUtils.parseDate(xiaCiDateStr, new String[]{DateFormatPattern.yyyyMMddHHmmss});
                // A next-maintenance date already in the past is treated the same as a missing
                // one, so both the date and the mileage are cleared.
                if (xiaCiDate.before(new Date())) {
                    itemAdp.getInputListDataByKey("xiaCiDate").setEditable(is_expand).setDate(null);
                    itemAdp.getInputListDataByKey("xiaCiKM").setEditable(is_expand).setText("");
                } else {
                    itemAdp.getInputListDataByKey("xiaCiDate").setEditable(is_expand).setDate(xiaCiDate);
                    itemAdp.getInputListDataByKey("xiaCiKM").setEditable(is_expand).setText(vehicleDB.getNextMaintainMileage() == null ? "" : vehicleDB.getNextMaintainMileage().trim());
                }
            }

            String startDateStr = "";
            if (!TextUtils.isEmpty(vehicleDB.getWatBeginDate()))
                startDateStr = vehicleDB.getWatBeginDate();
            if (TextUtils.isEmpty(startDateStr)) {
                itemAdp.getInputListDataByKey("startDate").setDate(null);
            } else {
                Date startDate = DateUtils.parseDate(startDateStr, new String[]{DateFormatPattern.yyyyMMddHHmmss});
                itemAdp.getInputListDataByKey("startDate").setDate(startDate);
            }

            String oldWeixDateStr = "";
            if (!TextUtils.isEmpty(vehicleDB.getLastMaintainDate()))
                oldWeixDateStr = vehicleDB.getLastMaintainDate();
            if (TextUtils.isEmpty(oldWeixDateStr)) {
                itemAdp.getInputListDataByKey("oldWeixiuDate").setDate(null);
            } else {
                Date oldWeixiuDate = DateUtils.parseDate(oldWeixDateStr, new String[]{DateFormatPattern.yyyyMMddHHmmss});
                itemAdp.getInputListDataByKey("oldWeixiuDate").setDate(oldWeixiuDate);
            }
        } catch (ParseException e) {
            e.printStackTrace();
            itemAdp.getInputListDataByKey("xiaCiDate").setEditable(is_expand).setDate(null);
            itemAdp.getInputListDataByKey("startDate").setDate(null);
            itemAdp.getInputListDataByKey("oldWeixiuDate").setDate(null);
        }
        itemAdp.getInputListDataByKey("startKM").setText(Tools.getJEStr(vehicleDB.getWrtBeginMileage() + ""));
        itemAdp.getInputListDataByKey("btn_selJishi").setEditable(is_expand);
        // This runs after the three dates are filled in, so lastHistoryEnable sees the current
        // adapter state.
        itemAdp.getInputListDataByKey("btn_oldWeixiuDate").setEditable(lastHistoryEnable(itemAdp));

        itemAdp.getInputListDataByKey("btn_selVIN").setEditable(true);
        itemAdp.getInputListDataByKey("btn_CheZhu").setEditable(true);
        itemAdp.getInputListDataByKey("btn_cheZhuNO").setEditable(is_expand);

        // All changes are made before this single refresh.
        itemAdp.notifyDataSetChanged();
    }

    private void showColor(InputListAdapter itemAdp ,QueryVehicleDB vehicleDB , boolean is_expand){
        List<String> list = itemAdp.getInputListDataByKey("color").getListKey();  //颜色集合
        String color = "";
        // A null or empty colour becomes a single space, which is then matched against the list
        // keys like any other value.
        if(TextUtils.isEmpty(Tools.getStringStr(vehicleDB.getColor()))){
            color = " ";
        }else {
            color = vehicleDB.getColor();
        }

            // A colour found among the list keys is selected. Any other colour is shown as free
            // text.
            if (list.contains(color)) {
                itemAdp.getInputListDataByKey("color").setEditable(is_expand).setSelectedByKeys(new String[]{color});
            } else {
                //不在颜色集合中就直接显示文本
                itemAdp.getInputListDataByKey("color").setEditable(is_expand).setText(color);
            }

    }

    public void initSp_State(InputListAdapter itemAdp){

        // With no adapter, the flag is cleared instead of being kept from an earlier sheet.
        if(itemAdp == null){
            CommonLoginInfo.getInstance().setIs_Sp(false);
            return;
        }
        String sp_str  = itemAdp.getInputListDataByKey("gongDanType").getOneSelectedText();
        // Only the trimmed text "索赔" sets the flag; an empty or any other selection clears it.
        if(!TextUtils.isEmpty(sp_str) && "索赔".equals(sp_str.trim())){
            CommonLoginInfo.getInstance().setIs_Sp(true);
        }else{
            CommonLoginInfo.getInstance().setIs_Sp(false);
        }
    }

    public void show_zx(boolean flag){
        // The value is written only when it differs from the current one.
        if(flag != AlertData.getInstance().isNext()){
             AlertData.getInstance().setNext(flag);
        }
    }

    public void faildToServer(Context context,BaseResponse resp) {
        // The message is shown only when getStringStr0 yields non-empty text. showDialog(context,
        // false) runs in every case.
        if(resp != null && !TextUtils.isEmpty(Tools.getStringStr0(resp.getErrmsg())))
        Tools.show(resp.getErrmsg());
        showDialog(context,false);
    }
}
