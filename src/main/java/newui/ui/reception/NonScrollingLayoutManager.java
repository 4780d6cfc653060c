package newui.ui.reception;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A LinearLayoutManager that does not scroll vertically itself, so a list placed in a scrolling
 * page moves with the page.
 */
public class NonScrollingLayoutManager extends LinearLayoutManager {

    public NonScrollingLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
