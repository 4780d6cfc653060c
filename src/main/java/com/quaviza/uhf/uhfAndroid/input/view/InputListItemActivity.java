/*
 * Hosts a configurable form of InputListItem rows whose title, rows, buttons and callbacks all
 * come from an InputListItemActivityParams object. The caller builds an Intent with
 * generateInputListItemIntent, which parks the params in the App singleton and puts the mode in an
 * extra. onCreate takes those params, then builds the views, the adapter and the draft delegate in
 * that order. The activity forwards save clicks, back presses, activity results, row changes and
 * focus changes to the params' listeners, and it records in itemChanged whether any row was
 * edited.
 */
package com.quaviza.uhf.uhfAndroid.input.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.common.App;
import com.quaviza.uhf.uhfAndroid.input.inputdraft.InputDraftInfoModel;
import com.quaviza.uhf.uhfAndroid.input.inputdraft.InputDraftListDelegate;
import com.quaviza.uhf.uhfAndroid.input.inputstoraged.InputListDataDao;
import com.quaviza.uhf.uhfAndroid.input.inputstoraged.InputListDataModel;

import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 通用的Activity-Inputlist
 */
public class InputListItemActivity extends FinalActivity {

    private static String LOGTAG = InputListItemActivity.class.getSimpleName();

    @ViewInject(id = R.id.text_title)
    private TextView titleTv;

    @ViewInject(id = R.id.input_list)
    private ListView listView;
    @ViewInject(id = R.id.btn_back)
    private Button btnBack;
    @ViewInject(id = R.id.btn_save)
    private Button btnSave;

    /**
     * Set only by initData; it stays null if no params were found, and in that case the activity
     * finishes.
     */
    private InputListItemActivityParams params;

    private InputListAdapter inputListAdapter;

    /**
     * Built from the launching Intent; its callback reads inputListAdapter when it fires, so it
     * depends on initAdapter having run, which onCreate does first.
     */
    private InputDraftListDelegate inputDraftListDelegate = null;
    public InputDraftInfoModel draftInfo;

    /**
     * The mode read from the INPUT_BASE_MODE extra, which defaults to 1; only 2 and -1 show the
     * save button.
     */
    int mode = 1;

