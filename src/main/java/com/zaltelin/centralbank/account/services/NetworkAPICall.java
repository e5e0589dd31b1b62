/*
 * Marker interface with no methods; any class may implement it.
 */
package com.zaltelin.centralbank.account.services;

public interface NetworkAPICall {
}
