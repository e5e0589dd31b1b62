/*
 * Holds a member's profile and moves it between components as a Parcelable. The profile covers
 * names, contact numbers and emails, several address forms, location names with numeric ids,
 * personal dates, a points balance, a membership number, and login and security fields.
 * writeToParcel writes every field and the Parcel constructor reads them back in the same fixed
 * order, so the two methods define one format. Nullable numeric fields carry a presence byte, and
 * the Boolean IsLive uses a three-state byte. The getters and setters only read or replace a
 * single field and do no checking.
 */
package com.pelrolia.cboi.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ProfileDetailModel implements Parcelable {
    /**
     * The Parcel constructor, the only constructor declared, assigns every field from the stream.
     * So these empty-string defaults are overwritten, and an unparcelled instance holds whatever
     * was written, null included.
     */
    public String emailID = "", address = "", addressLine1 = "",
            addressLine2 = "", addressLine3 = "", addressLine4 = "",
            Anniversarydate = "", AuthKey = "";

    /**
     * Boxed numbers such as AvailablePoints and the id fields can be null after unparcelling when
     * the writer held null. Callers that unbox them need a null check.
     */
    public Double AvailablePoints = 0.0;
    public String city = "";
    /**
     * The unset defaults differ: -1 for CityID and StateID, but 0 for CountryID and
     * SecurityQuestionID.
     */
    public Integer CityID = -1;
    public String Company = "";
    public String country = "";
    public Integer CountryID = 0;
    public String dateOfBirth = "";
    public String Designation = "";
    public String zip = "";
    public String firstName = "";
    public String gender = "";
    public String homeNumber = "";
    /**
     * IsLive is a Boolean rather than a boolean, so it can be null, and the parcel format keeps
     * all three states.
     */
    public Boolean IsLive = false;
    public String lastName = "";
    /**
     * LoginID, title, ShiptoName, AddrLine1, AddrLine2 and email1 have no initialiser, so they
     * start as null.
     */
    public String LoginID;
    /**
     * MembershipNo is a primitive long, so it is written with writeLong and needs no presence
     * byte.
     */
    public long MembershipNo = 0;
    public String middleName = "";
    public String mobile = "";
    public String Phone = "";
    public String Name = "";
    public String pinCode = "";
    public String PreferredCategory = "";
    public String Prefix = "";
    public String SecurityAnswer = "";
    public Integer SecurityQuestionID = 0;
    public String Spousename = "";
    public String state = "";
    public Integer StateID = -1;
    public String title;
    public String WorkPhone = "";
    public String ShiptoName;
    public String AddrLine1;
    public String AddrLine2;
    public String email1;

    public static final Creator<ProfileDetailModel> CREATOR = new Creator<ProfileDetailModel>() {
        @Override
        public ProfileDetailModel createFromParcel(Parcel in) {
            return new ProfileDetailModel(in);
        }

        @Override
        public ProfileDetailModel[] newArray(int size) {
            return new ProfileDetailModel[size];
        }
    };

    /**
     * Reads strictly in writeToParcel's order: the address strings and AuthKey, then
     * AvailablePoints, city, CityID, Company, country, CountryID, and so on to email1. title comes
     * last, even though it is declared earlier. Adding a field means inserting one read here and
     * one write in writeToParcel at the same position; otherwise every later value lands in the
     * wrong field.
     */
    public ProfileDetailModel(Parcel in) {
        emailID = in.readString();
        address = in.readString();
        addressLine1 = in.readString();
        addressLine2 = in.readString();
        addressLine3 = in.readString();
        addressLine4 = in.readString();
        Anniversarydate = in.readString();
        AuthKey = in.readString();
        // Presence byte: 0 means AvailablePoints was null and nothing follows, and any other value
        // means a double follows. For 1500.5 points the stream holds 1 and then 1500.5.
        if (in.readByte() == 0) {
            AvailablePoints = null;
        } else {
            AvailablePoints = in.readDouble();
        }
        city = in.readString();
        if (in.readByte() == 0) {
            CityID = null;
        } else {
            CityID = in.readInt();
        }
        Company = in.readString();
        country = in.readString();
        // CountryID defaults to 0 in its declaration, but a null written by the sender arrives
        // here as null, not 0.
        if (in.readByte() == 0) {
            CountryID = null;
        } else {
            CountryID = in.readInt();
        }
        dateOfBirth = in.readString();
        Designation = in.readString();
        zip = in.readString();
        firstName = in.readString();
        gender = in.readString();
        homeNumber = in.readString();
        // IsLive is decoded from three states. 0 gives null, 1 gives true, and 2, the writer's
        // code for false, fails the == 1 test and gives false.
        byte tmpIsLive = in.readByte();
        IsLive = tmpIsLive == 0 ? null : tmpIsLive == 1;
        lastName = in.readString();
        LoginID = in.readString();
        // Read without a marker, to match the unconditional writeLong.
        MembershipNo = in.readLong();
        middleName = in.readString();
        mobile = in.readString();
        Phone = in.readString();
        Name = in.readString();
        pinCode = in.readString();
        PreferredCategory = in.readString();
        Prefix = in.readString();
        SecurityAnswer = in.readString();
        // SecurityQuestionID here and StateID below use the same 0-or-1 marker before an int as
        // CityID and CountryID above.
        if (in.readByte() == 0) {
            SecurityQuestionID = null;
        } else {
            SecurityQuestionID = in.readInt();
        }
        Spousename = in.readString();
        state = in.readString();
        if (in.readByte() == 0) {
            StateID = null;
        } else {
            StateID = in.readInt();
        }
        WorkPhone = in.readString();
        ShiptoName = in.readString();
        AddrLine1 = in.readString();
        AddrLine2 = in.readString();
        email1 = in.readString();
        // title is read last to match the final writeString in writeToParcel.
        title = in.readString();
    }

    /**
     * Static accessor for the same CREATOR instance that Android uses to rebuild objects from a
     * Parcel.
     */
    public static Creator<ProfileDetailModel> getCREATOR() {
        return CREATOR;
    }

    /**
     * Returns 0, declaring that none of the parcelled fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order defines the parcel layout that the Parcel constructor depends on, so the two
     * lists must stay aligned field by field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(emailID);
        dest.writeString(address);
        dest.writeString(addressLine1);
        dest.writeString(addressLine2);
        dest.writeString(addressLine3);
        dest.writeString(addressLine4);
        dest.writeString(Anniversarydate);
        dest.writeString(AuthKey);
        // writeDouble needs an unboxed value, so a null AvailablePoints writes only the 0 marker
        // and skips the payload; the reader mirrors this.
        if (AvailablePoints == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(AvailablePoints);
        }
        dest.writeString(city);
        if (CityID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(CityID);
        }
        dest.writeString(Company);
        dest.writeString(country);
        if (CountryID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(CountryID);
        }
        dest.writeString(dateOfBirth);
        dest.writeString(Designation);
        dest.writeString(zip);
        dest.writeString(firstName);
        dest.writeString(gender);
        dest.writeString(homeNumber);
        // The nested conditional maps null to 0, true to 1 and false to 2. For example, an IsLive
        // of false writes 2, which the reader turns back into false.
        dest.writeByte((byte) (IsLive == null ? 0 : IsLive ? 1 : 2));
        dest.writeString(lastName);
        dest.writeString(LoginID);
        // MembershipNo defaults to 0 and is always written, so an unset number round-trips as 0.
        dest.writeLong(MembershipNo);
        dest.writeString(middleName);
        dest.writeString(mobile);
        dest.writeString(Phone);
        dest.writeString(Name);
        dest.writeString(pinCode);
        dest.writeString(PreferredCategory);
        dest.writeString(Prefix);
        dest.writeString(SecurityAnswer);
        if (SecurityQuestionID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(SecurityQuestionID);
        }
        dest.writeString(Spousename);
        dest.writeString(state);
        if (StateID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(StateID);
        }
        dest.writeString(WorkPhone);
        dest.writeString(ShiptoName);
        dest.writeString(AddrLine1);
        dest.writeString(AddrLine2);
        dest.writeString(email1);
        // title closes the stream, after email1.
        dest.writeString(title);
    }

    public String getEmailID() {
        return emailID;
    }

    public void setEmailID(String emailID) {
        this.emailID = emailID;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public String getAddressLine3() {
        return addressLine3;
    }

    public void setAddressLine3(String addressLine3) {
        this.addressLine3 = addressLine3;
    }

    public String getAddressLine4() {
        return addressLine4;
    }

    public void setAddressLine4(String addressLine4) {
        this.addressLine4 = addressLine4;
    }

    public String getAnniversarydate() {
        return Anniversarydate;
    }

    public void setAnniversarydate(String anniversarydate) {
        Anniversarydate = anniversarydate;
    }

    public String getAuthKey() {
        return AuthKey;
    }

    public void setAuthKey(String authKey) {
        AuthKey = authKey;
    }

    public Double getAvailablePoints() {
        return AvailablePoints;
    }

    public void setAvailablePoints(Double availablePoints) {
        AvailablePoints = availablePoints;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Integer getCityID() {
        return CityID;
    }

    public void setCityID(Integer cityID) {
        CityID = cityID;
    }

    public String getCompany() {
        return Company;
    }

    public void setCompany(String company) {
        Company = company;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Integer getCountryID() {
        return CountryID;
    }

    public void setCountryID(Integer countryID) {
        CountryID = countryID;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getDesignation() {
        return Designation;
    }

    public void setDesignation(String designation) {
        Designation = designation;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getHomeNumber() {
        return homeNumber;
    }

    public void setHomeNumber(String homeNumber) {
        this.homeNumber = homeNumber;
    }

    /**
     * getLive and setLive work on IsLive and can return or accept null.
     */
    public Boolean getLive() {
        return IsLive;
    }

    public void setLive(Boolean live) {
        IsLive = live;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getLoginID() {
        return LoginID;
    }

    public void setLoginID(String loginID) {
        LoginID = loginID;
    }

    public long getMembershipNo() {
        return MembershipNo;
    }

    public void setMembershipNo(long membershipNo) {
        MembershipNo = membershipNo;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    } public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public String getPreferredCategory() {
        return PreferredCategory;
    }

    public void setPreferredCategory(String preferredCategory) {
        PreferredCategory = preferredCategory;
    }

    public String getPrefix() {
        return Prefix;
    }

    public void setPrefix(String prefix) {
        Prefix = prefix;
    }

    public String getSecurityAnswer() {
        return SecurityAnswer;
    }

    public void setSecurityAnswer(String securityAnswer) {
        SecurityAnswer = securityAnswer;
    }

    public Integer getSecurityQuestionID() {
        return SecurityQuestionID;
    }

    public void setSecurityQuestionID(Integer securityQuestionID) {
        SecurityQuestionID = securityQuestionID;
    }

    public String getSpousename() {
        return Spousename;
    }

    public void setSpousename(String spousename) {
        Spousename = spousename;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public Integer getStateID() {
        return StateID;
    }

    public void setStateID(Integer stateID) {
        StateID = stateID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWorkPhone() {
        return WorkPhone;
    }

    public void setWorkPhone(String workPhone) {
        WorkPhone = workPhone;
    }

    public String getShiptoName() {
        return ShiptoName;
    }

    public void setShiptoName(String shiptoName) {
        ShiptoName = shiptoName;
    }

    public String getAddrLine1() {
        return AddrLine1;
    }

    public void setAddrLine1(String addrLine1) {
        AddrLine1 = addrLine1;
    }

    public String getAddrLine2() {
        return AddrLine2;
    }

    public void setAddrLine2(String addrLine2) {
        AddrLine2 = addrLine2;
    }

    public String getEmail1() {
        return email1;
    }

    public void setEmail1(String email1) {
        this.email1 = email1;
    }
}
