/*
 * Builds a four-item search form (owner number, owner spelling, owner name and a search button)
 * and turns a search click into a message for the caller. createConfig wires three listeners into
 * the form parameters. On a search click, the button listener reads and trims the three fields and
 * copies the acceptable ones into the static searchKeys map. It then posts that map to the handler
 * given to createConfig, or shows a toast if no field qualified. The init-data listener empties
 * the same map, so criteria from an earlier form don't carry over.
 */
package com.weldetix.ui.reception.carNo;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.norvoro.utils.InputListDataUtils;
import com.norvoro.view.BaseConfig;
import com.weldetix.common.Constants;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemFragment;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

public class CarOwnerNoOriginalConfig extends BaseConfig {

    /**
     * Created on the first getInstance call and returned on every later call.
     */
    private static CarOwnerNoOriginalConfig crConfig = null;
    private static Context mContext;
    /**
     * A single static map shared by all forms built from this class, and handed as-is (not copied)
     * in each message. A receiver that keeps a reference sees it emptied by the next search click
     * or form init.
     */
    private static  HashMap<String,String> searchKeys=new HashMap<>();
    /**
     * Last trimmed field values, overwritten on every search click; a field whose text is null
     * stays null.
     */
    private static  String mOwnerNO;
    private static  String mOwnerSpell;
    private static  String mOwnerName;


    public CarOwnerNoOriginalConfig(){

    }


    public static CarOwnerNoOriginalConfig getInstance(){
        if(crConfig==null)
            crConfig = new CarOwnerNoOriginalConfig();

        return crConfig;
    }

    public InputListItemFragment.InputListItemActivityParams createConfig(Context cont, Handler handler){

        // Each form posts its search results to the handler passed to its own createConfig call.
        final Handler target = handler;
        // Kept in a static field as the application context and replaced on each createConfig
        // call.
        mContext=cont.getApplicationContext();
        ArrayList<InputListItem> vehicleItem = new ArrayList<InputListItem>();
        InputListItemFragment.InputListItemActivityParams params = new InputListItemFragment.InputListItemActivityParams();

        addItem(new InputListItem(1, "OWNER_NO","车主编号").setEditable(true),vehicleItem);
        addItem(new InputListItem(1, "OWNER_SPELL","车主拼音").setEditable(true),vehicleItem);
        addItem(new InputListItem(1, "OWNER_NAME","车主姓名").setEditable(true),vehicleItem);
        addItem(new InputListItem(13, "SEARCH","查询").setEditable(true),vehicleItem);

        InputListDataUtils.setTextAndMextUppcase(vehicleItem , "SEARCH","OWNER_NAME");
        params.setInputListItems(vehicleItem);
        params.setOnInputListItemChangedListener(generateOnItemChangeListener());
        params.setInitDataListener(generateInitDataListener());
        params.setOnButtonClickedListener(new InputListAdapter.OnButtonClickedListener() {

            @Override
            public void OnButtonClicked(InputListItem item, InputListViewHolder holder, InputListAdapter adapter,Context cont) {
                if("SEARCH".equals(item.getKey())){
                    searchKeys.clear();//清空数据
                    InputListItem OWNER_NO=adapter.getInputListDataByKey("OWNER_NO");
                    InputListItem OWNER_SPELL=adapter.getInputListDataByKey("OWNER_SPELL");
                    InputListItem OWNER_NAME=adapter.getInputListDataByKey("OWNER_NAME");
                    // TextUtils.isEmpty treats null and "" alike, so a null text field is simply
                    // skipped below.
                    mOwnerNO =OWNER_NO.getText() == null ? null : OWNER_NO.getText().trim();
                    mOwnerSpell =OWNER_SPELL.getText() == null ? null : OWNER_SPELL.getText().trim();
                    mOwnerName =OWNER_NAME.getText() == null ? null : OWNER_NAME.getText().trim();
                    // When Constants.IS_2 is false, any non-empty field counts. Otherwise a field
                    // needs more than one character. Length is checked after trim.
                    if (!Constants.IS_2){
                        if(!TextUtils.isEmpty(mOwnerNO)){
                            searchKeys.put("SEARCH_NO", mOwnerNO.trim());
                        }
                        if(!TextUtils.isEmpty(mOwnerSpell)){
                            searchKeys.put("SEARCH_SPELL", mOwnerSpell.trim());
                        }
                        if(!TextUtils.isEmpty(mOwnerName)){
                            searchKeys.put("SEARCH_NAME", mOwnerName.trim());
                        }
                    }else {
                        if(!TextUtils.isEmpty(mOwnerNO)&&mOwnerNO.length()>1){
                            searchKeys.put("SEARCH_NO", mOwnerNO.trim());
                        }
                        if(!TextUtils.isEmpty(mOwnerSpell)&&mOwnerSpell.length()>1){
                            searchKeys.put("SEARCH_SPELL", mOwnerSpell.trim());
                        }
                        if(!TextUtils.isEmpty(mOwnerName)&&mOwnerName.length()>1){
                            searchKeys.put("SEARCH_NAME", mOwnerName.trim());
                        }
                    }

                    // For example, all three fields blank, or under Constants.IS_2 each holding
                    // one character such as " a " (trimmed to "a"), leaves the map empty. In that
                    // case only the toast is shown and nothing is sent.
                    if(searchKeys.isEmpty()){
                        toast("查询条件不能为空，查询字符不能少于2个");
                    }else{
                        // Message code 0, with the shared map itself as the payload, holding up to
                        // three keys: SEARCH_NO, SEARCH_SPELL and SEARCH_NAME.
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = searchKeys;
                        target.sendMessage(msg);
                    }


                }
            }
        });



        return params;
    }



    /**
     * Installed as the form's init-data listener in createConfig. Whatever item triggers it, it
     * only clears the shared search map.
     */
    public static InputListAdapter.OnInputListItemChangedListener generateInitDataListener(){
        return new InputListAdapter.OnInputListItemChangedListener() {

            @Override
            public void OnInputListItemChanged(InputListItem item,
                                               InputListAdapter adapter, InputListViewHolder holder,
                                               Context entityClass) {
                if (searchKeys != null) {
                    searchKeys.clear();
                }
            }
        };
    }




    /**
     * Installed as the item-change listener, but it does nothing, so edits to fields take effect
     * only when the search button is clicked.
     */
    private static InputListAdapter.OnInputListItemChangedListener generateOnItemChangeListener(){
        return new InputListAdapter.OnInputListItemChangedListener() {

            @Override
            public void OnInputListItemChanged(InputListItem item,
                                               InputListAdapter adapter, InputListViewHolder holder,
                                               Context entityClass) {

            }
        };
    }


}
