/*
 * Turns a repair order and its edited rows into HTTP form parameters. createParams fills a HashMap
 * with scalar order fields and, for labour rows, part rows, add-item rows and order links, groups
 * of parallel lists in which index i of every list describes the same row. build then flattens a
 * map into a GBK percent-encoded query string of key=value pairs joined by "&", repeating the key
 * once per element of a list value. For a few keys, build decides between list and scalar from the
 * map's "action" entry, so that entry must be set before build runs. createParams calls addA or
 * updateU for the link lists and calls jointPGJS to pack each labour row's dispatch records into
 * one string; build also encodes many keys that createParams never writes.
 */
package com.weldetix.utlis;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.weldetix.common.CommonLoginInfo;
import com.weldetix.model.reception.extendpo.ExtRepairOrderLink;
import com.weldetix.model.reception.extendpo.ExtRoAddItem;
import com.weldetix.model.reception.extendpo.ExtRoLabour;
import com.weldetix.model.reception.extendpo.ExtRoRepairParts;
import com.weldetix.model.reception.po.RepairOrderDB;
import com.weldetix.model.reception.po.RepairOrderLinkDB;
import com.weldetix.model.reception.po.RoAssignDB;
import com.weldetix.model.reception.po.RoRepairParts;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The class has no fields; createParams, build and jointPGJS are public static and the two link
 * helpers are private, so each call works only on the arguments it is given and on the map passed
 * from createParams to build.
 */
public class ParamsBuilder {

