/*
 * Lists all draft records read from MdraftInfoDao and lets the user toggle edit mode, add a named
 * draft, or open one. Adding saves a new MdraftInfo, reloads the list and raises the draft count
 * kept by MyWorkSubtitleDao. Tapping a row starts MdraftContentActivity with that draft's id. The
 * adapter's isEditMode flag is flipped here and read by the adapter when it draws each row.
 */
package com.quaviza.uhf.uhfAndroid.mdraft;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.mdraft.config.IMdraftData;
import com.quaviza.uhf.uhfAndroid.mdraft.config.MdfraftData;
import com.quaviza.uhf.uhfAndroid.mdraft.dao.MdraftInfoDao;
import com.quaviza.uhf.uhfAndroid.mdraft.dao.MyWorkSubtitleDao;
import com.quaviza.uhf.uhfAndroid.mdraft.model.MdraftInfo;

import java.util.Date;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class MdraftListActivity extends FinalActivity {
	@ViewInject(id = R.id.btn_back)
    private Button mBtnBack;
	@ViewInject(id = R.id.btn_edit)
    private Button mBtnEdit;
	@ViewInject(id = R.id.btn_add)
    private Button mBtnAdd;
	@ViewInject(id = R.id.listview_mdraftlist)
    private ListView listView;
    private MdraftListAdapter listAdapter = null;
    /**
     * Source of the username stamped on each new draft.
     */
    private IMdraftData mdraftData = new MdfraftData();

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        
        setContentView(R.layout.mdraft_list);
        
        // The adapter is created and attached before the first refresh because listViewRefresh
        // writes into it; the injected listView is only used after setContentView.
        listAdapter = new MdraftListAdapter(this);   
        listView.setAdapter(listAdapter);
        
        listViewRefresh();
    }

    public void clickButton(View v) {
        int id = v.getId();
        switch (id) {
		case R.id.btn_back:
			finish();
            break;
		case R.id.btn_edit:
			// Flips the adapter's flag and redraws every row so each delete button is shown or
			// hidden.
			if (listAdapter.isEditMode) {
				listAdapter.isEditMode = false;
			} else {
				listAdapter.isEditMode = true;
			}
			
			listAdapter.notifyDataSetChanged();
			break;
		case R.id.btn_add:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			final EditText editText = new EditText(this);
			builder.setTitle("请输入草稿名称").setView(editText);
			builder.setPositiveButton("添加", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dlg, int which) {
                	MdraftInfo mdraftInfo = new MdraftInfo();
                	mdraftInfo.setMdraftTitle(editText.getText().toString());
                	// The creation time is stored in seconds, e.g. 1500 ms since the epoch becomes
                	// 1.
                	mdraftInfo.setMdraftTime(new Date().getTime()/1000L);
                	mdraftInfo.setMdraftUsername(mdraftData.getUsername());
                    MdraftInfoDao.save(MdraftListActivity.this, mdraftInfo);
                    // The reload runs after the save so the new draft appears in the list read
                    // back from the database.
                    listViewRefresh();
                    MyWorkSubtitleDao.plusMdraftNum(MdraftListActivity.this);
                }
            });
			// The cancel action does nothing extra; the dialog closes and nothing is saved.
			builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dlg, int which) {
                }
            });
            Dialog dlg = builder.create();
            dlg.show();
			break;
		default:
			break;
		}
    }
    
    /**
     * Replaces the adapter's items with a fresh read of all drafts, reattaches the row click
     * listener and redraws; calling it again simply repeats these steps.
     */
    protected void listViewRefresh() {
        List<MdraftInfo> mdraftInfoList = MdraftInfoDao.getAll(this);
        
        listAdapter.setItems(mdraftInfoList);
        
        listView.setOnItemClickListener(new ListView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				MdraftListActivity.this.onItemClick(position);
			}
        });
        
        listAdapter.notifyDataSetChanged();
    }
    
    /**
     * Looks up the draft by row position and passes its draft id under the key LSPKEY_MDRAFT_ID to
     * the content screen.
     */
    protected void onItemClick(int position) {
    	MdraftInfo mdraftInfo = listAdapter.getItem(position);
        Intent intent = new Intent(MdraftListActivity.this, MdraftContentActivity.class); 
        Bundle bundle = new Bundle();
        bundle.putInt("LSPKEY_MDRAFT_ID", mdraftInfo.getMdraftId());
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
