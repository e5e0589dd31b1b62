/*
 * Declares no methods, so implementers gain only this type as a marker.
 */
package com.pelrolia.cboi.payment.interfaces;

public interface OtpReferenceListener {
}
