package hostapp.fisdom.com.fisdomsdk.utils;

import android.net.Uri;

/**
 * A parsed URL that query parameters are appended to (values are URL-encoded) before it is
 * written back out with toString.
 */
public final class FUrl {
    private Uri uri;

    private FUrl(Uri uri) {
        this.uri = uri;
    }

    /** Throws IllegalArgumentException for a URL without scheme and host. */
    public static FUrl parse(String url) {
        Uri uri = Uri.parse(url);
        if (uri.getScheme() == null || uri.getHost() == null) {
            throw new IllegalArgumentException("Not an absolute URL: " + url);
        }
        return new FUrl(uri);
    }

    /** The host name, e.g. "app.example.com" for "https://app.example.com/x". */
    public String getDomain() {
        return uri.getHost();
    }

    public FUrl appendQueryParam(String name, String value) {
        uri = uri.buildUpon().appendQueryParameter(name, value).build();
        return this;
    }

    @Override
    public String toString() {
        return uri.toString();
    }
}
