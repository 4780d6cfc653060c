/*
 * Shows each tree node as a list row with an icon and a label, using the inflater mInflater that
 * it uses but does not declare. Recycled rows are reused through a holder stored in the view's
 * tag.
 */
package com.weldetix.ui.spgl.view.tree_view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.weldetix.ui.spgl.view.bean.Node;
import com.weldetix.ui.spgl.view.bean.TreeListViewAdapter;
import com.quaviza.uhf.uhfAndroid.R;

import java.util.List;

public class SimpleTreeAdapter<T> extends TreeListViewAdapter<T>
{

    /**
     * Passes every argument unchanged to TreeListViewAdapter and declares the same checked
     * exceptions it does.
     */
    public SimpleTreeAdapter(ListView mTree, Context context, List<T> datas, int defaultExpandLevel)
            throws IllegalArgumentException, IllegalAccessException
    {
        super(mTree, context, datas, defaultExpandLevel);
    }

    @Override
    public View getConvertView(Node node, int position, View convertView, ViewGroup parent)
    {
        ViewHolder viewHolder = null;
        // A null convertView means there is no recycled row, so one is inflated and its two child
        // views are cached in a holder tag; later reuse then skips findViewById.
        if (convertView == null)
        {
            convertView = mInflater.inflate(R.layout.spgl_gscx_tree_list_item, parent,
                    false);
            viewHolder = new ViewHolder();
            viewHolder.icon = (ImageView) convertView
                    .findViewById(R.id.id_treenode_icon);
            viewHolder.label = (TextView) convertView
                    .findViewById(R.id.id_treenode_label);
            convertView.setTag(viewHolder);
        } else
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Both branches set visibility because a recycled row may still show the previous node's
        // icon. An icon id of -1 hides the icon with INVISIBLE, which keeps its layout space.
        if (node.getIcon() == -1)
        {
            viewHolder.icon.setVisibility(View.INVISIBLE);
        } else
        {
            viewHolder.icon.setVisibility(View.VISIBLE);
            viewHolder.icon.setImageResource(node.getIcon());
        }
        viewHolder.label.setText(node.getName());

        return convertView;
    }

    private final class ViewHolder
    {
        ImageView icon;
        TextView label;
    }

}
