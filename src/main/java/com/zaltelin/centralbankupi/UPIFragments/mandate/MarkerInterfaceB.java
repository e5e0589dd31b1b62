package com.zaltelin.centralbankupi.UPIFragments.mandate;

// Marker interface without members.
public interface MarkerInterfaceB {
}
