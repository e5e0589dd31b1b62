/*
 * Holds a program's configuration as public fields, plus nested value types for module settings,
 * banners with their actions, thresholds and version/update data, and moves the whole tree through
 * an Android Parcel. writeToParcel and the Parcel constructor must walk the fields in the same
 * order. Nested lists go out through writeList and come back through readArrayList with each
 * nested class's loader, and Version goes through writeParcelable/readParcelable. One shared
 * instance lives in the static programConfiguration field: getInstance creates an empty one on
 * first use, setProgramConfiguration replaces it, and getProgramConfiguration returns whatever is
 * stored, which may be null.
 */
package com.pelrolia.cboi.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Main Response Model of Program Configuration
 **/


public class ProgramConfiguration implements Parcelable {

    public String ProgramType;
    public String ProgramDescription;
    public String EncryptionType;
    public String ProgramId;
    public String ProgramName;
    public String Description;
    public String ProgramCode;
    public String CreatedDate;
    public String OrderProgramCode;
    public Version Version;
    /**
     * Parcelled as a raw double, so an instance whose rate was never set writes and reads back
     * 0.0.
     */
    public double RedemptionPointRate;
    /**
     * ProgramBins and ChildPrograms go through writeStringList/createStringArrayList, so a null
     * list is written as a null marker and comes back null rather than empty.
     */
    public ArrayList<String> ProgramBins;
    public ArrayList<String> ChildPrograms;
    /**
     * The three object lists are written with writeList, which records each element's class name.
     * Reading them back needs that class's loader, which the Parcel constructor supplies per list.
     */
    public ArrayList<ProgramModuleConfigs> ProgramModuleConfigs;
    public ArrayList<Banners> Banners;
    public ArrayList<ProgramThresholds> ProgramThresholds;
    /**
     * Static, so writeToParcel never writes it and unparcelling never restores it; it is shared by
     * every caller of getInstance and the static accessors.
     */
    public static ProgramConfiguration programConfiguration;

    public ProgramConfiguration() {
    }

    /**
     * Creates an empty configuration (strings, lists and Version null, rate 0.0) on the first call
     * and returns that same object afterwards. If setProgramConfiguration has stored a non-null
     * instance, that instance is returned instead.
     */
    public static ProgramConfiguration getInstance() {
        if (programConfiguration == null) {
            programConfiguration = new ProgramConfiguration();
        }
        return programConfiguration;
    }

    /**
     * Read order must mirror writeToParcel: nine strings, then the double, then ProgramBins,
     * ChildPrograms, Banners, ProgramModuleConfigs, ProgramThresholds and Version. Reading a field
     * out of turn shifts every later value.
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
        RedemptionPointRate = in.readDouble();
        ProgramBins = in.createStringArrayList();
        ChildPrograms = in.createStringArrayList();
        // readArrayList returns a raw list whose elements are rebuilt by looking up each class
        // name written by writeList in the given loader and calling that class's CREATOR.
        Banners = in.readArrayList(Banners.class.getClassLoader());
        ProgramModuleConfigs = in.readArrayList(ProgramModuleConfigs.class.getClassLoader());
        ProgramThresholds = in.readArrayList(ProgramThresholds.class.getClassLoader());
        // readParcelable first reads the class name written by writeParcelable and then the
        // Version fields; a Version that was null when written comes back null.
        Version = in.readParcelable(Version.class.getClassLoader());
    }

    /**
     * Framework entry point for unparcelling that only delegates to the Parcel constructor, so a
     * change to field order belongs in that constructor and in writeToParcel together.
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

    /**
     * Returns the stored shared instance without creating one. It stays null until getInstance
     * runs or setProgramConfiguration stores a non-null value.
     */
    public static ProgramConfiguration getProgramConfiguration() {
        return programConfiguration;
    }

    /**
     * Replaces the shared instance outright, so later getInstance and getProgramConfiguration
     * calls return this object. Passing null makes the next getInstance build a fresh empty one.
     */
    public static void setProgramConfiguration(ProgramConfiguration configuration) {
        programConfiguration = configuration;
    }

    /**
     * The list getters hand back the stored list itself, so a caller that adds or removes items
     * changes this configuration's contents.
     */
    public ArrayList<Banners> getBanners() {
        return Banners;
    }

