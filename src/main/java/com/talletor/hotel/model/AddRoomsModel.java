package com.talletor.hotel.model;

/**
 * One room of the hotel search's room picker: how many adults and children stay in it and the age
 * of each child (0 = not chosen yet).
 */
public class AddRoomsModel {

    private int totalAdults;
    private int totalChildren;
    private int childOneAge;
    private int childTwoAge;
    private int childThreeAge;
    private int childFourAge;

    public int getTotalAdults() {
        return totalAdults;
    }

    public void setTotalAdults(int totalAdults) {
        this.totalAdults = totalAdults;
    }

    public int getTotalChildren() {
        return totalChildren;
    }

    public void setTotalChildren(int totalChildren) {
        this.totalChildren = totalChildren;
    }

    public int getChildOneAge() {
        return childOneAge;
    }

    public void setChildOneAge(int childOneAge) {
        this.childOneAge = childOneAge;
    }

    public int getChildTwoAge() {
        return childTwoAge;
    }

    public void setChildTwoAge(int childTwoAge) {
        this.childTwoAge = childTwoAge;
    }

    public int getChildThreeAge() {
        return childThreeAge;
    }

    public void setChildThreeAge(int childThreeAge) {
        this.childThreeAge = childThreeAge;
    }

    public int getChildFourAge() {
        return childFourAge;
    }

    public void setChildFourAge(int childFourAge) {
        this.childFourAge = childFourAge;
    }
}
