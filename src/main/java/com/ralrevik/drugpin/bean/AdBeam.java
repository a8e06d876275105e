/*
 * Holds one ad entry as plain mutable state: an int id, a title, a picture string and a nested
 * WebBean with click and search settings. Every accessor reads or writes one field directly, with
 * no checks, so unset references stay null and the id stays 0.
 */
package com.ralrevik.drugpin.bean;

public class AdBeam {

    private int Id;
    private String Title;
    private String Pic;
    private WebBean web;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getPic() {
        return Pic;
    }

    public void setPic(String Pic) {
        this.Pic = Pic;
    }

    public WebBean getWeb() {
        return web;
    }

    public void setWeb(WebBean web) {
        this.web = web;
    }

    /**
     * Nested and static, so it can be created without an AdBeam; an AdBeam holds one only through
     * setWeb, by reference.
     */
    public static class WebBean {

        private boolean HaveSearch;
        /**
         * Typed Object, so the getter returns whatever was stored and callers must check the
         * runtime type before casting it.
         */
        private Object SearchUrl;
        private String ClickUrl;
        private String Title;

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
    }
}
