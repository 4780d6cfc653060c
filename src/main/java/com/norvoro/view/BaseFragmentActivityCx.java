/*
 * FragmentActivity base that does view injection itself. Each setContentView overload calls
 * initInjectedView, which scans the activity's own declared fields for @ViewInject, assigns the
 * view with the matching id from the decor view and wires the named click, long-click, item-click,
 * item-long-click and select handlers through EventListener. It also caches Resources in onCreate
 * and offers toasts.
 */
package com.norvoro.view;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Toast;

import com.norvoro.http.CreateCardActionImpl;
import com.norvoro.http.I.CreateCardAction;
import com.norvoro.http.I.LoginAction;
import com.norvoro.http.I.OwnerAction;
import com.norvoro.http.LoginActionImpl;
import com.norvoro.http.OwnerActionImpl;

import java.lang.reflect.Field;

import net.tsz.afinal.annotation.view.EventListener;
import net.tsz.afinal.annotation.view.Select;
import net.tsz.afinal.annotation.view.ViewInject;

public class BaseFragmentActivityCx extends FragmentActivity {
    /**
     * Assigned in onCreate, so it is null before that runs.
     */
    protected Resources resources;
    protected static CreateCardAction createCardAction = CreateCardActionImpl.getInstance();
    protected static LoginAction loginAction = LoginActionImpl.getInstance();
    protected static OwnerAction ownerAction = OwnerActionImpl.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resources = getResources();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Injection runs after super so the new layout's views can be found.
        initInjectedView(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        initInjectedView(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initInjectedView(this);
    }
    /**
     * 初始化注解View
     *
     * @param activity
     */
    public static void initInjectedView(Activity activity)
    {
        initInjectedView(activity, activity.getWindow().getDecorView());
    }

    public static void initInjectedView(Object injectedSource, View sourceView) {
        Field[] fields = injectedSource.getClass().getDeclaredFields();
        if (fields != null && fields.length > 0) {
            for (Field field : fields) {
                try {
                    field.setAccessible(true);
                    // 如果View型字段已经被创建，就忽略掉
                    if (field.get(injectedSource) != null) {
                        // Already-set fields are skipped, so a second setContentView fills only
                        // fields that are still null.
                        continue;
                    }
                    // get the ViewInject value
                    ViewInject viewInject = field.getAnnotation(ViewInject.class);
                    // if have ViewInject then findViewById by set
                    if (viewInject != null) {
                        // If the id is not found the field stays null, and the listener steps
                        // below do nothing because instanceof fails on null.
                        field.set(injectedSource, sourceView.findViewById(viewInject.id()));
                        // 设置监听---------
                        String clickMethod = viewInject.click();
                        String longClickMethod = viewInject.longClick();
                        String itemClickMethod = viewInject.itemClick();
                        String itemLongClickMethod = viewInject.itemLongClick();

                        setListener(injectedSource, field, clickMethod, Method.Click);
                        setListener(injectedSource, field, longClickMethod, Method.LongClick);
                        setListener(injectedSource, field, itemClickMethod, Method.ItemClick);
                        setListener(injectedSource, field, itemLongClickMethod, Method.itemLongClick);

                        Select select = viewInject.select();
                        // A select listener is attached only when a selected method is named.
                        if (!TextUtils.isEmpty(select.selected())) {
                            setViewSelectListener(injectedSource, field, select.selected(), select.noSelected());
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    private static void setViewSelectListener(Object invoke, Field field, String selected, String noSelected) throws Exception {
        Object object = field.get(invoke);
        if (object instanceof AdapterView) {
            ((AdapterView<?>) object).setOnItemSelectedListener(new EventListener(invoke)
                    .select(selected).noSelect(noSelected));
        }
    }

    private static void setListener(Object invoke, Field field,
                                    String clickMethod, Method tem) throws Exception {
        // A null, empty or blank method name attaches no listener.
        if (clickMethod != null && clickMethod.trim().length() != 0) {

            Object object = field.get(invoke);
            switch (tem) {
                case Click:
                    if (object instanceof View) {
                        ((View) object).setOnClickListener(new EventListener(
                                invoke).click(clickMethod));
                    }
                    break;
                case LongClick:
                    if (object instanceof View) {
                        ((View) object).setOnLongClickListener(new EventListener(
                                invoke).longClick(clickMethod));
                    }
                    break;
                // Item handlers apply only to AbsListView and select only to AdapterView; a field
                // of another view type is skipped without error.
                case ItemClick:
                    if (object instanceof AbsListView) {
                        ((AbsListView) object)
                                .setOnItemClickListener(new EventListener(invoke)
                                        .itemClick(clickMethod));
                    }
                    break;
                case itemLongClick:
                    if (object instanceof AbsListView) {
                        ((AbsListView) object)
                                .setOnItemLongClickListener(new EventListener(
                                        invoke).itemLongClick(clickMethod));
                    }
                    break;
            }
        }
    }

    public enum Method {
        Click, LongClick, ItemClick, itemLongClick
    }

    protected void toast(String text){
        toast(text, Toast.LENGTH_LONG);
    }
    /**
     * Uses this activity as the context; the one-argument form above fixes the duration at
     * LENGTH_LONG.
     */
    protected void toast(String text, int duration){
        Toast.makeText(this,text,duration).show();
    }
}
