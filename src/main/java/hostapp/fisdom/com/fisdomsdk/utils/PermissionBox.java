/*
 * Checks and requests runtime permissions on behalf of a given Activity.
 */
package hostapp.fisdom.com.fisdomsdk.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionBox {

    public static boolean isHasCameraPermission(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isHasStoragePermission(Activity activity) {
        // Checks only read access to external storage.
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestForPermissions(final Activity activity, String[] permission, int requestFor) {
        // Returns at once; the outcome arrives in the activity's onRequestPermissionsResult with
        // requestFor as the request code.
        ActivityCompat.requestPermissions(activity, permission, requestFor);
    }
}
