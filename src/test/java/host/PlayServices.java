package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.location.Location;
import android.location.LocationManager;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.IGmsCallbacks;
import com.google.android.gms.common.internal.IGmsServiceBroker;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;

/**
 * Device stand-in (not the real thing): Google Play services on the Robolectric phone, as a real
 * phone has it. Its package and the Play Store's are installed as the client library checks them
 * (Google's release certificate, taken from the library's own list, and a current version); its location
 * service answers GoogleApiClient's binding through the service broker, the location settings
 * check and location updates from the phone's LocationManager. Written from the client
 * library's binder protocol (play-services-location 21.0.1).
 */
public final class PlayServices {
    static final String PACKAGE = "com.google.android.gms";
    static final String LOCATION_START = "com.google.android.location.internal.GoogleLocationManagerService.START";

    private PlayServices() {
    }

    public static void install(Application app) {
        // Play services and the Play Store that the library checks with it, both signed by Google.
        for (String name : new String[] {PACKAGE, "com.android.vending"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.versionCode = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
            info.signatures = new Signature[] {new Signature(releaseCertificate())};
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            info.applicationInfo.enabled = true;
            info.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_INSTALLED;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(LOCATION_START).setPackage(PACKAGE),
                new ComponentName(PACKAGE, "com.google.android.location.internal.GoogleLocationManagerService"),
                new Broker(new LocationService(app.getSystemService(LocationManager.class))));
    }

    /** The first of the release certificates that the library's signature check accepts. */
    private static byte[] releaseCertificate() {
        try {
            Object[] certificates = (Object[]) accessible(Class.forName("com.google.android.gms.common.zzm").getDeclaredField("zza")).get(null);
            return (byte[]) accessible(Class.forName("com.google.android.gms.common.zzj").getDeclaredMethod("zzf")).invoke(certificates[0]);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T extends java.lang.reflect.AccessibleObject> T accessible(T member) {
        member.setAccessible(true);
        return member;
    }

    /** The broker that a client binds to: hands it the service that it asked for. */
    static final class Broker extends IGmsServiceBroker.Stub {
        private final IBinder service;

        Broker(IBinder service) {
            this.service = service;
        }

        @Override
        public void getService(IGmsCallbacks callbacks, GetServiceRequest request) throws RemoteException {
            callbacks.onPostInitComplete(ConnectionResult.SUCCESS, service, null);
        }
    }

    /** IGoogleLocationManagerService, the calls that the library makes without newer features. */
    static final class LocationService extends Binder {
        static final String DESCRIPTOR = "com.google.android.gms.location.internal.IGoogleLocationManagerService";
        static final int GET_LAST_LOCATION = 7;
        static final int UPDATE_LOCATION_REQUEST = 59;
        static final int CHECK_LOCATION_SETTINGS = 63;
        private final LocationManager locationManager;

        LocationService(LocationManager locationManager) {
            this.locationManager = locationManager;
            attachInterface(null, DESCRIPTOR);
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != GET_LAST_LOCATION && code != UPDATE_LOCATION_REQUEST && code != CHECK_LOCATION_SETTINGS) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            if (code == GET_LAST_LOCATION) {
                // FusedLocationApi.getLastLocation(client) waits up to 30 s on the calling thread for
                // a completion listener that the library posts to the main looper, so on the main
                // thread any answer holds the phone 30 s and then reads null: this phone's service
                // refuses the call, which the library turns into that null at once.
                throw new RemoteException("no last location through the blocking call");
            }
            if (code == CHECK_LOCATION_SETTINGS) {
                LocationSettingsRequest.CREATOR.createFromParcel(skipNullMarker(data));
                IBinder callbacks = data.readStrongBinder();
                boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                Status status = gps && network ? Status.RESULT_SUCCESS : new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE);
                call(callbacks, "com.google.android.gms.location.internal.ISettingsCallbacks",
                        new LocationSettingsResult(status, new LocationSettingsStates(gps, network, false, true, true, false)));
            } else {
                // LocationRequestUpdateData: 1 operation (1 request, 2 remove), 3 the listener,
                // 6 the callback that takes the request's result.
                int operation = 0;
                IBinder listener = null;
                IBinder result = null;
                int end = SafeParcelReader.validateObjectHeader(skipNullMarker(data));
                while (data.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(data);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1: operation = SafeParcelReader.readInt(data, header); break;
                        case 3: listener = SafeParcelReader.readIBinder(data, header); break;
                        case 6: result = SafeParcelReader.readIBinder(data, header); break;
                        default: SafeParcelReader.skipUnknownField(data, header);
                    }
                }
                if (result != null) {
                    Parcel out = Parcel.obtain();
                    out.writeInterfaceToken("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
                    out.writeInt(1);
                    int object = SafeParcelWriter.beginObjectHeader(out);
                    SafeParcelWriter.writeParcelable(out, 1, Status.RESULT_SUCCESS, 0, false);
                    SafeParcelWriter.finishObjectHeader(out, object);
                    result.transact(1, out, null, IBinder.FLAG_ONEWAY);
                    out.recycle();
                }
                Location location = operation == 1 && listener != null ? lastKnownLocation() : null;
                if (location != null) {
                    call(listener, "com.google.android.gms.location.ILocationListener", location);
                }
            }
            if (reply != null) {
                reply.writeNoException();
            }
            return true;
        }

        private Location lastKnownLocation() {
            Location gps = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            return gps != null ? gps : locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }

        private static Parcel skipNullMarker(Parcel data) {
            data.readInt();
            return data;
        }

        /** A one-way call of the first method of the client's callback interface. */
        private static void call(IBinder binder, String descriptor, android.os.Parcelable argument) throws RemoteException {
            Parcel out = Parcel.obtain();
            out.writeInterfaceToken(descriptor);
            out.writeInt(1);
            argument.writeToParcel(out, 0);
            binder.transact(1, out, null, IBinder.FLAG_ONEWAY);
            out.recycle();
        }
    }
}
