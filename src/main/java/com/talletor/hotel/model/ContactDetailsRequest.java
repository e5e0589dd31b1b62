package com.talletor.hotel.model;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

import app.ui.ApiRequest;

/**
 * Guest contact details sent for a hotel booking: the booking id and one entry per guest.
 */
public class ContactDetailsRequest extends ApiRequest {
    @Expose
    private String BookingId;

    @Expose
    private ArrayList<HotelContactDetailsRequest> Details;

    public void setBookingId(String bookingId) {
        BookingId = bookingId;
    }

    public void setDetails(ArrayList<HotelContactDetailsRequest> details) {
        Details = details;
    }

    /**
     * One guest's contact: title, names, mobile, email, country, and whether it is the primary
     * contact.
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
        private boolean IsPrimary;
        @Expose
        private String Country;

        public void setTitle(String title) {
            Title = title;
        }

        public void setFirstName(String firstName) {
            FirstName = firstName;
        }

        public void setLastName(String lastName) {
            LastName = lastName;
        }

        public void setMobile(String mobile) {
            Mobile = mobile;
        }

        public void setEmail(String email) {
            Email = email;
        }

        public void setPrimary(boolean primary) {
            IsPrimary = primary;
        }

        public void setCountry(String country) {
            Country = country;
        }
    }
}
