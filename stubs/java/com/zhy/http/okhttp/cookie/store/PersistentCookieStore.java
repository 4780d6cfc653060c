// Stand-in for the okhttputils library, which no registry serves: the app's saved HTTP cookies,
// kept in SharedPreferences.
package com.zhy.http.okhttp.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

public class PersistentCookieStore {
    private final SharedPreferences prefs;

    public PersistentCookieStore(Context context) {
        prefs = context.getSharedPreferences("CookiePrefsFile", Context.MODE_PRIVATE);
    }

    /** Forgets every saved cookie. */
    public boolean removeAll() {
        return prefs.edit().clear().commit();
    }
}
