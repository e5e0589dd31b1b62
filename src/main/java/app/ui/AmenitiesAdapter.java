package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltelin.CentralBank.R;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.hotel.model.AmenitiesDetail;

import java.util.ArrayList;

/**
 * Flat list that mixes category headers and amenity rows. Each entry's getAmenityViewType chooses
 * both the layout and which text is bound.
 */
public class AmenitiesAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<AmenitiesDetail> amenities;

    public AmenitiesAdapter(Context context, ArrayList<AmenitiesDetail> amenities) {
        this.context = context;
        this.amenities = amenities;
    }


    @Override
    public int getItemCount() {
       return amenities.size();
    }

    @Override
    public long getItemId(int position) {
        return amenities.get(position).getAmenityViewType();
    }

    @Override
    public int getItemViewType(int position) {
        return amenities.get(position).getAmenityViewType();
    }

    // View type 0 is an amenity category header, 1 is a single amenity row
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        View v  = null;
        // Only view types 0 and 1 are handled, so the amenities list must contain no other type.
        switch (viewType) {
            case 0: {
                v = LayoutInflater.from(context).inflate(R.layout.elite_sdk_hotel_amenities_category, parent, false);
                viewHolder = new ViewHolder(v, viewType);
                break;
            }

            case 1: {
                v = LayoutInflater.from(context).inflate(R.layout.elite_sdk_hotel_amenities_item, parent, false);
                viewHolder = new ViewHolder(v, viewType);
                break;
            }
        }
        return viewHolder;
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        // The type is read from the item again rather than from the holder. The two match because
        // getItemViewType reads the same field, so the text view used here is the one the holder
        // looked up.
        switch (amenities.get(position).getAmenityViewType()) {
            case 0:
            {
                viewHolder.categoryTextView.setText(amenities.get(position).getAmenityCategory());
                break;

            }
            case 1:
            {
                viewHolder.amenityTextView.setText(amenities.get(position).getAmenity());
                break;
            }
        }



    }



    public class ViewHolder extends RecyclerView.ViewHolder{


        public CustomTextView amenityTextView;
        public CustomTextView categoryTextView;

        /**
         * Only the text view for this holder's type is looked up and the other field stays null. A
         * holder must therefore only be bound to items of its own type.
         */
        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            switch (viewType) {
                case 1 :
                {

                    amenityTextView = itemView.findViewById(R.id.tvAmenity);

                    break;
                }
                case 0 :
                {
                    categoryTextView = itemView.findViewById(R.id.tvAmenityCategory);
                    break;
                }
            }


        }
    }

}
