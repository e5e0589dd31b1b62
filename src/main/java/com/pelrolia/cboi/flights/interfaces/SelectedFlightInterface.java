/*
 * Declares an interface without methods; it only serves as a type.
 */
package com.pelrolia.cboi.flights.interfaces;

public interface SelectedFlightInterface

{

}
