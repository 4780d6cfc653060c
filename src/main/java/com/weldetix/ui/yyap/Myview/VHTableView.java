/*
 * A two-way scrolling table built from a VHBaseAdapter. refresh() asks the adapter for title views
 * and every cell, measures each one, and keeps the widest per column in columnWidths.
 * ContentAdapter then lays out each list row with those same widths. Because both refresh() and
 * ContentAdapter read columnWidths, refresh() must run after any change to the adapter's row or
 * column count; otherwise rows are drawn with stale widths.
 */
package com.weldetix.ui.yyap.Myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * Table that scrolls both ways: a header row of the adapter's title views above a list of content
 * rows, all in one horizontal scroll so columns stay aligned. Each column is as wide as its widest
 * cell. A row tap goes to VHBaseAdapter.OnClickContentRowItem; when scrolling stops the adapter
 * gets OLastRowItem with the last visible row.
 */
public class VHTableView extends LinearLayout {

    private VHBaseAdapter adapter;
    private final LinearLayout header;
    private final ListView listView;
    private final ContentAdapter contentAdapter = new ContentAdapter();
    /**
     * Holds one width per column, in pixels. It is empty while there is no adapter, so getView
     * draws no cells.
     */
    private int[] columnWidths = new int[0];

    public VHTableView(Context context) {
        this(context, null);
    }

    public VHTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        LinearLayout table = new LinearLayout(context);
        table.setOrientation(VERTICAL);
        header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        listView = new ListView(context);
        listView.setAdapter(contentAdapter);
        table.addView(header);
        // A height of 0 with weight 1 makes the list take whatever height is left below the
        // header.
        table.addView(listView, new LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1));
        scroll.addView(table, new HorizontalScrollView.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        // Stretches the table to at least the scroll view's width, so a narrow table still fills
        // the screen.
        scroll.setFillViewport(true);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        listView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                if (adapter != null) {
                    adapter.OnClickContentRowItem(position, view);
                }
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The adapter is told only when scrolling comes to rest, not on every scroll
                // frame.
                if (scrollState == SCROLL_STATE_IDLE && adapter != null) {
                    adapter.OLastRowItem(view.getLastVisiblePosition(), view, contentAdapter);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    public void setAdapter(VHBaseAdapter adapter) {
        this.adapter = adapter;
        refresh();
    }

    /** Rebuilds the header, re-measures the columns and redraws the rows from the adapter. */
    public void refresh() {
        header.removeAllViews();
        // With no adapter, the header is already cleared; emptying the widths and notifying makes
        // the list show zero rows.
        if (adapter == null) {
            columnWidths = new int[0];
            contentAdapter.notifyDataSetChanged();
            return;
        }
        int columns = adapter.getContentColumn();
        columnWidths = new int[columns];
        View[] titles = new View[columns];
        for (int col = 0; col < columns; col++) {
            titles[col] = adapter.getTitleView(col, header);
            columnWidths[col] = measuredWidth(titles[col]);
        }
        // Every cell of every row is built and measured here, so the cost grows with rows times
        // columns. Passing null as the old view makes the adapter build a fresh cell each time.
        // For example, a title 80 wide with cells 60 and 120 wide gives that column a width of
        // 120.
        for (int row = 0; row < adapter.getContentRows(); row++) {
            for (int col = 0; col < columns; col++) {
                // The header is passed only as a parent for layout; these measured cells are never
                // added to it.
                View cell = adapter.getTableCellView(row, col, null, header);
                columnWidths[col] = Math.max(columnWidths[col], measuredWidth(cell));
            }
        }
        int total = 0;
        for (int col = 0; col < columns; col++) {
            header.addView(titles[col], new LayoutParams(columnWidths[col], LayoutParams.MATCH_PARENT));
            total += columnWidths[col];
        }
        // The list gets the summed width so the horizontal scroll covers every column. Columns of
        // 100, 120 and 80 give a width of 300.
        listView.getLayoutParams().width = total;
        listView.requestLayout();
        contentAdapter.notifyDataSetChanged();
    }

    /**
     * An UNSPECIFIED spec lets the view report its natural width with no limit from a parent.
     */
    private static int measuredWidth(View view) {
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return view.getMeasuredWidth();
    }

    /**
     * Rows of the table: one horizontal row of cells per content row, sized to the column widths.
     */
    public class ContentAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return adapter == null ? 0 : adapter.getContentRows();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = (LinearLayout) convertView;
            // A recycled row with a different cell count, left over from before a refresh changed
            // the columns, is replaced by a new empty row.
            if (row == null || row.getChildCount() != columnWidths.length) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
            }
            for (int col = 0; col < columnWidths.length; col++) {
                View old = col < row.getChildCount() ? row.getChildAt(col) : null;
                // The current cell is handed back so the adapter can reuse it; returning the same
                // view skips any change to the row.
                View cell = adapter.getTableCellView(position, col, old, row);
                if (cell != old) {
                    if (old != null) {
                        row.removeViewAt(col);
                    }
                    // A view can have only one parent, so a cell still attached elsewhere is
                    // detached first; otherwise addView would throw.
                    if (cell.getParent() instanceof ViewGroup) {
                        ((ViewGroup) cell.getParent()).removeView(cell);
                    }
                    row.addView(cell, col);
                }
                // Width is reset on every bind, so reused cells pick up new widths after a
                // refresh.
                cell.setLayoutParams(new LayoutParams(columnWidths[col], LayoutParams.MATCH_PARENT));
            }
            return row;
        }
    }
}
