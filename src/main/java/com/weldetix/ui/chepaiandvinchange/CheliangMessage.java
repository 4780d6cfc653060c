/*
 * Fragment for the first tab of the plate change screen. Its layout holds the R.id.frl container,
 * where showfragment places an InputListItemFragment configured by CheliangConfig. The view is
 * inflated in onCreateView and released in onDestroyView. The list fragment is added through the
 * activity's fragment manager, not a child manager of this fragment.
 */
package com.weldetix.ui.chepaiandvinchange;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemFragment;

/**
 * 旧车信息的前端
 */

public class CheliangMessage extends Fragment {
    private View rootView;
    private static CheliangMessage mCheliangMessage;
    /**
     * 获取单例
     *
     * @return 返回CheliangMessage的单例
     */
    public static CheliangMessage newInstance() {
        // Returns the same fragment on every call; its view is inflated again after each
        // onDestroyView.
        if (mCheliangMessage == null)
            mCheliangMessage = new CheliangMessage();
        return mCheliangMessage;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates when no view is kept; the view is released in onDestroyView.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_cheliangmessage, container, false);
        }
        // showfragment runs each time the view is created, so the list is shown again whenever
        // this tab's view is rebuilt.
        showfragment();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
    }

    private void showfragment() {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction mtransaction = fm.beginTransaction();
        InputListItemFragment mListfragment = InputListItemFragment.newInstance()
                .setParams(CheliangConfig.getInstance().createConfig(getActivity(), false, false));
        // The tag "1" lookup keeps a second list fragment from being added when one is already
        // registered with the activity's manager.
        if (fm.findFragmentByTag("1") == null) {
            mtransaction.add(R.id.frl, mListfragment, "1");
        }
        mtransaction.show(mListfragment).commit();
    }

}
