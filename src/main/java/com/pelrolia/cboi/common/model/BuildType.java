/*
 * Holds three sets of client credentials in the fields UAT, QA and PRO. Each set is a ClientKeys
 * of five strings: program id, client id, secret, key and encryption key. ClientKeys parcels its
 * five strings in a fixed order and reads them back in that order. BuildType itself writes nothing
 * into a parcel and reads nothing back, so a BuildType rebuilt from a parcel has all three sets
 * null.
 */
package com.pelrolia.cboi.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BuildType implements Parcelable {

    /**
     * Only direct assignment sets these public fields; neither constructor here does.
     */
    public ClientKeys UAT;
    public ClientKeys QA;
    public ClientKeys PRO;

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

    public ClientKeys getUAT() {
        return UAT;
    }

    public ClientKeys getQA() {
        return QA;
    }

    public ClientKeys getPRO() {
        return PRO;
    }

    public static class ClientKeys implements Parcelable {
        public String PROGRAM_ID;
        public String CLIENT_ID;
        public String CLIENT_SECRET;
        public String CLIENT_KEY;
        public String CLIENT_ENCRYPTION_KEY;

        /**
         * Reads in the same order writeToParcel writes. Reordering either side shifts values
         * between fields; for example, CLIENT_ID would receive the secret.
         */
        public ClientKeys(Parcel in) {
            PROGRAM_ID = in.readString();
            CLIENT_ID = in.readString();
            CLIENT_SECRET = in.readString();
            CLIENT_KEY = in.readString();
            CLIENT_ENCRYPTION_KEY = in.readString();
        }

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

        public String getProgramId() {
            return PROGRAM_ID;
        }

        public String getClientId() {
            return CLIENT_ID;
        }

        public String getClientSecrete() {
            return CLIENT_SECRET;
        }

        public String getClientKey() {
            return CLIENT_KEY;
        }

        public String getClientEncryptionKey() {
            return CLIENT_ENCRYPTION_KEY;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(PROGRAM_ID);
            dest.writeString(CLIENT_ID);
            dest.writeString(CLIENT_SECRET);
            dest.writeString(CLIENT_KEY);
            dest.writeString(CLIENT_ENCRYPTION_KEY);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, matching the constructor that reads nothing.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
