/*
 * ViewModel holding a Boolean LiveData flag for the outcome of a cancellation. It is backed by
 * SavedStateHandle, so the value is kept in saved state across process recreation.
 */
package com.talletor.common.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public class RedeemHistoryViewModel extends ViewModel {
    private final MutableLiveData<Boolean> isSuccessOnCancel;

    public RedeemHistoryViewModel(SavedStateHandle savedStateHandle) {
        isSuccessOnCancel = savedStateHandle.getLiveData("");
    }

    /**
     * setValue must run on the main thread; observers of getSuccessOfCancellation then receive the
     * new value.
     */
    public void setSuccessOnCancellation(boolean isSuccess) {
        isSuccessOnCancel.setValue(isSuccess);
    }

    public LiveData<Boolean> getSuccessOfCancellation() {
        return isSuccessOnCancel;
    }

}
