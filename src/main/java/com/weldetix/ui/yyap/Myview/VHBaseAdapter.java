package com.weldetix.ui.yyap.Myview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

/**
 * 适配于横向滚动可纵向滚动表格的适配器,与VHTableAdapter 同级可自己实现VHBaseAdapter接口重写方法
 */
public interface VHBaseAdapter {
    /**
     * 表格内容部分的行数量
     *
     * @return
     */
    public int getContentRows();

    /**
     * 表格内容部分的列数量
     *
     * @return
     */
    public int getContentColumn();

    /**
     * 设置字段进行适配
     *
     * @param position
     * @param convertView
     * @return
     */
    public View getTitleView(int position, ViewGroup convertView);

    /**
     * 设置表格中View来显示数据
     *
     * @param contentRow
     * @param contentColumn
     * @param convertView
     * @return
     */
    public View getTableCellView(int contentRow, int contentColumn, View convertView, ViewGroup parentView);

    /**
     * 获取表格内容部分的条目
     *
     * @param position
     * @return
     */
    public Object getItem(int position);

    /**
     * Called with the index of the clicked content row and its view.
     */
    public void OnClickContentRowItem(int mFirstRowInListView, View view);

    /**
     * Called with the last visible row index while scrolling, so an implementation can tell when
     * the end of the list is reached.
     */
    void OLastRowItem(int lastVisibleItem, AbsListView view, VHTableView.ContentAdapter contentAdapter);
}
