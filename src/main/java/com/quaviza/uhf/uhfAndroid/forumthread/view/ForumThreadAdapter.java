/*
 * Feeds a list of forum thread models into a list view, picking one of four row layouts (text,
 * images, audio, link) from each model's type string, then binding the name, time, text, praise,
 * reply and delete controls that every layout shares. Clicks are passed out through listener
 * interfaces the owning screen sets, while the adapter itself keeps only the expanded-post state
 * and audio playback. One MediaPlayer, built in the constructor with this adapter as all of its
 * callbacks, is shared by every audio row; playUrl and stopUrl record the current url in
 * playingUrl and repaint each play button held in playButtons. Expanded posts are remembered by
 * tid in fullTidSet, so a recycled row shows the expansion state of whichever post it is bound to.
 * release is the last call the owner makes on the player.
 */
package com.quaviza.uhf.uhfAndroid.forumthread.view;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.norvoro.view.widget.NoScrollGridView;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.common.App;
import com.quaviza.uhf.uhfAndroid.forumthread.config.ForumData;
import com.quaviza.uhf.uhfAndroid.forumthread.config.IForumData;
import com.quaviza.uhf.uhfAndroid.forumthread.http.ForumThreadAction;
import com.quaviza.uhf.uhfAndroid.forumthread.http.impl.ForumThreadActionImpl;
import com.quaviza.uhf.uhfAndroid.forumthread.model.ForumThreadModel;
import com.quaviza.uhf.uhfAndroid.utils.ClipBroadUtils;
import com.quaviza.uhf.uhfAndroid.utils.DateUtils;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;
import com.quaviza.uhf.uhfAndroid.widget.popupwindow.ActionItem;
import com.quaviza.uhf.uhfAndroid.widget.popupwindow.QuickAction;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * 论坛列表的适配器
 */
