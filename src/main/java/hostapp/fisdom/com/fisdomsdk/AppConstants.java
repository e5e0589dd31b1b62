package hostapp.fisdom.com.fisdomsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Holds the endpoint settings, which are mutable statics changed at runtime, along with shared
 * file and toast helpers.
 */
public class AppConstants {


    public final static String ENV_UAT = "UAT";
    public final static String ENV_FISDOM = "FISDOM";
    public static final String ENV_MYWAY = "MYWAY";

    public static String SERVER_BASE_URL = "https://sdk-dot-plutus-staging.appspot.com";
    public static String SERVER_WEB_URL = "https://sdk-dot-plutus-web.appspot.com/";
    /**
     * PATH_WEB_PRELOAD is declared further down, but it is a compile-time constant, so it is
     * already set here. This value is computed once from SERVER_WEB_URL, so updateBaseUrl has to
     * recompute it after changing SERVER_WEB_URL.
     */
    public static String SERVER_PREPARE_WEB_URL = SERVER_WEB_URL + AppConstants.PATH_WEB_PRELOAD;

    public static final String SERVER_BASE_URL_UAT = "https://sdk-dot-plutus-staging.appspot.com";
    public final static String SERVER_WEB_URL_UAT = "https://sdk-dot-plutus-web.appspot.com/";


    public final static String SERVER_BASE_URL_FISDOM = "https://my.fisdom.com";
    public final static String SERVER_WEB_URL_FISDOM = "https://app.fisdom.com/";

    public final static String SERVER_BASE_URL_MYWAY = "https://api.finity.in";
    public final static String SERVER_WEB_URL_MYWAY = "https://app.finity.in/";

    public static final String PATH_WEB_PRELOAD = "prepare";

    public static final int STATUS_OK = 200;

    public static int sdkToHostInterval = 60;
    public static int hostToSdkInterval = 60;
    public static int inactivityMaxDuration = 30;
    public static int apiTimeOutDuration = 30; //timeOut Duration for api call
    public static int pingInterval = 60;

    /**
     * updateWebUrlForModule passes this value to updateBaseUrl, so it decides which host set is
     * used.
     */
    public static String ENV = ENV_FISDOM;

    public static final String BASE_URL_END_POINT = "-dot-plutus-staging.appspot.com";
    public static final String WEB_URL_END_POINT = "-dot-plutus-web.appspot.com/";

    public static final String RESPONSE_STATUS_CODE = "pfwstatus_code";
    public static final String RESPONSE_DATA_STATUS_CODE = "status_code";
    public static final String RESPONSE_DATA = "pfwresponse";

    //status code for handling...
    public static final int LOGIN_REQUIRED = 403;

    public static final  String FLAG_IS_SECURE = "?is_secure=true";

    public static final int DEFAULT_BUFFER_SIZE = 2048;

    public static final int GEN_CALLBACK_VERSION = 3;



