/*
 * Carries one brand's details, as string fields and a list of HomeImages, and moves them across an
 * Android Parcel. writeToParcel writes thirteen strings and then the list, and the Parcel
 * constructor reads them back in that same order, so a new field must be added at the same place
 * in both. Flags such as IsActive and IsInternal are held as strings, not booleans.
 */
package com.talletor.eliteoffers.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BrandDetailsModel implements Parcelable{
    public String Id;
    public String ApprovalBrandId;
    public String Name;
    public String SKU;
    public String Description;
    public String URL;
    public String IsActive;
    public String CreatedBy;
    public String ModifiedBy;
    public String CreatedOn;
    public String ModifiedOn;
    public String Message;
    public String IsInternal;
    /**
     * Starts as an empty list, so a model built with the no-argument constructor returns an empty
     * list rather than null from getLstImages until setLstImages replaces it; the Parcel
     * constructor also replaces it with whatever list was parceled.
     */
    public ArrayList<HomeImages> Images = new ArrayList<>();

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getApprovalBrandId() {
        return ApprovalBrandId;
    }

    public void setApprovalBrandId(String approvalBrandId) {
        ApprovalBrandId = approvalBrandId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getSKU() {
        return SKU;
    }

    public void setSKU(String SKU) {
        this.SKU = SKU;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public String getIsActive() {
        return IsActive;
    }

    public void setIsActive(String isActive) {
        IsActive = isActive;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public String getModifiedBy() {
        return ModifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        ModifiedBy = modifiedBy;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public void setCreatedOn(String createdOn) {
        CreatedOn = createdOn;
    }

    public String getModifiedOn() {
        return ModifiedOn;
    }

    public void setModifiedOn(String modifiedOn) {
        ModifiedOn = modifiedOn;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getIsInternal() {
        return IsInternal;
    }

    public void setIsInternal(String isInternal) {
        IsInternal = isInternal;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this model and
     * in what writeToParcel later writes.
     */
    public ArrayList<HomeImages> getLstImages() {
        return Images;
    }

    /**
     * Replaces the list reference outright; passing null makes getLstImages return null.
     */
    public void setLstImages(ArrayList<HomeImages> lstImages) {
        Images = lstImages;
    }

    public BrandDetailsModel(Parcel in) {
        Id = in.readString();
        ApprovalBrandId = in.readString();
        Name = in.readString();
        SKU = in.readString();
        Description = in.readString();
        URL = in.readString();
        IsActive = in.readString();
        CreatedBy = in.readString();
        ModifiedBy = in.readString();
        CreatedOn = in.readString();
        ModifiedOn = in.readString();
        Message = in.readString();
        IsInternal = in.readString();
        // The list is read last because writeToParcel writes it last, and HomeImages.CREATOR
        // builds each element. If the writer had a null list, createTypedArrayList yields null
        // here instead of the empty default.
        Images = in.createTypedArrayList(HomeImages.CREATOR);
    }

    public BrandDetailsModel() {
    }

    public static final Creator<BrandDetailsModel> CREATOR = new Creator<BrandDetailsModel>() {
        @Override
        public BrandDetailsModel createFromParcel(Parcel in) {
            return new BrandDetailsModel(in);
        }

        @Override
        public BrandDetailsModel[] newArray(int size) {
            return new BrandDetailsModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(Id);
        parcel.writeString(ApprovalBrandId);
        parcel.writeString(Name);
        parcel.writeString(SKU);
        parcel.writeString(Description);
        parcel.writeString(URL);
        parcel.writeString(IsActive);
        parcel.writeString(CreatedBy);
        parcel.writeString(ModifiedBy);
        parcel.writeString(CreatedOn);
        parcel.writeString(ModifiedOn);
        parcel.writeString(Message);
        parcel.writeString(IsInternal);
        // writeTypedList writes the size and then each element through its own writeToParcel; a
        // null list is written as size -1.
        parcel.writeTypedList(Images);
    }

}
