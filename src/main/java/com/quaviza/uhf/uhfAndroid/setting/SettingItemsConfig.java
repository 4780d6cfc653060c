/*
 * Builds the item lists for three settings forms: a profile screen showing user, app, device, push
 * and server values; a feedback form; and a client display-preferences form. A single lazily
 * created instance reads each current value from an ISettingData and copies it into InputListItem
 * objects. Each item gets a numeric type code, a key and a label. Every call builds new items, so
 * a list shows the settings as they were when it was built.
 */
package com.quaviza.uhf.uhfAndroid.setting;

import android.content.Context;

import com.norvoro.view.CreateCardMode;
import com.weldetix.common.Constants;
import com.quaviza.uhf.uhfAndroid.common.App;
import com.quaviza.uhf.uhfAndroid.common.ClientDataDao;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamList;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.setting.config.ISettingData;
import com.quaviza.uhf.uhfAndroid.setting.config.SettingData;

import java.util.ArrayList;
import java.util.List;

public class SettingItemsConfig {

    /**
     * The Context is read from App once, when the single instance is constructed.
     */
    private Context context = App.getINSTANCE();

    private static SettingItemsConfig INSTANCE = null;
    private ISettingData settingData = new SettingData();

    /**
     * The first call creates the instance, and every later call returns that same object along
     * with its settingData.
     */
    public static SettingItemsConfig getINSTANCE() {
        if (INSTANCE == null) {
            INSTANCE = new SettingItemsConfig();
        }
        return INSTANCE;
    }

    private SettingItemsConfig() {
    }

    /**
     * Returns 14 items in a fixed display order. Only the username, the push and the server items
     * carry a key; the rest use an empty key. The four items with type code 2 are set read-only.
     */
    public List<InputListItem> generateMyInfoItems() {
        List<InputListItem> items = new ArrayList<>();

        InputListItem itemKeyUserName = new InputListItem(12, "USERNAME", "用户名");
        itemKeyUserName.setText(settingData.getUsername());
        items.add(itemKeyUserName);

        InputListItem itemKeyApplicationVersionDesc = new InputListItem(12, "", "应用版本描述");
        itemKeyApplicationVersionDesc.setText(settingData.getClientDataVersionName());
        items.add(itemKeyApplicationVersionDesc);

        InputListItem applicationVersion = new InputListItem(12, "", "应用版本号");
        applicationVersion.setText(settingData.getClientDataVersionCode());
        items.add(applicationVersion);

        InputListItem itemKeyPublish = new InputListItem(12, "", "发布版本");
        itemKeyPublish.setText(settingData.getClientDataIsPublish());
        items.add(itemKeyPublish);

        InputListItem itemKeyAppName = new InputListItem(12, "", "应用名");
        itemKeyAppName.setText(settingData.getClientDataAppName());
        items.add(itemKeyAppName);

        InputListItem itemKeyDeviceSeries = new InputListItem(12, "", "设备名称");
        itemKeyDeviceSeries.setText(settingData.getClientDataSystemModel());
        items.add(itemKeyDeviceSeries);

        InputListItem itemKeySystemVersion = new InputListItem(12, "", "系统版本");
        itemKeySystemVersion.setText(settingData.getClientDataSystemVersion());
        items.add(itemKeySystemVersion);


        // The push API key and tag are not marked read-only, unlike the push device ID that
        // follows.
        InputListItem itemKeyPushApiKey = new InputListItem(12, "KEY_PUSH_API_KEY", "推送apiKey");
        itemKeyPushApiKey.setText(settingData.getPushApiKey());
        items.add(itemKeyPushApiKey);

        InputListItem itemKeyPushTag = new InputListItem(12, "KEY_PUSH_TAG", "推送Tag");
        itemKeyPushTag.setText(settingData.getPushTag());
        items.add(itemKeyPushTag);

        InputListItem itemKeyPushAppDeviceId = new InputListItem(2, "KEY_PUSH_APP_DEVICE_ID", "推送设备ID");
        itemKeyPushAppDeviceId.setText(settingData.getPushAppDeviceId());
        itemKeyPushAppDeviceId.setEditable(false);
        items.add(itemKeyPushAppDeviceId);

        InputListItem itemKeyDeviceId = new InputListItem(2, "", "设备唯一ID");
        itemKeyDeviceId.setText(settingData.getClientDataDeviceId());
        itemKeyDeviceId.setEditable(false);
        items.add(itemKeyDeviceId);

        // Both server addresses are shown with their keys but cannot be edited here.
        InputListItem itemKeyHost = new InputListItem(2, "uhfserverhost", "UHF服务器地址");
        itemKeyHost.setText(settingData.getUHFServerHost());
        itemKeyHost.setEditable(false);
        items.add(itemKeyHost);
        InputListItem itemKeyservetHost = new InputListItem(2, "serverhost", "服务器地址");
        itemKeyservetHost.setText(settingData.getServerHost());
        itemKeyservetHost.setEditable(false);
        items.add(itemKeyservetHost);


        InputListItem itemKeyLocation = new InputListItem(12, "", "登录地址");
        itemKeyLocation.setText(settingData.getClientDataLocationDesc());
        items.add(itemKeyLocation);

        return items;
    }

