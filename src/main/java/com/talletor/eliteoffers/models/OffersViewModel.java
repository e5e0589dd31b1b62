/*
 * Shares the id of the most recently pinned or unpinned offer through LiveData held in a
 * SavedStateHandle, so observers see each change and the value can be restored with the saved
 * state.
 */
package com.talletor.eliteoffers.models;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public class OffersViewModel extends ViewModel {
    public final MutableLiveData<String> pinnedOrUnPinnedOfferId;

    public OffersViewModel(SavedStateHandle savedStateHandle) {
        // getLiveData returns LiveData tied to the handle's entry, so later values are written
        // into the saved state as well.
        pinnedOrUnPinnedOfferId = savedStateHandle.getLiveData("");
    }

    public LiveData<String> getPinnedOrUnPinnedOfferId() {
        return pinnedOrUnPinnedOfferId;
    }

    public void onOfferPinnedOrUnpinned(String offerId) {
        // setValue must be called on the main thread; it hands the id to active observers and
        // stores it in the handle.
        pinnedOrUnPinnedOfferId.setValue(offerId);
    }
}
