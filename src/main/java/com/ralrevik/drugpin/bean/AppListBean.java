package com.ralrevik.drugpin.bean;

import java.util.List;

/**
 * An answer whose data is a plain list.
 */
public class AppListBean<T> {

    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
