package com.talletor.flights.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public class FlightFilterViewModel extends ViewModel {

    public MutableLiveData<FilterResultModel> mFilterResultModel;
    private final SavedStateHandle savedStateHandle;

    /**
     * The LiveData comes from SavedStateHandle, so its value is saved with the state and must stay
     * Parcelable.
     */
    public FlightFilterViewModel(SavedStateHandle savedStateHandle) {
        this.savedStateHandle = savedStateHandle;
        mFilterResultModel = savedStateHandle.getLiveData("");
    }


    public MutableLiveData<FilterResultModel> getFilterResultModel() {
        return mFilterResultModel;
    }

    public void setFilterResultModel(FilterResultModel filterResultModel) {
        this.mFilterResultModel.setValue(filterResultModel);
    }

    public void clearFilterViewModel() {
        // A new LiveData without a value, still tied to SavedStateHandle. Observers of the old
        // instance see no later values, so callers observe getFilterResultModel() again.
        savedStateHandle.remove("");
        mFilterResultModel = savedStateHandle.getLiveData("");
    }

}
