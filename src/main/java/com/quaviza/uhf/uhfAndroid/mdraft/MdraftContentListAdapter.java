/*
 * Supplies the rows of a draft's content list, where each MdraftData entry is shown as text, a
 * sound entry, a picture thumbnail or a video thumbnail with a play marker, along with a formatted
 * time and a delete button that appears only in edit mode. getView copies the entry's type, value
 * and time into adapter fields and builds the raw and thumbnail file paths from them. The delete
 * handler rebuilds the same fields for its own entry, then removes the database row, the files on
 * disk and the list entry. isEditMode is public and read on each getView call, so callers change
 * it and then call notifyDataSetChanged to redraw.
 */
package com.quaviza.uhf.uhfAndroid.mdraft;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.mdraft.dao.MdraftDataDao;
import com.quaviza.uhf.uhfAndroid.mdraft.model.MdraftData;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MdraftContentListAdapter extends BaseAdapter {
	private static final String TAG = MdraftContentListAdapter.class.getSimpleName();
    /**
     * Backing list in display order; setItems replaces it wholesale while addItem and addItems
     * append, and none of them notify the view, so callers must call notifyDataSetChanged
     * themselves.
     */
    private  ArrayList<MdraftData> list_data = new ArrayList<MdraftData>();
    private LayoutInflater mInflater;
    private Context context;
    public boolean isEditMode = false;
    /**
     * Scratch fields shared by getView and the delete handler; each call overwrites them with the
     * entry it is working on, so they only ever hold the most recently handled entry.
     */
    private MdraftData mdraftData = null;
    private int mdataType = 0;
    private long mdataTime = 0;
    private String mdataValue = null;
    private String filePath = null;
    private String thumbnailFilePath = null;
    private String thumbnailVideoFilePath = null;
    
    public MdraftContentListAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
    }
    
    public void addItem(MdraftData it) { list_data.add(it); }

    public void addItems(List<MdraftData> adds)
    {
        list_data.addAll(adds);
    }

    public void setItems(List<MdraftData> adds){
        list_data.clear();
        list_data.addAll(adds);
    }


    @Override
    public int getCount() { return list_data.size(); }

    @Override
    public MdraftData getItem(int position) {
    	return list_data.get(position);
    }

    /**
     * Returns the row position, not the entry's database id; use getItem(position).getId() for
     * that.
     */
    @Override
    public long getItemId(int position) {
    	return position;
    }
    
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MdraftContentListViewHolder holder;  
    	mdraftData = list_data.get(position);
        mdataType = mdraftData.getMdataType();
        mdataValue = mdraftData.getMdataValue();
        mdataTime = mdraftData.getMdataTime();
        // The raw file path is the stored value appended to the raw directory; the picture
        // thumbnail uses the same name under the thumbnail directory.
        filePath = MdraftContentActivity.RAW_FILE_PATH + File.separator + mdataValue;
        thumbnailFilePath = MdraftContentActivity.THUMBNAIL_FILE_PATH + File.separator + mdataValue;
        // Video thumbnails are named from the entry time instead of the value, e.g. mdataTime 1500
        // gives VID_1500.jpg in the thumbnail directory.
        String videoName = "VID_" + mdataTime + ".jpg";
        thumbnailVideoFilePath = MdraftContentActivity.THUMBNAIL_FILE_PATH + File.separator + videoName;
        
        
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        // mdataTime is in seconds and Date expects milliseconds, so it is scaled by 1000, e.g. 90
        // becomes 90000 ms.
        String sd = format.format(new Date(mdataTime * 1000L));

        if (convertView == null) {
		    convertView = mInflater.inflate(R.layout.mdraftcontent_list_adapter, parent, false);
		    holder = new MdraftContentListViewHolder();
		    convertView.setTag(holder);
		} else
		    holder = (MdraftContentListViewHolder)convertView.getTag();
        
        // The child views are looked up again on every call, whether or not the row was recycled,
        // so the holder always points into this convertView.
        holder.textViewContent = (TextView)convertView.findViewById(R.id.textView_content);
        holder.imageViewSound = (ImageView)convertView.findViewById(R.id.imageView_record);
        holder.textViewClick = (TextView)convertView.findViewById(R.id.textView_record);
        holder.imageViewPicture = (ImageView)convertView.findViewById(R.id.imageView_picture);
        holder.imageViewPlayVideo = (ImageView)convertView.findViewById(R.id.imageView_playvideo);
        holder.textViewTime = (TextView)convertView.findViewById(R.id.textView_time);
        holder.buttonDelete = (Button)convertView.findViewById(R.id.btn_delete);
        
        holder.textViewTime.setText(sd);
        
        // Visibility is set on every bind so a recycled row follows the current edit flag instead
        // of the state it was last drawn with.
        if (isEditMode) {
        	holder.buttonDelete.setVisibility(View.VISIBLE);
        } else {
        	holder.buttonDelete.setVisibility(View.GONE);
        }
        
        // 1 = text, 2 = sound, 3 = picture, 4 = video
        switch(mdataType) {
        case MdraftContentActivity.LSPKEY_MDRAFT_TYPE_TEXT:
        	holder.textViewContent.setVisibility(View.VISIBLE);
        	holder.imageViewSound.setVisibility(View.GONE);
        	holder.textViewClick.setVisibility(View.GONE);
        	holder.imageViewPicture.setVisibility(View.GONE);
        	holder.imageViewPlayVideo.setVisibility(View.GONE);
        	holder.textViewContent.setText(mdataValue);
            // In edit mode the text is laid out left of the delete button so the two don't
            // overlap; the else branch sets fresh params with no rule, which clears a LEFT_OF rule
            // left on a recycled row from an earlier edit-mode bind.
            if(isEditMode)
            {
                RelativeLayout.LayoutParams timeparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                timeparams.addRule(RelativeLayout.LEFT_OF, R.id.btn_delete);
                holder.textViewContent.setLayoutParams(timeparams);
            }else{
                RelativeLayout.LayoutParams timeparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                holder.textViewContent.setLayoutParams(timeparams);
            }
        	break;
        // Sound entries only show the sound icon and its label; no file is read while binding.
        case MdraftContentActivity.LSPKEY_MDRAFT_TYPE_RECORD:
        	holder.textViewContent.setVisibility(View.GONE);
        	holder.imageViewSound.setVisibility(View.VISIBLE);
        	holder.textViewClick.setVisibility(View.VISIBLE);
        	holder.imageViewPicture.setVisibility(View.GONE);
        	holder.imageViewPlayVideo.setVisibility(View.GONE);
        	break;
        case MdraftContentActivity.LSPKEY_MDRAFT_TYPE_PICTURE:
        	holder.textViewContent.setVisibility(View.GONE);
        	holder.imageViewSound.setVisibility(View.GONE);
        	holder.textViewClick.setVisibility(View.GONE);
        	holder.imageViewPicture.setVisibility(View.VISIBLE);
        	holder.imageViewPlayVideo.setVisibility(View.GONE);
        	
        	// decodeFile returns null when the thumbnail is missing or cannot be decoded, which
        	// leaves the image view empty rather than throwing.
        	try {
				Bitmap bitmap = BitmapFactory.decodeFile(thumbnailFilePath);
	            holder.imageViewPicture.setImageBitmap(bitmap);
			} catch (Exception e) {
				e.printStackTrace();
			}
        	break;
        case MdraftContentActivity.LSPKEY_MDRAFT_TYPE_VIDEO:
        	holder.textViewContent.setVisibility(View.GONE);
        	holder.imageViewSound.setVisibility(View.GONE);
        	holder.textViewClick.setVisibility(View.GONE);
        	// Video rows reuse the picture view for the thumbnail and show the play marker on top
        	// of it.
        	holder.imageViewPicture.setVisibility(View.VISIBLE);
        	holder.imageViewPlayVideo.setVisibility(View.VISIBLE);
        	
        	try {
				Bitmap bitmap = BitmapFactory.decodeFile(thumbnailVideoFilePath);
	            holder.imageViewPicture.setImageBitmap(bitmap);
			} catch (Exception e) {
				e.printStackTrace();
			}
        	break;
        default:
        	break;
        }
        
        // A new listener is set on each bind, replacing the one from the row's previous position,
        // and it captures this call's position.
        holder.buttonDelete.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				// Re-reads the entry at the captured position and rebuilds the shared path fields,
				// since later getView calls may have overwritten them with another row's values.
				MdraftData data = list_data.get(position);
				mdataType = data.getMdataType();
				mdataValue = data.getMdataValue();
				mdataTime = data.getMdataTime();
				// The database row goes first, then whatever files the entry type owns: nothing
				// for text, the raw file for sound, and the raw file plus the matching thumbnail
				// for pictures and videos.
				MdraftDataDao.deleteById(context, data.getId());
				filePath = MdraftContentActivity.RAW_FILE_PATH + File.separator + mdataValue;
				thumbnailFilePath = MdraftContentActivity.THUMBNAIL_FILE_PATH + File.separator + mdataValue;
		        String videoName = "VID_" + mdataTime + ".jpg";
		        thumbnailVideoFilePath = MdraftContentActivity.THUMBNAIL_FILE_PATH + File.separator + videoName;
		        File file = new File(filePath);
				switch(mdataType) {
				case MdraftContentActivity.LSPKEY_MDRAFT_TYPE_TEXT:
					break;
				case MdraftContentActivity.LSPKEY_MDRAFT_TYPE_RECORD:
					if (file.exists()) {
						file.delete();
					}
					break;
				case MdraftContentActivity.LSPKEY_MDRAFT_TYPE_PICTURE:
					File rawFile = new File(filePath);
					if (rawFile.exists()) {
						rawFile.delete();
					}
					File thumbnailFile = new File(thumbnailFilePath);
					if (thumbnailFile.exists()) {
						thumbnailFile.delete();
					}
					break;
				case MdraftContentActivity.LSPKEY_MDRAFT_TYPE_VIDEO:
					File rawVideoFile = new File(filePath);
					if (rawVideoFile.exists()) {
						rawVideoFile.delete();
					}
					File thumbnailVideoFile = new File(thumbnailVideoFilePath);
					if (thumbnailVideoFile.exists()) {
					thumbnailVideoFile.delete();
					}
					break;
				default:
					break;
				}
				// Drops the entry from the in-memory list and redraws, so the row disappears
				// without a reload from the database.
				list_data.remove(position);
                notifyDataSetChanged();
			}
        });
        
        return convertView;
    }
    
    /**
     * Holds the row's child views; it is stored as the row's tag so a recycled row can find it
     * again.
     */
    class MdraftContentListViewHolder {
        private TextView textViewContent;
        private ImageView imageViewSound;
        private TextView textViewClick;
        private ImageView imageViewPicture;
        private ImageView imageViewPlayVideo;
        private TextView textViewTime;
        private Button buttonDelete;
    }
}
