/*
 * Selection handler for the complaint spinner in ComplaintListFragment. For a real complaint, it
 * copies that complaint's fields from the fragment's complaints list into the detail views and
 * shows the detail layout. It hides the RRN, comments and update-time rows when their values are
 * empty, and it stores the transaction ID and index for later actions. Picking the loading
 * placeholder starts a new fetch, and the no-data label does nothing.
 */
package com.zaltelin.centralbankupi.UPIFragments.complaints;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.model.ComplaintItem;

class ComplaintSelectedListener implements AdapterView.OnItemSelectedListener {
	public final ComplaintListFragment fragment;

	public ComplaintSelectedListener(ComplaintListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemSelected(AdapterView adapterView, View view, int position, long viewItemId) {
		ComplaintListFragment fragment = this.fragment;
		// The selected label, not the position, decides whether the item is a real complaint, by
		// comparison with the two placeholder strings.
		fragment.selectedComplaint = fragment.complaintSpinner.getSelectedItem().toString();

		String message = "selectedTranIDFromDropDown : " + fragment.selectedComplaint;
		try {
			Log.d("NPCI", message);
		} catch (Exception e) {
		}

		// position indexes complaints directly, so the spinner labels must be in the same order as
		// that list.
		if (!fragment.selectedComplaint.equals(fragment.getString(R.string.lbl_getting_complaints_number)) && !fragment.selectedComplaint.equals(fragment.getString(R.string.lbl_no_data_found))) {
			fragment.selectedIndex = position;
			String date = ((ComplaintItem) fragment.complaints.get(position)).feedbackTime;
			String status = ((ComplaintItem) fragment.complaints.get(position)).status;
			String description = ((ComplaintItem) fragment.complaints.get(position)).description;
			// These fields are compared with "" through equals, so each item must carry non-null
			// strings. An empty value hides its label and its text view.
			fragment.referenceValue = ((ComplaintItem) fragment.complaints.get(position)).rrn;

			if (!fragment.referenceValue.equals("")) {
				fragment.rrnLabel.setVisibility(View.VISIBLE);
				fragment.rrnText.setVisibility(View.VISIBLE);
				fragment.rrnText.setText(fragment.referenceValue);
			} else {
				fragment.rrnLabel.setVisibility(View.GONE);
				fragment.rrnText.setVisibility(View.GONE);
			}

			String remarks = ((ComplaintItem) fragment.complaints.get(position)).comments;
			if (!remarks.equals("")) {
				fragment.commentsLabel.setVisibility(View.VISIBLE);
				fragment.commentsText.setVisibility(View.VISIBLE);
				fragment.commentsText.setText(remarks);
			} else {
				fragment.commentsLabel.setVisibility(View.GONE);
				fragment.commentsText.setVisibility(View.GONE);
			}

			fragment.resolutionValue = ((ComplaintItem) fragment.complaints.get(position)).feedbackUpdateTime;
			if (!fragment.resolutionValue.equals("")) {
				fragment.feedbackUpdateTimeText.setText(fragment.resolutionValue);
				fragment.feedbackUpdateTimeText.setVisibility(View.VISIBLE);
				fragment.feedbackUpdateTimeLabel.setVisibility(View.VISIBLE);
			} else {
				fragment.feedbackUpdateTimeText.setVisibility(View.GONE);
				fragment.feedbackUpdateTimeLabel.setVisibility(View.GONE);
			}
			// CheckTransactionClickListener later sends orgTxnId, so a complaint must be selected
			// before that button is used.
			fragment.orgTxnId = ((ComplaintItem) fragment.complaints.get(position)).transactionId;
			fragment.feedbackTimeText.setText(date);
			fragment.transactionIdText.setText(fragment.orgTxnId);
			fragment.statusValueText.setText(status);
			fragment.descriptionText.setText(description);
			fragment.subjectText.setText(((ComplaintItem) fragment.complaints.get(position)).subject);
			fragment.detailLayout.setVisibility(View.VISIBLE);
		} else if (fragment.selectedComplaint.equals(fragment.getString(R.string.lbl_getting_complaints_number))) {
			fragment.fetchComplaints();
		}
	}

	@Override
	public final void onNothingSelected(AdapterView adapterView) {
	}
}
