/*
 * Builds the same eleven read-only owner items as NewActConfig, but returns them as
 * InputListItemFragment parameters. createConfig calls initView to fill the items from the OwnerDB
 * record, then locks every item against clearing and editing. It sets neither a title nor any
 * listener. The record must be non-null, because its getters are called directly.
 */
package com.weldetix.ui.cheliangguohu.config;

import com.norvoro.view.BaseConfig;
import com.weldetix.model.customer.po.OwnerDB;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemFragment;

import java.util.ArrayList;
import java.util.List;

public class NewConfig extends BaseConfig {
    /**
     * Keys under which the owner fields are created; this class only uses them to create the
     * items, not to look them up.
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
     * Shared instance, created on the first getInstance call; each createConfig call still builds
     * a new list.
     */
    private static NewConfig mNewConfig = null;

    public static NewConfig getInstance() {
        if (mNewConfig == null) {
            mNewConfig = new NewConfig();
        }
        return mNewConfig;
    }

    public InputListItemFragment.InputListItemActivityParams createConfig(OwnerDB ownerDB) {
        // The params and the list are created separately, and the list is attached only after it
        // is filled and locked.
        InputListItemFragment.InputListItemActivityParams params =  new InputListItemFragment.InputListItemActivityParams();
        List<InputListItem> list =  new ArrayList<InputListItem>();
        // 数据源
        initView(list,ownerDB);
        //设置所有信息字段为不可编辑
        for(InputListItem item:list){
           // Runs after initView, so every item filled from the record, including the keyless
           // first one, ends up non-clearable and non-editable.
           item.setCanClear(false);
           item.setEditable(false);
        }
        // 适配器设置数据源
        params.setInputListItems(list);


        return params;
    }

    private void initView(List<InputListItem> list,OwnerDB ownerDB) {
        // Empty key and no text: none of the field keys can reach this first item.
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
        // The empty-string concatenation converts the property to text before getStringStr0 and
        // getOwnerPRoStr see it; a null reference would arrive as the text "null".
        czxzItem.setText(Tools.getOwnerPRoStr(Tools.getStringStr0(""+ownerDB.getOwnerProperty())));
        czmcItem.setText(Tools.getStringStr0(ownerDB.getOwnerName()));
        czdzItem.setText(Tools.getStringStr0(ownerDB.getAddress()));
        czdhItem.setText(Tools.getStringStr0(ownerDB.getPhone()));
        czsjItem.setText(Tools.getStringStr0(ownerDB.getMobile()));
        lxrxmItem.setText(Tools.getStringStr0(ownerDB.getContactorName()));
        lxrdhItem.setText(Tools.getStringStr0(ownerDB.getContactorPhone()));
        lxrsjItem.setText(Tools.getStringStr0(ownerDB.getContactorMobile()));
        bzItem.setText(Tools.getStringStr0(ownerDB.getRemark()));

        // The order of the add calls fixes the display order and matches NewActConfig item for
        // item.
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
