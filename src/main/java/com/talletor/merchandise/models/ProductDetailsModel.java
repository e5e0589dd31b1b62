/*
 * Holds one product's descriptive text, its prices and a nested category wrapper, and flattens
 * them into an Android Parcel so that CREATOR can rebuild an equal object from it. The Parcel
 * constructor and writeToParcel must handle the same fields in the same order: ten strings, then
 * six doubles, then the nested Category. That Category in turn parcels a single level1 object of
 * the package-level Category class. A Parcel stores values without names, so a field added to one
 * side and not at the matching position on the other shifts every later read.
 */
package com.talletor.merchandise.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

public class ProductDetailsModel implements Parcelable {

    /**
     * The framework finds this creator through the static field named CREATOR when it unparcels
     * the type. createFromParcel delegates to the Parcel constructor, and newArray returns an
     * array of the requested size whose slots are all null.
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
     * Returns the same static creator, so callers can reach it through a method instead of the
     * field.
     */
    public static Creator<ProductDetailsModel> getCREATOR() {
        return CREATOR;
    }

    private String Id;
    private String Name;
    private String ParentCode;
    private String Sku;
    private String ModelNo;
    private String ShortDesc;
    private String FullDesc;
    private String Brand;
    private String Colour;
    private String Size;
    private double MaxRetailPrice;
    private double Price;
    private double OfferPrice;
    private double ShippingPrice;
    private double FinalPrice;
    private double Discount;
    /**
     * The field shares its name with the nested Category type. Where the type is needed in an
     * expression, as in the constructor's class-loader lookup, the code uses the qualified name
     * ProductDetailsModel.Category.
     */
    private Category Category;
    private List<List<Images>> Images;

    /**
     * Reads each value at the position where writeToParcel wrote it, because position is the only
     * thing that identifies a value in a Parcel. readString returns null wherever a null string
     * was written, so null text fields survive the round trip.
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
        // The six doubles follow the ten strings. Doubles have no null marker, so unset prices
        // come back as 0.0.
        MaxRetailPrice = in.readDouble();
        Price = in.readDouble();
        OfferPrice = in.readDouble();
        ShippingPrice = in.readDouble();
        FinalPrice = in.readDouble();
        Discount = in.readDouble();
        // readParcelable reads the class name that writeParcelable stored and uses this class
        // loader to find that class's CREATOR. It yields null when a null Category was written.
        Category = in.readParcelable(ProductDetailsModel.Category.class.getClassLoader());
    }


    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getParentCode() {
        return ParentCode;
    }

    public void setParentCode(String ParentCode) {
        this.ParentCode = ParentCode;
    }

    public String getSku() {
        return Sku;
    }

    public void setSku(String Sku) {
        this.Sku = Sku;
    }

    public String getModelNo() {
        return ModelNo;
    }

    public void setModelNo(String ModelNo) {
        this.ModelNo = ModelNo;
    }

    public String getShortDesc() {
        return ShortDesc;
    }

    public void setShortDesc(String ShortDesc) {
        this.ShortDesc = ShortDesc;
    }

    public String getFullDesc() {
        return FullDesc;
    }

    public void setFullDesc(String FullDesc) {
        this.FullDesc = FullDesc;
    }

    public String getBrand() {
        return Brand;
    }

    public void setBrand(String Brand) {
        this.Brand = Brand;
    }

    public String getColour() {
        return Colour;
    }

    public void setColour(String Colour) {
        this.Colour = Colour;
    }

    public String getSize() {
        return Size;
    }

    public void setSize(String Size) {
        this.Size = Size;
    }

    public double getMaxRetailPrice() {
        return MaxRetailPrice;
    }

    public void setMaxRetailPrice(double MaxRetailPrice) {
        this.MaxRetailPrice = MaxRetailPrice;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double Price) {
        this.Price = Price;
    }

    public double getOfferPrice() {
        return OfferPrice;
    }

    public void setOfferPrice(double OfferPrice) {
        this.OfferPrice = OfferPrice;
    }

    public double getShippingPrice() {
        return ShippingPrice;
    }

    public void setShippingPrice(double ShippingPrice) {
        this.ShippingPrice = ShippingPrice;
    }

    public double getFinalPrice() {
        return FinalPrice;
    }

    public void setFinalPrice(double FinalPrice) {
        this.FinalPrice = FinalPrice;
    }

    public double getDiscount() {
        return Discount;
    }

    public void setDiscount(double Discount) {
        this.Discount = Discount;
    }

    public Category getCategory() {
        return Category;
    }

    public void setCategory(Category Category) {
        this.Category = Category;
    }

    public List<List<Images>> getImages() {
        return Images;
    }

    public void setImages(List<List<Images>> Images) {
        this.Images = Images;
    }

    /**
     * Returns 0 because none of the parceled values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(Name);
        dest.writeString(ParentCode);
        dest.writeString(Sku);
        dest.writeString(ModelNo);
        dest.writeString(ShortDesc);
        dest.writeString(FullDesc);
        dest.writeString(Brand);
        dest.writeString(Colour);
        dest.writeString(Size);
        dest.writeDouble(MaxRetailPrice);
        dest.writeDouble(Price);
        dest.writeDouble(OfferPrice);
        dest.writeDouble(ShippingPrice);
        dest.writeDouble(FinalPrice);
        dest.writeDouble(Discount);
        // writeParcelable writes the object's class name before its own data, or a null marker
        // instead. That is what lets the constructor's readParcelable restore either a Category or
        // null.
        dest.writeParcelable(Category, flags);
    }

    /**
     * Wraps one top-level category object, level1. The package-level Category class is always
     * named in full here, because this nested class has the same simple name and would otherwise
     * shadow it.
     */
    public static class Category implements Parcelable {

        private com.talletor.merchandise.models.Category level1;

        public static final Creator<Category> CREATOR = new Creator<Category>() {
            @Override
            public Category createFromParcel(Parcel in) {
                return new Category(in);
            }

            @Override
            public Category[] newArray(int size) {
                return new Category[size];
            }
        };

        /**
         * Reads only level1, which matches the single writeParcelable call in writeToParcel below.
         */
        public Category(Parcel in) {

            level1 = in.readParcelable(com.talletor.merchandise.models.Category.class.getClassLoader());

        }

        @Override
        public int describeContents() {
            return 0;
        }

        public com.talletor.merchandise.models.Category getLevel1() {
            return level1;
        }

        public void setLevel1(com.talletor.merchandise.models.Category Level1) {
            this.level1 = Level1;
        }


        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            // This is the only value the wrapper writes. Any extra field needs a matching read at
            // the same position in the Parcel constructor above.
            dest.writeParcelable(level1, flags);
        }

    }


}
