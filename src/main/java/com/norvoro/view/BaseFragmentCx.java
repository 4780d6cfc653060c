/*
 * Fragment base sharing the same static action singletons as the other bases, with a long toast
 * that uses the application instance rather than the fragment's activity as context.
 */
package com.norvoro.view;

import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.norvoro.http.CreateCardActionImpl;
import com.norvoro.http.CtmActionImpl;
import com.norvoro.http.FeedBackActionImpl;
import com.norvoro.http.I.CreateCardAction;
import com.norvoro.http.I.CtmAction;
import com.norvoro.http.I.FeedBackAction;
import com.norvoro.http.I.LoginAction;
import com.norvoro.http.I.OwnerAction;
import com.norvoro.http.LoginActionImpl;
import com.norvoro.http.OwnerActionImpl;
import com.quaviza.uhf.uhfAndroid.common.App;

public class BaseFragmentCx extends Fragment {
    protected static CreateCardAction createCardAction = CreateCardActionImpl.getInstance();
    protected static LoginAction loginAction = LoginActionImpl.getInstance();
    protected static OwnerAction ownerAction = OwnerActionImpl.getInstance();
    protected static CtmAction ctmAction = CtmActionImpl.getInstance();
    protected static FeedBackAction feedBackAction = FeedBackActionImpl.getInstance();

    protected void toast(CharSequence text){
        Toast.makeText(App.getINSTANCE(), text, Toast.LENGTH_LONG).show();
    }
}
