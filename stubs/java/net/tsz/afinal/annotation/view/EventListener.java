// Stand-in for the afinal library, which no registry serves: a listener for every view event that
// calls the handler object's method of the configured name with the event's arguments.
package net.tsz.afinal.annotation.view;

import android.view.View;
import android.widget.AdapterView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class EventListener implements View.OnClickListener, View.OnLongClickListener,
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,
        AdapterView.OnItemSelectedListener {

    private final Object handler;
    private String clickMethod;
    private String longClickMethod;
    private String itemClickMethod;
    private String itemLongClickMethod;
    private String selectMethod;
    private String noSelectMethod;

    public EventListener(Object handler) {
        this.handler = handler;
    }

    public EventListener click(String method) {
        clickMethod = method;
        return this;
    }

    public EventListener longClick(String method) {
        longClickMethod = method;
        return this;
    }

    public EventListener itemClick(String method) {
        itemClickMethod = method;
        return this;
    }

    public EventListener itemLongClick(String method) {
        itemLongClickMethod = method;
        return this;
    }

    public EventListener select(String method) {
        selectMethod = method;
        return this;
    }

    public EventListener noSelect(String method) {
        noSelectMethod = method;
        return this;
    }

    @Override
    public void onClick(View v) {
        invoke(clickMethod, new Class<?>[]{View.class}, v);
    }

    @Override
    public boolean onLongClick(View v) {
        return Boolean.TRUE.equals(invoke(longClickMethod, new Class<?>[]{View.class}, v));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        invoke(itemClickMethod, ITEM_ARGS, parent, view, position, id);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return Boolean.TRUE.equals(invoke(itemLongClickMethod, ITEM_ARGS, parent, view, position, id));
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        invoke(selectMethod, ITEM_ARGS, parent, view, position, id);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        invoke(noSelectMethod, new Class<?>[]{AdapterView.class}, parent);
    }

    private static final Class<?>[] ITEM_ARGS = {AdapterView.class, View.class, int.class, long.class};

    /**
     * Looks the method up on the handler's class and its superclasses, so private handlers work
     * too. A blank name does nothing; a missing method or one that throws is a programming error
     * and is rethrown.
     */
    private Object invoke(String name, Class<?>[] types, Object... args) {
        if (name == null || name.trim().length() == 0) {
            return null;
        }
        for (Class<?> c = handler.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Method m = c.getDeclaredMethod(name, types);
                m.setAccessible(true);
                return m.invoke(handler, args);
            } catch (NoSuchMethodException e) {
                // look further up
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                if (cause instanceof Error) throw (Error) cause;
                throw new RuntimeException(cause);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        throw new RuntimeException("no method " + name + " on " + handler.getClass().getName());
    }
}