    public ArrayList<String> getChildPrograms() {
        return ChildPrograms;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public String getDescription() {
        return Description;
    }

    public String getEncryptionType() {
        return EncryptionType;
    }

    public String getOrderProgramCode() {
        return OrderProgramCode;
    }

    public ArrayList<String> getProgramBins() {
        return ProgramBins;
    }

    public String getProgramCode() {
        return ProgramCode;
    }

    public String getProgramDescription() {
        return ProgramDescription;
    }

    public String getProgramId() {
        return ProgramId;
    }

    public ArrayList<ProgramModuleConfigs> getProgramModuleConfigs() {
        return ProgramModuleConfigs;
    }

    public String getProgramName() {
        return ProgramName;
    }

    public ArrayList<ProgramThresholds> getProgramThresholds() {
        return ProgramThresholds;
    }

    public String getProgramType() {
        return ProgramType;
    }

    public double getRedemptionPointRate() {
        return RedemptionPointRate;
    }

    public Version getVersion() {
        return Version;
    }

    public void setBanners(ArrayList<com.pelrolia.cboi.common.model.ProgramConfiguration.Banners> banners) {
        this.Banners = banners;
    }

    public void setChildPrograms(ArrayList<String> childPrograms) {
        this.ChildPrograms = childPrograms;
    }

    public void setCreatedDate(String createdDate) {
        this.CreatedDate = createdDate;
    }

    public void setDescription(String description) {
        this.Description = description;
    }

    public void setEncryptionType(String encryptionType) {
        this.EncryptionType = encryptionType;
    }

    public void setOrderProgramCode(String orderProgramCode) {
        this.OrderProgramCode = orderProgramCode;
    }

    public void setProgramBins(ArrayList<String> programBins) {
        this.ProgramBins = programBins;
    }

    public void setProgramCode(String programCode) {
        this.ProgramCode = programCode;
    }

    public void setProgramDescription(String programDescription) {
        this.ProgramDescription = programDescription;
    }

    public void setProgramId(String programId) {
        this.ProgramId = programId;
    }

    public void setProgramModuleConfigs(ArrayList<com.pelrolia.cboi.common.model.ProgramConfiguration.ProgramModuleConfigs> programModuleConfigs) {
        this.ProgramModuleConfigs = programModuleConfigs;
    }

    public void setProgramName(String programName) {
        this.ProgramName = programName;
    }

    public void setProgramThresholds(ArrayList<com.pelrolia.cboi.common.model.ProgramConfiguration.ProgramThresholds> programThresholds) {
        this.ProgramThresholds = programThresholds;
    }

    public void setProgramType(String programType) {
        this.ProgramType = programType;
    }

    public void setRedemptionPointRate(double redemptionPointRate) {
        this.RedemptionPointRate = redemptionPointRate;
    }

    public void setVersion(com.pelrolia.cboi.common.model.ProgramConfiguration.Version version) {
        Version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeString(ProgramType);
        parcel.writeString(ProgramDescription);
        parcel.writeString(EncryptionType);
        parcel.writeString(ProgramId);
        parcel.writeString(ProgramName);
        parcel.writeString(Description);
        parcel.writeString(ProgramCode);
        parcel.writeString(CreatedDate);
        parcel.writeString(OrderProgramCode);
        parcel.writeDouble(RedemptionPointRate);
        parcel.writeStringList(ProgramBins);
        parcel.writeStringList(ChildPrograms);
        // writeList writes the list size and then each element tagged with its class name, which
        // readArrayList relies on to find the matching CREATOR.
        parcel.writeList(Banners);
        parcel.writeList(ProgramModuleConfigs);
        parcel.writeList(ProgramThresholds);
        parcel.writeParcelable(Version, i);

    }

    /**
     * Holds one module setting as four strings, ordered ModuleId, ModuleName, ConfigKey,
     * ConfigValue in both the Parcel constructor and writeToParcel. The no-argument constructor
     * leaves all four null so an instance can be filled through the setters.
     */
    public static class ProgramModuleConfigs implements Parcelable {

        public String ModuleId;
        public String ModuleName;
        public String ConfigKey;
        public String ConfigValue;

        public ProgramModuleConfigs() {
        }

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

        public static Creator<ProgramModuleConfigs> getCREATOR() {
            return CREATOR;
        }

        public String getConfigKey() {
            return ConfigKey;
        }

        public String getConfigValue() {
            return ConfigValue;
        }

        public String getModuleId() {
            return ModuleId;
        }

        public String getModuleName() {
            return ModuleName;
        }

        public void setConfigKey(String configKey) {
            this.ConfigKey = configKey;
        }

        public void setConfigValue(String configValue) {
            this.ConfigValue = configValue;
        }

        public void setModuleId(String moduleId) {
            this.ModuleId = moduleId;
        }

        public void setModuleName(String moduleName) {
            this.ModuleName = moduleName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(ModuleId);
            parcel.writeString(ModuleName);
            parcel.writeString(ConfigKey);
            parcel.writeString(ConfigValue);
        }
    }

    /**
     * Holds a banner's category code, URL and a nested BannerAction, with the action parcelled
     * last through writeParcelable so a null action round-trips as null. The fields are declared
     * after the constructor and CREATOR; only the read/write calls fix the parcel order.
     */
    public static class Banners implements Parcelable {

        public Banners(Parcel in) {
            BannerCategoryCode = in.readString();
            BannerURL = in.readString();
            // The BannerAction loader lets readParcelable resolve the class name that
            // writeParcelable wrote ahead of the action's two strings.
            BannerAction = in.readParcelable(BannerAction.class.getClassLoader());
        }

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


        public String BannerCategoryCode;
        public String BannerURL;

        public BannerAction BannerAction;

        public com.pelrolia.cboi.common.model.ProgramConfiguration.Banners.BannerAction getBannerAction() {
            return BannerAction;
        }

        public static Creator<Banners> getCREATOR() {
            return CREATOR;
        }

        public String getBannerCategoryCode() {
            return BannerCategoryCode;
        }

        public String getBannerURL() {
            return BannerURL;
        }

        public void setBannerAction(com.pelrolia.cboi.common.model.ProgramConfiguration.Banners.BannerAction bannerAction) {
            this.BannerAction = bannerAction;
        }

        public void setBannerCategoryCode(String bannerCategoryCode) {
            this.BannerCategoryCode = bannerCategoryCode;
        }

        public void setBannerURL(String bannerURL) {
            this.BannerURL = bannerURL;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(BannerCategoryCode);
            parcel.writeString(BannerURL);
            parcel.writeParcelable(BannerAction, i);
        }

        /**
         * Two strings attached to a banner, parcelled as Code then Value in both directions.
         */
        public static class BannerAction implements Parcelable {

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

            public static Creator<BannerAction> getCREATOR() {
                return CREATOR;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeString(Code);
                parcel.writeString(Value);
            }

            public String Code;
            public String Value;

            public String getCode() {
                return Code;
            }

            public String getValue() {
                return Value;
            }

            public void setCode(String code) {
                this.Code = code;
            }

            public void setValue(String value) {
                this.Value = value;
            }
        }
    }

    /**
     * A threshold entry made of type and description strings followed by an int Value. Here
     * getCREATOR is an instance method, unlike the static getCREATOR of the other nested types, so
     * calling it needs an object.
     */
    public static class ProgramThresholds implements Parcelable {
        public String ThresholdType;
        public String Description;
        public int Value;

        public ProgramThresholds(Parcel in) {
            ThresholdType = in.readString();
            Description = in.readString();
            // Value is read as a 32-bit int to match writeInt; reading another width would
            // misalign the entries that follow in the enclosing list.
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

        public Creator<ProgramThresholds> getCREATOR() {
            return CREATOR;
        }

        public String getDescription() {
            return Description;
        }

        public String getThresholdType() {
            return ThresholdType;
        }

        public int getValue() {
            return Value;
        }

        public void setDescription(String description) {
            this.Description = description;
        }

        public void setThresholdType(String thresholdType) {
            this.ThresholdType = thresholdType;
        }

        public void setValue(int value) {
            this.Value = value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(ThresholdType);
            parcel.writeString(Description);
            parcel.writeInt(Value);
        }
    }

    /**
     * Version and update state made of four strings and two flags. Each flag goes out as one byte,
     * 1 for true and 0 for false, and any non-zero byte reads back as true. For example,
     * IsForceUpdate true writes 1 and reads back true.
     */
    public static class Version implements Parcelable {
        public String CurrentVersion;
        public String ForceUpdateVersion;
        public String Message;
        public String DeviceType;
        public boolean IsForceUpdate;
        public boolean IsDownTime;

        public Version(Parcel in) {
            CurrentVersion = in.readString();
            ForceUpdateVersion = in.readString();
            Message = in.readString();
            DeviceType = in.readString();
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

        public static Creator<Version> getCREATOR() {
            return CREATOR;
        }

        public String getCurrentVersion() {
            return CurrentVersion;
        }

        public String getDeviceType() {
            return DeviceType;
        }

        public String getForceUpdateVersion() {
            return ForceUpdateVersion;
        }

        public String getMessage() {
            return Message;
        }

        /**
         * The boolean accessors drop the Is prefix of the fields: isDownTime and setDownTime read
         * and write IsDownTime, and isForceUpdate and setForceUpdate read and write IsForceUpdate.
         */
        public boolean isDownTime() {
            return IsDownTime;
        }

        public boolean isForceUpdate() {
            return IsForceUpdate;
        }

        public void setCurrentVersion(String currentVersion) {
            this.CurrentVersion = currentVersion;
        }

        public void setDeviceType(String deviceType) {
            this.DeviceType = deviceType;
        }

        public void setDownTime(boolean downTime) {
            this.IsDownTime = downTime;
        }

        public void setForceUpdate(boolean forceUpdate) {
            this.IsForceUpdate = forceUpdate;
        }

        public void setForceUpdateVersion(String forceUpdateVersion) {
            this.ForceUpdateVersion = forceUpdateVersion;
        }

        public void setMessage(String message) {
            this.Message = message;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(CurrentVersion);
            parcel.writeString(ForceUpdateVersion);
            parcel.writeString(Message);
            parcel.writeString(DeviceType);
            parcel.writeByte((byte) (IsForceUpdate ? 1 : 0));
            parcel.writeByte((byte) (IsDownTime ? 1 : 0));
        }
    }
}
