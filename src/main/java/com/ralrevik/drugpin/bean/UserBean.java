/*
 * Holds a user's profile as a flat set of fields: identity and names, contact details,
 * organization and area, shop binding, account status, audit fields for who created and updated
 * it, and social account data. Every accessor reads or writes one field with no checks, conversion
 * or copying, so an unset reference returns null, an unset int returns 0 and WXFollow returns
 * false. Many fields are typed Object and carry whatever value was stored; only the String and int
 * fields have a fixed type.
 */
package com.ralrevik.drugpin.bean;

public class UserBean {

    /**
     * The Abroad fields are all typed Object; their getters return the stored value unchanged, so
     * callers must check for null and the runtime type before casting.
     */
    private Object AbroadCountryId;
    private Object AbroadCountryName;
    private Object AbroadStatus;
    private Object AbroadStatusTime;
    private String QRCode;
    /**
     * AlertType is an int but AlertTypeName is typed Object, so the name is not derived from the
     * code and must be set separately.
     */
    private int AlertType;
    private Object AlertTypeName;
    /**
     * Kept as a String, so any arithmetic on the amount needs parsing outside this class.
     */
    private String LeaveMoney;
    private String JpushHead;
    /**
     * UserId and UserType default to 0 until set, so a fresh instance cannot be told apart from
     * one holding id 0.
     */
    private int UserId;
    private Object AreaId;
    private Object AreaName;
    private int UserType;
    private Object RoleName;
    private String UserName;
    /**
     * PasswordSalt and UserPassword are plain Strings stored and returned as given; no hashing or
     * comparison happens in this class.
     */
    private String PasswordSalt;
    private String UserPassword;
    private String CnName;
    private Object EnName;
    /**
     * Gender is typed Object while sex further down is an int; the two are separate fields and
     * neither setter updates the other.
     */
    private Object Gender;
    private String Mobile;
    private Object Photo;
    private Object QQ;
    private Object MicroMessage;
    private Object Email;
    private Object ParentType;
    private Object Parent;
    private Object ParentMobile;
    private Object Address;
    private String Remark;
    private Object StudentContractNo;
    private Object StudentContractTypeName;
    /**
     * Status, BindShopId, BindShopState, ShopState, IsPartner and StructureAreaId are ints reading
     * 0 when unset, so 0 is what a caller sees for a missing code.
     */
    private int Status;
    /**
     * The create and update audit fields are mostly Object; only CreateTime is a String, so
     * CreateTime and UpdateTime need different handling when read.
     */
    private Object CreateUserId;
    private Object CreateUserCnName;
    private String CreateTime;
    private Object UpdateUserId;
    private Object UpdateUserCnName;
    private Object UpdateTime;
    private String StructureName;
    private int BindShopId;
    private int BindShopState;
    private int ShopState;
    private String SFZCode;
    private int IsPartner;
    private int StructureAreaId;
    private String StructureAreaName;
    /**
     * headimgurl, nickname and sex have lower-case field names; their accessors capitalize only
     * the first letter, as in getHeadimgurl and getNickname.
     */
    private String headimgurl;
    private String nickname;
    private String WorkerPhoto;
    private int sex;
    /**
     * A boolean, so its getter is isWXFollow rather than getWXFollow, and it reads false until
     * set.
     */
    private boolean WXFollow;
    private String Code;

    public boolean isWXFollow() {
        return WXFollow;
    }

    public void setWXFollow(boolean WXFollow) {
        this.WXFollow = WXFollow;
    }

    public String getCode() {
        return Code;
    }

    /**
     * Assigns Code without this., which works only because the parameter code differs in case; if
     * the parameter were renamed Code the line would assign the parameter to itself and the field
     * would stay null.
     */
    public void setCode(String code) {
        Code = code;
    }

    public int getAlertType() {
        return AlertType;
    }

    /**
     * Same pattern as setCode: correct only while the parameter name differs in case from the
     * field AlertType.
     */
    public void setAlertType(int alertType) {
        AlertType = alertType;
    }

    public String getLeaveMoney() {
        return LeaveMoney;
    }

    /**
     * Relies on the lower-case parameter leaveMoney to reach the field LeaveMoney without this.
     */
    public void setLeaveMoney(String leaveMoney) {
        LeaveMoney = leaveMoney;
    }

    public Object getAlertTypeName() {
        return AlertTypeName;
    }

    /**
     * Accepts any Object; getAlertTypeName returns the stored value unchanged.
     */
    public void setAlertTypeName(Object alertTypeName) {
        AlertTypeName = alertTypeName;
    }

    public String getQRCode() {
        return QRCode;
    }

    public void setQRCode(String QRCode) {
        this.QRCode = QRCode;
    }

    public String getJpushHead() {
        return JpushHead;
    }

