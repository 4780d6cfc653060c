/*
 * Shows the current user's saved drafts as ListView rows and, in edit mode, deletes a draft from
 * both the database and the list when its row button is tapped. InputDraftListActivity supplies
 * rows through setItems and switches isEditMode. getView uses a holder kept in the view tag so
 * recycled rows skip findViewById. The add and set methods change only the backing list; the
 * caller must call notifyDataSetChanged afterwards, as the activity does.
 */
package com.quaviza.uhf.uhfAndroid.input.inputdraft;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaviza.uhf.uhfAndroid.R;

import java.util.ArrayList;
import java.util.List;

public class InputDraftInfoAdapter extends BaseAdapter {

    private static final String TAG = "AlarmClockAdapter";

    /**
     * Backing list for getCount and getItem; row positions are indexes into this list.
     */
    private ArrayList<InputDraftInfoModel> list_data=new ArrayList<InputDraftInfoModel>();
    private LayoutInflater mInflater;
    private Context context;

    /**
     * Layout and view ids bound once into each row's holder; they must match the ids in
     * input_draft_list_adapter.
     */
    private int  ID_RES_VIEW = R.layout.input_draft_list_adapter;
    private int ID_RES_TV_DRAFT_TITLE = R.id.draft_title;
    private int ID_RES_TV_DRAFT_BRIEF = R.id.draft_brief;
    private int ID_RES_TV_DRAFT_TIME = R.id.draft_time;
    private int ID_RES_TV_DRAFT_DELETE = R.id.draft_delete;
    private int ID_RES_TV_DRAFT_IMAGE_HEAD = R.id.draft_image;

    /**
     * Package-private so InputDraftListActivity can switch it; getView reads it on every bind, so
     * a change is seen only after notifyDataSetChanged.
     */
    boolean isEditMode = false;

    public InputDraftInfoAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void addItem(InputDraftInfoModel data) {
        list_data.add(data);
    }

    public void addItems(List<InputDraftInfoModel> data){
        list_data.addAll(data);
    }

    /**
     * Clears before adding, so items from a previous load never stay alongside the new ones.
     */
    public void setItems(List<InputDraftInfoModel> data){
        list_data.clear();
        list_data.addAll(data);
    }

    @Override
    public int getCount() {
        return list_data.size();
    }

    @Override
    public InputDraftInfoModel getItem(int position) {
        return list_data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so after a delete the ids of all later rows shift down by
        // one.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        DraftListViewHolder holder;
        // A new view is inflated only when the ListView has no recycled view; attachToRoot is
        // false because the ListView adds the row itself.
        if(convertView==null){
            convertView = mInflater.inflate(ID_RES_VIEW, parent, false);
            holder = new DraftListViewHolder();
            holder.textViewTitle = (TextView) convertView.findViewById(ID_RES_TV_DRAFT_TITLE);
            holder.textViewBrief = (TextView) convertView.findViewById(ID_RES_TV_DRAFT_BRIEF);
            holder.textViewTime = (TextView) convertView.findViewById(ID_RES_TV_DRAFT_TIME);
            holder.buttonDelete = (Button) convertView.findViewById(ID_RES_TV_DRAFT_DELETE);
            holder.imageHead = (ImageView) convertView.findViewById(ID_RES_TV_DRAFT_IMAGE_HEAD);

            holder.layout = (ViewGroup)convertView;

            // Keeps the holder on the view so a later getView with this recycled view reuses the
            // same lookups.
            convertView.setTag(holder);
        }else{
            holder = (DraftListViewHolder)convertView.getTag();
        }

        // Visibility is set on every bind because a recycled row keeps whatever state it had for
        // its previous position.
        if(isEditMode){
            holder.buttonDelete.setVisibility(View.VISIBLE);
        }else{
            holder.buttonDelete.setVisibility(View.GONE);
        }

        final InputDraftInfoModel info = list_data.get(position);

        holder.textViewTitle.setText(info.getDraftTitle());
        holder.textViewBrief.setText(info.getDraftBrief());
        holder.textViewTime.setText(info.getDraftTimedesc());

        // A new listener is set on each bind so the captured position belongs to the row's current
        // item, not an earlier one.
        holder.buttonDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The database row is deleted before the list entry is removed; the int draftId
                // widens to long. Removing index 0 of 3 drafts leaves 2, and they move to
                // positions 0 and 1.
                InputDraftInfoDao.deleteByDraftId(list_data.get(position).getDraftId());
                // remove(int) removes by index, and this index is the position captured when the
                // row was last bound.
                list_data.remove(position);
                InputDraftInfoAdapter.this.notifyDataSetChanged();
            }
        });

        return convertView;
    }

    class DraftListViewHolder{
        public TextView textViewTitle;
        public TextView textViewBrief;
        public TextView textViewTime;
        public Button buttonDelete;
        public ViewGroup layout;
        public ImageView imageHead;
    }

}
