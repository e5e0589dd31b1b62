/*
 * Empty interface that declares no methods, constants or nested types.
 */
package com.zaltelin.centralbankupi.UPIFragments;

public interface PlaceholderInterface {
}
