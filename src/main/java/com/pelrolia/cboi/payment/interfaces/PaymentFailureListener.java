/*
 * Empty interface; implementing it adds a type but requires no methods.
 */
package com.pelrolia.cboi.payment.interfaces;

public interface PaymentFailureListener {
}
