/*
 * Carries a user's name fields, point and balance figures, an auth key, a closed flag and receipt
 * contact details, and flattens them into an Android Parcel so the whole set can pass between
 * components. The Parcel constructor and writeToParcel handle the same nineteen fields in the same
 * sequence, two of them nested Parcelable objects, and CREATOR rebuilds instances from a Parcel.
 * Getters and setters read and replace fields directly, with no checks.
 */
package com.talletor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talletor.member.models.MemberPointResponseModel;

public class ApplicationDataModel implements Parcelable {

    protected String firstName ;
    protected String lastName ;
    protected String MiddleName ;
    protected String UserName ;
    protected boolean isAppClosed ;
    /**
     * Has package access, unlike the other fields, so classes in this package can read or set it
     * without the accessors.
     */
    double RedemptionPointRate ;
    protected String uniqueCustomerId ;
    protected String email ;
    protected String mobile ;
    /**
     * These point totals start at zero when built by the no-argument constructor; the Parcel
     * constructor overwrites them.
     */
    protected double availablePoints = 0.00d;
    protected double totalProvisionalPoints = 0.00d;
    protected MemberPointResponseModel.ApoinData memberPointInfo ;
    protected double userAvailableBalance ;
    protected String Authkey ;
    protected ProfileDetailModel profileInformation ;
    protected String salutation = null;
    protected String Prefix ;
    protected String UserMobileNoForReceipt ;
    protected String UserEmailNoForReceipt ;

    /**
     * Leaves every field at its initializer or Java default: null strings and objects, zero
     * numbers, false for isAppClosed.
     */
    public ApplicationDataModel() {

    }
    /**
     * Reads fields in exactly the order writeToParcel writes them; a Parcel carries no field
     * names, so a change to one sequence must be made in the other too, or every later value lands
     * in the wrong field.
     */
    public ApplicationDataModel(Parcel in) {
        firstName = in.readString();
        lastName = in.readString();
        MiddleName = in.readString();
        UserName = in.readString();
        // The rate is read before isAppClosed even though it is declared after it, because the
        // write order, not the declaration order, decides.
        RedemptionPointRate = in.readDouble() ;
        // The flag travels as one byte, and any nonzero value reads as true.
        isAppClosed = in.readByte() != 0;
        uniqueCustomerId = in.readString();
        email = in.readString();
        mobile = in.readString();
        // Nested objects are rebuilt with their own class loader so the Parcel can find their
        // CREATOR.
        memberPointInfo = in.readParcelable(MemberPointResponseModel.ApoinData.class.getClassLoader());
        availablePoints = in.readDouble();
        totalProvisionalPoints = in.readDouble();
        userAvailableBalance = in.readDouble() ;
        Authkey = in.readString() ;
        salutation = in.readString() ;
        Prefix = in.readString() ;
        UserMobileNoForReceipt = in.readString() ;
        UserEmailNoForReceipt = in.readString() ;
        profileInformation = in.readParcelable(ProfileDetailModel.class.getClassLoader());

    }

    /**
     * Lets Android rebuild instances, and arrays of them, when this model is read back out of a
     * Parcel.
     */
    public static final Creator<ApplicationDataModel> CREATOR = new Creator<ApplicationDataModel>() {
        @Override
        public ApplicationDataModel createFromParcel(Parcel in) {
            return new ApplicationDataModel(in);
        }

        @Override
        public ApplicationDataModel[] newArray(int size) {
            return new ApplicationDataModel[size];
        }
    };

    public String getAuthkey() {
        return Authkey;
    }

    public double getAvailablePoints() {
        return availablePoints;
    }

    /**
     * The email field is exposed as EmailId, and the mobile field as MobileNumber further down.
     */
    public String getEmailId() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public MemberPointResponseModel.ApoinData getMemberPointInfo() {
        return memberPointInfo;
    }

    public String getMiddleName() {
        return MiddleName;
    }

    public String getMobileNumber() {
        return mobile;
    }

    public String getPrefix() {
        return Prefix;
    }

    public ProfileDetailModel getProfileInformation() {
        return profileInformation;
    }

    public double getRedemptionPointRate() {
        return RedemptionPointRate;
    }

    public String getSalutation() {
        return salutation;
    }

    public double getTotalProvisionalPoints() {
        return totalProvisionalPoints;
    }

    public String getUniqueCustomerId() {
        return uniqueCustomerId;
    }

    public double getUserAvailableBalance() {
        return userAvailableBalance;
    }

    public String getUserEmailNoForReceipt() {
        return UserEmailNoForReceipt;
    }

    public String getUserMobileNoForReceipt() {
        return UserMobileNoForReceipt;
    }

    public String getUserName() {
        return UserName;
    }

    public boolean isAppClosed() {
        return isAppClosed;
    }

    public void setAppClosed(boolean appClosed) {
        isAppClosed = appClosed;
    }

    public void setAuthkey(String authkey) {
        Authkey = authkey;
    }

    public void setAvailablePoints(double availablePoints) {
        this.availablePoints = availablePoints;
    }

    public void setEmailId(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * Stores the caller's object itself, so later changes made through that reference show up here
     * too.
     */
    public void setMemberPointInfo(MemberPointResponseModel.ApoinData memberPointInfo) {
        this.memberPointInfo = memberPointInfo;
    }

    public void setMiddleName(String middleName) {
        MiddleName = middleName;
    }

    public void setMobileNumber(String mobile) {
        this.mobile = mobile;
    }

    public void setPrefix(String prefix) {
        Prefix = prefix;
    }

    public void setProfileInformation(ProfileDetailModel profileInformation) {
        this.profileInformation = profileInformation;
    }

    public void setRedemptionPointRate(double redemptionPointRate) {
        RedemptionPointRate = redemptionPointRate;
    }

    public void setSalutation(String salutation) {
        this.salutation = salutation;
    }

    public void setTotalProvisionalPoints(double totalProvisionalPoints) {
        this.totalProvisionalPoints = totalProvisionalPoints;
    }

    public void setUniqueCustomerId(String uniqueCustomerId) {
        this.uniqueCustomerId = uniqueCustomerId;
    }

    public void setUserAvailableBalance(double userAvailableBalance) {
        this.userAvailableBalance = userAvailableBalance;
    }

    public void setUserEmailNoForReceipt(String userEmailNoForReceipt) {
        UserEmailNoForReceipt = userEmailNoForReceipt;
    }

    public void setUserMobileNoForReceipt(String userMobileNoForReceipt) {
        UserMobileNoForReceipt = userMobileNoForReceipt;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    @Override
    public int describeContents() {
        // Zero means the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(MiddleName);
        dest.writeString(UserName);
        dest.writeDouble(RedemptionPointRate);
        // Writes 1 for true and 0 for false; the Parcel constructor maps this back with a nonzero
        // test.
        dest.writeByte((byte) (isAppClosed ? 1 : 0));
        dest.writeString(uniqueCustomerId);
        dest.writeString(email);
        dest.writeString(mobile);
        // A null nested object is written as a null marker and comes back as null.
        dest.writeParcelable(memberPointInfo, flags);
        dest.writeDouble(availablePoints);
        dest.writeDouble(totalProvisionalPoints);
        dest.writeDouble(userAvailableBalance);
        dest.writeString(Authkey);
        dest.writeString(salutation);
        dest.writeString(Prefix);
        dest.writeString(UserMobileNoForReceipt);
        dest.writeString(UserEmailNoForReceipt);
        // Written last, so it is also read last in the Parcel constructor.
        dest.writeParcelable(profileInformation, flags);
    }
}
