// Stand-in for the okhttputils library, which no registry serves: the app's saved HTTP cookies,
// kept in SharedPreferences, one entry a host.
package com.zhy.http.okhttp.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class PersistentCookieStore {
    private final SharedPreferences prefs;

    public PersistentCookieStore(Context context) {
        prefs = context.getSharedPreferences("CookiePrefsFile", Context.MODE_PRIVATE);
    }

    /** Keeps the cookies that a reply from url set, in place of the host's ones of the same name. */
    public void add(HttpUrl url, List<Cookie> cookies) {
        Map<String, Cookie> kept = new LinkedHashMap<>();
        for (Cookie c : saved(url)) kept.put(c.name(), c);
        for (Cookie c : cookies) kept.put(c.name(), c);
        StringBuilder sb = new StringBuilder();
        for (Cookie c : kept.values()) {
            if (c.expiresAt() > System.currentTimeMillis()) sb.append(c).append('\n');
        }
        prefs.edit().putString(url.host(), sb.toString()).commit();
    }

    /** The saved cookies of url's host that apply to url and have not expired. */
    public List<Cookie> get(HttpUrl url) {
        List<Cookie> out = new ArrayList<>();
        for (Cookie c : saved(url)) {
            if (c.matches(url) && c.expiresAt() > System.currentTimeMillis()) out.add(c);
        }
        return out;
    }

    /** Forgets every saved cookie. */
    public boolean removeAll() {
        return prefs.edit().clear().commit();
    }

    private List<Cookie> saved(HttpUrl url) {
        List<Cookie> out = new ArrayList<>();
        for (String line : prefs.getString(url.host(), "").split("\n")) {
            Cookie c = line.isEmpty() ? null : Cookie.parse(url, line);
            if (c != null) out.add(c);
        }
        return out;
    }
}
