/*
 * Builds the input form for searching parts, and handles both its search button and the result of
 * the list screen that the search opens. createConfig turns JSON for storages, brands and car
 * models into selection items, adds text fields and a search button, and registers btnClick and
 * activityResultListener on the params it returns. Pressing search gathers the field values into a
 * request map and calls YuYueAnPaiImpl. A hit stores the returned sRtn text in TempData under
 * "srtn" and opens YuyuepeijianResultActivity. The part chosen there is set as the search
 * activity's result under "peijianmessage". getInstance hands out one shared instance, so
 * mGitMessageBean persists between calls to createConfig.
 */
package com.weldetix.ui.yyap;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.norvoro.utils.InputListDataUtils;
import com.norvoro.view.BaseConfig;
import com.weldetix.common.TempData;
import com.weldetix.model.BaseResponse;
import com.weldetix.model.db.system.extendpo.ExtBrand;
import com.weldetix.model.db.system.po.BrandDB;
import com.weldetix.model.response.ReceptionSheetInitResp;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.google.gson.Gson;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamList;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamListItem;
import com.quaviza.uhf.uhfAndroid.input.textcheck.LenthChecker;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemFragment;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YuYuepeijianConfing extends BaseConfig {
    /**
     * Keys that identify each form item; btnClick reads values by the same constants that
     * createConfig uses to create the items.
     */
    private static final String sBrand = "sBrand";
    private static final String sStorCode="storecode";
    private static final String bsearch="bsearch";
    private static final String tpeijiandaima="tpejiandaima";
    private static final String tpinyin="pinyin";
    private static final String tname="tname";
    private static final String tleibie="leibie";
    /**
     * Request code for the result list screen; activityResultListener acts only on this code.
     */
    private static final int REQUESD_CODE = 101;
    private static final String tkuwei = "库位";
    private static final String schexin = "chexin";
    /**
     * Shared instance returned by getInstance.
     */
    private static YuYuepeijianConfing mYuYueAnpaiConfig;
    /**
     * Storage data from the last non-empty gitMessageJson passed to createConfig; it is kept
     * across calls on the shared instance.
     */
    private GitMessageBean mGitMessageBean;
    Gson mGson=new Gson();
    /**
     * The first call creates the instance and later calls return the same one, so the listeners
     * and mGitMessageBean are shared by every caller.
     */
    public static YuYuepeijianConfing getInstance(){
        if (null!=mYuYueAnpaiConfig){
            return mYuYueAnpaiConfig;
        }
        mYuYueAnpaiConfig= new YuYuepeijianConfing();
        return mYuYueAnpaiConfig;
    }

    InputListAdapter.OnButtonClickedListener btnClick = new InputListAdapter.OnButtonClickedListener() {

        @Override
        public void OnButtonClicked(InputListItem item, InputListViewHolder holder, InputListAdapter adapter,
                                    Context context) {
            String key = item.getKey();

            // 0 selects the search action. Any other key leaves -1 and the switch does nothing,
            // although the field values below are still read.
            int ik = -1;

            //对应:bsearch
            if (key.equals(bsearch)){
              ik=0;
            }
            //品牌
            String sBrancode = adapter.getInputListDataByKey(sBrand).getOneSelectedKey();
            //仓库
            String sStorecode = adapter.getInputListDataByKey(sStorCode).getOneSelectedKey();
            String tpinjiandaimas = adapter.getInputListDataByKey(tpeijiandaima).getText().trim();
            String tpinyins = adapter.getInputListDataByKey(tpinyin).getText().trim();
            String tnames = adapter.getInputListDataByKey(tname).getText().trim();
            String tleibies = adapter.getInputListDataByKey(tleibie).getText().trim();
            String tkuweis = adapter.getInputListDataByKey(tkuwei).getText().trim();
            //车型
            String schexins = adapter.getInputListDataByKey(schexin).getOneSelectedKey();
            // A missing car model becomes an empty string, so PART_MODEL is never null in the
            // request.
            if (schexins == null){
                schexins="";
            }
            switch (ik) {
                case 0:
                    {

                        // At least one of the five text fields must be filled in; storage, brand
                        // and car model alone do not start a search.
                        if (TextUtils.isEmpty(tpinjiandaimas)&&TextUtils.isEmpty(tpinyins)&&TextUtils.isEmpty(tnames)&&TextUtils.isEmpty(tleibies)&&TextUtils.isEmpty(tkuweis)){
                            Tools.show("请输入查询条件后，再进行查询操作！");
                            return;
                        }

                        // The form's host must be SearchPeijianActivity. It is used for the
                        // progress dialog, for messages and as the context of the result screen.
                        SearchPeijianActivity activity = (SearchPeijianActivity) adapter.getmFragment().getActivity();
                        Dialog message = DialogUtils.createProgressDialog(activity, "正在加载, 请稍候 ..");
                        // Maps the form values to request parameter names; SEARCH_TYPE is always
                        // sent empty.
                        Map<String,Object> map=new HashMap<>();
                        map.put("STORAGE_CODE", sStorecode);
                        map.put("PART_NO", tpinjiandaimas);
                        map.put("SPELL_CODE", tpinyins);
                        map.put("STORAGE_POSITION", tkuweis);
                        map.put("PART_MODEL", schexins);
                        map.put("GROUP_CODE", tleibies);
                        map.put("PART_NAME", tnames);
                        map.put("SEARCH_TYPE", "");
                        map.put("BRAND_CODE", sBrancode);
                        YuYueAnPaiImpl.getInstance().getpeijianmessage(map, new OnCallback() {
                            @Override
                            public void callback(Object object, String o) {
                                BaseResponse baseResponse = (BaseResponse) object;
                                // On a correct response, the raw JSON text o is parsed into
                                // PeijianMessage, and only the first entry's sRtn is checked.
                                if (baseResponse.isCorrect()) {
                                    PeijianMessage result = mGson.fromJson(o, PeijianMessage.class);
                                    List<PeijianMessage.TMPARTSTOCK4HAVENECESSARYBean> tm_part_stock4_have_necessary = result.getTM_PART_STOCK4_HAVE_NECESSARY();
                                    if (tm_part_stock4_have_necessary.size()>0){
                                        PeijianMessage.TMPARTSTOCK4HAVENECESSARYBean tmpartstockbean=  tm_part_stock4_have_necessary.get(0);
                                       if (tmpartstockbean!=null){
                                           // A non-empty sRtn counts as a hit. The result screen
                                           // is started through the fragment, so the fragment
                                           // receives its result under REQUESD_CODE.
                                           if (tmpartstockbean.getSRtn()!=null&&!TextUtils.isEmpty(tmpartstockbean.getSRtn())){
                                               String sRtn = tmpartstockbean.getSRtn();
                                               TempData.getInstace().tempSave("srtn", sRtn);
                                               Intent intent = new Intent();
                                               intent.setClass(activity,YuyuepeijianResultActivity.class);
                                               adapter.getmFragment().startActivityForResult(intent,REQUESD_CODE);

                                           }else {
                                               // An empty sRtn, a null first entry and an empty
                                               // list each lead to the same not-found message.
                                               Tools.show(activity,"未查询到符合条件的相关配件！");
                                           }
                                       }else {
                                           Tools.show(activity,"未查询到符合条件的相关配件！");
                                       }

                                    }else {
                                        Tools.show(activity,"未查询到符合条件的相关配件！");
                                    }
                                }else {
                                    // A response flagged as incorrect is reported as bad search
                                    // conditions.
                                    Tools.show(activity,"查询条件有误，请重新查询！");
                                    return;
                                }
                            }

                            @Override
                            public void onFail(Throwable throwable, String o) {
                                // The message is posted to the UI thread, and then the failure is
                                // passed on to the inherited onFail.
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Tools.show(activity,"服务器错误！");
                                    }
                                });
                                super.onFail(throwable, o);

                            }
                        }, null, message);

                        break;
                    }
                default:
                    break;
            }
        }
    };

    InputListItemFragment.OnActivityResultListener activityResultListener = new InputListItemFragment.OnActivityResultListener() {

        @Override
        public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data,
                                     InputListAdapter adapter) {
            // A result screen closed without data leaves the search form open.
            if (data == null) {
                return;
            }
            switch (requestCode) {
                case REQUESD_CODE:
                    // The chosen part is put on the host's own launch intent and returned as
                    // RESULT_OK, so the screen that started the search receives it, as
                    // YuYueFragment does under FINDCODE. The activity passed in is then finished.
                    ArrayList<String> peijianmessage = data.getStringArrayListExtra("peijianmessage");
                    Intent intent = adapter.getmFragment().getActivity().getIntent();
                    intent.putStringArrayListExtra("peijianmessage",peijianmessage);
                    adapter.getmFragment().getActivity().setResult(Activity.RESULT_OK,intent);
                    activity.finish();
                    break;
            }
        }
    };

    public InputListItemFragment.InputListItemActivityParams createConfig(Activity activity,String gitMessageJson,String allBarndJson,String kindsOfChexing) {
        // Empty JSON keeps the previous mGitMessageBean; if none was ever parsed, the storage list
        // stays empty.
        if (!TextUtils.isEmpty(gitMessageJson)){
            mGitMessageBean = mGson.fromJson(gitMessageJson, GitMessageBean.class);
        }
        InputListItemFragment.InputListItemActivityParams params = new InputListItemFragment.InputListItemActivityParams();

        ArrayList<InputListItem> inputlistItems = new ArrayList<>();
        //仓库
        InputParamList inputParamListKuCun=new InputParamList();
        if (null!=mGitMessageBean){
            List<GitMessageBean.TMSTORAGEBean> tm_storage = mGitMessageBean.getTM_STORAGE();
            for (int i = 0; i < tm_storage.size(); i++) {
                GitMessageBean.TMSTORAGEBean.BeanBean bean = tm_storage.get(i).getBean();
                // Each storage code serves as both the item key and its text.
                InputParamListItem inputParamListItem = new InputParamListItem(bean.getStorageCode(), bean.getStorageCode());

                inputParamListKuCun.add(inputParamListItem);
            }

        }
        // The first storage is preselected, and the selection cannot be cleared.
        InputListItem KuCun = new InputListItem(5, sStorCode, "仓库代码", inputParamListKuCun)
                .setSelectedByPositions(0).setCanClear(false);
        addItem(KuCun,inputlistItems);
        //品牌
        InputParamList inputParamListPinPai = new InputParamList();
        List<ExtBrand> tmBrands = mGson.fromJson(allBarndJson, ReceptionSheetInitResp.class).getTmBrand();
        for (int i=0 ;i<tmBrands.size();i++){
            BrandDB bean = tmBrands.get(i).getBean();
            String systemTag = bean.getSystemTag();
            // Only brands whose systemTag is "1" are offered.
            if (systemTag.equals("1")){
                InputParamListItem inputParamListItem = new InputParamListItem(bean.brandCode, bean.getBrandCode());
                inputParamListPinPai.add(inputParamListItem);
            }
        }
        // The brand item preselects the first offered brand's text.
        InputListItem pinpai = new InputListItem(5, sBrand, "品牌", inputParamListPinPai)
                .setSelectedByKeys(new String[]{inputParamListPinPai.getListText().get(0)});
        addItem(pinpai, inputlistItems);

        //配件代码
        InputListItem daima = new InputListItem(1, tpeijiandaima, "配件代码");
        // The text fields get LenthChecker values of 18 for the code, 20 for pinyin and 10 for
        // name, category and location.
        daima.add(new LenthChecker(18));
        addItem(daima, inputlistItems);
        //配件拼音
        InputListItem pinyin = new InputListItem(1, tpinyin, "拼音");
        pinyin.add(new LenthChecker(20));
        addItem(pinyin, inputlistItems);
        //配件名称
        InputListItem name = new InputListItem(1, tname, "名称");
        name.add(new LenthChecker(10));
        addItem(name, inputlistItems);
        //配件类别
        InputListItem leibie = new InputListItem(1, tleibie, "类别");
        leibie.add(new LenthChecker(10));
        addItem(leibie, inputlistItems);
        //库位
        InputListItem kuwei = new InputListItem(1, tkuwei, "库位");
        kuwei.add(new LenthChecker(10));
        addItem(kuwei, inputlistItems);

        //车型
        InputParamList inputParamListChexing = new InputParamList();
        // Car models are optional: empty JSON, or a null or empty TM_PART_MODEL list, leaves the
        // car model selection with no entries.
        if (!TextUtils.isEmpty(kindsOfChexing)){
            ChexiBean chexiBean = mGson.fromJson(kindsOfChexing, ChexiBean.class);
            List<ChexiBean.TMPARTMODELBean> tm_part_model = chexiBean.getTM_PART_MODEL();
            if (tm_part_model!=null&&tm_part_model.size()>0){
                for (int i=0;i<tm_part_model.size();i++){
                    ChexiBean.TMPARTMODELBean.BeanBean chexibean = tm_part_model.get(i).getBean();
                    InputParamListItem inputParamListItem = new InputParamListItem(chexibean.getPartModelCode(), chexibean.getPartModelCode());
                    inputParamListChexing.add(inputParamListItem);
                }
            }
        }
        // Unlike storage and brand, the car model item has no preselection.
        InputListItem cheixng = new InputListItem(5, schexin, "车型", inputParamListChexing);
        addItem(cheixng, inputlistItems);

        //查询
        InputListItem check = new InputListItem(13, bsearch, "查询");
        addItem(check, inputlistItems);
        // Both listeners are fields of the shared instance, so every form built here reports to
        // the same handlers.
        params.setOnButtonClickedListener(btnClick);
        params.setOnActivityResultListener(activityResultListener);
        // Applied to the finished item list with the keys of the three selection items, before the
        // list is handed to params.
        InputListDataUtils.setTextAndMextUppcase(inputlistItems, sStorCode, sBrand, schexin);
        params.setInputListItems(inputlistItems);

        return params;

    }

}
