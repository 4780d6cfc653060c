/*
 * Shows the forum thread list with a text composer, a media-button panel and an inline reply box,
 * and handles the adapter's row events such as praise, reply, delete and image taps. onCreate
 * installs input filters, applies any shared intent content, wires the list and adapter, and
 * registers an observer on the inherited forumThreadAction. Updates from that observer are merged
 * into a sorted copy of the adapter's items on a background thread, while deletions are applied
 * directly. Paging runs through the inner ForumThreadPageLoader. Refresh first shows the cached
 * first page from ForumThreadDao and then asks the server from cursor 0. Load-more continues from
 * the tid of the last item received. onDestroy unregisters the observer before releasing the
 * adapter.
 */
package com.quaviza.uhf.uhfAndroid.forumthread.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.forumthread.dao.ForumThreadDao;
import com.quaviza.uhf.uhfAndroid.forumthread.http.ForumThreadAction;
import com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel.ForumThreadDeleteModel;
import com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel.ForumThreadDeleteReq;
import com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel.ForumThreadDeleteResp;
import com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel.ForumThreadListResp;
import com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel.ForumThreadPraiseReq;
import com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel.ForumThreadPraiseResp;
import com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel.ForumThreadReplyReq;
import com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel.ForumThreadReplyResp;
import com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel.ForumThreadSubmitReq;
import com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel.ForumThreadSubmitResp;
import com.quaviza.uhf.uhfAndroid.forumthread.model.ForumThreadModel;
import com.quaviza.uhf.uhfAndroid.forumthread.view.image.ImagePagerActivity;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.input.textcheck.EmojiFilter;
import com.quaviza.uhf.uhfAndroid.input.textcheck.LenthChecker;
import com.quaviza.uhf.uhfAndroid.utils.SDCardUtils;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;
import com.quaviza.uhf.uhfAndroid.widget.pullrefreshlistview.PageLoader;
import com.quaviza.uhf.uhfAndroid.widget.pullrefreshlistview.PullRefreshAndLoadMoreListView;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * The adapter reports each row event back to this activity through the six listener interfaces it
 * implements; onCreate registers the activity for all six.
 */
