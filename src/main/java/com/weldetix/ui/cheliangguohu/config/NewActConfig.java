/*
 * Builds read-only form parameters that show one OwnerDB record under the 车辆过户 title. createConfig
 * fills eleven items from the record through initView, then marks every item as non-clearable and
 * non-editable. It also installs an init listener that disables and hides the save button. No
 * button click listener is set, so the screen only displays data. The record must be non-null,
 * because initView calls its getters directly.
 */
package com.weldetix.ui.cheliangguohu.config;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.norvoro.view.BaseConfig;
import com.weldetix.model.customer.po.OwnerDB;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;

import java.util.ArrayList;
import java.util.List;

public class NewActConfig extends BaseConfig {
    /**
     * Item keys; in this class they are only used to create the items, and nothing here looks an
     * item up by key.
     */
    private static String CZBH = "CZBH";

    private static String CZXZ = "CZXZ";

    private static String CZMC = "CZMC";

    private static String CZDZ = "CZDZ";

    private static String CZDH = "CZDH";

    private static String CZSJ = "CZSJ";

    private static String LXR_XM = "LXR_XM";

    private static String LXR_DH = "LXR_DH";

    private static String LXR_SJ = "LXR_SJ";

    private static String BZ = "BZ";

    /**
     * Created on the first getInstance call and reused afterwards; each createConfig call still
     * builds its own list from the record passed in.
     */
    private static NewActConfig mNewActConfig = null;

    public static NewActConfig getInstance() {
        if (mNewActConfig == null) {
            mNewActConfig = new NewActConfig();
        }
        return mNewActConfig;
    }

    public InputListItemActivity.InputListItemActivityParams createConfig(OwnerDB ownerDB) {
        List<InputListItem> list =  new ArrayList<InputListItem>();

        InputListItemActivity.InputListItemActivityParams params =  new InputListItemActivity.InputListItemActivityParams();

        // 数据源
        initView(list,ownerDB);
        //设置所有信息字段为不可编辑
        for(InputListItem item:list){
           // This loop runs after initView so that it covers all eleven items, including the first
           // one; run before initView, it would walk an empty list and lock nothing.
           item.setCanClear(false);
           item.setEditable(false);
        }
        // 适配器设置数据源
        params.setInputListItems(list);
        // 设置title
        params.setTitle("车辆过户");
        // 设置初始化监听
        params.setInitDataListener(generateInitDataListener());

        return params;
    }


    /**
     * 初始化监听
     */
    public static InputListAdapter.OnInputListItemChangedListener generateInitDataListener(){
        return new InputListAdapter.OnInputListItemChangedListener() {
            @Override
            public void OnInputListItemChanged(InputListItem item,
                                               InputListAdapter adapter, InputListViewHolder holder,
                                               Context context) {
                // The cast requires the context to be an InputListItemActivity. btn_save is
                // disabled and hidden only when the layout contains it; with no click listener set
                // either, the screen has no action left.
                InputListItemActivity activity =  (InputListItemActivity) context;
                Button btnSave = (Button) activity
                        .findViewById(R.id.btn_save);
                if (btnSave != null) {
                    btnSave.setEnabled(false);
                    btnSave.setVisibility(View.INVISIBLE);
                }
            }
        };
    }



    private void initView(List<InputListItem> list,OwnerDB ownerDB) {
        // The first item is given an empty key and no text, so it cannot be reached by any of the
        // CZ, LXR or BZ keys.
        InputListItem xczItem = new InputListItem(11,"", "新车主");
        InputListItem czbhItem = new InputListItem(1, CZBH, "车主编号");
        InputListItem czxzItem = new InputListItem(1, CZXZ, "车主性质");
        InputListItem czmcItem = new InputListItem(1, CZMC, "车主名称");
        InputListItem czdzItem = new InputListItem(1, CZDZ, "车主地址");
        InputListItem czdhItem = new InputListItem(1, CZDH, "车主电话");
        InputListItem czsjItem = new InputListItem(1, CZSJ, "车主手机");
        InputListItem lxrxmItem = new InputListItem(1, LXR_XM, "联系人姓名");
        InputListItem lxrdhItem = new InputListItem(1, LXR_DH, "联系人电话");
        InputListItem lxrsjItem = new InputListItem(1, LXR_SJ, "联系人手机");
        InputListItem bzItem = new InputListItem(1, BZ, "备注");

        czbhItem.setText(Tools.getStringStr0(ownerDB.getOwnerNo()));
        // Concatenating with "" turns the owner property into text whatever its type, and a null
        // reference would become the text "null". The result passes through getStringStr0 and is
        // then converted by Tools.getOwnerPRoStr into the text shown.
        czxzItem.setText(Tools.getOwnerPRoStr(Tools.getStringStr0(""+ownerDB.getOwnerProperty())));
        czmcItem.setText(Tools.getStringStr0(ownerDB.getOwnerName()));
        czdzItem.setText(Tools.getStringStr0(ownerDB.getAddress()));
        czdhItem.setText(Tools.getStringStr0(ownerDB.getPhone()));
        czsjItem.setText(Tools.getStringStr0(ownerDB.getMobile()));
        lxrxmItem.setText(Tools.getStringStr0(ownerDB.getContactorName()));
        lxrdhItem.setText(Tools.getStringStr0(ownerDB.getContactorPhone()));
        lxrsjItem.setText(Tools.getStringStr0(ownerDB.getContactorMobile()));
        bzItem.setText(Tools.getStringStr0(ownerDB.getRemark()));

        // The order of the add calls sets the display order: the keyless first item, then the
        // owner fields, the contact fields and the remark.
        list.add(xczItem);
        list.add(czbhItem);
        list.add(czxzItem);
        list.add(czmcItem);
        list.add(czdzItem);
        list.add(czdhItem);
        list.add(czsjItem);
        list.add(lxrxmItem);
        list.add(lxrdhItem);
        list.add(lxrsjItem);
        list.add(bzItem);
    }
}
