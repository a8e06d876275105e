/*
 * Holds one news article entry: class code and name, title, id, creation date text, picture, read
 * count and a web link, each behind a plain getter and setter.
 */
package com.ralrevik.drugpin.bean;

public class NewsBean {

    private int ArticleClass;
    private String ArticleClassName;
    private String Title;
    private int Id;
    private String CreateDateStr;
    private String Pic;
    private int TotalRead;
    private WebBean web;

    public String getPic() {
        return Pic;
    }

    /**
     * Assigns without this. and works only because the parameter pic differs in case from the
     * field Pic; renaming the parameter to Pic would make the line assign it to itself and leave
     * the field unchanged.
     */
    public void setPic(String pic) {
        Pic = pic;
    }

    public int getArticleClass() {
        return ArticleClass;
    }

    public void setArticleClass(int ArticleClass) {
        this.ArticleClass = ArticleClass;
    }

    public String getArticleClassName() {
        return ArticleClassName;
    }

    public void setArticleClassName(String ArticleClassName) {
        this.ArticleClassName = ArticleClassName;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }


    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getCreateDateStr() {
        return CreateDateStr;
    }

    public void setCreateDateStr(String CreateDateStr) {
        this.CreateDateStr = CreateDateStr;
    }

    public int getTotalRead() {
        return TotalRead;
    }

    public void setTotalRead(int TotalRead) {
        this.TotalRead = TotalRead;
    }

    public WebBean getWeb() {
        return web;
    }

    public void setWeb(WebBean web) {
        this.web = web;
    }


}
