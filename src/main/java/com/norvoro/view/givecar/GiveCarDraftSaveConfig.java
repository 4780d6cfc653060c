/*
 * Builds the setup for a form screen that saves a vehicle-delivery draft: generateParams lays out
 * an ordered list of input items from a GiveCarInitResp and attaches listeners for loaded data,
 * item changes, custom buttons, the back key and activity results. Item changes are routed by item
 * key to static handlers that cascade selections, such as VIN to engine, series and model, three
 * industry levels, province to city, owner type to a server lookup, and customer type to company
 * fields. Photo attachments flow from a camera or album launch to the activity result, then
 * through an optional data-usage prompt, then to an upload; the static cameraFile carries the
 * capture target from launch to result. On save, every item is validated and written into a map,
 * cross-field rules run, dotted keys are nested, fixed extras are added, and the draft is sent
 * only after the user confirms.
 */
package com.norvoro.view.givecar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.AdapterView;

import com.norvoro.dao.FixCodeDaoNew;
import com.norvoro.dao.RegionDao;
import com.norvoro.model.data.DeliverVelOwnerVO;
import com.norvoro.model.data.StockVO;
import com.norvoro.model.data.UploadFileResp;
import com.norvoro.model.response.AppRespVo;
import com.norvoro.model.response.GiveCarInitResp;
import com.norvoro.model.response.QueryCarOwnerResp;
import com.norvoro.utils.InputListDataUtils;
import com.norvoro.view.BaseConfig;
import com.quaviza.uhf.uhfAndroid.common.App;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamList;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamListItem;
import com.quaviza.uhf.uhfAndroid.input.textcheck.EditorCheckException;
import com.quaviza.uhf.uhfAndroid.input.textcheck.InputEditorChecker;
import com.quaviza.uhf.uhfAndroid.input.textcheck.LenthChecker;
import com.quaviza.uhf.uhfAndroid.input.textcheck.MobileChecker;
import com.quaviza.uhf.uhfAndroid.input.textcheck.NumberCheck;
import com.quaviza.uhf.uhfAndroid.input.utils.EditorCheckUtils;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;
import com.quaviza.uhf.uhfAndroid.utils.DateFormatPattern;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import com.quaviza.uhf.uhfAndroid.utils.PhoneUtils;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static members, so the listeners and handlers share no per-screen state except
 * cameraFile; toast and ctmAction are used without being declared here, so they are inherited
 * through BaseConfig.
 */
public class GiveCarDraftSaveConfig extends BaseConfig {

    /**
     * Request codes come in camera/album pairs: 1 and 2 feed the invoice keys, 3 and 4 feed the
     * driving-licence keys, and onActivityResult uses them to decide which item keys receive the
     * uploaded file.
     */
    private static final int REQUEST_FOR_CAMERA = 1;          //拍照
    private static final int REQUEST_FOR_ALBUM = 2;          //系统相册
    private static final int REQUEST_FOR_CAMERA_DRIVING = 3;    //拍照
    private static final int REQUEST_FOR_ALBUM_DRIVING = 4;     //系统相册

    /**
     * Set by startCamera just before the capture intent is launched and read back in
     * onActivityResult, since the camera result carries no path when EXTRA_OUTPUT is used; one
     * field serves both invoice and driving-licence captures, so the latest launch decides its
     * value.
     */
    private static File cameraFile;

