/*
 * An interface with no methods, so implementing it requires nothing.
 */
package com.zaltelin.centralbankupi.Utils;

public interface QrListener {
}