    /**
     * Returns three items, all marked required: the current username (read-only), a type selector,
     * and an empty suggestion field.
     */
    public List<InputListItem> generateProposeCommitItems() {
        List<InputListItem> items = new ArrayList<>();
        InputListItem itemKeyUserName = new InputListItem(1, "username", "用户");
        itemKeyUserName.setEditable(false);
        itemKeyUserName.setText(settingData.getUsername());
        itemKeyUserName.setRequired(true);
        items.add(itemKeyUserName);

        InputListItem itemKeyType = new InputListItem(5, "type", "提交类型");
        InputParamList list = new InputParamList();
        list.add(new InputParamListItem("1", "功能意见"));
        list.add(new InputParamListItem("2", "界面意见"));
        list.add(new InputParamListItem("3", "新需求"));
        list.add(new InputParamListItem("4", "Bug提交"));
        itemKeyType.setInputParamList(list);
        itemKeyType.setRequired(true);
        // Preselecting position 0 picks the entry with key "1", so the required type already has a
        // value.
        itemKeyType.setSelectedByPositions(0);
        items.add(itemKeyType);

        InputListItem itemKeySuggestion = new InputListItem(2, "suggestion", "建议和反馈");
        itemKeySuggestion.setRequired(true);
        items.add(itemKeySuggestion);

        return items;
    }

    /**
     * Returns two select items, or three when Constants.IS_DMS is true. None of them can be
     * cleared, so each always keeps a selection.
     */
    public List<InputListItem> generateClientSettingItems() {
        List<InputListItem> items = new ArrayList<>();

        InputListItem itemKeyHeightMutiple = new InputListItem(5, "HeightMutiple", "输入框宽度");
        itemKeyHeightMutiple.setCanClear(false);
        InputParamList heightList = new InputParamList();
        heightList.add(new InputParamListItem("1.0", "正常"));
        heightList.add(new InputParamListItem("1.1", "加宽1.1"));
        heightList.add(new InputParamListItem("1.2", "加宽1.2"));
        heightList.add(new InputParamListItem("1.3", "加宽1.3"));
        itemKeyHeightMutiple.setInputParamList(heightList);
        // Selection matches on the key string, so the stored float must print exactly as a key.
        // For example, 1.2f prints "1.2" and selects the third entry, while 1.25f prints "1.25"
        // and matches no key.
        itemKeyHeightMutiple.setSelectedByKeys(new String[]{Float.toString(settingData.getHeightMutiple())});
        items.add(itemKeyHeightMutiple);

        InputListItem itemKeyCreateCardMode = new InputListItem(5, "CreateCardMode", "建卡模式");
        InputParamList cardModeList = new InputParamList();
        cardModeList.add(new InputParamListItem(CreateCardMode.NORMAL.name(), "正常"));
        cardModeList.add(new InputParamListItem(CreateCardMode.REQUIRED_FIRST.name(), "必填项在前"));
        cardModeList.add(new InputParamListItem(CreateCardMode.REQUIRED_ONLY.name(), "只显示必填项"));
        itemKeyCreateCardMode.setInputParamList(cardModeList);
        itemKeyCreateCardMode.setCanClear(false);
        // Keys are enum constant names, so the stored mode selects the entry whose key equals its
        // name().
        itemKeyCreateCardMode.setSelectedByKeys(new String[]{settingData.getCreateCardMode().name()});
        items.add(itemKeyCreateCardMode);
        // This item's state comes from ClientDataDao rather than settingData.
        if (Constants.IS_DMS) {
            InputListItem itemKeyPush = new InputListItem(5, "IS_PUSH", "缺料预约到货提醒");
            InputParamList pushList = new InputParamList();
            pushList.add(new InputParamListItem("PUSH", "推送"));
            pushList.add(new InputParamListItem("NO_PUSH", "不推送"));
            itemKeyPush.setInputParamList(pushList);
            itemKeyPush.setCanClear(false);
            // true maps to the key "PUSH" and false to "NO_PUSH".
            itemKeyPush.setSelectedByKeys(new String[]{ClientDataDao.getInstance().isPush() ? "PUSH" : "NO_PUSH"});
            items.add(itemKeyPush);
        }
        return items;
    }

}
