/*
 * Routes menu selections to app screens: jumpTo maps an integer id to one private launcher, and
 * each launcher starts an activity from the Activity it is given. Many launchers do not name a
 * fixed screen but fill an InputListItemActivityParams with items, a title and sometimes a change
 * listener, then turn it into an intent with InputListItemActivity.generateInputListItemIntent.
 * The proposal screen and the create-card form first show a progress dialog and wait for a server
 * reply, opening their screen only if that dialog is still showing when the reply arrives. Stored
 * settings, the server host and credentials are read from ClientDataDao.getInstance().
 */
package com.norvoro.newui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.norvoro.http.CreateCardActionImpl;
import com.norvoro.http.CtmActionImpl;
import com.norvoro.http.I.CreateCardAction;
import com.norvoro.http.I.CtmAction;
import com.norvoro.http.I.MainPageAction;
import com.norvoro.http.I.ReportAction;
import com.norvoro.http.MainPageActionImpl;
import com.norvoro.http.ReportActionImpl;
import com.norvoro.model.CreateCardSource;
import com.norvoro.model.response.NewCardInitResp;
import com.norvoro.view.AdvancedSettingActivity;
import com.norvoro.view.CreateCardConfig;
import com.norvoro.view.CreateCardMode;
import com.norvoro.view.ZhiXiaoActivity;
import com.norvoro.view.attendance.AttendanceDefaultFragmentActivity;
import com.norvoro.view.attendance.AttendanceGroupFragment;
import com.norvoro.view.createcard.LspCard;
import com.norvoro.view.ctm.IntentToCreateListActivity;
import com.norvoro.view.feedback.FeedBackActivity;
import com.norvoro.view.followup.FollowCtmStatisticsActivity;
import com.norvoro.view.hibernatefeedback.HibernateFeedBackActivity;
import com.norvoro.view.notemsg.QueryNoteMsgResultActivity;
import com.norvoro.view.query.QueryCarOwnerConfig;
import com.norvoro.view.query.QueryCarOwnerResultActivity;
import com.norvoro.view.query.QueryCloseApplyListConfig;
import com.norvoro.view.query.QueryCtmConfig;
import com.norvoro.view.query.QueryCtmResultActivity;
import com.norvoro.view.query.QueryDemotionListConfig;
import com.norvoro.view.query.QueryHibernateApplyResultListConfig;
import com.norvoro.view.report.ctmlevelinfo.CtmLevelInfoReportActivity;
import com.norvoro.view.report.currentdayfollow.CurrentDayFollowReportActivity;
import com.norvoro.view.scand.ScandCardActivity;
import com.norvoro.view.testdrive.TestDriveActivity;
import com.quaviza.uhf.uhfAndroid.alarm.view.AlarmClockMain;
import com.quaviza.uhf.uhfAndroid.common.ClientDataDao;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.http.HttpRequestImpl;
import com.quaviza.uhf.uhfAndroid.http.I.HttpRequest;
import com.quaviza.uhf.uhfAndroid.http.model.UHFBaseMapReq;
import com.quaviza.uhf.uhfAndroid.http.model.UHFBaseResp;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;
import com.quaviza.uhf.uhfAndroid.mdraft.MdraftListActivity;
import com.quaviza.uhf.uhfAndroid.setting.SettingItemsConfig;
import com.quaviza.uhf.uhfAndroid.setting.VersionCheckUtils;
import com.quaviza.uhf.uhfAndroid.setting.model.http.ProposalListReqModel;
import com.quaviza.uhf.uhfAndroid.setting.model.http.ProposalListRespModel;
import com.quaviza.uhf.uhfAndroid.setting.model.http.ProposalModel;
import com.quaviza.uhf.uhfAndroid.setting.view.AppAbout;
import com.quaviza.uhf.uhfAndroid.utils.DateFormatPattern;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import com.quaviza.uhf.uhfAndroid.utils.DigestUtils;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;

import java.util.HashMap;
import java.util.List;

import newui.ui.reception.JumpToAction;

/**
 * 应用跳转动作
 */

public class ClmJumpAction implements JumpToAction {

    /**
     * Action helpers taken from their getInstance factories when this object is built;
     * createCardAction supplies the create-card init request that createCardAdd sends.
     */
    private MainPageAction mainPageAction = MainPageActionImpl.getInstance();
    private ReportAction reportAction = ReportActionImpl.getInstance();
    private CreateCardAction createCardAction = CreateCardActionImpl.getInstance();
    private CtmAction ctmAction = CtmActionImpl.getInstance();

