/*
 * Represents one page of a product listing: a minimum and maximum price, a list of brand names,
 * previous and next page indices, and the Products on the page. The outer class and the nested
 * Products both parcel their fields by position, so each Parcel constructor must read in exactly
 * the order its writeToParcel writes. The product list goes through writeList and readArrayList,
 * which tag each element with its class so that Products.CREATOR rebuilds it. Three Comparator
 * classes order Products by price ascending, by price descending, or by discount descending, for
 * use with a list sort.
 */
package com.talletor.merchandise.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Comparator;
import java.util.List;

public class SalesProductModel implements Parcelable {

    /**
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of nulls
     * of the requested size.
     */
    public static final Creator<SalesProductModel> CREATOR = new Creator<SalesProductModel>() {
        @Override
        public SalesProductModel createFromParcel(Parcel in) {
            return new SalesProductModel(in);
        }

        @Override
        public SalesProductModel[] newArray(int size) {
            return new SalesProductModel[size];
        }
    };

    public static Creator<SalesProductModel> getCREATOR() {
        return CREATOR;
    }

    private double MaxPrice;
    private int PreviousPageIndex;
    private int NextPageIndex;
    private double MinPrice;
    private List<String> Brands;
    /**
     * The field has the same name as the nested Products type. In Products.class and
     * SalesProductModel.Products the name refers to the type, while a plain Products in an
     * expression refers to this field.
     */
    private List<Products> Products;

    /**
     * The read order is MaxPrice, PreviousPageIndex, NextPageIndex, MinPrice, Brands, Products,
     * which matches writeToParcel and not the order in which the fields are declared.
     */
    public SalesProductModel(Parcel in) {
        MaxPrice = in.readDouble();
        PreviousPageIndex = in.readInt();
        NextPageIndex = in.readInt();
        MinPrice = in.readDouble();
        // createStringArrayList is the counterpart of writeStringList. It reads the stored count
        // and then that many strings, and returns null when the count was written as -1 for a null
        // list.
        Brands = in.createStringArrayList();
        // readArrayList reads the size, then each element's class name, and looks up that class's
        // CREATOR through this class loader. The result is a raw ArrayList, or null if a null list
        // was written.
        Products = in.readArrayList(Products.class.getClassLoader());
    }


    public double getMaxPrice() {
        return MaxPrice;
    }

    public void setMaxPrice(double MaxPrice) {
        this.MaxPrice = MaxPrice;
    }

    public int getPreviousPageIndex() {
        return PreviousPageIndex;
    }

    public void setPreviousPageIndex(int PreviousPageIndex) {
        this.PreviousPageIndex = PreviousPageIndex;
    }

    public int getNextPageIndex() {
        return NextPageIndex;
    }

    public void setNextPageIndex(int NextPageIndex) {
        this.NextPageIndex = NextPageIndex;
    }

    public double getMinPrice() {
        return MinPrice;
    }

    public void setMinPrice(double MinPrice) {
        this.MinPrice = MinPrice;
    }

    public List<String> getBrands() {
        return Brands;
    }

    public void setBrands(List<String> Brands) {
        this.Brands = Brands;
    }

    public List<SalesProductModel.Products> getProducts() {
        return Products;
    }

    public void setProducts(List<SalesProductModel.Products> Products) {
        this.Products = Products;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(MaxPrice);
        dest.writeInt(PreviousPageIndex);
        dest.writeInt(NextPageIndex);
        dest.writeDouble(MinPrice);
        // writeStringList writes the list size, or -1 for a null list, followed by each string.
        dest.writeStringList(Brands);
        // writeList records the list size, or -1 for a null list, followed by each product's
        // class name and its own writeToParcel output.
        dest.writeList(Products);
    }

    /**
     * Describes one product row on the page. Its fields have package visibility, so other classes
     * in this package can read them without the getters. Each row parcels itself with the same
     * positional rule as the outer class.
     */
    public static class Products implements Parcelable {

        String Id;
        String CategoryId;
        String Name;
        String ParentCode;
        String Sku;
        String ModelNo;
        String Desc;
        String Brand;
        boolean IsFeatured;
        boolean IsShowOnHomePage;
        String Colour;
        String Size;
        double Price;
        double Discount;
        String DiscountType;
        double FinalPrice;
        double MaxRetailPrice;
        double NetPrice;
        double OfferPrice;
        double ShippingPrice;
        double NetShippingPrice;
        double RetailShippingPrice;
        double RetailPrice;
        List<List<Images>> Images;

        public static final Creator<Products> CREATOR = new Creator<Products>() {
            @Override
            public Products createFromParcel(Parcel in) {
                return new Products(in);
            }

            @Override
            public Products[] newArray(int size) {
                return new Products[size];
            }
        };

        /**
         * Desc is read before ModelNo, the reverse of the order in which the fields are declared,
         * because writeToParcel writes them in that order. The two sequences must change together.
         */
        public Products(Parcel in) {
            Id = in.readString();
            CategoryId = in.readString();
            Name = in.readString();
            ParentCode = in.readString();
            Sku = in.readString();
            Desc = in.readString();
            ModelNo = in.readString();
            Brand = in.readString();
            // Each boolean travels as one byte, and any nonzero byte reads back as true, so the 1
            // or 0 that writeToParcel writes round-trips exactly.
            IsFeatured = in.readByte() != 0;
            IsShowOnHomePage = in.readByte() != 0;
            Colour = in.readString();
            Size = in.readString();
            Price = in.readDouble();
            Discount = in.readDouble();
            // DiscountType is a string placed between the Discount and FinalPrice doubles. Moving
            // it on only one side would misread every double that follows.
            DiscountType = in.readString();
            FinalPrice = in.readDouble();
            MaxRetailPrice = in.readDouble();
            NetPrice = in.readDouble();
            OfferPrice = in.readDouble();
            ShippingPrice = in.readDouble();
            NetShippingPrice = in.readDouble();
            RetailShippingPrice = in.readDouble();
            RetailPrice = in.readDouble();

        }


        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getCategoryId() {
            return CategoryId;
        }

