/*
 * Holds one user's profile for transfer: identity, region codes with their names, lifestyle and
 * education type codes each paired with a text description, interests, photos, labels, VIP state
 * and timestamps with formatted text. Every member is a plain getter or setter, so no field is
 * computed from another: a caller that changes a type code, a region code or a time must also set
 * the matching description string itself. Most strings start as "" so they read empty rather than
 * null when unset, while lists and boxed numbers start as null. Fields marked deprecated remain
 * readable and writable.
 */
package com.yy.base.model.vo;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so every non-transient field, including the deprecated ones and the two lists, is
 * part of the serialized form; the element types String and UserLabel are both Serializable as
 * shown.
 */
public class UserVo implements Serializable {
    /**
     * age is stored independently of birth; setting birth does not recompute it, so both must be
     * set together to stay consistent.
     */
    private int age;
    /**
     * alcoholType is the code behind alcoholDesc; the two are set separately and nothing here
     * checks that they match.
     */
    private int alcoholType;
    /**
     * areaCode, cityCode and proCode are numeric region codes whose names live in area, city and
     * pro; all codes read 0 until set.
     */
    private int areaCode;

    /**
     * 出生日期
     */
    private long birth;

    /**
     * 胸围id
     */
    @Deprecated
    private String bust;

    /**
     * 胸围描述
     */
    @Deprecated
    private String bustDesc;

    /**
     * 城市
     */
    private int cityCode;

    /**
     * 创建时间
     */
    private long createTime;
    /**
     * educationType pairs with educationDesc in the same way: the int code and its text are
     * independent fields.
     */
    private int educationType;

    /**
     * fertilityType pairs with fertilityDesc; 0 is also what an unset value reads, so a zero code
     * cannot be told apart from one never set.
     */
    private int fertilityType;

    /**
     * 打招呼状态
     */
    private int greetState;

    /**
     * 身高
     */
    private int height;

    /**
     * 臀围id
     */
    @Deprecated
    private int hipline;

    /**
     * hiplineDesc, like bust, bustDesc and waistlineDesc, has no initialiser and reads null when
     * unset, unlike most other strings here.
     */
    @Deprecated
    private String hiplineDesc;

    /**
     * 爱好
     */
    @Deprecated
    private long hobbiesList;

    /**
     * 住房
     */
    private Byte houseType;

    /**
     * incomeType pairs with incomeDesc; setting the code leaves the text unchanged.
     */
    private int incomeType;

    /**
     * 个人标签列表
     */
    private List<String> labelList;

    /**
     * 喜欢类型
     */
    @Deprecated
    private long likeTypeList;

    /**
     * 登录时间
     */
    private long loginTime;
    /**
     * maritalType pairs with maritalDesc, and only the caller keeps the two in step.
     */
    private int maritalType;

    /**
     * petType pairs with petDesc; they default to 0 and "" respectively.
     */
    private int petType;

    /**
     * photoList and labelList start as null, not empty, so callers iterating them must check for
     * null first.
     */
    private List<String> photoList;
    /**
     * planMarryDateType pairs with planMarryDateDesc.
     */
    private int planMarryDateType;

    /**
     * 省
     */
    private int proCode;

    /**
     * 约会目的
     */
    @Deprecated
    private long purposeList;
    /**
     * sex is a primitive byte defaulting to 0; setSex takes a byte, so an int value must be cast,
     * e.g. (byte) 1.
     */
    private byte sex;
    /**
     * shapeType pairs with shapeDesc.
     */
    private int shapeType;
    /**
     * smokeType pairs with smokeDesc.
     */
    private int smokeType;
    /**
     * userId is a primitive long and reads 0 when never set, so an object with userId 0 may simply
     * not have been filled.
     */
    private long userId;

    /**
     * 车辆
     */
    private int vehicleType;

    /**
     * vip
     */
    private int vip;

    /**
     * vip截止日期
     */
    private Long vipEndTime;

    /**
     * 腰围编号
     */
    @Deprecated
    private int waistline;

    /**
     * 腰围描述
     */
    @Deprecated
    private String waistlineDesc;

    /**
     * 体重
     */
    private Integer weight;

    /**
     * 工作区县
     */
    private int workAreaCode;

    /**
     * 工作城市
     */
    private int workCityCode;

    /**
     * 工作省份
     */
    private int workProCode;

    /**
     * imId, nick and the other strings below start as ""; a setter given null still stores null,
     * so the empty default only holds until a setter is called.
     */
    private String imId = "";
    private String nick = "";
    private String face = "";
    private String constellation = "";
    private String shapeDesc = "";
    private String sign = "";