public class ForumThreadActivity extends ForumThreadBaseActivity implements
        ForumThreadAdapter.ImageClickedListener, ForumThreadAdapter.PraiseClickedListener, ForumThreadAdapter.ReplyClickedListener, ForumThreadAdapter.UrlClickListener, ForumThreadAdapter.DeleteClickedListener, ForumThreadAdapter.SixContentListener {

	private static final int REQUESTCODE_PICTURE = 1;
	private static final int REQUESTCODE_TAKEPICTURE = 2;
	private static final int REQUESTCODE_VIDEO = 3;
	public static final String TAG = "ForumThreadActivity";
	
	/**
	 * Type tags stored on ForumThreadModel; a text post built in clickButton is tagged with the
	 * content value.
	 */
	public static final String LSYKEY_FORUMTHREAD_TYPE_IMAGE = "image";
	public static final String LSYKEY_FORUMTHREAD_TYPE_IMAGES = "images";
	public static final String LSYKEY_FORUMTHREAD_TYPE_URL = "url";
	public static final String LSYKEY_FORUMTHREAD_TYPE_VEDIO = "vedio";
	public static final String LSYKEY_FORUMTHREAD_TYPE_SOUND = "sound";
	public static final String LSYKEY_FORUMTHREAD_TYPE_CONTENT = "content";

	public static String FORUM_THREAD_CACHE = "";
	public static String FORUM_THREAD_CACHE_TEMP = "";
	public static String FORUM_THREAD_CACHE_RAW = "";
	public static String FORUM_THREAD_CACHE_THUMBNAIL = "";

	public static String FORUM_THREAD_CACHE_ICON = "";
	public static String FORUM_THREAD_CACHE_ICON_CAMERA = "";
	public static String FORUM_THREAD_CACHE_ICON_PLUS = "";
	public static String FORUM_THREAD_CACHE_SEND = "";



	private InputMethodManager imm;
	
	@ViewInject(id = R.id.listview_forum_thread)
	private PullRefreshAndLoadMoreListView listView;
	
	private ForumThreadAdapter forumThreadAdapter;

	/**
	 * False means the text layout is showing and true means the media layout is showing; only
	 * changeMultiMediaMode flips it.
	 */
	private boolean isMultiMediaMode = false;
	
	@ViewInject(id = R.id.et_content)
	private TextView mEditTextContent;

	@ViewInject(id = R.id.reply_view)
	private View replyView;
	@ViewInject(id = R.id.et_reply)
	private EditText replyEdit;
	@ViewInject(id = R.id.send_reply)
	private Button sendReplyBtn;

	@ViewInject(id = R.id.btn_picture)
	private Button mBtnPicture;
	@ViewInject(id = R.id.btn_takepicture)
	private Button mBtnTakePicture;
	@ViewInject(id = R.id.btn_vedio)
	private Button mBtnVedio;
	@ViewInject(id = R.id.btn_record)
	private Button mBtnRecord;
	@ViewInject(id = R.id.btn_multi_media)
	private ImageButton mBtnMultiMedia;

	@ViewInject(id = R.id.btn_add)
	private Button mBtnAdd;
	@ViewInject(id = R.id.btn_edit)
	private Button mBtnEdit;

	@ViewInject(id = R.id.layout_text)
	private RelativeLayout layoutText;
	@ViewInject(id = R.id.layout_media)
	private RelativeLayout layoutMedia;
	@ViewInject(id = R.id.btn_keyboard)
	private ImageButton mBtnKeyboard;

	@ViewInject(id = R.id.btn_back)
	private Button mBtnBack;
	

	// 按住说话
	@ViewInject(id = R.id.recording_hint)
	private TextView recordingHint;

	@ViewInject(id = R.id.recording_container)
	private ViewGroup recordingContainer;
	// wakelock
	private PowerManager.WakeLock wakeLock;


	private int currentIndex = 0;
	/**
	 * Copied from forumData in onCreate and attached to every post, praise and reply this screen
	 * sends; they stay empty until onCreate runs.
	 */
	private String userName = "";
	private String displayName = "";
	/**
	 * Kept in a field so onDestroy can unregister the same instance that onCreate registered.
	 */
	private ForumThreadAction.ForumThreadObserver observer;

	/**
	 * 初始化view
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Makes the volume keys adjust the music stream while this screen is in front.
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		setContentView(R.layout.forum_thread);
		// Shared text is written into the composer here, before forbiddenEmoji installs the input
		// filters, so those filters are not applied to it.
		processShareData();
		
		forbiddenEmoji();
		
		if(SDCardUtils.isSDCardMounted()){
			initFiles();
		}
		
		imm = (InputMethodManager) getApplicationContext().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		userName = forumData.getUsername();
		displayName = forumData.getDisplayName();

		
		// Back pressed while the reply box has focus closes the box and clears the draft.
		// Returning true consumes the key, so the activity is not finished; this happens for both
		// the down and the up event.
		replyEdit.setOnKeyListener(new View.OnKeyListener() {
            
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    replyView.setVisibility(View.GONE);
                    replyEdit.setText(null);
                    return true;
                } else {
                    return false;
                }
            }
        });

		listView.onLoadMoreComplete(false);

		// Any touch on the list hides the keyboard and closes an open reply box. Returning false
		// lets scrolling and item clicks go on as usual.
		listView.setOnTouchListener(new View.OnTouchListener() {
            
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                imm.hideSoftInputFromWindow(replyEdit.getWindowToken(),0);
                if (replyView.getVisibility() == View.VISIBLE) {
                    try {
                        replyView.setVisibility(View.GONE);
                        replyEdit.setText(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return false;
            }
        });
		
		forumThreadAdapter = new ForumThreadAdapter(this);
		forumThreadAdapter.setImageClickedListener(this);
		forumThreadAdapter.setPraiseClickedListener(this);
		forumThreadAdapter.setReplyClickedListener(this);
		forumThreadAdapter.setUrlClickListener(this);
		forumThreadAdapter.setDeleteClickedListener(this);
		forumThreadAdapter.setSixContentListener(this);

		// Lets the adapter release per-row resources when a row view moves to the scrap heap.
		listView.setRecyclerListener(new AbsListView.RecyclerListener() {
            @Override
            public void onMovedToScrapHeap(View view) {
                forumThreadAdapter.onViewRecycle(view);
            }
        });
		listView.setAdapter(forumThreadAdapter);
		// Must run after setAdapter, because refresh fills the adapter at once from the cache.
		loadForumThreadList();
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions run one ahead of adapter indexes, so list position 1 is adapter
                // item 0; the same offset appears in the position+1 selections below.
                ForumThreadModel model = forumThreadAdapter.getItem(position - 1);
                Intent intent = new Intent(ForumThreadActivity.this, ForumThreadDetailActivity.class);
                intent.putExtra("EXTRA_FORUM_MODEL", model);
                startActivity(intent);
            }
        });
		
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK,
				"ForumThreadActivity");
		// onUpdate reloads the changed threads from the DAO off the main thread and re-sorts them.
		// onDelete drops the given tids from the adapter at once.
		observer = new ForumThreadAction.ForumThreadObserver() {
            @Override
            public void onUpdate(final List<Integer> tids) {
                // A TreeSet copy orders the items by ForumThreadModel's natural ordering and
                // collapses equal models. The copy is taken on the calling thread, before the
                // background work changes it.
                final TreeSet<ForumThreadModel> models = new TreeSet<ForumThreadModel>(forumThreadAdapter.getList());
                final List<ForumThreadModel> newModels = new ArrayList<ForumThreadModel>();
                
                new AsyncTask<Void, Void, Void>() {
                    boolean needRolltoFirstItem = false;
                    @Override
                    protected Void doInBackground(Void... params) {
                        for(Integer tid:tids){
                            if(tid==null){
                                continue;
                            }
                            // Null tids and tids with no stored model are skipped, so they change
                            // nothing.
                            ForumThreadModel model = ForumThreadDao.loadForumThreadModel(tid);
                            if(model!=null){
                                // Removing and re-adding replaces an equal old model with the
                                // fresh one and re-sorts it. For example, tids [7, 8] where 7 is
                                // new and sorts first: the set is cleared to {7}, 8 is then added,
                                // and the adapter ends up holding only 7 and 8. For a single tid
                                // that is new and first, the set is kept and a scroll to the top
                                // is flagged.
                                boolean remove = models.remove(model);
                                models.add(model);
                                newModels.add(model);
                                if(!remove&&models.first().equals(model)){
                                    needRolltoFirstItem = true;
                                    if(tids.size()>1){
                                        models.clear();
                                        models.addAll(newModels);
                                    }
                                    
                                }
                            }
                        }
                        return null;
                    }
                    
                    @Override
                    protected void onPostExecute(Void result) {
                        super.onPostExecute(result);
                        // The 500 ms delay gives the adapter time to apply the new items before
                        // scrolling to list position 1, which is the first thread.
                        if(needRolltoFirstItem){
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    listView.smoothScrollToPosition(1);
                                }
                            }, 500);
                            
                        }
                        // The adapter gets a new ArrayList in the set's sorted order.
                        forumThreadAdapter.setItems(new ArrayList<ForumThreadModel>(models));
                        forumThreadAdapter.notifyDataSetChanged();
                    }
                }.execute();
                
                
            }

            @Override
            public void onDelete(List<Integer> tids) {
                forumThreadAdapter.deleteTids(tids);
                forumThreadAdapter.notifyDataSetChanged();
            }
        };
        // Registered only after the adapter exists, because both callbacks use it.
        forumThreadAction.registerObserver(observer);
	}
	

	
	private void forbiddenEmoji(){
		// Both fields block emoji and cap length; the composer and the reply box read their limits
		// from separate integer resources.
		mEditTextContent.setFilters(new InputFilter[]{new EmojiFilter(),new LenthChecker(getResources().getInteger(R.integer.max_forum_content_lenth))});
		replyEdit.setFilters(new InputFilter[]{new EmojiFilter(),new LenthChecker(getResources().getInteger(R.integer.max_forum_comment_lenth))});
	}

	private void initFiles(){
	}
	
	/**
	 * Chooses a handler by the MIME type prefix of the launching intent, and a normal launch with
	 * no type returns at once. Any exception, including missing extras, ends in the error toast.
	 */
	private void processShareData(){
		
		try {
            Intent intent = getIntent();
            String type = intent.getType();
            if(type == null){
                return;
            }
            
            if (type.startsWith("image")) {
                // 处理分享图片
                processImageIntent(intent);
            } else if (type.startsWith("audio")) {
                // 处理分享音频
                processAudioIntent(intent);
            } else if (type.startsWith("text")) {
                // 处理分享文本
                processTextIntent(intent);
            }
        } catch (Exception e) {
            toast("分享内容异常");
            e.printStackTrace();
        }
	}
	
	private void processImageIntent(Intent intent){
	}
	
	private void processAudioIntent(Intent intent){
	}
	
	/**
	 * A missing extras bundle makes getExtras return null, so the reads below throw, and
	 * processShareData's catch shows its toast.
	 */
	private void processTextIntent(Intent intent){
		
        Bundle extras = intent.getExtras();
        String title = extras.getString(Intent.EXTRA_SUBJECT);
        String content = extras.getString(Intent.EXTRA_TEXT);
        String url = extras.getString("url");
        String filePath = extras.getString("file");
        
        StringUtils.LinkSpec[] links = StringUtils.getUrls(content);
        
        // With no url extra and no link in the text, the text only pre-fills the composer and
        // takes focus.
        if(url == null&&links.length<=0){
            mEditTextContent.setText(content);
            mEditTextContent.requestFocus();
            return;
        }
        // The first link found stands in for a missing url extra. For example, a text holding two
        // links keeps the first as url, and both are removed from the content.
        if(url == null){
            url = links[0].getUrl();
        }
        
        if(links.length>0){
            for(StringUtils.LinkSpec link:links){
                content = StringUtils.replace(content, link.getUrl(), "");
            }
        }

        processUrlShare(filePath, title, content, url);
        
        
	}
	
    private void processUrlShare(final String filePath,String title,final String content,final String url){
	}
	
	private void loadForumThreadList(){
	    // The loader must be bound to the list before refresh reports completion to it.
	    pageLoader.init(listView);
	    pageLoader.refresh();
	}

	public void clickButton1(View view) {
		int id = view.getId();
		switch (id) {
		case R.id.btn_keyboard:
		case R.id.btn_multi_media:
			changeMultiMediaMode();
			break;
		case R.id.btn_back:
			hideKeyboard(view);
			finish();
			break;

		default:
			break;
		}
	}

	public void clickButton(View view) {
		int id = view.getId();
		String content;
		Intent intent;
		switch (id) {
		case R.id.btn_add:
			// The composer is cleared and the keyboard hidden before the empty check, so
			// whitespace-only input is discarded with a toast.
			content = mEditTextContent.getText().toString().trim();
			mEditTextContent.setText("");
			hideKeyboard(mEditTextContent);
			if (TextUtils.isEmpty(content)) {
				Toast.makeText(this, "请输入文本", Toast.LENGTH_SHORT).show();
				break;
			}

			// The callback only shows a toast; the list is not changed here, and new rows come in
			// only through the observer or a refresh.
			ForumThreadSubmitReq req = new ForumThreadSubmitReq();
			final ForumThreadModel forumThreadModel = new ForumThreadModel();
			forumThreadModel.setDisplayName(displayName);
			forumThreadModel.setUserName(userName);
			forumThreadModel.setContent(content);
			forumThreadModel.setType(LSYKEY_FORUMTHREAD_TYPE_CONTENT);
			req.setForumThread(forumThreadModel);
			
			forumThreadAction.submitForumThread(forumData.getSingleForumThreadAddress(), req, new CallBack<ForumThreadSubmitResp>() {
                
                @Override
                public void callback(ForumThreadSubmitResp ret) {
                    if(ret.isSuccessed()){
                        toast("发送成功");
                    }else{
                        toast("发送失败:"+ret.getErr_Msg());
                    }
                }

                @Override
                public void onFail(Throwable arg0, String arg1) {
                    toast("发送失败:"+arg1);
                }
            });
			break;
		// Both image buttons open ForumThreadSendImageActivity: mode 1 from the take-picture
		// button and mode 2 from the picture button.
		case R.id.btn_takepicture:
			intent = new Intent(ForumThreadActivity.this, ForumThreadSendImageActivity.class);
			intent.putExtra("EXTRA_INT_DEFAULT_MODE", 1);
			startActivity(intent);
			break;
		case R.id.btn_picture:
			intent = new Intent(ForumThreadActivity.this, ForumThreadSendImageActivity.class);
			intent.putExtra("EXTRA_INT_DEFAULT_MODE", 2);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	/**
	 * Field initializers run before onCreate, so the loader already exists when
	 * loadForumThreadList uses it.
	 */
	private ForumThreadPageLoader pageLoader = new ForumThreadPageLoader();

	// 显示或隐藏图标按钮页
	public void changeMultiMediaMode() {
		if (isMultiMediaMode) {
			isMultiMediaMode = false;
		} else {
			isMultiMediaMode = true;
		}

		if (isMultiMediaMode) {
			layoutText.setVisibility(View.GONE);
			hideKeyboard(layoutText);
			layoutMedia.setVisibility(View.VISIBLE);

		} else {
			layoutText.setVisibility(View.VISIBLE);
			mEditTextContent.requestFocus();
			// toggleSoftInput flips the keyboard state, so it shows the keyboard only if it was
			// hidden at that moment.
			imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

			layoutMedia.setVisibility(View.GONE);
		}
	}

	/**
	 * 关闭键盘
	 */
	public static void hideKeyboard(View paramView) {
		// The view's context gives the input manager and its window token names the window, so any
		// attached view in the window works.
		InputMethodManager localInputMethodManager = (InputMethodManager) paramView
				.getContext().getSystemService(
						Context.INPUT_METHOD_SERVICE);
		if (localInputMethodManager.isActive()) {
			localInputMethodManager.hideSoftInputFromWindow(
					paramView.getApplicationWindowToken(), 0);
		}
	}

	@Override
	public void onImageClicked(int index, List<String> thumbUrls) {
		// The list is copied into an ArrayList because putStringArrayListExtra accepts only that
		// type.
		Intent localIntent = new Intent(this, ImagePagerActivity.class);

		// 可放大的图片地址
		localIntent.putExtra("image_index", index);
		localIntent.putStringArrayListExtra("image_urls",
				new ArrayList<String>(thumbUrls));
		startActivity(localIntent);
	}


    @Override
    public void onPraiseBtnClick(final ForumThreadModel model) {
        ForumThreadPraiseReq req = new ForumThreadPraiseReq();
        req.setTid(model.getTid());
        req.setUserName(userName);
        req.setDisplayName(displayName);
        forumThreadAction.praiseForumThread(forumData.getSingleForumThreadAddress(), req, new CallBack<ForumThreadPraiseResp>() {

            @Override
            public void callback(ForumThreadPraiseResp ret) {
                // On success the server's message is shown after trimming, and a null message
                // becomes an empty toast.
                if(!ret.isSuccessed()){
                    toast("点赞失败:"+ret.getErr_Msg());
                }else{
                    toast(StringUtils.trimToEmpty(ret.getErr_Msg()));
                }
            }

            @Override
            public void onFail(Throwable arg0, String arg1) {
                toast("点赞失败:"+arg1);
            }
        });
    }

	
	@Override
    public void onReplyBtnClick(final ForumThreadModel forumThreadModel , final int position) {
	    // The send button's listener is replaced on each reply tap, so a send always targets the
	    // thread tapped last. Empty text is ignored.
	    mEditTextContent.clearFocus();
	    sendReplyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = replyEdit.getText().toString();
                if (StringUtils.isEmpty(content)) {
                    return;
                } else {
                    ForumThreadReplyReq replyReq = new ForumThreadReplyReq();
                    replyReq.setDisplayName(displayName);
                    replyReq.setUserName(userName);
                    replyReq.setTid(forumThreadModel.getTid());
                    replyReq.setContent(content);
                    
                    forumThreadAction.replyForumThread(forumData.getSingleForumThreadAddress(), replyReq, new CallBack<ForumThreadReplyResp>() {

                        @Override
                        public void callback(ForumThreadReplyResp ret) {
                            if(ret.isSuccessed()){
                                toast("回复成功");
                            }else{
                                toast("回复失败:"+ret.getErr_Msg());
                            }
                        }

                        @Override
                        public void onFail(Throwable arg0, String arg1) {
                            toast("回复失败:"+arg1);
                        }
                    });
                    // The box is cleared and hidden right after the request is issued, without
                    // waiting for its result.
                    replyEdit.setText(null);
                    replyView.setVisibility(View.GONE);
                    imm.hideSoftInputFromWindow(replyEdit.getWindowToken(), 0);
                }
            }
        });
	    
	    replyView.setVisibility(View.VISIBLE);
	    replyEdit.requestFocus();
	    // The delays let the reply box become visible and focused before the keyboard appears (200
	    // ms) and before the replied row is brought into view (300 ms, list position = index + 1).
	    handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS); 
            }
        }, 200);
	    handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listView.setSelection(position+1);
            }
        }, 300);

    }

	
	
	@Override
    public void onDeleteClicked(final Integer tid) {
	    // Only the positive button sends the delete request; any other button just closes the
	    // dialog. The row is removed later, through the observer's onDelete.
	    WxDialogUtils.createConfirmDialog(this, "立即删除该交流圈", "确定要删除?", new DialogInterface.OnClickListener() {
	        
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        ForumThreadDeleteReq req = new ForumThreadDeleteReq("delete");
                        req.setForumThreadDeleteModel(new ForumThreadDeleteModel(tid, forumData.getUsername()));
                        forumThreadAction.deleteForumThread(forumData.getSingleForumThreadAddress(), req, new CallBack<ForumThreadDeleteResp>() {
                            
                            @Override
                            public void callback(ForumThreadDeleteResp ret) {
                                // A false success flag shows the server's error message.
                                if(ret.isSuccessed()){
                                    toast("删除成功");
                                }else{
                                    toast("删除失败:"+ret.getErr_Msg());
                                }
                            }

                            @Override
                            public void onFail(Throwable arg0, String arg1) {
                                toast("删除失败:"+arg1);
                            }
                        });
                        break;
                }
            }
        }).show();
    }
	
	
	@Override
    public void onSixContentClick(int position) {
	    // Brings the row into view using the one-row offset between list positions and adapter
	    // indexes.
	    listView.setSelection(position+1);
	}
	
	/**
	 * Paging uses a tid cursor: refresh starts at 0, and load-more continues from the tid of the
	 * last item received.
	 */
	private class ForumThreadPageLoader extends PageLoader{
	    public ForumThreadPageLoader() {
	    }

	    private static final int PAGE_SIZE = 10;
	    /**
	     * Null after refresh starts and until the server answers; it then holds the last item's
	     * tid, or 0 when the first page came back empty.
	     */
	    private Integer lastId;
	    
        @Override
        public void refresh() {
            // The cached page is shown at once, and then the server is asked for the first page
            // from cursor 0.
            lastId = null;
            forumThreadAdapter.setItems(ForumThreadDao.loadFirstPageForumThreadModels(PAGE_SIZE));
            forumThreadAdapter.notifyDataSetChanged();
            
            forumThreadAction.refreshForumThread(0, PAGE_SIZE, new CallBack<ForumThreadListResp>() {

                @Override
                public void callback(ForumThreadListResp ret) {
                    // save is true, so a successful first page is also written to the DAO.
                    handleRefreshResp(true,ret);
                }

                @Override
                public void onFail(Throwable arg0, String arg1) {
                    toast(arg1);
                    onRefeshComplete(false);
                }
            });
        }
        
        public void handleRefreshResp(boolean save,final ForumThreadListResp result){
            // A result of "1" is treated as success, and any other value as failure.
            if(result.getResult().equals("1")){
                if(result.getItems()!=null&&result.getItems().size()>0){
                    lastId = result.getItems().get(result.getItems().size()-1).getTid();
                    
                }else{
                    lastId = 0;
                }
                onRefeshComplete(true);
                // Load-more is then enabled or disabled by the server's hasMoreItem flag.
                onLoadMoreComplete(true, result.isHasMoreItem());
                
                if(save){
                    // Saving runs off the main thread after completion has already been reported,
                    // so the UI does not wait for the write.
                    new AsyncTask<Void, Void, Void>() {
                        @Override
                        protected Void doInBackground(Void... params) {
                            ForumThreadDao.saveForumThreadResp(result);
                            return null;
                        }
                    }.execute();
                    
                }
            }else{
                // On failure the refresh is reported as failed, and load-more is reported complete
                // with more items still available.
                onRefeshComplete(false);
                onLoadMoreComplete(true,true);
            }
        }
        
        @Override
        public void loadmore() {
            forumThreadAction.refreshForumThread(lastId, PAGE_SIZE, new CallBack<ForumThreadListResp>() {
                @Override
                public void callback(ForumThreadListResp ret) {
                    if(ret.getResult().equals("1")){
                        // An empty page leaves lastId unchanged, so the next load-more asks from
                        // the same cursor.
                        if(ret.getItems()!=null&&ret.getItems().size()>0){
                            lastId = ret.getItems().get(ret.getItems().size()-1).getTid();
                        }
                        onLoadMoreComplete(true,ret.isHasMoreItem());
                    }else{
                        // A failed page leaves lastId as it was and reports load-more failed with
                        // more items still available.
                        toast(ret.getErr_Msg());
                        onLoadMoreComplete(false,true);
                    }
                }
                
                @Override
                public void onFail(Throwable arg0, String arg1) {
                    toast(arg1);
                    onLoadMoreComplete(false,true);
                }
            });
        }
    }
	
	
	
	
	@Override
	protected void onDestroy() {
	    // Unregistering first keeps observer callbacks from reaching the adapter after it has been
	    // released.
	    forumThreadAction.unRegisterObserver(observer);
		forumThreadAdapter.release();
		super.onDestroy();
	}
	
    @Override
    public void onUrlClick(String url) {
    }
}
