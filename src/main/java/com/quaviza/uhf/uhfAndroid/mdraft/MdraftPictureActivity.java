/*
 * Shows the pictures of one draft in a swipeable pager, starting at the picture the caller asked
 * for. onCreate reads the draft id and entry id from the intent extras, loads the draft's entries,
 * builds one ImageView per picture entry from its raw file, and records which page matches the
 * entry id. The inner pager adapter hands those prebuilt views to the ViewPager.
 */
package com.quaviza.uhf.uhfAndroid.mdraft;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norvoro.view.BaseActivityNorvoro;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.mdraft.dao.MdraftDataDao;
import com.quaviza.uhf.uhfAndroid.mdraft.model.MdraftData;
import com.quaviza.uhf.uhfAndroid.utils.BitmapUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;
import net.tsz.afinal.annotation.view.ViewInject;

public class MdraftPictureActivity extends BaseActivityNorvoro {
	private static final String TAG = MdraftPictureActivity.class.getSimpleName();
	@ViewInject(id = R.id.viewPager_picture)
	private ViewPager viewPager;
	/**
	 * One view per picture entry, in the order the DAO returned them; pager positions index into
	 * this list.
	 */
	private List<ImageView> imageViewList = new ArrayList<ImageView>();
    private FinalBitmap finalBitmap;
    /**
     * index is the page to open first; count is the number of pictures seen so far, which is the
     * page number the next picture will get.
     */
    private int index = 0;
    private int count = 0;
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mdraft_picture);
		Bundle bundle = getIntent().getExtras();
		// Bundle.getInt returns 0 for an absent key, so a missing id leaves the pager on its first
		// page unless some entry has id 0.
		int mdraftId = bundle.getInt("mdraftId");
		int id = bundle.getInt("id");
		List<MdraftData> mdraftDataList = MdraftDataDao.getAllByDraftId(this, mdraftId);
		MdraftData mdraftData;
		
		finalBitmap = BitmapUtils.createFinalBitmap();
		
		for (int position = 0; position < mdraftDataList.size(); position++) {
			mdraftData = mdraftDataList.get(position);
			// type 3 = picture
			if (MdraftContentActivity.LSPKEY_MDRAFT_TYPE_PICTURE == mdraftData.getMdataType()) {
				String mdataValue = mdraftDataList.get(position).getMdataValue();
				String filePath = MdraftContentActivity.RAW_FILE_PATH + File.separator + mdataValue;
				ImageView imageView = new ImageView(this);
				// Loads the full-size raw file, not the thumbnail, into the view through
				// FinalBitmap.
				finalBitmap.display(imageView, filePath);
				imageViewList.add(imageView);
				// The page number counts pictures only, e.g. entries text, picture id 7, picture
				// id 9 with id 9 give index 1.
				if (id == mdraftDataList.get(position).getId()) {
					index = count;
				}
				
				count++;
			}
		}
		
		MyPagerAdapter myPagerAdapter = new MyPagerAdapter(imageViewList);
		viewPager.setAdapter(myPagerAdapter);
		viewPager.setCurrentItem(index);
	}
	
	public void clickButton(View v) { 
        int id = v.getId();
        switch (id) {
		case R.id.btn_back:
			finish();
			break;
		default:
			break;
		}
	}
	
	class MyPagerAdapter extends PagerAdapter {
		private List<ImageView> imageViewList;
		public MyPagerAdapter(List<ImageView> imageViewList) {
			super();
			this.imageViewList = imageViewList;
		}

		@Override
		public int getCount() {
			return imageViewList.size();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(imageViewList.get(position));
			return imageViewList.get(position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(imageViewList.get(position));
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// Identity comparison works because instantiateItem returns the view itself as the
			// key.
			return arg0 == arg1;
		}
	}
}
