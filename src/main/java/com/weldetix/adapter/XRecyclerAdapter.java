/*
 * Turns the quick adapter's two-argument convert into a three-argument one that also passes the
 * holder's position; subclasses implement the three-argument form.
 */
package com.weldetix.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public abstract class XRecyclerAdapter<T> extends BaseQuickAdapter<T>{

    public XRecyclerAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder baseViewHolder, T t) {
        convert(baseViewHolder,t,baseViewHolder.getPosition());
    }
    public abstract void convert(com.chad.library.adapter.base.BaseViewHolder baseViewHolder, T t,int position);
}
