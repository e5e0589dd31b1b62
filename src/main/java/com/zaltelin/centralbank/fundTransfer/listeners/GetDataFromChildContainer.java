/*
 * Empty interface that declares no methods, so implementing it imposes no contract.
 */
package com.zaltelin.centralbank.fundTransfer.listeners;

public interface GetDataFromChildContainer {
}
