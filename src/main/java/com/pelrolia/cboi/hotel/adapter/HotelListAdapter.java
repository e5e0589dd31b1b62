/*
 * Shows hotels as RecyclerView rows with image, name, address, price of the first room rate,
 * points for that price, room and facility counts, star rating and stay length. A tap on a row
 * passes the hotel and its id to the selection listener. onCreateViewHolder inflates a row and
 * onBindViewHolder fills it from `hotels` by position. The static comparators order hotels by the
 * first rate's total amount or by star rating, for callers that sort the list. roomCount and
 * roomCountText are set once and shared by every row.
 */
package com.pelrolia.cboi.hotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.customviews.CustomTextView;
import com.pelrolia.cboi.hotel.interfacce.HotelSelectionClickListener;
import com.pelrolia.cboi.hotel.model.Hotels;

import java.util.ArrayList;
import java.util.Comparator;

public class HotelListAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * The caller's list itself is kept, so changes the caller makes to it appear here after a
     * notify.
     */
    public ArrayList<Hotels> hotels;
    /**
     * Snapshot of the hotels at construction; later changes to `hotels` do not reach it. The
     * constructor's addAll needs a non-null list.
     */
    public ArrayList<Hotels> hotelsCopy = new ArrayList<>();
    public HotelSelectionClickListener selectionListener;
    /**
     * roomCount picks the room or rooms label and is printed in each row.
     */
    public int roomCount;
    /**
     * Printed in the stay text, where "1" chooses the singular night label.
     */
    public String roomCountText;

    public HotelListAdapter(Context context, ArrayList<Hotels> hotels, int roomCount, String roomCountText, HotelSelectionClickListener selectionListener) {
        this.context = context;
        this.hotels = hotels;
        this.roomCount = roomCount;
        this.roomCountText = roomCountText;
        this.selectionListener = selectionListener;
        hotelsCopy.addAll(hotels);
    }

    /**
     * The position is the one captured when the row was bound, and it indexes `hotels` as the list
     * stands at tap time.
     */
    public final void openHotelDetail(int position, View view) {
        selectionListener.openHotelDetails(hotels.get(position), hotels.get(position).getHotel_id());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows rather than failing.
        if (hotels != null) {
            return hotels.size();
        } else {
            return 0;
        }
    }

    /**
     * Every comparator reads the first room rate or basic info, so a hotel with no rates throws
     * during a sort. Amounts 120.0 and 95.5 sort as 95.5 then 120.0.
     */
    public static Comparator<Hotels> comparePriceAscending = (o1, o2) -> Double.compare(o1.getRoom_Rates().get(0).getTotalAmount(),
            o2.getRoom_Rates().get(0).getTotalAmount());

    /**
     * Same key with the arguments swapped, so 120.0 comes before 95.5.
     */
    public static Comparator<Hotels> comparePriceDescending = (o1, o2) -> Double.compare(o2.getRoom_Rates().get(0).getTotalAmount()
            , o1.getRoom_Rates().get(0).getTotalAmount());

    /**
     * Ratings 4.0 and 3.0 sort as 4.0 then 3.0.
     */
    public static Comparator<Hotels> compareStarRatingDescending = (o1, o2) -> Double.compare(o2.getBasic_Info().getStar_Rating()
            , o1.getBasic_Info().getStar_Rating());

    public static Comparator<Hotels> compareStarRatingAscending = (o1, o2) -> Double.compare(o1.getBasic_Info().getStar_Rating()
            , o2.getBasic_Info().getStar_Rating());

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with false gives the row the parent's layout params while leaving
        // attachment to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.cardview_hotel_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder.
        final ViewHolder tvViewHolder = (ViewHolder) holder;
        // An exception at any step ends binding for this row there. Views set before that step
        // keep their new values; the catch below clears what the recycled holder last showed of
        // another hotel.
        try {
            // Both replacements run only when the path contains the elite_sdk_text_http string.
            // Otherwise the path goes to the image view unchanged, null included.
            String imagePath = hotels.get(position).getBasic_Info().getThumb_Nail_Image();
            if (imagePath != null && imagePath.contains(context.getString(R.string.elite_sdk_text_http))) {
                imagePath = imagePath.replace(context.getString(R.string.elite_sdk_text_http), context.getString(R.string.elite_sdk_text_https));
                imagePath = imagePath.replace(context.getString(R.string.elite_sdk_text__tn_jpg), context.getString(R.string.elite_sdk_text__w_jpg));
            }
            tvViewHolder.ivHotel.loadImageWithPlaceholder(context, imagePath, R.drawable.elite_sdk_hotel_placeholder);
            tvViewHolder.tvHotelName.setText(hotels.get(position).getBasic_Info().getHotel_Name());
            tvViewHolder.tvHotelAddress.setText(hotels.get(position).getBasic_Info().getAddress());
            // The amount is rounded to the nearest whole number before formatting, so 1234.5 shows
            // as 1235, and trim drops surrounding spaces from the formatted text.
            tvViewHolder.tvHotelPrice.setText(Utils.formatPrice((int) Math.round(hotels.get(position).getRoom_Rates().get(0).getTotalAmount())).trim());

            /**Calculating Point from payment amount**/
            String rateName = "e1427d3b-db3f-11e7-960e-00155dc90735";
            // The unrounded amount is used, so points come from 1234.5 rather than from the
            // displayed 1235.
            double amount = hotels.get(position).getRoom_Rates().get(0).getTotalAmount();

            // The text is the point count, a space, then the points label.
            String mPoint = Utils.getPointForAmount(amount, Utils.getPointRate(context, rateName)) + " " + context.getString(R.string.elite_sdk_pts);
            tvViewHolder.tvPoints.setText(mPoint);

            String facilitiesString;
            // A count of 1 takes the singular label, 0 hides the view, and any other count takes
            // the plural label. Null inclusions throw here and end in the catch.
            int facilitiesCount = hotels.get(position).getRoom_Rates().get(0).getInclusions().size();
            if (facilitiesCount == 1) {
                tvViewHolder.tvNumberOfFacilities.setVisibility(View.VISIBLE);
                facilitiesString = " " + context.getResources().getString(R.string.elite_sdk_text_facility);
            } else if (facilitiesCount == 0) {
                facilitiesString = null;
                tvViewHolder.tvNumberOfFacilities.setVisibility(View.GONE);
            } else {
                tvViewHolder.tvNumberOfFacilities.setVisibility(View.VISIBLE);
                facilitiesString = " " + context.getResources().getString(R.string.elite_sdk_text_facilities);
            }
            // With zero inclusions the text is still set, and the null suffix is concatenated as
            // text, but the view is already GONE.
            String totalFacilities = context.getString(R.string.elite_sdk_filled_bullet) + " " + facilitiesCount + facilitiesString;
            tvViewHolder.tvNumberOfFacilities.setText(totalFacilities);
            // The cast truncates, so 3.7 shows as "3/5 ", and any rating below 1 hides the view.
            if (((int) hotels.get(position).getBasic_Info().getStar_Rating()) > 0) {
                tvViewHolder.tvHotelRating.setVisibility(View.VISIBLE);
                String rating = ((int) hotels.get(position).getBasic_Info().getStar_Rating()) + "/5 ";
                tvViewHolder.tvHotelRating.setText(rating);
            } else {
                tvViewHolder.tvHotelRating.setVisibility(View.GONE);
            }

            // The room label depends on `roomCount`; the night label depends on `roomCountText`
            // being exactly "1".
            String roomString = roomCount == 1 ? " " + context.getResources().getString(R.string.elite_sdk_text_room) : " " + context.getResources().getString(R.string.elite_sdk_text_rooms);
            // For a roomCount of 2 this reads as the bullet, " 2", then the plural room label.
            String totalString = context.getResources().getString(R.string.elite_sdk_filled_bullet) + " " + roomCount + roomString;
            tvViewHolder.tvNumberOfRooms.setText(totalString);
            // "1" takes the night label and any other non-null value takes nights; "3" gives " /
            // 3" followed by the plural label.
            String nightStr = null;
            if (roomCountText != null && roomCountText.equals("1")) {
                nightStr = " " + context.getString(R.string.elite_sdk_night_label);
            } else if (roomCountText != null) {
                nightStr = " " + context.getString(R.string.elite_sdk_nights_label);
            }
            tvViewHolder.tvNightStay.setText(" / " + roomCountText + nightStr);
            // The lambda captures this bind's position; a rebind replaces the listener.
            tvViewHolder.hotel_row.setOnClickListener(view -> openHotelDetail(position, view));

        } catch (Exception ex) {
            // A hotel without basic info or room rates shows no price, points, facilities or
            // rating of the row's previous hotel, and its row takes no tap.
            tvViewHolder.tvHotelPrice.setText("");
            tvViewHolder.tvPoints.setText("");
            tvViewHolder.tvNumberOfFacilities.setVisibility(View.GONE);
            tvViewHolder.tvHotelRating.setVisibility(View.GONE);
            tvViewHolder.hotel_row.setOnClickListener(null);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.hotel_row)
        public ConstraintLayout hotel_row;
        @BindView(R2.id.ivHotel)
        public CustomImageView ivHotel;
        @BindView(R2.id.tvHotelName)
        public CustomTextView tvHotelName;
        @BindView(R2.id.tvHotelAddress)
        public CustomTextView tvHotelAddress;
        @BindView(R2.id.tvHotelPrice)
        public CustomTextView tvHotelPrice;
        @BindView(R2.id.tvNightStay)
        public CustomTextView tvNightStay;
        @BindView(R2.id.tvPoints)
        public CustomTextView tvPoints;
        @BindView(R2.id.tvNumberOfRooms)
        public CustomTextView tvNumberOfRooms;
        @BindView(R2.id.tvNumberOfFacilities)
        public CustomTextView tvNumberOfFacilities;
        @BindView(R2.id.tvHotelRating)
        public CustomTextView tvHotelRating;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the fields before onBindViewHolder reads them. The Unbinder it returns is
            // discarded here.
            ButterKnife.bind(this, itemView);
        }
    }
}
