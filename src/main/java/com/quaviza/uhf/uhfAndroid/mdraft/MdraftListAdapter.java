/*
 * Supplies the rows of the draft list, each showing a draft's title and time description with a
 * delete button shown only in edit mode. Child views are found once when a row is inflated and
 * kept in a holder stored as the row's tag. Deleting a row removes the draft record and all its
 * content records through the DAOs, drops it from the in-memory list, redraws and lowers the
 * stored draft count.
 */
package com.quaviza.uhf.uhfAndroid.mdraft;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.mdraft.dao.MdraftDataDao;
import com.quaviza.uhf.uhfAndroid.mdraft.dao.MdraftInfoDao;
import com.quaviza.uhf.uhfAndroid.mdraft.dao.MyWorkSubtitleDao;
import com.quaviza.uhf.uhfAndroid.mdraft.model.MdraftInfo;

import java.util.ArrayList;
import java.util.List;

public class MdraftListAdapter extends BaseAdapter {
    /**
     * Backing list; setItems replaces it, addItem and addItems append, and none of them call
     * notifyDataSetChanged.
     */
    private  ArrayList<MdraftInfo> list_data = new ArrayList<MdraftInfo>();
    private LayoutInflater mInflater;
    private Context context;
    
    /**
     * Layout and child view ids used to build and fill each row.
     */
    private int ID_RES_VIEW = R.layout.mdraft_list_adapter;
    private int ID_RES_TV_MDRAFT_TITLE = R.id.mdraft_title;
    private int ID_RES_TV_MDRAFT_TIME = R.id.mdraft_time;
    private int ID_RES_TV_MDRAFT_DELETE = R.id.mdraft_delete;
    private int ID_RES_TV_MDRAFT_IMAGE_HEAD = R.id.mdraft_image;
    /**
     * Package-private so the list activity can toggle it; the change takes effect on the next
     * redraw.
     */
    boolean isEditMode = false;
    
    public MdraftListAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
    }
    
    public void addItem(MdraftInfo it) { list_data.add(it); }

    public void addItems(List<MdraftInfo> adds)
    {
        list_data.addAll(adds);
    }

    public void setItems(List<MdraftInfo> adds){
        list_data.clear();
        list_data.addAll(adds);
    }


    @Override
    public int getCount() { return list_data.size(); }

    @Override
    public MdraftInfo getItem(int position) {
    	return list_data.get(position);
    }

    @Override
    public long getItemId(int position) {
    	// Row position, not the draft's database id.
    	return position;
    }
    
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
    	MdraftListViewHolder holder;
        
        // Views are looked up only on inflate; a recycled row reuses the holder from its tag.
        if (convertView == null) {
		    convertView = mInflater.inflate(ID_RES_VIEW, parent, false);
		    holder = new MdraftListViewHolder();
		    holder.textViewTitle = (TextView)convertView.findViewById(ID_RES_TV_MDRAFT_TITLE);
		    holder.textViewTime = (TextView)convertView.findViewById(ID_RES_TV_MDRAFT_TIME);
		    holder.buttonDelete = (Button)convertView.findViewById(ID_RES_TV_MDRAFT_DELETE);
		    holder.imageHead = (ImageView)convertView.findViewById(ID_RES_TV_MDRAFT_IMAGE_HEAD);
		    holder.layout = (ViewGroup) convertView;
		    convertView.setTag(holder);
		} else {
			holder = (MdraftListViewHolder) convertView.getTag();
		}
        
        // Set on every bind so recycled rows follow the current edit flag.
        if (isEditMode) {
        	holder.buttonDelete.setVisibility(View.VISIBLE);
        } else {
        	holder.buttonDelete.setVisibility(View.GONE);
        }
        
        MdraftInfo mdraftInfo = list_data.get(position);
        holder.textViewTitle.setText(mdraftInfo.getMdraftTitle());
        holder.textViewTime.setText(mdraftInfo.getMdraftTimedesc());
        // A fresh listener is attached on each bind and captures this call's position, replacing
        // the one from the row's earlier position.
        holder.buttonDelete.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				MdraftInfo mdraftInfo = list_data.get(position);
				// The draft record and its content records are both deleted by the same draft id,
				// so none of the draft's entries stay in the database.
				MdraftInfoDao.deleteById(context, mdraftInfo.getMdraftId());
				MdraftDataDao.deleteByMdraftId(context, mdraftInfo.getMdraftId());
				list_data.remove(position);
				notifyDataSetChanged();
				// Lowers the stored draft count, matching the increment the list activity makes
				// when a draft is added.
				MyWorkSubtitleDao.minusMdraftNum(context);
			}
        });
        
        return convertView;
    }
    
    class MdraftListViewHolder {
    	public TextView textViewTitle;
		public ImageView imageHead;
		public TextView textViewTime;
		public Button buttonDelete;
		public ViewGroup layout;
    }
}
