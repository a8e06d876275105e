/*
 * Describes one home-screen button as a set of independent fields read and written through paired
 * accessors, with no derived values or validation. Numeric fields stay 0 until set and references
 * stay null, so a button that was never filled has null names, URLs and icons.
 */
package com.ralrevik.drugpin.bean;

public class HomeButtonBean {

    /**
     * ModuleCode and IconOff are typed Object while ModuleName and IconOn are String, so those two
     * getters return whatever was stored and need a type check before use.
     */
    private Object ModuleCode;
    private String ModuleName;
    private Object IconOff;
    private String IconOn;
    private String ClickUrl;
    private int Orderby;
    private int ModuleType;
    private int NeedLogin;

    public Object getModuleCode() {
        return ModuleCode;
    }

    public void setModuleCode(Object ModuleCode) {
        this.ModuleCode = ModuleCode;
    }

    public String getModuleName() {
        return ModuleName;
    }

    public void setModuleName(String ModuleName) {
        this.ModuleName = ModuleName;
    }

    public Object getIconOff() {
        return IconOff;
    }

    public void setIconOff(Object IconOff) {
        this.IconOff = IconOff;
    }

    public String getIconOn() {
        return IconOn;
    }

    public void setIconOn(String IconOn) {
        this.IconOn = IconOn;
    }

    public String getClickUrl() {
        return ClickUrl;
    }

    public void setClickUrl(String ClickUrl) {
        this.ClickUrl = ClickUrl;
    }

    public int getOrderby() {
        return Orderby;
    }

    public void setOrderby(int Orderby) {
        this.Orderby = Orderby;
    }

    public int getModuleType() {
        return ModuleType;
    }

    public void setModuleType(int ModuleType) {
        this.ModuleType = ModuleType;
    }

    public int getNeedLogin() {
        return NeedLogin;
    }

    public void setNeedLogin(int NeedLogin) {
        this.NeedLogin = NeedLogin;
    }
}
