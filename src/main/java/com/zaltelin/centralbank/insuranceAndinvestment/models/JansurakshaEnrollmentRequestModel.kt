/*
 * Carries the data of one enrollment request as a mutable bag of nullable strings, so that the
 * data can be passed between Android components through a Parcel. Callers create an empty
 * instance, assign whichever properties they have, and hand it on. writeToParcel flattens every
 * property into the parcel in one fixed order. The parcel constructor, reached through CREATOR,
 * reads them back in that same order. That shared order is the only thing that ties each value to
 * its property, so the writer and the reader must always be changed together.
 */
package com.zaltelin.centralbank.insuranceAndinvestment.models

import android.os.Parcel
import android.os.Parcelable

/**
 * The no-argument primary constructor leaves every property null. Nothing here validates input or
 * requires any field, so an instance with only a few properties set is still a legal value.
 */
class JansurakshaEnrollmentRequestModel() : Parcelable {
    /**
     * Every property is a nullable String, so dates, codes, PIN codes and consent flags all travel
     * as text. Any of them may be null, and null survives a parcel round trip unchanged.
     */
    var rrn: String? = null
    var urn: String? = null
    var custName: String? = null
    var firstName: String? = null
    var middleName: String? = null
    var lastName: String? = null
    var gender: String? = null
    var dob: String? = null
    var mobileNo: String? = null
    var emailId: String? = null
    var fatherName: String? = null
    var address1: String? = null
    var address2: String? = null
    var pinCode: String? = null
    var city: String? = null
    var cityLGDCode: String? = null
    var district: String? = null
    var districtLGDCode: String? = null
    var state: String? = null
    var stateLGDCode: String? = null
    var accountNum: String? = null
    var customerId: String? = null
    var disabilityStatus: String? = null
    var disabilityDetails: String? = null
    var kycId1: String? = null
    var kycIdValue1: String? = null
    var kycId2: String? = null
    var kycIdValue2: String? = null
    var ckycNumber: String? = null
    /**
     * The bank code, the branch code and ifsc are stored independently. Nothing in this class
     * checks that they agree with one another or with accountNum.
     */
    var bankCode: String? = null
    var branchCode: String? = null
    var ifsc: String? = null
    var ruralCategory: String? = null
    var consentForAutoDebit: String? = null
    var userId1: String? = null
    var schemeType: String? = null
    /**
     * The nominee properties form their own group. The only links to the applicant's own fields
     * are their positions in the write and read order.
     */
    var nomineeRelation: String? = null
    var nomineefirstName: String? = null
    var nomineemiddleName: String? = null
    var nomineelastName: String? = null
    var nomineeDob: String? = null
    var nomineeMobile: String? = null
    var nomineeemail: String? = null
    var nomineeaddress1: String? = null
    var nomineeaddress2: String? = null
    var nomineepincode: String? = null
    var nomineecity: String? = null
    var nomineedistrict: String? = null
    var nomineedistrictCode: String? = null
    var nomineestate: String? = null
    var nomineestateCode: String? = null
    /**
     * The guardian group is independent of the nominee group. An instance may carry either group,
     * both, or neither.
     */
    var guardianrelationShip: String? = null
    var guardianfirstName: String? = null
    var guardianmiddleName: String? = null
    var guardianlastName: String? = null
    var guardianAddress: String? = null
    var guardianpincode: String? = null
    var guardianmobile: String? = null
    var guardianemail: String? = null
    var guardianstate: String? = null
    var guardianstateCode: String? = null
    var guardiancity: String? = null
    var guardiandistrict: String? = null
    var guardiandistrictCode: String? = null
    /**
     * occupation is the last property written and the last one read. A new property added after it
     * must also be appended at the end of both writeToParcel and the parcel constructor.
     */
    var occupation: String? = null

