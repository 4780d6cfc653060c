/*
 * Shows a title and a list of InputListItem rows through an InputListAdapter. The view is inflated
 * once on the first onCreateView and cached in rootView. Later calls return that same view, so the
 * title and items present on the first call are what gets shown.
 */
package com.quaviza.uhf.uhfAndroid.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;

import java.util.List;

public class MainPageFragment extends Fragment {
    private View rootView;
    private ListView listView;
    private String title;
    private TextView titleView;
    private List<InputListItem> items;
    private InputListAdapter adapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // title and items are read only on this first build; a null items list leaves the adapter
        // empty, and later changes to either field do not reach the cached view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.main_page_fragment, null);
            listView = (ListView) rootView.findViewById(R.id.main_list);
            titleView = (TextView) rootView.findViewById(R.id.main_title);
            titleView.setText(title);
            adapter = new InputListAdapter(getActivity());
            if(items != null) {
                for(InputListItem input : items) {
                    adapter.addItem(input);
                }
            }
            listView.setAdapter(adapter);
        }else {
            // 复用已创建的视图前先从旧父容器中移除
            ViewGroup parent = (ViewGroup) rootView.getParent();
            // A view can have only one parent, so returning it while it is still attached would
            // make the new container's addView throw IllegalStateException.
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }
}
