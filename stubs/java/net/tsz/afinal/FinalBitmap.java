// Stand-in for the afinal library, which no registry serves: shows a picture from a file path or
// URL in an ImageView, handing the loading and caching on to Glide.
package net.tsz.afinal;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

import java.io.File;

public class FinalBitmap {
    private final Context context;
    private int loadingImage;

    private FinalBitmap(Context context) {
        this.context = context.getApplicationContext();
    }

    public static FinalBitmap create(Context context) {
        return new FinalBitmap(context);
    }

    /** Drawable shown while a picture loads. */
    public FinalBitmap configLoadingImage(int resId) {
        this.loadingImage = resId;
        return this;
    }

    /**
     * Glide already scales each picture down to the size of its view, so no height cap is kept.
     */
    public FinalBitmap configBitmapMaxHeight(int maxHeight) {
        return this;
    }

    /** Nor a width cap, for the same reason. */
    public FinalBitmap configBitmapMaxWidth(int maxWidth) {
        return this;
    }

    /** A path without a scheme is a local file. */
    public void display(ImageView imageView, String uri) {
        DrawableRequestBuilder<?> request = uri != null && uri.contains("://")
                ? Glide.with(context).load(uri) : Glide.with(context).load(new File(String.valueOf(uri)));
        if (loadingImage != 0) {
            request = request.placeholder(loadingImage);
        }
        request.into(imageView);
    }
}
