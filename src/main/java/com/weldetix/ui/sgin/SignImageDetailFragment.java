/*
 * Shows one signature bitmap full size inside a support Fragment. newInstance stores the Bitmap as
 * a Parcelable argument under the key named by url, and onCreate reads it back. onCreateView shows
 * it in the zoomable PhotoView; a tap on that image, or a click on the long or horizontal image
 * view, calls the host activity's onBackPressed. When the view is torn down, a Glide bitmap left
 * in the PhotoView is recycled.
 */
package com.weldetix.ui.sgin;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.forumthread.view.largeimage.HorizontalImageView;
import com.quaviza.uhf.uhfAndroid.forumthread.view.largeimage.LongImageView;
import com.quaviza.uhf.uhfAndroid.forumthread.view.photoview.PhotoView;
import com.quaviza.uhf.uhfAndroid.forumthread.view.photoview.PhotoViewAttacher;

public class SignImageDetailFragment extends Fragment{
    /**
     * Argument key under which newInstance stores the Bitmap.
     */
    public static final String url="url";

    /**
     * Holds the Bitmap itself, read from the arguments; null when no arguments were set.
     */
    private Bitmap mImageUrl;
    private LongImageView longImageView;
    private PhotoView largeImageView;
    private HorizontalImageView horizontalImageView;
    private ScrollView longImageScrollView;
    private HorizontalScrollView horizontalScrollView;
    private ImageView placeHolder;

    public static SignImageDetailFragment newInstance(Bitmap imageUrl) {
        final SignImageDetailFragment f = new SignImageDetailFragment();

        final Bundle args = new Bundle();
        // Placing the Bitmap in the arguments lets the framework hand it back when it recreates
        // the fragment through the empty constructor.
        args.putParcelable(url, imageUrl);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImageUrl = getArguments() != null ? (Bitmap)getArguments().getParcelable(url) : null;
    }

    // Empty constructor, required as per Fragment docs
    public SignImageDetailFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.sign_image_detail_fragment, container, false);

        longImageView=(LongImageView) v.findViewById(R.id.long_image);
        longImageScrollView=(ScrollView) v.findViewById(R.id.long_image_layout);
        largeImageView=(PhotoView) v.findViewById(R.id.large_image);
        horizontalImageView=(HorizontalImageView) v.findViewById(R.id.horizontal_image);
        horizontalScrollView=(HorizontalScrollView) v.findViewById(R.id.horizontal_layout);
        placeHolder=(ImageView) v.findViewById(R.id.place_holder);

        // Without a bitmap, the inflated layout is returned as is and no tap listeners are
        // attached.
        if(mImageUrl!=null){
            displayPicFile(mImageUrl);

            final View.OnClickListener exitActivityListener=new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Activity activity=getActivity();
                    // The check skips onBackPressed when the fragment is detached or the activity
                    // is already finishing, so repeated taps do not trigger it again.
                    if(activity!=null&&!activity.isFinishing()){
                        activity.onBackPressed();
                    }
                }
            };
            largeImageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    exitActivityListener.onClick(view);
                }
            });
            longImageView.setOnClickListener(exitActivityListener);
            horizontalImageView.setOnClickListener(exitActivityListener);
        }
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(largeImageView!=null){
            Drawable drawable=largeImageView.getDrawable();
            // Only a GlideBitmapDrawable's bitmap is recycled; any other drawable is left to the
            // garbage collector.
            if(drawable!=null&&drawable instanceof GlideBitmapDrawable){
                ((GlideBitmapDrawable)drawable).getBitmap().recycle();
            }
        }
    }

    private void displayPicFile(Bitmap imgAddr){
        // Only the PhotoView is made visible; the long, horizontal and placeholder views are
        // looked up but not shown here.
        largeImageView.setVisibility(View.VISIBLE);
        largeImageView.setImageBitmap(imgAddr);
    }


}
