package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talletor.common.customviews.CustomTextView;
import com.talletor.hotel.model.AmenitiesDetail;
import com.zaltelin.CentralBank.R;

import java.util.ArrayList;

/**
 * The hotel detail's amenity list: category headers (view type 0) and the amenities under them
 * (view type 1), in the order the detail callback lists them.
 */
public final class AmenitiesAdapter extends RecyclerView.Adapter<AmenitiesAdapter.ViewHolder> {

    public final Context context;
    public final ArrayList<AmenitiesDetail> amenities;

    public AmenitiesAdapter(Context context, ArrayList<AmenitiesDetail> amenities) {
        this.context = context;
        this.amenities = amenities;
    }

    @Override
    public int getItemCount() {
        return amenities.size();
    }

    @Override
    public int getItemViewType(int position) {
        return amenities.get(position).getAmenityViewType();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == 0 ? R.layout.elite_sdk_hotel_amenities_category : R.layout.elite_sdk_hotel_amenities_item;
        return new ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AmenitiesDetail item = amenities.get(position);
        if (item.getAmenityViewType() == 0) {
            holder.categoryTextView.setText(item.getAmenityCategory());
        } else {
            holder.amenityTextView.setText(item.getAmenity());
        }
    }

    /** Holds the one text view of its row's type. */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public CustomTextView amenityTextView;
        public CustomTextView categoryTextView;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            if (viewType == 0) {
                categoryTextView = itemView.findViewById(R.id.tvAmenityCategory);
            } else {
                amenityTextView = itemView.findViewById(R.id.tvAmenity);
            }
        }
    }
}