    /**
     * 构造交车草稿保存页面的参数
     *
     * @param resp
     * @param title             标题
     * @param cType             交车来源类型
     * @param viewType          页面类型
     * @param faId
     * @param faOldLevel
     * @param ctmId
     * @param ctmiId
     * @param deliverExsitFlag
     * @return
     */
    public static InputListItemActivity.InputListItemActivityParams generateParams(
            final GiveCarInitResp resp, String title, final int cType, final int viewType,
            final Long faId, final Long faOldLevel,
            long ctmId, long ctmiId, String deliverExsitFlag) {

        // The init response is stored on the params with setObj, while the listeners below also
        // capture it directly as the final parameter resp.
        InputListItemActivity.InputListItemActivityParams params = new InputListItemActivity.InputListItemActivityParams();
        params.setObj(resp);
        ArrayList<InputListItem> list = new ArrayList<>();

        // 车辆信息
        addItem(new InputListItem(11, null, "成交车辆信息"), list);
        // The VIN options come from the response's stock list; a change here is handled by
        // onVinItemChanged, which fills the read-only engine number, series and model items below,
        // and onSave later reads the selected StockVO from this item.
        addItem(new InputListItem(5, "deliverVelVo.vinCode", "车辆VIN码")
                .setRequired(true).setInputParamList(InputListDataUtils.fromStockList(resp.getStockList())), list);

        // Engine number, series and model are not editable, so onVinItemChanged is the only place
        // that gives them values.
        addItem(new InputListItem(1, "deliverVelVo.motorNum", "发动机号").setEditable(false), list);
        addItem(new InputListItem(5, "deliverVelVo.velSeriesId", "车系").setEditable(false), list);
        addItem(new InputListItem(5, "deliverVelVo.velModelId", "车型").setEditable(false), list);

        addItem(new InputListItem(1, "deliverVelVo.contractId", "合同编号")
                .setRequired(true).add(new LenthChecker(25)), list);
        // Trust ASC and center id are prefilled from the response and locked, so they reach the
        // saved map exactly as the server sent them.
        addItem(new InputListItem(1, "deliverVelVo.trustAsc", "责任ASC").setEditable(false).setText(resp.getTrustAsc()), list);

        // The option list is loaded from fixed-code type 6002 and starts with key 60021001
        // selected, so the field has a value even if the user never opens it.
        addItem(new InputListItem(5, "deliverVelVo.priceType", "购车价格类型")
                .setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(6002)))
                .setSelectedByKeys("60021001"), list);//6002

        addItem(new InputListItem(5, "deliverVelVo.purchaseCarType", "购车类型")
                .setRequired(true)
                .setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(9063))), list);//9063

        addItem(new InputListItem(1, "deliverVelVo.centerId", "中心编号").setEditable(false).setText(resp.getCenterId()), list);
        // PriceChecker limits the value to at most 8 integer digits and 2 decimals; see its
        // checkText for worked examples.
        addItem(new InputListItem(1, "deliverVelVo.velPrice", "购车价格")
                .add(generatePriceChecker()).setRequired(true), list);
        addItem(new InputListItem(7, "deliverVelVo.stringBuyDate", "购买日期").setRequired(true), list);

        // The delivery date is locked to the server's current day from generateDeliverDate, which
        // falls back to the device clock if the server value cannot be parsed.
        addItem(new InputListItem(7, "deliverVelVo.stringDeliverDate", "交车日期")
                .setCalendar(generateDeliverDate(resp)).setRequired(true).setEditable(false), list);

        addItem(new InputListItem(7, "deliverVelVo.stringRegisterDate", "上牌日期"), list);
        // Both checkers run in order on a non-empty value: LenthChecker(7, 9) first bounds the
        // length, then CarNoChecker checks the pattern.
        addItem(new InputListItem(1, "deliverVelVo.licensePlateNum", "车牌号")
                .add(new LenthChecker(7, 9)).add(new CarNoChecker()).setRequired(true), list);

        addItem(new InputListItem(7, "deliverVelVo.stringInvoiceDate", "开票日期"), list);
        // LenthChecker(8, 8) together with NumberCheck requires exactly eight characters that pass
        // the numeric check.
        addItem(new InputListItem(1, "deliverVelVo.receiptNum", "发票编号").add(new LenthChecker(8, 8)).add(new NumberCheck()), list);

        // The hidden URL item holds the server path returned by uploadImageFile and is what
        // checkInvoiceItemNotNull tests as "uploaded"; the visible name item only shows the file
        // name.
        addItem(new InputListItem(1, "deliverVelVo.receiptUrl", "发票上传").setVisiable(false), list);
        addItem(new InputListItem(1, "deliverVelVo.receiptName", "发票文件名").setEditable(false), list);
        // These two buttons have no data key of their own; the button listener matches "add_file"
        // and "delete_file" and reacts to them, and uploadImageFile relabels the first one after a
        // successful upload.
        addItem(new InputListItem(13, "add_file", "添加文件"), list);
        addItem(new InputListItem(13, "delete_file", "删除"), list);

        // The driving-licence attachment repeats the invoice pattern with its own URL, name and
        // button keys, which are passed to the same upload path through REQUEST_FOR_CAMERA_DRIVING
        // and REQUEST_FOR_ALBUM_DRIVING.
        addItem(new InputListItem(1, "deliverVelVo.drivingUrl", "行驶证上传").setVisiable(false), list);
        addItem(new InputListItem(1, "deliverVelVo.drivingName", "行驶证文件名").setEditable(false), list);
        addItem(new InputListItem(13, "add_file_driving", "添加文件"), list);
        addItem(new InputListItem(13, "delete_file_driving", "删除"), list);

        // The hint is created hidden; the same message is the text of the exception thrown by
        // checkInvoiceItemNotNull on save.
        addItem(new InputListItem(12, "invoice_hint", "提示")
                .setText("您输入了开票日期,发票编号或者上传了发票后请填写完整")
                .setVisiable(false), list);

        addItem(new InputListItem(7, "deliverVelVo.stringPreInsuranceDate", "预计首保日期"), list);
        // Checkers run in order on non-empty input: NumberCheck, then at most 25 characters, then
        // UsedKmNumChecker, which rejects zero and leading zeros.
        addItem(new InputListItem(1, "deliverVelVo.usedKmNum", "交付时公里数")
                .setRequired(true).add(new NumberCheck()).add(new LenthChecker(25)).add(new UsedKmNumChecker()), list);

        // setCanClear(false) together with the preselected "N" keeps this field at Y or N;
        // onBuyInsuranceFlagChanged makes the insurer and insurance date required only for Y.
        addItem(new InputListItem(5, "deliverVelVo.buyInsuranceFlag", "是否购买保险")
                .setCanClear(false)
                .setInputParamList(generateYNSSpinner())
                .setSelectedByKeys("N"), list);
        addItem(new InputListItem(1, "deliverVelVo.insuranceCorp", "保险公司")
                .add(new LenthChecker(25)), list);

        addItem(new InputListItem(5, "deliverVelVo.newInsuranceFlag", "新车保险")
                .setCanClear(false)
                .setInputParamList(generateYNSSpinner())
                .setSelectedByKeys("N"), list);
        addItem(new InputListItem(7, "deliverVelVo.stringInsuranceDate", "保险日期"), list);

        // Preselects key 12781001, which is the first of the two options built by
        // generateThreeGuaranteesFlag.
        addItem(new InputListItem(5, "deliverVelVo.threeGuaranteesFlag", "是否三包")
                .setInputParamList(generateThreeGuaranteesFlag())
                .setRequired(true)
                .setSelectedByKeys("12781001"), list);

        addItem(new InputListItem(1, "deliverVelVo.drivingLicenseName", "行驶证用户")
                .add(new LenthChecker(25)), list);
        addItem(new InputListItem(5, "deliverVelVo.payType", "付款方式")
                .setInputParamList(InputListDataUtils.fromChangeCodeVo(resp.getPayTypeList())), list);


        // A header item with a null key; every listener returns early on a null key, so headers
        // and the untitled hint never trigger a handler.
        addItem(new InputListItem(11, null, "成交信息"), list);
        //6004	交车客户购买的附件(包含保险)、服务
        addItem(new InputListItem(3, "deliverVelVo.attachDesc", "附件/优惠附件或服务")
                .setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(6004)))
                , list);
        addItem(new InputListItem(1, "deliverVelVo.addCash", "加现金").add(generatePriceChecker()), list);
        addItem(new InputListItem(1, "deliverVelVo.installCash", "加装金额").add(generatePriceChecker())
                , list);
        addItem(new InputListItem(5, "deliverVelVo.cutPreiceType", "降价方式")
                .setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(6003)))
                , list);
        addItem(new InputListItem(1, "deliverVelVo.cutPreice", "降价金额").add(generatePriceChecker())
                , list);


        addItem(new InputListItem(11, null, "车主信息"), list);
        // The owner-type options are "1" and "3", plus "2" only when the response reports
        // contacts; onVelOwnerTypeChanged switches on these keys.
        addItem(new InputListItem(5, "deliverVelOwnerVo.velOwnerType", "车主").setRequired(true).setInputParamList(generateVelOwnerType(resp)), list);//客户或者联系人车主
        // The contact selector stays hidden until owner type "2" is chosen and queryCarOwnerInfo
        // fills it; picking a contact runs onCustContactIdChanged.
        addItem(new InputListItem(5, "deliverVelOwnerVo.custContactId", "联系人").setVisiable(false), list);
        addItem(new InputListItem(12, null, "提示").setText("如果提车人不填写默认为车主提车"), list);
        // velNameChecker rejects plain numbers and four honorific words; with LenthChecker(25)
        // after it, a name must pass both.
        addItem(new InputListItem(1, "deliverVelVo.getVelName", "提车姓名").add(new velNameChecker()).add(new LenthChecker(25)), list);
        addItem(new InputListItem(1, "deliverVelVo.getVelPhone", "提车电话").add(new MobileChecker()).add(new LenthChecker(11)), list);


        addItem(new InputListItem(11, null, "实销上报必填的相关信息"), list);
        // The customer name and phone are editable or locked by onVelOwnerTypeChanged and filled
        // by appendCarownerInfo when an existing owner or contact is chosen.
        addItem(new InputListItem(1, "deliverVelOwnerVo.custName", "客户姓名").add(new LenthChecker(100)).setRequired(true), list);
        addItem(new InputListItem(1, "deliverVelOwnerVo.phone", "联系电话")
                .add(new MobileChecker()).add(new LenthChecker(11)).setRequired(true), list);

        //6026	交车客户类型	
        addItem(new InputListItem(5, "deliverVelOwnerVo.custType", "客户类型")
                .setRequired(true)
                .setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(6026)))
                .setSelectedByKeys(StringUtils.valueOf(resp.getCustomerInfo().getCtmType()))
                , list);

        //6024
        addItem(new InputListItem(5, "deliverVelOwnerVo.profession", "职业").setRequired(true)
                .setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(6024))), list);
        //9025
        addItem(new InputListItem(5, "deliverVelOwnerVo.familyStructure", "家庭结构")
                .setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(9025))), list);
        //6012	年收入范围
        addItem(new InputListItem(5, "deliverVelOwnerVo.annualIncome", "家庭年收入")
                .setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(6012))), list);

        // The three industry levels cascade: level one is loaded from the root classification
        // (parent id null), while levels two and three start with empty lists that
        // onIndustryChanged fills from the parent's selected id.
        addItem(new InputListItem("deliverVelOwnerVo.industryTypeOne", "行业(F)")
                .setRequired(true).setDataType(5)
                .setInputParamList(InputListDataUtils.fromIndustryModel(FixCodeDaoNew.queryIndustryClassificationByParentId(null))), list);
        addItem(new InputListItem("deliverVelOwnerVo.industryTypeTwo", "行业(S)")
                .setRequired(true).setDataType(5).setInputParamList(new InputParamList()), list);
        addItem(new InputListItem("deliverVelOwnerVo.industryTypeThree", "行业(T)")
                .setRequired(true).setDataType(5).setInputParamList(new InputParamList()), list);

        addItem(new InputListItem(5, "deliverVelOwnerVo.educationLevel", "教育水平")
                .setRequired(true).setInputParamList(generateEducationLevel()), list);
        addItem(new InputListItem(5, "deliverVelOwnerVo.paperType", "证件类型").setRequired(true)
                .setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(6011))), list);

        addItem(new InputListItem(1, "deliverVelOwnerVo.paperNum", "证件号").setRequired(true).add(new LenthChecker(30)), list);

        addItem(new InputListItem(1, "deliverVelOwnerVo.zipCode", "邮编").setRequired(true).add(new LenthChecker(6)).add(new PostCodeChecker()), list);
        // The company fields start hidden and are prefilled from the customer info;
        // onCustTypeChanged shows them for any customer type other than 60261001, and a hidden
        // required item is skipped by the empty check in serializeDataToMap.
        addItem(new InputListItem(1, "deliverVelOwnerVo.corpName", "公司名称").setRequired(true).add(new LenthChecker(200)).setVisiable(false).setText(resp.getCustomerInfo().getComName()), list);
        //自定义 长度最长为50位，组成为字母、数字、“-”组成              
        addItem(new InputListItem(1, "deliverVelOwnerVo.corpCode", "公司代码").setRequired(true)
                .add(new LenthChecker(50)).add(new CropCodeChecker()).setVisiable(false).setText(resp.getCustomerInfo().getComCode()), list);
        //6015	机构性质
        addItem(new InputListItem(5, "deliverVelOwnerVo.corpNature", "公司性质")
                .setRequired(true).setVisiable(false)
                .setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(6015)))
                .setSelectedByKeys(StringUtils.valueOf(resp.getCustomerInfo().getComProperty()))
                , list);
        addItem(new InputListItem(1, "deliverVelOwnerVo.decisionMarkerName", "决策人姓名").setRequired(true).add(new LenthChecker(50)).setVisiable(false), list);
        addItem(new InputListItem(1, "deliverVelOwnerVo.decisionMarkerPhone", "决策人电话").setRequired(true).add(new MobileChecker()).add(new LenthChecker(11)).setVisiable(false), list);
        // Provinces come from RegionDao; the city item starts with no options, and
        // onProvinceChanged loads them once a province is selected.
        addItem(new InputListItem(5, "deliverVelOwnerVo.provinceCode", "省份").setRequired(true)
                .setInputParamList(RegionDao.getAllProvinceInputParamList(App.getINSTANCE())), list);
        addItem(new InputListItem(5, "deliverVelOwnerVo.cityCode", "地级市").setRequired(true), list);

        addItem(new InputListItem(5, "deliverVelOwnerVo.gender", "性别").setRequired(true)
                .setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(1006)))
                .setSelectedByKeys("10061001"), list);
        // The address must be 10 to 150 characters long once entered, and it is also required.
        addItem(new InputListItem(2, "deliverVelOwnerVo.address", "地址").setRequired(true).add(new LenthChecker(10, 150)), list);

        //6005	车主愿意接受的信息
        addItem(new InputListItem(3, "deliverVelOwnerVo.receivingInformation", "车主愿意接受大通的讯息")
                .setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(6005)))
                , list);
        addItem(new InputListItem(1, "deliverVelOwnerVo.weixin", "微信号").add(new LenthChecker(25)), list);

        addItem(new InputListItem(11, null, "销售成功分析-产品因素"), list);
        //首要原因和次要原因共用同一下拉数据
        InputParamList list1 = InputListDataUtils.fromSellCauseVo(resp.getPrimeReasonList());

        addItem(new InputListItem(5, "deliverVelVo.primeReason", "首要原因").setRequired(true)
                .setInputParamList(list1), list);
        addItem(new InputListItem(5, "deliverVelVo.indirectReason", "次要原因")
                .setInputParamList(list1), list);
        addItem(new InputListItem(3, "deliverVelVo.primeOtherReson", "其他原因")
                .setInputParamList(list1), list);

        addItem(new InputListItem(11, null, "销售成功分析-销售因素"), list);
