/*
 * Static wrappers around platform calls from newer Android releases, each a single direct call
 * with fixed arguments. They cover the SDK extension version, resource loaders and providers, an
 * in-memory file, and historical process exit reasons.
 */
package app.ui;

import android.app.ActivityManager;
import android.content.res.loader.ResourcesLoader;
import android.content.res.loader.ResourcesProvider;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.os.ext.SdkExtensions;
import android.system.ErrnoException;
import android.system.Os;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.List;

public abstract class PlatformCompat {

    public static int extensionVersion() {
        // Returns the extension level reported for the R release.
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }

    public static ResourcesLoader createResourcesLoader() {
        return new ResourcesLoader();
    }

    public static ResourcesProvider loadResourcesProvider(ParcelFileDescriptor pfd)
            throws IOException {
        // null means no assets provider backs the loaded table.
        return ResourcesProvider.loadFromTable(pfd, null);
    }

    public static void noOp() {}

    public static FileDescriptor createMemfd() throws ErrnoException {
        // Creates an anonymous memory-backed file named "temp.arsc" with no flags.
        return Os.memfd_create("temp.arsc", 0);
    }

    public static List getProcessExitReasons(ActivityManager activityManager) {
        // A null package, pid 0 and max 0 ask for the calling package's records from all
        // processes, with no count limit.
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }
}
