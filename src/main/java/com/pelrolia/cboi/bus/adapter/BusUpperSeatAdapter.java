/*
 * Fills a RecyclerView of upper-deck bus seat rows, where each row shows up to six seats as an
 * icon and a price, placed by column number, and the user may pick up to six seats.
 * onBindViewHolder clears the recycled row, draws each seat from its type and status, and marks
 * seats already in the shared filter holder as selected. It then installs click listeners. A click
 * goes through changeColor or the six-seat limit check, which update the static filter holder's
 * upper seat list and count and this adapter's selectedSeatNos. The listener is then told through
 * stopProgress. The static holder is set by the constructor, so an adapter must be built before
 * any bind reads it.
 */
package com.pelrolia.cboi.bus.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.bus.interfaces.BusDeckSeatSelectListener;
import com.pelrolia.cboi.bus.model.BusRowColumnSeatModel;
import com.pelrolia.cboi.bus.model.BusSeatRowModel;
import com.pelrolia.cboi.bus.model.SelectBusFilterHolderModel;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.customviews.CustomTextView;

import java.util.ArrayList;

public class BusUpperSeatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Supplies the price prefix string, the icons and the toast context.
     */
    public AppCompatActivity activity;
    /**
     * Read only in onBindViewHolder. Values 3, 4 and 5 change which frames show, and any other
     * value leaves frame visibility untouched.
     */
    public int deckType;
    /**
     * One entry per list item. getItemCount returns its size, and each bind reads the entry at its
     * position.
     */
    public ArrayList<BusSeatRowModel> seatRows;
    public BusDeckSeatSelectListener seatSelectListener;
    /**
     * Seat numbers chosen through this adapter instance, handed to the listener after every seat
     * click. The static filter holder's list, by contrast, is shared by all instances.
     */
    public ArrayList<String>selectedSeatNos=new ArrayList<>();
    /**
     * Static, so all instances share it and each constructor replaces it. Every adapter therefore
     * reads the holder passed last. Its mUpperSelectedSeats and upperseatCount keep the selection
     * across rebinding.
     */
    public static SelectBusFilterHolderModel filterHolder;

    /**
     * Keeps the given list, activity and listener by reference and overwrites the shared static
     * filter holder.
     */
    public BusUpperSeatAdapter(AppCompatActivity activity, ArrayList<BusSeatRowModel> seatRows, int deckType,
                                BusDeckSeatSelectListener seatSelectListener, SelectBusFilterHolderModel selectBusFilterHolderModel) {
        this.seatRows = seatRows;
        this.activity = activity;
        this.seatSelectListener = seatSelectListener;
        this.deckType = deckType;
        filterHolder = selectBusFilterHolderModel;
    }

    /**
     * Every row uses the same layout whatever the viewType.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.elite_sdk_row_busseats_available, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * For the row at position i, sets frame visibility by deck type, then places each seat of the
     * row into the slot for its column, with icon, price, tags and listeners.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int i) {
        final MyViewHolder viewHolder = (MyViewHolder) holder;

        try {
            // For deck type 3, frame 2 is VISIBLE only on the last row (for example i == 9 when
            // there are 10 rows) and INVISIBLE elsewhere, which keeps its space, while frames 5
            // and 6 are GONE. Types 4 and 5 treat frame 3 the same way, and type 4 also hides
            // frame 6.
            switch (deckType) {
                case 3:
                    if (i == seatRows.size()-1)
                        viewHolder.mFrame2.setVisibility(View.VISIBLE);
                    else
                        viewHolder.mFrame2.setVisibility(View.INVISIBLE);
                    viewHolder.mFrame5.setVisibility(View.GONE);
                    viewHolder.mFrame6.setVisibility(View.GONE);
                    break;
                case 4:
                    if (i == seatRows.size()-1)
                        viewHolder.mFrame3.setVisibility(View.VISIBLE);
                    else
                        viewHolder.mFrame3.setVisibility(View.INVISIBLE);
                    viewHolder.mFrame6.setVisibility(View.GONE);
                    break;
                case 5:
                    if (i == seatRows.size()-1)
                        viewHolder.mFrame3.setVisibility(View.VISIBLE);
                    else
                        viewHolder.mFrame3.setVisibility(View.INVISIBLE);
                    break;
            }
        }catch (Exception e){
        }

        BusSeatRowModel model = seatRows.get(i);
        // Runs before filling because a recycled holder may still carry the icons, tags and
        // listeners of a row bound earlier. A column with no seat in this row then stays blank.
        clearRow(viewHolder);

        for (int j = 0; j < model.getmBusSeatNumberModel().size(); j++) {
            BusRowColumnSeatModel seatModel = model.getmBusSeatNumberModel().get(j);
            CustomTextView mTxtPrice;
            CustomImageView mImg;

            String seat_type = seatModel.getSeatType();
            // The column picks one of the six slots. For example, column_no 3 maps to mTxtPrice4
            // and mImg4, and any value outside 0 to 5 skips the seat.
            int column_no = (int)seatModel.getColumnNo();
            int width = (int)seatModel.getWidth();
            String seat_status = seatModel.getSeatStatus();
            String seat_no = seatModel.getSeatNo();
            // Base fare and tax are added before rounding, so 450.9 plus 22.5 shows
            // as "473".
            String fare = String.valueOf(Math.round(seatModel.getBaseFare() + seatModel.getTax()));
            if (column_no == 0) {
                mTxtPrice = viewHolder.mTxtPrice1;
                mImg = viewHolder.mImg1;
            }
            else if (column_no == 1) {
                mTxtPrice = viewHolder.mTxtPrice2;
                mImg = viewHolder.mImg2;
            }
            else if (column_no == 2) {
                mTxtPrice = viewHolder.mTxtPrice3;
                mImg = viewHolder.mImg3;
            }
            else if (column_no == 3) {
                mTxtPrice = viewHolder.mTxtPrice4;
                mImg = viewHolder.mImg4;
            }
            else if (column_no == 4) {
                mTxtPrice = viewHolder.mTxtPrice5;
                mImg = viewHolder.mImg5;
            }
            else if (column_no == 5) {
                mTxtPrice = viewHolder.mTxtPrice6;
                mImg = viewHolder.mImg6;
            }
            else
                continue;

            try {
                // If the seat type is none of SS, ST or SL, all five ids stay 0 when they are
                // passed to the icon calls below.
                int resIdMale = 0, resId = 0, resIdBooked = 0, resIdSelected = 0, resIdFemale = 0;
                /* seat types SS and ST use the seater icons, SL the sleeper icons */
                mTxtPrice.setTag("");
                if (seat_type.equalsIgnoreCase("SS") || seat_type.equalsIgnoreCase("ST")) {
                    resIdMale = R.drawable.ic_elite_sdk_male;
                    resId = R.drawable.ic_elite_sdk_ladies;
                    resIdBooked = R.drawable.ic_elite_sdk_booked;
                    resIdSelected = R.drawable.ic_elite_sdk_selected;
                    resIdFemale = R.drawable.ic_elite_sdk_available;
                } else if (seat_type.equalsIgnoreCase("SL")) {
                    resIdMale = R.drawable.ic_elite_sdk_bus_sleeper_male;
                    resId = R.drawable.ic_elite_sdk_sleeper_ladies;
                    resIdBooked = R.drawable.ic_elite_sdk_sleeper_booked;
                    resIdSelected = R.drawable.ic_elite_sdk_sleeper_selected;
                    resIdFemale = R.drawable.ic_elite_sdk_sleeper_available;
                }

                // A width of 2 turns the icon a quarter turn. Any other width resets the rotation,
                // which a recycled image may still carry.
                if (width == 2)
                    mImg.setRotation(90.0f);
                else
                    mImg.setRotation(0.0f);

                // The image tag becomes "status type", for example "AF SL". The click code checks
                // it for "SL" to pick sleeper icons and for "NA" to ignore row taps. A status
                // outside these six sets no icon, tag or price, so the slot keeps its cleared
                // state.
                if (seat_status.equalsIgnoreCase("NA") ||
                        seat_status.equalsIgnoreCase("BM") ||
                        seat_status.equalsIgnoreCase("BF"))
                {
                    mImg.setDrawableFromResource(activity,resIdBooked);
                    mImg.setTag(seat_status + " " + seat_type);
                    mTxtPrice.setText("SOLD");
                }
                else if (seat_status.equalsIgnoreCase("AA"))
                {
                    mImg.setDrawableFromResource(activity,resIdFemale);
                    mImg.setTag(seat_status + " " + seat_type);
                    mTxtPrice.setText(activity.getString(R.string.elite_sdk_Rs)+" " + fare);
                }
                else if (seat_status.equalsIgnoreCase("AF")) {
                    mImg.setDrawableFromResource(activity,resId);
                    mImg.setTag(seat_status + " " + seat_type);
                    mTxtPrice.setText(activity.getString(R.string.elite_sdk_Rs)+" " + fare);
                }
                else if (seat_status.equalsIgnoreCase("AM")) {
                    mImg.setDrawableFromResource(activity,resIdMale);
                    mImg.setTag(seat_status + " " + seat_type);
                    mTxtPrice.setText(activity.getString(R.string.elite_sdk_Rs)+" " + fare);
                }

                // Seats already in the shared upper list get the selected icon, so choices survive
                // scrolling and rebinding. The price tag stays "" here, so changeColor finds such
                // a seat through the shared list and releases it on the next click.
                if (filterHolder != null) {
                    if (filterHolder.mUpperSelectedSeats.size() > 0) {
                        for (String selectedSeat : filterHolder.mUpperSelectedSeats) {
                            if (seat_no.equalsIgnoreCase(selectedSeat)) {
                                mImg.setDrawableFromResource(activity,resIdSelected);
                            }
                        }
                    }

                }

                // Below six chosen upper seats a click toggles the seat through changeColor. At
                // six, only a seat in the shared upper-deck list can be released, and any other
                // click shows the limit toast.
                mImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // upperseatCount is shared across instances, so the limit counts seats
                        // chosen through any adapter using the same filter holder.
                        if(filterHolder.upperseatCount < 6)
                        {
                            changeColor(mImg, mTxtPrice, seatModel, seat_status);
                        }
                        else
                        {
                            // at the six-seat limit only an already chosen seat can be released
                            if(filterHolder.upperseatCount == 6)
                            {
                                if(filterHolder.mUpperSelectedSeats.contains(seat_no))
                                {
                                    mTxtPrice.setTag("");
                                    // Releasing at the limit lowers the count to five, so the next
                                    // click on another seat goes through changeColor again.
                                    filterHolder.upperseatCount -= 1;
                                    selectedSeatNos.remove(seat_no);


                                    if (filterHolder.mUpperSelectedSeats.contains(seat_no))
                                        filterHolder.mUpperSelectedSeats.remove(seat_no);

                                    // The icon is restored from the seat status, and "SL" in the
                                    // image tag chooses sleeper or seater art. For example, tag
                                    // "AM SS" gives the seater male icon.
                                    if(seat_status.equalsIgnoreCase("AF")){
                                        mImg.setDrawableFromResource(activity,mImg.getTag().toString().contains("SL") ? R.drawable.ic_elite_sdk_sleeper_ladies : R.drawable.ic_elite_sdk_ladies);
                                    }
                                    else if(seat_status.equalsIgnoreCase("AM")) {
                                        mImg.setDrawableFromResource(activity,mImg.getTag().toString().contains("SL") ? R.drawable.ic_elite_sdk_bus_sleeper_male : R.drawable.ic_elite_sdk_male);
                                    }
                                    else{
                                        if (mImg.getTag().toString().contains("SL")){
                                            mImg.setDrawableFromResource(activity,R.drawable.ic_elite_sdk_sleeper_available);
                                        }
                                        else {
                                            mImg.setDrawableFromResource(activity,R.drawable.ic_elite_sdk_available);
                                        }

                                    }

                                    if (filterHolder.mUpperSelectedSeats.contains(seat_no))
                                        filterHolder.mUpperSelectedSeats.remove(seat_no);
                                }
                                else{
                                    Utils.getToastMsg(activity,activity.getString(R.string.elite_sdk_limit_seats), Toast.LENGTH_SHORT);
                                }

                            }
                        }
                        // Runs after every click, including a refused one and a count above six,
                        // where neither branch acts. The listener gets the clicked seat and this
                        // adapter's selectedSeatNos.
                        seatSelectListener.stopProgress(seatModel,selectedSeatNos);
                    }
                });

                // This is set once per seat in the loop, so only the listener from the last seat
                // handled stays on the row. A row tap acts as a click on that seat's image.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tags such as "NA SL" or "NA SS" make a row tap do nothing. BM and BF
                        // seats do pass this check.
                        if(!mImg.getTag().toString().contains("NA")) {
                            mImg.performClick();
                        }
                    }
                });
            }
            catch (Exception e){
            }
        }
    }

    @Override
    public int getItemCount() {
            // One RecyclerView item per seat row.
            return seatRows.size();
    }

    /**
     * Blanks all six icons and prices, resets their tags to "", and removes the image and row
     * listeners. Frame visibility is left to the deck-type switch in onBindViewHolder.
     */
    private void clearRow(MyViewHolder h) {
        CustomImageView[] imgs = {h.mImg1, h.mImg2, h.mImg3, h.mImg4, h.mImg5, h.mImg6};
        CustomTextView[] prices = {h.mTxtPrice1, h.mTxtPrice2, h.mTxtPrice3, h.mTxtPrice4, h.mTxtPrice5, h.mTxtPrice6};
        for (int k = 0; k < imgs.length; k++) {
            imgs[k].setImageDrawable(null);
            imgs[k].setTag("");
            imgs[k].setOnClickListener(null);
            prices[k].setText("");
            prices[k].setTag("");
        }
        h.itemView.setOnClickListener(null);
    }

    /**
     * One row's views: frames 1, 2, 3, 5 and 6, six icons and six prices. Slot k holds the seat in
     * column k-1. frame_4 has no field.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.frame_1)
        public FrameLayout mFrame1;
        @BindView(R.id.frame_2)
        public FrameLayout mFrame2;
        @BindView(R.id.frame_3)
        public FrameLayout mFrame3;

        @BindView(R.id.frame_5)
        public FrameLayout mFrame5;
        @BindView(R.id.frame_6)
        public FrameLayout mFrame6;

        @BindView(R.id.img1)
        public CustomImageView mImg1;
        @BindView(R.id.img2)
        public CustomImageView mImg2;
        @BindView(R.id.img3)
        public CustomImageView mImg3;
        @BindView(R.id.img4)
        public CustomImageView mImg4;
        @BindView(R.id.img5)
        public CustomImageView mImg5;
        @BindView(R.id.img6)
        public CustomImageView mImg6;

        @BindView(R.id.txt_price1)
        public CustomTextView mTxtPrice1;
        @BindView(R.id.txt_price2)
        public CustomTextView mTxtPrice2;
        @BindView(R.id.txt_price3)
        public CustomTextView mTxtPrice3;
        @BindView(R.id.txt_price4)
        public CustomTextView mTxtPrice4;
        @BindView(R.id.txt_price5)
        public CustomTextView mTxtPrice5;
        @BindView(R.id.txt_price6)
        public CustomTextView mTxtPrice6;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView. Every bound id must exist in the inflated
            // layout.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Toggles one seat between chosen and not chosen, keeping the price tag, selectedSeatNos, the
     * shared upper list and upperseatCount in step. A seat counts as chosen when its price tag
     * holds "selected" or the shared list holds its number, and either way the next call releases
     * it. For example, with the count at 2, tapping free seat "U4" sets the tag to "selected",
     * adds "U4" to both lists, raises the count to 3 and shows the selected icon.
     */
    public void changeColor(final CustomImageView mImg, final CustomTextView mTxtPrice, final BusRowColumnSeatModel rowColumnSeatModel,
                            String seat_status){
        // Images whose tag contains NA, and seats booked by a male or female passenger (BM, BF),
        // are left unchanged.
        if (!mImg.getTag().toString().contains("NA") && !seat_status.equalsIgnoreCase("BM") && !seat_status.equalsIgnoreCase("BF")) {
            // An image tag containing "SL" takes the sleeper branch. Any other tag, including an
            // empty one, uses the seater icons.
            if (mImg.getTag().toString().contains("SL")){
                if (!mTxtPrice.getTag().toString().contains("selected"))
                {
                    // Selects only when neither the price tag nor the shared list marks the seat.
                    // In this sleeper path the number goes into selectedSeatNos without checking
                    // whether it is already there.
                    if (!filterHolder.mUpperSelectedSeats.contains(rowColumnSeatModel.getSeatNo())){
                        mTxtPrice.setTag("selected");
                        selectedSeatNos.add(rowColumnSeatModel.getSeatNo());
                        filterHolder.mUpperSelectedSeats.add(rowColumnSeatModel.getSeatNo());
                        // This count is what the six-seat check in the click listener reads.
                        filterHolder.upperseatCount += 1;

                        mImg.setDrawableFromResource(activity,R.drawable.ic_elite_sdk_sleeper_selected);
                    }
                    else {
                        // Reached when the shared list holds the seat but a rebind reset its price
                        // tag. The seat is released, and its icon goes back to the one for its
                        // status.
                        mTxtPrice.setTag("");
                        selectedSeatNos.remove(rowColumnSeatModel.getSeatNo());
                        filterHolder.upperseatCount -= 1;
                        filterHolder.mUpperSelectedSeats.remove(rowColumnSeatModel.getSeatNo());

                        if (seat_status.equalsIgnoreCase("AF"))
                            mImg.setDrawableFromResource(activity,R.drawable.ic_elite_sdk_sleeper_ladies);
                        else if(seat_status.equalsIgnoreCase("AM"))
                            mImg.setImageResource(R.drawable.ic_elite_sdk_bus_sleeper_male);
                        else {
                            mImg.setDrawableFromResource(activity,R.drawable.ic_elite_sdk_sleeper_available);
                        }
                    }
                }
                else {
                    // The price tag says "selected", so the seat is released whatever the shared
                    // list holds.
                    mTxtPrice.setTag("");
                    selectedSeatNos.remove(rowColumnSeatModel.getSeatNo());
                    filterHolder.upperseatCount -= 1;
                    filterHolder.mUpperSelectedSeats.remove(rowColumnSeatModel.getSeatNo());

                    if (seat_status.equalsIgnoreCase("AF"))
                        mImg.setDrawableFromResource(activity,R.drawable.ic_elite_sdk_sleeper_ladies);
                    else if(seat_status.equalsIgnoreCase("AM"))
                        mImg.setImageResource(R.drawable.ic_elite_sdk_bus_sleeper_male);
                    else{
                        mImg.setDrawableFromResource(activity,R.drawable.ic_elite_sdk_sleeper_available);
                    }
                }
            }else {
                // The seater branch follows the same rules with seater icons. Here a number is
                // added to selectedSeatNos only if it is not already there.
                if(!mTxtPrice.getTag().toString().contains("selected"))
                {
                    if (!filterHolder.mUpperSelectedSeats.contains(rowColumnSeatModel.getSeatNo()))
                    {
                        mTxtPrice.setTag("selected");
                        filterHolder.upperseatCount += 1;
                        mImg.setDrawableFromResource(activity,R.drawable.ic_elite_sdk_selected);
                        if (!selectedSeatNos.contains(rowColumnSeatModel.getSeatNo()))
                            selectedSeatNos.add(rowColumnSeatModel.getSeatNo());

                        filterHolder.mUpperSelectedSeats.add(rowColumnSeatModel.getSeatNo());
                    }
                    else{
                        // Seat found in the shared list after a rebind cleared its price tag: it
                        // is released, and the count drops by one.
                        mTxtPrice.setTag("");
                        filterHolder.upperseatCount -= 1;

                        if (selectedSeatNos.contains(rowColumnSeatModel.getSeatNo())){
                            selectedSeatNos.remove(rowColumnSeatModel.getSeatNo());
                        }

                        // AF returns to the ladies icon, AM to the male icon, and any other status
                        // to the available icon.
                        if(seat_status.equalsIgnoreCase("AF")){
                            mImg.setDrawableFromResource(activity,R.drawable.ic_elite_sdk_ladies);
                        }
                        else if(seat_status.equalsIgnoreCase("AM")){
                            mImg.setDrawableFromResource(activity,R.drawable.ic_elite_sdk_male);
                        }
                        else{
                            mImg.setDrawableFromResource(activity,R.drawable.ic_elite_sdk_available);
                        }

                        if(filterHolder.mUpperSelectedSeats.contains(rowColumnSeatModel.getSeatNo())) {
                            filterHolder.mUpperSelectedSeats.remove(rowColumnSeatModel.getSeatNo());
                        }
                    }
                }
                else{
                    // The price tag says "selected": the seat is released and its number is taken
                    // out of both lists.
                    mTxtPrice.setTag("");
                    filterHolder.upperseatCount -= 1;

                    if (selectedSeatNos.contains(rowColumnSeatModel.getSeatNo())){
                        selectedSeatNos.remove(rowColumnSeatModel.getSeatNo());
                    }

                    if(seat_status.equalsIgnoreCase("AF")){
                        mImg.setDrawableFromResource(activity,R.drawable.ic_elite_sdk_ladies);
                    }
                    else if(seat_status.equalsIgnoreCase("AM")){
                        mImg.setDrawableFromResource(activity,R.drawable.ic_elite_sdk_male);
                    }
                    else{
                        mImg.setDrawableFromResource(activity,R.drawable.ic_elite_sdk_available);
                    }

                    if(filterHolder.mUpperSelectedSeats.contains(rowColumnSeatModel.getSeatNo())) {
                        filterHolder.mUpperSelectedSeats.remove(rowColumnSeatModel.getSeatNo());
                    }
                }
            }
        }
    }
}
