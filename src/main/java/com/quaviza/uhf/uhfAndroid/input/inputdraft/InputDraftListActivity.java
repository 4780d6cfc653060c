/*
 * Lists the current user's drafts and opens the chosen one for editing, picking the screen by the
 * draft's type. The list reloads from InputDraftInfoDao in onStart and onActivityResult, so
 * deletes and saves done elsewhere appear when the screen comes back. The Edit button switches the
 * adapter's delete mode. Type 1 first loads init data in the background behind a progress dialog;
 * type 2 opens the test input screen at once; any other type does nothing on click.
 */
package com.quaviza.uhf.uhfAndroid.input.inputdraft;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.norvoro.http.CreateCardActionImpl;
import com.norvoro.model.CreateCardSource;
import com.norvoro.model.response.NewCardInitResp;
import com.norvoro.view.CreateCardConfig;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.input.tester.InputDraftTestInputTvc;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class InputDraftListActivity extends FinalActivity {

    /**
     * Intent extra holding the draft id as an int; the receiving screen reads it to load that
     * draft.
     */
    public final static String EXTRA_INT_DRAFT_ID = "EXTRA_INT_DRAFT_ID";

    /**
     * Filled in by FinalActivity from the layout, so these fields can be used only after
     * setContentView.
     */
    @ViewInject(id=R.id.listview_draftlist)
    private ListView listView;

    @ViewInject(id = R.id.btn_back)
    private Button mBtnBack;

    @ViewInject(id = R.id.btn_edit)
    private Button mBtnEdit;

    private InputDraftInfoAdapter listAdapter = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the listeners below, since the injected buttons and list are null until
        // this call.
        setContentView(R.layout.input_draft_list_activity);

        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnBackBtnClicked();
            }
        });
        mBtnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnEditBtnClicked();
            }
        });

        //设置listview访问
        listAdapter = new InputDraftInfoAdapter(this);

        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                InputDraftListActivity.this.onItemClick(position);
            }
        });

    }

    /**
     * Reloads from the database every time instead of patching the list, so the rows always match
     * the stored drafts.
     */
    protected void listViewRefresh(){
        List<InputDraftInfoModel> draftInfoModelList = InputDraftInfoDao.getAll();
        listAdapter.setItems(draftInfoModelList);
        listAdapter.notifyDataSetChanged();
    }

    protected void onItemClick(int position){
        final InputDraftInfoModel draftInfo = listAdapter.getItem(position);

        // The long type is cast to int for the switch; a type outside int range would wrap and
        // most likely fall to default.
        switch ((int)draftInfo.getDraftType()){
            case 1:
                final Dialog dialog = DialogUtils.createProgressDialog(this, "正在读取数据，请稍候...");
                dialog.show();
                CreateCardActionImpl.getInstance().newCreateCardInit(new CallBack<NewCardInitResp>() {
                    @Override
                    public void callback(NewCardInitResp result) {
                        // The result is used only while the dialog is still showing; once it has
                        // been dismissed, a late response opens nothing.
                        if(dialog.isShowing()) {
                            dialog.dismiss();
                            Intent intent = InputListItemActivity.generateInputListItemIntent(
                                    CreateCardConfig.createCardAddparams(
                                            CreateCardSource.ZHUDONGTUOZHAN, result, null
                                    )
                                    , 2, InputDraftListActivity.this
                            );
                            // Adds the draft id so the opened screen edits this draft instead of
                            // starting a new form.
                            intent.putExtra(EXTRA_INT_DRAFT_ID, draftInfo.getDraftId());
                            InputDraftListActivity.this.startActivity(intent);
                        }
                    }

                    @Override
                    public void onFail(Throwable t, String strMsg) {
                        // The same dialog check as on success, so a dismissed dialog also stops
                        // the toast.
                        if(dialog.isShowing()) {
                            dialog.dismiss();
                            Toast.makeText(InputDraftListActivity.this,strMsg,Toast.LENGTH_LONG).show();
                        }
                    }
                });
                break;
            case 2:
                Intent intent = InputDraftTestInputTvc.generateInputStoragedTestIntent(this);
                intent.putExtra(InputDraftListActivity.EXTRA_INT_DRAFT_ID, draftInfo.getDraftId());
                startActivity(intent);
                break;
            // Drafts of any other type ignore the click.
            default:
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        listViewRefresh();
    }

    protected void OnBackBtnClicked(){
        finish();
    }

    /**
     * Only flips the adapter flag and redraws; rows show or hide their delete buttons in getView.
     */
    protected void OnEditBtnClicked(){
        if(listAdapter.isEditMode){
            listAdapter.isEditMode = false;
        }else{
            listAdapter.isEditMode = true;
        }
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A refresh that runs whether or not the result was successful.
        listViewRefresh();
    }
}
