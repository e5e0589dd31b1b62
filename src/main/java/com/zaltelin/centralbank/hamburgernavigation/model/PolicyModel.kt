/*
 * Holds one policy record decoded from JSON and lets it travel between Android components through
 * a Parcel. Gson fills the nullable properties by key after calling the no-argument primary
 * constructor, so a property whose key is absent keeps its initializer: false for online and null
 * for every other property. The Parcel constructor and writeToParcel form a pair that must read
 * and write the same fields in the same order. The CREATOR companion is what the framework calls
 * to rebuild instances from that stream.
 */
package com.zaltelin.centralbank.hamburgernavigation.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PolicyModel() : Parcelable {

    @Expose
    @SerializedName("online")
    var online: Boolean? = false

    @Expose
    @SerializedName("premiumAmount")
    var premiumAmount: String? = null

    @Expose
    @SerializedName("goalId")
    var goalId: String? = null

    @Expose
    @SerializedName("pt")
    var pt: String? = null

    @Expose
    @SerializedName("applicationNo")
    var applicationNo: String? = null

    @Expose
    @SerializedName("gst")
    var gst: String? = null

    @Expose
    @SerializedName("policyNo")
    var policyNo: String? = null

    @Expose
    @SerializedName("insurerCode")
    var insurerCode: String? = null

    @Expose
    @SerializedName("insurerLogo")
    var insurerLogo: String? = null

    @Expose
    @SerializedName("productName")
    var productName: String? = null

    @Expose
    @SerializedName("responseCode")
    var responseCode: String? = null

    @Expose
    @SerializedName("mode")
    var mode: String? = null

    @Expose
    @SerializedName("orgCode")
    var orgCode: String? = null

    @Expose
    @SerializedName("customerId")
    var customerId: String? = null

    @Expose
    @SerializedName("planId")
    var planId: String? = null

    /**
     * id is a boxed Long, so a missing id stays null instead of becoming 0. For the same reason
     * the parcel code moves it with writeValue and readValue rather than a primitive write.
     */
    @Expose
    @SerializedName("id")
    var id: Long? = null

    @Expose
    @SerializedName("nextPremiumDueDate")
    var nextPremiumDueDate: String? = null

    @Expose
    @SerializedName("productType")
    var productType: String? = null

    @Expose
    @SerializedName("productId")
    var productId: String? = null

    @Expose
    @SerializedName("branchName")
    var branchName: String? = null

    @Expose
    @SerializedName("policyEndDate")
    var policyEndDate: String? = null

    @Expose
    @SerializedName("policyStartDate")
    var policyStartDate: String? = null

    @Expose
    @SerializedName("approvingSp")
    var approvingSp: String? = null

    @Expose
    @SerializedName("insurerName")
    var insurerName: String? = null

    @Expose
    @SerializedName("customerName")
    var customerName: String? = null

    @Expose
    @SerializedName("branchCode")
    var branchCode: String? = null

    @Expose
    @SerializedName("basePremium")
    var basePremium: String? = null

    @Expose
    @SerializedName("ppt")
    var ppt: String? = null

    @Expose
    @SerializedName("applicationUrl")
    var applicationUrl: String? = null

    @Expose
    @SerializedName("insurerApplicationNo")
    var insurerApplicationNo: String? = null

    @Expose
    @SerializedName("lob")
    var lob: String? = null

    @Expose
    @SerializedName("bankCustomerId")
    var bankCustomerId: String? = null

    @Expose
    @SerializedName("applicationDate")
    var applicationDate: String? = null

    @Expose
    @SerializedName("statusCode")
    var statusCode: String? = null

    @Expose
    @SerializedName("status")
    var status: String? = null


    /**
     * A parcel has no field names, so fields are read back by position in exactly the order
     * writeToParcel wrote them. Adding, removing or reordering a line here without the matching
     * change there shifts every later value into the wrong property.
     */
    constructor(parcel: Parcel) : this() {
        premiumAmount = parcel.readString()
        goalId = parcel.readString()
        pt = parcel.readString()
        applicationNo = parcel.readString()
        gst = parcel.readString()
        policyNo = parcel.readString()
        insurerCode = parcel.readString()
        insurerLogo = parcel.readString()
        productName = parcel.readString()
        responseCode = parcel.readString()
        mode = parcel.readString()
        orgCode = parcel.readString()
        customerId = parcel.readString()
        planId = parcel.readString()
        // readValue returns null when null was written, and as? Long also yields null for a value
        // of any other type, so id never throws here.
        id = parcel.readValue(Long::class.java.classLoader) as? Long
        nextPremiumDueDate = parcel.readString()
        productType = parcel.readString()
        productId = parcel.readString()
        branchName = parcel.readString()
        policyEndDate = parcel.readString()
        policyStartDate = parcel.readString()
        approvingSp = parcel.readString()
        insurerName = parcel.readString()
        customerName = parcel.readString()
        branchCode = parcel.readString()
        basePremium = parcel.readString()
        ppt = parcel.readString()
        applicationUrl = parcel.readString()
        // online sits at this position in the parcel, after applicationUrl, rather than where it
        // is declared; the read and write sides agree on this order. A null written by writeValue
        // reads back as null and replaces the false default.
        online = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        insurerApplicationNo = parcel.readString()
        lob = parcel.readString()
        bankCustomerId = parcel.readString()
        applicationDate = parcel.readString()
        statusCode = parcel.readString()
        status = parcel.readString()
    }

    /**
     * writeString encodes null so that readString returns null, keeping absent strings absent. The
     * two non-String properties, id and online, go through writeValue, which stores a type tag
     * before the value so that readValue can restore it or null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(premiumAmount)
        parcel.writeString(goalId)
        parcel.writeString(pt)
        parcel.writeString(applicationNo)
        parcel.writeString(gst)
        parcel.writeString(policyNo)
        parcel.writeString(insurerCode)
        parcel.writeString(insurerLogo)
        parcel.writeString(productName)
        parcel.writeString(responseCode)
        parcel.writeString(mode)
        parcel.writeString(orgCode)
        parcel.writeString(customerId)
        parcel.writeString(planId)
        parcel.writeValue(id)
        parcel.writeString(nextPremiumDueDate)
        parcel.writeString(productType)
        parcel.writeString(productId)
        parcel.writeString(branchName)
        parcel.writeString(policyEndDate)
        parcel.writeString(policyStartDate)
        parcel.writeString(approvingSp)
        parcel.writeString(insurerName)
        parcel.writeString(customerName)
        parcel.writeString(branchCode)
        parcel.writeString(basePremium)
        parcel.writeString(ppt)
        parcel.writeString(applicationUrl)
        parcel.writeValue(online)
        parcel.writeString(insurerApplicationNo)
        parcel.writeString(lob)
        parcel.writeString(bankCustomerId)
        parcel.writeString(applicationDate)
        parcel.writeString(statusCode)
        parcel.writeString(status)
    }

    /**
     * Returning 0 declares that no file descriptors are carried in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that the Parcelable
     * framework looks up to unmarshal instances.
     */
    companion object CREATOR : Parcelable.Creator<PolicyModel> {
        override fun createFromParcel(parcel: Parcel): PolicyModel {
            return PolicyModel(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, which the framework then fills
         * slot by slot.
         */
        override fun newArray(size: Int): Array<PolicyModel?> {
            return arrayOfNulls(size)
        }
    }
}
