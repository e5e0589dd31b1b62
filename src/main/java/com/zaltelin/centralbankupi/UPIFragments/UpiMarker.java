/*
 * Declares no methods, so implementing it adds no behaviour.
 */
package com.zaltelin.centralbankupi.UPIFragments;

public interface UpiMarker {
}