    /**
     * 构建进厂保存请求的参数
     *
     * @param gotowhere                512 时只提交状态不为空的项目、配件和追加项目
     * @param ro_bean                  DB工单信息
     * @param repairItem_bean          ex后的维修项目
     * @param repairPart_bean          ex后的维修配件
     * @param addItem_bean             ex后的追加项目
     * @param ex_links                 ex后的link
     * @param extAddItemList           删除的追加项目
     * @param extLabourList            删除的维修项目
     */
    public static Map<String, Object> createParams(int gotowhere, RepairOrderDB ro_bean, List<ExtRoLabour> repairItem_bean, List<ExtRoRepairParts> repairPart_bean, List<ExtRoAddItem> addItem_bean, List<ExtRepairOrderLink> ex_links,List<ExtRoAddItem> extAddItemList, List<ExtRoLabour> extLabourList) {

        // Every list key written below is built from these three copies, never from the caller's
        // lists. Appending deleted rows later (extLabourList, extAddItemList) therefore grows only
        // the copies and leaves repairItem_bean and addItem_bean as the caller passed them. The
        // copies hold the same row objects, because add and addAll store references, not clones.
        List<ExtRoLabour> repairItem_bean_cuopy = new ArrayList<>();
        List<ExtRoRepairParts> repairPart_bean_cuopy = new ArrayList<>();
        List<ExtRoAddItem> addItem_bean_cuopy = new ArrayList<>();

        // Mode 512 keeps only rows whose status string is non-empty; TextUtils.isEmpty treats both
        // null and "" as empty, and the order of the kept rows is unchanged. Example: labour
        // statuses ["A", "", null, "U"] keep rows 0 and 3, so every labour list below gets two
        // entries plus one per deleted row. Each row's getBean() is dereferenced here without a
        // check, so every row must carry a bean.
        if (gotowhere == 512) {

            if (repairItem_bean.size() > 0) {
                for (int i = 0; i < repairItem_bean.size(); i++) {
                    if (!TextUtils.isEmpty(repairItem_bean.get(i).getBean().getRepairItemStatus())) {
                        repairItem_bean_cuopy.add(repairItem_bean.get(i));
                    }
                }
            }
            // Parts are filtered by getRepairPartStatus() under the same rule. If no part has a
            // status, the copy stays empty and the whole part block below is skipped, so no part
            // key reaches the map at all.
            if (repairPart_bean.size() > 0) {
                for (int i = 0; i < repairPart_bean.size(); i++) {
                    if (!TextUtils.isEmpty(repairPart_bean.get(i).getBean().getRepairPartStatus())) {
                        repairPart_bean_cuopy.add(repairPart_bean.get(i));
                    }
                }
            }
            // Add items are filtered by getAddItemStatus(). Deleted add items are merged only
            // later, after this filter has run, so the filter can never drop them.
            if (addItem_bean.size() > 0) {
                for (int i = 0; i < addItem_bean.size(); i++) {
                    if (!TextUtils.isEmpty(addItem_bean.get(i).getBean().getAddItemStatus())) {
                        addItem_bean_cuopy.add(addItem_bean.get(i));
                    }
                }
            }

        } else {
            // Any gotowhere other than 512 sends every row in the caller's order, whether or not
            // it has a status.
            repairItem_bean_cuopy.addAll(repairItem_bean);
            repairPart_bean_cuopy.addAll(repairPart_bean);
            addItem_bean_cuopy.addAll(addItem_bean);
        }

        // Deleted labour rows (status D) go after the kept ones in every mode, like deleted add items.
        repairItem_bean_cuopy.addAll(extLabourList);  // 将删除的维修项目加进来处理

        // A HashMap has no fixed iteration order, so build emits keys in an order unrelated to the
        // put order below. What does stay fixed is the element order inside each list value, and
        // that order keeps the parallel lists of one group aligned. A second put with the same key
        // would replace the earlier value.
        Map<String, Object> params = new HashMap<>();
        // Only RO_TYPE, CHIEF_TECHNICIAN, IS_WASH, SEQUENCE_NO and IS_CHANGE_MILEAGE get a default
        // when the getter returns null: "" for the first two and "0" for the rest. The other order
        // getters go in exactly as returned. Because build turns every scalar value into text with
        // toString(), those other getters are expected to return non-null values.
        params.put("RO_TYPE", ro_bean.getRoType() == null ? "" : ro_bean.getRoType()); // 工单类型
        params.put("REPAIR_TYPE", ro_bean.getRepairType()); // 维修类型
        // SERVICE_ADVISOR, OWNER_NO, OWNER_NAME, LICENSE, VIN and RO_NO are stored here as
        // scalars. build encodes them as scalars only when the map's "action" is not one that
        // makes it cast them to List, such as "Settlement_derate".
        params.put("SERVICE_ADVISOR", ro_bean.getServiceAdvisor()); // 服务顾问
        params.put("START_TIME", ro_bean.getStartTime()); // 开始时间
        params.put("END_TIME_SUPPOSED", ro_bean.getEndTimeSupposed()); // 承诺完工
        params.put("CHIEF_TECHNICIAN", ro_bean.getChiefTechnician() == null ? "" : ro_bean.getChiefTechnician()); // 总技师
        params.put("LABOUR_PRICE", ro_bean.getLabourPrice()); // 工时单价
        params.put("OWNER_NO", ro_bean.getOwnerNo()); // 车主编号
        params.put("OWNER_NAME", ro_bean.getOwnerName()); // 车主姓名
        params.put("OWNER_PROPERTY", ro_bean.getOwnerProperty()); // 车主性质
        params.put("LICENSE", ro_bean.getLicense()); // 车牌
        params.put("VIN", ro_bean.getVin()); // 车架号
        params.put("ENGINE_NO", ro_bean.getEngineNo()); // 发动机号
        params.put("WRT_BEGIN_DATE", ro_bean.getWatBeginDate()); // 首保日期
        params.put("WRT_BEGIN_MILEAGE", ro_bean.getWrtBeginMileage()); // 首保里程
        params.put("BRAND", ro_bean.getBrand()); // 品牌
        params.put("RO_NO", ro_bean.getRoNo()); // 工单编号
        params.put("IS_WASH", ro_bean.getIsWash() == null ? "0" : ro_bean.getIsWash()); // 是否洗车
        // SUIT_TYPE, ASSIGN_TAG, CHANGE_MILEAGE and RO_LOCK_USER are always "", and IS_COMPANY is
        // always "-1". These values are constants that do not depend on ro_bean, but the keys are
        // still present in every map this method returns.
        params.put("SUIT_TYPE", ""); // 派工类型
        params.put("SEQUENCE_NO", ro_bean.getSequenceNo() == null ? "0" : ro_bean.getSequenceNo()); // 当日工单序号
        params.put("ASSIGN_TAG", ""); // 新工单增加快速派工标志
        params.put("SERIES", ro_bean.getSeries()); // 车系
        params.put("MODEL", ro_bean.getModel()); // 车型
        params.put("IN_MILEAGE", ro_bean.getInMileage()); // 进厂里程
        params.put("OUT_MILEAGE", ro_bean.getOutMileage()); // 出厂里程
        params.put("DELIVERER", ro_bean.getDeliverer()); // 委托人
        params.put("DELIVERER_GENDER", ro_bean.getDelivererGender()); // 委托人性别
        params.put("DELIVERER_DDD_CODE", ro_bean.getDelivererDddCode()); // 办公地电话区号
        params.put("DELIVERER_PHONE", ro_bean.getDelivererPhone()); // 办公地电话
        params.put("DELIVERER_MOBILE", ro_bean.getDelivererMobile()); // 委托人手机
        params.put("IS_COMPANY", "-1"); // 回访标志
        // The order-level amounts are taken as stored on ro_bean. Nothing in this method
        // recomputes them from the labour, part or add-item rows built below.
        params.put("ESTIMATE_AMOUNT", ro_bean.getEstimateAmount());
        params.put("LABOUR_AMOUNT", ro_bean.getLabourAmount());
        params.put("REPAIR_PART_AMOUNT", ro_bean.getRepairPartAmount());
        params.put("SALE_PART_AMOUNT", ro_bean.getSalePartAmount());
        params.put("ADD_ITEM_AMOUNT", ro_bean.getAddItemAmount());
        params.put("COMPAIGN_WARRANTY_TAG", ro_bean.getCompaignWarrantyTag());
        params.put("NEXT_MAINTAIN_DATE", ro_bean.getNextMaintainDate()); // 下次保养时间
        params.put("LAST_MAINTAIN_DATE", ro_bean.getLastMaintainDate()); // 上次保养时间
        params.put("IS_CHANGE_MILEAGE", ro_bean.getIsChangeMileage() == null ? "0" : ro_bean.getIsChangeMileage()); // 是否修改里程标志
        params.put("CHANGE_MILEAGE", ""); // 修改里程   目前为空
        params.put("REMARK", ro_bean.getRemark()); // 备注
        params.put("RO_LOCK_USER", ""); // 锁定人员编码
        // IS_AS_VIP is reduced to two values: "1" or "2" becomes "2", and anything else becomes
        // "0" (for example, "3" and "" both give "0"). getIsAsVip() is called with equals() and no
        // null check, so the order must hold a non-null value here.
        params.put("IS_AS_VIP", (ro_bean.getIsAsVip().equals("1") || ro_bean.getIsAsVip().equals("2")) ? "2" : "0"); // AS VIP状态 判断VIP状态
        params.put("COLOR", ro_bean.getColor()); // 颜色
        params.put("VUSE_CODE", ro_bean.getVuseCode()); // 保存权限验证码

        // Every list in this block is filled by its own pass over repairItem_bean_cuopy in the
        // same order. As a result, index i in TROUBLE_DESC, LOCAL_LABOUR_CODE, ASSIGN_LABOUR,
        // LABOUR_STATUS and the rest all describe the same labour row. When the copy is empty the
        // block is skipped and none of these keys exist in the map, so build emits no labour pairs
        // at all rather than empty ones.
        if (repairItem_bean_cuopy.size() > 0) {
            List<String> TROUBLE_DESC = new ArrayList<>();
            for (ExtRoLabour ext_roLabour : repairItem_bean_cuopy) {
                // Null fields become "" instead of being skipped, because dropping an entry would
                // shift every later index of this list against the other labour lists. The same ?:
                // pattern is used for each text field in the labour, part and add-item blocks.
                TROUBLE_DESC.add(ext_roLabour.getBean().getTroubleDesc() == null ? "" : ext_roLabour.getBean().getTroubleDesc());
            }
            params.put("TROUBLE_DESC", TROUBLE_DESC); //故障描述

            List<String> TROUBLE_CAUSE = new ArrayList<>();
            for (ExtRoLabour ext_roLabour : repairItem_bean_cuopy) {
                TROUBLE_CAUSE.add(ext_roLabour.getBean().getTroubleCause() == null ? "" : ext_roLabour.getBean().getTroubleCause());
            }
            params.put("TROUBLE_CAUSE", TROUBLE_CAUSE); // 故障原因

            List<String> LOCAL_LABOUR_CODE = new ArrayList<>();
            for (ExtRoLabour ext_roLabour : repairItem_bean_cuopy) {
                LOCAL_LABOUR_CODE.add(ext_roLabour.getBean().getLocalLabourCode() == null ? "" : ext_roLabour.getBean().getLocalLabourCode());
            }
            params.put("LOCAL_LABOUR_CODE", LOCAL_LABOUR_CODE); // 本地工时代码

            List<String> SGM_LABOUR_CODE = new ArrayList<>();
            for (ExtRoLabour ext_roLabour : repairItem_bean_cuopy) {
                SGM_LABOUR_CODE.add(ext_roLabour.getBean().getSgmLabourCode() == null ? "" : ext_roLabour.getBean().getSgmLabourCode());
            }
            params.put("SGM_LABOUR_CODE", SGM_LABOUR_CODE); // 系统工时代码

            List<String> LOCAL_LABOUR_NAME = new ArrayList<>();
            for (ExtRoLabour ext_roLabour : repairItem_bean_cuopy) {
                LOCAL_LABOUR_NAME.add(ext_roLabour.getBean().getLocalLabourName() == null ? "" : ext_roLabour.getBean().getLocalLabourName());
            }
            params.put("LOCAL_LABOUR_NAME", LOCAL_LABOUR_NAME); // 本地工时名称

            List<String> STD_LABOUR_HOUR = new ArrayList<>();
            for (ExtRoLabour ext_roLabour : repairItem_bean_cuopy) {
                STD_LABOUR_HOUR.add(ext_roLabour.getBean().getStdLabourHour() == null ? "" : ext_roLabour.getBean().getStdLabourHour());
            }
            params.put("STD_LABOUR_HOUR", STD_LABOUR_HOUR); // 标准工时

            List<String> ADD_LABOUR_HOUR = new ArrayList<>();
            for (ExtRoLabour ext_roLabour : repairItem_bean_cuopy) {
                ADD_LABOUR_HOUR.add(ext_roLabour.getBean().getAddLabourHour() == null ? "" : ext_roLabour.getBean().getAddLabourHour());
            }
            params.put("ADD_LABOUR_HOUR", ADD_LABOUR_HOUR); // 追加工时

            List<String> WORKER_TYPE = new ArrayList<>();
            for (ExtRoLabour ext_roLabour : repairItem_bean_cuopy) {
                WORKER_TYPE.add(ext_roLabour.getBean().getWorkerType() == null ? "" : ext_roLabour.getBean().getWorkerType());
            }
            params.put("WORKER_TYPE", WORKER_TYPE); // 作业人员工种

            List<String> LABOUR_ASSIGN_LABOUR_HOUR = new ArrayList<>();
            for (ExtRoLabour ext_roLabour : repairItem_bean_cuopy) {
                // LABOUR_ASSIGN_LABOUR_HOUR is read from the labour bean's own
                // getAssignLabourHour(). It is separate from the per-record assign hours that
                // jointPGJS packs into ASSIGN_LABOUR below.
                LABOUR_ASSIGN_LABOUR_HOUR.add(ext_roLabour.getBean().getAssignLabourHour() == null ? "" : ext_roLabour.getBean().getAssignLabourHour());
            }
            params.put("LABOUR_ASSIGN_LABOUR_HOUR", LABOUR_ASSIGN_LABOUR_HOUR); // 维修工时

            List<String> ITEM_LABOUR_AMOUNT = new ArrayList<>();
            for (ExtRoLabour ext_roLabour : repairItem_bean_cuopy) {
                // ITEM_LABOUR_AMOUNT carries each row's getLabourAmount(). It uses its own key, so
                // it never replaces the order-level LABOUR_AMOUNT scalar put earlier.
                ITEM_LABOUR_AMOUNT.add(ext_roLabour.getBean().getLabourAmount() == null ? "" : ext_roLabour.getBean().getLabourAmount());
            }
            params.put("ITEM_LABOUR_AMOUNT", ITEM_LABOUR_AMOUNT); // 维修工时费

            List<String> LABOUR_TECHNICIAN = new ArrayList<>();
            for (ExtRoLabour ext_roLabour : repairItem_bean_cuopy) {
                // The item-level technician is always "", but one entry is still added per row.
                // This keeps LABOUR_TECHNICIAN the same length as the other labour lists;
                // per-record technicians travel inside ASSIGN_LABOUR.
                LABOUR_TECHNICIAN.add(""); // 施工技师
            }
            params.put("LABOUR_TECHNICIAN", LABOUR_TECHNICIAN);

            List<String> LABOUR_CHARGE_MODE = new ArrayList<>();
            for (ExtRoLabour ext_roLabour : repairItem_bean_cuopy) {
                LABOUR_CHARGE_MODE.add(ext_roLabour.getBean().getChargeMode() == null ? "" : ext_roLabour.getBean().getChargeMode());
            }
            params.put("LABOUR_CHARGE_MODE", LABOUR_CHARGE_MODE); // 结算方式

            List<String> SGM_TAG = new ArrayList<>();
            for (ExtRoLabour ext_roLabour : repairItem_bean_cuopy) {
                SGM_TAG.add(ext_roLabour.getBean().getSgmTag() == null ? "" : ext_roLabour.getBean().getSgmTag());
            }
            params.put("SGM_TAG", SGM_TAG); // 标识

            List<String> ITEM_PRICE = new ArrayList<>();
            for (ExtRoLabour ext_roLabour : repairItem_bean_cuopy) {
                ITEM_PRICE.add(ext_roLabour.getBean().getItem_price() == null ? "" : ext_roLabour.getBean().getItem_price());
            }
            params.put("ITEM_PRICE", ITEM_PRICE); // 维修项目单价

            // ASSIGN_LABOUR holds one string per labour row: the row's current dispatch records
            // followed by its deleted ones, packed by jointPGJS. A row with neither kind of record
            // yields "", which still takes its slot in the list.
            List<String> ASSIGN_LABOUR = new ArrayList<>();
            for (ExtRoLabour ext_roLabour : repairItem_bean_cuopy) {
                // 删除的派工记录并入该项目的派工记录一起提交
                List<RoAssignDB> dbs = new ArrayList<>(ext_roLabour.getBean().getPgInfo());
                // The new ArrayList above is a copy of getPgInfo(), so adding the deleted records
                // to dbs never grows the bean's own list. getPgInfo() and getDelPG() are both
                // dereferenced without a null check, so each bean must return a list for both,
                // empty if it has no records. Example: two current records and one deleted record
                // give jointPGJS a three-record list, with the current records first.
                List<RoAssignDB> dbs1 = ext_roLabour.getBean().getDelPG();
                if (dbs1.size() > 0) {
                    dbs.addAll(dbs1);
                }
                ASSIGN_LABOUR.add(jointPGJS(dbs));
            }
            params.put("ASSIGN_LABOUR", ASSIGN_LABOUR); // 派工记录

            List<String> REPAIR_ITEM_ID = new ArrayList<>();
            for (ExtRoLabour ext_roLabour : repairItem_bean_cuopy) {
                REPAIR_ITEM_ID.add(ext_roLabour.getBean().getRepairItemId() == null ? "" : ext_roLabour.getBean().getRepairItemId());
            }
            params.put("REPAIR_ITEM_ID", REPAIR_ITEM_ID); // 主键、系统自动生成

            List<String> LABOUR_STATUS = new ArrayList<>();
            for (ExtRoLabour ext_roLabour : repairItem_bean_cuopy) {
                // LABOUR_STATUS carries the same status string that the 512 filter tested. In that
                // mode it is therefore non-empty for every kept row, while each appended deleted
                // row keeps whatever status it carries.
                LABOUR_STATUS.add(ext_roLabour.getBean().getRepairItemStatus() == null ? "" : ext_roLabour.getBean().getRepairItemStatus());
            }
            params.put("LABOUR_STATUS", LABOUR_STATUS); // 状态
        }

        // The part block follows the same parallel-list rule as the labour block: one entry per
        // row of repairPart_bean_cuopy, in order. Unlike labour rows and add items, no list of
        // deleted parts is merged in, so only rows passed in repairPart_bean appear, and in 512
        // mode only those with a status.
        if(repairPart_bean_cuopy.size() >0){

            List<String> STORAGE_CODE = new ArrayList<>();
            for (ExtRoRepairParts ext_roRepairParts : repairPart_bean_cuopy) {
                STORAGE_CODE.add(ext_roRepairParts.getBean().getStorageCode() == null ? "" : ext_roRepairParts.getBean().getStorageCode()); // 仓库编码
            }
            params.put("STORAGE_CODE", STORAGE_CODE); // 仓库编码

            // IS_MAIN_PART is "0" for a part without the flag and STORAGE_POSITION is always "",
            // still one entry per part.
            List<String> IS_MAIN_PART = new ArrayList<>();
            for (ExtRoRepairParts ext_roRepairParts : repairPart_bean_cuopy) {
                IS_MAIN_PART.add(ext_roRepairParts.getBean().getIsMainPart() == null ? "0" : ext_roRepairParts.getBean().getIsMainPart()); // 主要配件
            }
            params.put("IS_MAIN_PART", IS_MAIN_PART); // 主要配件

            List<String> STORAGE_POSITION = new ArrayList<>();
            for (ExtRoRepairParts ext_roRepairParts : repairPart_bean_cuopy) {
                STORAGE_POSITION.add(""); // 仓库储位
            }
            params.put("STORAGE_POSITION", STORAGE_POSITION); // 仓库储位

            List<String> PART_NO = new ArrayList<>();
            for (ExtRoRepairParts ext_roRepairParts : repairPart_bean_cuopy) {
                PART_NO.add(ext_roRepairParts.getBean().getPartNo() == null ? "" : ext_roRepairParts.getBean().getPartNo()); // 配件编号
            }
            params.put("PART_NO", PART_NO); // 配件编号

            List<String> PART_NAME = new ArrayList<>();
            for (ExtRoRepairParts ext_roRepairParts : repairPart_bean_cuopy) {
                PART_NAME.add(ext_roRepairParts.getBean().getPartName() == null ? "" : ext_roRepairParts.getBean().getPartName()); // 配件名称
            }
            params.put("PART_NAME", PART_NAME); // 配件名称

            List<String> PART_QUANTITY = new ArrayList<>();
            for (ExtRoRepairParts ext_roRepairParts : repairPart_bean_cuopy) {
                PART_QUANTITY.add(ext_roRepairParts.getBean().getPartQuantity() == null ? "" : ext_roRepairParts.getBean().getPartQuantity()); // 配件数量
            }
            params.put("PART_QUANTITY", PART_QUANTITY); // 配件数量

            List<String> UNIT = new ArrayList<>();
            for (ExtRoRepairParts ext_roRepairParts : repairPart_bean_cuopy) {
                UNIT.add(ext_roRepairParts.getBean().getUnit() == null ? "" : ext_roRepairParts.getBean().getUnit()); // 单位
            }
            params.put("UNIT", UNIT); // 单位

            // The unit price is chosen per row. When BigDecimalUtils.isBigger finds Tools.getJEStr
            // of getPartSalePrice() above "0", that formatted value is sent; otherwise the sale
            // price is sent. Example: a part sale price of "0" or empty with a sale price of 15
            // sends getJEStr("15"), while a part sale price of "12.5" sends getJEStr("12.5") and
            // ignores the sale price.
            List<String> PART_SALE_PRICE = new ArrayList<>();
            for (ExtRoRepairParts roRepairParts : repairPart_bean_cuopy) {
                RoRepairParts ext_roRepairParts = roRepairParts.getBean();
                // Unlike the other part loops, this pass and the amount pass below skip a row
                // whose getBean() is null, adding no price or amount entry for it.
                if (ext_roRepairParts == null) continue;
                String price;
                if(BigDecimalUtils.isBigger(Tools.getJEStr(ext_roRepairParts.getPartSalePrice()),"0")){
                    price = Tools.getJEStr(ext_roRepairParts.getPartSalePrice()); // 配件销售单价
                }else {
                    // The ""+ turns getSalePrice() into a String whatever its declared type. If it
                    // returns null, getJEStr receives the four characters "null".
                    price = Tools.getJEStr(""+ext_roRepairParts.getSalePrice()); // 配件销售单价
                }
                PART_SALE_PRICE.add(price);
            }
            params.put("PART_SALE_PRICE", PART_SALE_PRICE); // 配件销售单价

            List<String> PART_SALE_AMOUNT = new ArrayList<>();
            for (ExtRoRepairParts roRepairParts : repairPart_bean_cuopy) {
                RoRepairParts ext_roRepairParts = roRepairParts.getBean();
                if (ext_roRepairParts == null) continue;
                String amount;
                // The amount formula is chosen on every call from the isTYPE_CHANGE() flag of the
                // login singleton. The same order can therefore produce different PART_SALE_AMOUNT
                // values depending on the session state when createParams runs.
                if (!CommonLoginInfo.getInstance().isTYPE_CHANGE()) {
                    // With the flag off, the amount comes from Tools.get_Repart_Item_Amount(bean),
                    // passed through BigDecimalUtils.showData with 2 as its first argument.
                    amount = BigDecimalUtils.showData(2,Tools.get_Repart_Item_Amount(ext_roRepairParts));
                } else {
                   // With the flag on, the amount is the quantity times the unit price chosen for
                   // PART_SALE_PRICE (the part sale price if above "0", else the sale price),
                   // computed by multiply2String with 2 as its first argument. Example: quantity
                   // 2, part sale price 0 and sale price 15 pass "2" and "15" (both via getJEStr).
                   // Keep this choice in step with the PART_SALE_PRICE loop, or the price and
                   // amount sent for one part would use different prices.
                   amount =  BigDecimalUtils.multiply2String(2,Tools.getJEStr(""+ext_roRepairParts.getPartQuantity()),BigDecimalUtils.isBigger(Tools.getJEStr(ext_roRepairParts.getPartSalePrice()),"0")?Tools.getJEStr(ext_roRepairParts.getPartSalePrice()):Tools.getJEStr(""+ext_roRepairParts.getSalePrice()));
                }
                PART_SALE_AMOUNT.add(amount);
            }
            params.put("PART_SALE_AMOUNT", PART_SALE_AMOUNT); // 配件销售金额

            List<String> SALE_CHARGE_MODE = new ArrayList<>();
            for (ExtRoRepairParts ext_roRepairParts : repairPart_bean_cuopy) {
                SALE_CHARGE_MODE.add(ext_roRepairParts.getBean().getChargeMode() == null ? "" : ext_roRepairParts.getBean().getChargeMode()); // 结算方式
            }
            params.put("SALE_CHARGE_MODE", SALE_CHARGE_MODE); // 结算方式

            List<String> SALE_SGM_TAG = new ArrayList<>();
            for (ExtRoRepairParts ext_roRepairParts : repairPart_bean_cuopy) {
                SALE_SGM_TAG.add(ext_roRepairParts.getBean().getSgmTag() == null ? "" : ext_roRepairParts.getBean().getSgmTag()); // 标志
            }
            params.put("SALE_SGM_TAG", SALE_SGM_TAG); // 标志

            List<String> REPAIR_PART_ID = new ArrayList<>();
            for (ExtRoRepairParts ext_roRepairParts : repairPart_bean_cuopy) {
                REPAIR_PART_ID.add(ext_roRepairParts.getBean().getRepairPartId() == null ? "" : ext_roRepairParts.getBean().getRepairPartId()); // 维修配件ID
            }
            params.put("REPAIR_PART_ID", REPAIR_PART_ID); // 维修配件ID

            List<String> PART_STATUS = new ArrayList<>();
            for (ExtRoRepairParts ext_roRepairParts : repairPart_bean_cuopy) {
                PART_STATUS.add(ext_roRepairParts.getBean().getRepairPartStatus() == null ? "" : ext_roRepairParts.getBean().getRepairPartStatus()); // 状态
            }
            params.put("PART_STATUS", PART_STATUS); // 状态

            List<String> PRICE_TYPE = new ArrayList<>();
            for (ExtRoRepairParts ext_roRepairParts : repairPart_bean_cuopy) {
                PRICE_TYPE.add(ext_roRepairParts.getBean().getPriceType() == null ? "" : ext_roRepairParts.getBean().getPriceType()); // 价格类型
            }
            params.put("PRICE_TYPE", PRICE_TYPE); // 价格类型

            List<String> PRICE_RATE = new ArrayList<>();
            for (ExtRoRepairParts ext_roRepairParts : repairPart_bean_cuopy) {
                PRICE_RATE.add(ext_roRepairParts.getBean().getPriceRate() == null ? "" : ext_roRepairParts.getBean().getPriceRate()); // 售价倍率
            }
            params.put("PRICE_RATE", PRICE_RATE); // 售价倍率

        }

        // These two Log.e calls only report and change nothing. More than one deleted add item, or
        // more than one kept add item before the merge, is written to the error log, and the lists
        // are sent unchanged.
        if (extAddItemList.size() > 1) {
            Log.e("delete异常",extAddItemList.toString());
        }
        if(addItem_bean_cuopy.size() > 1){
            Log.e("add异常",addItem_bean_cuopy.toString());
        }
        // Deleted add items are appended after the 512 filter, so they are sent in every mode and
        // always after the kept rows. Each add-item list below therefore has the kept count plus
        // the deleted count of entries. Example: in 512 mode, three add items (one with an empty
        // status) plus one deleted item give two kept rows and one deleted row, so three entries
        // per key.
        addItem_bean_cuopy.addAll(extAddItemList);  // 将删除的追加项目加进来处理

        // The add-item block is built like the labour and part blocks. It is skipped entirely only
        // when there are neither kept nor deleted add items.
        if(addItem_bean_cuopy.size() > 0){

            List<String> ADD_ITEM_CODE = new ArrayList<>();
            for (ExtRoAddItem ext_roAddItem : addItem_bean_cuopy) {
                ADD_ITEM_CODE.add(ext_roAddItem.getBean().getAddItemCode() == null ? "" : ext_roAddItem.getBean().getAddItemCode()); // 追加项目编码
            }
            params.put("ADD_ITEM_CODE", ADD_ITEM_CODE); // 追加项目编码

            List<String> ADD_ITEM_NAME = new ArrayList<>();
            for (ExtRoAddItem ext_roAddItem : addItem_bean_cuopy) {
                ADD_ITEM_NAME.add(ext_roAddItem.getBean().getAddItemName() == null ? "" : ext_roAddItem.getBean().getAddItemName()); // 追加项目名称
            }
            params.put("ADD_ITEM_NAME", ADD_ITEM_NAME); // 追加项目名称

            List<String> IN_ADD_ITEM_AMOUNT = new ArrayList<>();
            for (ExtRoAddItem ext_roAddItem : addItem_bean_cuopy) {
                // Per-row amounts go under IN_ADD_ITEM_AMOUNT rather than ADD_ITEM_AMOUNT.
                // ADD_ITEM_AMOUNT already holds the order-level total from ro_bean, and reusing
                // that key would overwrite it.
                IN_ADD_ITEM_AMOUNT.add(ext_roAddItem.getBean().getAddItemAmount() == null ? "" : ext_roAddItem.getBean().getAddItemAmount()); // 追加项目金额
            }
            params.put("IN_ADD_ITEM_AMOUNT", IN_ADD_ITEM_AMOUNT); // 追加项目金额

            List<String> CHARGE_MODE = new ArrayList<>();
            for (ExtRoAddItem ext_roAddItem : addItem_bean_cuopy) {
                // CHARGE_MODE is the add-item settlement mode. Labour and parts use
                // LABOUR_CHARGE_MODE and SALE_CHARGE_MODE, so the three groups never overwrite one
                // another in the map.
                CHARGE_MODE.add(ext_roAddItem.getBean().getChargeMode() == null ? "" : ext_roAddItem.getBean().getChargeMode()); // 结算方式编码
            }
            params.put("CHARGE_MODE", CHARGE_MODE); // 结算方式编码

            List<String> ADD_ITEM_REMARK = new ArrayList<>();
            for (ExtRoAddItem ext_roAddItem : addItem_bean_cuopy) {
                ADD_ITEM_REMARK.add(ext_roAddItem.getBean().getRemark() == null ? "" : ext_roAddItem.getBean().getRemark()); // 备注
            }
            params.put("ADD_ITEM_REMARK", ADD_ITEM_REMARK); // 备注

            List<String> ADD_ITEM_ID = new ArrayList<>();
            for (ExtRoAddItem ext_roAddItem : addItem_bean_cuopy) {
                ADD_ITEM_ID.add(ext_roAddItem.getBean().getAddItemID() == null ? "" : ext_roAddItem.getBean().getAddItemID()); // 追加项目ID
            }
            params.put("ADD_ITEM_ID", ADD_ITEM_ID); // 追加项目ID

            List<String> ADD_STATUS = new ArrayList<>();
            for (ExtRoAddItem ext_roAddItem : addItem_bean_cuopy) {
                ADD_STATUS.add(ext_roAddItem.getBean().getAddItemStatus() == null ? "" : ext_roAddItem.getBean().getAddItemStatus()); // 状态
            }
            params.put("ADD_STATUS", ADD_STATUS); // 状态
        }

        // More than four links is only logged; all of the links still go to updateU.
        if (ex_links.size() > 4) {
            Log.e("links 保存数据 异常", ex_links.toString());
        }
        // The link lists are always produced. With no links, addA builds new-link entries from the
        // order fields; otherwise updateU builds one entry per link of a known type. Either way,
        // the four LINK_* keys end up in the map.
        if (ex_links.size() == 0) { // 无link时
            addA(ro_bean, params);
        } else {// 有大于等于一条link时
            updateU(ro_bean, params, ex_links);
        }

        return params;
    }

