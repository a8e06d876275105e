/*
 * Holds one reminder message with its title, text, creation date, a foreign key id and type, a
 * data type code and a web link, each behind a plain accessor.
 */
package com.ralrevik.drugpin.bean;

public class RemindBean {

    private String Title;
    private String FKId;
    private int FKType;
    private int DataType;
    private String CreateDate;
    private String Msg;
    private WebBean web;

    public String getFKId() {
        return FKId;
    }

    public void setFKId(String FKId) {
        this.FKId = FKId;
    }

    public int getFKType() {
        return FKType;
    }

    public void setFKType(int FKType) {
        this.FKType = FKType;
    }

    public String getTitle() {
        return Title;
    }

    /**
     * setTitle, setMsg, setDataType and setCreateDate assign without this., relying on the
     * parameter name differing in case from the field; matching the names exactly would turn each
     * assignment into a no-op.
     */
    public void setTitle(String title) {
        Title = title;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public int getDataType() {
        return DataType;
    }

    public void setDataType(int dataType) {
        DataType = dataType;
    }

    public WebBean getWeb() {
        return web;
    }

    public void setWeb(WebBean web) {
        this.web = web;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }
}
