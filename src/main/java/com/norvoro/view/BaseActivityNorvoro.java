/*
 * Base activity that adds a shared CtmAction instance, a helper that copies a Bundle into a map,
 * and a long toast.
 */
package com.norvoro.view;

import android.os.Bundle;
import android.widget.Toast;

import com.norvoro.http.CtmActionImpl;
import com.norvoro.http.I.CtmAction;

import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalActivity;

public class BaseActivityNorvoro extends FinalActivity {
    protected CtmAction ctmAction = CtmActionImpl.getInstance();
    /**
     * A null bundle yields an empty mutable map rather than null, so callers can iterate or add to
     * it without checking.
     */
    protected static Map<String, Object> fromBundle(Bundle bundle)
    {
        Map<String, Object> params = new HashMap<>();
        if (bundle == null)
        {
            return params;
        }
        else
        {
            for (String key : bundle.keySet())
            {
                params.put(key, bundle.get(key));
            }
            return params;
        }
    }
    /**
     * Always LENGTH_LONG, with this activity as the context.
     */
    protected void toast(CharSequence text){
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }
}
