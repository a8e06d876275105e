package com.ralrevik.drugpin.bean;

/**
 * The page a row opens: its address and title.
 */
public class WebBean {

    private String ClickUrl;
    private String Title;

    public String getClickUrl() {
        return ClickUrl;
    }

    public String getTitle() {
        return Title;
    }
}