    /**
     * pro, city and area are the text names for proCode, cityCode and areaCode; nativePlace has no
     * code partner here.
     */
    private String pro = "";
    private String city = "";
    private String area = "";
    private String nativePlace = "";

    /**
     * workPro, workCity and workArea name workProCode, workCityCode and workAreaCode; workAddress
     * is free text with no code.
     */
    private String workPro = "";
    private String workCity = "";
    private String workArea = "";
    private String workAddress = "";

    private String educationDesc = "";
    private String occupation = "";
    private String corporateName = "";

    private String incomeDesc = "";

    /**
     * houseDesc describes houseType, which is a nullable Byte unlike the other type codes.
     */
    private String houseDesc = "";
    private String vehicleDesc = "";
    private String maritalDesc = "";
    private String fertilityDesc = "";
    private String planMarryDateDesc = "";
    private String smokeDesc = "";
    private String alcoholDesc = "";
    private String petDesc = "";

    /**
     * hobby through pug are free text with no code field behind them, each defaulting to "".
     */
    private String hobby = "";
    private String motion = "";
    private String music = "";
    private String film = "";
    private String books = "";
    private String pug = "";
    /**
     * 性格
     */
    private String character = "";
    /**
     * loginTimeDesc and createTimeDesc are formatted text for loginTime and createTime; updating a
     * long time leaves its text stale until the text is set too.
     */
    private String loginTimeDesc = "";
    private String createTimeDesc = "";

    /**
     * userLabels holds UserLabel objects, separate from the labelList of strings; the two lists
     * are not kept in sync and both start as null.
     */
    private List<UserLabel> userLabels;

    /**
     * 喜欢类型描述
     */
    @Deprecated
    private String likeTypeStr = "";

    /**
     * 个人爱好
     */
    @Deprecated
    private String hobbiesStr = "";

    /**
     * 见面目的描述
     */
    @Deprecated
    private String purposeStr = "";

    /**
     * Returns the stored age as given, not one derived from birth.
     */
    public int getAge() {
        return age;
    }

    public String getAlcoholDesc() {
        return alcoholDesc;
    }

    public int getAlcoholType() {
        return alcoholType;
    }

    public String getArea() {
        return area;
    }

    public int getAreaCode() {
        return areaCode;
    }

    public long getBirth() {
        return birth;
    }

    public String getBooks() {
        return books;
    }

    /**
     * Deprecated accessors like this one still read and write their fields; bust is a String while
     * hipline and waistline are ints.
     */
    @Deprecated
    public String getBust() {
        return bust;
    }

    @Deprecated
    public String getBustDesc() {
        return bustDesc;
    }

    public String getCity() {
        return city;
    }

    public int getCityCode() {
        return cityCode;
    }

