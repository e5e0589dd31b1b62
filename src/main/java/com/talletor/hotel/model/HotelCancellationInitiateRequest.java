package com.talletor.hotel.model;

import com.google.gson.annotations.Expose;

import app.ui.ApiRequest;

/**
 * Hotel/Cancellation/Initiate: cancels the booking.
 */
public class HotelCancellationInitiateRequest extends ApiRequest {

    @Expose
    private String BookingId;

    public void setBookingId(String bookingId) {
        this.BookingId = bookingId;
    }
}
