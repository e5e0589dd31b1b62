package com.zaltelin.centralbankupi.UPIFragments.complaints;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.model.ComplaintItem;

/**
 * Shows the details of the chosen complaint. Placeholder entries are skipped, and the loading
 * placeholder triggers a fetch.
 */
class ComplaintSelectedListener implements AdapterView.OnItemSelectedListener {
	public final ComplaintListFragment fragment;

	public ComplaintSelectedListener(ComplaintListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemSelected(AdapterView adapterView, View view, int position, long viewItemId) {
		ComplaintListFragment fragment = this.fragment;
		fragment.selectedComplaint = fragment.complaintSpinner.getSelectedItem().toString();

		String message = "selectedTranIDFromDropDown : " + fragment.selectedComplaint;
		try {
			Log.d("NPCI", message);
		} catch (Exception e) {
		}

		// Placeholders are recognised by their label text, so real items must not equal these
		// strings. complaints must line up with spinner positions.
		if (!fragment.selectedComplaint.equals(fragment.getString(R.string.lbl_getting_complaints_number)) && !fragment.selectedComplaint.equals(fragment.getString(R.string.lbl_no_data_found))) {
			fragment.selectedIndex = position;
			String date = ((ComplaintItem) fragment.complaints.get(position)).date;
			String status = ((ComplaintItem) fragment.complaints.get(position)).status;
			String description = ((ComplaintItem) fragment.complaints.get(position)).description;
			fragment.referenceValue = ((ComplaintItem) fragment.complaints.get(position)).reference;

			// Reference, remarks and resolution each hide their label and value when empty. They
			// must be non-null because equals is called on them.
			if (!fragment.referenceValue.equals("")) {
				fragment.referenceLabel.setVisibility(View.VISIBLE);
				fragment.referenceText.setVisibility(View.VISIBLE);
				fragment.referenceText.setText(fragment.referenceValue);
			} else {
				fragment.referenceLabel.setVisibility(View.GONE);
				fragment.referenceText.setVisibility(View.GONE);
			}

			String remarks = ((ComplaintItem) fragment.complaints.get(position)).remarks;
			if (!remarks.equals("")) {
				fragment.remarksLabel.setVisibility(View.VISIBLE);
				fragment.remarksText.setVisibility(View.VISIBLE);
				fragment.remarksText.setText(remarks);
			} else {
				fragment.remarksLabel.setVisibility(View.GONE);
				fragment.remarksText.setVisibility(View.GONE);
			}

			fragment.resolutionValue = ((ComplaintItem) fragment.complaints.get(position)).resolution;
			if (!fragment.resolutionValue.equals("")) {
				fragment.resolutionText.setText(fragment.resolutionValue);
				fragment.resolutionText.setVisibility(View.VISIBLE);
				fragment.resolutionLabel.setVisibility(View.VISIBLE);
			} else {
				fragment.resolutionText.setVisibility(View.GONE);
				fragment.resolutionLabel.setVisibility(View.GONE);
			}
			// Kept for CheckTransactionClickListener, which sends it as orgTxnID and refID.
			fragment.orgTxnId = ((ComplaintItem) fragment.complaints.get(position)).txnId;
			fragment.dateText.setText(date);
			fragment.txnIdText.setText(fragment.orgTxnId);
			fragment.statusText.setText(status);
			fragment.descriptionText.setText(description);
			fragment.detailText.setText(((ComplaintItem) fragment.complaints.get(position)).details);
			fragment.detailLayout.setVisibility(View.VISIBLE);
		} else if (fragment.selectedComplaint.equals(fragment.getString(R.string.lbl_getting_complaints_number))) {
			fragment.fetchComplaints();
		}
	}

	@Override
	public final void onNothingSelected(AdapterView adapterView) {
	}
}
