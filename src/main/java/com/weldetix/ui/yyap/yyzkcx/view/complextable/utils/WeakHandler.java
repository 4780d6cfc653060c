package com.weldetix.ui.yyap.yyzkcx.view.complextable.utils;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

/**
 * Main-thread handler for delayed tasks that does not keep their owner alive: the message queue
 * refers to this handler and its tasks only weakly, and the tasks are held by this handler. So
 * a screen that holds a WeakHandler can be collected with tasks still pending; they then never run.
 */
public class WeakHandler {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<Runnable> pending = new HashSet<Runnable>();

    public boolean postDelayed(Runnable task, long delayMillis) {
        final Runnable target = task;
        Runnable entry = new Runnable() {
            @Override
            public void run() {
                target.run();
            }
        };
        pending.add(entry);
        return handler.postDelayed(new WeakTask(this, entry), delayMillis);
    }

    private static class WeakTask implements Runnable {
        private final WeakReference<WeakHandler> owner;
        private final WeakReference<Runnable> task;

        WeakTask(WeakHandler owner, Runnable task) {
            this.owner = new WeakReference<WeakHandler>(owner);
            this.task = new WeakReference<Runnable>(task);
        }

        @Override
        public void run() {
            WeakHandler handler = owner.get();
            Runnable r = task.get();
            if (handler != null && r != null && handler.pending.remove(r)) {
                r.run();
            }
        }
    }
}
