/*
 * Shares one product id between observers: onAddedOrRemovedFromWishlist pushes an id into LiveData
 * backed by the SavedStateHandle, and getAddedOrRemovedFromWishlist returns that same object typed
 * as LiveData.
 */
package com.talletor.merchandise.models;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public class WishlistViewModel extends ViewModel {

    public final MutableLiveData<String> productId;

    public WishlistViewModel(SavedStateHandle savedStateHandle) {
        this.productId = savedStateHandle.getLiveData("");
    }

    public LiveData<String> getAddedOrRemovedFromWishlist() {
        return productId;
    }

    /**
     * setValue must be called on the main thread.
     */
    public void onAddedOrRemovedFromWishlist(String pId) {
        productId.setValue(pId);
    }
}
