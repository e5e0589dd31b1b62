/*
 * Carries a member's profile and address details between Android components as a Parcelable. The
 * only constructor reads a Parcel, and writeToParcel writes the same fields in the same sequence,
 * so the two methods define one byte layout together. Strings travel as nullable strings, Integer
 * and Double fields as a presence byte followed by the value, and IsLive as one byte holding three
 * states. The getters and setters give plain access to the stored values without conversion or
 * checks.
 */
package com.talletor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ProfileDetailModel implements Parcelable {
    /**
     * These initializers run before the constructor body, but the Parcel constructor then
     * overwrites every field, so a null written on the sending side comes back as null rather than
     * as the empty string.
     */
    protected String emailID="",address="",addressLine1="",addressLine2="",addressLine3="",addressLine4="",Anniversarydate="";
    protected String AuthKey="";
    protected Double AvailablePoints=0.0;
    protected String city="";
    /**
     * The -1 here and for StateID, like the 0 for CountryID, is replaced by whatever the Parcel
     * holds, including null when the presence byte is 0.
     */
    protected Integer CityID=-1;
    protected String Company="";
    protected String country="";
    protected Integer CountryID=0;
    protected String dateOfBirth="";
    protected String Designation="",zip="",firstName="",gender="",homeNumber="";
    /**
     * Three states travel through the Parcel: null, true and false, so callers should not unbox
     * without checking for null.
     */
    protected Boolean IsLive=false;
    protected String lastName="";
    /**
     * A primitive long, so it is always written as eight bytes and can never be null after a round
     * trip.
     */
    protected long MembershipNo=0;
    protected String middleName="",mobile="",Phone="",Name="",pinCode="",PreferredCategory="",Prefix="",SecurityAnswer="";
    protected Integer SecurityQuestionID=0;
    protected String Spousename="";
    protected String state="";
    protected Integer StateID=-1;
    protected String WorkPhone="";
    /**
     * These fields have no initializer and start as null, though the Parcel constructor sets them
     * all as well.
     */
    protected String LoginID;
    protected String ShiptoName;
    protected String AddrLine1;
    protected String title;
    protected String AddrLine2,email1;

    /**
     * Field order here follows writeToParcel and not declaration order; for instance LoginID sits
     * between lastName and MembershipNo in the stream, so reads and writes must be kept in step.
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
        // A 0 byte means null with no double following; a 1 byte is followed by the eight-byte
        // value.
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
        // The byte maps 0 to null, 1 to true and anything else to false; writeToParcel writes 2
        // for false, so that value reads back as false.
        byte tmpIsLive = in.readByte();
        IsLive = tmpIsLive == 0 ? null : tmpIsLive == 1;
        lastName = in.readString();
        // LoginID's position in the stream is fixed by the write side, not by where the field is
        // declared.
        LoginID = in.readString();
        MembershipNo = in.readLong();
        middleName = in.readString();
        mobile = in.readString();
        Phone = in.readString();
        Name = in.readString();
        pinCode = in.readString();
        PreferredCategory = in.readString();
        Prefix = in.readString();
        SecurityAnswer = in.readString();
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
        // These five strings come last in the stream, after WorkPhone; a new field appended here
        // must be appended at the same point in writeToParcel.
        ShiptoName=in.readString();
        AddrLine1=in.readString();
        AddrLine2=in.readString();
        email1=in.readString();
        title = in.readString();
    }

    /**
     * The getters return the stored value as is; the boxed ones (AvailablePoints, CityID,
     * CountryID, IsLive, SecurityQuestionID, StateID) can return null, and unboxing such a result
     * throws a NullPointerException.
     */
    public String getEmailID() {
        return emailID;
    }

    public String getAddress() {
        return address;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public String getAddressLine3() {
        return addressLine3;
    }

    public String getAddressLine4() {
        return addressLine4;
    }

    public String getAnniversarydate() {
        return Anniversarydate;
    }

    public String getAuthKey() {
        return AuthKey;
    }

    public Double getAvailablePoints() {
        return AvailablePoints;
    }

    public String getCity() {
        return city;
    }

    public Integer getCityID() {
        return CityID;
    }

    public String getCompany() {
        return Company;
    }

    public String getCountry() {
        return country;
    }

    public Integer getCountryID() {
        return CountryID;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getDesignation() {
        return Designation;
    }

    public String getZip() {
        return zip;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGender() {
        return gender;
    }

    public String getHomeNumber() {
        return homeNumber;
    }

    public Boolean getLive() {
        return IsLive;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLoginID() {
        return LoginID;
    }

    /**
     * Always has a value, because the field is a primitive long.
     */
    public long getMembershipNo() {
        return MembershipNo;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPhone() {
        return Phone;
    }

    public String getName() {
        return Name;
    }

    public String getPinCode() {
        return pinCode;
    }

    public String getPreferredCategory() {
        return PreferredCategory;
    }

    public String getPrefix() {
        return Prefix;
    }

    public String getSecurityAnswer() {
        return SecurityAnswer;
    }

    public Integer getSecurityQuestionID() {
        return SecurityQuestionID;
    }

    public String getSpousename() {
        return Spousename;
    }

    public String getState() {
        return state;
    }

    public Integer getStateID() {
        return StateID;
    }

    public String getWorkPhone() {
        return WorkPhone;
    }

    public String getShiptoName() {
        return ShiptoName;
    }

    public String getAddrLine1() {
        return AddrLine1;
    }

    public String getTitle() {
        return title;
    }

    public String getAddrLine2() {
        return AddrLine2;
    }

    public String getEmail1() {
        return email1;
    }

    /**
     * The setters store their argument without checks; a null string is written and read back as
     * null, and a null boxed value is sent as a 0 presence byte.
     */
    public void setEmailID(String emailID) {
        this.emailID = emailID;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public void setAddressLine3(String addressLine3) {
        this.addressLine3 = addressLine3;
    }

    public void setAddressLine4(String addressLine4) {
        this.addressLine4 = addressLine4;
    }

    public void setAnniversarydate(String anniversarydate) {
        Anniversarydate = anniversarydate;
    }

    public void setAuthKey(String authKey) {
        AuthKey = authKey;
    }

    public void setAvailablePoints(Double availablePoints) {
        AvailablePoints = availablePoints;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityID(Integer cityID) {
        CityID = cityID;
    }

    public void setCompany(String company) {
        Company = company;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryID(Integer countryID) {
        CountryID = countryID;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setDesignation(String designation) {
        Designation = designation;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHomeNumber(String homeNumber) {
        this.homeNumber = homeNumber;
    }

    /**
     * Storing null here is written as byte 0 and read back as null rather than false.
     */
    public void setLive(Boolean live) {
        IsLive = live;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLoginID(String loginID) {
        LoginID = loginID;
    }

    public void setMembershipNo(long membershipNo) {
        MembershipNo = membershipNo;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setPreferredCategory(String preferredCategory) {
        PreferredCategory = preferredCategory;
    }

    public void setPrefix(String prefix) {
        Prefix = prefix;
    }

    public void setSecurityAnswer(String securityAnswer) {
        SecurityAnswer = securityAnswer;
    }

    public void setSecurityQuestionID(Integer securityQuestionID) {
        SecurityQuestionID = securityQuestionID;
    }

    public void setSpousename(String spousename) {
        Spousename = spousename;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStateID(Integer stateID) {
        StateID = stateID;
    }

    public void setWorkPhone(String workPhone) {
        WorkPhone = workPhone;
    }

    public void setShiptoName(String shiptoName) {
        ShiptoName = shiptoName;
    }

    public void setAddrLine1(String addrLine1) {
        AddrLine1 = addrLine1;
    }

    public void setAddrLine2(String addrLine2) {
        AddrLine2 = addrLine2;
    }

    public void setEmail1(String email1) {
        this.email1 = email1;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns 0 because the object holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Defines the byte layout the Parcel constructor reads back, one entry per field in a fixed
     * order.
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
        // For example, AvailablePoints 120.5 writes byte 1 then the double 120.5, while null
        // writes only byte 0.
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
        // Encodes null as 0, true as 1 and false as 2, which the reading side maps back with its
        // tmpIsLive check.
        dest.writeByte((byte) (IsLive == null ? 0 : IsLive ? 1 : 2));
        dest.writeString(lastName);
        dest.writeString(LoginID);
        // Written with no presence byte because the field is a primitive.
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
        // The trailing strings match the last five reads in the constructor, ending with title.
        dest.writeString(ShiptoName);
        dest.writeString(AddrLine1);
        dest.writeString(AddrLine2);
        dest.writeString(email1);
        dest.writeString(title);
    }

    /**
     * Android reads this static field to rebuild instances from a Parcel; newArray returns an
     * array whose slots are all null.
     */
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
     * Returns the shared CREATOR instance.
     */
    public static Creator<ProfileDetailModel> getCREATOR() {
        return CREATOR;
    }
}
