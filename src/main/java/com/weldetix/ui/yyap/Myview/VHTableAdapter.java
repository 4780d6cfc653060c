/*
 * Supplies the header cells and body cells of a table laid out by VHTableView, building TextViews
 * from a list of header strings and a list of row lists, and passes user events to listeners the
 * caller registers. The column count comes from the header list and the row count from the row
 * list, so every row must hold at least as many strings as there are headers. A cell whose value
 * is "删除" becomes clickable and reports its row to the Ondeal listener, while row clicks and
 * reaching the last row go to the other two listeners.
 */
package com.weldetix.ui.yyap.Myview;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.quaviza.uhf.uhfAndroid.R;

import java.util.ArrayList;

/**
 * 表格的adapter
 */

public class VHTableAdapter implements VHBaseAdapter {
    private Context context;
    private ArrayList<String> titleData;
    private ArrayList<ArrayList<String>> dataList;
    private Ondeal mOndeal;
    private OnItemClickListener mOnItemClickListener;
    private OnLastItemListener mOnLastItemListener;

    /**
     * @param context
     * @param titleData 标题
     * @param dataList  其他数据
     */
    public VHTableAdapter(Context context, ArrayList<String> titleData, ArrayList<ArrayList<String>> dataList) {
        this.context = context;
        this.titleData = titleData;
        this.dataList = dataList;

    }

    @Override
    public int getContentRows() {
        return dataList.size();
    }

    @Override
    public int getContentColumn() {
        return titleData.size();
    }

    //内容标题
    @Override
    public View getTitleView(int position, ViewGroup contentView) {
        TextView tv = new TextView(context);
        tv.setBackgroundResource(R.drawable.bg_shape_gray);
        // The first header column gets half the horizontal padding of the others (50 vs 100
        // pixels), matching the row-number column that the body fills in column 0.
        if (position == 0) {
            tv.setPadding(50, 40, 50, 40);
        } else {
            tv.setPadding(100, 40, 100, 40);
        }

        tv.setText(titleData.get(position));
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(context.getResources().getColor(R.color.dark_white));
        return tv;
    }

    @Override
    public View getTableCellView(final int contentRow, int contentColumn, View cellView, ViewGroup parentView) {

        // A recycled cellView is reused as it is, and the casts below expect every cell handed out
        // here to be a TextView.
        if (cellView == null) {
            cellView = new TextView(context);
        }
        cellView.setPadding(30, 30, 30, 30);

        // Rows alternate backgrounds: row 0 uses bg_shape_gray, row 1 uses bg_shape_gray2, and row
        // 2 is gray again.
        if (contentRow % 2 == 0) {
            cellView.setBackgroundResource(R.drawable.bg_shape_gray);
        } else {
            cellView.setBackgroundResource(R.drawable.bg_shape_gray2);
        }
        // Column 0 shows a one-based row number instead of the data, so row 4 shows "5", but the
        // check below still reads the data string of column 0.
        if (contentColumn == 0) {
            ((TextView) cellView).setText(contentRow + 1 + "");

        } else {
            ((TextView) cellView).setText(dataList.get(contentRow).get(contentColumn));
        }
        // Only a non-empty cell equal to "删除" is styled and made clickable, and contentRow is
        // final so the handler reports the row this cell was bound for.
        if (!TextUtils.isEmpty(dataList.get(contentRow).get(contentColumn)) && dataList.get(contentRow).get(contentColumn).equals("删除")) {
            ((TextView) cellView).setTextColor(context.getResources().getColor(R.color.newcolor));
            cellView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOndeal != null) {
                        mOndeal.Ondeal(contentRow);
                    }
                }
            });
        } else {
            ((TextView) cellView).setTextColor(context.getResources().getColor(R.color.black));
            // Clearing the listener matters because a recycled view that was once a delete cell
            // would otherwise keep firing Ondeal for its old row.
            cellView.setOnClickListener(null);
            cellView.setClickable(false);
        }
        ((TextView) cellView).setGravity(Gravity.CENTER);
        return cellView;
    }

    @Override
    public Object getItem(int postion) {
        return dataList.get(postion);
    }

    /**
     * 增加删除监听
     *
     * @param mOndeal
     */
    public void adddeal(Ondeal mOndeal) {
        // A null argument is ignored, so these add methods can replace a listener but never clear
        // one.
        if (mOndeal != null) {
            this.mOndeal = mOndeal;
        }
    }

    /**
     * 点击监听推到前台的id
     */
    public void addOnItemClick(OnItemClickListener mOnItemClick) {
        if (mOnItemClick != null) {
            this.mOnItemClickListener = mOnItemClick;
        }
    }

    @Override
    public void OnClickContentRowItem(int mFirstRowInListView, View view) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.OnItemClick(view, mFirstRowInListView);
        }
    }

    @Override
    public void OLastRowItem(int lastVisibleItem, AbsListView view, VHTableView.ContentAdapter contentAdapter) {
        // Fires only when the last visible index equals the last row index, for example
        // lastVisibleItem 19 with 20 rows, and never fires for an empty list.
        if (dataList.size() != 0) {
            if (dataList.size() - 1 == lastVisibleItem && mOnLastItemListener != null) {
                Log.d(dataList.size() + "", lastVisibleItem + "");
                mOnLastItemListener.OnLastItem(lastVisibleItem, view, contentAdapter);
            }
        }
    }

    public void addLastItemListener(OnLastItemListener onLastItem) {
        if (onLastItem != null) {
            this.mOnLastItemListener = onLastItem;
        }
    }

    public interface Ondeal<T> {
        void Ondeal(int i);
    }

    public interface OnItemClickListener<T> {
        void OnItemClick(View converView, int nearPosition);
    }

    public interface OnLastItemListener<T> {
        void OnLastItem(int mFirstRowInListView, AbsListView view, VHTableView.ContentAdapter contentAdapter);
    }
}
