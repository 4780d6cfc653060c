/*
 * Shows one attendance record passed in the starting intent: its address, its description and its
 * attached images. onCreate reads the file download URL first, then the record, then builds the
 * views from both, and initViews depends on that order. Each comma-separated attachment id becomes
 * an image URL in a grid. Tapping an image opens a full-screen pager at that index.
 */
package com.norvoro.view.attendance;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.TextView;

import com.norvoro.http.AttendanceActionImpl;
import com.norvoro.http.I.AttendanceAction;
import com.norvoro.model.data.AttendanceRecordVo;
import com.norvoro.view.BaseActivityNorvoro;
import com.norvoro.view.widget.NoScrollGridView;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.common.ClientDataDao;
import com.quaviza.uhf.uhfAndroid.forumthread.view.image.ImagePagerActivity;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class AttendanceDetailActivity extends BaseActivityNorvoro {
    /**
     * Key for the AttendanceRecordVo parcelable. The caller must set it, because initViews reads
     * the record without a null check.
     */
    public static final String EXTRA_ATTENDANCE_VO="EXTRA_ATTENDANCE_VO";
    @ViewInject(id= R.id.gridView_forum_thread_send_image)
    private NoScrollGridView gridView;
    private AttendanceSendImageAdapter adapter;
    private AttendanceAction attendanceAction = AttendanceActionImpl.getInstance();
    private AttendanceRecordVo vo;
    private String downloadUrl;
    private ClientDataDao clientDataDao = ClientDataDao.getInstance();
    @ViewInject(id = R.id.location_text)
    private TextView locationText;
    @ViewInject(id = R.id.attendance_desc)
    private TextView attendanceDesc;

    @ViewInject(id=R.id.tag_content_tv)
    private TextView tagContentTv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.attendance_detail);
        // Needed before initViews, which appends each attachment id to this URL.
        downloadUrl = clientDataDao.getAttendanceFileDownloadUrl();
        getExtra();
        initViews();
    }

    private void initViews() {
        // With no attachment ids, the grid gets no adapter or click handler and stays empty.
        if(StringUtils.isNotEmpty(vo.getAttId())){
            String[] ids=StringUtils.split(vo.getAttId(),',');
            List<String> urls=new ArrayList<>();
            for (String id : ids) {
                // For example, the id list "12,34" gives two URLs: the download URL followed by
                // ?Id=12&type=0, and the same URL followed by ?Id=34&type=0.
                urls.add(downloadUrl.concat("?Id=").concat(id).concat("&type=0"));
            }
            adapter=new AttendanceSendImageAdapter(this,urls,urls.size());
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(AttendanceDetailActivity.this, ImagePagerActivity.class);
                    intent.putExtra("image_index", position);
                    // The pager gets a copy of the adapter's URL list, with the tapped position as
                    // its starting image.
                    intent.putStringArrayListExtra("image_urls", new ArrayList<>(adapter.getList()));
                    startActivity(intent);
                    overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
                }
            });
        }
        locationText.setText(vo.getAddress());
        attendanceDesc.setText(vo.getRecordDesc());
        // The tag area is hidden on this screen for every record.
        tagContentTv.setVisibility(View.GONE);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void getExtra() {
        vo=getIntent().getParcelableExtra(EXTRA_ATTENDANCE_VO);
    }
}
