/*
 * Builds the form for entering a part reservation and handles its submit button. createConfig
 * fills a shared instance with warehouse codes parsed from a JSON string and with a row position,
 * then returns the input rows with btnClick attached. When the submit row is pressed, btnClick
 * reads the rows back by key and checks the part code. It then returns the values to the hosting
 * activity as a string list and finishes that activity. createConfig must run before any click,
 * since the listener uses the position it stores.
 */
package com.weldetix.ui.yyap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.norvoro.view.BaseConfig;
import com.weldetix.utlis.Tools;
import com.google.gson.Gson;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamList;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamListItem;
import com.quaviza.uhf.uhfAndroid.input.textcheck.LenthChecker;
import com.quaviza.uhf.uhfAndroid.input.textcheck.NumberCheck;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemFragment;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;

import java.util.ArrayList;
import java.util.List;

public class YuYuepeijianSubmitConfig extends BaseConfig{

    /**
     * Keys under which createConfig adds the rows and btnClick looks them up again, so both sides
     * must use the same constant.
     */
    private static final String tStorCode = "storecode";
    private static final String tpeijiandaima = "peijiandaima";
    private static final String tpeijianname = "peijianname";
    private static final String bsubmit = "submit";
    private static final String tyuyuenum = "yuyuenum";
    private static final String tkucunnum = "kucunnumber";
    /**
     * Last bean parsed from the JSON argument. It is only replaced when that argument is
     * non-empty, so an empty argument reuses the warehouses of the previous call on this shared
     * instance.
     */
    private GitMessageBean mGitMessageBean;
    private static YuYuepeijianSubmitConfig mYuYueAnpaiConfig;
    /**
     * Row position copied in createConfig; a value of -1 leaves the position extra out of the
     * result.
     */
    private int position;

