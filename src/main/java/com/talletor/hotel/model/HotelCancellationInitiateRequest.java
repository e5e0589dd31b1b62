package com.talletor.hotel.model;

import com.google.gson.annotations.Expose;

import app.ui.ApiRequest;

/**
 * Starts the cancellation of a hotel booking that the check found cancellable.
 */
public class HotelCancellationInitiateRequest extends ApiRequest {
    @Expose
    private String BookingId;

    public String getBookingId() {
        return BookingId;
    }

    public void setBookingId(String bookingId) {
        BookingId = bookingId;
    }
}