//      9018	首要销售因素原因
        InputParamList list2 = InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(9018));
        addItem(new InputListItem(5, "deliverVelVo.salePrimeReason", "首要原因").setRequired(true)
                .setInputParamList(list2), list);
        addItem(new InputListItem(5, "deliverVelVo.saleIndirectReason", "次要原因")
                .setInputParamList(list2), list);
        addItem(new InputListItem(3, "deliverVelVo.saleOtherReson", "其他原因")
                .setInputParamList(list2), list);

        // The item order set here is the order serializeDataToMap walks, so it decides which
        // validation error is reported first.
        params.setInputListItems(list);

        //数据加载完成以后的操作处理
        params.setInitDataListener(new InputListAdapter.OnInputListItemChangedListener() {
            @Override
            public void OnInputListItemChanged(InputListItem item, InputListAdapter inputListAdapter, InputListViewHolder viewHolder, Context context) {
                // Only customer type is handled after loading, so the company fields' visibility
                // matches the preselected type before the user changes anything.
                final String itemKey = item.getKey();
                if (itemKey == null) {
                    return;
                } else {
                    switch (itemKey) {
                        case "deliverVelOwnerVo.custType":
                            onCustTypeChanged(item, inputListAdapter, resp);
                            break;
                    }
                }
            }
        });

        // Activity返回结果时
        params.setOnActivityResultListener(new InputListItemActivity.OnActivityResultListener() {
            @Override
            public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data, InputListAdapter adapter) {

                // Cancelled or failed pickers are ignored, so the attachment items keep their
                // previous values.
                if (resultCode == activity.RESULT_OK) {
                    switch (requestCode) {
                        case REQUEST_FOR_CAMERA:
                            // A null cameraFile means no capture target was prepared, so the toast
                            // is shown and nothing is uploaded.
                            if (cameraFile != null) {
                                confirmUploadFile(cameraFile, activity, adapter, "deliverVelVo.receiptUrl", "deliverVelVo.receiptName", "add_file");
                            } else {
                                toast("相机文件未找到");
                            }
                            break;
                        case REQUEST_FOR_ALBUM:
                            // The album result is a content URI, which PhoneUtils turns into a
                            // file path so the same File-based upload can be used.
                            confirmUploadFile(new File(PhoneUtils.getRealFilePath(activity, data.getData())), activity, adapter, "deliverVelVo.receiptUrl", "deliverVelVo.receiptName", "add_file");
                            break;
                        case REQUEST_FOR_CAMERA_DRIVING:
                            if (cameraFile != null) {
                                confirmUploadFile(cameraFile, activity, adapter, "deliverVelVo.drivingUrl", "deliverVelVo.drivingName", "add_file_driving");
                            } else {
                                toast("相机文件未找到");
                            }
                            break;
                        case REQUEST_FOR_ALBUM_DRIVING:
                            confirmUploadFile(new File(PhoneUtils.getRealFilePath(activity, data.getData())), activity, adapter, "deliverVelVo.drivingUrl", "deliverVelVo.drivingName", "add_file_driving");
                            break;
                    }
                }
            }
        });

        //返回按钮的操作处理
        params.setOnBackPressedListener(new InputListAdapter.OnButtonClickedListener() {
            @Override
            public void OnButtonClicked(InputListItem clickedItem, InputListViewHolder viewHolder, InputListAdapter adapter, Context context) {
                // Leaving requires confirmation; only the positive button finishes the activity,
                // and any other button keeps the form with its data.
                DialogUtils.createConfirmDialog(adapter.getContext(), "提示", "确定退出?", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            ((Activity) adapter.getContext()).finish();
                        }
                    }
                }).show();
            }
        });
        // 标题
        genenrateTitle(title, params, cType);
        //处理自定义按钮事件
        params.setOnButtonClickedListener(new InputListAdapter.OnButtonClickedListener() {
            @Override
            public void OnButtonClicked(InputListItem clickedItem, InputListViewHolder viewHolder, final InputListAdapter adapter, final Context context) {
                final String itemKey = clickedItem.getKey();
                if (itemKey == null) {
                    return;
                } else {
                    switch (itemKey) {
                        case "add_file":
                            // Position 0 of the two-item dialog starts the camera and position 1
                            // the album, each with the invoice request code so the result reaches
                            // the invoice keys.
                            DialogUtils.createArrayDialog(context, "选择图片", new String[]{"相机", "系统相册"}, new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    switch (position) {
                                        case 0:
                                            startCamera(context, REQUEST_FOR_CAMERA);
                                            break;
                                        case 1:
                                            startAlbum(context, REQUEST_FOR_ALBUM);
                                            break;
                                    }
                                }
                            }).show();
                            break;
                        case "add_file_driving":
                            // Same chooser as for the invoice, but the driving request codes send
                            // the result to the driving-licence keys.
                            DialogUtils.createArrayDialog(context, "选择图片", new String[]{"相机", "系统相册"}, new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    switch (position) {
                                        case 0:
                                            startCamera(context, REQUEST_FOR_CAMERA_DRIVING);
                                            break;
                                        case 1:
                                            startAlbum(context, REQUEST_FOR_ALBUM_DRIVING);
                                            break;
                                    }
                                }
                            }).show();
                            break;
                        case "delete_file":
                            // Deleting clears the hidden URL and the file name, then resets the
                            // button label from "重传文件" back to "添加文件"; the name item is passed to
                            // the adapter's change listener as if it were edited, and the list is
                            // redrawn.
                            adapter.getInputListDataByKey("deliverVelVo.receiptUrl").setText(null);
                            adapter.getInputListDataByKey("deliverVelVo.receiptName").setText(null);
                            adapter.getInputListDataByKey("add_file").setText("添加文件");
                            adapter.getInputListItemChangedListener().OnInputListItemChanged(adapter.getInputListDataByKey("deliverVelVo.receiptName"), adapter, null, adapter.getContext());
                            adapter.notifyDataSetChanged();
                            break;
                        case "delete_file_driving":
                            adapter.getInputListDataByKey("deliverVelVo.drivingUrl").setText(null);
                            adapter.getInputListDataByKey("deliverVelVo.drivingName").setText(null);
                            adapter.getInputListDataByKey("add_file_driving").setText("添加文件");
                            adapter.getInputListItemChangedListener().OnInputListItemChanged(adapter.getInputListDataByKey("deliverVelVo.drivingName"), adapter, null, adapter.getContext());
                            adapter.notifyDataSetChanged();
                            break;
                    }
                }
            }

            // Prefers the app's external pictures directory; if that is unavailable it falls back
            // to a "cameraimg" folder under internal storage and creates it on first use.
            private void startCamera(Context context, int requestCode) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                if (dir == null) {
                    dir = new File(context.getFilesDir().getAbsolutePath()
                            .concat(File.separator).concat("cameraimg"));
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                }
                // The name is IMG_ plus the formatted current time plus .jpg, so captures at
                // different times get different files in the same directory.
                String filename = "IMG_".concat(DateFormatPattern.formatImgFilename(new Date())).concat(".jpg");
                String cameraFilepath = dir.getAbsolutePath()
                        .concat(File.separator).concat(filename);
                // The file is recorded in the static field before the camera starts, because
                // onActivityResult has only this field to find the picture.
                cameraFile = new File(cameraFilepath);
                // The FileProvider authority is the package name plus ".fileprovider", which has
                // to match a provider declared in the app's manifest or getUriForFile throws.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", cameraFile));

                ((Activity) context).startActivityForResult(intent, requestCode);
            }

            // Opens the system picker over external images; the chosen item comes back as
            // data.getData() in onActivityResult.
            private void startAlbum(Context context, int requestCode) {
                Intent intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                ((Activity) context).startActivityForResult(intent, requestCode);
            }
        });
        // ListItem数值发生变化的回调
        params.setOnInputListItemChangedListener(new InputListAdapter.OnInputListItemChangedListener() {
            @Override
            public void OnInputListItemChanged(InputListItem clickedItem, InputListAdapter adapter, InputListViewHolder viewHolder, Context context) {
                // Handled keys trigger one list refresh after their handler runs; unknown keys
                // clear this flag so ordinary edits do not redraw the whole list.
                boolean isNotifyDataChanged = true;
                final String itemKey = clickedItem.getKey();
                if (itemKey == null) {
                    return;
                } else {
                    switch (itemKey) {
                        case "btn_save":
                            // The save action arrives through this change listener under key
                            // btn_save and carries the caller's ids and flag into onSave.
                            onSave(adapter, resp, faId, faOldLevel, ctmId, ctmiId, deliverExsitFlag);
                            break;
                        case "deliverVelVo.vinCode":
                            onVinItemChanged(clickedItem, adapter, resp, cType, viewType);
                            break;
                        case "deliverVelOwnerVo.velOwnerType":
                            onVelOwnerTypeChanged(clickedItem, adapter, resp);
                            break;
                        case "deliverVelVo.buyInsuranceFlag":
                            onBuyInsuranceFlagChanged(clickedItem, adapter, resp);
                            break;
                        case "deliverVelOwnerVo.receivingInformation":
                            onReceivingInformationChanged(clickedItem, adapter, resp);
                            break;
                        case "deliverVelOwnerVo.custType":
                            onCustTypeChanged(clickedItem, adapter, resp);
                            break;
                        // Both upper industry levels go to one handler, which checks the key to
                        // decide whether to reload level two or level three.
                        case "deliverVelOwnerVo.industryTypeOne":
                        case "deliverVelOwnerVo.industryTypeTwo":
                            onIndustryChanged(clickedItem, adapter);
                            break;
                        // The primary and secondary choices share one handler, which undoes
                        // whichever of the two was just changed if both now hold the same key.
                        case "deliverVelVo.primeReason":
                        case "deliverVelVo.indirectReason":
                            onProductReasonChanged(clickedItem, adapter, resp);
                            break;
                        case "deliverVelVo.salePrimeReason":
                        case "deliverVelVo.saleIndirectReason":
                            onSaleReasonChanged(clickedItem, adapter, resp);
                            break;
                        case "deliverVelOwnerVo.custContactId":
                            onCustContactIdChanged(clickedItem, adapter, resp);
                            break;
                        case "deliverVelOwnerVo.provinceCode":
                            onProvinceChanged(clickedItem, adapter, resp);
                            break;
                        default:
                            isNotifyDataChanged = false;
                            break;
                    }
                }

                if (isNotifyDataChanged) {
                    adapter.notifyDataSetChanged();
                }

            }
        });

        return params;
    }

    /**
     * 上传附件前进行确认
     *
     * @param file
     * @param activity
     * @param adapter
     * @param fileUrlKey
     * @param fileNameKey
     */
    private static void confirmUploadFile(final File file, final Activity activity, final InputListAdapter adapter, final String fileUrlKey, final String fileNameKey, final String addFileKey) {
        // On a non-Wi-Fi connection the user first sees the file size from calculateFileSize and
        // must confirm; on Wi-Fi the upload starts at once.
        if (!PhoneUtils.isWifiConnected(activity)) {
            DialogUtils.createConfirmDialog(activity, "注意", "上传图片将消耗" + calculateFileSize(file) + "的流量(资费详询运营商)", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        uploadImageFile(file, activity, adapter, fileUrlKey, fileNameKey, addFileKey);
                    }
                }
            }).show();
        } else {
            uploadImageFile(file, activity, adapter, fileUrlKey, fileNameKey, addFileKey);
        }

    }

    /**
     * Integer division truncates each step: 900 bytes gives "900B", 512000 bytes gives 512000/1024
     * = "500KB", and 3500000 bytes gives 3500000/1024 = 3417, then 3417/1024 = "3MB".
     */
    private static String calculateFileSize(File file) {
        long size = file.length();
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return size / 1024 + "KB";
        } else {
            return size / 1024 / 1024 + "MB";
        }
    }

    private static void uploadImageFile(File file, Context context, final InputListAdapter adapter, final String fileUrlKey, final String fileNameKey, final String addFileKey) {
        // The progress dialog is dismissed in both the success and the failure callbacks, so it
        // stays up for the whole request.
        final Dialog pd = DialogUtils.createProgressDialog(context, "正在上传图片,请稍候...");
        pd.show();
        ctmAction.uploadAttachmentFile(file, new CallBack<AppRespVo<UploadFileResp>>() {
            @Override
            public void callback(AppRespVo<UploadFileResp> appRespVo) {
                pd.dismiss();

                if (appRespVo.isSuccess()) {
                    toast("上传成功");
                    // On success the server path goes into the hidden URL item and the display
                    // name into the name item; the button text changes to "重传文件" until delete
                    // resets it.
                    adapter.getInputListDataByKey(fileUrlKey).setText(appRespVo.getObj().getFilePath());
                    adapter.getInputListDataByKey(fileNameKey).setText(appRespVo.getObj().getFileName());
                    adapter.getInputListDataByKey(addFileKey).setText("重传文件");
                    // The name item is passed to the adapter's change listener as if it were
                    // edited, then the list is redrawn so the new name and label show.
                    adapter.getInputListItemChangedListener().OnInputListItemChanged(
                            adapter.getInputListDataByKey(fileNameKey),
                            adapter, null, adapter.getContext());
                    adapter.notifyDataSetChanged();
                } else {
                    // On a reply that is not a success, only the server message is shown and the
                    // attachment items are left unchanged.
                    toast(appRespVo.getMsg());
                }
            }

            @Override
            public void onFail(Throwable throwable, String s) {
                pd.dismiss();
                toast(s);
            }
        });
    }

    /**
     * 行业联动
     **/
    private static void onIndustryChanged(InputListItem clickedItem, InputListAdapter adapter) {
        // Both pairs are tried on every call, but only the pair whose parent key matches the
        // changed item acts: changing level one reloads level two and empties level three, while
        // changing level two reloads level three.
        onIndustryChanged("deliverVelOwnerVo.industryTypeOne", "deliverVelOwnerVo.industryTypeTwo",
                "deliverVelOwnerVo.industryTypeThree", clickedItem, adapter);

        onIndustryChanged("deliverVelOwnerVo.industryTypeTwo", "deliverVelOwnerVo.industryTypeThree",
                null, clickedItem, adapter);
    }

    /**
     * @param parentTypeKey      父类型key
     * @param childTypeKey       子类型key
     * @param grandTypeKey       孙子类型key
     * @param clickedItem
     * @param adapter
     */
    private static void onIndustryChanged(String parentTypeKey, String childTypeKey,
                                          String grandTypeKey, InputListItem clickedItem,
                                          InputListAdapter adapter) {
        // Non-matching keys return without changes, which lets the two-level wrapper above call
        // this once for each pair.
        if (clickedItem.getKey().equals(parentTypeKey)) {
            String selected = clickedItem.getOneSelectedKey();
            InputListItem childClickItem = adapter.getInputListDataByKey(childTypeKey);

            if (childClickItem != null) {
                /** 做一下非空处理 */
                if (StringUtils.isNotEmpty(selected)) {
                    childClickItem.setInputParamList(
                            InputListDataUtils.fromIndustryModel(
                                    FixCodeDaoNew.queryIndustryClassificationByParentId(Integer.valueOf(selected))));
                } else {
                    childClickItem.setInputParamList(new InputParamList());
                }
                // The child selection is cleared even if the same parent is chosen again, because
                // its old value may not belong to the reloaded list.
                childClickItem.clearSelected();
            }

            // The grandchild is emptied rather than reloaded, since no middle value is selected
            // yet to load it from.
            if (grandTypeKey != null) {
                InputListItem grandClickItem = adapter.getInputListDataByKey(grandTypeKey);
                grandClickItem.clearSelected();
                grandClickItem.setInputParamList(new InputParamList());
            }
        }
    }

    /**
     * 地区联动
     */
    private static void onProvinceChanged(InputListItem clickedItem, InputListAdapter adapter, GiveCarInitResp resp) {
        String provinceKey = clickedItem.getOneSelectedKey();
        InputListItem cityItem = adapter.getInputListDataByKey("deliverVelOwnerVo.cityCode");
        // The city is cleared first so a city from the previous province is never kept; an empty
        // province leaves the city with no options.
        cityItem.clearSelected();
        if (StringUtils.isEmpty(provinceKey)) {
            cityItem.setInputParamList(new InputParamList());
        } else {
            cityItem.setInputParamList(RegionDao.getRegionInputParamListByParentId(provinceKey));
        }
    }


    /**
     * 联系人发生变化
     *
     * @param clickedItem
     * @param adapter
     * @param resp
     */
    private static void onCustContactIdChanged(InputListItem clickedItem, InputListAdapter adapter, GiveCarInitResp resp) {
        // The selected contact option carries a DeliverVelOwnerVO as its object, which fills the
        // owner fields; clearing the selection empties the owner text fields with initOwnerInfo.
        InputParamListItem selectedItem = clickedItem.getOneSelectedParamItem();
        if (selectedItem != null) {
            DeliverVelOwnerVO deliverVelOwnerVO = (DeliverVelOwnerVO) selectedItem.getObj();
            appendCarownerInfo(adapter, deliverVelOwnerVO);
        } else {
            initOwnerInfo(adapter);
        }
    }


    /**
     * 生成交车标题
     *
     * @param title
     * @param params
     */
    public static void genenrateTitle(String title,
                                      InputListItemActivity.InputListItemActivityParams params,
                                      int cType) {
        // Prefixes the given title with "交车", so a title "草稿" becomes "交车草稿".
        String fullTitle = "交车" + title;
        params.setTitle(fullTitle);
    }

    /**
     * 销售因素原因变化时触发事件
     *
     * @param clickedItem 销售因素首要原因或者次要原因
     * @param adapter
     * @param resp
     */
    private static void onSaleReasonChanged(InputListItem clickedItem, InputListAdapter adapter, GiveCarInitResp resp) {
        // Reads both current keys from the adapter instead of the changed item, so the check
        // covers an edit to either of the two.
        String saleP = adapter.getInputListDataByKey("deliverVelVo.salePrimeReason").getOneSelectedKey();
        String saleI = adapter.getInputListDataByKey("deliverVelVo.saleIndirectReason").getOneSelectedKey();
        // An empty primary never conflicts; equal non-empty keys undo the item just changed,
        // leaving the other pick in place.
        if (StringUtils.isNotEmpty(saleP) && StringUtils.equals(saleP, saleI)) {
            clickedItem.clearSelected();
            toast("销售首要原因和次要原因不能相同");
        }

    }

    /**
     * 产品因素原因变化时触发事件
     *
     * @param clickedItem
     * @param adapter
     * @param resp
     */
    private static void onProductReasonChanged(InputListItem clickedItem, InputListAdapter adapter, GiveCarInitResp resp) {
        // Same rule as for sale reasons: a non-empty primary equal to the secondary undoes the
        // item just changed.
        String primeReason = adapter.getInputListDataByKey("deliverVelVo.primeReason").getOneSelectedKey();
        String indirectReason = adapter.getInputListDataByKey("deliverVelVo.indirectReason").getOneSelectedKey();
        if (StringUtils.isNotEmpty(primeReason) && StringUtils.equals(primeReason, indirectReason)) {
            clickedItem.clearSelected();
            toast("产品首要原因和次要原因不能相同");
        }
    }

    /**
     * 保存交车草稿
     *
     * @param adapter
     * @param resp
     * @param faId
     * @param faOldLevel
     */
    private static void onSave(final InputListAdapter adapter,
                               final GiveCarInitResp resp,
                               final Long faId,
                               final Long faOldLevel,
                               final long ctmId, final long ctmiId, final String deliverExsitFlag) {

        // Each validation step throws EditorCheckException, so the first failure ends the save
        // with a toast and no dialog or request is made.
        try {
            Map<String, Object> params = new HashMap<>();
            // Validation and serialization happen together, so the flat map holds every item's
            // value keyed by its dotted key, for example "deliverVelVo.vinCode".
            serializeDataToMap(params, adapter);
            // Cross-field checks run on the flat map before lists are joined, since they read
            // single-select values as plain strings.
            checkPaperTypeAndPaperNumber(params);
            checkProductReasonNoEqual(params);
            checkSaleReasonNoEquel(params);
            /** 将集合转化成String字符串 */
            changedListToString(params);
            checkInvoiceItemNotNull(params, adapter);
            Map<String, Object> p = new HashMap<>();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                // Each flat key is split on '.' into path segments, so "deliverVelOwnerVo.phone"
                // is passed as ["deliverVelOwnerVo", "phone"] and grouped under the same leading
                // names that the fixed extras below use.
                appendIntoParams(StringUtils.split(e.getKey(), '.'), p, e.getValue());
            }
            // These two flags send the request as a draft rather than as a completed delivery.
            appendIntoParams(new String[]{"deliverVelVo", "isSaveAndGiveUpCurrent"}, p, "0");
            appendIntoParams(new String[]{"deliverVelVo", "isDraft"}, p, "1");

            // The VIN item is required and never hidden, so serializeDataToMap has already checked
            // that a stock option is selected before its StockVO is read here.
            StockVO obj = (StockVO) adapter.getInputListDataByKey("deliverVelVo.vinCode").getOneSelectedParamItem().getObj();
            appendIntoParams(new String[]{"deliverVelVo", "inventoryId"}, p, obj.getId());
            appendIntoParams(new String[]{"deliverVelVo", "velMeterial"}, p, obj.getMaterialName());

            appendIntoParams(new String[]{"deliverVelVo", "deliverExsitFlag"}, p, deliverExsitFlag);

            appendIntoParams(new String[]{"deliverVelVo", "buyCarType"}, p, resp.getSourceType());
            appendIntoParams(new String[]{"deliverVelVo", "ctmId"}, p, ctmId);
            appendIntoParams(new String[]{"deliverVelVo", "ctmiId"}, p, ctmiId);
            // Brand, goto-buy flag and OEM company come from the response's delivery object, with
            // null sent when the response has none.
            appendIntoParams(new String[]{"deliverVelVo", "velBrandId"}, p, resp.getDeliverVelVo() == null ? null : resp.getDeliverVelVo().getVelBrandId());

            // The follow-up id and old level go under a separate followResultBaseVo group, apart
            // from the vehicle and owner data.
            appendIntoParams(new String[]{"followResultBaseVo", "faId"}, p, faId);
            appendIntoParams(new String[]{"followResultBaseVo", "fadOldLevel"}, p, faOldLevel);
            appendIntoParams(new String[]{"gotoBuyCarType"}, p, resp.getDeliverVelVo() == null ? null : resp.getDeliverVelVo().isGotoBuyCarType());
            appendIntoParams(new String[]{"oemCompanyId"}, p, resp.getDeliverVelVo() == null ? null : resp.getDeliverVelVo().getOemCompanyId());
            //显示确认对话框
            DialogUtils.createConfirmDialog(adapter.getContext(), "确认", "确定保存交车草稿?", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        final Dialog pd = DialogUtils.createProgressDialog(adapter.getContext(), "正在保存,请稍侯...");
                        pd.show();
                        // The dialog cannot be dismissed with the back key, so the screen stays
                        // blocked until the save callback or failure dismisses it.
                        pd.setCancelable(false);//禁用Android返回键
                        //提交交车草稿
                        ctmAction.giveCarDraft(p, new CallBack<AppRespVo>() {

                            @Override
                            public void callback(AppRespVo appRespVo) {
                                pd.dismiss();
                                // On success the activity finishes with RESULT_OK so the caller
                                // can refresh; on failure the form stays open with the server
                                // message shown.
                                if (appRespVo.isSuccess()) {
                                    toast("保存交车草稿成功");
                                    ((Activity) adapter.getContext()).setResult(Activity.RESULT_OK);
                                    ((Activity) adapter.getContext()).finish();
                                } else {
                                    toast("保存交车草稿失败:" + appRespVo.getMsg());
                                }
                            }

                            @Override
                            public void onFail(Throwable throwable, String s) {
                                pd.dismiss();
                                toast(s);
                            }
                        });
                    }
                }
            }).show();

        } catch (EditorCheckException e) {
            // The exception message is shown as a toast, so each check's message is what the user
            // sees.
            e.printStackTrace();
            toast(e.getMessage());
        }


    }

    /**
     * 开票日期、发票编号和发票上传要么都填写,要么都不填写
     */
    private static void checkInvoiceItemNotNull(Map<String, Object> params, InputListAdapter adapter) throws EditorCheckException {
        // Each flag is true when its value is empty; the check passes only when all three are
        // filled or all three are empty.
        boolean d = StringUtils.isEmpty((String) params.get("deliverVelVo.stringInvoiceDate"));
        boolean num = StringUtils.isEmpty((String) params.get("deliverVelVo.receiptNum"));
        boolean upload = StringUtils.isEmpty((String) params.get("deliverVelVo.receiptUrl"));

        // Example: an invoice date and number with no uploaded file gives d=false, num=false,
        // upload=true, which matches neither group, so the save stops with the hint message.
        if ((!d && !num && !upload) || (d && num && upload)) {
            //通过
        } else {
            throw new EditorCheckException("您输入了开票日期,发票编号或者上传了发票后请填写完整");
        }
    }


    /**
     * 校验所有输入项,并将其值序列化到map中
     *
     * @param params
     * @param adapter
     * @throws EditorCheckException
     */
    public static void serializeDataToMap(Map<String, Object> params, InputListAdapter adapter) throws EditorCheckException {
        // Items are checked in list order, and the first failure stops the loop, so later items
        // are not validated or written.
        for (InputListItem editData : adapter.getInputListDataList()) {
            //检查是否为空
            if (editData.isRequired() && editData.isValueEmpty() && editData.isVisiable()) {
                throw new EditorCheckException(editData.title + "不能为空");
            }
            //检测合法性
            List<InputEditorChecker> checkList = editData.getInputEditorCheckers();
            if (checkList != null) {
                try {
                    // Checkers run only on non-empty values, so optional fields left blank never
                    // fail a format check.
                    if (!editData.isValueEmpty()) {
                        for (InputEditorChecker checker : checkList) {
                            checker.checkText(editData.text);
                        }
                    }
                } catch (EditorCheckException e1) {
                    // The checker message is prefixed with the item title, for example the plate
                    // title followed by ":车牌输入不合法".
                    throw new EditorCheckException(editData.getTitle() + ":" + e1.getMessage());
                }
            }
            //序列化数据到map中
            editData.toJsonMap(params);
        }
    }

    /**
     * A thin wrapper that forwards the path segments, target map and value to
     * InputListDataUtils.appendIntoParams.
     */
    private static void appendIntoParams(String[] fields, Map<String, Object> params, Object message) {
        InputListDataUtils.appendIntoParams(fields, params, message);
    }


    /**
     * 将集合转化为以逗号分隔的字符串
     *
     * @param params
     */
    private static void changedListToString(Map<String, Object> params) {
        if (params == null) {
            return;
        }

        for (Map.Entry<String, Object> e : params.entrySet()) {
            Object obj = e.getValue();
            // Only List values are replaced, in place through the entry; for example a list of
            // three keys becomes "k1,k2,k3".
            if (obj != null && obj instanceof List) {
                e.setValue(StringUtils.join((List) obj, ','));
            }
        }
    }

    /**
     * 销售因素不能相同
     *
     * @param params
     * @throws EditorCheckException
     */
    private static void checkSaleReasonNoEquel(Map<String, Object> params) throws EditorCheckException {
        String saleP = (String) params.get("deliverVelVo.salePrimeReason");
        String saleI = (String) params.get("deliverVelVo.saleIndirectReason");
        // Same rule as onSaleReasonChanged, run again on the serialized values so a conflicting
        // pair cannot be saved.
        if (StringUtils.isNotEmpty(saleP) && StringUtils.equals(saleP, saleI)) {
            throw new EditorCheckException("销售首要原因和次要原因不能相同");
        }
    }

    /**
     * 检测产品因素不能相同
     *
     * @param params
     * @throws EditorCheckException
     */
    private static void checkProductReasonNoEqual(Map<String, Object> params) throws EditorCheckException {
        String primeReason = (String) params.get("deliverVelVo.primeReason");
        String indirectReason = (String) params.get("deliverVelVo.indirectReason");
        // Same rule as onProductReasonChanged, run on the serialized values at save time.
        if (StringUtils.isNotEmpty(primeReason) && StringUtils.equals(primeReason, indirectReason)) {
            throw new EditorCheckException("产品首要原因和次要原因不能相同");
        }
    }

    /**
     * 验证用户证件类型和证件格式是否正确
     *
     * @param params
     * @throws EditorCheckException
     */
    private static void checkPaperTypeAndPaperNumber(Map<String, Object> params) throws EditorCheckException {
        String paperType = (String) params.get("deliverVelOwnerVo.paperType");
        String paperNumber = (String) params.get("deliverVelOwnerVo.paperNum");
        //60111001    身份证
        if (StringUtils.equals(paperType, "60111001")) {
            //不是身份证格式
            if (!EditorCheckUtils.checkRegExp(paperNumber, "(^\\d{15}$)|(^\\d{17}([0-9]|X)$)")) {
                throw new EditorCheckException("请输入正确身份证号码");
            }
        }
    }

    /**
     * 客户类型变化事件
     *
     * @param clickedItem
     * @param adapter
     * @param resp
     */
    private static void onCustTypeChanged(InputListItem clickedItem, InputListAdapter adapter, GiveCarInitResp resp) {
        String custType = clickedItem.getOneSelectedKey();
        InputListItem corpName = adapter.getInputListDataByKey("deliverVelOwnerVo.corpName");
        InputListItem corpCode = adapter.getInputListDataByKey("deliverVelOwnerVo.corpCode");
        InputListItem corpNature = adapter.getInputListDataByKey("deliverVelOwnerVo.corpNature");
        InputListItem decisionMarkerName = adapter.getInputListDataByKey("deliverVelOwnerVo.decisionMarkerName");
        InputListItem decisionMarkerPhone = adapter.getInputListDataByKey("deliverVelOwnerVo.decisionMarkerPhone");

        //60261001(个人)
        boolean isPerson = StringUtils.equals(custType, "60261001");
        //60261002(单位)
        boolean isCorp = StringUtils.equals(custType, "60261002");
        //如果是个人,清除掉原始的数据信息
        if (isPerson) {
            // Company values are wiped only when switching to a person, so switching back to a
            // unit starts the company fields empty.
            corpName.setText(null);
            corpCode.setText(null);
            corpNature.clearSelected();
            decisionMarkerName.setText(null);
            decisionMarkerPhone.setText(null);
        }
        corpName.setVisiable(!isPerson);
        corpCode.setVisiable(!isPerson);
        corpNature.setVisiable(!isPerson);
        decisionMarkerName.setVisiable(!isPerson);
        decisionMarkerPhone.setVisiable(!isPerson);
    }

    /**
     * 车主愿意接受的信息变化事件
     *
     * @param clickedItem
     * @param adapter
     * @param resp
     */
    private static void onReceivingInformationChanged(InputListItem clickedItem, InputListAdapter adapter, GiveCarInitResp resp) {
        //6005	车主愿意接受的信息
        List<String> values = clickedItem.getSelectedKeys();
        //6005	车主愿意接受的信息	微信 60051006
        adapter.getInputListDataByKey("deliverVelOwnerVo.weixin").setRequired(values != null && values.contains("60051006"));
    }

    /**
     * 是否购买保险 发生变化
     *
     * @param clickedItem
     * @param adapter
     * @param resp
     */
    private static void onBuyInsuranceFlagChanged(InputListItem clickedItem, InputListAdapter adapter, GiveCarInitResp resp) {
        // Anything other than "Y" makes the insurer and insurance date optional again, which is
        // also the starting state with "N" preselected.
        boolean isYes = "Y".equals(clickedItem.getOneSelectedKey());
        adapter.getInputListDataByKey("deliverVelVo.insuranceCorp").setRequired(isYes);
        adapter.getInputListDataByKey("deliverVelVo.stringInsuranceDate").setRequired(isYes);
    }

    /**
     * 车主类型变化事件
     *
     * @param clickedItem
     * @param adapter
     * @param resp
     */
    private static void onVelOwnerTypeChanged(InputListItem clickedItem, InputListAdapter adapter, GiveCarInitResp resp) {
        // trimToEmpty turns a cleared (null) selection into "", since switching on a null String
        // throws NullPointerException.
        String velOwnerType = StringUtils.trimToEmpty(clickedItem.getOneSelectedKey());
        InputListItem tip = adapter.getInputListDataByKey("deliverVelOwnerVo.custContactId");
        InputListItem custName = adapter.getInputListDataByKey("deliverVelOwnerVo.custName");
        InputListItem phone = adapter.getInputListDataByKey("deliverVelOwnerVo.phone");

        switch (velOwnerType) {
            //新增车主
            case "3":
                custName.setEditable(true);
                phone.setEditable(true);
                //还要进行一次下面的操作
            //默认联系人为空
            case "":
                //不可见
                tip.clearSelected();
                tip.setVisiable(false);
                initOwnerInfo(adapter);
                break;
            //客户或者联系人车主
            default:
                // For "1" and "2" the name and phone are locked, because they are filled from the
                // server result in queryCarOwnerInfo or from the contact picked later.
                custName.setEditable(false);
                phone.setEditable(false);
                //清空选中的数据
                initOwnerInfo(adapter);
                //查询联系人信息
                queryCarOwnerInfo(resp.getCustId(), velOwnerType, adapter);
                break;
        }
    }


    /**
     * 查询用户信息
     *
     * @param custId
     * @param velOwnerType
     * @param adapter
     */
    private static void queryCarOwnerInfo(long custId, final String velOwnerType, final InputListAdapter adapter) {
        final Dialog pd = DialogUtils.createProgressDialog(adapter.getContext(), "正在查询车主信息");
        pd.show();
        // The dialog cannot be closed with the back key, which keeps further owner-type changes
        // from starting while this query is still running.
        pd.setCancelable(false);//禁用Android返回键
        ctmAction.queryCarOwnerInfo(custId, velOwnerType, new CallBack<QueryCarOwnerResp>() {
            @Override
            public void callback(QueryCarOwnerResp obj) {
                InputListItem item = adapter.getInputListDataByKey("deliverVelOwnerVo.custContactId");
                // The contact selection is reset on every reply, so a contact from an earlier
                // query never stays selected.
                item.clearSelected();
                //2联系人
                if ("2".equals(velOwnerType)) {
                    item.setVisiable(true);
                    item.setInputParamList(InputListDataUtils.fromCustomerLinkManVO(obj.getCustContactList(), obj.getOwnerList()));
                } else {
                    item.setVisiable(false);
                    item.setInputParamList(new InputParamList());
                    List<DeliverVelOwnerVO> list = obj.getOwnerList();
                    // Other types take the first owner in the list, and an empty or null list
                    // leaves the owner text fields cleared.
                    if (list != null && list.size() > 0) {
                        appendCarownerInfo(adapter, list.get(0));
                    } else {
                        initOwnerInfo(adapter);
                    }
                }
                // The list is redrawn here because this callback runs after the change listener
                // has already refreshed; on failure only the toast is shown and the owner fields
                // stay cleared.
                adapter.notifyDataSetChanged();
                pd.dismiss();
            }

            @Override
            public void onFail(Throwable throwable, String s) {
                pd.dismiss();
                toast(s);
            }
        });
    }

    /**
     * 将用户信息补充到界面(一般用于选择联系人和查询车主信息时)
     *
     * @param adapter
     * @param owner
     */
    private static void appendCarownerInfo(InputListAdapter adapter, DeliverVelOwnerVO owner) {
        adapter.getInputListDataByKey("deliverVelOwnerVo.custName").setText(owner.getCustName());
        adapter.getInputListDataByKey("deliverVelOwnerVo.phone").setText(owner.getPhone());
        // The customer type is set first and its change listener is fired at once, so the company
        // fields are shown or hidden before their values are written below.
        adapter.getInputListDataByKey("deliverVelOwnerVo.custType").setSelectedByKeys(StringUtils.valueOf(owner.getCustType()));
        adapter.getInputListItemChangedListener().OnInputListItemChanged(adapter.getInputListDataByKey("deliverVelOwnerVo.custType"), adapter, null, adapter.getContext());

        adapter.getInputListDataByKey("deliverVelOwnerVo.profession").setSelectedByKeys(StringUtils.valueOf(owner.getProfession()));
        adapter.getInputListDataByKey("deliverVelOwnerVo.annualIncome").setSelectedByKeys(StringUtils.valueOf(owner.getAnnualIncome()));

        // Industry lists are rebuilt level by level from the owner's ids: level one from the root,
        // level two from level one's id, level three from level two's id; a null id empties and
        // clears the level below it.
        adapter.getInputListDataByKey("deliverVelOwnerVo.industryTypeOne").setInputParamList(InputListDataUtils.fromIndustryModel(FixCodeDaoNew.queryIndustryClassificationByParentId(null))).setSelectedByKeys(StringUtils.valueOf(owner.getIndustryTypeOne()));
        if (owner.getIndustryTypeOne() != null) {
            adapter.getInputListDataByKey("deliverVelOwnerVo.industryTypeTwo").setInputParamList(InputListDataUtils.fromIndustryModel(FixCodeDaoNew.queryIndustryClassificationByParentId(owner.getIndustryTypeOne()))).setSelectedByKeys(StringUtils.valueOf(owner.getIndustryTypeTwo()));
        } else {
            adapter.getInputListDataByKey("deliverVelOwnerVo.industryTypeTwo").setInputParamList(new InputParamList()).clearSelected();
        }
        if (owner.getIndustryTypeTwo() != null) {
            adapter.getInputListDataByKey("deliverVelOwnerVo.industryTypeThree").setInputParamList(InputListDataUtils.fromIndustryModel(FixCodeDaoNew.queryIndustryClassificationByParentId(owner.getIndustryTypeTwo()))).setSelectedByKeys(StringUtils.valueOf(owner.getIndustryTypeThree()));
        } else {
            adapter.getInputListDataByKey("deliverVelOwnerVo.industryTypeThree").setInputParamList(new InputParamList()).clearSelected();
        }

        adapter.getInputListDataByKey("deliverVelOwnerVo.educationLevel").setSelectedByKeys(StringUtils.valueOf(owner.getEducationLevel()));

        adapter.getInputListDataByKey("deliverVelOwnerVo.paperType").setSelectedByKeys(StringUtils.valueOf(owner.getPaperType()));
        // The province listener reloads the city list and clears the city, so the city is selected
        // only afterwards; selecting it first would be wiped out.
        adapter.getInputListDataByKey("deliverVelOwnerVo.provinceCode").setSelectedByKeys(StringUtils.valueOf(owner.getProvinceCode()));
        adapter.getInputListItemChangedListener().OnInputListItemChanged(adapter.getInputListDataByKey("deliverVelOwnerVo.provinceCode"), adapter, null, adapter.getContext());
        adapter.getInputListDataByKey("deliverVelOwnerVo.cityCode").setSelectedByKeys(StringUtils.valueOf(owner.getCityCode()));

        adapter.getInputListDataByKey("deliverVelOwnerVo.gender").setSelectedByKeys(StringUtils.valueOf(owner.getGender()));
        adapter.getInputListDataByKey("deliverVelOwnerVo.corpNature").setSelectedByKeys(StringUtils.valueOf(owner.getCorpNature()));
        adapter.getInputListDataByKey("deliverVelOwnerVo.familyStructure").setSelectedByKeys(StringUtils.valueOf(owner.getFamilyStructure()));

        adapter.getInputListDataByKey("deliverVelOwnerVo.paperNum").setText(owner.getPaperNum());
        adapter.getInputListDataByKey("deliverVelOwnerVo.zipCode").setText(owner.getZipCode());
        adapter.getInputListDataByKey("deliverVelOwnerVo.corpCode").setText(owner.getCorpCode());
        adapter.getInputListDataByKey("deliverVelOwnerVo.corpName").setText(owner.getCorpName());
        adapter.getInputListDataByKey("deliverVelOwnerVo.address").setText(owner.getAddress());
        adapter.getInputListDataByKey("deliverVelOwnerVo.decisionMarkerName").setText(owner.getDecisionMarkerName());

        // With no stored preferences the boolean overload of setSelectedByKeys is used; otherwise
        // the comma-separated value is split back into keys, reversing changedListToString.
        if (StringUtils.isEmpty(owner.getReceivingInformation())) {
            adapter.getInputListDataByKey("deliverVelOwnerVo.receivingInformation").setSelectedByKeys(true);
        } else {
            adapter.getInputListDataByKey("deliverVelOwnerVo.receivingInformation").setSelectedByKeys(StringUtils.split(owner.getReceivingInformation(), ","));
        }
        // Firing the receiving-information listener updates whether the WeChat field is required
        // before its text is filled.
        adapter.getInputListItemChangedListener().OnInputListItemChanged(adapter.getInputListDataByKey("deliverVelOwnerVo.receivingInformation"), adapter, null, adapter.getContext());
        adapter.getInputListDataByKey("deliverVelOwnerVo.weixin").setText(owner.getWeixin());

    }

    /**
     * 当改变了车架号的时候触发事件
     *
     * @param clickedItem
     * @param adapter
     * @param resp
     * @param cType
     */
    private static void onVinItemChanged(InputListItem clickedItem, InputListAdapter adapter,
                                         GiveCarInitResp resp, int cType, int viewType) {

        Map<String, StockVO> stockMap = resp.getStockMap();
        String vin = clickedItem.getOneSelectedKey();
        final InputListItem engineNum = adapter.getInputListDataByKey("deliverVelVo.motorNum");
        final InputListItem velSeries = adapter.getInputListDataByKey("deliverVelVo.velSeriesId");
        final InputListItem velModel = adapter.getInputListDataByKey("deliverVelVo.velModelId");

        //vin选中了车辆
        StockVO emdData = !StringUtils.isEmpty(vin) ? stockMap.get(vin) : null;
        //如果没有选中车辆
        if (StringUtils.isEmpty(vin)) {
            //清空，恢复初始状态
            engineNum.setText(null);
            velSeries.clearSelected();
            velSeries.setInputParamList(null);
            velModel.clearSelected();
            velModel.setInputParamList(null);
        } else if ("1".equals(emdData.getExsistedVin()) && cType != 2 && cType != 3
                && viewType != 2 && viewType != 3) {
            toast("VIN码已经存在,请重新输入");
            clickedItem.clearSelected();
            //清空，恢复初始状态
            engineNum.setText(null);
            velSeries.clearSelected();
            velSeries.setInputParamList(null);
            velModel.clearSelected();
            velModel.setInputParamList(null);
        } else {
            // A valid VIN fills the engine number and gives series and model a single option each,
            // preselected at position 0, since those items cannot be edited.
            engineNum.setText(emdData.getEngineNumber());

            InputParamList p = new InputParamList();
            p.add(new InputParamListItem(StringUtils.valueOf(emdData.getSeriesId()), emdData.getSeriesName()));
            velSeries.setInputParamList(p);
            velSeries.setSelectedByPositions(0);

            InputParamList p2 = new InputParamList();
            p2.add(new InputParamListItem(StringUtils.valueOf(emdData.getModelId()), emdData.getModelName()));
            velModel.setInputParamList(p2);
            velModel.setSelectedByPositions(0);
        }
    }


    private static Calendar generateDeliverDate(GiveCarInitResp resp) {
        Date t = null;
        try {
            // Any parse failure, including a null server time, falls back to the device clock so
            // the delivery date always has a value.
            t = DateFormatPattern.yyyyMMddFormat.parse(resp.getCurrentTime());
        } catch (Exception e) {
            t = new Date();
        }
        Calendar g = Calendar.getInstance();
        g.setTime(t);
        return g;
    }


    /**
     * 生成价格校验(最大8位数的数字)
     *
     * @return
     */
    public static InputEditorChecker generatePriceChecker() {
        // A new PriceChecker is created for each price item, so no checker object is shared
        // between items.
        return new PriceChecker();
    }


    /**
     * 是,否的下拉
     *
     * @return
     */
    private static InputParamList generateThreeGuaranteesFlag() {
        // The two keys are the values saved for this field; "12781001" is the default preselected
        // in generateParams.
        InputParamList list = new InputParamList();
        list.add(new InputParamListItem("12781001", "是"));
        list.add(new InputParamListItem("12781002", "否"));
        return list;
    }

    /**
     * 教育水平下拉
     *
     * @return
     */
    private static InputParamList generateEducationLevel() {
        //6013	教育水平
        return InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(6013));
    }

    /**
     * 车主类型下拉
     *
     * @param resp
     * @return
     */
    private static InputParamList generateVelOwnerType(GiveCarInitResp resp) {
        // The list has two options, or three when the response's isHasLinkMan equals "1", which
        // adds "2" between "1" and "3".
        InputParamList list = new InputParamList();
        list.add(new InputParamListItem("1", "客户=车主"));
        if ("1".equals(resp.getIsHasLinkMan())) {
            list.add(new InputParamListItem("2", "联系人=车主"));
        }
        list.add(new InputParamListItem("3", "新增车主"));
        return list;
    }

    /**
     * "Y", "是",   "N", "否" 相关字段
     * 构建下拉列表
     *
     * @return
     */
    private static InputParamList generateYNSSpinner() {
        // The keys "Y" and "N" are what onBuyInsuranceFlagChanged compares against and what gets
        // saved.
        InputParamList list = new InputParamList();
        list.add(new InputParamListItem("Y", "是"));
        list.add(new InputParamListItem("N", "否"));
        return list;
    }

    /**
     * 初始化用户信息
     */
    private static void initOwnerInfo(InputListAdapter adapter) {
        // Only these seven text fields are reset; selections such as customer type, industry and
        // region stay as they were.
        adapter.getInputListDataByKey("deliverVelOwnerVo.custName").setText(null);    //客户姓名
        adapter.getInputListDataByKey("deliverVelOwnerVo.phone").setText(null);       //联系电话
        adapter.getInputListDataByKey("deliverVelOwnerVo.paperNum").setText(null);     //证件号
        adapter.getInputListDataByKey("deliverVelOwnerVo.zipCode").setText(null);      //邮编
        adapter.getInputListDataByKey("deliverVelOwnerVo.decisionMarkerName").setText(null);  //决策人姓名
        adapter.getInputListDataByKey("deliverVelOwnerVo.decisionMarkerPhone").setText(null); //决策人电话

        adapter.getInputListDataByKey("deliverVelOwnerVo.weixin").setText(null);        //微信号
    }

    /**
     * @Description 验证车牌号
     */
    public static class CarNoChecker implements InputEditorChecker {

        @Override
        public void checkText(String text) throws EditorCheckException {
            // Null or empty text passes; otherwise the text needs a CJK ideograph, then a letter
            // or ideograph, then one or more characters from [a-zA-Z0-9_].
            if (text != null && (!text.isEmpty())
                    && !EditorCheckUtils.checkRegExp(text, "^[\\u4E00-\\u9FA5][a-zA-Z\\u4E00-\\u9FA5]\\w+$")
                    ) {
                throw new EditorCheckException("车牌输入不合法");
            }
        }
    }

    private static class velNameChecker implements InputEditorChecker {

        @Override
        public void checkText(String text) throws EditorCheckException {
            // After trimming, any text that BigDecimal parses counts as a number, so "123", "1.5"
            // and "1e3" are all rejected along with the four listed words.
            if (text == null) {
                return;
            }
            String str = StringUtils.trimToEmpty(text);
            boolean isNumber;
            try {
                new BigDecimal(str);
                isNumber = true;
            } catch (NumberFormatException e) {
                isNumber = false;
            }
            //简单过滤一下
            if (isNumber
                    || "先生".equals(str)
                    || "小姐".equals(str)
                    || "女士".equals(str)
                    || "男士".equals(str)) {
                throw new EditorCheckException("不能是先生、小姐、女士、男士、数字");
            }
        }
    }


    /**
     * @Description 限制价格
     */
    public static class PriceChecker implements InputEditorChecker, InputFilter {
        @Override
        public void checkText(String text) throws EditorCheckException {
            // Empty text passes; otherwise the value needs 1 to 8 integer digits with an optional
            // dot and 1 or 2 decimals, so "12345678.90" passes while "123456789", "12." and "-1"
            // fail.
            if (StringUtils.isEmpty(text)) {
                return;
            }
            if (!EditorCheckUtils.checkRegExp(text, "^[0-9]{1,8}(\\.[0-9]{1,2})?$")) {
                throw new EditorCheckException("只能输入非负数且小于1亿和带小数点两位数");
            }
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // Returning null from an InputFilter keeps the typed text unchanged, so all price
            // rules are enforced by checkText.
            return null;
        }
    }


    private static class PostCodeChecker extends NumberCheck implements InputEditorChecker {
        @Override
        public void checkText(String text) throws EditorCheckException {
            // The NumberCheck rules run first; the value must then be exactly six digits, so
            // "20000" and "2000001" both fail.
            super.checkText(text);
            if (text != null && !EditorCheckUtils.checkRegExp(text, "^[0-9]{6}$")) {
                throw new EditorCheckException("请输入正确的邮政编码");
            }
        }
    }

    private static class CropCodeChecker implements InputEditorChecker {
        @Override
        public void checkText(String text) throws EditorCheckException {
            // Zero to 50 characters of letters, digits or hyphens, so "AB-123" passes and "AB_123"
            // fails.
            if (!EditorCheckUtils.checkRegExp(text, "^([a-zA-Z0-9]|-){0,50}$")) {
                throw new EditorCheckException("公司代码只能输入大小写字母、数字、-,并且长度最长50位");
            }
        }
    }

    private static class UsedKmNumChecker implements InputEditorChecker {
        @Override
        public void checkText(String text) throws EditorCheckException {
            // Empty text passes; otherwise the value must be a positive integer without leading
            // zeros, so "1500" passes while "0" and "015" fail.
            if (StringUtils.isNotEmpty(text) && !EditorCheckUtils.checkRegExp(text, "^[1-9]\\d*$")) {
                throw new EditorCheckException("请输入正确的交付时公里数");
            }
        }
    }
}
