// Stand-in for the afinal library, which no registry serves: an Activity that, after each
// setContentView, fills its @ViewInject fields with the views of their ids and wires the named
// click, long-click, item-click, item-long-click and select handlers to them.
package net.tsz.afinal;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import java.lang.reflect.Field;

import net.tsz.afinal.annotation.view.EventListener;
import net.tsz.afinal.annotation.view.Select;
import net.tsz.afinal.annotation.view.ViewInject;

public class FinalActivity extends Activity {

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    public static void initInjectedView(Activity activity) {
        initInjectedView(activity, activity.getWindow().getDecorView());
    }

    /**
     * Scans the fields declared on the source's own class. A field that already holds a value is
     * left alone, and an id missing from the layout leaves the field null.
     */
    public static void initInjectedView(Object injectedSource, View sourceView) {
        for (Field field : injectedSource.getClass().getDeclaredFields()) {
            ViewInject inject = field.getAnnotation(ViewInject.class);
            if (inject == null) {
                continue;
            }
            try {
                field.setAccessible(true);
                if (field.get(injectedSource) != null) {
                    continue;
                }
                View view = sourceView.findViewById(inject.id());
                field.set(injectedSource, view);
                if (view == null) {
                    continue;
                }
                if (notBlank(inject.click())) {
                    view.setOnClickListener(new EventListener(injectedSource).click(inject.click()));
                }
                if (notBlank(inject.longClick())) {
                    view.setOnLongClickListener(new EventListener(injectedSource).longClick(inject.longClick()));
                }
                if (view instanceof AbsListView) {
                    AbsListView list = (AbsListView) view;
                    if (notBlank(inject.itemClick())) {
                        list.setOnItemClickListener(new EventListener(injectedSource).itemClick(inject.itemClick()));
                    }
                    if (notBlank(inject.itemLongClick())) {
                        list.setOnItemLongClickListener(new EventListener(injectedSource).itemLongClick(inject.itemLongClick()));
                    }
                }
                Select select = inject.select();
                if (view instanceof AdapterView && notBlank(select.selected())) {
                    ((AdapterView<?>) view).setOnItemSelectedListener(new EventListener(injectedSource)
                            .select(select.selected()).noSelect(select.noSelected()));
                }
            } catch (Exception e) {
                // One bad field (wrong view type for the field) must not stop the others.
                e.printStackTrace();
            }
        }
    }

    private static boolean notBlank(String s) {
        return s != null && s.trim().length() > 0;
    }
}
