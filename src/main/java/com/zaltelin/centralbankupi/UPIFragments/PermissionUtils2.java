/*
 * Static helper that reports whether an activity currently holds a given runtime permission,
 * comparing ContextCompat.checkSelfPermission with PERMISSION_GRANTED.
 */
package com.zaltelin.centralbankupi.UPIFragments;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

public abstract class PermissionUtils2 {

  /** Returns whether the given permission has been granted. */
  public static boolean hasPermission(FragmentActivity activity, String permission) {
    return (ContextCompat.checkSelfPermission(activity, permission) ==
            PackageManager.PERMISSION_GRANTED);
  }
}
