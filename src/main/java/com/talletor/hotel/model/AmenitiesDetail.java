package com.talletor.hotel.model;

/**
 * One row of the hotel detail's amenity list: a category header (view type 0) or an amenity
 * (view type 1).
 */
public class AmenitiesDetail {

    private final int amenityViewType;
    private final String amenityCategory;
    private final String amenity;

    public AmenitiesDetail(int amenityViewType, String amenityCategory, String amenity) {
        this.amenityViewType = amenityViewType;
        this.amenityCategory = amenityCategory;
        this.amenity = amenity;
    }

    public int getAmenityViewType() {
        return amenityViewType;
    }

    public String getAmenityCategory() {
        return amenityCategory;
    }

    public String getAmenity() {
        return amenity;
    }
}
