/*
 * Groups three sets of client keys, one per build stage, in Parcelable types. ClientKeys moves its
 * six strings through a Parcel, reading them in the order it writes them, and exposes each through
 * a getter, while BuildType hands out its three key sets through getters.
 */
package com.talletor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BuildType implements Parcelable {

    /**
     * Package-private, so classes in this package can assign them directly; the getters return
     * them as they are.
     */
    ClientKeys QA, UAT,PRO ;

    public BuildType(Parcel in) {
    }

    public static final Creator<BuildType> CREATOR = new Creator<BuildType>() {
        @Override
        public BuildType createFromParcel(Parcel in) {
            return new BuildType(in);
        }

        @Override
        public BuildType[] newArray(int size) {
            return new BuildType[size];
        }
    };

    public ClientKeys getPRO() {
        return PRO;
    }

    public ClientKeys getQA() {
        return QA;
    }

    public ClientKeys getUAT() {
        return UAT;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public static class ClientKeys implements Parcelable {

        /**
         * Declaration order differs from the Parcel order, which starts with PROGRAM_ID and ends
         * with APPLICATION_ID.
         */
        String APPLICATION_ID, PROGRAM_ID, CLIENT_ID,CLIENT_SECRET,CLIENT_KEY,CLIENT_ENCRYPTION_KEY ;

        /**
         * Must read in step with writeToParcel; moving one line in either method shifts every
         * later string into the wrong field.
         */
        public ClientKeys(Parcel in) {
            PROGRAM_ID = in.readString();
            CLIENT_ID = in.readString();
            CLIENT_SECRET = in.readString();
            CLIENT_KEY = in.readString();
            CLIENT_ENCRYPTION_KEY = in.readString();
            APPLICATION_ID = in.readString();
        }

        /**
         * Rebuilds key sets, and arrays of them, when they are read from a Parcel.
         */
        public static final Creator<ClientKeys> CREATOR = new Creator<ClientKeys>() {
            @Override
            public ClientKeys createFromParcel(Parcel in) {
                return new ClientKeys(in);
            }

            @Override
            public ClientKeys[] newArray(int size) {
                return new ClientKeys[size];
            }
        };

        public String getClientId() {
            return CLIENT_ID;
        }

        public String getClientKey() {
            return CLIENT_KEY;
        }

        public String getClientEncryptionKey() {
            return CLIENT_ENCRYPTION_KEY;
        }

        public String getClientSecrete() {
            return CLIENT_SECRET;
        }

        public String getProgramId() {
            return PROGRAM_ID;
        }

        public String getApplicationId() {
            return APPLICATION_ID;
        }

        @Override
        public int describeContents() {
            // Zero means no file descriptors in the flattened form.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(PROGRAM_ID);
            dest.writeString(CLIENT_ID);
            dest.writeString(CLIENT_SECRET);
            dest.writeString(CLIENT_KEY);
            dest.writeString(CLIENT_ENCRYPTION_KEY);
            dest.writeString(APPLICATION_ID);
        }
    }

}
