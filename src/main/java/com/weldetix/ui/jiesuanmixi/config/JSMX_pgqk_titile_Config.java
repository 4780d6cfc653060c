/*
 * Builds a read-only config of three text rows that show values supplied by the caller.
 * createConfig creates the rows through initView with the given texts, then marks every row as
 * neither editable nor clearable before it hands the list to the params object. The keys are kept
 * in fields and used directly as row keys.
 */
package com.weldetix.ui.jiesuanmixi.config;

import com.norvoro.view.BaseConfig;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemFragment;

import java.util.ArrayList;
import java.util.List;

// 结算明细
public class JSMX_pgqk_titile_Config extends BaseConfig
{
    private static JSMX_pgqk_titile_Config mJSMX_pgqk_titile_Config;

    public static JSMX_pgqk_titile_Config getInstance()
    {
        if (mJSMX_pgqk_titile_Config == null)
        {
            mJSMX_pgqk_titile_Config = new JSMX_pgqk_titile_Config();
        }
        return mJSMX_pgqk_titile_Config;
    }

    private static String GZMS = "GZMS"; // 故障描述
    private static String XLXM = "XLXM"; // 修理项目
    private static String PGGS = "PGGS"; // 派工工时

    /**
     * The three arguments map one to one onto the rows that initView creates, in the same order.
     */
    public InputListItemFragment.InputListItemActivityParams createConfig(
            String gzms, String xlxm, String pggs)
    {
        InputListItemFragment.InputListItemActivityParams config = new InputListItemFragment.InputListItemActivityParams();

        // item
        List<InputListItem> items = new ArrayList<>();
        initView(items, gzms, xlxm, pggs);

        // Locking runs after initView so that it covers every row initView added.
        for (InputListItem item : items)
        {
            item.setCanClear(false);
            item.setEditable(false);
        }
        config.setInputListItems(items);
        return config;
    }

    private void initView(List<InputListItem> items, String gzms, String xlxm,
                          String pggs)
    {
        // 1: text item type
        InputListItem jslx = new InputListItem(1,
                GZMS, "故障描述");
        InputListItem gzzt = new InputListItem(1,
                XLXM, "修理项目");
        InputListItem fpfs = new InputListItem(1,
                PGGS, "派工工时");
        // Each value passes through Tools.getStringStr0 before it reaches setText, rather than
        // being shown raw.
        jslx.setText(Tools.getStringStr0(gzms));
        gzzt.setText(Tools.getStringStr0(xlxm));
        fpfs.setText(Tools.getStringStr0(pggs));
        items.add(jslx);
        items.add(gzzt);
        items.add(fpfs);

    }
}
