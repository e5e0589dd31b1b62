/*
 * Declares a listener type with no methods, so implementing it requires nothing.
 */
package com.pelrolia.cboi.flights.interfaces;

public interface FilterItemClickListener {

}
