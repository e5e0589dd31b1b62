/*
 * Carries one offer's details as plain fields with getters and setters, and lets an instance be
 * flattened into an Android Parcel and rebuilt from one. The Parcel constructor and writeToParcel
 * work as a pair: each field is written and read back in the same fixed sequence. That sequence
 * starts with ShortDescription, BrandName, TnC, OnlineUrl and then Images, rather than following
 * declaration order. Booleans travel as single bytes and the image list as a typed list rebuilt
 * through the nested Images type's CREATOR. Everything else goes as strings, doubles or one int,
 * and instances are mutable with no shared state.
 */
package com.talletor.eliteoffers.models;

import com.talletor.eliteoffers.models.EliteOfferCategoriesResponse.Images;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Parcelable is implemented by hand, so adding a field means touching the Parcel constructor and
 * writeToParcel at the same position in each, or every later value is read back shifted.
 */
public class EliteOfferDetails implements Parcelable
{
    /**
     * Holds EliteOfferCategoriesResponse.Images objects and is null until set or read from a
     * parcel; the getter and setter pass the same list reference through without copying.
     */
    private ArrayList<Images> Images;

    private String ShortDescription;

    private String BrandName;

    private String TnC;

    private String OnlineUrl;

    private String Name;

    private String EndDate;

    private String Code;

    private String Id;

    private String ApprovalOfferId;

    private String SellerOfferId;

    private String ProviderDetailsId;

    private String ProviderCode;

    private String SKU;

    private String SellerId;

    private String SellerName;

    private String SellerCode;

    private String Type;

    /**
     * Stored as a bare number, with DiscountType kept beside it as a separate string; nothing in
     * this class combines the two.
     */
    private double Discount;

    private String DiscountType;

    private String StartDate;

    private String BrandId;

    private String CategoryId;

    private String CategoryName;

    /**
     * Held as text rather than a boolean, so it travels through writeString/readString and callers
     * must interpret its value themselves.
     */
    private String IsMultiUse;

    private String DisplayStartDate;

    private String DisplayEndDate;

    /**
     * The field keeps the Is prefix while its accessors are isLRConsumable and setLRConsumable;
     * IsOnline, IsCoupon, IsSellable, IsCustomAttributes and IsActive follow the same pattern.
     */
    private boolean IsLRConsumable;

    private double MaxDiscountPerTransaction;

    /**
     * Unlike MaxDiscountPerTransaction, which is a double, this limit and the two usage limits
     * below are strings, so they are parceled with writeString and not as numbers.
     */
    private String MaxDiscountPerCustomer;

    private String MaxUsage;

    private String MaxUsagePerCustomer;

    private double TotalOfferAmount;

    private boolean IsOnline;

    private String Status;

    private boolean IsCoupon;

    /**
     * The only int field, parceled with writeInt/readInt.
     */
    private int AvailableCouponCount;

    private boolean IsSellable;

    private boolean IsCustomAttributes;

    private double MRP;

    private double RetailPrice;

    private double NetPrice;

    private double RetailShippingPrice;

    private double RetailPriceInclusive;

    private boolean IsActive;

    /**
     * These seven strings are declared together; FullDescription, RedemptionSteps and
     * BrandDescription have getters but no setters, so within this class only the parcel
     * constructor assigns them.
     */
    private String CreatedOn,CreatedBy,ModifiedOn,ModifiedBy,FullDescription,RedemptionSteps,BrandDescription;

