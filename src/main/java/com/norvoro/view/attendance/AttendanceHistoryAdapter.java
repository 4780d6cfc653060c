/*
 * Shows attendance records in a RecyclerView laid out as a header row at position 0, one body row
 * per AttendanceRecordVo at positions 1..n, and, when mSignButtonVisiable is set, one trailing row
 * built from footView. getItemCount, getItemViewType and getObject all rely on the same one-row
 * offset for the header. onBindViewHolder fills a body row from the record at position - 1: it
 * labels the sign result, prefixes the creator's name for other users' records, and highlights
 * booth sign-ins made outside 12:30–13:00. Tapping a body row passes its record to the registered
 * listener.
 */
package com.norvoro.view.attendance;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvoro.model.data.AttendanceRecordVo;
import com.norvoro.model.response.LoginResp;
import com.norvoro.view.attendance.bean.AttendanceConstant;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.common.ClientDataDao;
import com.quaviza.uhf.uhfAndroid.utils.DateFormatPattern;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 考勤记录的RecyclerViewAdapter
 */
public class AttendanceHistoryAdapter extends  RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * View types returned by getItemViewType; the header and sign-button types wrap the single
     * views given to the constructor rather than inflating new ones.
     */
    private static final int ITEM_TYPE_BODY = 0;
    private static final int ITEM_TYPE_SIGN_BUTTON = 1;
    private static final int ITEM_TYPE_HEADER = 2;
    // 数据集合
    private List<AttendanceRecordVo> attendanceRecordVos = new ArrayList<>();
    // 侦听器
    private OnAttendanceVoSelectedListener onAttendanceVoSelectedListener;
    // 签到按钮是否显示
    private boolean mSignButtonVisiable;
    // 行首
    private View headerView;
    // 行尾
    private View footView;

    /**
     * headerView and footView are each used whole as one row, so the same View instance is handed
     * to every holder created for that type.
     */
    public AttendanceHistoryAdapter(boolean signButtonVisiable, View headerView, View footView) {
        super();
        this.mSignButtonVisiable = signButtonVisiable;
        this.headerView = headerView;
        this.footView = footView;
    }

    public List<AttendanceRecordVo> getAttendanceRecordVos() {
        return attendanceRecordVos;
    }

    /**
     * 设置数据列表
     *
     * @param attendanceRecordVos
     * @param signButtonVisiable
     */
    public void setAttendanceRecordVos(List<AttendanceRecordVo> attendanceRecordVos, boolean signButtonVisiable) {
        // The caller's list is stored by reference, not copied, and notifyDataSetChanged rebinds
        // every row; passing null leaves getItemCount counting only the header and the optional
        // button.
        this.attendanceRecordVos = attendanceRecordVos;
        this.mSignButtonVisiable = signButtonVisiable;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any viewType other than the three constants falls through to return null.
        switch (viewType) {
            // 列表主体
            case ITEM_TYPE_BODY:
                return new BodyHolder(View.inflate(parent.getContext(), R.layout.attendance_history_adapter, null));

            case ITEM_TYPE_SIGN_BUTTON:
                return new HeaderFooterHolder(footView);
            case ITEM_TYPE_HEADER:
                return new HeaderFooterHolder(headerView);


        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            return;
        }

        // getObject returns null for the header (position 0) and for the sign-button row (position
        // n + 1), so only body rows get past this check.
        final AttendanceRecordVo item = getObject(position);
        if (item == null) {
            return;
        }

        if (holder instanceof BodyHolder) {
            // A description that is null, empty or only whitespace hides the content line, so the
            // view never shows a bare "内容:" prefix.
            if ("".equals(StringUtils.trimToEmpty(item.getRecordDesc()))){
                ((BodyHolder) holder).contentTv.setVisibility(View.GONE);
            }else{
                ((BodyHolder) holder).contentTv.setVisibility(View.VISIBLE);
                ((BodyHolder) holder).contentTv.setText("内容:" + item.getRecordDesc());
            }

            ((BodyHolder) holder).attendanceLocation.setText(item.getAddress());

            Integer signResult = item.getSignResult();
            Long createUser = item.getCreateBy();

            LoginResp loginInfo = ClientDataDao.getInstance().getLoginInfo();
            String signinTime = item.getSignTime();

            // signTime is parsed as epoch milliseconds; a null or non-numeric value throws here.
            // The formatted string is also passed to isInTimeRange, which reads the hour and
            // minute at fixed character offsets.
            Date time = new Date(Long.parseLong(signinTime));
            String timeStr = DateFormatPattern.formatyyyyMMddHHmm(time);
            ((BodyHolder) holder).attendanceTimeTv.setText(timeStr);
            String resultStr = "";

            // 重置背景色
            ((BodyHolder) holder).attendanceHisItem.setBackgroundColor(0X00000000);

            // The transparent background set just above clears any yellow left on a recycled
            // holder by a previous record. Each comparison uses the string forms of the values, so
            // a null signResult becomes "null", matches no constant, and leaves resultStr empty.
            if (TextUtils.equals(signResult + "", AttendanceConstant.SIGIN_RESULT_NOR_UP + "")) {
                resultStr = "正常签到";
            }

            if (TextUtils.equals(signResult + "", AttendanceConstant.SIGIN_RESULT_NOR_OFF + "")) {
                resultStr = "正常签退";
            }

            if (TextUtils.equals(signResult + "", AttendanceConstant.SIGIN_RESULT_FREE + "")) {
                resultStr = "展位签到";

                // Only booth sign-ins are checked against the midday window. For example, 12:45 is
                // inside the window and keeps the transparent background, while 14:00 is outside
                // it and turns the row yellow.
                if ( !isInTimeRange(timeStr) ) {
                    ((BodyHolder) holder).attendanceHisItem.setBackgroundColor(Color.parseColor("#FFFF00"));

                }
            }

            if (TextUtils.equals(signResult + "", AttendanceConstant.SIGIN_RESULT_OVER_TIME + "")) {
                resultStr = "超时打卡";
            }

            if (TextUtils.equals(signResult + "", AttendanceConstant.SIGIN_RESULT_OUTSIDE + "")) {
                resultStr = "外勤打卡";
            }

            // Records created by the logged-in user show only the result text. Anyone else's
            // records are prefixed with item.getName() and a space.
            if (TextUtils.equals(loginInfo.getUserId() + "", createUser + "")) {
                ((BodyHolder) holder).attendanceResult.setText(resultStr);
            } else {
                ((BodyHolder) holder).attendanceResult.setText(item.getName() + " " + resultStr);
            }
            boolean isShowLine = true;
            // position + 1 == size + 1 holds only at position == size, which is the last body row.
            // Its left line is hidden only when no sign-button row follows it. With three records
            // and the button hidden, position 3 gets INVISIBLE.
            if (position + 1 == attendanceRecordVos.size() + 1 && !mSignButtonVisiable) {
                isShowLine = false;
            }
            ((BodyHolder) holder).leftLineView.setVisibility(isShowLine ? View.VISIBLE : View.INVISIBLE);

            // Only a null tag hides the tag line; an empty tag still shows "标签:".
            if (item.getTag() == null) {
                ((BodyHolder) holder).tagTv.setVisibility(View.GONE);
            } else {
                ((BodyHolder) holder).tagTv.setVisibility(View.VISIBLE);
                ((BodyHolder) holder).tagTv.setText("标签:" + item.getTag());
            }

            ((BodyHolder) holder).rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read when the click happens, so a listener set after binding
                    // still receives clicks.
                    if (onAttendanceVoSelectedListener != null) {
                        onAttendanceVoSelectedListener.onAttendanceVoSelected(item);
                    }
                }
            });

            // An empty attachment id hides the picture marker; INVISIBLE keeps its space in the
            // row layout.
            if (StringUtils.isEmpty(item.getAttId())) {
                ((BodyHolder) holder).hasPicView.setVisibility(View.INVISIBLE);
            } else {
                ((BodyHolder) holder).hasPicView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 行号减去行首得到数据下标
     */
    public AttendanceRecordVo getObject(int position) {
        // Maps the adapter position to the list index position - 1 and rejects anything outside
        // 0..size-1. With two records, position 0 gives null, 1 gives index 0, 2 gives index 1,
        // and 3 gives null.
        if (null != attendanceRecordVos && (attendanceRecordVos.size() - 1  >= position - 1) && (position - 1 >= 0)) {
                return attendanceRecordVos.get(position - 1);
        }
        return null;
    }

    /**
     * 根据行号确定type
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        // The button check comes before the header check. With an empty list and the button shown,
        // getItemCount is 2, so position 1 is the button and position 0 is the header.
        if (mSignButtonVisiable && (getItemCount() - 1) == (position)) {
            return ITEM_TYPE_SIGN_BUTTON;
        } else if (position == 0) {
            return ITEM_TYPE_HEADER;
        }

        return ITEM_TYPE_BODY;
    }

    @Override
    public int getItemCount() {
        // The count is the number of records, plus one for the sign button when it is visible,
        // plus one for the header. For example, three records with the button gives 5.
        int itemCount = 0;
        if (this.attendanceRecordVos != null) {
            itemCount += this.attendanceRecordVos.size();
        }
        // 如果显示签到按钮
        if (mSignButtonVisiable) {
            itemCount++;
        }

        // 行首
        itemCount++;
        return itemCount;
    }

    public OnAttendanceVoSelectedListener getOnAttendanceVoSelectedListener() {
        return onAttendanceVoSelectedListener;
    }

    public void setOnAttendanceVoSelectedListener(OnAttendanceVoSelectedListener onAttendanceVoSelectedListener) {
        this.onAttendanceVoSelectedListener = onAttendanceVoSelectedListener;
    }

    public static class HeaderFooterHolder extends RecyclerView.ViewHolder {
        // 行首/行尾
        public HeaderFooterHolder(View view) {
            super(view);
        }
    }

    /**
     * Caches the views of the attendance_history_adapter layout so that binding does not repeat
     * findViewById.
     */
    public static class BodyHolder extends RecyclerView.ViewHolder {

        // 主体ViewHolder
        public TextView contentTv;
        public LinearLayout attendanceHisItem;
        public TextView attendanceTimeTv;
        public TextView attendanceLocation ;
        public TextView attendanceResult;
        public View leftLineView;
        public TextView tagTv;
        public View rootView;
        public View hasPicView;

        public BodyHolder(View itemView) {
            super(itemView);
            // 考勤内容
            this.contentTv = (TextView) itemView.findViewById(R.id.attendance_content);

            this.attendanceHisItem  = (LinearLayout) itemView.findViewById(R.id.attendance_history_item);

            // 打卡时间
            this.attendanceTimeTv = (TextView) itemView.findViewById(R.id.attendance_time);
            // 打卡地址
            this.attendanceLocation      = (TextView) itemView.findViewById(R.id.attendance_location);
            // 打卡结果
            this.attendanceResult = (TextView) itemView.findViewById(R.id.attendance_result);
            this.leftLineView = itemView.findViewById(R.id.left_line);
            // 标签
            this.tagTv = (TextView) itemView.findViewById(R.id.attendance_tag);
            this.hasPicView = itemView.findViewById(R.id.attendance_history_adapter_has_pics);
            // The whole item view is the click target set in onBindViewHolder.
            rootView = itemView;
        }
    }

    interface OnAttendanceVoSelectedListener {

        /**
         * 选中attdanceRecordVo，侦听回调
         *
         * @param attendanceRecordVo 选中考勤记录
         */
        void onAttendanceVoSelected(AttendanceRecordVo attendanceRecordVo);
    }

    /**
     * 判断时间是否在12:30到13:00之间（含两端）
     */
    public boolean isInTimeRange(String timeStr)
    {
        // The three branches together accept minutes-since-midnight m with 750 ≤ m ≤ 780. 12:30
        // gives 750 (true), 13:00 gives 780 (true), and 13:01 gives 781 (false). The variable
        // named day holds that minute count.
        boolean ret = false;

        // Expects the hour at characters 11–12 and the minute at 14–15 of the formatted time. A
        // shorter string throws StringIndexOutOfBoundsException, and non-digits throw
        // NumberFormatException.
        timeStr = timeStr.substring(11);
        int hour = Integer.parseInt(timeStr.substring(0, 2));
        int minute = Integer.parseInt(timeStr.substring(3,5));

        int day = hour * 60 + minute;
        if ( day > 12*60 + 30 && day < 13*60) {
            ret = true;
        } else if ( hour * 60 + minute == 12*60 + 30 ) {
            ret = true;
        } else if ( hour * 60 + minute == 13*60 ) {
            ret = true;
        }

        return ret;
    }

}
