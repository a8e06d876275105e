/*
 * Records one user's receipt of a red packet: who accepted it (id, names, structure, icon), when,
 * and how much, with each value set and read directly. AcceptDate and AcceptDateStr are kept side
 * by side and neither is derived from the other, so both must be set if both are read.
 */
package com.ralrevik.drugpin.bean;

public class RedpacketBean {

    private int UserId;
    private String NickName;
    private String CnName;
    private String StructureName;
    private String HeadIcon;
    private String AcceptDate;
    private String AcceptDateStr;
    /**
     * Typed Object, so the getter returns whatever was stored and callers must check the type
     * before using it as a number.
     */
    private Object RedpacketCount;
    /**
     * An int here, unlike the String SendMoney in MainBean, so it reads 0 when unset.
     */
    private int SendMoney;

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String NickName) {
        this.NickName = NickName;
    }

    public String getCnName() {
        return CnName;
    }

    public void setCnName(String CnName) {
        this.CnName = CnName;
    }

    public String getStructureName() {
        return StructureName;
    }

    public void setStructureName(String StructureName) {
        this.StructureName = StructureName;
    }

    public String getHeadIcon() {
        return HeadIcon;
    }

    public void setHeadIcon(String HeadIcon) {
        this.HeadIcon = HeadIcon;
    }

    public String getAcceptDate() {
        return AcceptDate;
    }

    public void setAcceptDate(String AcceptDate) {
        this.AcceptDate = AcceptDate;
    }

    public String getAcceptDateStr() {
        return AcceptDateStr;
    }

    public void setAcceptDateStr(String AcceptDateStr) {
        this.AcceptDateStr = AcceptDateStr;
    }

    public int getSendMoney() {
        return SendMoney;
    }

    public void setSendMoney(int SendMoney) {
        this.SendMoney = SendMoney;
    }

    public Object getRedpacketCount() {
        return RedpacketCount;
    }

    public void setRedpacketCount(Object RedpacketCount) {
        this.RedpacketCount = RedpacketCount;
    }
}
