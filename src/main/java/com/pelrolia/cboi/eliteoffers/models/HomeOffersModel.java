/*
 * Holds one offer's data (text fields, flags, prices, brand, images, stores and categories) and
 * turns it into an Android Parcel and back, so it can be passed between components. The Parcel
 * constructor reads values in exactly the order writeToParcel writes them. That order differs from
 * the field declarations. If a field is added, removed or moved in one method but not at the same
 * position in the other, every later read picks up the wrong value. CREATOR is what the platform
 * calls to rebuild single instances and arrays. The getters and setters only read or replace
 * fields.
 */
package com.pelrolia.cboi.eliteoffers.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class HomeOffersModel implements Parcelable {
    /**
     * The fields are public and also have accessors, so code can change them either way; both
     * reach the same storage.
     */
    public String Id, Name, SKU, Type, ShortDescription, DiscountType, StartDate, EndDate, DisplayStartDate, DisplayEndDate, OnlineUrl, storeAddress, IncentiveType;
    public boolean IsSellable, IsTrending, IsOnline, IsInternational, IsPinned;
    public double MRP, NetPrice, RetailPrice, RetailShippingPrice, RetailPriceInclusive, distance, IncentiveValue;
    public double Discount;
    public int DisplayOrder;
    /**
     * BrandDetails and Images start non-null only for instances made with the no-arg constructor.
     * The Parcel constructor replaces both with what was read, which is null if null was written.
     */
    public BrandDetailsModel BrandDetails = new BrandDetailsModel();
    /**
     * OfferCategories and StoreDetails have no initializer, so they are null until set or read
     * from a Parcel.
     */
    public ArrayList<OfferCategories> OfferCategories;
    public ArrayList<HomeImages> Images = new ArrayList<>();
    public ArrayList<StoreDetailsModel> StoreDetails;

    /**
     * Rebuilds an instance from a Parcel filled by writeToParcel. Each read consumes the next
     * value, so a read out of step shifts everything after it.
     */
    public HomeOffersModel(Parcel in) {
        Id = in.readString();
        Name = in.readString();
        SKU = in.readString();
        Type = in.readString();
        ShortDescription = in.readString();
        DiscountType = in.readString();
        // Discount is read here, between DiscountType and StartDate, because writeToParcel writes
        // it at this position, not where it is declared.
        Discount = in.readDouble();
        StartDate = in.readString();
        EndDate = in.readString();
        DisplayStartDate = in.readString();
        DisplayEndDate = in.readString();
        // readParcelable needs a class loader that can find the class name stored by
        // writeParcelable. It returns null if a null BrandDetails was written.
        BrandDetails = in.readParcelable(BrandDetailsModel.class.getClassLoader());
        // Booleans travel as a single byte; any non-zero byte reads as true.
        IsSellable = in.readByte() != 0;
        MRP = in.readDouble();
        NetPrice = in.readDouble();
        RetailPrice = in.readDouble();
        RetailShippingPrice = in.readDouble();
        RetailPriceInclusive = in.readDouble();
        IsTrending = in.readByte() != 0;
        IsOnline = in.readByte() != 0;
        IsInternational = in.readByte() != 0;
        OnlineUrl = in.readString();
        DisplayOrder = in.readInt();
        storeAddress = in.readString();
        // Pairs with writeTypedList. Each element is built by HomeImages.CREATOR, and a list
        // written as null comes back as null.
        Images = in.createTypedArrayList(HomeImages.CREATOR);
        IsPinned = in.readByte() != 0;
        // Same typed-list pairing as Images, with StoreDetailsModel.CREATOR building each element.
        StoreDetails = in.createTypedArrayList(StoreDetailsModel.CREATOR);
        distance = in.readDouble();
        IncentiveType = in.readString();
        IncentiveValue = in.readDouble();
        // Pairs with writeList, which stores each element together with its type, so the loader
        // must be able to resolve OfferCategories.
        OfferCategories = in.readArrayList(OfferCategories.class.getClassLoader());
    }

    /**
     * Used by the platform to recreate instances from a Parcel and to allocate typed arrays of
     * them.
     */
    public static final Creator<HomeOffersModel> CREATOR = new Creator<HomeOffersModel>() {
        @Override
        public HomeOffersModel createFromParcel(Parcel in) {
            return new HomeOffersModel(in);
        }

        @Override
        public HomeOffersModel[] newArray(int size) {
            return new HomeOffersModel[size];
        }
    };

    /**
     * Leaves the strings null, the numbers 0 and the booleans false. BrandDetails and Images are
     * the exceptions, because their initializers already give them objects.
     */
    public HomeOffersModel() {
    }

    public String getIncentiveType() {
        return IncentiveType;
    }

    public double getIncentiveValue() {
        return IncentiveValue;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public ArrayList<HomeImages> getImages() {
        return Images;
    }

    public void setImages(ArrayList<HomeImages> images) {
        Images = images;
    }

    public ArrayList<StoreDetailsModel> getStoreDetails() {
        return StoreDetails;
    }

    public void setStoreDetails(ArrayList<StoreDetailsModel> storeDetails) {
        StoreDetails = storeDetails;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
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

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getShortDescription() {
        return ShortDescription;
    }

    public void setShortDescription(String shortDescription) {
        ShortDescription = shortDescription;
    }

    public String getDiscountType() {
        return DiscountType;
    }

    public void setDiscountType(String discountType) {
        DiscountType = discountType;
    }

    public double getDiscount() {
        return Discount;
    }

    public void setDiscount(double discount) {
        Discount = discount;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public boolean isPinned() {
        return IsPinned;
    }

    public void setPinned(boolean pinned) {
        IsPinned = pinned;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getDisplayStartDate() {
        return DisplayStartDate;
    }

    public void setDisplayStartDate(String displayStartDate) {
        DisplayStartDate = displayStartDate;
    }

    public String getDisplayEndDate() {
        return DisplayEndDate;
    }

    public void setDisplayEndDate(String displayEndDate) {
        DisplayEndDate = displayEndDate;
    }

    public BrandDetailsModel getBrandDetails() {
        return BrandDetails;
    }

    public void setBrandDetails(BrandDetailsModel brandDetails) {
        BrandDetails = brandDetails;
    }

    public boolean isSellable() {
        return IsSellable;
    }

    public void setSellable(boolean sellable) {
        IsSellable = sellable;
    }

    public double getMRP() {
        return MRP;
    }

    public void setMRP(double MRP) {
        this.MRP = MRP;
    }

    public double getNetPrice() {
        return NetPrice;
    }

    public void setNetPrice(double netPrice) {
        NetPrice = netPrice;
    }

    public double getRetailPrice() {
        return RetailPrice;
    }

    public void setRetailPrice(double retailPrice) {
        RetailPrice = retailPrice;
    }

    public double getRetailShippingPrice() {
        return RetailShippingPrice;
    }

    public void setRetailShippingPrice(double retailShippingPrice) {
        RetailShippingPrice = retailShippingPrice;
    }

    public double getRetailPriceInclusive() {
        return RetailPriceInclusive;
    }

    public void setRetailPriceInclusive(double retailPriceInclusive) {
        RetailPriceInclusive = retailPriceInclusive;
    }

    public boolean isTrending() {
        return IsTrending;
    }

    public void setTrending(boolean trending) {
        IsTrending = trending;
    }

    public boolean isOnline() {
        return IsOnline;
    }

    public void setOnline(boolean online) {
        IsOnline = online;
    }

    public boolean isInternational() {
        return IsInternational;
    }

    public void setInternational(boolean international) {
        IsInternational = international;
    }

    public String getOnlineUrl() {
        return OnlineUrl;
    }

    public void setOnlineUrl(String onlineUrl) {
        OnlineUrl = onlineUrl;
    }

    public int getDisplayOrder() {
        return DisplayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        DisplayOrder = displayOrder;
    }

    /**
     * Reads and writes the same BrandDetails field as getBrandDetails and setBrandDetails, so a
     * change through either pair shows in both.
     */
    public BrandDetailsModel getLstBrandDetails() {
        return BrandDetails;
    }

    public void setLstBrandDetails(BrandDetailsModel lstBrandDetails) {
        BrandDetails = lstBrandDetails;
    }

    /**
     * OfferCategories has a getter but no setter; code assigns it through the public field.
     */
    public ArrayList<OfferCategories> getOfferCategories() {
        return OfferCategories;
    }

    /**
     * Returns 0, which reports that the parcelled data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(Name);
        dest.writeString(SKU);
        dest.writeString(Type);
        dest.writeString(ShortDescription);
        dest.writeString(DiscountType);
        dest.writeDouble(Discount);
        dest.writeString(StartDate);
        dest.writeString(EndDate);
        dest.writeString(DisplayStartDate);
        dest.writeString(DisplayEndDate);
        dest.writeParcelable(BrandDetails, flags);
        // Writes true as 1 and false as 0, which the constructor's non-zero check turns back into
        // the original boolean.
        dest.writeByte((byte) (IsSellable ? 1 : 0));
        dest.writeDouble(MRP);
        dest.writeDouble(NetPrice);
        dest.writeDouble(RetailPrice);
        dest.writeDouble(RetailShippingPrice);
        dest.writeDouble(RetailPriceInclusive);
        dest.writeByte((byte) (IsTrending ? 1 : 0));
        dest.writeByte((byte) (IsOnline ? 1 : 0));
        dest.writeByte((byte) (IsInternational ? 1 : 0));
        dest.writeString(OnlineUrl);
        dest.writeInt(DisplayOrder);
        dest.writeString(storeAddress);
        // writeTypedList stores the size and then each element without its class name, so the
        // reader must already know the element type; a null list is stored so that it reads back
        // as null.
        dest.writeTypedList(Images);
        dest.writeByte((byte) (IsPinned ? 1 : 0));
        dest.writeTypedList(StoreDetails);
        dest.writeDouble(distance);
        dest.writeString(IncentiveType);
        dest.writeDouble(IncentiveValue);
        // writeList stores type information with each element, unlike the typed lists above, so it
        // pairs only with readArrayList.
        dest.writeList(OfferCategories);
    }
}
