/*
 * Shows a list of input items in a ListView, set up from an InputListItemActivityParams object
 * passed in through setParams. When the view is created, initAdapter fills a new InputListAdapter
 * from those params and runs the init-data listener once on each item. It then installs the
 * change, focus and button listeners, wrapping the change listener so each edit sets itemChanged.
 * Across a state save only a key goes into the Bundle, and onCreate uses that key to look the
 * params up in the static cache. Results of started activities are handed to the params' result
 * listener along with the adapter.
 */
package com.quaviza.uhf.uhfAndroid.input.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;

import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.inputdraft.InputDraftInfoModel;
import com.quaviza.uhf.uhfAndroid.input.inputdraft.InputDraftListDelegate;
import com.quaviza.uhf.uhfAndroid.widget.FinalFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.tsz.afinal.annotation.view.ViewInject;

public class InputListItemFragment extends FinalFragment {

    private static String LOGTAG = "InputListItemActivity";

    /**
     * Called from onActivityResult with the host activity and the list adapter, so the handler can
     * write a result into items.
     */
    public static interface OnActivityResultListener {
        public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data, InputListAdapter adapter);
    }

    /**
     * Carries what the list needs from the page that opens it. Any field may be null; initAdapter
     * skips a null listener, or passes it on as it is.
     */
    public static class InputListItemActivityParams {
        private List<InputListItem> inputListItems;
        private InputListAdapter.OnInputListItemChangedListener onInputListItemChangedListener;
        private InputListAdapter.OnButtonClickedListener onButtonClickedListener;
        /**
         * Same callback type as the change listener, but called once per item while the adapter is
         * built, with a null holder, and it does not set itemChanged.
         */
        private InputListAdapter.OnInputListItemChangedListener initDataListener;
        private InputListAdapter.OnInputListItemFocusChangeListener onInputListItemFocusChangeListener;
        /**
         * Passed to the adapter through setObj.
         */
        private Object obj;
        private OnActivityResultListener onActivityResultListener;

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

        public Object getObj() {
            return obj;
        }

        public void setObj(Object obj) {
            this.obj = obj;
        }

        public OnActivityResultListener getOnActivityResultListener() {
            return onActivityResultListener;
        }

        public void setOnActivityResultListener(OnActivityResultListener onActivityResultListener) {
            this.onActivityResultListener = onActivityResultListener;
        }
    }

    //前一个页面传递过来的参数
    private InputListItemActivityParams params;

    public InputDraftInfoModel draftInfo;

    @ViewInject(id = R.id.input_list)
    private ListView listView;

    private InputListAdapter inputListAdapter;

    private InputDraftListDelegate inputDraftListDelegate = null;

    /**
     * Public edit flag: set to true by the wrapped change listener from initAdapter, and reset to
     * false each time the view is created.
     */
    public boolean itemChanged = false;

    /**
     * Static, so it is shared by every instance and outlives the fragment and activity objects.
     * onSaveInstanceState puts entries in, and restoreParams or onDestroy takes them out.
     */
    private  final static Map<String,InputListItemActivityParams> paramsCache = new HashMap<String,InputListItemActivityParams>();

    // One cache key for this instance, however often its state is saved.
    private String paramsUUID;

    /**
     * Takes no arguments; attach params afterwards with setParams, for example
     * newInstance().setParams(p).
     */
    public static InputListItemFragment newInstance() {
        InputListItemFragment frag = new InputListItemFragment();
        return frag;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Without params nothing is written, neither the key nor itemChanged, so after recreation
        // itemChanged reads as false.
        if ( params != null ) {
            //params 不写入 Bundle，而是以 UUID 为键暂存在静态缓存中
            if ( paramsUUID == null ) {
                paramsUUID = UUID.randomUUID().toString();
            }
            // Every save writes the map, but repeated saves under the same key replace one entry
            // instead of adding more.
            paramsCache.put(paramsUUID,params);
            outState.putString("paramsUUID",paramsUUID);
            outState.putBoolean("itemChanged", itemChanged);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onViewCreated, so params restored here are the ones initAdapter uses when
        // the view is rebuilt.
        restoreParams(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The saved params are kept only for an activity that is destroyed to be recreated.
        if ( getActivity().isFinishing() || !getActivity().isDestroyed() ) {
            // paramsUUID is null if state was never saved; HashMap accepts a null key, so remove
            // then finds nothing.
            paramsCache.remove(paramsUUID);
        }
    }

    private void restoreParams(Bundle savedInstanceState) {
        if ( savedInstanceState != null ) {
            // This local shadows the field, so the field stays null here, and the recreated
            // fragment's next save draws a new key.
            String paramsUUID = savedInstanceState.getString("paramsUUID");
            if ( paramsUUID != null ) {
                params = paramsCache.get(paramsUUID);
                // The entry is removed as soon as it is read, so a saved params object is restored
                // at most once.
                paramsCache.remove(paramsUUID);
            }
            itemChanged = savedInstanceState.getBoolean("itemChanged", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the view is not attached here; the fragment manager adds it
        // to the container.
        return inflater.inflate(R.layout.input_list_item_fragment, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initAdapter();
        // Cleared once the adapter is built. Because this runs after onCreate, it also overrides
        // the value restoreParams read from the Bundle.
        itemChanged = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the rows each time the fragment resumes, so item data changed meanwhile, for
        // example in onActivityResult, is shown.
        inputListAdapter.notifyDataSetChanged();
    }

    /**
     * Returns this for chaining. It must be called before onViewCreated, because params are read
     * only once, in initAdapter.
     */
    public InputListItemFragment setParams(InputListItemActivityParams params) {
        this.params = params;
        return this;
    }

    /**
     * Null until onViewCreated has run initAdapter.
     */
    public InputListAdapter getInputListAdapter() {
        return inputListAdapter;
    }

    private void initViews() {
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // After removal getActivity can return null, so the touch is not handled further.
                if ( !isAdded() ) {
                    //Fragment 已经被remove。
                    return false;
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    //强制隐藏键盘
                    ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    //将焦点聚焦于listView
                    listView.requestFocus();
                }
                // Returning false leaves the event unconsumed, so the ListView still scrolls and
                // clicks rows as usual.
                return false;
            }
        });
    }

    private void initAdapter() {
        inputListAdapter = new InputListAdapter(getActivity());
        // With null params the adapter stays empty; only the fragment link and the ListView hookup
        // below are done.
        if ( params != null ) {
            inputListAdapter.setObj(params.getObj());
            List<InputListItem> itemList = params.getInputListItems();
            if ( itemList != null ) {
                for (InputListItem item : itemList) {
                    inputListAdapter.addItem(item);
                }
            }
            if ( params.getInitDataListener() != null ) {
                //设定数据监听
                InputListAdapter.OnInputListItemChangedListener initDataListener =
                        params.getInitDataListener();
                for (InputListItem item : inputListAdapter.getInputListDataList()) {
                    // The holder is null because no row views exist yet, and the activity serves
                    // as context.
                    initDataListener.OnInputListItemChanged(item, inputListAdapter, null, getActivity());
                }
            }
            if ( params.getOnInputListItemChangedListener() != null ) {
                InputListAdapter.OnInputListItemChangedListener onInputListItemChangedListener = new InputListAdapter.OnInputListItemChangedListener() {
                    // The delegate is read from params once, when this wrapper is built.
                    InputListAdapter.OnInputListItemChangedListener itemChangedListener = params
                            .getOnInputListItemChangedListener();

                    @Override
                    public void OnInputListItemChanged(InputListItem item, InputListAdapter adapter,
                                                       InputListViewHolder holder, Context context) {
                        // Set before delegating, so the flag is already true even if the delegate
                        // throws.
                        itemChanged = true;
                        itemChangedListener.OnInputListItemChanged(item, adapter, holder, context);
                    }
                };
                inputListAdapter.setOnItemChangedListener(onInputListItemChangedListener);
            }

            if(params.getOnInputListItemFocusChangeListener() != null)
            {
                // Forwards each call unchanged; unlike the change wrapper it touches no fragment
                // state.
                InputListAdapter.OnInputListItemFocusChangeListener listener = new InputListAdapter.OnInputListItemFocusChangeListener() {
                    InputListAdapter.OnInputListItemFocusChangeListener itemFocusChangeListener = params.getOnInputListItemFocusChangeListener();
                    @Override
                    public void OnInputListFocusChange(InputListItem item, InputListAdapter adapter, InputListViewHolder holder, Context context,boolean isFocus) {
                        itemFocusChangeListener.OnInputListFocusChange(item, adapter, holder, context,isFocus);
                    }
                };
                inputListAdapter.setInputListItemFocusChangeListener(listener);
            }

            // Set whether or not a listener was given, so a null value passes straight through.
            inputListAdapter.setOnButtonClickedListener(params.getOnButtonClickedListener());

        }
        // Done even without params, giving the adapter a reference back to this fragment.
        inputListAdapter.setmFragment(this);
        listView.setAdapter(inputListAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        FragmentActivity activity = getActivity();
        // All three must be present; otherwise the result is dropped without notice.
        if (params != null && params.getOnActivityResultListener() != null && activity != null ) {
            final OnActivityResultListener onActivityResultListener = params.getOnActivityResultListener();
            onActivityResultListener.onActivityResult(activity, requestCode, resultCode, data, inputListAdapter);
        }
    }

}
