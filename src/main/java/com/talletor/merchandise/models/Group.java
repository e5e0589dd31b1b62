/*
 * Describes a product category group: its id and parent id, display text, sort position, search
 * metadata, images and nested category lists. CategoryComparator orders groups by display
 * position. Parcelling carries only the ten scalar fields, in the same order both ways. The
 * getters return the stored lists themselves, so a caller's changes to a list affect this object.
 */
package com.talletor.merchandise.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Comparator;
import java.util.List;

/*
Response data model for product categories
 */
public class Group implements Parcelable {
    private String Id;
    private String ParentId;
    private String Name;
    private String Desc;
    /**
     * DisplayOrder is 0 when never set, so such groups sort ahead of any with positive orders.
     */
    private int DisplayOrder;
    private String MetaKeywords;
    private String MetaDescription;
    private String MetaTitle;
    private int GroupID;
    private String GroupName;
    private List<List<Images>> Images;

    private List<Category> Category;
    private List<SubCategories> SubCategories;
    /** What a tap on the group in the popular categories buys: handed to Utils.buyNowMerchandiseProduct as the product id. */
    private String SourceUrl;

    /**
     * Sorts groups ascending by DisplayOrder, so orders 3, 1, 2 come out 1, 2, 3. Integer.compare
     * is used instead of subtraction so extreme values cannot overflow and flip the sign; equal
     * orders compare as 0, so a stable sort such as Collections.sort keeps their incoming order.
     */
    public static class CategoryComparator implements Comparator<Group> {
        @Override
        public int compare(Group group, Group t1) {
            return Integer.compare(group.getDisplayOrder(), t1.getDisplayOrder());
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, with strings and the two
     * ints interleaved; reading one out of place misaligns every later field.
     */
    public Group(Parcel in) {
        Id = in.readString();
        ParentId = in.readString();
        Name = in.readString();
        Desc = in.readString();
        DisplayOrder = in.readInt();
        MetaKeywords = in.readString();
        MetaDescription = in.readString();
        MetaTitle = in.readString();
        GroupID = in.readInt();
        GroupName = in.readString();
    }

    public static final Creator<Group> CREATOR = new Creator<Group>() {
        @Override
        public Group createFromParcel(Parcel in) {
            return new Group(in);
        }

        @Override
        public Group[] newArray(int size) {
            return new Group[size];
        }
    };

    public static Creator<Group> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<Category> getCategory() {
        return Category;
    }

    public String getDesc() {
        return Desc;
    }

    public int getDisplayOrder() {
        return DisplayOrder;
    }

    public int getGroupID() {
        return GroupID;
    }

    public String getGroupName() {
        return GroupName;
    }

    public String getId() {
        return Id;
    }

    public List<List<Images>> getImages() {
        return Images;
    }

    public String getMetaDescription() {
        return MetaDescription;
    }

    public String getMetaKeywords() {
        return MetaKeywords;
    }

    public String getMetaTitle() {
        return MetaTitle;
    }

    public String getName() {
        return Name;
    }

    public String getSourceUrl() {
        return SourceUrl;
    }

    public String getParentId() {
        return ParentId;
    }

    public List<SubCategories> getSubCategories() {
        return SubCategories;
    }

    public void setCategory(List<Category> category) {
        Category = category;
    }

    public void setDesc(String desc) {
        Desc = desc;
    }

    public void setDisplayOrder(int displayOrder) {
        DisplayOrder = displayOrder;
    }

    public void setGroupID(int groupID) {
        GroupID = groupID;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setImages(List<List<Images>> images) {
        Images = images;
    }

    public void setMetaDescription(String metaDescription) {
        MetaDescription = metaDescription;
    }

    public void setMetaKeywords(String metaKeywords) {
        MetaKeywords = metaKeywords;
    }

    public void setMetaTitle(String metaTitle) {
        MetaTitle = metaTitle;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setParentId(String parentId) {
        ParentId = parentId;
    }

    public void setSubCategories(List<SubCategories> subCategories) {
        SubCategories = subCategories;
    }

    /**
     * Writes ten values, eight strings and two ints, starting with Id and ending with GroupName.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(ParentId);
        dest.writeString(Name);
        dest.writeString(Desc);
        dest.writeInt(DisplayOrder);
        dest.writeString(MetaKeywords);
        dest.writeString(MetaDescription);
        dest.writeString(MetaTitle);
        dest.writeInt(GroupID);
        dest.writeString(GroupName);
    }
}
