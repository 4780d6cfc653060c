/*
 * Builds the read-only form for the new owner and moves on to a combined summary screen.
 * createConfig saves the owner in GhData as the new data, fills eleven items via initView, locks
 * them all and sets the screen title. The init listener relabels the host activity's save button
 * as the next step. The change listener reacts to the btn_save key by adding the current activity
 * to the shared ActivityList and starting GhTotalDetailActivity.
 */
package com.weldetix.ui.cheliangguohu.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import com.norvoro.view.BaseConfig;
import com.weldetix.model.customer.po.OwnerDB;
import com.weldetix.ui.cheliangguohu.GhTotalDetailActivity;
import com.weldetix.ui.cheliangguohu.data.ActivityList;
import com.weldetix.ui.cheliangguohu.data.GhData;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GhNewOwnerDetailConfig extends BaseConfig {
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
    
    private static GhNewOwnerDetailConfig mGhNewOwnerDetailConfig;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static GhNewOwnerDetailConfig getInstance() {
        if (mGhNewOwnerDetailConfig == null) {
            mGhNewOwnerDetailConfig = new GhNewOwnerDetailConfig();
        }
        return mGhNewOwnerDetailConfig;
    }

   public InputListItemActivity.InputListItemActivityParams createConfig(OwnerDB bean) {
		// The owner is stored in GhData before the form is built, next to the old data recorded by
		// GhCpxxConfig.
		GhData.getInstance().setNewData(bean);
		List<InputListItem> inputListItems=new ArrayList<>();
		InputListItemActivity.InputListItemActivityParams inputListActivityParams = new InputListItemActivity.InputListItemActivityParams();
		initView(inputListItems,bean);
		// Every item is made non-editable and non-clearable, so the form only displays data.
		for(InputListItem item:inputListItems){
            item.setCanClear(false);
            item.setEditable(false);
        }
		inputListActivityParams.setInputListItems(inputListItems);
		inputListActivityParams.setTitle("车辆过户");
		inputListActivityParams.setInitDataListener(generateInitDataListener());
		inputListActivityParams.setOnInputListItemChangedListener(new InputListAdapter.OnInputListItemChangedListener() {
			@Override
			public void OnInputListItemChanged(InputListItem inputListItem, InputListAdapter inputListAdapter, InputListViewHolder holder, Context context) {
				String key = inputListItem.getKey();
				switch (key) {
					// The context must be an Activity. It is added to ActivityList before the next
					// screen starts, so the list holds it from then on.
					case "btn_save":
						ActivityList.getInstance().activities.add((Activity) context);
						Intent intent = new Intent(context, GhTotalDetailActivity.class);
						context.startActivity(intent);
						break;
				}
			}
		});
        return inputListActivityParams;
    }



	/**
	 * 初始化数据监听
	 */
	public static InputListAdapter.OnInputListItemChangedListener generateInitDataListener() {
		return new InputListAdapter.OnInputListItemChangedListener() {
			@Override
			public void OnInputListItemChanged(InputListItem inputListItem, InputListAdapter inputListAdapter,
											   InputListViewHolder holder, Context context) {
				InputListItemActivity inputListItemActivity = (InputListItemActivity) context;
				Button btn_save=(Button)inputListItemActivity.findViewById(R.id.btn_save);
				btn_save.setText("下一步");
			}
		};
	}

   private void initView(List<InputListItem> inputListItems,OwnerDB bean) {
	   //=======================信息车主================================================================================
	   InputListItem item_0 = new InputListItem(11, "","新车主");

	   InputListItem item_1 = new InputListItem(1, CZBH, "车主编号");
	   InputListItem item_2 = new InputListItem(1, CZXZ, "车主性质");
	   InputListItem item_3 = new InputListItem(1, CZMC, "车主名称");
	   InputListItem item_4 = new InputListItem(1, CZDZ, "车主地址");
	   InputListItem item_5 = new InputListItem(1, CZDH, "车主电话");
	   InputListItem item_6 = new InputListItem(1, CZSJ, "车主手机");

		InputListItem item_7 = new InputListItem(1, LXR_XM, "联系人姓名");
		InputListItem item_8 = new InputListItem(1, LXR_DH, "联系人电话");
		InputListItem item_9 = new InputListItem(1, LXR_SJ, "联系人手机");
		InputListItem item_10 = new InputListItem(1, BZ, "备注");

			// 车主编号
	   item_1.setText(Tools.getStringStr0(bean.getOwnerNo()));
	   // 车主性质
	   item_2.setText(Tools.getOwnerPRoStr(Tools.getStringStr0(bean.getOwnerProperty()+"")));
	   item_3.setText(Tools.getStringStr0(bean.getOwnerName()));
	   item_4.setText(Tools.getStringStr0(bean.getAddress()));
	   item_5.setText(Tools.getStringStr0(bean.getPhone()));
		item_6.setText(Tools.getStringStr0(bean.getMobile()));
		item_7.setText(Tools.getStringStr0(bean.getContactorName()));
		item_8.setText(Tools.getStringStr0(bean.getContactorPhone()));
		item_9.setText(Tools.getStringStr0(bean.getContactorMobile()));
		item_10.setText(Tools.getStringStr0(bean.getRemark()));


	   // The header is added first and the ten owner fields follow, in display order.
	   inputListItems.add(item_0);

	   inputListItems.add(item_1);
	   inputListItems.add(item_2);
	   inputListItems.add(item_3);
	   inputListItems.add(item_4);
	   inputListItems.add(item_5);
	   inputListItems.add(item_6);
	   inputListItems.add(item_7);
	   inputListItems.add(item_8);
	   inputListItems.add(item_9);
	   inputListItems.add(item_10);
    }

}