    /**
     * Builds LINK_ID, LINK_NO, LINK_TYPE and LINK_STATUS from the existing links. Each link whose
     * linkType is "0", "1", "2" or "3" adds exactly one entry to all four lists, which keeps them
     * aligned; a link of any other type adds nothing. LINK_NO is not read from the link itself but
     * from the order field for that type, so two links of the same type get the same LINK_NO.
     */
    private static void updateU(RepairOrderDB ro_bean, Map<String, Object> params, List<ExtRepairOrderLink> ex_links) {

        // These four order fields supply LINK_NO by type: sx for "0", jd for "1", old_no for "2"
        // and ys for "3".
        String sx = ro_bean.getINSURANCE_COMPANY();
        String old_no = ro_bean.getOLD_NO();
        String jd = ro_bean.getMFHD();
        String ys = ro_bean.getRESERVATION_NUMBER();

        List<String> LINK_ID = new ArrayList<>();
        List<String> LINK_NO = new ArrayList<>();
        List<String> LINK_TYPE = new ArrayList<>();
        List<String> LINK_STATUS = new ArrayList<>();

        // The loop walks ex_links by index, so the LINK_* entries follow the order of the links
        // passed in, not type order. getBean() is used without a null check, so each link must
        // carry a bean.
        for (int i = 0; i < ex_links.size(); i++) {
            RepairOrderLinkDB link = ex_links.get(i).getBean();

            // 保险
            if (TextUtils.equals(link.linkType, "0")) {
                // A link with an empty or null linkId goes as "A" with an empty id; a link with an
                // id goes as "U" with that id. Example: links [type "0" with id "L7", type "3"
                // with no id] give LINK_ID ["L7", ""], LINK_STATUS ["U", "A"], LINK_TYPE ["0",
                // "3"] and LINK_NO [sx or "", ys or ""].
                if (TextUtils.isEmpty(link.linkId)) {
                    LINK_STATUS.add("A");
                    LINK_ID.add("");
                } else {
                    LINK_STATUS.add("U");
                    LINK_ID.add(link.linkId);
                }
                // LINK_NO
                LINK_NO.add(TextUtils.isEmpty(Tools.getStringStr(sx))?"":sx);
                LINK_TYPE.add("0");
            }
            // 救援
            if (TextUtils.equals(link.linkType, "1")) {
                // In every type block, LINK_NO gets "" when Tools.getStringStr of the order field
                // is empty, and the raw field value otherwise. The raw value is sent, not the
                // getStringStr result.
                if (TextUtils.isEmpty(link.linkId)) {
                    LINK_STATUS.add("A");
                    LINK_ID.add("");
                } else {
                    LINK_STATUS.add("U");
                    LINK_ID.add(link.linkId);
                }
                // LINK_NO
                LINK_NO.add(TextUtils.isEmpty(Tools.getStringStr(jd))?"":jd);
                LINK_TYPE.add("1");
            }
            // 旧工单
            if (TextUtils.equals(link.linkType, "2")) {
                // The type checks are separate ifs, not else-ifs. A linkType can equal only one of
                // the four strings, though, so each link still lands in at most one block.
                if (TextUtils.isEmpty(link.linkId)) {
                    LINK_STATUS.add("A");
                    LINK_ID.add("");
                } else {
                    LINK_STATUS.add("U");
                    LINK_ID.add(link.linkId);
                }
                // LINK_NO
                LINK_NO.add(TextUtils.isEmpty(Tools.getStringStr(old_no))?"":old_no);
                LINK_TYPE.add("2");
            }
            // 预约
            if (TextUtils.equals(link.linkType, "3")) {
                if (TextUtils.isEmpty(link.linkId)) {
                    LINK_STATUS.add("A");
                    LINK_ID.add("");
                } else {
                    // Here LINK_ID is added before LINK_STATUS, the reverse of the other blocks.
                    // Only the position within each list matters, and both lists grow by one, so
                    // alignment is unchanged.
                    LINK_ID.add(link.linkId);
                    LINK_STATUS.add("U");
                }
                // LINK_NO
                LINK_NO.add(TextUtils.isEmpty(Tools.getStringStr(ys))?"":ys);
                LINK_TYPE.add("3");

            }
        }

        // Within createParams, only updateU or addA writes these four keys, and only one of them
        // runs per call, so no earlier value is replaced.
        params.put("LINK_ID", LINK_ID); // 主键
        params.put("LINK_TYPE", LINK_TYPE); // 编码类型
        params.put("LINK_STATUS", LINK_STATUS); // 状态
        params.put("LINK_NO", LINK_NO);// 编码
    }

