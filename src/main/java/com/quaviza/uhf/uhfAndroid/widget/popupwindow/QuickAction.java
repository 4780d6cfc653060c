/*
 * Builds the popup contents in code: each added ActionItem becomes a text view appended to one
 * LinearLayout, which a PopupWindow wraps. Items must be added before show, which measures the
 * layout to place it. The listener is looked up at tap time, so it may be set before or after the
 * items are added.
 */
package com.quaviza.uhf.uhfAndroid.widget.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Small popup of action items shown next to an anchor view, in a row (HORIZONTAL) or a column
 * (VERTICAL). A tap closes it and reports the item's position and action id.
 */
public class QuickAction {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public interface OnActionItemClickListener {
        void onItemClick(QuickAction source, int pos, int actionId);
    }

    private final Context context;
    private final LinearLayout container;
    private final PopupWindow window;
    private final List<ActionItem> items = new ArrayList<ActionItem>();
    private OnActionItemClickListener listener;
    /**
     * 10 dp in pixels, used around each item's text and, halved, between the icon and the title.
     */
    private final int padding;

    public QuickAction(Context context, int orientation) {
        this.context = context;
        padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                context.getResources().getDisplayMetrics());
        container = new LinearLayout(context);
        container.setOrientation(orientation == VERTICAL ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        container.setBackgroundColor(Color.parseColor("#E0333333"));
        // The last argument makes the popup focusable, so it receives key events such as back.
        window = new PopupWindow(container, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set so that outside touches can close the popup; it is
        // transparent so that only the container colour shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
    }

    public void addActionItem(ActionItem item) {
        // The index this item will take, captured for the click report; the first item is 0.
        final int pos = items.size();
        items.add(item);
        TextView view = new TextView(context);
        view.setText(item.getTitle());
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding(padding, padding, padding, padding);
        if (item.getIcon() != null) {
            view.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), null, null, null);
            view.setCompoundDrawablePadding(padding / 2);
        }
        final int actionId = item.getActionId();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first, so the popup is already gone when the listener runs.
                window.dismiss();
                if (listener != null) {
                    listener.onItemClick(QuickAction.this, pos, actionId);
                }
            }
        });
        container.addView(view);
    }

    public void setOnActionItemClickListener(OnActionItemClickListener listener) {
        this.listener = listener;
    }

    /** Shows the popup below the anchor, right-aligned with it. */
    public void show(View anchor) {
        // Both specs unspecified give the content's natural size, which is needed before the first
        // show because the container has not been laid out yet.
        container.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The x offset moves the popup left by the amount its width exceeds the anchor's: a 200 px
        // anchor and a 300 px popup give -100, which lines up their right edges.
        window.showAsDropDown(anchor, anchor.getWidth() - container.getMeasuredWidth(), 0);
    }

    public void dismiss() {
        window.dismiss();
    }
}
