/*
 * Declares an empty interface, so implementing it adds no methods or behaviour.
 */
package com.zaltelin.centralbankupi.Utils;

public interface Marker2 {}
