/*
 * Generic list adapter that keeps its own copy of the items and leaves only row binding to
 * subclasses. getView gets a recycled or new ViewHolder for layoutResId, then calls convert with
 * the item at that position, so subclasses fill views through the holder's cached lookups. Every
 * mutator changes the list and then calls notifyDataSetChanged so the attached list view redraws.
 */
package com.ralrevik.drugpin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonAdapter<T> extends BaseAdapter{
    protected final Context context;

    protected int layoutResId;

    protected final List<T> data;

    public CommonAdapter(Context context, int layoutResId){
        this(context, layoutResId, null);
    }

    public CommonAdapter(Context context, int layoutResId, List<T> mData){
        // The passed list is copied, so later changes to the caller's list do not reach the
        // adapter; null yields an empty list.
        this.data = (null == mData ? new ArrayList<T>() : new ArrayList<T>(mData));
        this.context = context;
        this.layoutResId = layoutResId;
    }

    @Override
    public int getCount(){
        return data.size();
    }

    @Override
    public T getItem(int position){
        // Positions at or past the end give null instead of throwing; negative positions still
        // reach data.get.
        if (position >= data.size()) {
            return null;
        }
        return data.get(position);
    }

    @Override
    public long getItemId(int position){
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.createViewHolder(context, convertView, parent, layoutResId, position);
        convert(holder, getItem(position), position);
        return holder.getView();
    }

    protected abstract void convert(ViewHolder holder, T item, int position);

    public void add(T item) {
        data.add(item);
        notifyDataSetChanged();
    }

    public void addAll(List<T> items) {
        data.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Finds oldItem by equals; when it is absent, indexOf gives -1 and data.set throws
     * IndexOutOfBoundsException.
     */
    public void set(T oldItem, T newItem) {
        set(data.indexOf(oldItem), newItem);
    }

    public void set(int index, T item) {
        data.set(index, item);
        notifyDataSetChanged();
    }

    public void remove(T item) {
        data.remove(item);
        notifyDataSetChanged();
    }

    public void remove(int index) {
        data.remove(index);
        notifyDataSetChanged();
    }

    public void replaceAll(List<T> items) {
        data.clear();
        data.addAll(items);
        notifyDataSetChanged();
    }

    public boolean contains(T item) {
        return data.contains(item);
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }
}
