/*
 * Lists the latest signature images for either a work order or a settlement document, in history
 * mode or update mode. The intent's "tag" string sets two flags. These flags pick the title, the
 * BitmapObserver map to read (downloaded or local), the file names to look for, and the screen the
 * save button opens. When at least one matching image exists, the list is filled in a fixed order.
 * Tapping a row opens SignImagePagerActivity at that position with the same two flags, so the
 * pager shows the same images in the same order.
 */
package com.weldetix.ui.sgin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.weldetix.ui.sgin.utils.BitmapObserver;
import com.quaviza.uhf.uhfAndroid.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 最新签名 显示页面
 */

public class SignPicActivity extends FragmentActivity implements View.OnClickListener {

    private Button mBack;
    private Button mSave;
    private ListView mListView;


    private boolean isUpdate = false;//是更新图片/则不是更新图片
    private boolean isCommit = false;//是提交单据/则是登记工单

    private boolean mIsWxyw=false;//是否是维修业务

    private SignImageAdapter adapter;
    private boolean IS_WXLS = false;//是否是维修历史

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dms_sign_pic_activity);
        initView();
    }

    private void initView() {
        mBack = (Button) findViewById(R.id.btn_back);
        mSave = (Button) findViewById(R.id.btn_save);//保存 修改签名
        mListView = (ListView) findViewById(R.id.sign_pic_list);

        mBack.setOnClickListener(this);
        mSave.setOnClickListener(this);

        //是否是维修业务
        mIsWxyw=getIntent().getBooleanExtra("IS_WXYW",false);
        IS_WXLS = getIntent().getBooleanExtra("IS_WXLS",false);
        // Must run before the title and map choice below, since both read the flags it sets; an
        // unknown or missing tag leaves both false, meaning history data for a work order.
        isUpdate(getIntent());//根据tag的值来判断是否是更新数据

        //根据是否是提交单据 动态设置标题
        if (isCommit) {
            ((TextView) findViewById(R.id.text_title)).setText("结算单历史数据");
        } else {
            ((TextView) findViewById(R.id.text_title)).setText("工单历史数据");
        }

        // Holds whichever map the branch below selects; the same map is later handed to
        // getDisplayList, so history mode lists downloaded entries and update mode lists local
        // ones.
        HashMap<String, FileObj> mLocalBitmaps = null;
        ArrayList<FileObj> mDownLoadList = null;//下载
        if (!isUpdate) {//历史数据
            mLocalBitmaps = BitmapObserver.getInstance().getmDownloadBitmaps();

            // Collects entries whose keys contain one of the expected names; a key containing two
            // of the substrings is added once for each. Only the size of this list is used below.
            Iterator iter = mLocalBitmaps.entrySet().iterator();
            mDownLoadList = new ArrayList<>();
            while (iter.hasNext()) {
                Map.Entry<String, FileObj> entry = (Map.Entry<String, FileObj>) iter.next();
                String key = entry.getKey();
                FileObj fileObj = entry.getValue();

                if (isCommit) {
                    if (!TextUtils.isEmpty(key) && key.contains("Sign_commit_pic")) {
                        mDownLoadList.add(fileObj);
                    }

                    if (!TextUtils.isEmpty(key) && key.contains("Sign_commit_table")) {
                        mDownLoadList.add(fileObj);
                    }
                } else {
                    if (!TextUtils.isEmpty(key) && key.contains("Sign_table")) {
                        mDownLoadList.add(fileObj);
                    }

                    if (!TextUtils.isEmpty(key) && key.contains("Sign_in")) {
                        mDownLoadList.add(fileObj);
                    }

                    if (!TextUtils.isEmpty(key) && key.contains("Sign_out")) {
                        mDownLoadList.add(fileObj);
                    }
                }
            }
        } else {//更新数据

            mLocalBitmaps = BitmapObserver.getInstance().getmLocalBitmaps();
            if (isCommit) {

                // Update mode looks files up by exact name in the local map, unlike the substring
                // scan used for history data.
                mDownLoadList = BitmapObserver.add2ListFileObj(mLocalBitmaps.get("Sign_commit_pic.jpg"), mLocalBitmaps.get("Sign_commit_table.jpg"));
            } else {

                mDownLoadList = BitmapObserver.add2ListFileObj(mLocalBitmaps.get("Sign_table.jpg"), mLocalBitmaps.get("Sign_in.jpg"), mLocalBitmaps.get("Sign_out.jpg"));
            }
            // The save button is made visible only in update mode.
            mSave.setVisibility(View.VISIBLE);

        }

        // With no matching file, the list keeps no adapter and rows get no click handler, so the
        // screen stays empty.
        if (mDownLoadList.size() > 0) {
            // The displayed rows come from exact-name lookups, so a history key that matched only
            // by substring can show up here as a null row.
            ArrayList<FileObj> mFileList = getDisplayList(mLocalBitmaps, isCommit);
            // The adapter is created once and then refreshed through setList, so it is not rebuilt
            // for the same ListView.
            if (adapter == null) {
                adapter = new SignImageAdapter(this, mFileList);
                mListView.setAdapter(adapter);
            }

            adapter.setList(mFileList);
            adapter.notifyDataSetChanged();

            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent mIntent = new Intent(SignPicActivity.this, SignImagePagerActivity.class);
                    // The row position is usable as the pager index because getDisplayList and the
                    // pager's getDisPlayList put the images in the same slot order.
                    mIntent.putExtra(SignImagePagerActivity.EXTRA_IMAGE_INDEX, position);
                    // The flags go out as booleans under "tag" and "TAG2", which the pager reads
                    // with getBooleanExtra; they are not the string tag this screen received.
                    mIntent.putExtra("tag", isUpdate);
                    mIntent.putExtra("TAG2", isCommit);
                    startActivity(mIntent);
                    overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
                }
            });
        }
    }


    /**
     * Returns exactly two entries for a commit (table, then picture) or three otherwise (table,
     * sign-in, sign-out), with null for any name not found in the map.
     */
    private ArrayList<FileObj> getDisplayList(HashMap<String, FileObj> mLocalBitmaps, boolean isCommit) {
        final ArrayList<FileObj> displayList = new ArrayList<>();
        if (isCommit) {
            FileObj mPicObj2 = mLocalBitmaps.get("Sign_commit_pic.jpg");
            FileObj mTableObj2 = mLocalBitmaps.get("Sign_commit_table.jpg");
            displayList.add(0, mTableObj2);
            displayList.add(1, mPicObj2);
        } else {

            FileObj mTableObj = mLocalBitmaps.get("Sign_table.jpg");
            FileObj mPicObj = mLocalBitmaps.get("Sign_in.jpg");
            FileObj mPicObj2 = mLocalBitmaps.get("Sign_out.jpg");
            displayList.add(0, mTableObj);
            displayList.add(1, mPicObj);
            displayList.add(2, mPicObj2);
        }

        return displayList;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        // The hardware back key only finishes; it does not clear BitmapObserver the way the
        // on-screen back button does in update mode. Other keys return false without calling the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }

        return false;
    }

    /**
     * @desc:是否是更新数据
     */
    public void isUpdate(Intent mIntent) {
        // With a null intent the flags keep their current values.
        if (mIntent == null) return;
        //根据tag的值来判断是 更新数据/不是更新数据
        if (TextUtils.equals(mIntent.getStringExtra("tag"), "SIN_PIC_DISPLAY_NEW")) {
            isUpdate = true;
            isCommit = false;
        }
        if (TextUtils.equals(mIntent.getStringExtra("tag"), "SIN_PIC_DISPLAY_OLD")) {
            isUpdate = false;
            isCommit = false;
        }
        if (TextUtils.equals(mIntent.getStringExtra("tag"), "COMMIT_PIC_DISPLAY_NEW")) {
            isUpdate = true;
            isCommit = true;
        }
        if (TextUtils.equals(mIntent.getStringExtra("tag"), "COMMIT_PIC_DISPLAY_OLD")) {
            isUpdate = false;
            isCommit = true;
        }
    }

    @Override
    public void onClick(View view) {
        Intent mIntent ;
        switch (view.getId()) {
            case R.id.btn_back:

                //如果是更新数据 点击返回要清除内存
                if (isUpdate) {
                    // Held bitmaps are released only in update mode; history mode leaves
                    // BitmapObserver untouched.
                    BitmapObserver.getInstance().clearBitmap();
                }

                finish();
                break;

            case R.id.btn_save:

                    // Settlement documents reopen the commit signing screen, and work orders
                    // reopen the table signing screen.
                    if(isCommit){//如果是结算单
                        mIntent= new Intent(SignPicActivity.this, SignCommitActivity.class);

                    }else{
                        mIntent= new Intent(SignPicActivity.this, SignTableActivity.class);

                    }
                    // Exactly one extra is forwarded: the repair-business flag normally, or
                    // IS_WXLS set to true when this screen was opened from repair history.
                    if(!IS_WXLS){
                        mIntent.putExtra("IS_WXYW",mIsWxyw);

                    }else {
                        mIntent.putExtra("IS_WXLS",true);
                    }
                    startActivity(mIntent);
                    // Finishes after starting the signing screen, so back from there does not
                    // return here.
                    finish();

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
