/*
 * Holds a price range, two page indexes, a list of brand names and a list of Products entries,
 * each entry carrying its own identity, two flags and many price fields. The outer model and each
 * Products entry write themselves to a Parcel in a fixed field order, and their Parcel
 * constructors read it back in that same order. Three static comparators sort a Products list by
 * descending discount, descending price or ascending price, reading only the Products getters.
 */
package com.pelrolia.cboi.merchandise.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Comparator;
import java.util.List;

public class SalesProductModel implements Parcelable {

    public double MaxPrice;
    public double MinPrice;
    public int NextPageIndex;
    public int PreviousPageIndex;
    public List<String> Brands;
    public List<Products> Products;

    /**
     * Reads two doubles, two ints, a string list and a typed list in the order writeToParcel wrote
     * them. createStringArrayList returns a fresh ArrayList, or null when a null list was written;
     * createTypedArrayList does the same for Products using the anonymous Creator below.
     */
    public SalesProductModel(Parcel in) {
        MaxPrice = in.readDouble();
        MinPrice = in.readDouble();
        NextPageIndex = in.readInt();
        PreviousPageIndex = in.readInt();
        Brands = in.createStringArrayList();
        // The Creator is built here because Products is an inner class: new Products(source) needs
        // an enclosing SalesProductModel, and inside this constructor that enclosing instance is
        // this.
        Products = in.createTypedArrayList(new Creator<Products>() {
            @Override
            public Products createFromParcel(Parcel source) {
                return new Products(source);
            }

            @Override
            public Products[] newArray(int size) {
                return new Products[size];
            }
        });
    }

    /**
     * Rebuilds SalesProductModel through the Parcel constructor; newArray only allocates an array
     * of nulls.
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

    /**
     * Zero means no file descriptors are in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public List<String> getBrands() {
        return Brands;
    }

    public double getMaxPrice() {
        return MaxPrice;
    }

    public double getMinPrice() {
        return MinPrice;
    }

    public int getNextPageIndex() {
        return NextPageIndex;
    }

    public int getPreviousPageIndex() {
        return PreviousPageIndex;
    }

    /**
     * Returns the stored list itself, so sorting it with the comparators below, for example
     * through Collections.sort, reorders this model's products in place.
     */
    public List<Products> getProducts() {
        return Products;
    }

    public void setBrands(List<String> Brands) {
        this.Brands = Brands;
    }

    public void setMaxPrice(double MaxPrice) {
        this.MaxPrice = MaxPrice;
    }

    public void setMinPrice(double MinPrice) {
        this.MinPrice = MinPrice;
    }

    public void setNextPageIndex(int NextPageIndex) {
        this.NextPageIndex = NextPageIndex;
    }

    public void setPreviousPageIndex(int PreviousPageIndex) {
        this.PreviousPageIndex = PreviousPageIndex;
    }

    public void setProducts(List<Products> Products) {
        this.Products = Products;
    }

    /**
     * Writes MaxPrice, MinPrice, both page indexes, then Brands and Products. writeStringList and
     * writeTypedList each record a length first, or a null marker, which the constructor's create
     * calls consume. Each Products entry is then written by its own writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeDouble(MaxPrice);
        parcel.writeDouble(MinPrice);
        parcel.writeInt(NextPageIndex);
        parcel.writeInt(PreviousPageIndex);
        parcel.writeStringList(Brands);
        parcel.writeTypedList(Products);
    }

    /**
     * One product entry. As a non-static inner class, every instance is tied to an enclosing
     * SalesProductModel and can be created only with one.
     */
    public class Products implements Parcelable {
        public boolean IsFeatured;
        public boolean IsShowOnHomePage;

        public double Price;
        public double Discount;
        public double FinalPrice;
        public double MaxRetailPrice;
        public double NetPrice;
        public double OfferPrice;
        public double ShippingPrice;
        public double NetShippingPrice;
        public double RetailShippingPrice;
        public double RetailPrice;
        public String DiscountType;
        public String Id;
        public String CategoryId;
        public String Name;
        public String ParentCode;
        public String Sku;
        public String Desc;
        public String ModelNo;
        public String Brand;
        public String Colour;
        public String Size;
        /**
         * Like ProductDetailsModel.Images, this list is not carried by the parcel and is null in a
         * rebuilt entry.
         */
        public List<List<Images>> Images;

        /**
         * Reads in exactly the order writeToParcel writes: eight strings, two flag bytes, two
         * strings, two doubles, DiscountType, then eight doubles. Strings, bytes and doubles
         * interleave, so one misplaced read shifts every later field.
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
            // Booleans travel as bytes, and any non-zero byte reads as true, matching the 1 or 0
            // that writeToParcel writes.
            IsFeatured = in.readByte() != 0;
            IsShowOnHomePage = in.readByte() != 0;
            Colour = in.readString();
            Size = in.readString();
            Price = in.readDouble();
            Discount = in.readDouble();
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

        /**
         * This is an instance-level Creator, reachable only through an existing Products via
         * getCREATOR; the list inside SalesProductModel is rebuilt by the separate Creator in the
         * outer constructor.
         */
        public final Creator<Products> CREATOR = new Creator<Products>() {
            @Override
            public Products createFromParcel(Parcel in) {
                return new Products(in);
            }

            @Override
            public Products[] newArray(int size) {
                return new Products[size];
            }
        };

