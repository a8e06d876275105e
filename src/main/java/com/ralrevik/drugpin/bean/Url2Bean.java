/*
 * Holds a link target with its title, click and search URLs and two display flags, all read and
 * written directly through paired accessors.
 */
package com.ralrevik.drugpin.bean;

public class Url2Bean {

    /**
     * Both boolean flags read false until their setters are called.
     */
    private boolean isdisplaybar;
    private boolean HaveSearch;
    private String SearchUrl;
    private String ClickUrl;
    private String Title;

    public boolean isIsdisplaybar() {
        return isdisplaybar;
    }

    public void setIsdisplaybar(boolean Isdisplaybar) {
        this.isdisplaybar = Isdisplaybar;
    }

    public boolean isHaveSearch() {
        return HaveSearch;
    }

    public void setHaveSearch(boolean HaveSearch) {
        this.HaveSearch = HaveSearch;
    }

    /**
     * SearchUrl is a String here, so its value needs no cast, unlike the Object-typed SearchUrl in
     * TabBean.
     */
    public String getSearchUrl() {
        return SearchUrl;
    }

    public void setSearchUrl(String SearchUrl) {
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
}