    /**
     * Creates the instance on first use and returns that same one afterwards, so position and the
     * parsed bean carry over from one form to the next.
     */
    public static YuYuepeijianSubmitConfig getInstance() {
        if (mYuYueAnpaiConfig == null) {
            mYuYueAnpaiConfig = new YuYuepeijianSubmitConfig();
        }
        return mYuYueAnpaiConfig;
    }
    Gson mGson = new Gson();
    /**
     * Handles button rows. It reads quantity, selected warehouse, part code and part name before
     * checking which button fired, so all four rows must exist whenever any button is pressed.
     */
    InputListAdapter.OnButtonClickedListener btnClick = new InputListAdapter.OnButtonClickedListener() {

        @Override
        public void OnButtonClicked(InputListItem item,
                                    InputListViewHolder holder, InputListAdapter adapter,
                                    Context context) {
            String key = item.getKey();
            String yuyuenum = adapter.getInputListDataByKey(tyuyuenum).getText().toString();
            String storecode = adapter.getInputListDataByKey(tStorCode).getOneSelectedKey().toString();
            String peijiandaima = adapter.getInputListDataByKey(tpeijiandaima).getText().toString();
            String peijianname = adapter.getInputListDataByKey(tpeijianname).getText().toString();
            int itemId = -1;
            // The hash picks a case and the equals check confirms it, so only a key equal to
            // bsubmit sets hashCode to 0; any other key leaves -1 and nothing happens.
            itemId = key.hashCode();
            int hashCode = -1;
            switch (itemId) {
                case -891535336:
                    if (key.equals(bsubmit)) {
                        hashCode = 0;
                    }
                    break;
                default:
                    break;
            }
            switch (hashCode) {
                case 0:
                    // A blank part code, such as three spaces, shows a message and keeps the form
                    // open.
                    if (TextUtils.isEmpty(peijiandaima.trim())) {
                        Tools.show(adapter.getmFragment().getActivity(), "配件代码不可以为空");
                    }else{
                        // The result goes out as a plain list, so position alone identifies each
                        // value: warehouse, part code, part name, quantity.
                        ArrayList<String> peijianmessage = new ArrayList<>();
                        peijianmessage.add(storecode);
                        peijianmessage.add(peijiandaima);
                        peijianmessage.add(peijianname);
                        // A blank quantity is sent as "0", so "  " becomes "0" while "12" is sent
                        // as typed.
                        if(TextUtils.isEmpty(yuyuenum.toString().trim())){
                            peijianmessage.add("0");
                        }else{
                            peijianmessage.add(yuyuenum);
                        }
                        Intent back = new Intent();
                        back.setClass(adapter.getContext(),SearchPeijianActivity.class);
                        back.putStringArrayListExtra("peijianmessage",peijianmessage);
                        if(position != -1){
                            back.putExtra("position", position);
                        }
                        // Sets the result on the hosting activity and then finishes it, so the
                        // caller receives the list under the extra name peijianmessage.
                        adapter.getmFragment().getActivity().setResult(Activity.RESULT_OK,back);
                        adapter.getmFragment().getActivity().finish();
                    }
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * palistBean is read by index. With first set, indices 1 to 4 fill warehouse, code, name and
     * quantity. Otherwise indices 1, 3, 4 and 8 fill warehouse, code, name and stock, so the list
     * needs at least 5 or 9 entries respectively.
     */
    public InputListItemFragment.InputListItemActivityParams createConfig(
            Activity activity,ArrayList<String> palistBean,boolean first,int position,String torderxmllist) {
        InputListItemFragment.InputListItemActivityParams params = new InputListItemFragment.InputListItemActivityParams();
        ArrayList<InputListItem> inputListItems = new ArrayList<InputListItem>();
        this.position = position;
        if(!TextUtils.isEmpty(torderxmllist)){
            mGitMessageBean = mGson.fromJson(torderxmllist, GitMessageBean.class);
        }
        InputParamList inputParamList = new InputParamList();
        if(mGitMessageBean != null){
            List<GitMessageBean.TMSTORAGEBean> tmsTORAGE = mGitMessageBean.getTM_STORAGE();
            // Each storage bean contributes its storage code as both the key and the shown text of
            // one warehouse choice.
            for (int i=0 ; i < tmsTORAGE.size(); i++){
                GitMessageBean.TMSTORAGEBean.BeanBean tmsbeanBean = tmsTORAGE.get(i).getBean();
                InputParamListItem inputItem = new InputParamListItem(tmsbeanBean.getStorageCode(),tmsbeanBean.getStorageCode());
                inputParamList.add(inputItem);
            }
        }
        // With first set, only the quantity row is editable, and it starts from index 4 with just
        // a length check. Otherwise code and name are editable, the quantity starts empty with a
        // number check, and a read-only stock row is added.
        if(first){
            // The warehouse row preselects the choice whose key equals the trimmed index 1 value,
            // and that choice cannot be cleared.
            addItem(new InputListItem(5,
                    tStorCode, "仓库代码",inputParamList).setSelectedByKeys(new String[]{palistBean.get(1).trim()}).setCanClear(false).setEditable(false), inputListItems);
            addItem(new InputListItem(1,tpeijiandaima, "配件代码").setText(palistBean.get(2).trim()).setEditable(false), inputListItems);
            addItem(new InputListItem(1,tpeijianname, "配件名称").setText(palistBean.get(3).trim()).setEditable(false), inputListItems);
            InputListItem lenth = new InputListItem(1,tyuyuenum, "预约数量").setText(palistBean.get(4).trim());
            // Limits the quantity text to 9 characters, so an all-digit entry is at most
            // 999999999.
            int maxLenth = 9;
            lenth.add(new LenthChecker(maxLenth));
            addItem(lenth, inputListItems);
            addItem(new InputListItem(13,bsubmit, "提交"), inputListItems);
        }else {
            addItem(new InputListItem(5,
                    tStorCode, "仓库代码",inputParamList).setSelectedByKeys(new String[]{palistBean.get(1).trim()}).setCanClear(false), inputListItems);
            addItem(new InputListItem(1,tpeijiandaima, "配件代码").setText(palistBean.get(3).trim()).setEditable(true), inputListItems);
            addItem(new InputListItem(1,tpeijianname, "配件名称").setText(palistBean.get(4).trim()).setEditable(true), inputListItems);
            InputListItem lenth = new InputListItem(1,tyuyuenum, "预约数量").add(new NumberCheck());
            int maxLenth = 9;
            lenth.add(new LenthChecker(maxLenth));
            addItem(lenth, inputListItems);
            addItem(new InputListItem(1,tkucunnum, "库存数量").setText(palistBean.get(8).trim()).setEditable(false), inputListItems);
            addItem(new InputListItem(13,bsubmit, "提交"), inputListItems);
        }
        // The same listener instance is attached on every call, and it reads position from this
        // shared object.
        params.setOnButtonClickedListener(btnClick);
        params.setInputListItems(inputListItems);
        return params;
    }
}