    /**
     * Like setCode, assigns the field JpushHead directly and depends on the parameter jpushHead
     * keeping its lower-case name.
     */
    public void setJpushHead(String jpushHead) {
        JpushHead = jpushHead;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public Object getAreaId() {
        return AreaId;
    }

    public void setAreaId(Object AreaId) {
        this.AreaId = AreaId;
    }

    public Object getAreaName() {
        return AreaName;
    }

    public void setAreaName(Object AreaName) {
        this.AreaName = AreaName;
    }

    public int getUserType() {
        return UserType;
    }

    public void setUserType(int UserType) {
        this.UserType = UserType;
    }

    public Object getRoleName() {
        return RoleName;
    }

    public void setRoleName(Object RoleName) {
        this.RoleName = RoleName;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getPasswordSalt() {
        return PasswordSalt;
    }

    public void setPasswordSalt(String PasswordSalt) {
        this.PasswordSalt = PasswordSalt;
    }

    public String getUserPassword() {
        return UserPassword;
    }

    public void setUserPassword(String UserPassword) {
        this.UserPassword = UserPassword;
    }

    public String getCnName() {
        return CnName;
    }

    public void setCnName(String CnName) {
        this.CnName = CnName;
    }

    public Object getEnName() {
        return EnName;
    }

    public void setEnName(Object EnName) {
        this.EnName = EnName;
    }

    public Object getGender() {
        return Gender;
    }

    /**
     * Stores any object as the gender; no mapping to the int sex field is made.
     */
    public void setGender(Object Gender) {
        this.Gender = Gender;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public Object getPhoto() {
        return Photo;
    }

    public void setPhoto(Object Photo) {
        this.Photo = Photo;
    }

    public Object getQQ() {
        return QQ;
    }

    public void setQQ(Object QQ) {
        this.QQ = QQ;
    }

    public Object getMicroMessage() {
        return MicroMessage;
    }

    public void setMicroMessage(Object MicroMessage) {
        this.MicroMessage = MicroMessage;
    }

    public Object getEmail() {
        return Email;
    }

    public void setEmail(Object Email) {
        this.Email = Email;
    }

    public Object getParentType() {
        return ParentType;
    }

    public void setParentType(Object ParentType) {
        this.ParentType = ParentType;
    }

    public Object getParent() {
        return Parent;
    }

    public void setParent(Object Parent) {
        this.Parent = Parent;
    }

    public Object getParentMobile() {
        return ParentMobile;
    }

    public void setParentMobile(Object ParentMobile) {
        this.ParentMobile = ParentMobile;
    }

    public Object getAddress() {
        return Address;
    }

    public void setAddress(Object Address) {
        this.Address = Address;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public Object getStudentContractNo() {
        return StudentContractNo;
    }

    public void setStudentContractNo(Object StudentContractNo) {
        this.StudentContractNo = StudentContractNo;
    }

    public Object getStudentContractTypeName() {
        return StudentContractTypeName;
    }

    public void setStudentContractTypeName(Object StudentContractTypeName) {
        this.StudentContractTypeName = StudentContractTypeName;
    }

    /**
     * The Abroad accessors sit after the student contract ones rather than in field order; each
     * still reads or writes only its own field.
     */
    public Object getAbroadStatusTime() {
        return AbroadStatusTime;
    }

    public void setAbroadStatusTime(Object AbroadStatusTime) {
        this.AbroadStatusTime = AbroadStatusTime;
    }

    public Object getAbroadStatus() {
        return AbroadStatus;
    }

    public void setAbroadStatus(Object AbroadStatus) {
        this.AbroadStatus = AbroadStatus;
    }

    public Object getAbroadCountryId() {
        return AbroadCountryId;
    }

    public void setAbroadCountryId(Object AbroadCountryId) {
        this.AbroadCountryId = AbroadCountryId;
    }

    public Object getAbroadCountryName() {
        return AbroadCountryName;
    }

    public void setAbroadCountryName(Object AbroadCountryName) {
        this.AbroadCountryName = AbroadCountryName;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public Object getCreateUserId() {
        return CreateUserId;
    }

    public void setCreateUserId(Object CreateUserId) {
        this.CreateUserId = CreateUserId;
    }

    public Object getCreateUserCnName() {
        return CreateUserCnName;
    }

    public void setCreateUserCnName(Object CreateUserCnName) {
        this.CreateUserCnName = CreateUserCnName;
    }

    /**
     * Returns the creation time as stored text; no date parsing happens, so the format is whatever
     * the setter received.
     */
    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public Object getUpdateUserId() {
        return UpdateUserId;
    }

    public void setUpdateUserId(Object UpdateUserId) {
        this.UpdateUserId = UpdateUserId;
    }

    public Object getUpdateUserCnName() {
        return UpdateUserCnName;
    }

    public void setUpdateUserCnName(Object UpdateUserCnName) {
        this.UpdateUserCnName = UpdateUserCnName;
    }

    public Object getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(Object UpdateTime) {
        this.UpdateTime = UpdateTime;
    }

    public String getStructureName() {
        return StructureName;
    }

    public void setStructureName(String StructureName) {
        this.StructureName = StructureName;
    }

    public int getBindShopId() {
        return BindShopId;
    }

    public void setBindShopId(int BindShopId) {
        this.BindShopId = BindShopId;
    }

    public int getBindShopState() {
        return BindShopState;
    }

    public void setBindShopState(int BindShopState) {
        this.BindShopState = BindShopState;
    }

    public int getShopState() {
        return ShopState;
    }

    public void setShopState(int ShopState) {
        this.ShopState = ShopState;
    }

    /**
     * Returned exactly as stored; this class neither formats nor validates the code.
     */
    public String getSFZCode() {
        return SFZCode;
    }

    public void setSFZCode(String SFZCode) {
        this.SFZCode = SFZCode;
    }

    public int getIsPartner() {
        return IsPartner;
    }

    public void setIsPartner(int IsPartner) {
        this.IsPartner = IsPartner;
    }

    public int getStructureAreaId() {
        return StructureAreaId;
    }

    public void setStructureAreaId(int StructureAreaId) {
        this.StructureAreaId = StructureAreaId;
    }

    public String getStructureAreaName() {
        return StructureAreaName;
    }

    public void setStructureAreaName(String StructureAreaName) {
        this.StructureAreaName = StructureAreaName;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getWorkerPhoto() {
        return WorkerPhoto;
    }

    public void setWorkerPhoto(String WorkerPhoto) {
        this.WorkerPhoto = WorkerPhoto;
    }

    /**
     * Returns 0 when never set, which is also a valid int, so callers cannot use it alone to
     * detect a missing value.
     */
    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
