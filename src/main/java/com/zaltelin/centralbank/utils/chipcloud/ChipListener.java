/*
 * Empty interface with no methods, so implementing it adds no behavior.
 */
package com.zaltelin.centralbank.utils.chipcloud;

public interface ChipListener {
}
