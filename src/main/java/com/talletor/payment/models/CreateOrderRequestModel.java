package com.talletor.payment.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import app.ui.ApiRequest;

import java.util.List;

public class CreateOrderRequestModel extends ApiRequest implements Parcelable {
    @Expose
    public String Description;
    @Expose
    public String MemberIdentitfier;
    @Expose
    public String RequestId;
    @Expose
    public String ApplicationId;
    /**
     * By default Gson writes this list under the key ContactDetails, the field's own name.
     */
    @Expose
    public List<ContactDetails> ContactDetails;

    public CreateOrderRequestModel() {
    }

   public CreateOrderRequestModel(Parcel in) {
        this.Description = in.readString();
        this.MemberIdentitfier = in.readString();
        this.RequestId = in.readString();
        this.ApplicationId = in.readString();
        // Inside this class the field named ContactDetails hides the class of the same name, so
        // the CREATOR needs the fully qualified type. A list written as null reads back as null.
        this.ContactDetails = in.createTypedArrayList(com.talletor.payment.models.ContactDetails.CREATOR);
    }

    public static final Creator<CreateOrderRequestModel> CREATOR = new Creator<CreateOrderRequestModel>() {
        @SuppressWarnings("unchecked")
        @Override
        public CreateOrderRequestModel createFromParcel(Parcel in) {
            return new CreateOrderRequestModel(in);
        }

        @Override
        public CreateOrderRequestModel[] newArray(int size) {
            return new CreateOrderRequestModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Description);
        dest.writeString(MemberIdentitfier);
        dest.writeString(RequestId);
        dest.writeString(ApplicationId);
        // Written fifth, after the four strings, because the constructor reads the typed list
        // fifth.
        dest.writeTypedList(ContactDetails);
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setMemberIdentitfier(String memberIdentitfier) {
        MemberIdentitfier = memberIdentitfier;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public void setApplicationId(String applicationId) {
        ApplicationId = applicationId;
    }

    public void setContactDetails(List<ContactDetails> contactDetails) {
        ContactDetails = contactDetails;
    }
}
