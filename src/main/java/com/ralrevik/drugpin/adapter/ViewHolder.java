/*
 * Holds one inflated row view plus a cache of child views looked up by id, stored as the row's tag
 * so it can be found again when the row is recycled.
 */
package com.ralrevik.drugpin.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewHolder{

    private final SparseArray<View> views;
    private View convertView;
    private int layoutId = 0;

    public ViewHolder(Context context, ViewGroup parent, int layoutRes, int position) {
        this.layoutId = layoutRes;
        views = new SparseArray<View>();
        convertView = LayoutInflater.from(context).inflate(layoutRes, parent, false);
        convertView.setTag(this);
    }

    /**
     * 获取 ViewHolder，对外提供
     */
    public static ViewHolder createViewHolder(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId, position);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // A recycled view inflated from another layout is not reused; a fresh view is inflated
        // instead.
        if (holder.layoutId != layoutId) {
            return new ViewHolder(context, parent, layoutId, position);
        }
        return holder;
    }

    public <T extends View> T findViewById(int viewId) {
        return findView(viewId);
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T findView(int viewId) {
        // The first lookup of an id searches the view tree and caches the result in the
        // SparseArray; later lookups return the cached view.
        View view = views.get(viewId);
        if (null == view) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public View getView() {
        return convertView;
    }
}
