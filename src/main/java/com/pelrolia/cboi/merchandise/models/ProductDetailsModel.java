/*
 * Holds one product's identity, descriptive text, prices and nested image lists as public fields
 * with plain accessors, and lets Android copy it between components as a Parcelable. writeToParcel
 * and the Parcel constructor form a pair that CREATOR ties together: the constructor must read
 * fields in exactly the order writeToParcel wrote them, because a Parcel carries no field names.
 */
package com.pelrolia.cboi.merchandise.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ProductDetailsModel implements Parcelable {

    public double MaxRetailPrice;
    public double Price;
    public double OfferPrice;
    public double ShippingPrice;
    public double FinalPrice;
    public double Discount;
    public String Brand;
    public String Colour;
    public String Size;
    public String Id;
    public String Name;
    public String ParentCode;
    public String Sku;
    public String ModelNo;
    public String ShortDesc;
    public String FullDesc;
    /**
     * This field is not written to or read from the parcel, so an instance rebuilt through CREATOR
     * has it null.
     */
    public List<List<Images>> Images;

    /**
     * Reads ten strings, then six doubles, mirroring writeToParcel; adding, removing or reordering
     * a field on one side without the other shifts every later read onto the wrong bytes.
     */
    public ProductDetailsModel(Parcel in) {
        Id = in.readString();
        Name = in.readString();
        ParentCode = in.readString();
        Sku = in.readString();
        ModelNo = in.readString();
        ShortDesc = in.readString();
        FullDesc = in.readString();
        Brand = in.readString();
        Colour = in.readString();
        Size = in.readString();
        MaxRetailPrice = in.readDouble();
        Price = in.readDouble();
        OfferPrice = in.readDouble();
        ShippingPrice = in.readDouble();
        FinalPrice = in.readDouble();
        Discount = in.readDouble();
    }

    /**
     * Android uses this factory to rebuild instances; createFromParcel delegates to the Parcel
     * constructor, and newArray only allocates an array of nulls of the requested length.
     */
    public static final Creator<ProductDetailsModel> CREATOR = new Creator<ProductDetailsModel>() {
        @Override
        public ProductDetailsModel createFromParcel(Parcel in) {
            return new ProductDetailsModel(in);
        }

        @Override
        public ProductDetailsModel[] newArray(int size) {
            return new ProductDetailsModel[size];
        }
    };

    /**
     * Returns the same static CREATOR instance rather than building a new one.
     */
    public static Creator<ProductDetailsModel> getCREATOR() {
        return CREATOR;
    }

    /**
     * Zero means the parcel holds no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Getters return fields directly; getImages hands back the stored list itself, so a caller
     * changing it changes this model.
     */
    public String getBrand() {
        return Brand;
    }

    public String getColour() {
        return Colour;
    }

    public double getDiscount() {
        return Discount;
    }

    public double getFinalPrice() {
        return FinalPrice;
    }

    public String getFullDesc() {
        return FullDesc;
    }

    public String getId() {
        return Id;
    }

    public List<List<Images>> getImages() {
        return Images;
    }

    public double getMaxRetailPrice() {
        return MaxRetailPrice;
    }

    public String getModelNo() {
        return ModelNo;
    }

    public String getName() {
        return Name;
    }

    public double getOfferPrice() {
        return OfferPrice;
    }

    public String getParentCode() {
        return ParentCode;
    }

    public double getPrice() {
        return Price;
    }

    public double getShippingPrice() {
        return ShippingPrice;
    }

    public String getShortDesc() {
        return ShortDesc;
    }

    public String getSize() {
        return Size;
    }

    public String getSku() {
        return Sku;
    }

    /**
     * Setters store values exactly as given, including null strings and any double.
     */
    public void setBrand(String Brand) {
        this.Brand = Brand;
    }

    public void setColour(String Colour) {
        this.Colour = Colour;
    }

    public void setDiscount(double Discount) {
        this.Discount = Discount;
    }

    public void setFinalPrice(double FinalPrice) {
        this.FinalPrice = FinalPrice;
    }

    public void setFullDesc(String FullDesc) {
        this.FullDesc = FullDesc;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setImages(List<List<Images>> Images) {
        this.Images = Images;
    }

    public void setMaxRetailPrice(double MaxRetailPrice) {
        this.MaxRetailPrice = MaxRetailPrice;
    }

    public void setModelNo(String ModelNo) {
        this.ModelNo = ModelNo;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setOfferPrice(double OfferPrice) {
        this.OfferPrice = OfferPrice;
    }

    public void setParentCode(String ParentCode) {
        this.ParentCode = ParentCode;
    }

    public void setPrice(double Price) {
        this.Price = Price;
    }

    public void setShippingPrice(double ShippingPrice) {
        this.ShippingPrice = ShippingPrice;
    }

    public void setShortDesc(String ShortDesc) {
        this.ShortDesc = ShortDesc;
    }

    public void setSize(String Size) {
        this.Size = Size;
    }

    public void setSku(String Sku) {
        this.Sku = Sku;
    }

    /**
     * Writes Id through Size as strings, then the six prices as doubles; the flags argument is
     * ignored. writeString accepts null and readString returns it, so null text fields survive the
     * round trip.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(Id);
        parcel.writeString(Name);
        parcel.writeString(ParentCode);
        parcel.writeString(Sku);
        parcel.writeString(ModelNo);
        parcel.writeString(ShortDesc);
        parcel.writeString(FullDesc);
        parcel.writeString(Brand);
        parcel.writeString(Colour);
        parcel.writeString(Size);
        // Swapping two of these writes would not fail but would silently exchange values, for
        // example Price and OfferPrice, after unparceling.
        parcel.writeDouble(MaxRetailPrice);
        parcel.writeDouble(Price);
        parcel.writeDouble(OfferPrice);
        parcel.writeDouble(ShippingPrice);
        parcel.writeDouble(FinalPrice);
        parcel.writeDouble(Discount);
    }
}
