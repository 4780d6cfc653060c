/*
 * Builds the config for an input-list screen with five button rows, and sends each button tap to
 * its own list activity. createConfig fills a list through initView, then installs a click
 * listener. The listener switches on the tapped item's key and calls the matching private
 * launcher, which starts an activity from the context cast to Activity. The keys set in initView
 * must match the string literals in that switch; a key not listed there falls to the default
 * branch and does nothing. getInstance creates one shared instance on first use and returns it
 * after that.
 */
package com.weldetix.ui.jiesuanmixi.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.norvoro.view.BaseConfig;
import com.weldetix.ui.jiesuanmixi.JSMX_Fjxm_ListActivity;
import com.weldetix.ui.jiesuanmixi.JSMX_Flglf_ListActivity;
import com.weldetix.ui.jiesuanmixi.JSMX_Wxcl_ListActivity;
import com.weldetix.ui.jiesuanmixi.JSMX_Wxxm_ListActivity;
import com.weldetix.ui.jiesuanmixi.JSMX_Xscl_ListActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemFragment;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;

import java.util.ArrayList;
import java.util.List;

// 维修项目
public class JSMX_Wxxm_Config extends BaseConfig
{
    /**
     * Lazily created shared instance; it stays null until the first getInstance call.
     */
    private static JSMX_Wxxm_Config mJSMX_Wxxm_Config;

    public static JSMX_Wxxm_Config getInstance()
    {
        if (mJSMX_Wxxm_Config == null)
        {
            mJSMX_Wxxm_Config = new JSMX_Wxxm_Config();
        }
        return mJSMX_Wxxm_Config;
    }

    /**
     * Item keys. Each must equal a case label in the click listener's switch, because the switch
     * compares string literals, not these fields.
     */
    private static String WX_XM = "WX_XM"; // 维修项目
    private static String WX_CL = "WX_CL"; // 维修材料
    private static String XS_CL = "XS_CL"; // 销售材料
    private static String FJ_XM = "FJ_XM"; // 附加项目
    private static String FLGL_F = "FLGL_F"; // 辅料管理费

    /**
     * Each call builds a fresh params object with new items and a new listener, so no row state is
     * shared between screens that call it.
     */
    public InputListItemFragment.InputListItemActivityParams createConfig()
    {
        InputListItemFragment.InputListItemActivityParams config = new InputListItemFragment.InputListItemActivityParams();

        // item
        List<InputListItem> items = new ArrayList<>();
        initView(items);
        config.setInputListItems(items);

        // listener
        InputListAdapter.OnButtonClickedListener onButtonClickedListener1 = new InputListAdapter.OnButtonClickedListener()
        {
            @Override
            public void OnButtonClicked(InputListItem listItem, InputListViewHolder inputListViewHolder, InputListAdapter inputListAdapter, Context context)
            {
                // A switch on a String compares with equals, so a null key would throw
                // NullPointerException here.
                switch (listItem.getKey())
                {
                    case "WX_XM":
                        // The cast assumes the adapter passes an Activity as the context; any
                        // other Context throws ClassCastException.
                        wxxm((Activity) context);
                        break;
                    case "WX_CL":
                        wxcl((Activity) context);
                        break;
                    case "XS_CL":
                        xscl((Activity) context);
                        break;
                    case "FJ_XM":
                        fjxm((Activity) context);
                        break;
                    case "FLGL_F":
                        flglf((Activity) context);
                        break;
                    default:
                        break;
                }
            }
        };
        config.setOnButtonClickedListener(onButtonClickedListener1);

        return config;
    }

    /**
     * Each launcher calls startActivity on the Activity itself and uses it as the Intent's source,
     * so no new-task flag is needed as it would be from a non-Activity context.
     */
    private void wxxm(Activity mContext)
    {
        mContext.startActivity(new Intent(mContext,
                JSMX_Wxxm_ListActivity.class));
    }

    private void wxcl(Activity mContext)
    {
        mContext.startActivity(new Intent(mContext,
                JSMX_Wxcl_ListActivity.class));
    }

    private void xscl(Activity mContext)
    {
        mContext.startActivity(new Intent(mContext,
                JSMX_Xscl_ListActivity.class));
    }

    private void fjxm(Activity mContext)
    {
        mContext.startActivity(new Intent(mContext,
                JSMX_Fjxm_ListActivity.class));
    }

    private void flglf(Activity mContext)
    {
        mContext.startActivity(new Intent(mContext,
                JSMX_Flglf_ListActivity.class));
    }

    /**
     * Rows are appended in this order, so the list later passed to setInputListItems holds them in
     * the same order.
     */
    private void initView(List<InputListItem> items)
    {
        // 13: button item type
        InputListItem wxxm = new InputListItem(13,
                WX_XM, "维修项目");
        InputListItem wxcl = new InputListItem(13,
                WX_CL, "维修材料");
        InputListItem xscl = new InputListItem(13,
                XS_CL, "销售材料");
        InputListItem fjxm = new InputListItem(13,
                FJ_XM, "附加项目");
        InputListItem flglf = new InputListItem(13,
                FLGL_F, "辅料管理费");

        items.add(wxxm);
        items.add(wxcl);
        items.add(xscl);
        items.add(fjxm);
        items.add(flglf);
    }

}
