/*
 * Holds one event record with its theme, dates, money and count strings, status codes, tags, a web
 * link and a list of tabs. Almost every accessor is a direct field read or write; the exceptions
 * are getTotalCount and getLeaveCount, which turn a null or empty value into an empty string, so
 * display code can use those two without a null check while the other strings may still be null.
 * Lists are stored and returned by reference without copying.
 */
package com.ralrevik.drugpin.bean;

import android.text.TextUtils;

import java.util.List;

public class MainBean {

    private String Theme;
    private String StartDate;
    private String EndDate;
    private String Pic;
    private String TotalCount;
    /**
     * Money amounts are kept as strings, so they are neither parsed nor compared anywhere in this
     * class.
     */
    private String SendMoney;
    private String TotalMoney;
    private String MaxMoney;
    private String MinMoney;
    private String LeaveCount;
    /**
     * IsExpire, LeaveSecond, MeetingType, StandardScore, Id and Status are ints that read 0 until
     * set, so a stored 0 cannot be told apart from a missing value.
     */
    private int IsExpire;
    private String LeaveTimeStr;
    private int LeaveSecond;
    private int MeetingType;
    private String MeetingTypeName;
    private int StandardScore;
    private int Id;
    private String StatusName;
    private int Status;
    /**
     * The one field with a lower-case first letter; its accessors are still getStageName and
     * setStageName.
     */
    private String stageName;
    private List<String> Tags;
    private WebBean web;
    private List<TabBean> Tabs;

    public String getTheme() {
        return Theme;
    }

    public void setTheme(String Theme) {
        this.Theme = Theme;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String StartDate) {
        this.StartDate = StartDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String EndDate) {
        this.EndDate = EndDate;
    }

    public String getPic() {
        return Pic;
    }

    public void setPic(String Pic) {
        this.Pic = Pic;
    }

    public String getTotalCount() {
        // TextUtils.isEmpty is true for both null and a zero-length string, so a stored null
        // returns "" and a stored "12" returns "12".
        if (TextUtils.isEmpty(TotalCount)) {
            return "";
        }

        return TotalCount;
    }

    public void setTotalCount(String TotalCount) {
        this.TotalCount = TotalCount;
    }

    public String getLeaveCount() {
        // Same normalization as getTotalCount: null or "" yields "", anything else comes back
        // unchanged, so a value of only spaces such as " " passes through.
        if (TextUtils.isEmpty(LeaveCount)) {
            return "";
        }
        return LeaveCount;
    }

    public void setLeaveCount(String LeaveCount) {
        this.LeaveCount = LeaveCount;
    }

    public String getSendMoney() {
        return SendMoney;
    }

    public void setSendMoney(String SendMoney) {
        this.SendMoney = SendMoney;
    }

    public String getTotalMoney() {
        return TotalMoney;
    }

    public void setTotalMoney(String TotalMoney) {
        this.TotalMoney = TotalMoney;
    }

    public String getMaxMoney() {
        return MaxMoney;
    }

    public void setMaxMoney(String MaxMoney) {
        this.MaxMoney = MaxMoney;
    }

    public String getMinMoney() {
        return MinMoney;
    }

    public void setMinMoney(String MinMoney) {
        this.MinMoney = MinMoney;
    }

    public int getIsExpire() {
        return IsExpire;
    }

    public void setIsExpire(int IsExpire) {
        this.IsExpire = IsExpire;
    }

    public String getLeaveTimeStr() {
        return LeaveTimeStr;
    }

    public void setLeaveTimeStr(String LeaveTimeStr) {
        this.LeaveTimeStr = LeaveTimeStr;
    }

    public int getLeaveSecond() {
        return LeaveSecond;
    }

    public void setLeaveSecond(int LeaveSecond) {
        this.LeaveSecond = LeaveSecond;
    }

    public int getMeetingType() {
        return MeetingType;
    }

    public void setMeetingType(int MeetingType) {
        this.MeetingType = MeetingType;
    }

    public String getMeetingTypeName() {
        return MeetingTypeName;
    }

    public void setMeetingTypeName(String MeetingTypeName) {
        this.MeetingTypeName = MeetingTypeName;
    }

    public int getStandardScore() {
        return StandardScore;
    }

    public void setStandardScore(int StandardScore) {
        this.StandardScore = StandardScore;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String StatusName) {
        this.StatusName = StatusName;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public List<String> getTags() {
        return Tags;
    }

    /**
     * The list is kept by reference; a caller that later changes its own list changes these tags
     * too.
     */
    public void setTags(List<String> Tags) {
        this.Tags = Tags;
    }

    public WebBean getWeb() {
        return web;
    }

    public void setWeb(WebBean web) {
        this.web = web;
    }

    public List<TabBean> getTabs() {
        return Tabs;
    }

    /**
     * Stored as given; a null list stays null and getTabs returns it unchanged.
     */
    public void setTabs(List<TabBean> Tabs) {
        this.Tabs = Tabs;
    }

}
