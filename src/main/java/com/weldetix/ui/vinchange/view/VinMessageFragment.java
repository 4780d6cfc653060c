/*
 * Page fragment that fills its layout with an InputListItemFragment built from CheliangConfig,
 * using the host VinMessage's mIschange flag.
 */
package com.weldetix.ui.vinchange.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weldetix.ui.chepaiandvinchange.CheliangConfig;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemFragment;

public class VinMessageFragment extends Fragment {
    private View rootView;
    private static VinMessageFragment mVinMessageFragment;
    private boolean isvin;

    public VinMessageFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in rootView, so later onCreateView calls return the same view
        // instead of inflating again.
        if (rootView==null){
            rootView = inflater.inflate(R.layout.fragment_cheliangmessage,container,false);
        }
        showfragment();
        return rootView;
    }
    private void showfragment() {
        String Tag = "1";
        // Uses the activity's fragment manager, not the child one, so the list fragment belongs to
        // VinMessage.
        FragmentManager fg=getActivity().getSupportFragmentManager();
        FragmentTransaction ft=fg.beginTransaction();
        // The host must be a VinMessage, or this cast throws ClassCastException.
        VinMessage activity = (VinMessage) getActivity();
        InputListItemFragment inputListItemFragment = InputListItemFragment.newInstance()
                .setParams(CheliangConfig.getInstance().createConfig(getActivity(),true,activity.mIschange));
        // The tag "1" keeps a second child from being added to R.id.frl when this view is created
        // again.
        if(fg.findFragmentByTag(Tag) ==null){
            ft.add(R.id.frl,inputListItemFragment,Tag);
        }
        ft.show(inputListItemFragment).commit();
    }
}
