package com.talletor.hotel.model;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

import app.ui.ApiRequest;

/**
 * Hotel/Contact: the guest contacts of a booking.
 */
public class ContactDetailsRequest extends ApiRequest {

    @Expose
    private String BookingId;
    @Expose
    private ArrayList<HotelContactDetailsRequest> Details;

    public void setBookingId(String bookingId) {
        this.BookingId = bookingId;
    }

    public void setDetails(ArrayList<HotelContactDetailsRequest> details) {
        this.Details = details;
    }

    /**
     * One guest contact.
     */
    public static class HotelContactDetailsRequest {

        @Expose
        private String Title;
        @Expose
        private String FirstName;
        @Expose
        private String LastName;
        @Expose
        private String Mobile;
        @Expose
        private String Email;
        @Expose
        private String Country;
        @Expose
        private boolean IsPrimary;

        public void setTitle(String title) {
            this.Title = title;
        }

        public void setFirstName(String firstName) {
            this.FirstName = firstName;
        }

        public void setLastName(String lastName) {
            this.LastName = lastName;
        }

        public void setMobile(String mobile) {
            this.Mobile = mobile;
        }

        public void setEmail(String email) {
            this.Email = email;
        }

        public void setCountry(String country) {
            this.Country = country;
        }

        public void setPrimary(boolean primary) {
            this.IsPrimary = primary;
        }
    }
}
