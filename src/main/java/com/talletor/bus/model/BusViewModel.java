/*
 * Shares bus-screen state through LiveData: the selected city, the city list, the filter result
 * and an updated time string. Setters push values with setValue, so observers of the matching
 * getter see each new value.
 */
package com.talletor.bus.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

public class BusViewModel extends ViewModel {
    /**
     * Each holder starts with no value, so observers get nothing until the matching setter is
     * called.
     */
    private MutableLiveData<GetBusCityListResponseModel> mSelectedCityResponseModel = new MutableLiveData<>();
    private MutableLiveData<ArrayList<GetBusCityListResponseModel>> mBusCityListResponseModel = new MutableLiveData<>();
    private MutableLiveData<BusFilterResultModel> mBusFilterResultModel = new MutableLiveData<>();
    private MutableLiveData<String> mUpdatedBusTime = new MutableLiveData<>();

    public MutableLiveData<GetBusCityListResponseModel> getSelectedCityResponseModel() {
        return mSelectedCityResponseModel;
    }
    public MutableLiveData<String> getUpdatedBusTime() {
        return mUpdatedBusTime;
    }

    public void setSelectedCity(GetBusCityListResponseModel cityResponseModel) {
        // LiveData.setValue has to run on the main thread; from a background thread, postValue is
        // the call to use.
        mSelectedCityResponseModel.setValue(cityResponseModel);
    }

    public MutableLiveData<ArrayList<GetBusCityListResponseModel>> getBusCityListResponseModel() {
        return mBusCityListResponseModel;
    }

    public void setUpdatedBusTime(String updatedTime) {
        mUpdatedBusTime.setValue(updatedTime);
    }

    public void setCityList(ArrayList<GetBusCityListResponseModel> cityList) {
        mBusCityListResponseModel.setValue(cityList);
    }

    public MutableLiveData<BusFilterResultModel> getBusFilterResult() {
        return mBusFilterResultModel;
    }

    public void setBusFilterResult(BusFilterResultModel cityList) {
        mBusFilterResultModel.setValue(cityList);
    }

    /**
     * Swaps in a new empty holder instead of clearing the current value. getBusFilterResult
     * returns the new instance after this call, while observers registered on the previous one
     * stay attached to that previous one.
     */
    public void clearFilterViewModel() {
        mBusFilterResultModel = new MutableLiveData<>();
    }
}
