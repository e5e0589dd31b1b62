/*
 * Holds a user's details and moves them across Parcel boundaries. These are names, login and
 * app-closed flags, customer id, email, mobile, point totals, balance, redemption rate, auth key,
 * receipt contacts, nested point info and profile. writeToParcel and the Parcel constructor handle
 * the same twenty values in the same fixed order. A field added or moved on one side must change
 * identically on the other. The accessors only read or assign fields.
 */
package com.pelrolia.cboi.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelrolia.cboi.member.models.MemberPointResponseModel;

public class ApplicationDataModel implements Parcelable {
    public String firstName;
    public String lastName;
    public String MiddleName;
    public String UserName;
    public double RedemptionPointRate;
    public boolean isLogedin = false;
    public boolean isAppClosed;
    public String uniqueCustomerId;
    public String email;
    public String mobile;
    /**
     * May be null: writeParcelable records the null, and readParcelable then returns null.
     */
    public MemberPointResponseModel.ApoinData memberPointInfo ;
    public double availablePoints = 0.0;
    public double totalProvisionalPoints = 0.0;
    public double userAvailableBalance;
    public String Authkey;
    /**
     * The explicit null equals the default; it stays null unless set or read from a parcel.
     */
    public String salutation = null;
    public String Prefix;
    public String UserMobileNoForReceipt;
    public String UserEmailNoForReceipt;
    public ProfileDetailModel profileInformation;

    /**
     * Reads the twenty values in exactly the order writeToParcel writes them. A parcel carries no
     * field names, so reading lastName before firstName would silently swap the names. Moving a
     * readDouble past a readString would misalign every later value.
     */
    public ApplicationDataModel(Parcel in) {
        firstName = in.readString();
        lastName = in.readString();
        MiddleName = in.readString();
        UserName = in.readString();
        RedemptionPointRate = in.readDouble();
        // Booleans travel as one byte: writeToParcel stores 1 or 0, and any nonzero byte reads
        // back as true.
        isLogedin = in.readByte() != 0;
        isAppClosed = in.readByte() != 0;
        uniqueCustomerId = in.readString();
        email = in.readString();
        mobile = in.readString();
        // The nested class's loader is passed so the parcel can find that type's CREATOR.
        memberPointInfo = in.readParcelable(MemberPointResponseModel.ApoinData.class.getClassLoader());
        availablePoints = in.readDouble();
        totalProvisionalPoints = in.readDouble();
        userAvailableBalance = in.readDouble();
        Authkey = in.readString();
        salutation = in.readString();
        Prefix = in.readString();
        UserMobileNoForReceipt = in.readString();
        UserEmailNoForReceipt = in.readString();
        profileInformation = in.readParcelable(ProfileDetailModel.class.getClassLoader());
    }

    /**
     * Leaves defaults: strings and nested models null, both flags false, every double 0.0.
     */
    public ApplicationDataModel() {
    }

    /**
     * Used by Android to rebuild instances from a parcel and to allocate arrays of them.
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

    public String getFirstName() {

        return firstName;
    }

    public void setFirstName(String firstName) {

        this.firstName = firstName;
    }

    public String getLastName() {

        return lastName;
    }

    public void setLastName(String lastName) {

        this.lastName = lastName;
    }

    public String getMiddleName() {

        return MiddleName;
    }

    public void setMiddleName(String middleName) {

        MiddleName = middleName;
    }

    public String getUserName() {

        return UserName;
    }

    public void setUserName(String userName) {

        UserName = userName;
    }

    /**
     * The rate is stored and returned as given; nothing here converts points with it.
     */
    public double getRedemptionPointRate() {

        return RedemptionPointRate;
    }

    public void setRedemptionPointRate(double redemptionPointRate) {

        RedemptionPointRate = redemptionPointRate;
    }


    public boolean isLogedin() {
        return isLogedin;
    }

    public void setLogedin(boolean logedin) {
        isLogedin = logedin;
    }

    public boolean isAppClosed() {
        return isAppClosed;
    }

    public void setAppClosed(boolean appClosed) {
        isAppClosed = appClosed;
    }

    public String getUniqueCustomerId() {
        return uniqueCustomerId;
    }

    public void setUniqueCustomerId(String uniqueCustomerId) {
        this.uniqueCustomerId = uniqueCustomerId;
    }

    /**
     * The email accessors read and write the field email, and the mobile-number accessors likewise
     * use mobile.
     */
    public String getEmailId() {
        return email;
    }

    public void setEmailId(String emailId) {
        email = emailId;
    }

    public String getMobileNumber() {
        return mobile;
    }

    public void setMobileNumber(String mobileNumber) {
        mobile = mobileNumber;
    }

    public MemberPointResponseModel.ApoinData getMemberPointInfo() {
        return memberPointInfo;
    }

    public void setMemberPointInfo(MemberPointResponseModel.ApoinData memberPointInfo) {
        this.memberPointInfo = memberPointInfo;
    }

    public double getAvailablePoints() {
        return availablePoints;
    }

    public void setAvailablePoints(double availablePoints) {
        this.availablePoints = availablePoints;
    }

    public double getTotalProvisionalPoints() {
        return totalProvisionalPoints;
    }

    public void setTotalProvisionalPoints(double totalProvisionalPoints) {
        this.totalProvisionalPoints = totalProvisionalPoints;
    }

    public double getUserAvailableBalance() {
        return userAvailableBalance;
    }

    public void setUserAvailableBalance(double userAvailableBalance) {
        this.userAvailableBalance = userAvailableBalance;
    }

    public String getAuthkey() {

        return Authkey;
    }

    public void setAuthkey(String authkey) {
        Authkey = authkey;
    }


    public String getSalutation() {
        return salutation;
    }

    public void setSalutation(String salutation) {
        this.salutation = salutation;
    }
    public String getPrefix() {
        return Prefix;
    }

    public void setPrefix(String prefix) {
        Prefix = prefix;
    }


    public String getUserMobileNoForReceipt() {
        return UserMobileNoForReceipt;
    }

    public void setUserMobileNoForReceipt(String userMobileNoForReceipt) {
        UserMobileNoForReceipt = userMobileNoForReceipt;
    }

    public String getUserEmailNoForReceipt() {
        return UserEmailNoForReceipt;
    }

    public void setUserEmailNoForReceipt(String userEmailNoForReceipt) {
        UserEmailNoForReceipt = userEmailNoForReceipt;
    }

    public ProfileDetailModel getProfileInformation() {
        return profileInformation;
    }

    public void setProfileInformation(ProfileDetailModel profileInformation) {
        this.profileInformation = profileInformation;
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the same twenty values in the constructor's read order. A field added here must be
     * read at the same position there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(MiddleName);
        dest.writeString(UserName);
        dest.writeDouble(RedemptionPointRate);
        dest.writeByte((byte) (isLogedin ? 1 : 0));
        dest.writeByte((byte) (isAppClosed ? 1 : 0));
        dest.writeString(uniqueCustomerId);
        dest.writeString(email);
        dest.writeString(mobile);
        // The write flags are passed on to the nested objects' own writeToParcel.
        dest.writeParcelable(memberPointInfo, flags);
        dest.writeDouble(availablePoints);
        dest.writeDouble(totalProvisionalPoints);
        dest.writeDouble(userAvailableBalance);
        dest.writeString(Authkey);
        dest.writeString(salutation);
        dest.writeString(Prefix);
        dest.writeString(UserMobileNoForReceipt);
        dest.writeString(UserEmailNoForReceipt);
        dest.writeParcelable(profileInformation, flags);
    }
}
