/*
 * Declares a listener type with no methods, usable only as a type marker.
 */
package com.pelrolia.cboi.bus.interfaces;

public interface BusDeckSeatSelectListener {
}
