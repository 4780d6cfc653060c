/*
 * Loads a report whose series each become one swipeable page, and optionally narrows the request
 * to the user picked in a spinner. onCreate sets up the spinner and calls refresh(). refresh()
 * sends the query with the id from getuserid(). Its callback turns each series into a list of
 * ReportGroup rows and hands the result to appendToView, which rebuilds the title row, the pager
 * adapter and the spinner contents. userVos is replaced on every successful response, and
 * getuserid() indexes into it, so spinner positions always refer to the most recently loaded user
 * list.
 */
package com.norvoro.view.report.ctmlevelinfo;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvoro.http.I.ReportAction;
import com.norvoro.http.ReportActionImpl;
import com.norvoro.model.ReportGroup;
import com.norvoro.model.ReportItem;
import com.norvoro.model.data.DimensionalityReportDataVo;
import com.norvoro.model.data.DimensionalityReportVo;
import com.norvoro.model.data.UserVo;
import com.norvoro.model.response.DimensionalityReportResp;
import com.norvoro.view.BaseFragmentActivityCx;
import com.norvoro.view.report.ReportFragment;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemSpinner;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;
import com.quaviza.uhf.uhfAndroid.widget.BottomLineView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class CtmLevelInfoReportActivity extends BaseFragmentActivityCx {

    @ViewInject(id = R.id.btn_back)
    private Button back;

    @ViewInject(id = R.id.btn_refresh)
    private Button refresh;

    @ViewInject(id = R.id.btm_line)
    private BottomLineView bottomLineView;

    @ViewInject(id = R.id.title_container)
    LinearLayout titleContainer;

    /**
     * The one ReportAction instance from getInstance(); every refresh() sends its query through
     * it.
     */
    private ReportAction reportAction = ReportActionImpl.getInstance();

    @ViewInject(id = R.id.viewPager)
    private ViewPager viewPager;

    /**
     * Replaced by a new adapter each time appendToView runs, so it only ever holds the pages from
     * the latest response.
     */
    private ReportFragmentAdapter adapter;

    private Dialog loadingDialog;

    @ViewInject(id = R.id.text_title)
    private TextView title;

    @ViewInject(id = R.id.spinner_layout)
    ViewGroup spinnerLayout;

    /**
     * Not injected; initUserSelect looks it up inside spinnerLayout.
     */
    InputListItemSpinner userSelect;
    /**
     * Holds the users from the last response in spinner order, so spinner position i maps to
     * userVos.get(i).
     */
    private List<UserVo> userVos;

    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initUserSelect runs before the first refresh() because getuserid() reads userSelect
        // while that first query is being built; with nothing selected yet, the query carries a
        // null user id.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dimensionlity_report_activity);
        initUserSelect();
        loadingDialog = DialogUtils.createProgressDialog(this, "正在加载请稍候...");
        loadingDialog.setCancelable(false);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CtmLevelInfoReportActivity.this.onBackPressed(v);
            }
        });

        // Loads the data right away when the activity opens; the refresh button then repeats the
        // same request.
        refresh();
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
        title.setText("潜客跟踪情况报表-级别维度");
    }

    /**
     * seriesName and seriesData are parallel lists built in the same loop: title i pages to
     * fragment i. If seriesName is null, the pages still appear but the title row stays empty.
     * With three series, for example, you get three equal-width titles, a bottom line split into
     * three, and the indicator on page 0.
     */
    private void appendToView(List<String> seriesName, List<List<ReportGroup>> seriesData, List<UserVo> userVoRaw) {

        List<ReportFragment> fragments = new ArrayList<>();
        for (List<ReportGroup> groups : seriesData) {

            ReportFragment fragment = new ReportFragment();
            fragment.setReportGroups(groups);
            fragments.add(fragment);
        }

        // Clears the titles from any earlier response so that repeated refreshes don't pile up
        // extra tabs.
        titleContainer.removeAllViews();

        if(seriesName!=null) {
            for (int i = 0; i < seriesName.size(); i++) {
                String name = seriesName.get(i);
                TextView textView = new TextView(this);
                textView.setText(name);
                final int currentIndex = i;
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(currentIndex);
                    }
                });
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                textView.setTextColor(getResources().getColor(R.color.white));
                // A width of 0 with weight 1 makes every title take an equal share of
                // titleContainer, whatever the text length.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.weight = 1.0f;
                textView.setGravity(Gravity.CENTER);
                textView.setLayoutParams(params);
                titleContainer.addView(textView);
            }
        }

        // The indicator's segment count must match the number of pages; it goes back to position 0
        // alongside the freshly built adapter.
        bottomLineView.setCount(seriesData.size());
        bottomLineView.animateToPosition(0);

        // A fresh adapter over the new fragments. Its getItemPosition returns POSITION_NONE, so
        // pages from the previous response are not reused.
        adapter = new ReportFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.removeAllViewsInLayout();
        viewPager.removeAllViews();
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the bottom line in step with swipes as well as with taps on the titles.
                bottomLineView.animateToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        adapter.notifyDataSetChanged();

        // Stored before the spinner is refilled, so positions chosen afterwards index into this
        // same list.
        this.userVos = userVoRaw;
        if(userVoRaw!=null) {
            List<String> userName = new ArrayList<>(userVoRaw.size());
            List<Boolean> selectedState = new ArrayList<>(userVoRaw.size());
            for(UserVo vo:userVoRaw) {
                userName.add(StringUtils.trimToEmpty(vo.getName()));
                // Every user starts out marked as selected in the refreshed spinner list.
                selectedState.add(true);
            }
            userSelect.flushButtonText();
            userSelect.setListData(userName, selectedState);
            spinnerLayout.setVisibility(View.VISIBLE);
        } else {
            userSelect.flushButtonText();
            // No user list in the response hides the whole selector row.
            spinnerLayout.setVisibility(View.GONE);
        }
    }

    private void initUserSelect() {
        userSelect = (InputListItemSpinner)spinnerLayout.findViewById(R.id.input_list_mspinner_adapter_item_mspinner);
        TextView userLabel = (TextView) spinnerLayout.findViewById(R.id.input_list_mspinner_adapter_item_title);
        spinnerLayout.setBackgroundColor(getResources().getColor(R.color.white));
        userLabel.setText("销售顾问:");
        userSelect.setCanClear(true);
        userSelect.setTitle("销售顾问");
        // The spinner can be cleared; once it is empty, getuserid() returns null.
        userSelect.setType(5);
    }

    /**
     * Takes only the first selected spinner position and looks up that user's id in userVos. For
     * example, selected positions [2, 0] yield userVos.get(2).getUserId(). An empty or null
     * selection gives null.
     */
    public Long getuserid(){
        List<Integer> userId = userSelect.getSelectedPositions();
        if(userId != null && userId.size() > 0){
            return userVos.get(userId.get(0)).getUserId();
        }
        return null;
    }

    private void refresh() {
        // Each call creates its own progress dialog and dismisses it in both callback and onFail,
        // so overlapping refreshes don't close each other's dialogs.
        final Dialog dialog = DialogUtils.createProgressDialogForCreateCard(this, "正在请求数据，请稍候...");
        dialog.show();
        reportAction.queryCtmLevelInfo(getuserid(), new CallBack<DimensionalityReportResp>() {
            @Override
            public void callback(DimensionalityReportResp ctmLevelInfoResp) {
                dialog.dismiss();
                List<DimensionalityReportDataVo> reportData = ctmLevelInfoResp.getDataList();
                // A null data list leaves the current pages, titles and spinner untouched and only
                // shows a message.
                if (null == reportData) {
                    toast("数据为空");
                    return;
                }
                // Set here from the response size; appendToView sets it again from seriesData,
                // which holds one entry per reportData element, so the two values agree.
                bottomLineView.setCount(reportData.size());
                List<String> seriesName = new ArrayList<>();
                List<List<ReportGroup>> seriesData = new ArrayList<>();

                for(DimensionalityReportDataVo dataVo:reportData) {
                    List<ReportGroup> groups = new ArrayList<>();
                    List<DimensionalityReportVo> dataList = dataVo.getDataList();
                    // Keeps the page title at the same index as the groups added below.
                    seriesName.add(dataVo.getSeriesName());
                    for(DimensionalityReportVo item:dataList) {
                        // Stays "unknown" for any cntType outside the three handled cases. A null
                        // cntType marks the total row and gets the total label instead.
                        String title = "unknown";
                        if(item.getCntType() != null) {
                            switch (item.getCntType()) {
                                case OutOfConn://无跟进客户
                                    title = "无跟进客户";
                                    break;
                                case todayFa://今日跟进
                                    title = "今日跟进";
                                    break;
                                case OutOfDate://逾期未跟进
                                    title = "逾期未跟进";
                                    break;
                                default:
                            }
                        }else{
                            title = "总计";
                        }
                        // Rows are added in the order the server lists them, so the total row
                        // appears wherever the response puts it.
                        ReportGroup group = getReportGroup(item,title);
                        item.getV();
                        item.getO();
                        item.getA();
                        item.getB();
                        item.getC();
                        item.getD();
                        item.getTfSum();
                        groups.add(group);
                    }
                    seriesData.add(groups);
                }
                // The user list comes from the same response, so spinner contents always match the
                // data just shown.
                appendToView(seriesName, seriesData, ctmLevelInfoResp.getUsers());
            }

            @Override
            public void onFail(Throwable throwable, String s) {
                dialog.dismiss();
                toast(s);
            }
        });
    }

    /**
     * Builds one row with six items in fixed order (V, O, A, B, C, D); each label is the same
     * letter as the getter it reads. The caller's title becomes the group name.
     */
    private ReportGroup getReportGroup(DimensionalityReportVo item, String groupName) {
        ReportGroup group = new ReportGroup();
        group.add(new ReportItem("V",item.getV()));
        group.add(new ReportItem("O",item.getO()));
        group.add(new ReportItem("A",item.getA()));
        group.add(new ReportItem("B",item.getB()));
        group.add(new ReportItem("C",item.getC()));
        group.add(new ReportItem("D",item.getD()));
        group.setGroupName(groupName);
        return group;
    }

    public void onBackPressed(View v) {
        finish();
    }

    private class ReportFragmentAdapter extends FragmentStatePagerAdapter {
        List<ReportFragment> reportFragments;
        HashSet<ReportFragment> unRefreshFragment = new HashSet<>();

        public ReportFragmentAdapter(FragmentManager fm, List<ReportFragment> reportFragments) {
            super(fm);
            this.reportFragments = reportFragments;
            // Runs the overridden notifyDataSetChanged, which is safe here only because
            // reportFragments is assigned on the line before.
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            return reportFragments.get(position);
        }

        @Override
        public int getCount() {
            // A null list means zero pages rather than an exception.
            return reportFragments == null ? 0 : reportFragments.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager destroy and recreate every page whenever the data set
            // changes, instead of keeping old fragments at their positions.
            return POSITION_NONE;
        }

        @Override
        public void notifyDataSetChanged() {
            if(reportFragments!=null) {
                unRefreshFragment.addAll(reportFragments);
            }
            super.notifyDataSetChanged();
        }

        public List<ReportFragment> getReportFragments() {
            return reportFragments;
        }

        /**
         * Does not notify the pager; call notifyDataSetChanged afterwards or the pager keeps
         * showing the old count.
         */
        public void setReportFragments(List<ReportFragment> reportFragments) {
            this.reportFragments = reportFragments;
        }
    }
}