    /**
     * Leaves every field at its Java default: null strings and list, 0.0 for doubles, 0 for the
     * coupon count and false for booleans.
     */
    public EliteOfferDetails()
    {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; Parcel values carry no names,
     * so any difference in order or type makes later reads pick up the wrong bytes.
     */
    public EliteOfferDetails(Parcel in)
    {
        ShortDescription = in.readString();
        BrandName = in.readString();
        TnC = in.readString();
        OnlineUrl = in.readString();
        // The field "Images" hides the class of the same name, so the class is qualified here
        Images = in.createTypedArrayList(EliteOfferCategoriesResponse.Images.CREATOR);
        Name = in.readString();
        EndDate = in.readString();
        Code = in.readString();
        Id = in.readString();
        ApprovalOfferId = in.readString();
        SellerOfferId = in.readString();
        ProviderDetailsId = in.readString();
        ProviderCode = in.readString();
        SKU = in.readString();
        SellerId = in.readString();
        SellerName = in.readString();
        SellerCode = in.readString();
        Type = in.readString();
        Discount = in.readDouble();
        DiscountType = in.readString();
        StartDate = in.readString();
        BrandId = in.readString();
        CategoryId = in.readString();
        CategoryName = in.readString();
        IsMultiUse = in.readString();
        DisplayStartDate = in.readString();
        DisplayEndDate = in.readString();
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0 here.
        IsLRConsumable = in.readByte() != 0;
        MaxDiscountPerTransaction = in.readDouble();
        MaxDiscountPerCustomer = in.readString();
        MaxUsage = in.readString();
        MaxUsagePerCustomer = in.readString();
        TotalOfferAmount = in.readDouble();
        IsOnline = in.readByte() != 0;
        Status = in.readString();
        IsCoupon = in.readByte() != 0;
        // Must stay readInt to match writeInt, because a wider read would consume bytes belonging
        // to the fields after it.
        AvailableCouponCount = in.readInt();
        IsSellable = in.readByte() != 0;
        IsCustomAttributes = in.readByte() != 0;
        MRP = in.readDouble();
        RetailPrice = in.readDouble();
        NetPrice = in.readDouble();
        RetailShippingPrice = in.readDouble();
        RetailPriceInclusive = in.readDouble();
        IsActive = in.readByte() != 0;
        CreatedOn = in.readString();
        CreatedBy = in.readString();
        ModifiedOn = in.readString();
        ModifiedBy = in.readString();
        FullDescription = in.readString();
        RedemptionSteps = in.readString();
        // BrandDescription is the last value written, so it is the last read; a new field can be
        // appended after it on both sides without disturbing the others.
        BrandDescription = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparceling, so its name
     * and type must stay as they are; createFromParcel simply delegates to the Parcel constructor.
     */
    public static final Creator<EliteOfferDetails> CREATOR = new Creator<EliteOfferDetails>() {
        @Override
        public EliteOfferDetails createFromParcel(Parcel in) {
            return new EliteOfferDetails(in);
        }

        @Override
        public EliteOfferDetails[] newArray(int size) {
            // Returns an array of nulls of the requested size, used when a Parcel holds an array
            // of these objects.
            return new EliteOfferDetails[size];
        }
    };

    public ArrayList<Images> getImages ()
    {
        return Images;
    }

    public void setImages (ArrayList<Images> Images)
    {
        this.Images = Images;
    }

    public String getShortDescription ()
    {
        return ShortDescription;
    }

    public void setShortDescription (String ShortDescription)
    {
        this.ShortDescription = ShortDescription;
    }

    public String getBrandName ()
    {
        return BrandName;
    }

    public void setBrandName (String BrandName)
    {
        this.BrandName = BrandName;
    }

    public String getTnC ()
    {
        return TnC;
    }

    public void setTnC (String TnC)
    {
        this.TnC = TnC;
    }

    public String getOnlineUrl ()
    {
        return OnlineUrl;
    }

    public void setOnlineUrl (String OnlineUrl)
    {
        this.OnlineUrl = OnlineUrl;
    }

    public String getName ()
    {
        return Name;
    }

    public void setName (String Name)
    {
        this.Name = Name;
    }

    public String getEndDate ()
    {
        return EndDate;
    }

    public void setEndDate (String EndDate)
    {
        this.EndDate = EndDate;
    }

    public String getCode ()
    {
        return Code;
    }

    public void setCode (String Code)
    {
        this.Code = Code;
    }

    public String getId ()
    {
        return Id;
    }

    public void setId (String Id)
    {
        this.Id = Id;
    }

    public String getApprovalOfferId ()
    {
        return ApprovalOfferId;
    }

    public void setApprovalOfferId (String ApprovalOfferId)
    {
        this.ApprovalOfferId = ApprovalOfferId;
    }

    public String getSellerOfferId ()
    {
        return SellerOfferId;
    }

    public void setSellerOfferId (String SellerOfferId)
    {
        this.SellerOfferId = SellerOfferId;
    }

    public String getProviderDetailsId ()
    {
        return ProviderDetailsId;
    }

    public void setProviderDetailsId (String ProviderDetailsId)
    {
        this.ProviderDetailsId = ProviderDetailsId;
    }

    public String getProviderCode ()
    {
        return ProviderCode;
    }

    public void setProviderCode (String ProviderCode)
    {
        this.ProviderCode = ProviderCode;
    }

    public String getSKU ()
    {
        return SKU;
    }

    public void setSKU (String SKU)
    {
        this.SKU = SKU;
    }

    public String getSellerId ()
    {
        return SellerId;
    }

    public void setSellerId (String SellerId)
    {
        this.SellerId = SellerId;
    }

    public String getSellerName ()
    {
        return SellerName;
    }

    public void setSellerName (String SellerName)
    {
        this.SellerName = SellerName;
    }

    public String getSellerCode ()
    {
        return SellerCode;
    }

    public void setSellerCode (String SellerCode)
    {
        this.SellerCode = SellerCode;
    }

    public String getType ()
    {
        return Type;
    }

    public void setType (String Type)
    {
        this.Type = Type;
    }

    public double getDiscount ()
    {
        return Discount;
    }

    public void setDiscount (double Discount)
    {
        this.Discount = Discount;
    }

    public String getDiscountType ()
    {
        return DiscountType;
    }

    public void setDiscountType (String DiscountType)
    {
        this.DiscountType = DiscountType;
    }

    public String getStartDate ()
    {
        return StartDate;
    }

    public void setStartDate (String StartDate)
    {
        this.StartDate = StartDate;
    }

    public String getBrandId ()
    {
        return BrandId;
    }

    public void setBrandId (String BrandId)
    {
        this.BrandId = BrandId;
    }

    public String getCategoryId ()
    {
        return CategoryId;
    }

    public void setCategoryId (String CategoryId)
    {
        this.CategoryId = CategoryId;
    }

    public String getCategoryName ()
    {
        return CategoryName;
    }

    public void setCategoryName (String CategoryName)
    {
        this.CategoryName = CategoryName;
    }

    public String getIsMultiUse ()
    {
        return IsMultiUse;
    }

    public void setIsMultiUse (String IsMultiUse)
    {
        this.IsMultiUse = IsMultiUse;
    }

    public String getDisplayStartDate ()
    {
        return DisplayStartDate;
    }

    public void setDisplayStartDate (String DisplayStartDate)
    {
        this.DisplayStartDate = DisplayStartDate;
    }

    public String getDisplayEndDate ()
    {
        return DisplayEndDate;
    }

    public void setDisplayEndDate (String DisplayEndDate)
    {
        this.DisplayEndDate = DisplayEndDate;
    }

    public boolean isLRConsumable ()
    {
        return IsLRConsumable;
    }

    public void setLRConsumable (boolean IsLRConsumable)
    {
        this.IsLRConsumable = IsLRConsumable;
    }

    public double getMaxDiscountPerTransaction ()
    {
        return MaxDiscountPerTransaction;
    }

    public void setMaxDiscountPerTransaction (double MaxDiscountPerTransaction)
    {
        this.MaxDiscountPerTransaction = MaxDiscountPerTransaction;
    }

    public String getMaxDiscountPerCustomer ()
    {
        return MaxDiscountPerCustomer;
    }

    public void setMaxDiscountPerCustomer (String MaxDiscountPerCustomer)
    {
        this.MaxDiscountPerCustomer = MaxDiscountPerCustomer;
    }

    public String getMaxUsage ()
    {
        return MaxUsage;
    }

    public void setMaxUsage (String MaxUsage)
    {
        this.MaxUsage = MaxUsage;
    }

    public String getMaxUsagePerCustomer ()
    {
        return MaxUsagePerCustomer;
    }

    public void setMaxUsagePerCustomer (String MaxUsagePerCustomer)
    {
        this.MaxUsagePerCustomer = MaxUsagePerCustomer;
    }

    public double getTotalOfferAmount ()
    {
        return TotalOfferAmount;
    }

    public void setTotalOfferAmount (double TotalOfferAmount)
    {
        this.TotalOfferAmount = TotalOfferAmount;
    }

    public boolean isOnline ()
    {
        return IsOnline;
    }

    public void setOnline (boolean IsOnline)
    {
        this.IsOnline = IsOnline;
    }

    public String getStatus ()
    {
        return Status;
    }

    public void setStatus (String Status)
    {
        this.Status = Status;
    }

    public boolean isCoupon ()
    {
        return IsCoupon;
    }

    /**
     * The parameter name differs from the field, so the assignment needs no this qualifier; the
     * setters from setAvailableCouponCount onward use the same form.
     */
    public void setCoupon (boolean Coupon)
    {
        IsCoupon = Coupon;
    }

    public int getAvailableCouponCount() {
        return AvailableCouponCount;
    }

    public void setAvailableCouponCount(int availableCouponCount) {
        AvailableCouponCount = availableCouponCount;
    }

    public boolean isSellable ()
    {
        return IsSellable;
    }

    public void setSellable (boolean IsSellable)
    {
        this.IsSellable = IsSellable;
    }

    public boolean isCustomAttributes ()
    {
        return IsCustomAttributes;
    }

    public void setCustomAttributes (boolean CustomAttributes)
    {
        IsCustomAttributes = CustomAttributes;
    }

    public double getMRP ()
    {
        return MRP;
    }

    public void setMRP (double MRP)
    {
        this.MRP = MRP;
    }

    public double getRetailPrice ()
    {
        return RetailPrice;
    }

    public void setRetailPrice (double RetailPrice)
    {
        this.RetailPrice = RetailPrice;
    }

    public double getNetPrice ()
    {
        return NetPrice;
    }

    public void setNetPrice (double NetPrice)
    {
        this.NetPrice = NetPrice;
    }

    public double getRetailShippingPrice ()
    {
        return RetailShippingPrice;
    }

    public void setRetailShippingPrice (double RetailShippingPrice)
    {
        this.RetailShippingPrice = RetailShippingPrice;
    }

    public double getRetailPriceInclusive ()
    {
        return RetailPriceInclusive;
    }

    public void setRetailPriceInclusive (double RetailPriceInclusive)
    {
        this.RetailPriceInclusive = RetailPriceInclusive;
    }

    public boolean isActive ()
    {
        return IsActive;
    }

    public void setActive (boolean IsActive)
    {
        this.IsActive = IsActive;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public void setCreatedOn(String createdOn) {
        CreatedOn = createdOn;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public String getModifiedOn() {
        return ModifiedOn;
    }

    public void setModifiedOn(String modifiedOn) {
        ModifiedOn = modifiedOn;
    }

    public String getModifiedBy() {
        return ModifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        ModifiedBy = modifiedBy;
    }

    public String getFullDescription() {
        return FullDescription;
    }

    public String getRedemptionSteps() {
        return RedemptionSteps;
    }

    public String getBrandDescription() {
        return BrandDescription;
    }

    /**
     * Returns 0 because no field holds a file descriptor or other special object that would need a
     * flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not consulted; the same bytes are written whatever it holds.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ShortDescription);
        dest.writeString(BrandName);
        dest.writeString(TnC);
        dest.writeString(OnlineUrl);
        // writeTypedList writes a length and then each element through its own writeToParcel; a
        // null list is recorded as -1 and comes back null from createTypedArrayList, so a null
        // Images survives the round trip.
        dest.writeTypedList(Images);
        dest.writeString(Name);
        dest.writeString(EndDate);
        dest.writeString(Code);
        dest.writeString(Id);
        dest.writeString(ApprovalOfferId);
        dest.writeString(SellerOfferId);
        dest.writeString(ProviderDetailsId);
        dest.writeString(ProviderCode);
        dest.writeString(SKU);
        dest.writeString(SellerId);
        dest.writeString(SellerName);
        dest.writeString(SellerCode);
        dest.writeString(Type);
        dest.writeDouble(Discount);
        dest.writeString(DiscountType);
        dest.writeString(StartDate);
        dest.writeString(BrandId);
        dest.writeString(CategoryId);
        dest.writeString(CategoryName);
        dest.writeString(IsMultiUse);
        dest.writeString(DisplayStartDate);
        dest.writeString(DisplayEndDate);
        // true becomes byte 1 and false byte 0, matching the != 0 test on the read side.
        dest.writeByte((byte) (IsLRConsumable ? 1 : 0));
        dest.writeDouble(MaxDiscountPerTransaction);
        dest.writeString(MaxDiscountPerCustomer);
        dest.writeString(MaxUsage);
        dest.writeString(MaxUsagePerCustomer);
        dest.writeDouble(TotalOfferAmount);
        dest.writeByte((byte) (IsOnline ? 1 : 0));
        dest.writeString(Status);
        dest.writeByte((byte) (IsCoupon ? 1 : 0));
        dest.writeInt(AvailableCouponCount);
        dest.writeByte((byte) (IsSellable ? 1 : 0));
        dest.writeByte((byte) (IsCustomAttributes ? 1 : 0));
        dest.writeDouble(MRP);
        dest.writeDouble(RetailPrice);
        dest.writeDouble(NetPrice);
        dest.writeDouble(RetailShippingPrice);
        dest.writeDouble(RetailPriceInclusive);
        dest.writeByte((byte) (IsActive ? 1 : 0));
        dest.writeString(CreatedOn);
        dest.writeString(CreatedBy);
        dest.writeString(ModifiedOn);
        dest.writeString(ModifiedBy);
        dest.writeString(FullDescription);
        dest.writeString(RedemptionSteps);
        dest.writeString(BrandDescription);
    }
}
