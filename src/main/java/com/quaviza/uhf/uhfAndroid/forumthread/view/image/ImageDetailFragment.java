/*
 * Shows one image from a URL full-screen and can let the user save it to external storage.
 * newInstance packs the URL and a download flag into the arguments, which onCreate reads back.
 * onCreateView has Glide download the file, and displayPicFile picks one of three views from the
 * image's pixel size. When downloads are allowed, a long press asks for confirmation, fetches the
 * file again through Glide, copies it into saveImgDic on a background thread and registers it with
 * the media store. A tap on any of the three views sends a back press to the host activity.
 */
package com.quaviza.uhf.uhfAndroid.forumthread.view.image;

import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.common.App;
import com.quaviza.uhf.uhfAndroid.forumthread.view.largeimage.HorizontalImageView;
import com.quaviza.uhf.uhfAndroid.forumthread.view.largeimage.LongImageView;
import com.quaviza.uhf.uhfAndroid.forumthread.view.photoview.PhotoView;
import com.quaviza.uhf.uhfAndroid.forumthread.view.photoview.PhotoViewAttacher;
import com.quaviza.uhf.uhfAndroid.utils.DateFormatPattern;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import com.quaviza.uhf.uhfAndroid.utils.SDCardUtils;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Date;

import org.apache.commons.io.FileUtils;

public class ImageDetailFragment extends Fragment {
	/**
	 * Argument keys written by newInstance and read back in onCreate.
	 */
	public static final String url = "url";
	public static final String allowDownloadPicKey = "allowDownloadPicKey";
	private String mImageUrl;
	/**
	 * onCreate overwrites this, so the true default only lasts until the arguments are read.
	 */
	private boolean mAllowDownloadPic = true;
	private PhotoView largeImageView;
	private LongImageView longImageView;
	private HorizontalImageView horizontalImageView;
    private ImageView placeHolder;
    private ScrollView longImageScrollView;
    private HorizontalScrollView horizontalScrollView;

    /**
     * Target folder for saved images. It is computed once when the class loads and ends with a
     * slash, so file names can be appended directly.
     */
    private static final String saveImgDic =  Environment.getExternalStorageDirectory().getPath() + "/clmAndroid/images/";

    /**
     * Downloads are off in this overload.
     */
    public static ImageDetailFragment newInstance(String imagePath) {
		return newInstance(imagePath, false);
	}

	public static ImageDetailFragment newInstance(String imagePath, boolean allowDownLoadPic) {
		final ImageDetailFragment f = new ImageDetailFragment();

		final Bundle args = new Bundle();
		args.putString(url, imagePath);
		args.putBoolean(allowDownloadPicKey, allowDownLoadPic);
		f.setArguments(args);

		return f;
	}

	/**
	 * Empty constructor, required as per Fragment docs
	 */
	public ImageDetailFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Glide.get returns the shared Glide instance, so this lowers the memory budget for the
		// whole app, not just this fragment.
		Glide.get(getActivity()).setMemoryCategory(MemoryCategory.LOW);
		mImageUrl = getArguments() != null ? getArguments().getString(url) : null;
		// Missing arguments or a missing key both turn downloading off.
		mAllowDownloadPic = getArguments() !=null  && getArguments().getBoolean(allowDownloadPicKey, false);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final View view = inflater.inflate(
				R.layout.forum_thread_image_detail_fragment,
				container, false);
		longImageView = (LongImageView) view.findViewById(R.id.long_image);
		longImageScrollView = (ScrollView) view.findViewById(R.id.long_image_layout);
		largeImageView = (PhotoView) view.findViewById(R.id.large_image);
		horizontalImageView = (HorizontalImageView) view.findViewById(R.id.horizontal_image);
		horizontalScrollView = (HorizontalScrollView) view.findViewById(R.id.horizontal_layout);

        placeHolder = (ImageView) view.findViewById(R.id.place_holder);

