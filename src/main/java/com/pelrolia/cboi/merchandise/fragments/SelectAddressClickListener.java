/*
 * Lets the user pick a saved address from a bottom sheet, or goes straight to the add-address flow
 * when the list is empty. The sheet is stored in the fragment's addressBottomSheet field. It shows
 * the fragment's address list through a new AddressListAdapter, which is also given the fragment.
 * The sheet's new-address button closes the sheet and opens an empty address detail screen.
 */
package com.pelrolia.cboi.merchandise.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.UserInteractionAwareCallback;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.merchandise.activities.MerchandiseActivity;
import com.pelrolia.cboi.merchandise.adapters.AddressListAdapter;

public class SelectAddressClickListener extends DebouncingOnClickListener {
  public SelectAddressClickListener(ShoppingCartFragment target) {
    this.fragment = target;
  }

  public final   ShoppingCartFragment fragment;

  @Override
  public void doClick(View p0) {
    if(fragment.addressList.size() > 0) {
      //BottomSheetDialog show list of address
      Context mCtx = fragment.getContext();
      fragment.addressBottomSheet = new BottomSheetDialog(mCtx);
      View sheetView = View.inflate(fragment.getContext(), R.layout.fragment_elite_sdk_select_address, null);
      RecyclerView addressList = sheetView.findViewById(R.id.addressList);
      Button btnNewAdd = sheetView.findViewById(R.id.btnNewAdd);
      CustomImageView ivClose = sheetView.findViewById(R.id.ivClose);

      fragment.addressBottomSheet.setContentView(sheetView);
      Window window = fragment.addressBottomSheet.getWindow();
      // Wraps the window's existing callback and the activity in a UserInteractionAwareCallback.
      // This step is skipped when the dialog has no window.
      if (window != null) {
        Window.Callback callback = window.getCallback();
        FragmentActivity activity = fragment.getActivity();
        window.setCallback(new UserInteractionAwareCallback(callback, activity));
      }
      fragment.addressBottomSheet.show();
      fragment.getContext();
      // A new adapter is created on every open and stored on the fragment, replacing any earlier
      // one.
      addressList.setAdapter(fragment.addressListAdapter = new AddressListAdapter(fragment.addressList, fragment));
      fragment.addressListAdapter.notifyDataSetChanged();
      // Leaves one row above the selected row. In a list of 10, index 3 scrolls to 2, index 0
      // stays at 0 because -1 fails the check, and the last index 9 scrolls to 9.
      addressList.scrollToPosition(ShoppingCartFragment.selectedAddressIndex - 1 >= 0 && ShoppingCartFragment.selectedAddressIndex != fragment.addressList.size() - 1 ? ShoppingCartFragment.selectedAddressIndex - 1 : ShoppingCartFragment.selectedAddressIndex);
      btnNewAdd.setOnClickListener(view1 -> {
        fragment.addressBottomSheet.dismiss();
        if (fragment.getActivity() != null) {
          AddressDetailFragment addressFragment = new AddressDetailFragment(fragment);
          Bundle bundle = new Bundle();
          // Unlike the edit flow, the argument is null, so no existing address is handed to the
          // detail screen.
          bundle.putParcelable("addressModel", null);
          addressFragment.setArguments(bundle);

          ((MerchandiseActivity) fragment.getActivity()).addFragment(addressFragment, R.id.fragmentContainer, true);
        }
      });
      //Cancel the sheet
      ivClose.setOnClickListener(view1 -> fragment.addressBottomSheet.dismiss());
    } else {
      // With no saved addresses there is nothing to pick, so the add-address flow runs directly.
      fragment.addAddress();
    }

  }
}