    /**
     * Copies in chunks of DEFAULT_BUFFER_SIZE and closes both streams once the copy finishes. Any
     * exception is swallowed and never reported to the caller.
     */
    public static void copyFile(InputStream in, OutputStream out) {
        try {
            int read;
            byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
            // read() returns -1 at end of stream, and a 0 return also ends the loop.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
        catch (Exception ex) {
            // copy failures are ignored
        }
        finally {
            try { in.close(); } catch (Exception ignored) { }
            try { out.close(); } catch (Exception ignored) { }
        }
    }

    /**
     * Runs CompressTask in the background. The compressed JPEG replaces the file at originalPath.
     */
    public static void compressFile(String originalPath, String targetDir, String fileName, LoginFragment.onCompressTaskCompleted listener) {
        CompressTask task = new CompressTask(originalPath, targetDir, fileName, listener);
        task.execute(new String[]{originalPath, targetDir, fileName});
    }

    /**
     * Raw AsyncTask. doInBackground always returns null, and onPostExecute reports through the
     * listener.
     */
    public static class CompressTask extends AsyncTask {

        public String sourcePath;
        public File file;
        public LoginFragment.onCompressTaskCompleted completionListener;

        public CompressTask(String originalPath, String targetDir, String fileName, LoginFragment.onCompressTaskCompleted listener) {
            this.sourcePath = originalPath;
            this.completionListener = listener;
        }

        @Override
        public Object doInBackground(Object[] objects) {
            // start compress here
            try {
                file = new File(sourcePath);
                Bitmap bitmap;
                // decodeFile returns null for an unreadable image. compress then throws before the
                // output stream is opened, so the original file stays untouched.
                bitmap = BitmapFactory.decodeFile(file.getPath());
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // JPEG quality is 70 on a 0 to 100 scale.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);

                // Opening the FileOutputStream truncates the source file. The image is decoded and
                // compressed into memory first so nothing is lost before it is read.
                FileOutputStream outputStream = new FileOutputStream(file);
                try {
                    stream.writeTo(outputStream);
                } finally {
                    outputStream.close();
                }
                stream.close();
                bitmap.recycle();
            }
            catch (Exception ex) {
                // do nothing for now
            }
            return null;
        }

        @Override
        public void onPostExecute(Object o) {
            // finish compress here
            if(completionListener != null)
                completionListener.compressSuccess(file);
        }
    }

    public static void showMessage(String message) {
        // Needs FisdomSdk.appContext to be set, and is meant to be called from the main thread.
        Toast.makeText(FisdomSdk.appContext, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * to update base url
     *
     * @param setEnvVar
     */
    public static void updateBaseUrl(String setEnvVar) {

        // Upper-casing makes the environment match case-insensitive. A null argument throws
        // NullPointerException.
        switch (setEnvVar.toUpperCase()) {
            case ENV_FISDOM:
                SERVER_BASE_URL = SERVER_BASE_URL_FISDOM;
                SERVER_WEB_URL = SERVER_WEB_URL_FISDOM;
                break;
            case ENV_MYWAY:
                SERVER_BASE_URL = SERVER_BASE_URL_MYWAY;
                SERVER_WEB_URL = SERVER_WEB_URL_MYWAY;
                break;
            case ENV_UAT:
                SERVER_BASE_URL = SERVER_BASE_URL_UAT;
                SERVER_WEB_URL = SERVER_WEB_URL_UAT;
                break;
            default:
                // Any unknown name becomes a staging subdomain built from the upper-cased name.
                SERVER_BASE_URL = "https://" + setEnvVar.toUpperCase() + BASE_URL_END_POINT;
                SERVER_WEB_URL = "https://" + setEnvVar.toUpperCase() + WEB_URL_END_POINT;
                break;
        }
        // Re-derived because it is built from SERVER_WEB_URL, which just changed.
        SERVER_PREPARE_WEB_URL = SERVER_WEB_URL + AppConstants.PATH_WEB_PRELOAD;
    }

    /**
     * This function will update BASE and WEB URL along with specific module
     *
     * @param module
     */
    public static void updateWebUrlForModule(String module) {

        //update baseURL first
        updateBaseUrl( ENV);

        //after updating base  URl update specific module web URL
        SERVER_WEB_URL = SERVER_WEB_URL + module;
    }

    /**
     * Returns File Object
     *
     * @param fileName name of the file object to return.
     * @return File object
     */
    public static java.io.File getFile(String fileName) {
        // Only the "fisdomSdk" directory under internal storage is created. The returned file
        // itself is not created.
        java.io.File directory = new java.io.File(FisdomSdk.appContext.getFilesDir(), "fisdomSdk");
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return new java.io.File(directory, fileName);
    }

    /**
     * Returns URI for the given file name. Generates {@link File} internally using
     * {@link #getFile(String)}
     *
     * @param activity Context of the activity
     * @param fileName Name of the file for which URI is required.
     * @return URI for the required file.
     */
    public static Uri getFileUri(Activity activity, String fileName) {
        // This authority must match the FileProvider authority declared in the manifest.
        // getUriForFile throws IllegalArgumentException for a file outside the provider's
        // configured paths.
        return FileProvider.getUriForFile(activity,
                activity.getApplicationContext().getPackageName()
                        + ".hostapp.fisdom.com.fisdomsdk.fileprovider", getFile(fileName));
    }

    /**
     * Builds the source file and the destination file inside the upload directory; no data is
     * copied.
     *
     * @param srcFileName  source file name
     * @param destFileName destination file name
     * @param context      unused
     */
    @Deprecated
    public static void copytoUploadDirectory(String srcFileName, String destFileName, final Context context) {
        if (srcFileName != null) {
            java.io.File file = new java.io.File(srcFileName);
            java.io.File directoryTemp = new java.io.File(FisdomSdk.appContext.getFilesDir(), "fisdomSdk");
            java.io.File imageFile = new java.io.File(directoryTemp, destFileName);
        }
    }

    /**
     * Creates a Temporary file in the given activity.
     *
     * @param activity Context of the activity to make a temp file
     * @param prefix   Prefix for the file name
     * @param suffix   Suffix for the file name
     * @return Created file
     * @throws IOException
     */
    public static java.io.File createFile(Activity activity, String prefix, String suffix)
            throws IOException {
        // getExternalFilesDir returns null when external storage is unavailable. createTempFile
        // then falls back to the system temp directory.
        java.io.File dir = activity.getExternalFilesDir(Environment.DIRECTORY_DCIM);
        return java.io.File.createTempFile(prefix, suffix, dir);
    }

    /**
     * Returns the URI of the provided file object.
     *
     * @param activity Context of the activity
     * @param file     File for which the URI is required
     * @return Uri of the provided file
     */
    public static Uri getFileUri(Activity activity, java.io.File file) {
        // Uses the same provider authority as getFileUri(Activity, String).
        return FileProvider.getUriForFile(activity,
                activity.getApplicationContext().getPackageName()
                        + ".hostapp.fisdom.com.fisdomsdk.fileprovider", file);
    }



}
