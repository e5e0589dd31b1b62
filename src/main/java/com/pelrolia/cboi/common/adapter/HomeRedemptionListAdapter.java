/*
 * Lists redemption options as icon-and-title rows and starts the matching flow on tap. Each model
 * supplies a drawable id and a string id. The string id is shown as the title and is also the key
 * that picks the action, so it must be one of the option strings checked in the click handler. The
 * listener passed in must be the redemption options list, because its context is used to open each
 * flow. The movie option first requests a static content page and hands the result to a movie
 * booking callback.
 */
package com.pelrolia.cboi.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.common.RedemptionOptionsList;
import com.pelrolia.cboi.common.RedemptionOptionsList$MovieBookingCallback;
import com.pelrolia.cboi.common.apimanager.StaticContentApiManager;
import com.pelrolia.cboi.common.interfaces.OnClickRedemptionOption;
import com.pelrolia.cboi.common.model.RedemptionModel;

import java.util.ArrayList;

public class HomeRedemptionListAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<RedemptionModel> redemptionItems;
    public OnClickRedemptionOption clickListener;

    public HomeRedemptionListAdapter(Context context, ArrayList<RedemptionModel> redemptionItems, OnClickRedemptionOption clickListener) {
        this.context = context;
        this.redemptionItems = redemptionItems;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // The count follows the list given to the constructor, held by reference.
        return redemptionItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        RedemptionViewHolder viewHolder = (RedemptionViewHolder) holder;

        // Both values are resource ids and are resolved here, the title through the adapter's
        // context.
        viewHolder.ivImage.setImageResource(redemptionItems.get(position).getRedemptionImageId());
        viewHolder.tvTitle.setText(context.getString(redemptionItems.get(position).getRedemptionNameId()));

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The title string id doubles as the option key. For example, a row whose name id
                // is the e-voucher string opens the e-voucher flow, and an id with no matching
                // branch does nothing on tap.
                int redemptionNameId = redemptionItems.get(position).getRedemptionNameId();
                // The listener is the redemption options list
                RedemptionOptionsList optionsList = (RedemptionOptionsList) clickListener;
                if (redemptionNameId == R.string.elite_sdk_e_voucher) {
                    RedemptionOptionsList.openEVoucher(optionsList.context);
                } else if (redemptionNameId == R.string.elite_sdk_shopping) {
                    RedemptionOptionsList.openShopping(optionsList.context);
                } else if (redemptionNameId == R.string.elite_sdk_hotel) {
                    RedemptionOptionsList.openHotel(optionsList.context);
                } else if (redemptionNameId == R.string.elite_sdk_Flight) {
                    RedemptionOptionsList.openFlight(optionsList.context);
                } else if (redemptionNameId == R.string.elite_sdk_bus) {
                    RedemptionOptionsList.openBus(optionsList.context);
                } else if (redemptionNameId == R.string.elite_sdk_mobile) {
                    RedemptionOptionsList.openMobileRecharge(optionsList.context);
                } else if (redemptionNameId == R.string.elite_sdk_dth) {
                    RedemptionOptionsList.openDth(optionsList.context);
                } else if (redemptionNameId == R.string.elite_sdk_movie) {
                    // Movie booking does not open a screen directly. It asks the static content
                    // manager for a page by short name, movie booking name and page type, and
                    // passes a callback built with the same context as the listener's list.
                    Context listContext = optionsList.context;
                    new StaticContentApiManager()
                            .getStaticContent(listContext, listContext.getString(R.string.elite_sdk_static_content_short_name),
                            listContext.getString(R.string.elite_sdk_static_content_movie_booking),
                            listContext.getResources().getString(R.string.elite_sdk_static_content_type_page), true,
                            new RedemptionOptionsList$MovieBookingCallback(listContext));
                }

            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Unlike the other adapters, this one inflates rows with the parent's context rather than
        // the stored one. The row is not attached here, because the recycler attaches it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.elite_sdk_item_redemption_layout, parent, false);

        return new RedemptionViewHolder(view);
    }

    public class RedemptionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.tvTitle)
        public TextView tvTitle;

        @BindView(R2.id.ivImage)
        public ImageView ivImage;

        public RedemptionViewHolder(@NonNull View itemView) {
            super(itemView);

            // Binding in the constructor fills both view fields before onBindViewHolder can use
            // them.
            ButterKnife.bind(this, itemView);
        }
    }
}