    public boolean itemChanged = false;   //是否改变了信息

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.input_list_item_activity);

        // When no params are available, initData has already called finish(), so no view, adapter
        // or delegate is set up.
        if (initData()) {
            initViews();
            initAdapter();
            initDraftDelegate();
        }

        // Reset after setup so that the activity starts out as unchanged, whatever ran while the
        // rows were being loaded.
        itemChanged = false;
    }

    private void initDraftDelegate() {
        this.inputDraftListDelegate = new InputDraftListDelegate(getIntent()) {
            @Override
            public void didSelectByDraftInfo(InputDraftInfoModel draftInfo, List<InputListDataModel> inputDataItems) {
                Log.i(LOGTAG, "didSelectByDraftInfo");
                // The chosen draft is kept on the activity, and its stored rows are written back
                // into the live adapter.
                InputListItemActivity.this.draftInfo = draftInfo;
                InputListDataDao.recovoryDraft(inputListAdapter, draftInfo, inputDataItems);


            }
        };
    }

    private void initViews() {
        if (params != null)
            titleTv.setText(params.getTitle());
        // When a touch ends, the soft keyboard is hidden and focus moves to the list, which takes
        // it away from any input row. Returning false leaves the touch to the list, so it still
        // scrolls and handles clicks.
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getApplicationWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    listView.requestFocus();
                }

                return false;
            }
        });

        if (btnSave != null) {
            // In any other mode the button is INVISIBLE rather than GONE, so the header keeps its
            // layout.
            if (mode == 2 || mode == -1) {
                btnSave.setVisibility(View.VISIBLE);
                if (params != null && params.getSaveBtnTitle() != null)
                    btnSave.setText(params.getSaveBtnTitle());
            } else  //设置不可见但是占位
                btnSave.setVisibility(View.INVISIBLE);

        }
    }

    private boolean initData() {
        App app = App.getINSTANCE();
        // After a configuration change the params come back from onRetainNonConfigurationInstance
        // and are put back into App, so the read below finds them again.
        if (getLastNonConfigurationInstance() != null)
            app.setInputListItemParams((InputListItemActivityParams) getLastNonConfigurationInstance());
        // The params are taken from App and then cleared there, so each handoff is used once; with
        // nothing to take, the activity finishes and returns false.
        if (app.getInputListItemParams() != null) {
            this.params = app.getInputListItemParams();
            app.setInputListItemParams(null);
            mode = getIntent().getIntExtra("INPUT_BASE_MODE", 1);
            return true;
        } else
            finish();
        return false;
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        // Keeps the params, listeners included, across a configuration change, because App no
        // longer holds them after initData.
        return params;
    }

    private void initAdapter() {
        this.inputListAdapter = new InputListAdapter(this);

        if (params != null) {
            // The caller's object is handed to the adapter so that the listeners can reach it
            // through the adapter.
            inputListAdapter.setObj(params.getObj());   // 注入
            if (params.inputListItems != null) {
                for (InputListItem item : params.inputListItems) {
                    inputListAdapter.addItem(item);
                }
            }
            // The init listener runs once for every row now in the adapter, with a null holder, so
            // it can fill in starting values before the list is shown.
            if (params.getInitDataListener() != null) {
                InputListAdapter.OnInputListItemChangedListener initDataListener = params.getInitDataListener();
                for (InputListItem item : inputListAdapter.getInputListDataList()) {
                    initDataListener.OnInputListItemChanged(item, inputListAdapter, null, this);
                }
            }

            // 保存按钮添加监听
            this.btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Save is reported through the same change listener as a synthetic item built
                    // from the values shown; it goes straight to the params listener, not the
                    // wrapper below, so it does not set itemChanged.
                    InputListItem item = new InputListItem(19, "btn_save", "保存");
                    if (params.getOnInputListItemChangedListener() != null) {
                        params.getOnInputListItemChangedListener().OnInputListItemChanged(item,
                                inputListAdapter, null, InputListItemActivity.this);
                    }
                }
            });

            // 监听元素改变
            if (params.getOnInputListItemChangedListener() != null) {
                // This wrapper marks the form as changed before it passes each row change on to
                // the caller's listener.
                InputListAdapter.OnInputListItemChangedListener changeListener = new InputListAdapter.OnInputListItemChangedListener() {
                    InputListAdapter.OnInputListItemChangedListener itemChangedListener = params.getOnInputListItemChangedListener();

                    @Override
                    public void OnInputListItemChanged(InputListItem item, InputListAdapter adapter, InputListViewHolder holder, Context context) {
                        itemChanged = true;
                        itemChangedListener.OnInputListItemChanged(item, adapter, holder, context);
                    }
                };
                inputListAdapter.setOnItemChangedListener(changeListener);
            }

            //按钮点击事件
            this.inputListAdapter.setOnButtonClickedListener(this.params.getOnButtonClickedListener());
            //监听输入框焦点事件
            if (params.getOnInputListItemFocusChangeListener() != null) {
                // The caller's focus listener is captured once, and every focus change is passed
                // through to it unchanged.
                InputListAdapter.OnInputListItemFocusChangeListener focusListener = new InputListAdapter.OnInputListItemFocusChangeListener() {
                    InputListAdapter.OnInputListItemFocusChangeListener itemFocusChangeListener =
                            params.getOnInputListItemFocusChangeListener();

                    @Override
                    public void OnInputListFocusChange(InputListItem item, InputListAdapter adapter, InputListViewHolder holder, Context context, boolean hasFocus) {
                        itemFocusChangeListener.OnInputListFocusChange(item, adapter, holder, context, hasFocus);
                    }
                };
                inputListAdapter.setInputListItemFocusChangeListener(focusListener);
            }
        }

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The list is attached last, after the rows and listeners are already on the adapter.
        listView.setAdapter(inputListAdapter);
    }

    /**
     * 获取跳转方式
     */
    public static Intent generateInputListItemIntent(InputListItemActivityParams params, int startType, Activity activity) {
        // Returns null when the activity or the params are missing, and in that case App is not
        // touched.
        if (activity == null || params == null)
            return null;
        // The params go through the App singleton, not the Intent, and initData takes them from
        // there. The caller must start the returned Intent before it builds another one, since the
        // next call replaces them.
        App.getINSTANCE().setInputListItemParams(params);
        Intent intent = new Intent(activity, InputListItemActivity.class);
        // This extra becomes the mode that decides whether the save button is shown.
        intent.putExtra("INPUT_BASE_MODE", startType);
        return intent;
    }

    @Override
    public void onBackPressed() {

        // With a listener set, the default back behaviour is skipped, so the activity closes only
        // if the listener closes it; the listener gets null for both the button and the item.
        if (this.params.getOnBackPressedListener() == null) {
            super.onBackPressed();
        } else {  //处理返回键
            this.params.getOnBackPressedListener().OnButtonClicked(null, null, inputListAdapter, this);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from launched activities are passed on with the adapter, so the caller can
        // update rows from them.
        if (params.getOnActivityResultListener() != null) {
            params.getOnActivityResultListener().onActivityResult(this,requestCode,resultCode,data,inputListAdapter);
        }
    }

    public interface OnActivityResultListener {
        void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data, InputListAdapter adapter);
    }

    /**
     * A holder for everything the activity needs that cannot go into an Intent extra; it is filled
     * by the caller and read by the activity.
     */
    public static class InputListItemActivityParams {
        private List<InputListItem> inputListItems;
        private InputListAdapter.OnInputListItemChangedListener onInputListItemChangedListener;
        private InputListAdapter.OnButtonClickedListener onButtonClickedListener;
        private InputListAdapter.OnInputListItemChangedListener initDataListener;
        private InputListAdapter.OnInputListItemFocusChangeListener onInputListItemFocusChangeListener;
        private String title;
        private String saveBtnTitle;
        /**
         * The activity never reads this field; it takes its mode from the INPUT_BASE_MODE extra.
         */
        private int startType;

        private Object obj;

        /**
         * Replaces the default back behaviour when set; see onBackPressed.
         */
        private InputListAdapter.OnButtonClickedListener onBackPressedListener;

        private OnActivityResultListener onActivityResultListener;

        public InputListItemActivityParams() {
        }

        public List<InputListItem> getInputListItems() {
            return inputListItems;
        }

        public void setInputListItems(List<InputListItem> inputListItems) {
            this.inputListItems = inputListItems;
        }

        public InputListAdapter.OnInputListItemChangedListener getOnInputListItemChangedListener() {
            return onInputListItemChangedListener;
        }

        public void setOnInputListItemChangedListener(InputListAdapter.OnInputListItemChangedListener onInputListItemChangedListener) {
            this.onInputListItemChangedListener = onInputListItemChangedListener;
        }

        public InputListAdapter.OnButtonClickedListener getOnButtonClickedListener() {
            return onButtonClickedListener;
        }

        public void setOnButtonClickedListener(InputListAdapter.OnButtonClickedListener onButtonClickedListener) {
            this.onButtonClickedListener = onButtonClickedListener;
        }

        public InputListAdapter.OnInputListItemChangedListener getInitDataListener() {
            return initDataListener;
        }

        public void setInitDataListener(InputListAdapter.OnInputListItemChangedListener initDataListener) {
            this.initDataListener = initDataListener;
        }

        public InputListAdapter.OnInputListItemFocusChangeListener getOnInputListItemFocusChangeListener() {
            return onInputListItemFocusChangeListener;
        }

        public void setOnInputListItemFocusChangeListener(InputListAdapter.OnInputListItemFocusChangeListener onInputListItemFocusChangeListener) {
            this.onInputListItemFocusChangeListener = onInputListItemFocusChangeListener;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSaveBtnTitle() {
            return saveBtnTitle;
        }

        public void setSaveBtnTitle(String saveBtnTitle) {
            this.saveBtnTitle = saveBtnTitle;
        }

        public int getStartType() {
            return startType;
        }

        public void setStartType(int startType) {
            this.startType = startType;
        }

        public Object getObj() {
            return obj;
        }

        public void setObj(Object obj) {
            this.obj = obj;
        }

        public InputListAdapter.OnButtonClickedListener getOnBackPressedListener() {
            return onBackPressedListener;
        }

        public void setOnBackPressedListener(InputListAdapter.OnButtonClickedListener onBackPressedListener) {
            this.onBackPressedListener = onBackPressedListener;
        }

        public OnActivityResultListener getOnActivityResultListener() {
            return onActivityResultListener;
        }

        public void setOnActivityResultListener(OnActivityResultListener onActivityResultListener) {
            this.onActivityResultListener = onActivityResultListener;
        }
    }
}