    /**
     * Restores an instance by reading 65 strings in exactly the order writeToParcel wrote them. A
     * Parcel stores no field names, so position alone decides which value lands in which property.
     */
    constructor(parcel: Parcel) : this() {
        rrn = parcel.readString()
        urn = parcel.readString()
        custName = parcel.readString()
        firstName = parcel.readString()
        middleName = parcel.readString()
        lastName = parcel.readString()
        gender = parcel.readString()
        dob = parcel.readString()
        mobileNo = parcel.readString()
        emailId = parcel.readString()
        fatherName = parcel.readString()
        address1 = parcel.readString()
        address2 = parcel.readString()
        pinCode = parcel.readString()
        city = parcel.readString()
        cityLGDCode = parcel.readString()
        district = parcel.readString()
        districtLGDCode = parcel.readString()
        state = parcel.readString()
        stateLGDCode = parcel.readString()
        accountNum = parcel.readString()
        customerId = parcel.readString()
        disabilityStatus = parcel.readString()
        disabilityDetails = parcel.readString()
        kycId1 = parcel.readString()
        kycIdValue1 = parcel.readString()
        kycId2 = parcel.readString()
        kycIdValue2 = parcel.readString()
        ckycNumber = parcel.readString()
        bankCode = parcel.readString()
        branchCode = parcel.readString()
        ifsc = parcel.readString()
        ruralCategory = parcel.readString()
        consentForAutoDebit = parcel.readString()
        userId1 = parcel.readString()
        schemeType = parcel.readString()
        nomineeRelation = parcel.readString()
        nomineefirstName = parcel.readString()
        nomineemiddleName = parcel.readString()
        nomineelastName = parcel.readString()
        nomineeDob = parcel.readString()
        nomineeMobile = parcel.readString()
        nomineeemail = parcel.readString()
        nomineeaddress1 = parcel.readString()
        nomineeaddress2 = parcel.readString()
        nomineepincode = parcel.readString()
        nomineecity = parcel.readString()
        nomineedistrict = parcel.readString()
        nomineedistrictCode = parcel.readString()
        nomineestate = parcel.readString()
        nomineestateCode = parcel.readString()
        guardianrelationShip = parcel.readString()
        guardianfirstName = parcel.readString()
        guardianmiddleName = parcel.readString()
        guardianlastName = parcel.readString()
        guardianAddress = parcel.readString()
        guardianpincode = parcel.readString()
        guardianmobile = parcel.readString()
        guardianemail = parcel.readString()
        guardianstate = parcel.readString()
        guardianstateCode = parcel.readString()
        guardiancity = parcel.readString()
        guardiandistrict = parcel.readString()
        guardiandistrictCode = parcel.readString()
        occupation = parcel.readString()
    }

    /**
     * Writes all 65 properties in declaration order and ignores flags. Suppose a property were
     * written between urn and custName here but not read in the constructor. The reader would then
     * assign that value to custName and shift every later property by one, leaving occupation to
     * read past the written data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rrn)
        parcel.writeString(urn)
        parcel.writeString(custName)
        parcel.writeString(firstName)
        parcel.writeString(middleName)
        parcel.writeString(lastName)
        parcel.writeString(gender)
        parcel.writeString(dob)
        parcel.writeString(mobileNo)
        parcel.writeString(emailId)
        parcel.writeString(fatherName)
        parcel.writeString(address1)
        parcel.writeString(address2)
        parcel.writeString(pinCode)
        parcel.writeString(city)
        parcel.writeString(cityLGDCode)
        parcel.writeString(district)
        parcel.writeString(districtLGDCode)
        parcel.writeString(state)
        parcel.writeString(stateLGDCode)
        parcel.writeString(accountNum)
        parcel.writeString(customerId)
        parcel.writeString(disabilityStatus)
        parcel.writeString(disabilityDetails)
        parcel.writeString(kycId1)
        parcel.writeString(kycIdValue1)
        parcel.writeString(kycId2)
        parcel.writeString(kycIdValue2)
        parcel.writeString(ckycNumber)
        parcel.writeString(bankCode)
        parcel.writeString(branchCode)
        parcel.writeString(ifsc)
        parcel.writeString(ruralCategory)
        parcel.writeString(consentForAutoDebit)
        parcel.writeString(userId1)
        parcel.writeString(schemeType)
        parcel.writeString(nomineeRelation)
        parcel.writeString(nomineefirstName)
        parcel.writeString(nomineemiddleName)
        parcel.writeString(nomineelastName)
        parcel.writeString(nomineeDob)
        parcel.writeString(nomineeMobile)
        parcel.writeString(nomineeemail)
        parcel.writeString(nomineeaddress1)
        parcel.writeString(nomineeaddress2)
        parcel.writeString(nomineepincode)
        parcel.writeString(nomineecity)
        parcel.writeString(nomineedistrict)
        parcel.writeString(nomineedistrictCode)
        parcel.writeString(nomineestate)
        parcel.writeString(nomineestateCode)
        parcel.writeString(guardianrelationShip)
        parcel.writeString(guardianfirstName)
        parcel.writeString(guardianmiddleName)
        parcel.writeString(guardianlastName)
        parcel.writeString(guardianAddress)
        parcel.writeString(guardianpincode)
        parcel.writeString(guardianmobile)
        parcel.writeString(guardianemail)
        parcel.writeString(guardianstate)
        parcel.writeString(guardianstateCode)
        parcel.writeString(guardiancity)
        parcel.writeString(guardiandistrict)
        parcel.writeString(guardiandistrictCode)
        parcel.writeString(occupation)
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors or other special
     * objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion object CREATOR gives the class the static CREATOR field that the
     * Parcelable contract looks up when it rebuilds instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<JansurakshaEnrollmentRequestModel> {
        /**
         * Delegates to the parcel constructor, so the read order is defined in a single place and
         * mirrors writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): JansurakshaEnrollmentRequestModel {
            return JansurakshaEnrollmentRequestModel(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null. For example, newArray(3)
         * gives three null entries that the caller fills later.
         */
        override fun newArray(size: Int): Array<JansurakshaEnrollmentRequestModel?> {
            return arrayOfNulls(size)
        }
    }
}
