/*
 * ImageView that, after applying any drawable given to setImageDrawable, hands that same drawable
 * to at most one registered listener.
 */
package com.quaviza.uhf.uhfAndroid.forumthread.view.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageViewCanCallBack extends ImageView {
    public interface OnImageSetListener {
        void onImageSet(Drawable drawable);
    }

    private OnImageSetListener onImageSetListener;

    public ImageViewCanCallBack(Context context) {
        super(context);
    }

    public ImageViewCanCallBack(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageViewCanCallBack(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * super runs first, so the listener sees the view already showing the drawable, which may be
     * null. The null check skips calls made before a listener is set, including any from the
     * superclass constructor.
     */
    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if(onImageSetListener != null) {
            onImageSetListener.onImageSet(drawable);
        }
    }

    public void setOnImageSetListener(OnImageSetListener listener) {
        this.onImageSetListener = listener;
    }
}
