/*
 * Renders each GuzhangMessage as one row showing a 1-based number and its title, with alternating
 * row background colours. Taps on the row's tv_deal view go to a single Ondeal callback, which
 * receives the row's index in the list.
 */
package com.weldetix.ui.yyap.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaviza.uhf.uhfAndroid.R;

import java.util.List;

public class GuzhangAdapter extends MyBaseAdapter<GuzhangMessage> {
    private Ondeal mOndeal;

    public GuzhangAdapter(List data, int LayoutId, Context context) {
        super(data, LayoutId, context);
    }

    @Override
    public void bindData(MyViewHolder holder, final int position, List<GuzhangMessage> list) {
        GuzhangMessage messagebean = list.get(position);
        LinearLayout ll = (LinearLayout) holder.getView(R.id.ll);
        // Even indices get the grey shade and odd ones white, so position 0 is grey and position 1
        // is white.
        if (position % 2 == 0) {
            ll.setBackgroundColor(Color.parseColor("#EFEFF4"));
        } else {
            ll.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        holder.setText(R.id.tv_id, (position + 1) + "");
        holder.setText(R.id.tv_content, messagebean.getTitle());
        TextView tv_deal = (TextView) holder.getView(R.id.tv_deal);
        tv_deal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback is read at click time, so one registered after binding still
                // receives taps; adddeal ignores null, so once a callback is set it cannot be
                // cleared.
                if (mOndeal != null) {
                    mOndeal.Ondeal(position);
                }
            }
        });

    }

    public void adddeal(Ondeal ondeal) {
        if (ondeal != null) {
            mOndeal = ondeal;
        }
    }

    public interface Ondeal<T> {
        void Ondeal(int position);
    }
}