		// With no URL the fragment shows the bare layout: nothing loads, and no click or
		// long-press listeners are attached.
		if (mImageUrl != null) {
            Glide.with(this)
                    .load(mImageUrl)
                    .downloadOnly(new SimpleTarget<File>() {
                        @Override
                        public void onResourceReady(File file, GlideAnimation<? super File> glideAnimation) {
                            placeHolder.setVisibility(View.GONE);
                            displayPicFile(file);
                        }

                        @Override
                        public void onLoadStarted(Drawable placeholder) {
                            super.onLoadStarted(placeholder);
                            // The cast requires progress_common_loading4 to be an animation
                            // drawable. The animation runs while the download is pending, and
                            // onResourceReady hides the placeholder.
                            AnimationDrawable animation = (AnimationDrawable) getResources().
                                    getDrawable(R.drawable.progress_common_loading4);
                            placeHolder.setImageDrawable(animation);
                            animation.start();
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            placeHolder.setImageDrawable(errorDrawable);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                            super.onLoadCleared(placeholder);
                            placeHolder.setImageDrawable(placeholder);
                        }
                    });

			View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					// Returning false for an empty URL leaves the long press unconsumed.
					if (StringUtils.isNotEmpty(mImageUrl)) {
						DialogUtils.createConfirmDialog(getActivity(), "提示", "确定下载该图片?", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface, int i) {
								if (i == DialogInterface.BUTTON_POSITIVE) {
									if(!SDCardUtils.isSDCardMounted()){
										Toast.makeText(App.getINSTANCE(), "检测到您尚未插入储存卡,无法保存图片", Toast.LENGTH_SHORT).show();
										return;
									}
									// If a plain file sits at the folder path, it is deleted so
									// that mkdirs can create the folder in its place.
									File file = new File(saveImgDic);
									if (!file.exists()) {
										file.mkdirs();
									} else {
										if (file.isFile()) {
											file.delete();
											file.mkdirs();
										}
									}

									// Uses the application context, so this request is not tied to
									// the fragment's lifecycle.
									Glide.with(App.getINSTANCE())
											.load(mImageUrl)
											.downloadOnly(new SimpleTarget<File>() {
												@Override
												public void onLoadStarted(Drawable placeholder) {
												}

												@Override
												public void onResourceReady(File file, GlideAnimation<? super File> glideAnimation) {
													//将文件复制到相应文件夹
													String ext = mImageUrl.substring(mImageUrl.lastIndexOf("."));
													// The extension is taken from the last dot in the
													// URL. For example, "a/b.png" keeps ".png", while
													// ".jpeg" (5 characters) or a tail such as
													// ".php?id=1" falls back to ".jpg".
													if (ext.length() > 4) {
														ext = ".jpg";
													}
													// The file name is the current time formatted by
													// DateFormatPattern.formatImgFilename plus the
													// extension, placed under saveImgDic.
													final File destFile = new File(saveImgDic.concat(DateFormatPattern.formatImgFilename(new Date())).concat(ext));


													// The copy and the media insert run off the main
													// thread. msg is set there and read in onPostExecute
													// on the main thread for the toast.
													new AsyncTask<Void, Void, Void>() {
														String msg;

														@Override
														protected Void doInBackground(Void... params) {
															try {
																FileUtils.copyFile(file, destFile);
																// Runs only after copyFile succeeded; an IOException
																// skips it and reports failure instead.
																insertPicIntoMedia(destFile);
																msg = "图片已下载到" + destFile.getAbsolutePath();
															} catch (IOException e) {
																msg = "图片下载失败";
																e.printStackTrace();
															}
															return null;
														}

														@Override
														protected void onPostExecute(Void aVoid) {
															Toast.makeText(App.getINSTANCE(), msg, Toast.LENGTH_LONG).show();
															super.onPostExecute(aVoid);
														}
													}.execute();
												}

												@Override
												public void onLoadFailed(Exception e, Drawable errorDrawable) {
													Toast.makeText(App.getINSTANCE(), "图片下载失败:" + (e != null ? e.getMessage() : ""), Toast.LENGTH_SHORT).show();
												}

												@Override
												public void onLoadCleared(Drawable placeholder) {
												}
											});
								}
							}
						}).show();

						return true;
					} else {
						return false;
					}
				}
			};

			// The long press is attached only when the arguments enabled downloads.
			// ImagePagerChooseActivity always passes false.
			if (mAllowDownloadPic && StringUtils.isNotEmpty(mImageUrl)) {
				largeImageView.setOnLongClickListener(longClickListener);
				longImageView.setOnLongClickListener(longClickListener);
				horizontalImageView.setOnLongClickListener(longClickListener);
			}

			// A tap closes the viewer by sending a back press, but only while the fragment is
			// attached and the activity is not already finishing.
			View.OnClickListener exitActivityListener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Activity activity = getActivity();
					if (activity != null && !activity.isFinishing()) {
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

		return view;
	}

    private void insertPicIntoMedia(File img) {
        ContentValues values = new ContentValues();
        // Registers the copied file by its absolute path, with a fixed image/jpeg type.
        values.put(MediaStore.MediaColumns.DATA, img.getAbsolutePath());
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        App.getINSTANCE().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    @Override
	public void onDestroyView() {
		super.onDestroyView();
		if (largeImageView != null) {
			Drawable drawable = largeImageView.getDrawable();
			if (drawable != null) {
				// Only Glide bitmap drawables are handed back to Glide; other drawables are left as they are.
				if (drawable instanceof GlideBitmapDrawable) {
					Glide.clear(largeImageView);
				}
			}
		}
	}

	/**
	 * Decodes only the header bounds first, so no pixels are loaded while choosing the view.
	 */
	private void displayPicFile(File picFile) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(picFile.getAbsolutePath(), options);

        // very tall images scroll vertically, very wide ones horizontally, the rest go to the zoomable view
        if (options.outHeight / options.outWidth > 4
                && options.outHeight > 4096) {
			// The ratios use integer division. A 1000x5000 image gives 5 > 4 and 5000 > 4096, so
			// it comes here; a 1200x4800 image gives exactly 4 and falls through to the zoomable
			// view.
			longImageScrollView.setVisibility(View.VISIBLE);
			try {
				// A FileNotFoundException from opening the stream is caught as an IOException.
				longImageView.setImage(new FileInputStream(picFile));
			} catch (IOException e) {
				Toast.makeText(getActivity(), "图片加载失败", Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			}
		} else if (options.outWidth / options.outHeight > 4
                && options.outWidth > 4096) {
			// The mirror case: for example, 6000x1000 gives a ratio of 6, and the width is above
			// 4096.
			horizontalScrollView.setVisibility(View.VISIBLE);
			try {
				horizontalImageView.setImage(new FileInputStream(picFile));
			} catch (IOException e) {
				Toast.makeText(getActivity(), "图片加载失败", Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			}
		} else {
			largeImageView.setVisibility(View.VISIBLE);
			// Ordinary images are decoded by Glide, capped to 1080x1920 and kept out of the memory
			// cache. Only the transformed result is cached on disk.
			Glide.with(this)
                    .load(picFile)
                    .skipMemoryCache(true) //跳过内存缓存
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .override(1080,1920)
                    .into(largeImageView);
		}
	}
}
