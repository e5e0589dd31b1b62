/*
 * Holds a traveller Bundle as LiveData taken from the SavedStateHandle; setTravellerBundle uses
 * setValue, so it must run on the main thread.
 */
package com.talletor.flights.model;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public class FlightTravllerViewModel extends ViewModel {

    private MutableLiveData<Bundle> mTravellerBundle;

    public FlightTravllerViewModel(SavedStateHandle savedStateHandle){

        mTravellerBundle = savedStateHandle.getLiveData("");
    }

    public void clearFlightTravellerViewModel(){
        // Swaps in a fresh LiveData that is not tied to the SavedStateHandle; observers of the
        // earlier instance keep watching that one.
        mTravellerBundle = new MutableLiveData<>();
    }

    public MutableLiveData<Bundle> getTravellerBundle(){
        return mTravellerBundle;
    }

    public void setTravellerBundle(Bundle travellerBundle){
        this.mTravellerBundle.setValue(travellerBundle);
    }


}
