/*
 * Wraps one page of results of element type T together with its page index, record count and a
 * total string, each set and read independently.
 */
package com.ralrevik.drugpin.bean;

import java.util.List;

public class ListBean<T> {

    private String TotalData;
    private int PageIndex;
    private int RecordCount;
    /**
     * Null until setDataList is called; the getter hands back the same list object, so changes
     * made through it affect this bean.
     */
    private List<T> DataList;

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.PageIndex = pageIndex;
    }

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int RecordCount) {
        this.RecordCount = RecordCount;
    }

    public String getTotalData() {
        return TotalData;
    }

    public void setTotalData(String TotalData) {
        this.TotalData = TotalData;
    }

    public List<T> getDataList() {
        return DataList;
    }

    public void setDataList(List<T> DataList) {
        this.DataList = DataList;
    }

}