public class ForumThreadAdapter extends BaseAdapter implements
		MediaPlayer.OnBufferingUpdateListener, OnPreparedListener,
		OnCompletionListener, MediaPlayer.OnErrorListener,
		MediaPlayer.OnInfoListener {
	/**
	 * Backing rows, in display order. Entries may be null; getView turns those into a bare
	 * placeholder and deleteTids skips them.
	 */
	private List<ForumThreadModel> list = new ArrayList<ForumThreadModel>();

	/**
	 * View-type ids returned by getItemViewType; with getViewTypeCount returning 4 they must stay
	 * within 0 to 3.
	 */
	private static final int CONTENT = 0;
	private static final int IMAGE = 1;
	private static final int SOUND = 2;
	private static final int URL = 3;
	private ForumThreadAction forumThreadAction = ForumThreadActionImpl.getINSTANCE();
	private DeleteClickedListener deleteClickedListener;
	private ImageClickedListener imageClickedListener;
	private PraiseClickedListener praiseClickedListener;
	private ReplyClickedListener replyClickedListener;
	private MediaPlayer mediaPlayer;
	private LayoutInflater inflater;
	private Context context;
	UrlClickListener urlClickListener;
	SixContentListener sixContentListener;
	private OnLongClickListener copyLongClickListener;
	/**
	 * Full url of the audio being prepared or played, or null when stopped; each play button's tag
	 * is compared with it to choose the play or stop icon.
	 */
	private String playingUrl;
	/**
	 * Logged-in user name read once at construction; a row shows its delete button only when its
	 * author's user name equals this.
	 */
	private String userName;

	/**
	 * Copied from ForumThreadActivity's static fields once at construction, so later changes to
	 * those fields are not seen here.
	 */
	public String FORUM_THREAD_CACHE_RAW = "";
	public String FORUM_THREAD_CACHE_THUMBNAIL = "";
	/**
	 * Every play button that bindAudioView has bound, so a new play or stop can repaint all of
	 * them; access is guarded by synchronizing on the list itself.
	 */
	private final List<ImageView> playButtons = new LinkedList<>();
	protected IForumData forumData = new ForumData();

	/**
	 * Tids of posts the user expanded beyond six lines. Keyed by tid rather than by view, so the
	 * state follows the post when row views are recycled.
	 */
	private Set<Integer> fullTidSet = new HashSet<>();

	public ForumThreadAdapter(final Context context) {
		this.context = context;
		this.userName = forumData.getUsername();
		inflater = LayoutInflater.from(context);
		this.FORUM_THREAD_CACHE_RAW = ForumThreadActivity.FORUM_THREAD_CACHE_RAW;
		this.FORUM_THREAD_CACHE_THUMBNAIL = ForumThreadActivity.FORUM_THREAD_CACHE_THUMBNAIL;
		// One player for the whole adapter, on the music stream, with all five of its callbacks
		// routed back to this object.
		mediaPlayer = new android.media.MediaPlayer();
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

		mediaPlayer.setOnBufferingUpdateListener(this);
		mediaPlayer.setOnPreparedListener(this);
		mediaPlayer.setOnCompletionListener(this);
		mediaPlayer.setOnInfoListener(this);
		mediaPlayer.setOnErrorListener(this);

		// A single instance shared by the content and reply text views. A long press on non-empty
		// text opens a one-entry dialog that copies the text; on empty text it returns false,
		// leaving the press unconsumed.
		copyLongClickListener = new OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				final String text = ((TextView) v).getText().toString();
				if (StringUtils.isNotEmpty(text)) {
					WxDialogUtils.createArrayDialog(context, new String[] { "复制" }, new OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
							// Position 0 is the dialog's only entry, the copy action.
							if (position == 0) {
								// The application-wide context from App is used for the clipboard
								// and toast, not the adapter's context.
								ClipBroadUtils.copyToClipBroad(App.getINSTANCE(), text);
								Toast.makeText(App.getINSTANCE(), "已复制到剪贴板", Toast.LENGTH_SHORT).show();
							}
						}
					}).show();
					return true;
				}
				return false;
			}
		};
	}

	/**
	 * addItem, addItems and setItems do not call notifyDataSetChanged, so the caller does that
	 * after changing the rows.
	 */
	public void addItem(ForumThreadModel model) {
		list.add(model);
	}

	public void addItems(List<ForumThreadModel> models) {
		list.addAll(models);
	}

	/**
	 * Clears first and then copies, so passing the adapter's own list from getList would leave it
	 * empty.
	 */
	public void setItems(List<ForumThreadModel> models) {
		list.clear();
		list.addAll(models);
	}

	@Override
	public int getViewTypeCount() {
		return 4;
	}

	@Override
	public int getItemViewType(int position) {
		ForumThreadModel forumThreadModel = list.get(position);
		// The null entry's bare placeholder is kept out of the recycled views of every type.
		if (forumThreadModel == null)
			return IGNORE_ITEM_VIEW_TYPE;
		// The type string is matched exactly; any other value, such as "video", falls through to
		// CONTENT and gets the plain text layout.
		if (StringUtils.equals(forumThreadModel.getType(), "content")) {
			return CONTENT;
		} else if (StringUtils.equals(forumThreadModel.getType(), "image")) {
			return IMAGE;
		} else if (StringUtils.equals(forumThreadModel.getType(), "sound")) {
			return SOUND;
		} else if (StringUtils.equals(forumThreadModel.getType(), "url")) {
			return URL;
		}

		return CONTENT;
	}

	public int getCount() {
		return list.size();
	}

	public ForumThreadModel getItem(int position) {
		return list.get(position);
	}

	/**
	 * The id is just the position, so ids shift when rows before it are removed.
	 */
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Each case inflates its layout only when there is no recycled view; otherwise it reads
		// the holder that generateHolder left in the view's tag. The list view only hands back a
		// view of the same type, so that holder matches the layout.
		View view = null;
		final ForumThreadModel forumThreadModel = list.get(position);

		if (forumThreadModel == null) {
			return new View(context);
		}
		ForumThreadViewHolder holder;
		switch (getItemViewType(position)) {
		case IMAGE:
			if (convertView == null) {
				view = inflater.inflate(R.layout.forum_thread_adapter_image, null);
				holder = generateHolder(view);
			} else {
				view = convertView;
				holder = (ForumThreadViewHolder) convertView.getTag();
			}
			bindImagesView(forumThreadModel, holder);
			break;
		case SOUND:
			if (convertView == null) {
				view = inflater.inflate(R.layout.forum_thread_adapter_audio, null);
				holder = generateHolder(view);
			} else {
				view = convertView;
				holder = (ForumThreadViewHolder) convertView.getTag();
			}
			bindAudioView(forumThreadModel, holder);
			break;
		case URL:
			if (convertView == null) {
				view = inflater.inflate(R.layout.forum_thread_adapter_url, null);
				holder = generateHolder(view);
			} else {
				view = convertView;
				holder = (ForumThreadViewHolder) convertView.getTag();
			}
			bindUrlView(forumThreadModel, holder);
			break;
		// CONTENT rows need no extra binder; bindContentView below covers them.
		default:
			if (convertView == null) {
				view = inflater.inflate(R.layout.forum_thread_adapter_content, null);
				holder = generateHolder(view);
			} else {
				view = convertView;
				holder = (ForumThreadViewHolder) convertView.getTag();
			}
			break;
		}

		// Runs for all four types after the type-specific binder, so each layout must contain the
		// shared text, praise, reply and delete views.
		bindContentView(forumThreadModel, holder, view, position);

		return view;
	}

	/**
	 * Shows file1 as the link's picture only when file1type is "image", loading the full url with
	 * no thumb path; any other type shows a fixed drawable. The click handler is replaced on each
	 * bind, so a recycled row always opens the url of the model now bound to it.
	 */
	private void bindUrlView(ForumThreadModel forumThreadModel, ForumThreadViewHolder holder) {

		// 当附件类型为图片，加载图片，否则用默认图片
		if ("image".equals(forumThreadModel.getFile1type())) {
			List<String> urls = new ArrayList<>();
			addNotNullUrlToList(urls, forumThreadModel.getFile1());
			Glide.with(context).load(urls.get(0)).into(holder.urlImg);
		} else {
			holder.urlImg.setImageResource(R.drawable.maxus_icon01);
		}
		holder.urlClickArea.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (urlClickListener != null) {
					urlClickListener.onUrlClick(forumThreadModel.getUrl());
				}
			}
		});
	}

	/**
	 * Looks up the ids of all four layouts in any layout; ids missing from a given layout leave
	 * that field null, for example play in a text row. The tag set at the end is what getView
	 * reads back on reuse.
	 */
	private ForumThreadViewHolder generateHolder(View view) {
		ForumThreadViewHolder holder = new ForumThreadViewHolder();
		holder.tvDisplayName = (TextView) view.findViewById(R.id.tv_forumthread_displayname);
		holder.tvContent = (TextView) view.findViewById(R.id.tv_forumthread_content);
		holder.tvContent.setBackgroundResource(R.drawable.forum_text_background);
		holder.tvCreateTime = (TextView) view.findViewById(R.id.tv_forumthread_create_time);
		holder.ivPraiseComment = (ImageView) view.findViewById(R.id.iv_forumthread_praise_comment);
		holder.tvPraise = (TextView) view.findViewById(R.id.tv_forumthread_praisenum);
		holder.tvReply = (TextView) view.findViewById(R.id.tv_comment);
		holder.noScrollGridViewImgs = (NoScrollGridView) view.findViewById(R.id.gridview_forumthread_images);
		holder.ivImage = (ImageView) view.findViewById(R.id.iv_forumthread_image);
		holder.replyDivider = view.findViewById(R.id.reply_divider);
		holder.replyAndPraise = view.findViewById(R.id.praiseandreply);
		holder.play = (ImageView) view.findViewById(R.id.btn_play);
		holder.urlImg = (ImageView) view.findViewById(R.id.url_img);
		holder.urlClickArea = view.findViewById(R.id.url_click);
		holder.delete = (TextView) view.findViewById(R.id.btn_delete);
		holder.praiseIcon = (ImageView) view.findViewById(R.id.iv_praise_icon);
		holder.fullContentView = (TextView) view.findViewById(R.id.btn_full_content);

		view.setTag(holder);
		return holder;
	}

	/**
	 * Fills the parts common to every row type. The time is shown as a relative description from
	 * DateUtils rather than an absolute date.
	 */
	private void bindContentView(final ForumThreadModel forumThreadModel, final ForumThreadViewHolder holder,
			View view, final int position) {
		String username = forumThreadModel.getDisplayName();
		String type = forumThreadModel.getType();
		String content = forumThreadModel.getContent();
		forumThreadModel.getCreateTime();

		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
		String createTimeStr = DateUtils.getTimeDiffDesc(forumThreadModel.getCreateTime(), null);
		Integer praiseNum = forumThreadModel.getPraiseNum();

		// 设置holder
		holder.tvDisplayName.setText(username);
		holder.tvCreateTime.setText(createTimeStr);
		String replySummary = forumThreadModel.getReplySummary();
		int replyNum = forumThreadModel.getReplyNum();

		// 统计摘要部分有多少行
		int row = StringUtils.countMatches(replySummary, "\n") + 1;
		holder.tvReply.setText(StringUtils.trimToEmpty(replySummary)
				+ (replyNum > row ? "\n..." : ""));

		// Each tap builds a new popup with action ids 1 for praise and 2 for reply, mapped in the
		// switch below; the reply listener gets the row position captured at bind time.
		holder.ivPraiseComment.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				QuickAction quickAction = new QuickAction(context, QuickAction.HORIZONTAL);
				ActionItem actionItem_praise = new ActionItem(1, "赞", context
						.getResources().getDrawable(R.drawable.forum_thread_icon_small_praise));
				quickAction.addActionItem(actionItem_praise);
				ActionItem actionItem_reply = new ActionItem(2, "评论", context
						.getResources().getDrawable(R.drawable.forum_thread_icon_small_reply));
				quickAction.addActionItem(actionItem_reply);
				quickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
					@Override
					public void onItemClick(QuickAction source, int pos, int actionId) {
						switch (actionId) {
						case 1:
							if (praiseClickedListener != null) {
								praiseClickedListener.onPraiseBtnClick(forumThreadModel);
							}
							break;
						case 2:
							if (replyClickedListener != null) {
								replyClickedListener.onReplyBtnClick(forumThreadModel, position);
							}
							break;
						default:
							break;
						}
					}
				});
				quickAction.show(v);
			}
		});

		// Only reports the tid; the row stays in the list until the owner calls deleteTids.
		holder.delete.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (deleteClickedListener != null) {
					deleteClickedListener.onDeleteClicked(forumThreadModel.getTid());
				}
			}
		});

		// Stored under its own key, so it sits beside the holder held in the plain tag instead of
		// replacing it.
		view.setTag(R.id.forum_thread_adapter_layout, forumThreadModel);

		// praiseNum is unboxed here, so the model must supply a non-null praise count.
		boolean hasPraise = praiseNum > 0 ? true : false;
		boolean hasReply = !TextUtils.isEmpty(replySummary) ? true : false;
		boolean isOwner = TextUtils.equals(userName, forumThreadModel.getUserName()) ? true : false;

		holder.tvPraise.setText(String.valueOf(praiseNum));
		holder.tvContent.setText(content);

		// Posted, so that the line count is read once the new text has been laid out.
		holder.tvContent.post(new Runnable() {
			@Override
			public void run() {
				fillFullContentText(forumThreadModel, holder, position);
			}
		});

		// Praise icon and count appear only for a count above zero, the reply text only for a
		// non-empty summary, the divider only when both are shown, and the whole block is hidden
		// when neither is.
		if (hasPraise) {
			holder.praiseIcon.setVisibility(View.VISIBLE);
			holder.tvPraise.setVisibility(View.VISIBLE);
		} else {
			holder.tvPraise.setVisibility(View.GONE);
			holder.praiseIcon.setVisibility(View.GONE);
		}

		if (hasReply) {
			holder.tvReply.setVisibility(View.VISIBLE);
		} else {
			holder.tvReply.setVisibility(View.GONE);
		}

		if (hasReply && hasPraise) {
			holder.replyDivider.setVisibility(View.VISIBLE);
		} else {
			holder.replyDivider.setVisibility(View.GONE);
		}

		if (!hasPraise && !hasReply) {
			holder.replyAndPraise.setVisibility(View.GONE);
		} else {
			holder.replyAndPraise.setVisibility(View.VISIBLE);
		}

		if (isOwner) {
			holder.delete.setVisibility(View.VISIBLE);
		} else {
			holder.delete.setVisibility(View.GONE);
		}

		// Attached again on each bind because a recycled view may have come from any row.
		holder.tvContent.setOnLongClickListener(copyLongClickListener);
		holder.tvReply.setOnLongClickListener(copyLongClickListener);
	}

	/**
	 * 展开全文、收起文字
	 * @param forumThreadModel
	 * @param holder
	 * @param position
	 */
	private void fillFullContentText(final ForumThreadModel forumThreadModel, final ForumThreadViewHolder holder, final int position) {
		// Clamps to six lines, then compares the laid-out line count with six. E.g. a 9-line post
		// whose tid is not in fullTidSet stays at six lines with the button reading "全文"; a tap
		// lifts the limit, shows "收起" and adds the tid.
		holder.tvContent.setMaxLines(6);
		boolean tooLong = holder.tvContent.getLineCount() > 6 ? true : false;
		if (tooLong) {
			holder.fullContentView.setVisibility(View.VISIBLE);
			if (fullTidSet.contains(forumThreadModel.getTid())) {
				holder.tvContent.setMaxLines(Integer.MAX_VALUE);
				holder.fullContentView.setText("收起");
			} else {
				holder.tvContent.setMaxLines(6);
				holder.fullContentView.setText("全文");
			}
			
			OnClickListener fullContentClickListener = new OnClickListener() {
				// Starts from fullTidSet at the moment this listener is created; each bind makes a
				// new listener, so the flag always begins in step with the set.
				boolean showFull = fullTidSet.contains(forumThreadModel.getTid());
				@Override
				public void onClick(View v) {
					if (!showFull) {
						showFull = true;
						holder.tvContent.setMaxLines(Integer.MAX_VALUE);
						((TextView) v).setText("收起");
						fullTidSet.add(forumThreadModel.getTid());
					} else {
						showFull = false;
						holder.tvContent.setMaxLines(6);
						((TextView) v).setText("全文");
						fullTidSet.remove(forumThreadModel.getTid());
						// 点击收起时的回调
						if (null != sixContentListener) {
							sixContentListener.onSixContentClick(position);
						}
					}
				}
			};
			holder.fullContentView.setOnClickListener(fullContentClickListener);
		}  else {
			// A short post hides the button and drops its listener, so a view recycled from a long
			// post keeps no stale handler.
			holder.fullContentView.setOnClickListener(null);
			holder.fullContentView.setText("全文");
			holder.fullContentView.setVisibility(View.GONE);
		}
	}
	

	/**
	 * 加载图片
	 *
	 * @param forumThreadModel
	 * @param holder
	 */
	private void bindImagesView(final ForumThreadModel forumThreadModel, ForumThreadViewHolder holder) {
		// Checks the nine file slots in order, skipping empty ones, and builds full-size and
		// thumbnail urls as parallel lists with matching indexes. Thumbnails are displayed; the
		// full-size list is what a click hands on.
		final ArrayList<String> urls = new ArrayList<>(9);
		final ArrayList<String> urlsThumb = new ArrayList<>(9);
		addNotNullUrlToList(urls, urlsThumb, forumThreadModel.getFile1());
		addNotNullUrlToList(urls, urlsThumb, forumThreadModel.getFile2());
		addNotNullUrlToList(urls, urlsThumb, forumThreadModel.getFile3());
		addNotNullUrlToList(urls, urlsThumb, forumThreadModel.getFile4());
		addNotNullUrlToList(urls, urlsThumb, forumThreadModel.getFile5());
		addNotNullUrlToList(urls, urlsThumb, forumThreadModel.getFile6());
		addNotNullUrlToList(urls, urlsThumb, forumThreadModel.getFile7());
		addNotNullUrlToList(urls, urlsThumb, forumThreadModel.getFile8());
		addNotNullUrlToList(urls, urlsThumb, forumThreadModel.getFile9());

		if (urls.isEmpty()) {
			holder.noScrollGridViewImgs.setVisibility(View.GONE);
			holder.ivImage.setVisibility(View.GONE);
		} else if (urls.size() == 1) {
			Glide.with(context).load(urlsThumb.get(0)).into(holder.ivImage);
			holder.ivImage.setVisibility(View.VISIBLE);
			holder.noScrollGridViewImgs.setVisibility(View.GONE);
			holder.ivImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (imageClickedListener != null) {
						imageClickedListener.onImageClicked(0, urls);
					}
				}
			});
		} else {
			holder.ivImage.setVisibility(View.GONE);
			int size = urls.size();
			// Two or four images go in two columns (e.g. 4 gives a 2 by 2 grid); any other count
			// of two or more uses three (e.g. 5 gives rows of 3 and 2).
			if (size == 2 || size == 4) {
				holder.noScrollGridViewImgs.setNumColumns(2);
			} else {
				holder.noScrollGridViewImgs.setNumColumns(3);
			}
			holder.noScrollGridViewImgs.setVisibility(View.VISIBLE);
			// Made once per holder and kept with the view; later binds only swap its url list, and
			// setAdapter below makes the grid redraw. getWidth is 0 until the grid has been laid
			// out, so the size passed on a first bind may be 0.
			if (holder.forumImagesAdapter == null) {
				holder.forumImagesAdapter = new ForumImagesAdapter(context, holder.noScrollGridViewImgs
						.getWidth() / 3, urlsThumb);
			} else {
				holder.forumImagesAdapter.urls = urlsThumb;
			}
			holder.noScrollGridViewImgs.setAdapter(holder.forumImagesAdapter);
			holder.noScrollGridViewImgs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					if (imageClickedListener != null) {
						imageClickedListener.onImageClicked(position, urls);
					}
				}
			});
		}
	}

	/**
	 * 加载音频
	 *
	 * @param forumThreadModel
	 * @param holder
	 */
	private void bindAudioView(final ForumThreadModel forumThreadModel, final ForumThreadViewHolder holder) {
		// Collects up to nine file urls, but only the first is playable from this row.
		ArrayList<String> urls = new ArrayList<>(9);
		addNotNullUrlToList(urls, forumThreadModel.getFile1());
		addNotNullUrlToList(urls, forumThreadModel.getFile2());
		addNotNullUrlToList(urls, forumThreadModel.getFile3());
		addNotNullUrlToList(urls, forumThreadModel.getFile4());
		addNotNullUrlToList(urls, forumThreadModel.getFile5());
		addNotNullUrlToList(urls, forumThreadModel.getFile6());
		addNotNullUrlToList(urls, forumThreadModel.getFile7());
		addNotNullUrlToList(urls, forumThreadModel.getFile8());
		addNotNullUrlToList(urls, forumThreadModel.getFile9());

		// Added on every bind, including rows with no audio, so later repaints reach this button.
		playButtons.add(holder.play);
		if (urls.isEmpty()) {
			holder.play.setVisibility(View.GONE);

		} else {
			holder.play.setVisibility(View.VISIBLE);
			// The url lives in the button's tag, so the click handler and the repaint loops read
			// it from the view rather than from a captured model.
			holder.play.setTag(urls.get(0));
			holder.play.setImageResource(urls.get(0).equals(playingUrl) ? R.drawable.forum_thread_icon_stop
					: R.drawable.forum_thread_icon_play);
			holder.play.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String url = (String) v.getTag();
					ImageView imageView = (ImageView) v;
					// Tapping a button whose url is not the current one starts it, stopping
					// whatever was playing; tapping the current one stops it.
					if (!StringUtils.equals(playingUrl, url)) {
						playUrl((String) v.getTag());
					} else {
						stopUrl(url);
					}
				}
			});
		}
	}

	/**
	 * Skips empty values and prefixes the rest with the download address, e.g. "a.mp3" becomes
	 * that address followed by "a.mp3".
	 */
	private void addNotNullUrlToList(List<String> urls, String url) {
		if (StringUtils.isNotEmpty(url)) {
			urls.add(forumData.getDownloadFileAddress().concat(url));
		}
	}

	/**
	 * Adds to both lists or to neither, keeping their indexes aligned; e.g. "a.jpg" gives the
	 * address plus "a.jpg" and the address plus "thumb/a.jpg".
	 */
	private void addNotNullUrlToList(List<String> urls, List<String> urlsThumb, String url) {
		if (StringUtils.isNotEmpty(url)) {
			urls.add(forumData.getDownloadFileAddress().concat(url));
			urlsThumb.add(forumData.getDownloadFileAddress().concat(getThumbPath(url)));
		}
	}

	private String getThumbPath(String url) {
		return "thumb/" + url;
	}

	/**
	 * 传入的参数是已经缓冲的百分比
	 */
	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		Log.i("MEDIA", "onBufferingUpdate percent:" + percent);

	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		Log.i("MEDIA", "onPrepared");

	}

	/**
	 * 播放完成后停止并恢复播放按钮
	 */
	@Override
	public void onCompletion(MediaPlayer mp) {
		Log.i("MEDIA", "onCompletion");
		// Runs stopUrl on the current url so its button returns to the play icon and playingUrl is
		// cleared.
		stopUrl(playingUrl);
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		Log.i("MEDIA", "onError");
		// Resets the player to idle. Returning false means MediaPlayer then calls onCompletion,
		// which repaints the button and clears playingUrl.
		mp.reset();
		return false;
	}

	@Override
	public boolean onInfo(MediaPlayer mp, int what, int extra) {
		Log.i("MEDIA", "onInfo");
		// Returns false, meaning the info event is not treated as handled.
		return false;
	}

	/**
	 * Matching rows are collected first and removed after the loop, so the list is never changed
	 * while it is being iterated. E.g. tids [3, 7] removes every row whose tid is 3 or 7; the
	 * caller still has to notify the list view.
	 */
	public void deleteTids(List<Integer> tids) {
		if (tids == null)
			return;
		Set<Integer> delTidsSet = new HashSet<Integer>(tids);
		List<ForumThreadModel> tlist = new ArrayList<ForumThreadModel>();

		for (ForumThreadModel forumThreadModel : this.list) {
			if (forumThreadModel != null && delTidsSet.contains(forumThreadModel.getTid())) {
				tlist.add(forumThreadModel);
			}
		}
		list.removeAll(tlist);
	}

	/**
	 * Cancels pending Glide loads on a view leaving the screen. Exceptions are swallowed, for
	 * example from a view with no holder tag.
	 */
	public void onViewRecycle(View view) {
		try {
			ForumThreadViewHolder holder = (ForumThreadViewHolder) view.getTag();
			if (holder.ivImage != null) {
				Glide.clear(holder.ivImage);
			}
			if (holder.noScrollGridViewImgs != null) {
				int n = holder.noScrollGridViewImgs.getChildCount();
				for (int i = 0; i < n; i++) {
					Glide.clear(holder.noScrollGridViewImgs.getChildAt(i));
				}
			}
		} catch (Exception e) {
		}
	}

	private void playUrl(final String url) {
		// Set before repainting, so rows bound from now on already show the stop icon for this
		// url.
		playingUrl = url;
		synchronized (playButtons) {
			for (ImageView playButton : playButtons) {
				Object tag = playButton.getTag();
				// Buttons tagged with another url get the play icon; the matching one, and any
				// button whose tag is not a String, get the stop icon.
				if (tag instanceof String && !StringUtils.equals((String) tag, url)) {
					playButton.setImageResource(R.drawable.forum_thread_icon_play);
				} else {
					playButton.setImageResource(R.drawable.forum_thread_icon_stop);
				}
			}
		}
		try {
			// Reset, data source, the blocking prepare and start all run off the main thread.
			// AsyncTask's default executor runs these tasks one at a time, so a later stop or play
			// cannot overlap this one; an IOException is only logged.
			new AsyncTask<Void, Void, Void>() {
				@Override
				protected Void doInBackground(Void... params) {
					try {
						mediaPlayer.reset();
						mediaPlayer.setDataSource(url);
						mediaPlayer.prepare();// 缓冲
						mediaPlayer.start();
					} catch (IOException e) {
						e.printStackTrace();
					}
					return null;
				}
			}.execute();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Repaints only buttons tagged with this url, clears playingUrl and resets the player in the
	 * background. Called with null, as onCompletion may do when nothing is playing, it repaints
	 * nothing.
	 */
	private void stopUrl(String url) {
		synchronized (playButtons) {
			for (ImageView playButton : playButtons) {
				Object tag = playButton.getTag();
				if (tag instanceof String && StringUtils.equals((String) tag, url)) {
					playButton.setImageResource(R.drawable.forum_thread_icon_play);
				}
			}
		}
		playingUrl = null;
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				mediaPlayer.reset();
				return null;
			}
		}.execute();
	}

	/**
	 * Releases the player when the screen that owns this adapter is destroyed. It runs on a
	 * background task after any play or stop still queued, so none of them meets a released player.
	 */
	public void release() {
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				mediaPlayer.release();
				return null;
			}
		}.execute();
	}

	public DeleteClickedListener getDeleteClickedListener() {
		return deleteClickedListener;
	}

	public void setDeleteClickedListener(DeleteClickedListener deleteClickedListener) {
		this.deleteClickedListener = deleteClickedListener;
	}

	public ImageClickedListener getImageClickedListener() {
		return imageClickedListener;
	}

	public void setImageClickedListener(ImageClickedListener imageClickedListener) {
		this.imageClickedListener = imageClickedListener;
	}

	public PraiseClickedListener getPraiseClickedListener() {
		return praiseClickedListener;
	}

	public void setPraiseClickedListener(PraiseClickedListener praiseClickedListener) {
		this.praiseClickedListener = praiseClickedListener;
	}

	public ReplyClickedListener getReplyClickedListener() {
		return replyClickedListener;
	}

	public void setReplyClickedListener(ReplyClickedListener replyClickedListener) {
		this.replyClickedListener = replyClickedListener;
	}

	/**
	 * Each listener below is optional; while one is unset, the matching click does nothing.
	 */
	public interface DeleteClickedListener {
		void onDeleteClicked(Integer tid);
	}

	public interface ImageClickedListener {
		void onImageClicked(int position, List<String> urls);
	}

	public interface PraiseClickedListener {
		void onPraiseBtnClick(ForumThreadModel forumThreadModel);
	}

	public interface ReplyClickedListener {
		void onReplyBtnClick(ForumThreadModel forumThreadModel, int position);
	}

	/**
	 * Returns the adapter's own list, so changes made through it change the rows directly.
	 */
	public List<ForumThreadModel> getList() {
		return list;
	}

	public void setUrlClickListener(UrlClickListener urlClickListener) {
		this.urlClickListener = urlClickListener;
	}

	public interface UrlClickListener {
		void onUrlClick(String url);
	}

	public SixContentListener getSixContentListener() {
		return sixContentListener;
	}

	public void setSixContentListener(SixContentListener sixContentListener) {
		this.sixContentListener = sixContentListener;
	}

	public interface SixContentListener {
		void onSixContentClick(int position);
	}
	/**
	 * Filled by generateHolder and kept in the row view's tag; forumImagesAdapter is created
	 * later, on the first multi-image bind of that view.
	 */
	public static class ForumThreadViewHolder {
		public TextView tvDisplayName;
		public TextView tvContent;
		public TextView tvCreateTime;
		public ImageView ivPraiseComment;
		public TextView tvPraise;
		public TextView tvReply;
		public NoScrollGridView noScrollGridViewImgs;
		public LinearLayout layoutUrl;
		public ForumImagesAdapter forumImagesAdapter;
		public ImageView ivImage;
		public View replyDivider;
		public View replyAndPraise;
		public ImageView play;
		public ImageView urlImg;
		public View urlClickArea;
		public TextView delete;
		public TextView fullContentView;
		public ImageView praiseIcon;
	}
}