    /**
     * Returns 0 when the id was handled and -1 otherwise; param is never read. The id alone picks
     * the launcher, for example 3002 calls searchCtm and 4004 opens the alarm clock screen.
     */
    @Override
    public int jumpTo(@NonNull Activity act, int resid, Object param) {
        // 多媒体笔记
        if (resid == 1011) {
            // Id 1011 is handled before the switch and returns 0 as soon as the draft list
            // activity has been started.
            multiMediaNote(act);
            return 0;
        }
        switch (resid) {
            case 1001:
                enterAttendance(act);
                break;
            case 1002:
                createCardAdd(act);
                break;
            case 1003:
                createCardList(act);
                break;
            case 1004:
                followList(act);
                break;
            case 1005:
                feedBackList(act);
                break;
            case 1006:
                hibernateFeedBackList(act);
                break;
            case 1007:
                intentToCreateList(act);
                break;
            case 1008:
                directSelling(act);
                break;
            case 1009:
                noteMsg(act);
                break;
            case 1013:
                // Ids 1013 and 1014 start their activities inline, with no helper method and no
                // extras.
                act.startActivity(new Intent(act, TestDriveActivity.class));
                break;
            case 1014:
                act.startActivity(new Intent(act, ScandCardActivity.class));
                break;
            case 3001:
                myCtm(act);
                break;
            case 3002:
                searchCtm(act);
                break;
            case 3003:
                myCarOwner(act);
                break;
            case 3004:
                carOwnerSearch(act);
                break;
            case 3005:
                followReport(act);
                break;
            case 3006:
                ctmLevelReport(act);
                break;
            case 3007:
                hibernateManage(act);
                break;
            case 3008:
                demotionManage(act);
                break;
            case 3009:
                hibernateFeedbackResultList(act);
                break;
            case 4001:
                myInfo(act);
                break;
            case 4003:
                clientSettings(act);
                break;
            case 4004:
                alarm(act);
                break;
            case 4005:
                myPropersal(act);
                break;
            case 4006:
                checkUpdate(act);
                break;
            case 4007:
                advancedUpdate(act);
                break;
            case 4008:
                about(act);
                // The About screen is opened, yet this case returns -1, the same value an unknown
                // id gets, instead of breaking to the shared return of 0.
                return -1;
            default:
                // Ids with no case, such as 1010, 1012 or 4002, start nothing and report -1.
                return -1;
        }
        return 0;
    }


    /**
     * 多媒体笔记列表
     *
     * @param act
     */
    private void multiMediaNote(Activity act) {
        Intent intent = new Intent(act, MdraftListActivity.class);
        act.startActivity(intent);
    }

    private void about(Activity act) {
        act.startActivity(new Intent(act, AppAbout.class));
    }

    private void advancedUpdate(Activity act) {
        act.startActivity(new Intent(act, AdvancedSettingActivity.class));
    }

    private void checkUpdate(Activity act) {
        ClientDataDao clientDataDao = ClientDataDao.getInstance();
        // The whole check is handed to VersionCheckUtils with the address stored in ClientDataDao;
        // this method starts no activity itself.
        VersionCheckUtils.versionCheck(act, clientDataDao.getCheckVersionAddress(), true);
    }

