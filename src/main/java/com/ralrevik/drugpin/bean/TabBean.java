/*
 * Describes one tab: whether a bar is displayed, whether search is on, click and search URLs, a
 * title and an image path, each stored and returned as given.
 */
package com.ralrevik.drugpin.bean;

public class TabBean {

    private boolean isdisplaybar;
    private boolean HaveSearch;
    /**
     * SearchUrl and ImgPath are typed Object, unlike the String SearchUrl in Url2Bean, so callers
     * must check the type before use.
     */
    private Object SearchUrl;
    private String ClickUrl;
    private String Title;
    private Object ImgPath;

    /**
     * The field name isdisplaybar produces the accessor names isIsdisplaybar and setIsdisplaybar;
     * both booleans read false until set.
     */
    public boolean isIsdisplaybar() {
        return isdisplaybar;
    }

    public void setIsdisplaybar(boolean isdisplaybar) {
        this.isdisplaybar = isdisplaybar;
    }

    public boolean isHaveSearch() {
        return HaveSearch;
    }

    public void setHaveSearch(boolean HaveSearch) {
        this.HaveSearch = HaveSearch;
    }

    public Object getSearchUrl() {
        return SearchUrl;
    }

    public void setSearchUrl(Object SearchUrl) {
        this.SearchUrl = SearchUrl;
    }

    public String getClickUrl() {
        return ClickUrl;
    }

    public void setClickUrl(String ClickUrl) {
        this.ClickUrl = ClickUrl;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public Object getImgPath() {
        return ImgPath;
    }

    public void setImgPath(Object ImgPath) {
        this.ImgPath = ImgPath;
    }
}
