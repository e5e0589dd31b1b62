package com.talletor.flights.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public class FlightFilterViewModel extends ViewModel {

    public MutableLiveData<FilterResultModel> mFilterResultModel;

    /**
     * The LiveData comes from SavedStateHandle, so its value is saved with the state and must stay
     * Parcelable.
     */
    public FlightFilterViewModel(SavedStateHandle savedStateHandle) {
        mFilterResultModel = savedStateHandle.getLiveData("");
    }


    public MutableLiveData<FilterResultModel> getFilterResultModel() {
        return mFilterResultModel;
    }

    public void setFilterResultModel(FilterResultModel filterResultModel) {
        this.mFilterResultModel.setValue(filterResultModel);
    }

    public void clearFilterViewModel() {
        // The new LiveData is not tied to SavedStateHandle, and observers of the old instance see
        // no later values.
        mFilterResultModel = new MutableLiveData<>();
    }

}
