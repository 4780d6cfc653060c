/*
 * Static base for form-setup classes such as AddFamilyMemberConfig: shared action singletons,
 * helpers that add input items, a parameter lookup by key, and a toast that needs no activity.
 */
package com.norvoro.view;

import android.widget.Toast;

import com.norvoro.dao.InputParamListDbNew;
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
import com.quaviza.uhf.uhfAndroid.common.ClientDataDao;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamList;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;

import java.util.List;

public class BaseConfig {
    protected static CreateCardAction createCardAction = CreateCardActionImpl.getInstance();
    protected static LoginAction loginAction = LoginActionImpl.getInstance();
    protected static OwnerAction ownerAction = OwnerActionImpl.getInstance();
    protected static CtmAction ctmAction = CtmActionImpl.getInstance();
    protected static FeedBackAction feedBackAction = FeedBackActionImpl.getInstance();
    protected static ClientDataDao clientDataDao = ClientDataDao.getInstance();

    /**
     * A null list or item is ignored; the adapter overload below does no null check.
     */
    protected static void addItem(InputListItem item, List<InputListItem> list) {
        if (list == null || item == null) return;
        list.add(item);
    }
    protected static void addItem(InputListItem item, InputListAdapter adapter) {
        adapter.addItem(item);
    }

    protected static InputParamList getParamByKey(String key){
        return InputParamListDbNew.getByKey(key);
    }
    /**
     * Uses the application instance as context, so static code with no activity can show it.
     */
    protected static void toast(String text){
        Toast.makeText(App.getINSTANCE(),text,Toast.LENGTH_LONG).show();
    }
}
