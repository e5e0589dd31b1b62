/*
 * Builds hotel rows for a RecyclerView from a raw list of Hotels. onCreateViewHolder inflates the
 * hotel card and checks each required child by id before wrapping the needed ones in a
 * HotelCardBinding; it throws with the missing child's resource name if one is absent.
 * onBindViewHolder fills the image, name, address, the first room rate's rounded total, points,
 * facility count, star rating, room count and nights for the hotel at that position. It then gives
 * row taps to an ItemClickListener built with this adapter and the position. Binding errors are
 * caught per row.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.hotel.model.Hotels;
import com.talletor.hotel.model.RoomRates;

import java.util.ArrayList;

public final class HotelListAdapter extends RecyclerView.Adapter{

    public final String roomCountText;
    /**
     * Created once at class load and shared by every adapter; each wraps the fixed code passed to
     * SortComparator.
     */
    public static final SortComparator PRICE_ASCENDING = new SortComparator(15);
    public static final SortComparator PRICE_DESCENDING = new SortComparator(16);
    public static final SortComparator RATING_DESCENDING = new SortComparator(17);
    public static final SortComparator RATING_ASCENDING = new SortComparator(18);

    /**
     * Read by position in onBindViewHolder and by getItemCount; each element is cast to Hotels
     * when bound.
     */
    public final ArrayList<Hotels> hotels;
    public final int roomCount;
    public final FragmentActivity context;
    public final ActionMarker listener;
    public final ArrayList displayedHotels = new ArrayList();

    /**
     * The fragment passed in is kept as the ActionMarker that row clicks report to. roomCountText
     * picks the singular or plural night label and is also printed in the night-stay text.
     */
    public HotelListAdapter(FragmentActivity context, ArrayList hotels, int roomCount, String roomCountText, HotelListFragment listener){
        this.context = context;
        this.hotels = hotels;
        this.roomCount = roomCount;
        this.roomCountText = roomCountText;
        this.listener = listener;
        displayedHotels.addAll(hotels);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = ViewInflater.inflateLayout(parent, R.layout.cardview_hotel_list, parent, false);
        // Each required child is checked in turn; the id of the first missing one is reported
        int missingId = R.id.barrier;
        // The barrier, image card, divider and rupee views are checked for presence only; they are
        // not passed into HotelCardBinding.
        if ((Barrier) ViewBindings.findChildViewById(view, R.id.barrier) != null) {
            missingId = R.id.cardViewHotelImg;
            if ((CardView) ViewBindings.findChildViewById(view, R.id.cardViewHotelImg) != null) {
                missingId = R.id.childConstraint;
                ConstraintLayout childConstraint = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.childConstraint);
                if (childConstraint != null) {
                    // The layout root itself must be a ConstraintLayout; any other root throws
                    // ClassCastException here.
                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                    missingId = R.id.ivDivider;
                    if ((CustomTextView) ViewBindings.findChildViewById(view, R.id.ivDivider) != null) {
                        missingId = R.id.ivHotel;
                        CustomImageView ivHotel = (CustomImageView) ViewBindings.findChildViewById(view, R.id.ivHotel);
                        if (ivHotel != null) {
                            missingId = R.id.tvHotelAddress;
                            CustomTextView tvHotelAddress = (CustomTextView) ViewBindings.findChildViewById(view, R.id.tvHotelAddress);
                            if (tvHotelAddress != null) {
                                missingId = R.id.tvHotelName;
                                CustomTextView tvHotelName = (CustomTextView) ViewBindings.findChildViewById(view, R.id.tvHotelName);
                                if (tvHotelName != null) {
                                    missingId = R.id.tvHotelPrice;
                                    CustomTextView tvHotelPrice = (CustomTextView) ViewBindings.findChildViewById(view, R.id.tvHotelPrice);
                                    if (tvHotelPrice != null) {
                                        missingId = R.id.tvHotelRating;
                                        CustomTextView tvHotelRating = (CustomTextView) ViewBindings.findChildViewById(view, R.id.tvHotelRating);
                                        if (tvHotelRating != null) {
                                            missingId = R.id.tvHotelRupee;
                                            if ((CustomTextView) ViewBindings.findChildViewById(view, R.id.tvHotelRupee) != null) {
                                                missingId = R.id.tvNightStay;
                                                CustomTextView tvNightStay = (CustomTextView) ViewBindings.findChildViewById(view, R.id.tvNightStay);
                                                if (tvNightStay != null) {
                                                    missingId = R.id.tvNumberOfFacilities;
                                                    CustomTextView tvNumberOfFacilities = (CustomTextView) ViewBindings.findChildViewById(view, R.id.tvNumberOfFacilities);
                                                    if (tvNumberOfFacilities != null) {
                                                        missingId = R.id.tvNumberOfRooms;
                                                        CustomTextView tvNumberOfRooms = (CustomTextView) ViewBindings.findChildViewById(view, R.id.tvNumberOfRooms);
                                                        if (tvNumberOfRooms != null) {
                                                            missingId = R.id.tvPoints;
                                                            CustomTextView tvPoints = (CustomTextView) ViewBindings.findChildViewById(view, R.id.tvPoints);
                                                            if (tvPoints != null) {
                                                                // All eleven views passed here have been checked as
                                                                // non-null.
                                                                HotelCardBinding binding = new HotelCardBinding(rootLayout, childConstraint, ivHotel,
                                                                        tvHotelAddress, tvHotelName, tvHotelPrice, tvHotelRating, tvNightStay,
                                                                        tvNumberOfFacilities, tvNumberOfRooms, tvPoints);
                                                                return new BindingViewHolder2(binding);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName gives the full
        // package:type/entry name, so the message names the layout child that has to be restored.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // The holder must come from this adapter's onCreateViewHolder, or this cast throws.
        final BindingViewHolder2 bindingHolder = (BindingViewHolder2) holder;
        // Any exception while binding is caught and dropped. Fields already set keep their new
        // values; the catch below clears what the recycled holder last showed of another hotel.
        try {
            // Only a URL containing the elite_sdk_text_http string is rewritten: that string
            // becomes elite_sdk_text_https, and elite_sdk_text__tn_jpg becomes
            // elite_sdk_text__w_jpg. A null or non-matching URL goes to the loader unchanged.
            String thumbUrl = ((Hotels) hotels.get(position)).getBasic_Info().getThumb_Nail_Image();
            Context context = this.context;
            if (thumbUrl != null && thumbUrl.contains(context.getString(R.string.elite_sdk_text_http))) {
                thumbUrl = thumbUrl.replace(context.getString(R.string.elite_sdk_text_http), context.getString(R.string.elite_sdk_text_https));
                thumbUrl = thumbUrl.replace(context.getString(R.string.elite_sdk_text__tn_jpg), context.getString(R.string.elite_sdk_text__w_jpg));
            }
            bindingHolder.binding.ivHotel.loadImageWithPlaceholder(context, R.drawable.elite_sdk_hotel_placeholder,
                    thumbUrl);

            bindingHolder.binding.tvHotelName.setText(((Hotels) hotels.get(position)).getBasic_Info().getHotel_Name());

            bindingHolder.binding.tvHotelAddress.setText(((Hotels) hotels.get(position)).getBasic_Info().getAddress());

            // The first room rate's total is rounded to the nearest whole number before
            // formatting, so 2499.5 becomes 2500. An empty or null rate list throws here, which
            // sends the row to the catch.
            bindingHolder.binding.tvHotelPrice.setText(Utils.formatPrice((int) Math.round(((RoomRates) ((Hotels) hotels.get(position)).getRoom_Rates().get(0)).getTotalAmount())).trim());

            double numberOfPoints;
            String pointsdata;


            // Uses the same first-rate total and the point rate Utils returns for a fixed id
            // string, formatted with "#.##" and followed by the points label.
            numberOfPoints = Utils.getPointForAmount(((RoomRates) ((Hotels) hotels.get(position)).getRoom_Rates().get(0)).getTotalAmount(),
                    Utils.getPointRate(context, "e1427d3b-db3f-11e7-960e-00155dc90735"));
            pointsdata = Utils.formatDecimalAndRounded(context,numberOfPoints,"#.##").concat(" " + context.getString(R.string.elite_sdk_pts));

            bindingHolder.binding.tvPoints.setText(pointsdata);



            // Counts the inclusions on the first room rate only. A count of 1 takes the singular
            // label, 0 hides the view, and any larger count takes the plural; for example, 3 reads
            // bullet, 3, then the facilities label.
            int facilitiesNumber = ((RoomRates) ((Hotels) hotels.get(position)).getRoom_Rates().get(0)).getInclusions().size();
            String bullet_facilities = null;

            if (facilitiesNumber == 1) {
                bindingHolder.binding.tvNumberOfFacilities.setVisibility(View.VISIBLE);
                bullet_facilities = " " + context.getResources().getString(R.string.elite_sdk_text_facility);
            } else if (facilitiesNumber == 0) {
                bindingHolder.binding.tvNumberOfFacilities.setVisibility(View.GONE);
            } else {
                bindingHolder.binding.tvNumberOfFacilities.setVisibility(View.VISIBLE);
                bullet_facilities = " " + context.getResources().getString(R.string.elite_sdk_text_facilities);
            }

            bindingHolder.binding.tvNumberOfFacilities.setText(context.getString(R.string.elite_sdk_filled_bullet) + " " + facilitiesNumber + bullet_facilities);

            // The star rating is cut to an int before the check, so 4.7 shows 4/5 and anything
            // below 1 hides the rating.
            if ((int) ((Hotels) hotels.get(position)).getBasic_Info().getStar_Rating() > 0) {
                bindingHolder.binding.tvHotelRating.setVisibility(View.VISIBLE);
                bindingHolder.binding.tvHotelRating.setText(((int) ((Hotels) hotels.get(position)).getBasic_Info().getStar_Rating()) + "/5 ");
            }
            else
                bindingHolder.binding.tvHotelRating.setVisibility(View.GONE);

            String badge = null;

            // Only roomCount 1 gives the singular room label. Only roomCountText exactly "1" picks
            // the singular night label below.
            if (roomCount == 1) {
                badge = " " + context.getResources().getString(R.string.elite_sdk_text_room);
            }
            else {
                badge = " " + context.getResources().getString(R.string.elite_sdk_text_rooms);
            }


            // The rooms badge reads bullet, space, count, then the label with its own leading
            // space; for example, roomCount 2 gives the bullet, 2 and the plural rooms label.
            badge = context.getResources().getString(R.string.elite_sdk_filled_bullet) + " " + roomCount + badge;

            bindingHolder.binding.tvNumberOfRooms.setText(badge);

            badge = null;
            if (roomCountText != null) {
                if (roomCountText.equals("1"))
                    badge = " " + context.getString(R.string.elite_sdk_night_label);
                else
                    badge = " " + context.getString(R.string.elite_sdk_nights_label);
            }

            // The night text reads space, slash, space, roomCountText, then the label; for
            // example, "2" gives / 2 followed by the plural nights label.
            bindingHolder.binding.tvNightStay.setText(" / " + roomCountText + badge);

            // Set only after every field above succeeds; ItemClickListener gets this adapter and
            // the bound position.
            bindingHolder.binding.childConstraint.setOnClickListener(new ItemClickListener(this, position, 20));

        } catch (Exception ignore) {
            // A hotel without basic info or room rates shows no price, points, facilities or
            // rating of the row's previous hotel, and its row takes no tap.
            bindingHolder.binding.tvHotelPrice.setText("");
            bindingHolder.binding.tvPoints.setText("");
            bindingHolder.binding.tvNumberOfFacilities.setVisibility(View.GONE);
            bindingHolder.binding.tvHotelRating.setVisibility(View.GONE);
            bindingHolder.binding.childConstraint.setOnClickListener(null);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if(hotels!=null)
            return hotels.size();
        else
            return 0;
    }
}
