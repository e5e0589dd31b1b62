/*
 * Holds one program's configuration and moves it between Android components as a Parcel. The data
 * is a set of text fields, a redemption point rate, lists of bins and child program ids, banners,
 * module key/value settings, thresholds and version info. Each nested type (Banners with its
 * BannerAction, ProgramModuleConfigs, ProgramThresholds, Version) writes and reads its own fields
 * in one fixed order, and the outer class writes them in turn inside its own writeToParcel. A
 * static slot keeps one shared instance that callers set, read or lazily create. Getters and
 * setters give direct access to the fields.
 */
package com.talletor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ProgramConfiguration implements Parcelable {

    String ProgramType;
    String ProgramDescription;
    String EncryptionType;
    String ProgramId;
    String ProgramName;
    String Description;
    ArrayList<Banners> Banners;
    String ProgramCode;
    String CreatedDate;
    String OrderProgramCode;
    /**
     * Kept as a double and parceled with writeDouble, so the rate crosses the Parcel without
     * losing precision.
     */
    double RedemptionPointRate;
    ArrayList<String> ProgramBins;
    ArrayList<ProgramModuleConfigs> ProgramModuleConfigs;
    ArrayList<String> ChildPrograms;
    ArrayList<ProgramThresholds> ProgramThresholds;
    Version Version;

    /**
     * One process-wide instance shared through the static methods below. It starts as null and is
     * filled either by getInstance, which creates an empty object, or by setProgramConfiguration.
     */
    private static ProgramConfiguration programConfiguration;

    public ProgramConfiguration(){}

    /**
     * Rebuilds an object by reading values in exactly the order writeToParcel writes them. The
     * Parcel carries no field names, so moving, adding or dropping a read on one side without the
     * other shifts every later value into the wrong field.
     */
    public ProgramConfiguration(Parcel in) {
        ProgramType = in.readString();
        ProgramDescription = in.readString();
        EncryptionType = in.readString();
        ProgramId = in.readString();
        ProgramName = in.readString();
        Description = in.readString();
        ProgramCode = in.readString();
        CreatedDate = in.readString();
        OrderProgramCode = in.readString();
        // The double sits between the nine strings and the lists, matching its place in
        // writeToParcel.
        RedemptionPointRate = in.readDouble();
        // Both string lists come from writeStringList, which records a null list distinctly, so a
        // null list comes back as null rather than empty.
        ProgramBins = in.createStringArrayList();
        ChildPrograms = in.createStringArrayList();
        // The three object lists were written with writeList, which stores each element with its
        // class name. The class loader passed here lets the Parcel find that class and its CREATOR
        // when rebuilding each element.
        Banners = in.readArrayList(Banners.class.getClassLoader());
        ProgramModuleConfigs = in.readArrayList(ProgramModuleConfigs.class.getClassLoader());
        ProgramThresholds = in.readArrayList(ProgramThresholds.class.getClassLoader());
        // Version was written with writeParcelable, so a null Version comes back as null.
        Version = in.readParcelable(ProgramConfiguration.Version.class.getClassLoader());
    }

    /**
     * Parcelable requires this public static CREATOR field; the Android framework calls it to
     * rebuild objects and to allocate typed arrays of them.
     */
    public static final Creator<ProgramConfiguration> CREATOR = new Creator<ProgramConfiguration>() {
        @Override
        public ProgramConfiguration createFromParcel(Parcel in) {
            return new ProgramConfiguration(in);
        }

        @Override
        public ProgramConfiguration[] newArray(int size) {
            return new ProgramConfiguration[size];
        }
    };

    public String getProgramType() {
        return ProgramType;
    }

    public void setProgramType(String programType) {
        ProgramType = programType;
    }

    public String getProgramDescription() {
        return ProgramDescription;
    }

    public void setProgramDescription(String programDescription) {
        ProgramDescription = programDescription;
    }

    public String getEncryptionType() {
        return EncryptionType;
    }

    public void setEncryptionType(String encryptionType) {
        EncryptionType = encryptionType;
    }

    public String getProgramId() {
        return ProgramId;
    }

    public void setProgramId(String programId) {
        ProgramId = programId;
    }

    public ArrayList<Banners> getBanners() {
        return Banners;
    }

    public void setBanners(ArrayList<Banners> banners) {
        Banners = banners;
    }

    public String getProgramName() {
        return ProgramName;
    }

    public void setProgramName(String programName) {
        ProgramName = programName;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getProgramCode() {
        return ProgramCode;
    }

    public void setProgramCode(String programCode) {
        ProgramCode = programCode;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public String getOrderProgramCode() {
        return OrderProgramCode;
    }

    public void setOrderProgramCode(String orderProgramCode) {
        OrderProgramCode = orderProgramCode;
    }

    public double getRedemptionPointRate() {
        return RedemptionPointRate;
    }

    public void setRedemptionPointRate(double redemptionPointRate) {
        RedemptionPointRate = redemptionPointRate;
    }

    public ArrayList<String> getProgramBins() {
        return ProgramBins;
    }

    public void setProgramBins(ArrayList<String> programBins) {
        ProgramBins = programBins;
    }

    public ArrayList<ProgramModuleConfigs> getProgramModuleConfigs() {
        return ProgramModuleConfigs;
    }

    public void setProgramModuleConfigs(ArrayList<ProgramModuleConfigs> programModuleConfigs) {
        ProgramModuleConfigs = programModuleConfigs;
    }

    public ArrayList<String> getChildPrograms() {
        return ChildPrograms;
    }

    public void setChildPrograms(ArrayList<String> childPrograms) {
        ChildPrograms = childPrograms;
    }

    public ArrayList<ProgramThresholds> getProgramThresholds() {
        return ProgramThresholds;
    }

    public void setProgramThresholds(ArrayList<ProgramThresholds> programThresholds) {
        ProgramThresholds = programThresholds;
    }

    public Version getVersion() {
        return Version;
    }

    public void setVersion(Version version) {
        Version = version;
    }

    /**
     * Returns the shared instance, creating an empty one on the first call. After a later
     * setProgramConfiguration, this returns the replacement instead.
     */
    public static ProgramConfiguration getInstance() {
        if (programConfiguration == null) {
            programConfiguration = new ProgramConfiguration();
        }
        return programConfiguration;
    }

    /**
     * Unlike getInstance, this never creates an object, so it returns null until getInstance or
     * setProgramConfiguration has run.
     */
    public static ProgramConfiguration getProgramConfiguration() {
        return programConfiguration;
    }

    /**
     * Replaces the shared instance; passing null clears it, so the next getInstance call creates a
     * fresh empty object.
     */
    public static void setProgramConfiguration(ProgramConfiguration programConfiguration) {
        ProgramConfiguration.programConfiguration = programConfiguration;
    }

    /**
     * One banner entry made of a category code, a URL and a nested action, parceled as two strings
     * followed by the action.
     */
    public static class Banners implements Parcelable {

        String BannerCategoryCode;
        String BannerURL;
        BannerAction BannerAction;

        /**
         * Reads in the same order as writeToParcel below. The action is read with readParcelable,
         * so a null action survives the round trip.
         */
        public Banners(Parcel in) {
            BannerCategoryCode = in.readString();
            BannerURL = in.readString();
            BannerAction = in.readParcelable(BannerAction.class.getClassLoader());
        }

        /**
         * Found through the class loader by readArrayList in the outer Parcel constructor to
         * rebuild each banner in the list.
         */
        public static final Creator<Banners> CREATOR = new Creator<Banners>() {
            @Override
            public Banners createFromParcel(Parcel in) {
                return new Banners(in);
            }

            @Override
            public Banners[] newArray(int size) {
                return new Banners[size];
            }
        };

        public String getBannerCategoryCode() {
            return BannerCategoryCode;
        }

        public void setBannerCategoryCode(String bannerCategoryCode) {
            BannerCategoryCode = bannerCategoryCode;
        }

        public String getBannerURL() {
            return BannerURL;
        }

        public void setBannerURL(String bannerURL) {
            BannerURL = bannerURL;
        }

        public com.talletor.common.model.ProgramConfiguration.Banners.BannerAction getBannerAction() {
            return BannerAction;
        }

        public void setBannerAction(com.talletor.common.model.ProgramConfiguration.Banners.BannerAction bannerAction) {
            BannerAction = bannerAction;
        }

        /**
         * Static accessor returning the same object as the CREATOR field.
         */
        public static Creator<Banners> getCREATOR() {
            return CREATOR;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(BannerCategoryCode);
            dest.writeString(BannerURL);
            dest.writeParcelable(BannerAction, flags);
        }

        /**
         * A Code and Value pair attached to a banner, parceled as two strings in that order.
         */
        public static class BannerAction implements Parcelable {
            String Code;
            String Value;

            public BannerAction(Parcel in) {
                Code = in.readString();
                Value = in.readString();
            }

            public static final Creator<BannerAction> CREATOR = new Creator<BannerAction>() {
                @Override
                public BannerAction createFromParcel(Parcel in) {
                    return new BannerAction(in);
                }

                @Override
                public BannerAction[] newArray(int size) {
                    return new BannerAction[size];
                }
            };

            public String getCode() {
                return Code;
            }

            public void setCode(String code) {
                Code = code;
            }

            public String getValue() {
                return Value;
            }

            public void setValue(String value) {
                Value = value;
            }

            public static Creator<BannerAction> getCREATOR() {
                return CREATOR;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes Code then Value, the same order the Parcel constructor reads them.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(Code);
                dest.writeString(Value);
            }
        }
    }

    /**
     * A single module setting, given as a key and value tagged with a module id and name. It also
     * has a no-arg constructor, so it can be built empty and filled with setters before being
     * parceled.
     */
    public static class ProgramModuleConfigs implements Parcelable{

        String ModuleId;
        String ModuleName;
        String ConfigKey;
        String ConfigValue;

        public ProgramModuleConfigs(){}

        public ProgramModuleConfigs(Parcel in) {
            ModuleId = in.readString();
            ModuleName = in.readString();
            ConfigKey = in.readString();
            ConfigValue = in.readString();
        }

        public static final Creator<ProgramModuleConfigs> CREATOR = new Creator<ProgramModuleConfigs>() {
            @Override
            public ProgramModuleConfigs createFromParcel(Parcel in) {
                return new ProgramModuleConfigs(in);
            }

            @Override
            public ProgramModuleConfigs[] newArray(int size) {
                return new ProgramModuleConfigs[size];
            }
        };

        public String getModuleId() {
            return ModuleId;
        }

        public void setModuleId(String moduleId) {
            ModuleId = moduleId;
        }

        public String getModuleName() {
            return ModuleName;
        }

        public void setModuleName(String moduleName) {
            ModuleName = moduleName;
        }

        public String getConfigKey() {
            return ConfigKey;
        }

        public void setConfigKey(String configKey) {
            ConfigKey = configKey;
        }

        public String getConfigValue() {
            return ConfigValue;
        }

        public void setConfigValue(String configValue) {
            ConfigValue = configValue;
        }

        public static Creator<ProgramModuleConfigs> getCREATOR() {
            return CREATOR;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Four strings in declaration order, mirrored one for one by the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(ModuleId);
            dest.writeString(ModuleName);
            dest.writeString(ConfigKey);
            dest.writeString(ConfigValue);
        }
    }

    /**
     * A threshold entry with a type, a description and an int value, parceled as two strings then
     * an int.
     */
    public static class ProgramThresholds implements Parcelable {
        String ThresholdType;
        String Description;
        int Value;

        public ProgramThresholds(Parcel in) {
            ThresholdType = in.readString();
            Description = in.readString();
            Value = in.readInt();
        }

        public static final Creator<ProgramThresholds> CREATOR = new Creator<ProgramThresholds>() {
            @Override
            public ProgramThresholds createFromParcel(Parcel in) {
                return new ProgramThresholds(in);
            }

            @Override
            public ProgramThresholds[] newArray(int size) {
                return new ProgramThresholds[size];
            }
        };

        public String getThresholdType() {
            return ThresholdType;
        }

        public void setThresholdType(String thresholdType) {
            ThresholdType = thresholdType;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String description) {
            Description = description;
        }

        public int getValue() {
            return Value;
        }

        public void setValue(int value) {
            Value = value;
        }

        public Creator<ProgramThresholds> getCREATOR() {
            return CREATOR;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(ThresholdType);
            dest.writeString(Description);
            dest.writeInt(Value);
        }
    }

    /**
     * Version and availability info: current and force-update version strings, a message, a device
     * type, and two flags for forced update and downtime.
     */
    public static class Version implements Parcelable {
        String CurrentVersion;
        String ForceUpdateVersion;
        boolean IsForceUpdate;
        String Message;
        boolean IsDownTime;
        String DeviceType;

        /**
         * Reads the four strings first and the two flags last. That is the order writeToParcel
         * uses, not the order in which the fields are declared.
         */
        public Version(Parcel in) {
            CurrentVersion = in.readString();
            ForceUpdateVersion = in.readString();
            Message = in.readString();
            DeviceType = in.readString();
            // Booleans travel as one byte each. writeToParcel stores 1 for true and 0 for false,
            // and any nonzero byte reads back as true.
            IsForceUpdate = in.readByte() != 0;
            IsDownTime = in.readByte() != 0;
        }

        public static final Creator<Version> CREATOR = new Creator<Version>() {
            @Override
            public Version createFromParcel(Parcel in) {
                return new Version(in);
            }

            @Override
            public Version[] newArray(int size) {
                return new Version[size];
            }
        };

        public String getCurrentVersion() {
            return CurrentVersion;
        }

        public void setCurrentVersion(String currentVersion) {
            CurrentVersion = currentVersion;
        }

        public String getDeviceType() {
            return DeviceType;
        }

        public void setDeviceType(String deviceType) {
            DeviceType = deviceType;
        }

        public String getForceUpdateVersion() {
            return ForceUpdateVersion;
        }

        public void setForceUpdateVersion(String forceUpdateVersion) {
            ForceUpdateVersion = forceUpdateVersion;
        }

        public boolean isForceUpdate() {
            return IsForceUpdate;
        }

        public void setForceUpdate(boolean forceUpdate) {
            IsForceUpdate = forceUpdate;
        }

        public boolean isDownTime() {
            return IsDownTime;
        }

        public void setDownTime(boolean downTime) {
            IsDownTime = downTime;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String message) {
            Message = message;
        }

        public static Creator<Version> getCREATOR() {
            return CREATOR;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(CurrentVersion);
            dest.writeString(ForceUpdateVersion);
            dest.writeString(Message);
            dest.writeString(DeviceType);
            dest.writeByte((byte) (IsForceUpdate ? 1 : 0));
            dest.writeByte((byte) (IsDownTime ? 1 : 0));
        }
    }

    /**
     * Zero tells the framework that the parceled data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ProgramType);
        dest.writeString(ProgramDescription);
        dest.writeString(EncryptionType);
        dest.writeString(ProgramId);
        dest.writeString(ProgramName);
        dest.writeString(Description);
        dest.writeString(ProgramCode);
        dest.writeString(CreatedDate);
        dest.writeString(OrderProgramCode);
        dest.writeDouble(RedemptionPointRate);
        dest.writeStringList(ProgramBins);
        dest.writeStringList(ChildPrograms);
        // writeList stores each element with its class name, which readArrayList resolves with the
        // matching class loader. Elements must be Parcelable or another type that
        // Parcel.writeValue accepts.
        dest.writeList(Banners);
        dest.writeList(ProgramModuleConfigs);
        dest.writeList(ProgramThresholds);
        // writeParcelable records the Version's class name before its fields, and writes a null
        // marker if Version is null.
        dest.writeParcelable(Version, flags);
    }
}