    /**
     * Used when there are no existing links: it adds a new entry ("A", empty id) for each link
     * type, taken from the order fields. Types "0", "2" and "3" are always sent, even with an
     * empty LINK_NO; type "1" is sent only when jd is non-empty. Example: an empty jd gives
     * LINK_TYPE ["0", "2", "3"] with three entries in each list, while a set jd gives ["0", "1",
     * "2", "3"].
     */
    private static void addA(RepairOrderDB ro_bean, Map<String, Object> params) {

        String sx = ro_bean.getINSURANCE_COMPANY();
        String old_no = ro_bean.getOLD_NO();
        String jd = ro_bean.getMFHD();
        String ys = ro_bean.getRESERVATION_NUMBER();


        List<String> LINK_ID = new ArrayList<>();
        List<String> LINK_NO = new ArrayList<>();
        List<String> LINK_TYPE = new ArrayList<>();
        List<String> LINK_STATUS = new ArrayList<>();

        // 保险
        String TYPE_0 = TextUtils.isEmpty(Tools.getStringStr(sx))?"":sx;
        // The insurance entry is unconditional. TYPE_0 is "" when getStringStr(sx) is empty, and
        // sx otherwise.
        LINK_ID.add("");
        LINK_NO.add(TYPE_0); // LINK_NO
        LINK_TYPE.add("0");
        LINK_STATUS.add("A");

        // 救援
        String TYPE_1 = TextUtils.isEmpty(Tools.getStringStr(jd))?"":jd;
        // TYPE_1 is used only inside this branch, where getStringStr(jd) is non-empty, so the
        // value sent is always jd itself.
        if (!TextUtils.isEmpty(Tools.getStringStr(jd))) {
            LINK_ID.add("");
            LINK_NO.add(TYPE_1); // LINK_NO
            LINK_TYPE.add("1");
            LINK_STATUS.add("A");
        }

        // 旧工单
        String TYPE_2 = TextUtils.isEmpty(Tools.getStringStr(old_no))?"":old_no;
        // The old-order and reservation entries are unconditional, like the insurance entry, so
        // their LINK_NO may be "".
        LINK_ID.add("");
        LINK_NO.add(TYPE_2); // LINK_NO
        LINK_TYPE.add("2");
        LINK_STATUS.add("A");

        // 预约
        String TYPE_3 = TextUtils.isEmpty(Tools.getStringStr(ys))?"":ys;
        LINK_ID.add("");
        LINK_NO.add(TYPE_3); // LINK_NO
        LINK_TYPE.add("3");
        LINK_STATUS.add("A");

        // Each list holds three or four entries and never zero, so a map built through addA always
        // gives build some link pairs to emit.
        params.put("LINK_ID", LINK_ID); // 主键
        params.put("LINK_TYPE", LINK_TYPE); // 编码类型
        params.put("LINK_STATUS", LINK_STATUS); // 状态
        params.put("LINK_NO", LINK_NO); // 编码
    }

