/*
 * Declares no methods, so implementing it adds no required behavior.
 */
package com.pelrolia.cboi.common.interfaces;

public interface OnClickRedemptionOption {
}