        public Creator<Products> getCREATOR() {
            return CREATOR;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getBrand() {
            return Brand;
        }

        public String getCategoryId() {
            return CategoryId;
        }

        public String getColour() {
            return Colour;
        }

        public String getDesc() {
            return Desc;
        }

        public double getDiscount() {
            return Discount;
        }

        public String getDiscountType() {
            return DiscountType;
        }

        public double getFinalPrice() {
            return FinalPrice;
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

        public double getNetPrice() {
            return NetPrice;
        }

        public double getNetShippingPrice() {
            return NetShippingPrice;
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

        public double getRetailPrice() {
            return RetailPrice;
        }

        public double getRetailShippingPrice() {
            return RetailShippingPrice;
        }

        public double getShippingPrice() {
            return ShippingPrice;
        }

        public String getSize() {
            return Size;
        }

        public String getSku() {
            return Sku;
        }

        public boolean isFeatured() {
            return IsFeatured;
        }

        public boolean isShowOnHomePage() {
            return IsShowOnHomePage;
        }

        public void setBrand(String Brand) {
            this.Brand = Brand;
        }

        public void setCategoryId(String CategoryId) {
            this.CategoryId = CategoryId;
        }

        public void setColour(String Colour) {
            this.Colour = Colour;
        }

        public void setDesc(String Desc) {
            this.Desc = Desc;
        }

        public void setDiscount(double Discount) {
            this.Discount = Discount;
        }

        public void setDiscountType(String DiscountType) {
            this.DiscountType = DiscountType;
        }

        public void setFeatured(boolean featured) {
            IsFeatured = featured;
        }

        public void setFinalPrice(double FinalPrice) {
            this.FinalPrice = FinalPrice;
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

        public void setNetPrice(double NetPrice) {
            this.NetPrice = NetPrice;
        }

        public void setNetShippingPrice(double NetShippingPrice) {
            this.NetShippingPrice = NetShippingPrice;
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

        public void setRetailPrice(double RetailPrice) {
            this.RetailPrice = RetailPrice;
        }

        public void setRetailShippingPrice(double RetailShippingPrice) {
            this.RetailShippingPrice = RetailShippingPrice;
        }

        public void setShippingPrice(double ShippingPrice) {
            this.ShippingPrice = ShippingPrice;
        }

        public void setShowOnHomePage(boolean showOnHomePage) {
            IsShowOnHomePage = showOnHomePage;
        }

        public void setSize(String Size) {
            this.Size = Size;
        }

        public void setSku(String Sku) {
            this.Sku = Sku;
        }

        /**
         * Flags are ignored, and each boolean becomes one byte, 1 for true and 0 for false.
         * DiscountType sits between Discount and FinalPrice rather than with the other strings, so
         * keep this order and the constructor's identical whenever a field is added.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(Id);
            parcel.writeString(CategoryId);
            parcel.writeString(Name);
            parcel.writeString(ParentCode);
            parcel.writeString(Sku);
            parcel.writeString(Desc);
            parcel.writeString(ModelNo);
            parcel.writeString(Brand);
            parcel.writeByte((byte) (IsFeatured ? 1 : 0));
            parcel.writeByte((byte) (IsShowOnHomePage ? 1 : 0));
            parcel.writeString(Colour);
            parcel.writeString(Size);
            parcel.writeDouble(Price);
            parcel.writeDouble(Discount);
            parcel.writeString(DiscountType);
            parcel.writeDouble(FinalPrice);
            parcel.writeDouble(MaxRetailPrice);
            parcel.writeDouble(NetPrice);
            parcel.writeDouble(OfferPrice);
            parcel.writeDouble(ShippingPrice);
            parcel.writeDouble(NetShippingPrice);
            parcel.writeDouble(RetailShippingPrice);
            parcel.writeDouble(RetailPrice);
        }
    }

    /**
     * Sorts by Discount from largest to smallest, so discounts 10, 30 and 20 come out as 30, 20,
     * 10. Equal discounts return 0, and a stable sort such as Collections.sort then keeps their
     * existing order. A NaN discount makes both tests false and compares equal to every value.
     */
    public static class ReverseOrderByDiscount implements Comparator<Products> {
        @Override
        public int compare(Products product1, Products product2) {
            double disAmount1 = product1.getDiscount();
            double disAmount2 = product2.getDiscount();
            // Returning -1 when the first discount is larger places it earlier, which reverses the
            // natural ascending order.
            if (disAmount1 > disAmount2) {
                return -1;
            } else if (disAmount1 < disAmount2) {
                return 1;
            }
            return 0;
        }
    }

    /**
     * Applies the same descending scheme to Price only, not FinalPrice or OfferPrice, so prices
     * 5.0, 12.5 and 8.0 sort as 12.5, 8.0, 5.0.
     */
    public static class ReverseOrderByPrice implements Comparator<Products> {
        @Override
        public int compare(Products product1, Products product2) {
            double price1 = product1.getPrice();
            double price2 = product2.getPrice();
            if (price1 > price2) {
                return -1;
            } else if (price1 < price2) {
                return 1;
            }
            return 0;
        }
    }

    /**
     * Ascending counterpart of ReverseOrderByPrice: the same prices sort as 5.0, 8.0, 12.5, and
     * swapping the two arguments flips the sign of the result.
     */
    public static class OrderByPrice implements Comparator<Products> {
        @Override
        public int compare(Products product1, Products product2) {
            double price1 = product1.getPrice();
            double price2 = product2.getPrice();
            if (price1 < price2) {
                return -1;
            } else if (price1 > price2) {
                return 1;
            }
            return 0;
        }
    }
}
