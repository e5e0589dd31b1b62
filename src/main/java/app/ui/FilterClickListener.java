/*
 * Applies an airline filter when a name in the airline list is tapped. The tapped row's position
 * becomes the adapter's selection and its text becomes the fragment's airlineFilter. The outbound
 * and return lists are each refilled from their filtered source through filterByAirline, handed to
 * their adapters and refreshed. The airline list is refreshed as well, so the new selection is
 * redrawn.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.zaltelin.CentralBank.R;

public final class FilterClickListener implements View.OnClickListener {
	public final FlightNamesAdapter adapter;
	public final int position;
	public final OfferCardViewHolder holder;
	public FilterClickListener(FlightNamesAdapter adapter, int position, OfferCardViewHolder holder) {
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	@Override public final void onClick(View view) {
		adapter.selectedPosition = position;
		holder.binding.filterName.getText().toString();
		FlightResultsFragment fragment = adapter.listener;
		AppCompatTextView tvName = (holder).binding.filterName;
		fragment.binding.filterLabel.setTextColor(fragment.getResources().getColor(R.color.elite_sdk_app_color));
		fragment.airlineFilter = tvName.getText().toString();
		String newSelection = fragment.airlineFilter;
		// A list is rebuilt only when its adapter exists. Clearing it first leaves only the
		// matches for the new airline, instead of adding them to the previous filter's results.
		if (fragment.outboundAdapter != null) {
			if (fragment.outboundList.size() > 0)
				fragment.outboundList.clear();
			fragment.outboundList.addAll(FlightResultsFragment.filterByAirline(newSelection,
					fragment.outboundFiltered));
		}
		if (fragment.returnAdapter != null) {
			if (fragment.returnList.size() > 0)
				fragment.returnList.clear();
			fragment.returnList.addAll(FlightResultsFragment.filterByAirline(newSelection,
					fragment.returnFiltered));
		}

		if (fragment.outboundAdapter != null) {
			fragment.outboundAdapter.solutions = fragment.outboundList;
			fragment.outboundAdapter.notifyDataSetChanged();
		}
		if (fragment.returnAdapter != null) {
			fragment.returnAdapter.solutions = fragment.returnList;
			fragment.returnAdapter.notifyDataSetChanged();
		}

		fragment.airlineAdapter.notifyDataSetChanged();
	}
}
