/*
 * Keeps flight-screen state as LiveData bound to SavedStateHandle keys: the chosen flight class,
 * whether the return tab is selected, and a TravellerTempModel. Values set here can then be
 * restored with the ViewModel's saved state.
 */
package com.talletor.flights.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public class FlightViewModel extends ViewModel {

    private MutableLiveData<String> mFlightClass;
    private MutableLiveData<Boolean> mIsReturnTabSelected;
    private MutableLiveData<TravellerTempModel> mTravellerTempModel;

    /**
     * Each key names a saved entry, and renaming one drops the values saved under the old name.
     */
    public FlightViewModel(SavedStateHandle savedStateHandle){

        mFlightClass = savedStateHandle.getLiveData("FlightClass");
        mIsReturnTabSelected = savedStateHandle.getLiveData("IsReturnTabSelected");
        mTravellerTempModel = savedStateHandle.getLiveData("TravellerTempModel");
    }

    public MutableLiveData<String> getFlightClass(){
        return mFlightClass;
    }

    public MutableLiveData<Boolean> getIsReturnTabSelected() {
        return mIsReturnTabSelected;
    }

    public MutableLiveData<TravellerTempModel> getTravellerTempModel(){
        return mTravellerTempModel;
    }

    /**
     * setValue must be called on the main thread and notifies active observers at once.
     */
    public void setFlightClass(String flightClass){
        this.mFlightClass.setValue(flightClass);
    }

    public void setIsReturnTabSelected(Boolean IsReturnTabSelected){
        this.mIsReturnTabSelected.setValue(IsReturnTabSelected);
    }

    public void setTravellerTempModel(TravellerTempModel travellerTempModel){
        this.mTravellerTempModel.setValue(travellerTempModel);
    }
}
