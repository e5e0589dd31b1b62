/*
 * RecyclerView holder for one offer row that registers itself as the click listener of the row's
 * card. On a click it opens the HomeOffersModel at the holder's adapter position through
 * OfferNavigator, passing true.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talletor.eliteoffers.models.HomeOffersModel;

/**
 * ViewHolder for a single offer row.
 */
public final class OfferViewHolder5 extends RecyclerView.ViewHolder
        implements View.OnClickListener {


        public final HomeDealBinding binding;
        public final HomeDealsAdapter adapter;


        public OfferViewHolder5(HomeDealsAdapter adapter,
                                HomeDealBinding bind) {

            super(bind.getRoot());
            this.adapter = adapter;
            binding     = bind;

            binding.card.setOnClickListener(this);
        }


        @Override public void onClick(View v) {

            int pos = getAdapterPosition();
            // NO_POSITION means the holder is not bound to an item at this moment, so the click is
            // ignored.
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            HomeOffersModel m = (HomeOffersModel) adapter.items.get(pos);


            OfferNavigator.openOffer(m, adapter.activity, true);
        }
    }