    /**
     * Flattens a parameter map into one query string. Each recognised key appends key=value& with
     * the value percent-encoded in GBK by URLEncoder, which turns a space into "+". Scalar keys
     * call toString() on the value; list keys cast it to List<String> and append one pair per
     * element with the key repeated. Example: LINK_TYPE ["0", "2"] and IS_WASH "0" give
     * "LINK_TYPE=0&LINK_TYPE=2&IS_WASH=0", or the two parts in the other order. Each key
     * createParams writes has a case here.
     */
    @NonNull
    public static String build(Map<String, Object> params) throws UnsupportedEncodingException {

        // Every appended pair ends with "&", and the final substring trims that trailing "&"
        // exactly once.
        String result = "";
        // Iteration follows the map's own order. For the HashMap from createParams this is not put
        // order, so the order of pairs in the output is not fixed, while pairs from one list
        // always stay in list order.
        Iterator<Map.Entry<String, Object>> iterator = params.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();

            // The value shape is fixed per key. A scalar case given a List would send the list's
            // bracketed toString() text, and a list case given a String would throw
            // ClassCastException, so a map must use the shapes these cases assume.
            switch (entry.getKey()) {
                // The "action" entry is itself sent as a scalar, and several cases below read it
                // to decide how to encode their own value.
                case "action":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "RO_TYPE":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "REPAIR_TYPE":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "SERVICE_ADVISOR":
                    // SERVICE_ADVISOR, LICENSE, VIN, RO_NO and BALANCE_NO are treated as lists
                    // when action is "Settlement_derate" or "Settlement_Gathing", and as scalars
                    // for any other action. params.get("action") is dereferenced, so a map holding
                    // any of these keys must also hold "action". The map from createParams
                    // contains SERVICE_ADVISOR, LICENSE, VIN and RO_NO but no "action", so
                    // "action" has to be put into it before build is called.
                    if (TextUtils.equals(params.get("action").toString(), "Settlement_derate")
                            || TextUtils.equals(params.get("action").toString(), "Settlement_Gathing")) {
                        List<String> value = (List<String>) entry.getValue();
                        for (int i = 0; value.size() > i; i++) {
                            result += entry.getKey() + "=" + URLEncoder.encode(value.get(i), "GBK") + "&";
                        }
                    } else {
                        result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    }
                    break;
                case "START_TIME":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "END_TIME_SUPPOSED":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "CHIEF_TECHNICIAN":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "LABOUR_PRICE":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "OWNER_NO":
                    // OWNER_NO and OWNER_NAME become lists only for "Settlement_derate". With
                    // "Settlement_Gathing" they stay scalars, unlike SERVICE_ADVISOR and LICENSE.
                    if (TextUtils.equals(params.get("action").toString(), "Settlement_derate")) {
                        List<String> value = (List<String>) entry.getValue();
                        for (int i = 0; value.size() > i; i++) {
                            result += entry.getKey() + "=" + URLEncoder.encode(value.get(i), "GBK") + "&";
                        }
                    } else {
                        result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    }
                    break;
                case "OWNER_NAME":
                    if (TextUtils.equals(params.get("action").toString(), "Settlement_derate")) {
                        List<String> value = (List<String>) entry.getValue();
                        for (int i = 0; value.size() > i; i++) {
                            result += entry.getKey() + "=" + URLEncoder.encode(value.get(i), "GBK") + "&";
                        }
                    } else {
                        result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    }
                    break;
                case "OWNER_PROPERTY":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "LICENSE":
                    if (TextUtils.equals(params.get("action").toString(), "Settlement_derate")
                            || TextUtils.equals(params.get("action").toString(), "Settlement_Gathing")) {
                        List<String> value = (List<String>) entry.getValue();
                        for (int i = 0; value.size() > i; i++) {
                            result += entry.getKey() + "=" + URLEncoder.encode(value.get(i), "GBK") + "&";
                        }
                    } else {
                        result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    }
                    break;
                case "VIN":
                    if (TextUtils.equals(params.get("action").toString(), "Settlement_derate")
                            || TextUtils.equals(params.get("action").toString(), "Settlement_Gathing")) {
                        List<String> value = (List<String>) entry.getValue();
                        for (int i = 0; value.size() > i; i++) {
                            result += entry.getKey() + "=" + URLEncoder.encode(value.get(i), "GBK") + "&";
                        }
                    } else {
                        result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    }
                    break;
                case "ENGINE_NO":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "WRT_BEGIN_DATE":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "WRT_BEGIN_MILEAGE":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "BRAND":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "RO_NO":
                    if (TextUtils.equals(params.get("action").toString(), "Settlement_derate")
                            || TextUtils.equals(params.get("action").toString(), "Settlement_Gathing")) {
                        List<String> value = (List<String>) entry.getValue();
                        for (int i = 0; value.size() > i; i++) {
                            result += entry.getKey() + "=" + URLEncoder.encode(value.get(i), "GBK") + "&";
                        }
                    } else {
                        result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    }
                    break;
                case "IS_WASH":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "SUIT_TYPE":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "SEQUENCE_NO":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "ASSIGN_TAG":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "SERIES":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "MODEL":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "IN_MILEAGE":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "OUT_MILEAGE":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "DELIVERER":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "DELIVERER_GENDER":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "DELIVERER_DDD_CODE":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "DELIVERER_PHONE":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "DELIVERER_MOBILE":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "IS_COMPANY":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "ESTIMATE_AMOUNT":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "LABOUR_AMOUNT":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "REPAIR_PART_AMOUNT":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "SALE_PART_AMOUNT":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "ADD_ITEM_AMOUNT":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "COMPAIGN_WARRANTY_TAG":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "NEXT_MAINTAIN_DATE":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "LAST_MAINTAIN_DATE":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                // createParams never writes NEXT_MAINTAIN_MILEAGE; it is encoded only when a map
                // built elsewhere carries it.
                case "NEXT_MAINTAIN_MILEAGE":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "IS_CHANGE_MILEAGE":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "CHANGE_MILEAGE":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "REMARK":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "RO_LOCK_USER":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "IS_AS_VIP":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "COLOR":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "VUSE_CODE":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "BALANCE_NO":
                    if (TextUtils.equals(params.get("action").toString(), "Settlement_derate")
                            || TextUtils.equals(params.get("action").toString(), "Settlement_Gathing")) {
                        List<String> value = (List<String>) entry.getValue();
                        for (int i = 0; value.size() > i; i++) {
                            result += entry.getKey() + "=" + URLEncoder.encode(value.get(i), "GBK") + "&";
                        }
                    } else {
                        result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    }
                    break;
                // From here on, the labour, part and add-item list keys each emit one pair per
                // element, and an empty list contributes nothing. A null element would make
                // URLEncoder.encode throw, which is why createParams turns null fields into "".
                case "TROUBLE_DESC": //故障描述
                    List<String> value1 = (List<String>) entry.getValue();
                    for (int i = 0; value1.size() > i; i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value1.get(i), "GBK") + "&";
                    }
                    break;
                case "TROUBLE_CAUSE": // 故障原因
                    List<String> value2 = (List<String>) entry.getValue();
                    for (int i = 0; i < value2.size(); i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value2.get(i), "GBK") + "&";
                    }
                    break;
                case "LOCAL_LABOUR_CODE": // 本地工时代码
                    List<String> value3 = (List<String>) entry.getValue();
                    for (int i = 0; i < value3.size(); i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value3.get(i), "GBK") + "&";
                    }
                    break;
                case "SGM_LABOUR_CODE": // 系统工时代码
                    List<String> value4 = (List<String>) entry.getValue();
                    for (int i = 0; i < value4.size(); i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value4.get(i), "GBK") + "&";
                    }
                    break;
                case "LOCAL_LABOUR_NAME": // 本地工时名称
                    List<String> value5 = (List<String>) entry.getValue();
                    for (int i = 0; i < value5.size(); i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value5.get(i), "GBK") + "&";
                    }
                    break;
                case "STD_LABOUR_HOUR": // 标准工时
                    List<String> value6 = (List<String>) entry.getValue();
                    for (int i = 0; i < value6.size(); i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value6.get(i), "GBK") + "&";
                    }
                    break;
                case "ADD_LABOUR_HOUR": // 追加工时
                    List<String> value7 = (List<String>) entry.getValue();
                    for (int i = 0; i < value7.size(); i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value7.get(i), "GBK") + "&";
                    }
                    break;
                case "WORKER_TYPE": //作业人员工种
                    List<String> value8 = (List<String>) entry.getValue();
                    for (int i = 0; i < value8.size(); i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value8.get(i), "GBK") + "&";
                    }
                    break;
                case "LABOUR_ASSIGN_LABOUR_HOUR": // 维修工时
                    List<String> value9 = (List<String>) entry.getValue();
                    for (int i = 0; i < value9.size(); i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value9.get(i), "GBK") + "&";
                    }
                    break;
                case "ITEM_LABOUR_AMOUNT": // 维修工时费
                    List<String> value10 = (List<String>) entry.getValue();
                    for (int i = 0; i < value10.size(); i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value10.get(i), "GBK") + "&";
                    }
                    break;
                case "LABOUR_TECHNICIAN": // 施工技师
                    List<String> value11 = (List<String>) entry.getValue();
                    for (int i = 0; i < value11.size(); i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value11.get(i), "GBK") + "&";
                    }
                    break;
                case "LABOUR_CHARGE_MODE": // 结算方式
                    List<String> value12 = (List<String>) entry.getValue();
                    for (int i = 0; i < value12.size(); i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value12.get(i), "GBK") + "&";
                    }
                    break;
                case "SGM_TAG": //标识
                    List<String> value13 = (List<String>) entry.getValue();
                    for (int i = 0; i < value13.size(); i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value13.get(i), "GBK") + "&";
                    }
                    break;
                case "ITEM_PRICE": // 维修项目单价
                    List<String> value14 = (List<String>) entry.getValue();
                    for (int i = 0; i < value14.size(); i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value14.get(i), "GBK") + "&";
                    }
                    break;
                // Each ASSIGN_LABOUR element is a whole jointPGJS string encoded as one value. The
                // ";", "," and ":" characters of its separators are percent-encoded, so the packed
                // records stay inside a single parameter.
                case "ASSIGN_LABOUR": // 派工信息
                    List<String> value15 = (List<String>) entry.getValue();
                    for (int i = 0; i < value15.size(); i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value15.get(i), "GBK") + "&";
                    }
                    break;
                case "REPAIR_ITEM_ID": //主键、系统自动生成
                    List<String> value16 = (List<String>) entry.getValue();
                    for (int i = 0; i < value16.size(); i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value16.get(i), "GBK") + "&";
                    }
                    break;
                case "LABOUR_STATUS": //状态
                    List<String> value17 = (List<String>) entry.getValue();
                    for (int i = 0; i < value17.size(); i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value17.get(i), "GBK") + "&";
                    }
                    break;

                case "STORAGE_CODE": //仓库编码 配件
                    List<String> value18 = (List<String>) entry.getValue();
                    for (int i = 0; i < value18.size(); i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value18.get(i), "GBK") + "&";
                    }
                    break;
                case "IS_MAIN_PART": //主要配件
                    List<String> value19 = (List<String>) entry.getValue();
                    for (int i = 0; i < value19.size(); i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value19.get(i), "GBK") + "&";
                    }
                    break;
                case "STORAGE_POSITION": //仓库储位
                    List<String> value20 = (List<String>) entry.getValue();
                    for (int i = 0; i < value20.size(); i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value20.get(i), "GBK") + "&";
                    }
                    break;
                case "PART_NO": // 配件编号
                    List<String> value21 = (List<String>) entry.getValue();
                    for (int i = 0; i < value21.size(); i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value21.get(i), "GBK") + "&";
                    }
                    break;
                case "PART_NAME": //配件名称
                    List<String> value22 = (List<String>) entry.getValue();
                    for (int i = 0; i < value22.size(); i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value22.get(i), "GBK") + "&";
                    }
                    break;
                case "PART_QUANTITY": //配件数量
                    List<String> value23 = (List<String>) entry.getValue();
                    for (int i = 0; i < value23.size(); i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value23.get(i), "GBK") + "&";
                    }
                    break;
                case "UNIT": //单位
                    List<String> value24 = (List<String>) entry.getValue();
                    for (int i = 0; i < value24.size(); i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value24.get(i), "GBK") + "&";
                    }
                    break;
                case "PART_SALE_PRICE": // 配件销售单价
                    List<String> value25 = (List<String>) entry.getValue();
                    for (int i = 0; i < value25.size(); i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value25.get(i), "GBK") + "&";
                    }
                    break;
                case "PART_SALE_AMOUNT": // 配件销售金额
                    List<String> value26 = (List<String>) entry.getValue();
                    for (int i = 0; i < value26.size(); i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value26.get(i), "GBK") + "&";
                    }
                    break;
                case "SALE_CHARGE_MODE": //结算方式
                    List<String> value27 = (List<String>) entry.getValue();
                    for (int i = 0; i < value27.size(); i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value27.get(i), "GBK") + "&";
                    }
                    break;
                case "SALE_SGM_TAG": //标志
                    List<String> value28 = (List<String>) entry.getValue();
                    for (int i = 0; i < value28.size(); i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value28.get(i), "GBK") + "&";
                    }
                    break;
                case "ADD_ITEM_CODE": //追加项目编码
                    List<String> value29 = (List<String>) entry.getValue();
                    for (int i = 0; i < value29.size(); i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value29.get(i), "GBK") + "&";
                    }
                    break;
                case "ADD_ITEM_NAME": //追加项目名称
                    List<String> value30 = (List<String>) entry.getValue();
                    for (int i = 0; i < value30.size(); i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value30.get(i), "GBK") + "&";
                    }
                    break;

                case "IN_ADD_ITEM_AMOUNT": //追加项目金额
                    List<String> value31 = (List<String>) entry.getValue();
                    for (int i = 0; i < value31.size(); i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value31.get(i), "GBK") + "&";
                    }
                    break;
                case "CHARGE_MODE": //结算方式编码
                    List<String> value32 = (List<String>) entry.getValue();
                    for (int i = 0; i < value32.size(); i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value32.get(i), "GBK") + "&";
                    }
                    break;
                case "ADD_ITEM_REMARK": // 备注
                    List<String> value33 = (List<String>) entry.getValue();
                    for (int i = 0; i < value33.size(); i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value33.get(i), "GBK") + "&";
                    }
                    break;
                // LINK_ID, LINK_TYPE, LINK_STATUS and LINK_NO are emitted as four separate
                // repeated keys. Because the map is unordered they may appear far apart in the
                // output, and only their element order ties entry i of one list to entry i of the
                // others.
                case "LINK_ID":
                    List<String> value34 = (List<String>) entry.getValue();
                    for (int i = 0; value34.size() > i; i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value34.get(i), "GBK") + "&";
                    }
                    break;
                case "LINK_TYPE":
                    List<String> value35 = (List<String>) entry.getValue();
                    for (int i = 0; value35.size() > i; i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value35.get(i), "GBK") + "&";
                    }
                    break;
                case "LINK_STATUS":
                    List<String> value36 = (List<String>) entry.getValue();
                    for (int i = 0; value36.size() > i; i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value36.get(i), "GBK") + "&";
                    }
                    break;
                case "LINK_NO":
                    List<String> value37 = (List<String>) entry.getValue();
                    for (int i = 0; value37.size() > i; i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value37.get(i), "GBK") + "&";
                    }
                    break;
                case "ADD_ITEM_ID": // 追加项目ID
                    List<String> value38 = (List<String>) entry.getValue();
                    for (int i = 0; value38.size() > i; i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value38.get(i), "GBK") + "&";
                    }
                    break;
                case "PART_STATUS": // 状态
                    List<String> value39 = (List<String>) entry.getValue();
                    for (int i = 0; value39.size() > i; i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value39.get(i), "GBK") + "&";
                    }
                    break;
                // ITEM_STATUS, PARTS_STATUS and the list keys after them through LABOUR_ID are
                // never written by createParams. They are encoded the same way as its lists when
                // another map supplies them.
                case "ITEM_STATUS":
                    List<String> value79 = (List<String>) entry.getValue();
                    for (int i = 0; value79.size() > i; i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value79.get(i), "GBK") + "&";
                    }
                    break;
                case "PARTS_STATUS":
                    List<String> value80 = (List<String>) entry.getValue();
                    for (int i = 0; value80.size() > i; i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value80.get(i), "GBK") + "&";
                    }
                    break;
                case "PART_COST_PRICE": // 配件成本单价
                    List<String> value40 = (List<String>) entry.getValue();
                    for (int i = 0; value40.size() > i; i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value40.get(i), "GBK") + "&";
                    }
                    break;
                case "REPAIR_PART_ID": // 维修配件ID
                    List<String> value41 = (List<String>) entry.getValue();
                    for (int i = 0; value41.size() > i; i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value41.get(i), "GBK") + "&";
                    }
                    break;
                case "PRICE_RATE": // 售价倍率
                    List<String> value42 = (List<String>) entry.getValue();
                    for (int i = 0; value42.size() > i; i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value42.get(i), "GBK") + "&";
                    }
                    break;
                case "PRICE_TYPE": // 价格类型
                    List<String> value43 = (List<String>) entry.getValue();
                    for (int i = 0; value43.size() > i; i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value43.get(i), "GBK") + "&";
                    }
                    break;
                case "ADD_STATUS": // 状态
                    List<String> value44 = (List<String>) entry.getValue();
                    for (int i = 0; value44.size() > i; i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value44.get(i), "GBK") + "&";
                    }
                    break;
                case "GROUP_CODE": // 维修分组
                    List<String> value45 = (List<String>) entry.getValue();
                    for (int i = 0; value45.size() > i; i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value45.get(i), "GBK") + "&";
                    }
                    break;
                case "LABOUR_NAME_LOCAL":
                    List<String> value46 = (List<String>) entry.getValue();
                    for (int i = 0; value46.size() > i; i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value46.get(i), "GBK") + "&";
                    }
                    break;
                case "LABOUR_NAME_SGM":
                    List<String> value47 = (List<String>) entry.getValue();
                    for (int i = 0; value47.size() > i; i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value47.get(i), "GBK") + "&";
                    }
                    break;
                case "ASSIGN_LABOUR_HOUR":
                    List<String> value81 = (List<String>) entry.getValue();
                    for (int i = 0; value81.size() > i; i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value81.get(i), "GBK") + "&";
                    }
                    break;
                case "OPERATION_CODE":
                    List<String> value82 = (List<String>) entry.getValue();
                    for (int i = 0; value82.size() > i; i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value82.get(i), "GBK") + "&";
                    }
                    break;
                case "SPELL_CODE":
                    List<String> value83 = (List<String>) entry.getValue();
                    for (int i = 0; value83.size() > i; i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value83.get(i), "GBK") + "&";
                    }
                    break;
                case "REPAIR_ITEM_STATUS":
                    List<String> value84 = (List<String>) entry.getValue();
                    for (int i = 0; value84.size() > i; i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value84.get(i), "GBK") + "&";
                    }
                    break;
                case "MODEL_LABOUR_CODE":
                    List<String> value85 = (List<String>) entry.getValue();
                    for (int i = 0; value85.size() > i; i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value85.get(i), "GBK") + "&";
                    }
                    break;
                case "LABOUR_ID":
                    List<String> value86 = (List<String>) entry.getValue();
                    for (int i = 0; value86.size() > i; i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value86.get(i), "GBK") + "&";
                    }
                    break;

                // The dispatch keys from ASSIGN_TIME to CHECKER are per-record lists here.
                // createParams does not use them; it packs dispatch records into ASSIGN_LABOUR
                // strings instead.
                case "ASSIGN_TIME": //派工时间
                    List<String> value48 = (List<String>) entry.getValue();
                    for (int i = 0; value48.size() > i; i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value48.get(i), "GBK") + "&";
                    }
                    break;
                case "TECHNICIAN": //施工技师
                    List<String> value49 = (List<String>) entry.getValue();
                    for (int i = 0; value49.size() > i; i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value49.get(i), "GBK") + "&";
                    }
                    break;
                case "LABOUR_HOUR_CONVERT": //工时转换系数
                    List<String> value50 = (List<String>) entry.getValue();
                    for (int i = 0; value50.size() > i; i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value50.get(i), "GBK") + "&";
                    }
                    break;
                case "LABOUR_POSITION_CODE": //工位编码
                    List<String> value51 = (List<String>) entry.getValue();
                    for (int i = 0; value51.size() > i; i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value51.get(i), "GBK") + "&";
                    }
                    break;
                case "LABOUR_FACTOR":
                    List<String> value87 = (List<String>) entry.getValue();
                    for (int i = 0; value87.size() > i; i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value87.get(i), "GBK") + "&";
                    }
                    break;
                case "ITEM_START_TIME":
                    List<String> value88 = (List<String>) entry.getValue();
                    for (int i = 0; value88.size() > i; i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value88.get(i), "GBK") + "&";
                    }
                    break;
                case "ITEM_END_TIME":
                    List<String> value52 = (List<String>) entry.getValue();
                    for (int i = 0; value52.size() > i; i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value52.get(i), "GBK") + "&";
                    }
                    break;
                case "ESTIMATE_END_TIME": //项目 预计完工
                    List<String> value53 = (List<String>) entry.getValue();
                    for (int i = 0; value53.size() > i; i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value53.get(i), "GBK") + "&";
                    }
                    break;
                case "LABOUR_POSITION": // 维修项目工位
                    List<String> value54 = (List<String>) entry.getValue();
                    for (int i = 0; value54.size() > i; i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value54.get(i), "GBK") + "&";
                    }
                    break;
                case "ASSIGN_STATUS":
                    List<String> value55 = (List<String>) entry.getValue();
                    for (int i = 0; value55.size() > i; i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value55.get(i), "GBK") + "&";
                    }
                    break;
                case "ASSIGN_ID":
                    List<String> value56 = (List<String>) entry.getValue();
                    for (int i = 0; value56.size() > i; i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value56.get(i), "GBK") + "&";
                    }
                    break;
                case "FINISHED_TAG":
                    List<String> value57 = (List<String>) entry.getValue();
                    for (int i = 0; value57.size() > i; i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value57.get(i), "GBK") + "&";
                    }
                    break;
                case "CHECKER":
                    List<String> value58 = (List<String>) entry.getValue();
                    for (int i = 0; value58.size() > i; i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value58.get(i), "GBK") + "&";
                    }
                    break;
                // PAY_OFF and NO_PAY_MONEY are always lists. The payment keys from PAY_TYPE
                // through PRERECEIVE_TOTAL are always scalars.
                case "PAY_OFF":
                    List<String> value60 = (List<String>) entry.getValue();
                    for (int i = 0; value60.size() > i; i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value60.get(i), "GBK") + "&";
                    }
                    break;
                case "NO_PAY_MONEY":
                    List<String> value61 = (List<String>) entry.getValue();
                    for (int i = 0; value61.size() > i; i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value61.get(i), "GBK") + "&";
                    }
                    break;
                case "RECEIVE_AMOUNT": // 收款
                    // RECEIVE_AMOUNT reverses the pattern above: it is a scalar only when action
                    // is "Settlement_FareBalance" and a list for every other action. Because
                    // "action" is read here, it must be present whenever this key is.
                    if (TextUtils.equals(params.get("action").toString(), "Settlement_FareBalance")) {
                        result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    } else {
                        List<String> value62 = (List<String>) entry.getValue();
                        for (int i = 0; value62.size() > i; i++) {
                            result += entry.getKey() + "=" + URLEncoder.encode(value62.get(i), "GBK") + "&";
                        }
                    }
                    break;
                case "PAY_TYPE":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "CHECK_NO":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "BILL_NO":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "BILL_TYPE":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "RECEIVE_DATE":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "TOTAL_AMOUNT":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "INVOICE_NO_PAY":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "PRERECEIVE_AMOUNT":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "PRERECEIVE_TOTAL":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "RECEIVE_AMOUNT_PREPAID":
                    List<String> value63 = (List<String>) entry.getValue();
                    for (int i = 0; value63.size() > i; i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value63.get(i), "GBK") + "&";
                    }
                    break;
                case "IS_PREPAID":
                    List<String> value64 = (List<String>) entry.getValue();
                    for (int i = 0; value64.size() > i; i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value64.get(i), "GBK") + "&";
                    }
                    break;
                case "VIP_CARD_CODE":
                    // VIP_CARD_CODE follows the same rule as RECEIVE_AMOUNT: a scalar for
                    // "Settlement_FareBalance" and a list otherwise.
                    if (TextUtils.equals(params.get("action").toString(), "Settlement_FareBalance")) {
                        result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    } else {
                        List<String> value66 = (List<String>) entry.getValue();
                        for (int i = 0; value66.size() > i; i++) {
                            result += entry.getKey() + "=" + URLEncoder.encode(value66.get(i), "GBK") + "&";
                        }
                    }
                    break;
                case "CUSTOMER_NAME":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "IN_OUT_TYPE":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "QR_CHECK_OUT_TYPE":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "TAG":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                // ACCOUNT_TAG through DERATE_AMOUNT_ITEM are list keys; the discount, amount and
                // booking keys after them are scalars.
                case "ACCOUNT_TAG":
                    List<String> value67 = (List<String>) entry.getValue();
                    for (int i = 0; value67.size() > i; i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value67.get(i), "GBK") + "&";
                    }
                    break;
                case "BATCH_NO":
                    List<String> value68 = (List<String>) entry.getValue();
                    for (int i = 0; value68.size() > i; i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value68.get(i), "GBK") + "&";
                    }
                    break;
                case "RECEIVER":
                    List<String> value69 = (List<String>) entry.getValue();
                    for (int i = 0; value69.size() > i; i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value69.get(i), "GBK") + "&";
                    }
                    break;
                case "SENDER":
                    List<String> value70 = (List<String>) entry.getValue();
                    for (int i = 0; value70.size() > i; i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value70.get(i), "GBK") + "&";
                    }
                    break;
                case "PART_AMOUNT_CHANGE":
                    List<String> value71 = (List<String>) entry.getValue();
                    for (int i = 0; value71.size() > i; i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value71.get(i), "GBK") + "&";
                    }
                    break;
                case "OUT_STOCK_NO":
                    List<String> value72 = (List<String>) entry.getValue();
                    for (int i = 0; value72.size() > i; i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value72.get(i), "GBK") + "&";
                    }
                    break;
                case "QR_CODE_LIST":
                    List<String> value73 = (List<String>) entry.getValue();
                    for (int i = 0; value73.size() > i; i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value73.get(i), "GBK") + "&";
                    }
                    break;
                case "REQUIRE_QUANTITY":
                    List<String> value74 = (List<String>) entry.getValue();
                    for (int i = 0; value74.size() > i; i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value74.get(i), "GBK") + "&";
                    }
                    break;
                case "UN_QR_REASON_LIST":
                    List<String> value75 = (List<String>) entry.getValue();
                    for (int i = 0; value75.size() > i; i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value75.get(i), "GBK") + "&";
                    }
                    break;
                case "DISCOUNT_ID":
                    List<String> value76 = (List<String>) entry.getValue();
                    for (int i = 0; value76.size() > i; i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value76.get(i), "GBK") + "&";
                    }
                    break;
                case "DERATE_AMOUNT_ITEM":
                    List<String> value77 = (List<String>) entry.getValue();
                    for (int i = 0; value77.size() > i; i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value77.get(i), "GBK") + "&";
                    }
                    break;
                case "BALANCE_MODE_CODE":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "DISCOUNT_MODE":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "CONTRACT_NO":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "CONTRACT_CARD":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                // INVOICE_TYPE falls through to INVOICE_NO's body. Each still appends its own key,
                // because the body uses entry.getKey() rather than a fixed name.
                case "INVOICE_TYPE":
                case "INVOICE_NO":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "PAYMENT_TYPE":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "LABOUR_AMOUNT_DISCOUNT":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "REPAIR_PART_DISCOUNT":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "SALE_PART_DISCOUNT": // 销售配件折扣
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "DERATE_AMOUNT": // 全单减免
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "REPAIR_PART_COST":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "SALE_PART_COST": // 销售配件成本
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "ADD_ITEM_DISCOUNT":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "PRODUCTION_VALUE": // 施工产值
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "OVER_ITEM_AMOUNT":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "OVER_ITEM_DISCOUNT":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "NET_AMOUNT": // 工单金额（折扣后）
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "TAX": // 工单税额
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "ZERO_BALANCED": // 零结算标志
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "MODEL_LOCAL": // 车型名称
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "PAYOFF_TAG":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "CHARGE_TYPE": // 收费方式
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "USED_POINTS": // 使用积分数
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "DERATE_AMOUNT_POINT": // 抵扣金额
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "CLASSIFY_CODE": // 分类代码
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "CONTACTOR_NAME": // 联系人名字
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "CONTACTOR_DDD_CODE":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "CONTACTOR_PHONE":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "CONTACTOR_MOBILE":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "BOOKING_TYPE":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "BOOKING_COME_TIME":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "LAST_COME_DATE":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "REMINDER":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "REMIND_TIME":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "STATUS":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "BOOKING_ORDER_NO":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "BOOKING_STATUS":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;

                case "BOOKING_SOURCE_INT":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "GIVE_CAR_TIME":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "SERVICE_ADVISOR_NAME":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                case "SERVICE_ADVISOR_PHONE":
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "GBK") + "&";
                    break;
                // BOOKING_COUNT is the one booking key sent as a list, one pair per element.
                case "BOOKING_COUNT":
                    List<String> value78 = (List<String>) entry.getValue();
                    for (int i = 0; value78.size() > i; i++) {
                        result += entry.getKey() + "=" + URLEncoder.encode(value78.get(i), "GBK") + "&";
                    }
                    break;
                // Keys with no case are left out of the query string without any error.
                default:
                    break;
            }
        }

        // Removes the last "&". If nothing was appended (an empty map, for example, or one whose
        // keys are all unknown or all hold empty lists), result is "" and substring(0, -1) throws
        // StringIndexOutOfBoundsException. At least one pair must therefore be produced.
        return result.substring(0, result.length() - 1);

    }

    /**
     * Packs dispatch records into one string. For each record, ten fields are written in a fixed
     * order: technician, position code, item start time, estimated end time, assign labour hour,
     * assign id, assign status, labour factor, worker type and assign time. The first nine are
     * each followed by ";,,:" and the last by ".;,:", and records are joined with nothing between
     * them. A null field is written as the text "null" by string concatenation. An empty list
     * returns "", and dbs itself must not be null.
     */
    public static String jointPGJS(List<RoAssignDB> dbs) {

        String joined = "";
        // Example: one record with technician "T1" and every other field "x" gives
        // "T1;,,:x;,,:x;,,:x;,,:x;,,:x;,,:x;,,:x;,,:x;,,:x.;,:". A second record would start
        // directly after the ".;,:".
        if (dbs.size() > 0) {
            for (RoAssignDB pg : dbs) {
                joined += pg.getTechnician() + ";,,:";        // 施工技师
                joined += pg.getLabourPositionCode() + ";,,:";//工位代码
                joined += pg.getItemStartTime() + ";,,:";
                joined += pg.getEstimateEndTime() + ";,,:";
                // This is the record's own assign hour, not the labour row's value that
                // createParams sends as LABOUR_ASSIGN_LABOUR_HOUR.
                joined += pg.getAssignLabourHour() + ";,,:";
                joined += pg.getAssignId() + ";,,:";
                joined += pg.getAssignStatus() + ";,,:";
                joined += pg.getLabourFactor() + ";,,:";
                joined += pg.getWorkerType() + ";,,:";
                // Fields carry no names, only positions, so inserting or reordering a getter
                // shifts every later field within each record.
                joined += pg.getAssignTime() + ".;,:";        // 每条派工记录以 ".;,:" 结尾
            }

        }

        // In createParams, this result becomes the ASSIGN_LABOUR element for one labour row.
        return joined;
    }


}