        public void setCategoryId(String CategoryId) {
            this.CategoryId = CategoryId;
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


        public String getDesc() {
            return Desc;
        }

        public void setDesc(String Desc) {
            this.Desc = Desc;
        }

        public String getBrand() {
            return Brand;
        }

        public void setBrand(String Brand) {
            this.Brand = Brand;
        }

        public boolean isFeatured() {
            return IsFeatured;
        }

        public void setFeatured(boolean Featured) {
            IsFeatured = Featured;
        }

        public boolean isShowOnHomePage() {
            return IsShowOnHomePage;
        }

        public void setShowOnHomePage(boolean ShowOnHomePage) {
            IsShowOnHomePage = ShowOnHomePage;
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


        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public double getDiscount() {
            return Discount;
        }

        public void setDiscount(double Discount) {
            this.Discount = Discount;
        }

        public String getDiscountType() {
            return DiscountType;
        }

        public void setDiscountType(String DiscountType) {
            this.DiscountType = DiscountType;
        }

        public double getFinalPrice() {
            return FinalPrice;
        }

        public void setFinalPrice(double FinalPrice) {
            this.FinalPrice = FinalPrice;
        }

        public double getMaxRetailPrice() {
            return MaxRetailPrice;
        }

        public void setMaxRetailPrice(double MaxRetailPrice) {
            this.MaxRetailPrice = MaxRetailPrice;
        }

        public double getNetPrice() {
            return NetPrice;
        }

        public void setNetPrice(double NetPrice) {
            this.NetPrice = NetPrice;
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

        public double getNetShippingPrice() {
            return NetShippingPrice;
        }

        public void setNetShippingPrice(double NetShippingPrice) {
            this.NetShippingPrice = NetShippingPrice;
        }

        public double getRetailShippingPrice() {
            return RetailShippingPrice;
        }

        public void setRetailShippingPrice(double RetailShippingPrice) {
            this.RetailShippingPrice = RetailShippingPrice;
        }

        public double getRetailPrice() {
            return RetailPrice;
        }

        public void setRetailPrice(double RetailPrice) {
            this.RetailPrice = RetailPrice;
        }

        public List<List<Images>> getImages() {
            return Images;
        }

        public void setImages(List<List<Images>> Images) {
            this.Images = Images;
        }

        /**
         * Returns the creator shared by all Products objects.
         */
        public Creator<Products> getCREATOR() {
            return CREATOR;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(Id);
            dest.writeString(CategoryId);
            dest.writeString(Name);
            dest.writeString(ParentCode);
            dest.writeString(Sku);
            dest.writeString(Desc);
            dest.writeString(ModelNo);
            dest.writeString(Brand);
            // Booleans are written as the byte 1 for true or 0 for false, which the constructor
            // decodes with readByte() != 0.
            dest.writeByte((byte) (IsFeatured ? 1 : 0));
            dest.writeByte((byte) (IsShowOnHomePage ? 1 : 0));
            dest.writeString(Colour);
            dest.writeString(Size);
            dest.writeDouble(Price);
            dest.writeDouble(Discount);
            dest.writeString(DiscountType);
            dest.writeDouble(FinalPrice);
            dest.writeDouble(MaxRetailPrice);
            dest.writeDouble(NetPrice);
            dest.writeDouble(OfferPrice);
            dest.writeDouble(ShippingPrice);
            dest.writeDouble(NetShippingPrice);
            dest.writeDouble(RetailShippingPrice);
            dest.writeDouble(RetailPrice);

        }
    }

    /**
     * Sorts products by Price, lowest first. Two explicit comparisons return -1, 1 or 0, so no
     * double is converted to an int. For example, prices 10.0 and 12.5 give -1, which places the
     * 10.0 product first. Equal prices give 0, and List.sort, being stable, keeps such products in
     * their existing order. If either price is NaN, both comparisons are false and the result is
     * 0.
     */
    public static class OrderByPrice implements Comparator<Products> {
        @Override
        public int compare(Products a, Products b) {
            if (a.getPrice() < b.getPrice())
                return -1;
            return a.getPrice() > b.getPrice() ? 1 : 0;
        }
    }

    /**
     * Mirrors OrderByPrice with the comparisons flipped, so the highest Price comes first. For
     * example, a = 12.5 and b = 10.0 gives -1, which puts a ahead of b. Equal prices, and NaN,
     * give 0.
     */
    public static class ReverseOrderByPrice implements Comparator<Products> {
        @Override
        public int compare(Products a, Products b) {
            if (a.getPrice() > b.getPrice())
                return -1;
            return (a.getPrice() < b.getPrice()) ? 1 : 0;
        }
    }

    /**
     * Sorts by the raw Discount number, largest first, whatever DiscountType holds. For example,
     * discounts 20.0 and 5.0 give -1, so the product with 20.0 leads. Equal discounts give 0.
     */
    public static class ReverseOrderByDiscount implements Comparator<Products> {
        @Override
        public int compare(Products a, Products b) {
            if (a.getDiscount() > b.getDiscount())
                return -1;
            return (a.getDiscount() < b.getDiscount()) ? 1 : 0;
        }
    }

}
