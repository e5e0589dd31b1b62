/*
 * Marker interface that declares no methods for implementers.
 */
package com.pelrolia.cboi.networking.interfaces;

public interface NetworkResponse {
}