    /**
     * Builds the suggestion-and-feedback form and attaches a listener that submits it, then loads
     * the user's earlier proposals and opens the form with them appended as history. The listener
     * is attached before the list request, so it is already in place whichever way that request
     * ends.
     */
    private void myPropersal(final Activity activity) {
        final ClientDataDao clientDataDao = ClientDataDao.getInstance();
        InputListItemActivity.InputListItemActivityParams params = new InputListItemActivity.InputListItemActivityParams();
        params.setInputListItems(SettingItemsConfig.getINSTANCE().generateProposeCommitItems());
        params.setTitle("建议和反馈");
        params.setSaveBtnTitle("提交");
        params.setOnInputListItemChangedListener(new InputListAdapter.OnInputListItemChangedListener() {
            @Override
            public void OnInputListItemChanged(InputListItem inputListItem, InputListAdapter inputListAdapter, InputListViewHolder holder, final Context context) {
                // Only the item keyed btn_save triggers a submission; edits to other items pass
                // through this listener with no effect.
                if ("btn_save".equals(inputListItem.key)) {
                    List<InputListItem> inputListItems = inputListAdapter.getInputListDataList();
                    HashMap<String, Object> params = new HashMap<>();
                    // Every item in the adapter's list must have a value: the first empty one
                    // stops the loop with a toast naming its title, and nothing is sent. Non-empty
                    // items write themselves into the request map through toJsonMap.
                    for (InputListItem listItem : inputListItems) {
                        if (!listItem.isValueEmpty()) {
                            listItem.toJsonMap(params);
                        } else {
                            Toast.makeText(context, listItem.getTitle() + "不能为空", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    HttpRequest httpRequest = HttpRequestImpl.getInstance();
                    UHFBaseMapReq req = new UHFBaseMapReq(params);
                    // The collected map is posted to the proposal server on the configured host;
                    // the outcome is handled only in the callbacks below.
                    httpRequest.post(clientDataDao.getUHFServerHost().concat("/JsonChannel?server=ProposalServer"), req, new CallBack<UHFBaseResp>() {
                        @Override
                        public void callback(UHFBaseResp jsonMessageResp) {
                            if (jsonMessageResp.isSuccessed()) {
                                ((Activity) context).finish();
                                Toast.makeText(context, "提交成功", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(context, jsonMessageResp.getErr_Msg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFail(Throwable t, String strMsg) {
                            Toast.makeText(context, strMsg, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
        // The progress dialog also serves as a guard: both callbacks below act only while it is
        // still showing.
        final Dialog dialog = DialogUtils.createProgressDialog(activity, "正在加载数据,请稍侯...");
        dialog.show();
        HttpRequest httpRequest = HttpRequestImpl.getInstance();
        ProposalListReqModel reqParams = new ProposalListReqModel("");
        // The history request is scoped to the logged-in username.
        reqParams.setUsername(clientDataDao.getUsername());
        httpRequest.post(clientDataDao.getUHFServerHost().concat("/JsonChannel?server=ProposalListServer"), reqParams, new CallBack<ProposalListRespModel>() {
            @Override
            public void callback(ProposalListRespModel jsonMessageResp) {
                // If the dialog was dismissed before the reply came, the reply is dropped and no
                // form opens.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                    if (jsonMessageResp.isSuccessed()) {
                        List<InputListItem> listItems = params.getInputListItems();
                        // A null proposal list still opens the form, just with no history section;
                        // a non-null empty list adds only the history header.
                        if (jsonMessageResp.getProposalList() != null) {
                            listItems.add(new InputListItem("history", "意见建议历史"));
                            List<ProposalModel> items = jsonMessageResp.getProposalList();
                            int size = items.size();
                            for (int i = 0; i < size; i++) {
                                ProposalModel proposalModel = items.get(i);
                                // Each history item is keyed by the proposal id and titled with
                                // its creation time, formatted by
                                // DateFormatPattern.formatyyyyMMddHHmmss.
                                InputListItem inputListItem = new InputListItem(proposalModel.getId().toString(), DateFormatPattern.formatyyyyMMddHHmmss(proposalModel.getCreate_time()));
                                StringBuilder stringBuilder = new StringBuilder();
                                stringBuilder.append("提交类型:");
                                // Type codes 1 to 4 pick a label, and any other code leaves the
                                // text after 提交类型: empty. For type "2", suggestion "X" and no
                                // reply, the text becomes 提交类型:界面意见, a newline, 建议内容:X, a newline.
                                if ("1".equals(proposalModel.getType())) {// 功能意见
                                    stringBuilder.append("功能意见");
                                } else if ("2".equals(proposalModel.getType())) {// 界面意见
                                    stringBuilder.append("界面意见");
                                } else if ("3".equals(proposalModel.getType())) {// 新需求
                                    stringBuilder.append("新需求");
                                } else if ("4".equals(proposalModel.getType())) {// Bug提交
                                    stringBuilder.append("Bug提交");
                                }
                                stringBuilder.append('\n');
                                stringBuilder.append("建议内容:");
                                stringBuilder.append(proposalModel.getSuggestion());
                                stringBuilder.append('\n');
                                // The reply block is added only when both replier and reply are
                                // non-empty; if either one is empty, both are left out.
                                if (StringUtils.isNotEmpty(proposalModel.getReplier()) && StringUtils.isNotEmpty(proposalModel.getReply())) {
                                    stringBuilder.append("回复人:");
                                    stringBuilder.append(proposalModel.getReplier());
                                    stringBuilder.append('\n');
                                    stringBuilder.append("回复内容:");
                                    stringBuilder.append(proposalModel.getReply());
                                    stringBuilder.append('\n');
                                }
                                inputListItem.setText(stringBuilder.toString());
                                // History entries are marked not editable, unlike the form items
                                // they follow.
                                inputListItem.setEditable(false);
                                inputListItem.setDataType(2);
                                listItems.add(inputListItem);
                            }
                        }
                        // The form opens only after a successful reply; a failed reply shows 操作失败:
                        // with the server message and opens nothing.
                        activity.startActivity(InputListItemActivity.generateInputListItemIntent(params, 2, activity));
                    } else {
                        Toast.makeText(activity, "操作失败:" + jsonMessageResp.getErr_Msg(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFail(Throwable t, String strMsg) {
                // A transport failure, like a failed reply, shows a toast and opens nothing, again
                // only if the dialog is still up.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                    Toast.makeText(activity, strMsg, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Opens the client settings form, whose listener writes each change to ClientDataDao as soon
     * as it happens, choosing the setting by the key of the item that changed.
     */
    private void clientSettings(Activity activity) {
        final ClientDataDao clientDataDao = ClientDataDao.getInstance();
        List<InputListItem> listItems = SettingItemsConfig.getINSTANCE().generateClientSettingItems();
        InputListItemActivity.InputListItemActivityParams params = new InputListItemActivity.InputListItemActivityParams();
        params.setInputListItems(listItems);
        params.setOnInputListItemChangedListener(new InputListAdapter.OnInputListItemChangedListener() {
            @Override
            public void OnInputListItemChanged(InputListItem inputListItem, InputListAdapter adapter, InputListViewHolder viewHolder, Context context) {
                if ("HeightMutiple".equals(inputListItem.getKey())) {
                    try {
                        String value = inputListItem.getOneSelectedKey();
                        float mutiple = 1.0f;
                        // A null selection stores 1.0; for example "1.5" stores 1.5f. A selection
                        // that is not a number throws NumberFormatException, which is swallowed,
                        // so setHeightMutiple is not called at all.
                        mutiple = value == null ? mutiple : Float.valueOf(value);
                        clientDataDao.setHeightMutiple(mutiple);
                    } catch (NumberFormatException e) {
                    }
                } else if ("CreateCardMode".equalsIgnoreCase(inputListItem.getKey())) {
                    // This key alone is matched ignoring case, and the selected key must equal a
                    // CreateCardMode constant name, since Enum.valueOf accepts only exact names.
                    clientDataDao.setCreateCardMode(CreateCardMode.valueOf(inputListItem.getOneSelectedKey()));
                } else if ("IS_PUSH".equals(inputListItem.getKey())) {
                    String pushState = inputListItem.getOneSelectedKey();
                    // Push is turned on only when the selection is exactly PUSH; null or any other
                    // value turns it off.
                    clientDataDao.setIsPush("PUSH".equals(pushState));
                }
            }
        });
        params.setTitle("客户端设置");
        // The settings and user-info forms open with mode 1, while the list and query forms in
        // this class use 2.
        activity.startActivity(InputListItemActivity.generateInputListItemIntent(params, 1, activity));
    }

    private void alarm(Activity activity) {
        activity.startActivity(new Intent(activity, AlarmClockMain.class));
    }

    /**
     * Shows the user-information items from SettingItemsConfig under the title 用户信息, with no
     * change listener attached.
     */
    private void myInfo(Activity activity) {
        InputListItemActivity.InputListItemActivityParams params = new InputListItemActivity.InputListItemActivityParams();
        params.setInputListItems(SettingItemsConfig.getINSTANCE().generateMyInfoItems());
        params.setTitle("用户信息");
        activity.startActivity(InputListItemActivity.generateInputListItemIntent(params, 1, activity));
    }

    /**
     * The hibernation result, demotion and close-apply lists each build their params from the
     * current login info through their own config class, then open with mode 2.
     */
    private void hibernateFeedbackResultList(Activity activity) {
        InputListItemActivity.InputListItemActivityParams params = QueryHibernateApplyResultListConfig.generateParams(ClientDataDao.getInstance().getLoginInfo());
        activity.startActivity(InputListItemActivity.generateInputListItemIntent(params, 2, activity));
    }

    private void demotionManage(Activity activity) {
        InputListItemActivity.InputListItemActivityParams params = QueryDemotionListConfig.generateParams(ClientDataDao.getInstance().getLoginInfo());
        activity.startActivity(InputListItemActivity.generateInputListItemIntent(params, 2, activity));
    }

    private void hibernateManage(Activity activity) {
        InputListItemActivity.InputListItemActivityParams params = QueryCloseApplyListConfig.generateParams(ClientDataDao.getInstance().getLoginInfo());
        activity.startActivity(InputListItemActivity.generateInputListItemIntent(params, 2, activity));
    }

    private void ctmLevelReport(Activity activity) {
        activity.startActivity(new Intent(activity, CtmLevelInfoReportActivity.class));
    }

    private void followReport(Activity activity) {
        activity.startActivity(new Intent(activity, CurrentDayFollowReportActivity.class));
    }

    /**
     * Car-owner and customer searches open a query form built by their config class, while the
     * my-car-owner and my-customer entries open the result screens directly.
     */
    private void carOwnerSearch(Activity activity) {
        InputListItemActivity.InputListItemActivityParams params = QueryCarOwnerConfig.queryCarOwnerParams();
        activity.startActivity(InputListItemActivity.generateInputListItemIntent(params, 2, activity));
    }

    private void myCarOwner(Activity activity) {
        activity.startActivity(new Intent(activity, QueryCarOwnerResultActivity.class));
    }

    private void searchCtm(Activity activity) {
        InputListItemActivity.InputListItemActivityParams params = QueryCtmConfig.queryCtmParams();
        activity.startActivity(InputListItemActivity.generateInputListItemIntent(params, 2, activity));
    }

    private void myCtm(Activity activity) {
        activity.startActivity(new Intent(activity, QueryCtmResultActivity.class));
    }

    private void noteMsg(Activity activity) {
        activity.startActivity(new Intent(activity, QueryNoteMsgResultActivity.class));
    }

    /**
     * Opens the direct-selling web screen with two URLs: the configured address and an auto-login
     * form of it. Example: base address B and user u give B?username=u&pwd= followed by the MD5
     * digest of the stored password.
     */
    public void directSelling(Activity activity) {
        // 直销
        ClientDataDao clientDataDao = ClientDataDao.getInstance();
        String directSellingUrl = clientDataDao.getDirectSellingUrl();
        try {
            String orgAutoLoginUrl = clientDataDao.getDirectSellingUrl()
                    .concat("?username=" + clientDataDao.getUsername() + "&pwd=" + DigestUtils.md5(clientDataDao.getPassword()));
            Intent intent = new Intent();
            intent.putExtra(ZhiXiaoActivity.ORGURL, directSellingUrl);
            intent.putExtra(ZhiXiaoActivity.ORGAUTOLOGINURL, orgAutoLoginUrl);
            intent.setClass(activity, ZhiXiaoActivity.class);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void intentToCreateList(Activity activity) {
        activity.startActivity(new Intent(activity, IntentToCreateListActivity.class));
    }

    private void hibernateFeedBackList(Activity activity) {
        activity.startActivity(new Intent(activity, HibernateFeedBackActivity.class));
    }

    private void feedBackList(Activity activity) {
        activity.startActivity(new Intent(activity, FeedBackActivity.class));
    }

    private void followList(Activity activity) {
        activity.startActivity(new Intent(activity, FollowCtmStatisticsActivity.class));
    }

    private void createCardList(Activity activity) {
        Intent intent = new Intent(activity, LspCard.class);
        activity.startActivity(intent);
    }

    private void enterAttendance(Activity activity) {
        // The attendance screen is a generic fragment host that is told to show
        // AttendanceGroupFragment.
        activity.startActivity(AttendanceDefaultFragmentActivity.generateFragmentIntent(activity, AttendanceGroupFragment.class));
    }

    /**
     * Loads create-card init data behind a progress dialog, then opens the new-card form built
     * from that data with source ZHUDONGTUOZHAN.
     */
    public void createCardAdd(final Activity activity) {
        final Dialog dialog = DialogUtils.createProgressDialog(activity, "正在读取数据，请稍候...");
        dialog.show();
        createCardAction.newCreateCardInit(new CallBack<NewCardInitResp>() {
            @Override
            public void callback(NewCardInitResp newCardInitResp) {
                // If the dialog was dismissed first, the init data is dropped and no form opens.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                    Intent intent = InputListItemActivity.generateInputListItemIntent(CreateCardConfig.createCardAddparams(CreateCardSource.ZHUDONGTUOZHAN, newCardInitResp, null), 2, activity);
                    activity.startActivity(intent);
                }
            }
            @Override
            public void onFail(Throwable t, String strMsg) {
                if (dialog.isShowing()) {
                    // On failure the error message is shown as a toast and no form opens.
                    dialog.dismiss();
                    Toast.makeText(activity, strMsg, Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
