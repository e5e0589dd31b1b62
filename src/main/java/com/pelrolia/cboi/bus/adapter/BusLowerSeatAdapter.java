/*
 * Shows lower-deck bus seats as rows in a RecyclerView and lets the user pick up to six of them.
 * onBindViewHolder takes one BusSeatRowModel per row and first empties the row's six slots. It
 * then places each seat into the slot given by its column, with a status drawable and either a
 * price or a SOLD label. Seat taps update two lists: this adapter's selectedSeats, and the
 * mLowerSelectedSeats list with its lowerseatCount on a SelectBusFilterHolderModel kept in a
 * static field, so every adapter instance shares that model. After each tap the listener receives
 * the seat and selectedSeats; the constructor must supply the activity, rows, model and listener
 * before any row is bound.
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
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.bus.interfaces.BusDeckSeatSelectListener;
import com.pelrolia.cboi.bus.model.BusRowColumnSeatModel;
import com.pelrolia.cboi.bus.model.BusSeatRowModel;
import com.pelrolia.cboi.bus.model.SelectBusFilterHolderModel;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.customviews.CustomTextView;

import java.util.ArrayList;

public class BusLowerSeatAdapter extends RecyclerView.Adapter {

    /**
     * Rows to show, one per list position. The list is kept as passed, so changes its owner makes
     * appear on the next bind.
     */
    public ArrayList<BusSeatRowModel> seatRows;
    public BusDeckSeatSelectListener listener;
    /**
     * Source of drawables and strings, and the context for toast messages.
     */
    public AppCompatActivity activity;
    /**
     * Static, so each new adapter's constructor replaces the model that every instance reads. Its
     * mLowerSelectedSeats and lowerseatCount hold the deck-wide selection.
     */
    public static SelectBusFilterHolderModel filterModel;
    /**
     * Seat numbers selected through taps on this adapter, passed to the listener after each tap.
     * It starts empty even when the shared list already holds seats.
     */
    public ArrayList<String> selectedSeats = new ArrayList<>();
    /**
     * Chooses which frames onBindViewHolder shows or hides. Values other than 3, 4 and 5 leave the
     * frames as the layout sets them.
     */
    public int deckType;

    /**
     * Inflates one row without attaching it, since the RecyclerView adds the view itself. The
     * parent still supplies the layout params.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.elite_sdk_row_busseats_available, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Binds one row: frame visibility first, then the seats, each given its own click handler. A
     * failure while binding one seat stops only that seat, and the loop moves on to the next.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder viewHolder = (MyViewHolder) holder;
        try {
            // Only the last row shows the chosen frame. Earlier rows make it INVISIBLE, so it
            // keeps its space, while GONE frames take no space at all. For example, deckType 3
            // with 10 rows shows frame 2 at position 9 and hides it at positions 0 to 8.
            switch (deckType){
                case 3:
                    if (position == seatRows.size() - 1)
                        {viewHolder.mFrame2.setVisibility(View.VISIBLE);}
                    else viewHolder.mFrame2.setVisibility(View.INVISIBLE);
                    viewHolder.mFrame5.setVisibility(View.GONE);
                    viewHolder.mFrame6.setVisibility(View.GONE);
                    break;
                case 4:
                    if (position == seatRows.size()-1)
                    {viewHolder.mFrame3.setVisibility(View.VISIBLE);}
                    else viewHolder.mFrame3.setVisibility(View.INVISIBLE);
                    viewHolder.mFrame6.setVisibility(View.GONE);
                    break;
                case 5:
                    if (position == seatRows.size()-1)
                        viewHolder.mFrame3.setVisibility(View.VISIBLE);
                    else viewHolder.mFrame3.setVisibility(View.INVISIBLE);
                    break;
            }
        }catch (Exception e){
        }

        BusSeatRowModel seatRow = seatRows.get(position);
        // Recycled holders keep the previous row's drawables, tags and listeners, so all six slots
        // are emptied before any seat is placed. Slots with no seat in this row stay blank.
        clearRow(viewHolder);
        for (int p = 0; p < seatRow.getmBusSeatNumberModel().size(); p++) {
            BusRowColumnSeatModel seatModel = (BusRowColumnSeatModel) seatRow.getmBusSeatNumberModel().get(p);
            String seatType = seatModel.getSeatType();
            seatModel.getRowNo();
            int columnNo = (int) seatModel.getColumnNo();
            int width = (int) seatModel.getWidth();
            final String seatStatus = seatModel.getSeatStatus();
            final String seatNo = seatModel.getSeatNo();
            // Base fare and tax are added before rounding. For example, base 499.9 plus tax 25.6
            // shows 526.
            final String fullFare = String.valueOf(Math.round(seatModel.getBaseFare() + seatModel.getTax()));
            CustomTextView mTxtPrice = null;
            CustomImageView mImg = null;
            // Columns 0 to 5 map to slots 1 to 6. A seat in any other column is skipped and shown
            // nowhere.
            if (columnNo == 0) {
                mTxtPrice = viewHolder.mTxtPrice1;
                mImg = viewHolder.mImg1;
            } else if (columnNo == 1) {
                mTxtPrice = viewHolder.mTxtPrice2;
                mImg = viewHolder.mImg2;
            } else if (columnNo == 2) {
                mTxtPrice = viewHolder.mTxtPrice3;
                mImg = viewHolder.mImg3;
            } else if (columnNo == 3) {
                mTxtPrice = viewHolder.mTxtPrice4;
                mImg = viewHolder.mImg4;
            } else if (columnNo == 4) {
                mTxtPrice = viewHolder.mTxtPrice5;
                mImg = viewHolder.mImg5;
            } else if (columnNo == 5) {
                mTxtPrice = viewHolder.mTxtPrice6;
                mImg = viewHolder.mImg6;
            } else {
                continue;
            }
            final String pos = seatNo;
            final CustomTextView finalTxt = mTxtPrice;
            final CustomImageView finalImg = mImg;
            try {
                // The price view's tag marks a seat as selected by a tap. Each bind starts it
                // unset, even for seats already in the shared list.
                finalTxt.setTag("");

                int available,  booked, selected, male, ladies;
                // SL seats get the sleeper drawables, and SS and ST seats get the seater ones. Any
                // other type leaves all five ids at 0.
                if (seatType.equalsIgnoreCase("SL")) {
                    ladies = R.drawable.ic_elite_sdk_sleeper_ladies;
                    available = R.drawable.ic_elite_sdk_sleeper_available;
                    booked = R.drawable.ic_elite_sdk_sleeper_booked;
                    selected = R.drawable.ic_elite_sdk_sleeper_selected;
                    male = R.drawable.ic_elite_sdk_bus_sleeper_male;
                } else if (seatType.equalsIgnoreCase("SS") || seatType.equalsIgnoreCase("ST")) {
                    ladies = R.drawable.ic_elite_sdk_ladies;
                    available = R.drawable.ic_elite_sdk_available;
                    booked = R.drawable.ic_elite_sdk_booked;
                    selected = R.drawable.ic_elite_sdk_selected;
                    male = R.drawable.ic_elite_sdk_male;
                } else {
                    ladies=available=booked=selected=male=0;
                }
                // Width-2 seats are drawn turned 90 degrees. The else branch resets any rotation a
                // recycled view still carries.
                if (width == 2) {
                    finalImg.setRotation(90);
                } else {
                    finalImg.setRotation(0);
                }
                // "BM" and "BF" are seats booked by a male or female passenger, shown as sold too.
                if (seatStatus.equalsIgnoreCase("NA") || seatStatus.equalsIgnoreCase("BM") || seatStatus.equalsIgnoreCase("BF")) {
                    finalImg.setDrawableFromResource(activity, booked);
                    // The image tag joins status and type, as in "NA SL", and the click handlers
                    // test it with contains("NA") and contains("SL"). A status outside the four
                    // branches leaves the tag empty, so that seat counts as neither sold nor a
                    // sleeper.
                    finalImg.setTag(seatStatus + " " + seatType);
                    finalTxt.setText("SOLD");

                } else if (seatStatus.equalsIgnoreCase("AA")) {
                    finalImg.setDrawableFromResource(activity, available);
                    finalImg.setTag(seatStatus + " " + seatType);
                    finalTxt.setText(activity.getString(R.string.elite_sdk_Rs) + " " + fullFare);

                } else if (seatStatus.equalsIgnoreCase("AF")) {
                    finalImg.setDrawableFromResource(activity, ladies);
                    finalImg.setTag(seatStatus + " " + seatType);
                    finalTxt.setText(activity.getString(R.string.elite_sdk_Rs) + " " + fullFare);

                } else if (seatStatus.equalsIgnoreCase("AM")) {
                    finalImg.setDrawableFromResource(activity, male);
                    finalImg.setTag(seatStatus + " " + seatType);
                    finalTxt.setText(activity.getString(R.string.elite_sdk_Rs) + " " + fullFare);
                }

                // Seats in the shared list get the selected drawable, but their price tag stays
                // unset, so a later tap finds them through the list and not the tag. For example,
                // if the list holds "L4", seat L4 shows as selected on every bind.
                if (filterModel != null && filterModel.mLowerSelectedSeats.size() > 0) {
                    for (String seat : filterModel.mLowerSelectedSeats)
                        if (seatNo.equalsIgnoreCase(seat)) {
                            finalImg.setDrawableFromResource(activity, selected);
                        }
                }
                // Toggles a seat in and out of the selection. Below six seats, a tap adds or
                // removes. At six, only a seat already in the shared lower-deck list can be
                // removed, and any other tap shows the limit message.
                finalImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // At most six seats can be selected on the lower deck
                        if (filterModel.lowerseatCount < 6) {
                            // NA is read from the image tag, while BM and BF are checked on the
                            // status itself. All three end in a toast and change no counts.
                            if (finalImg.getTag().toString().contains("NA") || seatStatus.equalsIgnoreCase("BM") || seatStatus.equalsIgnoreCase("BF")) {
                                Utils.getToastMsg(activity, "NOT AVAILABLE", Toast.LENGTH_SHORT);
                            } else {
                                // Sleeper path. The seater path below follows the same steps with
                                // the seater drawables.
                                if (finalImg.getTag().toString().contains("SL")) {
                                    // A seat counts as selected if its price tag says so or the
                                    // shared list holds it, so seats restored from the list can be
                                    // removed here. For example, with count 2 and the list holding
                                    // "L3", a tap on L3 removes it and the count drops to 1.
                                    if (!finalTxt.getTag().toString().contains("selected")) {
                                        if (!filterModel.mLowerSelectedSeats.contains(pos)) {
                                            finalTxt.setTag("selected");
                                            selectedSeats.add(pos);
                                            filterModel.mLowerSelectedSeats.add(pos);
                                            filterModel.lowerseatCount += 1;
                                            finalImg.setDrawableFromResource(activity, R.drawable.ic_elite_sdk_sleeper_selected);
                                        } else {
                                            finalTxt.setTag("");
                                            selectedSeats.remove(pos);
                                            filterModel.lowerseatCount -= 1;
                                            filterModel.mLowerSelectedSeats.remove(pos);
                                            // Restores the drawable for the seat's status: ladies
                                            // for AF, male for AM, and available otherwise.
                                            if (!seatStatus.equalsIgnoreCase("AF")) {
                                                if (seatStatus.equalsIgnoreCase("AM")) {
                                                    finalImg.setImageResource(R.drawable.ic_elite_sdk_bus_sleeper_male);
                                                } else {
                                                    finalImg.setDrawableFromResource(activity, R.drawable.ic_elite_sdk_sleeper_available);
                                                }
                                            } else {
                                                finalImg.setDrawableFromResource(activity, R.drawable.ic_elite_sdk_sleeper_ladies);
                                            }
                                        }
                                    } else {
                                        // Reached when the price tag says selected. Removal takes
                                        // the same steps as the list-based branch above.
                                        finalTxt.setTag("");
                                        selectedSeats.remove(pos);
                                        filterModel.lowerseatCount -= 1;
                                        filterModel.mLowerSelectedSeats.remove(pos);
                                        if (!seatStatus.equalsIgnoreCase("AF")) {
                                            if (seatStatus.equalsIgnoreCase("AM")) {
                                                finalImg.setImageResource(R.drawable.ic_elite_sdk_bus_sleeper_male);
                                            } else {
                                                finalImg.setDrawableFromResource(activity, R.drawable.ic_elite_sdk_sleeper_available);
                                            }
                                        } else {
                                            finalImg.setDrawableFromResource(activity, R.drawable.ic_elite_sdk_sleeper_ladies);
                                        }
                                    }
                                } else {
                                    if (!finalTxt.getTag().toString().contains("selected")) {
                                        if (!filterModel.mLowerSelectedSeats.contains(pos)) {
                                            finalTxt.setTag("selected");
                                            filterModel.lowerseatCount = filterModel.lowerseatCount + 1;
                                            finalImg.setDrawableFromResource(activity, R.drawable.ic_elite_sdk_selected);
                                            // Guarded so that a seat already in this adapter's
                                            // list is not added twice.
                                            if (!selectedSeats.contains(pos)) {
                                                selectedSeats.add(pos);
                                            }
                                            filterModel.mLowerSelectedSeats.add(pos);
                                        } else {
                                            finalTxt.setTag("");
                                            filterModel.lowerseatCount -= 1;
                                            if (selectedSeats.contains(pos)) {
                                                selectedSeats.remove(pos);
                                            }
                                            if (seatStatus.equalsIgnoreCase("AF")) {
                                                finalImg.setDrawableFromResource(activity, R.drawable.ic_elite_sdk_ladies);
                                            } else if (seatStatus.equalsIgnoreCase("AM")) {
                                                finalImg.setDrawableFromResource(activity, R.drawable.ic_elite_sdk_male);
                                            } else {
                                                finalImg.setDrawableFromResource(activity, R.drawable.ic_elite_sdk_available);
                                            }
                                            filterModel.mLowerSelectedSeats.remove(pos);
                                        }
                                    } else {
                                        finalTxt.setTag("");
                                        filterModel.lowerseatCount -= 1;
                                        if (selectedSeats.contains(pos)) {
                                            selectedSeats.remove(pos);
                                        }
                                        if (seatStatus.equalsIgnoreCase("AF")) {
                                            finalImg.setDrawableFromResource(activity, R.drawable.ic_elite_sdk_ladies);
                                        } else if (seatStatus.equalsIgnoreCase("AM")) {
                                            finalImg.setDrawableFromResource(activity, R.drawable.ic_elite_sdk_male);
                                        } else {
                                            finalImg.setDrawableFromResource(activity, R.drawable.ic_elite_sdk_available);
                                        }
                                        if (filterModel.mLowerSelectedSeats.contains(pos)) {
                                            filterModel.mLowerSelectedSeats.remove(pos);
                                        }
                                    }
                                }
                            }
                        } else if (filterModel.lowerseatCount == 6) {
                            // At the limit, a tap is accepted only to drop a seat the shared list
                            // holds, also one chosen before this adapter was created.
                            if (filterModel.mLowerSelectedSeats.contains(pos)) {
                                finalTxt.setTag("");
                                filterModel.lowerseatCount -= 1;
                                selectedSeats.remove(pos);
                                filterModel.mLowerSelectedSeats.remove(pos);
                                // This branch serves both seat types, so the SL part of the image
                                // tag chooses sleeper or seater drawables. For example, a tag of
                                // "AF SL" restores the sleeper ladies drawable.
                                if (seatStatus.equalsIgnoreCase("AF")) {
                                    finalImg.setDrawableFromResource(activity, finalImg.getTag().toString().contains("SL") ? R.drawable.ic_elite_sdk_sleeper_ladies : R.drawable.ic_elite_sdk_ladies);
                                } else if (seatStatus.equalsIgnoreCase("AM")) {
                                    finalImg.setDrawableFromResource(activity, finalImg.getTag().toString().contains("SL") ? R.drawable.ic_elite_sdk_bus_sleeper_male : R.drawable.ic_elite_sdk_male);
                                } else {
                                    if (finalImg.getTag().toString().contains("SL"))
                                        finalImg.setDrawableFromResource(activity, R.drawable.ic_elite_sdk_sleeper_available);
                                    else finalImg.setDrawableFromResource(activity, R.drawable.ic_elite_sdk_available);
                                }
                                filterModel.mLowerSelectedSeats.remove(pos);
                            } else {
                                // Any other tap at six, including one on a sold seat, only shows
                                // the limit message.
                                Utils.getToastMsg(activity, activity.getString(R.string.elite_sdk_limit_seats), Toast.LENGTH_SHORT);
                            }
                        }
                        // Runs after every tap, including a rejected one. It passes 0, the tapped
                        // seat, and this adapter's own list rather than the shared one.
                        listener.getSeatName(0, seatModel, selectedSeats);
                    }
                });

                // A tap on the row outside the seat images acts as a tap on the last seat this loop
                // bound.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Seats tagged NA are not forwarded. BM and BF seats are forwarded, and
                        // their own handler rejects them with a toast.
                        if (!finalImg.getTag().toString().contains("NA")){
                            finalImg.performClick();
                        }
                    }
                });
            } catch (Exception e) {
            }
        }
    }

    @Override
    public int getItemCount() {
        // One list item per seat row.
        return seatRows.size();
    }

    /**
     * Empties all six slots of a row (image, both tags, price text and seat click handler) and
     * removes the row's own click handler. onBindViewHolder calls it before placing seats, because
     * the old handlers still refer to the seats of the earlier bind.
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
     * Holds a row's six seat slots, each a frame with an image and a price view. ButterKnife fills
     * the fields from the row view in the constructor, so they are set before any bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.frame_1)
        public FrameLayout mFrame1;
        @BindView(R2.id.frame_2)
        public FrameLayout mFrame2;
        @BindView(R2.id.frame_3)
        public FrameLayout mFrame3;

        @BindView(R2.id.frame_5)
        public FrameLayout mFrame5;
        @BindView(R2.id.frame_6)
        public FrameLayout mFrame6;
        @BindView(R2.id.img1)
        public CustomImageView mImg1;
        @BindView(R2.id.img2)
        public CustomImageView mImg2;
        @BindView(R2.id.img3)
        public CustomImageView mImg3;
        @BindView(R2.id.img4)
        public CustomImageView mImg4;
        @BindView(R2.id.img5)
        public CustomImageView mImg5;
        @BindView(R2.id.img6)
        public CustomImageView mImg6;
        @BindView(R2.id.txt_price1)
        public CustomTextView mTxtPrice1;
        @BindView(R2.id.txt_price2)
        public CustomTextView mTxtPrice2;
        @BindView(R2.id.txt_price3)
        public CustomTextView mTxtPrice3;
        @BindView(R2.id.txt_price4)
        public CustomTextView mTxtPrice4;
        @BindView(R2.id.txt_price5)
        public CustomTextView mTxtPrice5;
        @BindView(R2.id.txt_price6)
        public CustomTextView mTxtPrice6;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Stores the arguments as given. The model goes into the static field, replacing the one any
     * earlier adapter was using.
     */
    public BusLowerSeatAdapter(AppCompatActivity activity, ArrayList<BusSeatRowModel> seatRows, int deckType, BusDeckSeatSelectListener listener, SelectBusFilterHolderModel filterModel) {
        this.seatRows = seatRows;
        this.activity = activity;
        this.listener = listener;
        this.deckType = deckType;
        BusLowerSeatAdapter.filterModel = filterModel;
    }
}
