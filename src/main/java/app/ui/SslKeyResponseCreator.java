/*
 * Parcelable creator for SslKeyResponse: createFromParcel rebuilds one through its Parcel
 * constructor, and newArray allocates a typed array.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.talletor.sslPinning.SslKeyResponse;

public final class SslKeyResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return new SslKeyResponse(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SslKeyResponse[size];
    }
}
