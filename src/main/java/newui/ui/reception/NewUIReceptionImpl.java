/*
 * Routes list queries through one lazily created instance. getInstance is synchronized, so
 * concurrent first calls share a single object. homeRecyclerViewListQuery passes its map, URL,
 * callback, type and dialog unchanged to NewOkHttpUtil.mInstance.post.
 */
package newui.ui.reception;

import android.app.Dialog;

import com.weldetix.utlis.OnCallback;

import java.lang.reflect.Type;
import java.util.Map;

import newui.utils.NewOkHttpUtil;

/**
 * 网络请求使用OKHTTP
 */
@SuppressWarnings("unused")
public class NewUIReceptionImpl {

    private static NewUIReceptionImpl mNewUIReceptionAction;

    public static synchronized NewUIReceptionImpl getInstance() {
        if (mNewUIReceptionAction == null) {
            mNewUIReceptionAction = new NewUIReceptionImpl();
        }
        return mNewUIReceptionAction;
    }

    public void homeRecyclerViewListQuery(Map<String, Object> map,
                                          String url,
                                          OnCallback mListener,
                                          Type type,
                                          Dialog mDialog) {
        NewOkHttpUtil.mInstance.post(map, url, mListener, type,mDialog);
    }


}
