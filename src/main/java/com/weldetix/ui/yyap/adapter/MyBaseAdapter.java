/*
 * Base RecyclerView adapter that places optional header views, then data rows, then optional
 * footer views in one position space, and leaves the binding of data rows to a subclass's
 * bindData, which gets an index into the data list. getItemViewType encodes which header or footer
 * a position is, and onCreateViewHolder decodes that type back to the stored view.
 * onBindViewHolder maps adapter positions to data indices before binding and before calling the
 * click listeners. Positions are recomputed from the current header, data and footer counts on
 * every call.
 */
package com.weldetix.ui.yyap.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class MyBaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<View> mHeadViews = new ArrayList<View>();//头部view
    public List<View> mFootViews = new ArrayList<View>();//尾部view
    public List<View> getmHeadViews(){
        return mHeadViews;
    }
    public List<View> getmFootViews(){
        return mFootViews;
    }


    /**
     * Appends to the list given to the constructor, which is held by reference and not copied,
     * then redraws everything.
     */
    public void addItem(List<T> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public void update(List<T> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * View-type bases: headers map to negative types, footers to types of 2 and up, and data rows
     * to 0.
     */
    private int Head_View = 1;
    private int Foot_View = 2;
    private int Content_View = 0;
    List<T> mData;
    private final Context mContext;
    private ProgressBar mProgressBar;
    private TextView mTextView1;
    private int LayoutId;
    private ViewGroup mParent;
    public static int No_More = 103;
    public static int Load_More = 101;
    public static int Loading_Success = 102;
    public static int CurrentState;


    public MyBaseAdapter(List<T> data, int LayoutId, Context context) {
        this.mContext = context;
        this.mData = data;
        this.LayoutId = LayoutId;
    }

    @Override
    public int getItemViewType(int position) {
        int itemviewtype = -1;
        if (mHeadViews.size() != 0 && position < mHeadViews.size()) {
            // Each header gets its own type so onCreateViewHolder can pick its view: header 0
            // gives -1, header 1 gives -2.
            itemviewtype = -(Head_View + position);
        } else if (mFootViews.size() != 0 && (position >= (mHeadViews.size() + mData.size()))) {
            // Footer types count up from 2 by footer index; with 2 headers and 5 data rows,
            // position 7 is footer 0 and gets type 2.
            itemviewtype = Foot_View + position - mHeadViews.size() - mData.size();
        } else {
            itemviewtype = Content_View;
        }
        return itemviewtype;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mParent=parent;
        // Inverts getItemViewType: type -2 gives header index 1 and type 3 gives footer index 1;
        // every other type inflates LayoutId as a data row.
        if (viewType <= -Head_View) {
            return new HeadViewHolder(mHeadViews.get(-viewType - Head_View));
        } else if (viewType >= Foot_View) {
            return new FootViewHolder(mFootViews.get(viewType - Foot_View));
        } else {
            return new MyViewHolder(LayoutInflater.from(mContext).inflate(LayoutId, parent, false));
        }

    }

    public void addheadview(View view) {
        if (view != null) {
            mHeadViews.add(view);
        }
    }

    public void addfootview(View view) {
        if (view != null) {
            mFootViews.add(view);
        }
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {

        public HeadViewHolder(View itemView) {
            super(itemView);

        }
    }

    class FootViewHolder extends RecyclerView.ViewHolder {

        public FootViewHolder(View itemView) {
            super(itemView);

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Header and footer views arrive already filled in, so only data rows are bound, with the
        // position shifted past the headers.
        if (!isHeaderPosition(position) && !isFooterPosition(position)) {
            bindData(((MyViewHolder) holder), position - mHeadViews.size(), mData);
        }



        // Captures the adapter position at bind time. For data rows, the item listeners get the
        // index into mData, as bindData does. Clicks on footer rows are reported through the
        // footer listener with the raw position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null&& !isHeaderPosition(position) && !isFooterPosition(position)) {
                    mOnItemClickListener.OnItemClick(mData,position - mHeadViews.size());
                }else if(mFootViews.size()>0 ){
                    if (mOnfootitemclick!=null&& position >= (mHeadViews.size() + mData.size())) {
                        mOnfootitemclick.footitemclick(mData, position);
                    }
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mOnItemLongClickListener != null && !isHeaderPosition(position) && !isFooterPosition(position)) {
                    mOnItemLongClickListener.OnItemLongClick(mData,position - mHeadViews.size());
                    return true;
                }
                // Long presses are always consumed, even with no listener or on header and footer
                // rows, so a long press never also fires the click.
                return true;
            }
        });
    }



    public abstract void bindData(MyViewHolder holder, int position, List<T> list);

    @Override
    public int getItemCount() {
        // Must match the three ranges used by getItemViewType and onBindViewHolder.
        return mData.size()+mHeadViews.size()+mFootViews.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private boolean isHeaderPosition(int pos) {
        return pos < mHeadViews.size();
    }

    private boolean isFooterPosition(int pos) {
        return pos >= (mHeadViews.size() + mData.size());
    }



    private Onfootitemclick mOnfootitemclick;

    public interface Onfootitemclick<T>{
        void footitemclick(List<T> list, int position);
    }
    public void addfootitemclick(Onfootitemclick onfootitemclick){
        mOnfootitemclick=onfootitemclick;
    }





    //item的点击监听——————————————————————————
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener<T> {
        void OnItemClick(List<T> list, int position);
    }

    public void addOnItemClick(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
    //长按
    private OnItemLongClickListener mOnItemLongClickListener;

    public interface OnItemLongClickListener<T> {
        void OnItemLongClick(List<T> list, int position);
    }

    public void addOnItemLongClick(OnItemLongClickListener onItemLongClickListener) {
        mOnItemLongClickListener = onItemLongClickListener;
    }
}