    public String getCharacter() {
        return character;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getCorporateName() {
        return corporateName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCreateTimeDesc() {
        return createTimeDesc;
    }

    public String getEducationDesc() {
        return educationDesc;
    }

    public int getEducationType() {
        return educationType;
    }

    public String getFace() {
        return face;
    }

    public String getFertilityDesc() {
        return fertilityDesc;
    }

    public int getFertilityType() {
        return fertilityType;
    }

    public String getFilm() {
        return film;
    }

    public int getGreetState() {
        return greetState;
    }

    /**
     * height is a primitive int, so 0 is returned when unset, while weight is an Integer that
     * returns null.
     */
    public int getHeight() {
        return height;
    }

    @Deprecated
    public int getHipline() {
        return hipline;
    }

    @Deprecated
    public String getHiplineDesc() {
        return hiplineDesc;
    }

    @Deprecated
    public long getHobbiesList() {
        return hobbiesList;
    }

    @Deprecated
    public String getHobbiesStr() {
        return hobbiesStr;
    }

    public String getHobby() {
        return hobby;
    }

    public String getHouseDesc() {
        return houseDesc;
    }

    /**
     * Returns a Byte that is null until set; assigning it to a byte unboxes it and throws
     * NullPointerException when null.
     */
    public Byte getHouseType() {
        return houseType;
    }

    public String getImId() {
        return imId;
    }

    public String getIncomeDesc() {
        return incomeDesc;
    }

    public int getIncomeType() {
        return incomeType;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the result show in this
     * object.
     */
    public List<String> getLabelList() {
        return labelList;
    }

    @Deprecated
    public long getLikeTypeList() {
        return likeTypeList;
    }

    @Deprecated
    public String getLikeTypeStr() {
        return likeTypeStr;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public String getLoginTimeDesc() {
        return loginTimeDesc;
    }

    public String getMaritalDesc() {
        return maritalDesc;
    }

    public int getMaritalType() {
        return maritalType;
    }

    public String getMotion() {
        return motion;
    }

    public String getMusic() {
        return music;
    }

    public String getNativePlace() {
        return nativePlace;
    }

    public String getNick() {
        return nick;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getPetDesc() {
        return petDesc;
    }

    public int getPetType() {
        return petType;
    }

    /**
     * Same reference as passed to setPhotoList; null when never set.
     */
    public List<String> getPhotoList() {
        return photoList;
    }

    public String getPlanMarryDateDesc() {
        return planMarryDateDesc;
    }

    public int getPlanMarryDateType() {
        return planMarryDateType;
    }

    public String getPro() {
        return pro;
    }

    public int getProCode() {
        return proCode;
    }

    public String getPug() {
        return pug;
    }

    @Deprecated
    public long getPurposeList() {
        return purposeList;
    }

    @Deprecated
    public String getPurposeStr() {
        return purposeStr;
    }

    public byte getSex() {
        return sex;
    }

    public String getShapeDesc() {
        return shapeDesc;
    }

    public int getShapeType() {
        return shapeType;
    }

    public String getSign() {
        return sign;
    }

    public String getSmokeDesc() {
        return smokeDesc;
    }

    public int getSmokeType() {
        return smokeType;
    }

    public long getUserId() {
        return userId;
    }

    /**
     * Returns the stored list reference, or null when never set.
     */
    public List<UserLabel> getUserLabels() {
        return userLabels;
    }

    public String getVehicleDesc() {
        return vehicleDesc;
    }

    public int getVehicleType() {
        return vehicleType;
    }

    /**
     * vip is returned as stored and is not compared with vipEndTime here.
     */
    public int getVip() {
        return vip;
    }

    /**
     * Returns a Long that is null until set, so it must be null-checked before unboxing to long.
     */
    public Long getVipEndTime() {
        return vipEndTime;
    }

    @Deprecated
    public int getWaistline() {
        return waistline;
    }

    @Deprecated
    public String getWaistlineDesc() {
        return waistlineDesc;
    }

    /**
     * Nullable Integer; unlike height it reads null, not 0, when never set.
     */
    public Integer getWeight() {
        return weight;
    }

    public String getWorkAddress() {
        return workAddress;
    }

    public String getWorkArea() {
        return workArea;
    }

    public int getWorkAreaCode() {
        return workAreaCode;
    }

    public String getWorkCity() {
        return workCity;
    }

    public int getWorkCityCode() {
        return workCityCode;
    }

    public String getWorkPro() {
        return workPro;
    }

    public int getWorkProCode() {
        return workProCode;
    }

    /**
     * Stores any int, including negatives, without validation.
     */
    public void setAge(int age) {
        this.age = age;
    }

    public void setAlcoholDesc(String alcoholDesc) {
        this.alcoholDesc = alcoholDesc;
    }

    public void setAlcoholType(int alcoholType) {
        this.alcoholType = alcoholType;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAreaCode(int areaCode) {
        this.areaCode = areaCode;
    }

    /**
     * Changes only birth; age keeps its old value.
     */
    public void setBirth(long birth) {
        this.birth = birth;
    }

    public void setBooks(String books) {
        this.books = books;
    }

    @Deprecated
    public void setBust(String bust) {
        this.bust = bust;
    }

    @Deprecated
    public void setBustDesc(String bustDesc) {
        this.bustDesc = bustDesc;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(int cityCode) {
        this.cityCode = cityCode;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setCorporateName(String corporateName) {
        this.corporateName = corporateName;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreateTimeDesc(String createTimeDesc) {
        this.createTimeDesc = createTimeDesc;
    }

    public void setEducationDesc(String educationDesc) {
        this.educationDesc = educationDesc;
    }

    public void setEducationType(int educationType) {
        this.educationType = educationType;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setFertilityDesc(String fertilityDesc) {
        this.fertilityDesc = fertilityDesc;
    }

    public void setFertilityType(int fertilityType) {
        this.fertilityType = fertilityType;
    }

    public void setFilm(String film) {
        this.film = film;
    }

    public void setGreetState(int greetState) {
        this.greetState = greetState;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Deprecated
    public void setHipline(int hipline) {
        this.hipline = hipline;
    }

    @Deprecated
    public void setHiplineDesc(String hiplineDesc) {
        this.hiplineDesc = hiplineDesc;
    }

    @Deprecated
    public void setHobbiesList(long hobbiesList) {
        this.hobbiesList = hobbiesList;
    }

    @Deprecated
    public void setHobbiesStr(String hobbiesStr) {
        this.hobbiesStr = hobbiesStr;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public void setHouseDesc(String houseDesc) {
        this.houseDesc = houseDesc;
    }

    /**
     * Accepts null, which returns houseType to its unset state.
     */
    public void setHouseType(Byte houseType) {
        this.houseType = houseType;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public void setIncomeDesc(String incomeDesc) {
        this.incomeDesc = incomeDesc;
    }

    public void setIncomeType(int incomeType) {
        this.incomeType = incomeType;
    }

    /**
     * Keeps the caller's list reference; later changes by the caller to that list are seen through
     * getLabelList.
     */
    public void setLabelList(List<String> labelList) {
        this.labelList = labelList;
    }

    @Deprecated
    public void setLikeTypeList(long likeTypeList) {
        this.likeTypeList = likeTypeList;
    }

    @Deprecated
    public void setLikeTypeStr(String likeTypeStr) {
        this.likeTypeStr = likeTypeStr;
    }

    /**
     * Leaves loginTimeDesc unchanged, so the text must be set separately after changing the time.
     */
    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    public void setLoginTimeDesc(String loginTimeDesc) {
        this.loginTimeDesc = loginTimeDesc;
    }

    public void setMaritalDesc(String maritalDesc) {
        this.maritalDesc = maritalDesc;
    }

    public void setMaritalType(int maritalType) {
        this.maritalType = maritalType;
    }

    public void setMotion(String motion) {
        this.motion = motion;
    }

    public void setMusic(String music) {
        this.music = music;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setPetDesc(String petDesc) {
        this.petDesc = petDesc;
    }

    public void setPetType(int petType) {
        this.petType = petType;
    }

    /**
     * Stores the reference as given; passing null makes getPhotoList return null again.
     */
    public void setPhotoList(List<String> photoList) {
        this.photoList = photoList;
    }

    public void setPlanMarryDateDesc(String planMarryDateDesc) {
        this.planMarryDateDesc = planMarryDateDesc;
    }

    public void setPlanMarryDateType(int planMarryDateType) {
        this.planMarryDateType = planMarryDateType;
    }

    public void setPro(String pro) {
        this.pro = pro;
    }

    public void setProCode(int proCode) {
        this.proCode = proCode;
    }

    public void setPug(String pug) {
        this.pug = pug;
    }

    @Deprecated
    public void setPurposeList(long purposeList) {
        this.purposeList = purposeList;
    }

    @Deprecated
    public void setPurposeStr(String purposeStr) {
        this.purposeStr = purposeStr;
    }

    /**
     * Takes a byte; an int value such as 2 must be cast with (byte) 2 at the call site.
     */
    public void setSex(byte sex) {
        this.sex = sex;
    }

    public void setShapeDesc(String shapeDesc) {
        this.shapeDesc = shapeDesc;
    }

    public void setShapeType(int shapeType) {
        this.shapeType = shapeType;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSmokeDesc(String smokeDesc) {
        this.smokeDesc = smokeDesc;
    }

    public void setSmokeType(int smokeType) {
        this.smokeType = smokeType;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Stores the list reference without copying; labelList is not touched.
     */
    public void setUserLabels(List<UserLabel> userLabels) {
        this.userLabels = userLabels;
    }

    public void setVehicleDesc(String vehicleDesc) {
        this.vehicleDesc = vehicleDesc;
    }

    public void setVehicleType(int vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    /**
     * Accepts null; vip is left as it was.
     */
    public void setVipEndTime(Long vipEndTime) {
        this.vipEndTime = vipEndTime;
    }

    @Deprecated
    public void setWaistline(int waistline) {
        this.waistline = waistline;
    }

    @Deprecated
    public void setWaistlineDesc(String waistlineDesc) {
        this.waistlineDesc = waistlineDesc;
    }

    /**
     * Accepts null, after which getWeight returns null again.
     */
    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    public void setWorkAddress(String workAddress) {
        this.workAddress = workAddress;
    }

    public void setWorkArea(String workArea) {
        this.workArea = workArea;
    }

    /**
     * Changes only the code; workArea keeps its old text.
     */
    public void setWorkAreaCode(int workAreaCode) {
        this.workAreaCode = workAreaCode;
    }

    public void setWorkCity(String workCity) {
        this.workCity = workCity;
    }

    public void setWorkCityCode(int workCityCode) {
        this.workCityCode = workCityCode;
    }

    public void setWorkPro(String workPro) {
        this.workPro = workPro;
    }

    /**
     * Like the other code setters, this leaves workPro unchanged.
     */
    public void setWorkProCode(int workProCode) {
        this.workProCode = workProCode;
    }
}
