/*
 * Holds one offer as a plain data object with getters and setters for most fields, and carries it
 * between Android components through Parcel. writeToParcel emits every field in one fixed
 * sequence, and the Parcel constructor reads them back in that same sequence, so the two must
 * change together. A field added to one side but not the other shifts every later read. Nested
 * values go through their own Parcelable code: BrandDetails as a single Parcelable, Images and
 * StoreDetails as typed lists via their CREATORs, and OfferCategories as a generic list.
 * HomePageDataModel carries a list of these objects through Parcel as one page.
 */
package com.talletor.eliteoffers.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class HomeOffersModel implements Parcelable {


    /**
     * A fresh object leaves every string and the StoreDetails and OfferCategories lists null,
     * numbers at 0 and booleans false; only BrandDetails and Images start as empty objects.
     */
    public HomeOffersModel() {

    }

    private String Id;
    private String Name;
    private String SKU;
    private String Type;
    private String ShortDescription;
    private String DiscountType;
    private double Discount;
    private String StartDate;
    private String EndDate;
    private String DisplayStartDate;
    private String DisplayEndDate;
    /**
     * Starts as an empty BrandDetailsModel, so getBrandDetails is non-null on a fresh object; the
     * Parcel constructor replaces it with whatever readParcelable returns, which is null if null
     * was written.
     */
    private  BrandDetailsModel BrandDetails = new BrandDetailsModel();
    private boolean IsSellable;
    private double MRP;
    private double NetPrice;
    private double RetailPrice;
    private double RetailShippingPrice;
    private double RetailPriceInclusive;
    private boolean IsTrending;
    private boolean IsOnline;
    private boolean IsInternational;
    private String OnlineUrl;
    private int DisplayOrder;
    private  String storeAddress;
    /**
     * Starts empty on a fresh object, but the Parcel constructor replaces it, and
     * createTypedArrayList yields null when writeTypedList was given null, so a null list stays
     * null after unparceling.
     */
    private ArrayList<HomeImages> Images = new ArrayList<>();
    /**
     * From here on the fields have no access modifier, so other classes in this package can read
     * and write them directly, not only through the getters.
     */
    boolean IsPinned;
    ArrayList<StoreDetailsModel> StoreDetails;
    /**
     * The field has the same name as its element type; in expressions the bare name means this
     * field, while OfferCategories.class in the Parcel constructor still names the type. It has a
     * getter but no setter.
     */
    ArrayList < OfferCategories > OfferCategories ;

    double distance;
    /**
     * IncentiveType and IncentiveValue have getters only, so they change through the Parcel
     * constructor or direct package access.
     */
    String IncentiveType;
    double IncentiveValue;
    String CustomImageUrl;


    /**
     * Rebuilds an offer by reading each field in exactly the order writeToParcel wrote it; Parcel
     * keeps no field names, so position alone decides which value lands in which field.
     */
    public HomeOffersModel(Parcel in) {
        Id = in.readString();
        Name = in.readString();
        SKU = in.readString();
        Type = in.readString();
        ShortDescription = in.readString();
        DiscountType = in.readString();
        Discount = in.readDouble();
        StartDate = in.readString();
        EndDate = in.readString();
        DisplayStartDate = in.readString();
        DisplayEndDate = in.readString();
        // The BrandDetailsModel class loader lets readParcelable resolve the class name that
        // writeParcelable stored and find that class's CREATOR.
        BrandDetails = in.readParcelable(BrandDetailsModel.class.getClassLoader());
        // Booleans travel as one byte: true was written as 1, so 1 != 0 gives back true, and 0
        // gives false.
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
        storeAddress=in.readString();
        // createTypedArrayList builds each element directly with HomeImages.CREATOR, matching
        // writeTypedList, which stores no per-element class name.
        Images = in.createTypedArrayList(HomeImages.CREATOR);
        IsPinned = in.readByte() != 0;
        StoreDetails = in.createTypedArrayList(StoreDetailsModel.CREATOR);
        distance = in.readDouble();
        IncentiveType = in.readString();
        IncentiveValue = in.readDouble();
        CustomImageUrl = in.readString();
        // writeList tags each element with its type, so readArrayList needs a class loader to
        // rebuild the OfferCategories elements; this pairing differs from the typed-list pairing
        // used for Images and StoreDetails.
        OfferCategories = in.readArrayList(OfferCategories.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR by name when unparceling; createFromParcel delegates to
     * the Parcel constructor, and newArray only allocates an array of nulls.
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

    /**
     * Reads the same BrandDetails field as getBrandDetails, so the Lst-named pair and the plain
     * pair are interchangeable.
     */
    public BrandDetailsModel getLstBrandDetails() {
        return BrandDetails;
    }

    public void setLstBrandDetails(BrandDetailsModel lstBrandDetails) {
        BrandDetails = lstBrandDetails;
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

    public String getCustomImageUrl() {
        return CustomImageUrl;
    }

    public void setCustomImageUrl(String customImageUrl) {
        CustomImageUrl = customImageUrl;
    }

    public ArrayList<HomeImages> getImages() {
        return Images;
    }

    public void setImages(ArrayList<HomeImages> images) {
        Images = images;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public BrandDetailsModel getBrandDetails() {
        return BrandDetails;
    }

    public void setBrandDetails(BrandDetailsModel brandDetails) {
        BrandDetails = brandDetails;
    }

    public boolean isPinned() {
        return IsPinned;
    }

    public void setPinned(boolean pinned) {
        IsPinned = pinned;
    }

    public ArrayList<StoreDetailsModel> getStoreDetails() {
        return StoreDetails;
    }

    public void setStoreDetails(ArrayList<StoreDetailsModel> storeDetails) {
        StoreDetails = storeDetails;
    }

    /**
     * There is no matching setter; on a freshly constructed object this returns null.
     */
    public ArrayList<OfferCategories> getOfferCategories() {
        return OfferCategories;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getIncentiveType() {
        return IncentiveType;
    }

    public double getIncentiveValue() {
        return IncentiveValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes fields in the same order the Parcel constructor reads them, and passes flags on
        // to the nested BrandDetails write.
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
        // writeParcelable records the class name before the data, or a null marker when
        // BrandDetails is null, so a null passed to setBrandDetails comes back as null.
        dest.writeParcelable(BrandDetails, flags);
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
        // writeTypedList writes a count and then each element without a class name; a null list is
        // written as -1.
        dest.writeTypedList(Images);
        dest.writeByte((byte) (IsPinned ? 1 : 0));
        dest.writeTypedList(StoreDetails);
        dest.writeDouble(distance);
        dest.writeString(IncentiveType);
        dest.writeDouble(IncentiveValue);
        dest.writeString(CustomImageUrl);
        // writeList writes each element with a type tag, which readArrayList in the Parcel
        // constructor resolves.
        dest.writeList(OfferCategories);
    }


}
