/*
 * Shows two fixed report pages in a ViewPager, both filled from one queryTodayFollowSituation
 * response. Page 0 lists per-salesperson follow-up counts; page 1 lists planned versus actual
 * counts per destination. onCreate wires the two tabs to pages 0 and 1, reuses or creates the two
 * ReportFragment instances, and sets the adapter. refresh() then pushes new ReportGroup lists into
 * those same instances rather than replacing them. The fields todayFollow and todayComeInShop are
 * the shared state between adapter and callback.
 */
package com.norvoro.view.report.currentdayfollow;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norvoro.http.I.ReportAction;
import com.norvoro.http.ReportActionImpl;
import com.norvoro.model.ReportGroup;
import com.norvoro.model.ReportItem;
import com.norvoro.model.data.DayToShopSituationVo;
import com.norvoro.model.data.PresentDayFollowVO;
import com.norvoro.model.response.QueryTodayFollowSitResp;
import com.norvoro.view.BaseFragmentActivityCx;
import com.norvoro.view.report.ReportFragment;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import com.quaviza.uhf.uhfAndroid.widget.BottomLineView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class CurrentDayFollowReportActivity  extends BaseFragmentActivityCx{

    @ViewInject(id = R.id.btn_back)
    private Button back;

    @ViewInject(id = R.id.btn_refresh)
    private Button refresh;

    @ViewInject(id = R.id.tab1)
    private TextView tab1;
    @ViewInject(id = R.id.tab2)
    private TextView tab2;

    @ViewInject(id = R.id.btm_line)
    private BottomLineView bottomLineView;

    private ReportAction reportAction = ReportActionImpl.getInstance();

    @ViewInject(id = R.id.viewPager)
    private ViewPager viewPager;

    private ReportFragmentAdapter adapter;

    private Dialog loadingDialog;

    @ViewInject(id = R.id.text_title)
    private TextView title;

    /**
     * Updated by onPageSelected to the page currently shown.
     */
    private int currentPosition;
    private int currentLoading;

    /**
     * Page 0 and page 1. The adapter returns these exact instances, and refresh() updates them in
     * place.
     */
    ReportFragment todayFollow;
    ReportFragment todayComeInShop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report_activity);
        loadingDialog = DialogUtils.createProgressDialog(this, "正在加载请稍候...");
        loadingDialog.setCancelable(false);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CurrentDayFollowReportActivity.this.onBackPressed(v);
            }
        });

        // The callback writes into todayFollow and todayComeInShop, which are assigned further
        // down in onCreate, so those fields must be set before the response arrives.
        refresh();
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
        title.setText("今日跟进情况");
        tab1.setText("今日跟进情况");
        tab2.setText("今日来店情况");

        tab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index must match the case in ReportFragmentAdapter.getItem that returns
                // todayFollow.
                viewPager.setCurrentItem(0,true);
            }
        });
        tab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1,true);
            }
        });
        adapter = new ReportFragmentAdapter(getSupportFragmentManager());
        // This tag format is the one FragmentPagerAdapter gives the fragments it adds. After the
        // activity is recreated, the FragmentManager still holds them under these tags. Reusing
        // them keeps the fields pointing at the fragments the pager actually displays, and a new
        // fragment is made only when none is found.
        todayFollow = (ReportFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":0");
        if (todayFollow == null) {
            todayFollow = new ReportFragment();
        }
        todayComeInShop = (ReportFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":1");
        if (todayComeInShop == null) {
            todayComeInShop = new ReportFragment();
        }
        // Set only after both fragments exist, since getItem hands them straight to the pager.
        viewPager.setAdapter(adapter);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                // Keeps the bottom indicator in step with swipes as well as tab taps.
                bottomLineView.animateToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    private void refresh() {
        // One dialog per request, closed in both callback and onFail, so a failed request doesn't
        // leave a spinner on screen.
        final Dialog dialog = DialogUtils.createProgressDialogForCreateCard(this, "正在请求数据，请稍候...");
        dialog.show();
        reportAction.queryTodayFollowSituation(new CallBack<QueryTodayFollowSitResp>() {
            @Override
            public void callback(QueryTodayFollowSitResp queryTodayFollowSitResp) {
                dialog.dismiss();
                List<PresentDayFollowVO> presentDayFollowVOs = queryTodayFollowSitResp.getTodayData();
                List<DayToShopSituationVo> dayToShopSituationVos = queryTodayFollowSitResp.getShopData();
                // Both pages are updated from the same response, so the two tabs always show data
                // from the same request.
                todayFollow.setReportGroups(getPresentDayFollowGroup(presentDayFollowVOs));
                todayComeInShop.setReportGroups(getShopDataGroup(dayToShopSituationVos));
            }

            // Null or empty input gives an empty list, which clears the page instead of leaving
            // old rows. Otherwise each destination becomes a group with two items, plan then
            // actual; two destinations give two groups of two items each.
            private List<ReportGroup> getShopDataGroup(List<DayToShopSituationVo> dayToShopSituationVos) {
                List<ReportGroup> reportGroups = new ArrayList<>();
                if (null == dayToShopSituationVos||dayToShopSituationVos.isEmpty()) {
                }else {
                    for (DayToShopSituationVo dayToShopSituationVo : dayToShopSituationVos){
                        ReportGroup reportGroup = new ReportGroup();
                        reportGroup.setGroupName(dayToShopSituationVo.getDestName());
                        reportGroup.add(new ReportItem("计划数量",dayToShopSituationVo.getPlCount()));
                        reportGroup.add(new ReportItem("实际数量",dayToShopSituationVo.getAcCount()));
                        reportGroups.add(reportGroup);
                    }
                }
                return reportGroups;
            }

            // Makes one group per salesperson with five counts in a fixed order. Each count passes
            // through intValue() before it goes into a ReportItem. Null or empty input gives an
            // empty list, clearing the page.
            private List<ReportGroup> getPresentDayFollowGroup(List<PresentDayFollowVO> presentDayFollowVOs) {
                List<ReportGroup> reportGroups = new ArrayList<>();
                if (null == presentDayFollowVOs||presentDayFollowVOs.isEmpty()) {
                }else {
                    for(PresentDayFollowVO presentDayFollowVO : presentDayFollowVOs){
                        ReportGroup reportGroup = new ReportGroup();
                        reportGroup.setGroupName(presentDayFollowVO.getSalesName());
                        reportGroup.add(new ReportItem("计划跟进数量",presentDayFollowVO.getPlanFollowCount().intValue()));
                        reportGroup.add(new ReportItem("逾期未跟进数量",presentDayFollowVO.getOutPlanFollowCount().intValue()));
                        reportGroup.add(new ReportItem("实际跟进数量",presentDayFollowVO.getTrueFollowCount().intValue()));
                        reportGroup.add(new ReportItem("成交客户数量",presentDayFollowVO.getInoviceCount().intValue()));
                        reportGroup.add(new ReportItem("新增有望客户数量",presentDayFollowVO.getNewCount().intValue()));
                        reportGroups.add(reportGroup);
                    }
                }
                return reportGroups;
            }
            @Override
            public void onFail(Throwable throwable, String s) {
                dialog.dismiss();
                toast(s);
            }
        });
    }

    public void onBackPressed(View v) {
        finish();
    }



    /**
     * FragmentPagerAdapter keeps the fragments it creates. Returning the two fields from getItem
     * means the instances the callback updates are the ones shown.
     */
    private class ReportFragmentAdapter extends FragmentPagerAdapter {
        public ReportFragmentAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return todayFollow;
                case 1:
                    return todayComeInShop;

            }
            // Reached only for positions other than 0 and 1, which the pager doesn't request
            // because getCount returns 2.
            return null;
        }

        @Override
        public int getCount() {
            return 2;
        }

    }


}
