/*
 * Keeps a cart object in a LiveData taken from the SavedStateHandle under the key
 * "mMilestoneViewModel", so reads and writes go through that handle.
 */
package com.talletor.rpgoals.models;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.talletor.merchandise.models.CartModel;

public class MilestoneViewModel extends ViewModel {
    private MutableLiveData<CartModel> mMilestoneViewModel;

    public MilestoneViewModel(SavedStateHandle handle) {
        mMilestoneViewModel=handle.getLiveData("mMilestoneViewModel");
    }

    public MutableLiveData<CartModel> getMileStoneViewModel() {
        return mMilestoneViewModel;
    }

    public void setMileStoneViewModel(CartModel cartModel) {
        // LiveData.setValue must run on the main thread; background threads use postValue instead.
        mMilestoneViewModel.setValue(cartModel);
    }
}
