/*
 * Supplies signature images from FileObj entries, each row showing the bitmap and its display name
 * in sign_pic_list_item. The image limit is fixed at the size of the list given to the
 * constructor. When a later list from setList is shorter, one extra blank slot is appended after
 * the real entries.
 */
package com.weldetix.ui.sgin;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaviza.uhf.uhfAndroid.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 电子签报版本显示图片的适配器
 */
public class SignImageAdapter extends BaseAdapter {

    /**
     * Set once in the constructor and not changed by setList.
     */
    private int maxImageCounts;
    private List<FileObj> list;
    private Context context;
    private LayoutInflater layoutInflater;
    private OnAddButtonClickedListener onAddButtonClickedListener;
    public interface OnAddButtonClickedListener{
        public void onAddButtonClicked();
    }
    public SignImageAdapter(Context context, List<FileObj> c) {
        // A null list becomes an empty one, so the limit is 0 and getCount returns 0.
        if(c==null)c=new ArrayList<FileObj>();
        this.list=c;
        layoutInflater = LayoutInflater.from(context);
        this.context=context;
        maxImageCounts=c.size();
    }
    public List<FileObj> getList() {
        return this.list;
    }

    public void setList(List<FileObj> c) {
        if(c==null)c=new ArrayList<FileObj>();
        this.list = c;
    }
    @Override
    public int getCount() {
        int size = this.list.size();
        
        // Adds the trailing slot only while under the limit. For example, built with 3 files and
        // later given 2, the count is 3 and position 2 is the slot.
        if (size < this.maxImageCounts){
        	size++;
        }
        
        return size;
    }

    @Override
    public Bitmap getItem(int position) {
        // Returns the FileObj's bitmap rather than the FileObj itself.
        return this.list.get(position).getFileBitmap();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView,  ViewGroup parent) {
    	final SelectImageViewHolder holder;
        if (convertView == null || position >= this.list.size()) {
        	holder = new SelectImageViewHolder();
        	convertView = layoutInflater.inflate(R.layout.sign_pic_list_item, parent, false);
        	holder.imageViewItem = (ImageView) convertView
                    .findViewById(R.id.sign_square_view);
        	holder.imageName = (TextView) convertView.findViewById(R.id.sign_pic_name);
        	convertView.setTag(holder);
        } else {
            // A recycled view carries its SelectImageViewHolder in its tag, set when it was
            // inflated.
            holder = (SelectImageViewHolder) convertView.getTag();
        }
        
        // Only rows backed by a FileObj are filled. The extra slot is always freshly inflated
        // and left as inflated.
        if (position < this.list.size()) {
        	
            FileObj pi = this.list.get(position);
            
            holder.imageViewItem.setImageBitmap(pi.getFileBitmap());
            holder.imageName.setText(pi.getFileDisplayName());
            
        }
        
        return convertView;
    }
    
    /**
     * Caches the two child views of a row so recycled rows skip findViewById.
     */
    class SelectImageViewHolder {
        private ImageView imageViewItem;
        private TextView imageName;
    }

    public void setOnAddButtonClickedListener(
            OnAddButtonClickedListener onAddButtonClickedListener) {
        this.onAddButtonClickedListener = onAddButtonClickedListener;
    }
}
