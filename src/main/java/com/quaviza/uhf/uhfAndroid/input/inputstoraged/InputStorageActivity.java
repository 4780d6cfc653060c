/*
 * Shows a list of form items whose values are kept in shared preferences between visits. A caller
 * passes the items and a title through startInputListActivity, which stores them on the App
 * singleton and puts the mode in the intent. onCreate takes them from App, clears that slot, loads
 * each item's stored value through InputStoragedDao and adds the item to the adapter. Each change
 * the adapter reports is written straight back through InputStoragedDao.inputListItemToStorage.
 * Mode 2 shows the save button and any other mode hides it.
 */
package com.quaviza.uhf.uhfAndroid.input.inputstoraged;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.common.App;
import com.quaviza.uhf.uhfAndroid.input.inputdraft.InputDraftListDelegate;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;

import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * Acts as the listener for its own adapter, so every reported item change reaches
 * OnInputListItemChanged.
 */
public class InputStorageActivity extends FinalActivity implements InputListAdapter.OnInputListItemChangedListener {

    private static final String LOGTAG = "InputStorageActivity";
    private static final String SP_NAME = "InputStroage";
    @ViewInject(id = R.id.input_list)
    private ListView listView;

    private InputListAdapter inputListAdapter;


    @ViewInject(id = R.id.btn_back)
    private Button btnBack;

    @ViewInject(id = R.id.text_title)
    private TextView titleTv;

    @ViewInject(id = R.id.btn_save)
    private Button btnSave;

    private InputDraftListDelegate inputDraftListDelegate = null;
    /**
     * Stays 1 when the intent carries no INPUT_BASE_MODE extra. Only the value 2 changes
     * behaviour, by showing the save button.
     */
    int mode = 1;

    private InputListStorageItemActivityParams params;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // afinal's FinalActivity fills the @ViewInject fields when the layout is set. initData
        // must then run before initViews, because initViews reads params and mode.
        setContentView(R.layout.input_list_storage_item_activity);
        initData();
        initViews();
        initAdapter();
    }

    private void initAdapter(){
        this.inputListAdapter = new InputListAdapter(this);


        if (null != params) {
            List<InputListItem> inputListItems = params.inputListItems;
            if (null != inputListItems) {
                for (InputListItem inputListItem : inputListItems) {
                    // Loads the stored value into each item before adding it, so the list opens
                    // showing the last saved state.
                    InputStoragedDao.storageToInputLIstItem(inputListItem);
                    inputListAdapter.addItem(inputListItem);
                }
            }
            // The save handler is attached only when params were passed in.
            btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    new InputListItem(19, "btn_save", "保存");
                }
            });
        }

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        inputListAdapter.setOnItemChangedListener(this);
        listView.setAdapter(inputListAdapter);
    }

    private void initData(){
        App INSTANCE = App.getINSTANCE();
        // Params travel through App rather than the intent. The slot is cleared right after
        // reading, so a later launch cannot pick up these items. If the slot is empty, params
        // stays null, the list starts empty and the title is not set.
        if (null != INSTANCE.getInputStorageListItemParams()) {
            this.params = INSTANCE.getInputStorageListItemParams();
        }
        INSTANCE.setInputListStorageItemParams(null);

        Intent intent = this.getIntent();
        mode = intent.getIntExtra("INPUT_BASE_MODE", 1);
    }

    private void initViews(){
        if (null != this.params) {
            titleTv.setText(params.getTitle());
        }
        if (btnSave != null) {
            if (mode == 2) {
                btnSave.setVisibility(View.VISIBLE);
            } else {
                btnSave.setVisibility(View.GONE);
            }
        }
    }



    /**
     * Does nothing when either context or params is null. The params must be placed on App before
     * startActivity, because initData reads them from there.
     */
    public static void startInputListActivity(InputListStorageItemActivityParams params ,int mode, Activity context){
        if (null == context || null == params ) {
            return;
        }
        App.getINSTANCE().setInputListStorageItemParams(params);
        Intent intent = new Intent(context, InputStorageActivity.class);
        intent.putExtra("INPUT_BASE_MODE", mode);
        context.startActivity(intent);
    }


    @Override
    public void OnInputListItemChanged(InputListItem inputListItem, InputListAdapter listAdapter, InputListViewHolder holder, Context context) {
        // Persists the item on every change. inputListItemToStorage is synchronized, so concurrent
        // writes run one at a time.
        InputStoragedDao.inputListItemToStorage(inputListItem);
    }


    public static class InputListStorageItemActivityParams {
        private List<InputListItem> inputListItems;
        private String title;

        public List<InputListItem> getInputListItems() {
            return inputListItems;
        }

        public void setInputListItems(List<InputListItem> inputListItems) {
            this.inputListItems = inputListItems;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

}
