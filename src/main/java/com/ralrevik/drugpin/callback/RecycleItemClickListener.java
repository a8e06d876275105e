/*
 * Hands a clicked item and its position to the implementing listener.
 */
package com.ralrevik.drugpin.callback;

public interface RecycleItemClickListener<T> {
    void onRecycleItemClick(T item, int position);
}
