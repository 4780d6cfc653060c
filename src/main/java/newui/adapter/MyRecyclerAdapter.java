package newui.adapter;

import com.weldetix.adapter.XRecyclerAdapter;

import java.util.List;

/**
 * The new UI's list adapter: an XRecyclerAdapter (one layout per row, convert with the row's
 * position).
 */
public abstract class MyRecyclerAdapter<T> extends XRecyclerAdapter<T> {

    public MyRecyclerAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
