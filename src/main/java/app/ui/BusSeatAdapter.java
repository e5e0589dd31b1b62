/*
 * RecyclerView adapter that draws one row of bus seats per item, in six column slots.
 * onBindViewHolder clears the slots and routes each seat of the row to bindSeat by its column
 * number. bindSeat picks an icon set from the seat type and picks an icon and price text from the
 * seat status. It then marks seats listed in the static filter's lower selected seats with the
 * selected icon and attaches click listeners. The layout model, 3, 4 or 5, decides which extra
 * frames the last row shows.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltelin.CentralBank.R;
import com.talletor.bus.model.BusRowColumnSeatModel;
import com.talletor.bus.model.BusSeatRowModel;
import com.talletor.bus.model.SelectBusFilterHolderModel;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

import java.util.ArrayList;

public class BusSeatAdapter extends RecyclerView.Adapter<ProductViewHolder3> {

    public final ArrayList seatViews = new ArrayList<>();
    public final AppCompatActivity activity;
    public final BusSeatSelectionFragment listener;
    public final int  layoutModel;
    public ArrayList<BusSeatRowModel> rows;
    /**
     * Static: each constructor call overwrites it, and bindSeat reads it for every adapter
     * instance.
     */
    public static SelectBusFilterHolderModel filter;
    public BusSeatAdapter(AppCompatActivity activity, ArrayList<BusSeatRowModel> rows,
                   int layoutmodel, BusSeatSelectionFragment listener, SelectBusFilterHolderModel selectedSeats) {
        this.rows = rows;
        this.activity = activity;
        this.listener = listener;
        this.layoutModel = layoutmodel;
        filter = selectedSeats;
    }

    @Override
    public void onBindViewHolder(final ProductViewHolder3 holder1, int position) {

        // Any exception from the frame setup is swallowed, so the seats below are still bound.
        try{

            // The extra frames depend on the layout model; only the last row shows them
            if(layoutModel ==3)
            {
                // With 8 rows only position 7 shows the frame; the others get INVISIBLE, which
                // keeps their space in the layout.
                if(position ==  (rows.size()-1))
                {
                    holder1.binding.frame2.setVisibility(View.VISIBLE);
                }
                else{
                    holder1.binding.frame2.setVisibility(View.INVISIBLE);
                }
                // Layout 3 hides frame5 and frame6 on every row, layout 4 hides only frame6, and
                // layout 5 hides neither.
                holder1.binding.frame5.setVisibility(View.GONE);
                holder1.binding.frame6.setVisibility(View.GONE);
            }

            if(layoutModel ==4)
            {
                if(position ==  (rows.size()-1))
                {
                    holder1.binding.frame3.setVisibility(View.VISIBLE);
                }
                else{
                    holder1.binding.frame3.setVisibility(View.INVISIBLE);
                }
                holder1.binding.frame6.setVisibility(View.GONE);
            }

            if(layoutModel ==5)
            {
                if(position ==  (rows.size()-1))
                {
                    holder1.binding.frame3.setVisibility(View.VISIBLE);
                }
                else{
                    holder1.binding.frame3.setVisibility(View.INVISIBLE);
                }
            }
        }catch (Exception ignored)
        {

        }

        BusSeatRowModel busSeatRowModel = rows.get(position);

        // A recycled holder first drops the seats of its earlier row, so columns this row lacks
        // show no stale icon, price or click handling.
        CustomImageView[] images = {holder1.binding.img1, holder1.binding.img2, holder1.binding.img3, holder1.binding.img4, holder1.binding.img5, holder1.binding.img6};
        CustomTextView[] prices = {holder1.binding.txtPrice1, holder1.binding.txtPrice2, holder1.binding.txtPrice3, holder1.binding.txtPrice4, holder1.binding.txtPrice5, holder1.binding.txtPrice6};
        for (int k = 0; k < images.length; k++) {
            images[k].setImageDrawable(null);
            images[k].setTag(null);
            images[k].setOnClickListener(null);
            prices[k].setText("");
        }
        holder1.binding.root.setOnClickListener(null);

        // A column number outside 0 to 5 matches no branch, so that seat is not drawn.
        for (int i = 0; i < busSeatRowModel.getmBusSeatNumberModel().size(); i++) {

            BusRowColumnSeatModel columnSeatModel = (BusRowColumnSeatModel) busSeatRowModel.getmBusSeatNumberModel().get(i);
            String seatType = columnSeatModel.getSeatType();
            columnSeatModel.getRowNo();
            // Column number and width are cast to int, which drops any fraction.
            int columnNo = (int) columnSeatModel.getColumnNo();
            // The width is passed to bindSeat as colRow, where a value of 2 turns the icon by 90
            // degrees.
            int rowCol = (int) columnSeatModel.getWidth();
            String seatStatus = columnSeatModel.getSeatStatus();
            String seatNo = columnSeatModel.getSeatNo();
            // Base fare and tax are added, then the sum is cut to an int. Base 499.9 and tax 25.5
            // give 525.4 = 525.
            int totalFare = (int) (columnSeatModel.getBaseFare() + columnSeatModel.getTax());

            if (columnNo == 0) {
                bindSeat(holder1, columnSeatModel, holder1.binding.txtPrice1, holder1.binding.img1, seatStatus, seatType, String.valueOf(totalFare), seatNo, rowCol);
            } else if (columnNo == 1) {
                bindSeat(holder1, columnSeatModel, holder1.binding.txtPrice2, holder1.binding.img2, seatStatus, seatType, String.valueOf(totalFare), seatNo, rowCol);
            } else if (columnNo == 2) {
                bindSeat(holder1, columnSeatModel, holder1.binding.txtPrice3, holder1.binding.img3, seatStatus, seatType, String.valueOf(totalFare), seatNo, rowCol);
            } else if (columnNo == 3) {
                bindSeat(holder1, columnSeatModel, holder1.binding.txtPrice4, holder1.binding.img4, seatStatus, seatType, String.valueOf(totalFare), seatNo, rowCol);
            } else if (columnNo == 4) {
                bindSeat(holder1, columnSeatModel, holder1.binding.txtPrice5, holder1.binding.img5, seatStatus, seatType, String.valueOf(totalFare), seatNo, rowCol);
            } else if (columnNo == 5) {
                bindSeat(holder1, columnSeatModel, holder1.binding.txtPrice6, holder1.binding.img6, seatStatus, seatType, String.valueOf(totalFare), seatNo, rowCol);
            }
        }
    }

    @Override
    public ProductViewHolder3 onCreateViewHolder(ViewGroup parent, int viewType) {
        BusSeatRowBinding binding= BusSeatRowBinding.inflate(LayoutInflater.from(parent.getContext()),parent);
        return new ProductViewHolder3(this, binding);
    }

    // Binds a seat's image, price and click handling
    public void bindSeat( final ProductViewHolder3 holder1, final BusRowColumnSeatModel columnSeatModel, CustomTextView txtprice1, CustomImageView img1, String seatStatus, String seatType, final String totalfare, final String seatNo, int colRow) {
        // Exceptions are ignored, so a seat that fails partway keeps whatever was set before the
        // failure.
        try {
            // The five icon ids stay 0 unless the seat type is SS or ST, which use the seat icons,
            // or SL, which uses the sleeper icons.
            int sative = 0;
            int available = 0;
            int availablefemale = 0;
            int availablemale = 0;
            int booked = 0;

            txtprice1.setTag("");

            if ((seatType.equalsIgnoreCase("SS")) || (seatType.equalsIgnoreCase("ST"))) {
                sative = R.drawable.ic_elite_sdk_selected;
                available = R.drawable.ic_elite_sdk_available;
                availablefemale = R.drawable.ic_elite_sdk_ladies;
                availablemale = R.drawable.ic_elite_sdk_male;
                booked = R.drawable.ic_elite_sdk_booked;
            } else if (seatType.equalsIgnoreCase("SL")) {
                sative = R.drawable.ic_elite_sdk_sleeper_selected;
                available = R.drawable.ic_elite_sdk_sleeper_available;
                booked = R.drawable.ic_elite_sdk_sleeper_booked;
                availablefemale = R.drawable.ic_elite_sdk_sleeper_ladies;
                availablemale = R.drawable.ic_elite_sdk_bus_sleeper_male;
            }


            //Rotation for sleeper rows
            if (colRow == 2) {
                // Rotation is set in both branches because a recycled image view would otherwise
                // keep a 90 degree turn left by an earlier seat.
                img1.setRotation(90);
            } else {
                img1.setRotation(0);
            }

            // "NA", and "BM" or "BF" for a seat booked by a male or female passenger, show the
            // booked icon and "SOLD" with no price. "AA", "AF" and "AM" show the Rs string followed
            // by the total fare.
            if (seatStatus.equalsIgnoreCase("NA") || seatStatus.equalsIgnoreCase("BM") || seatStatus.equalsIgnoreCase("BF")) {
                if (activity != null) {
                    img1.setImageDrawable(AppCompatResources.getDrawable(activity, booked));
                }
                // The tag joins status and type with a space, so status AA and type SL give "AA
                // SL".
                img1.setTag(seatStatus +" "+seatType);
                txtprice1.setText("SOLD");
            } else if (seatStatus.equalsIgnoreCase("AA")) {
                if (activity != null) {
                    img1.setImageDrawable(AppCompatResources.getDrawable(activity, available));
                }
                img1.setTag(seatStatus +" "+seatType);
                txtprice1.setText(activity.getString(R.string.elite_sdk_Rs) + " " + totalfare);
            } else if (seatStatus.equalsIgnoreCase("AF")) {
                if (activity != null) {
                    img1.setImageDrawable(AppCompatResources.getDrawable(activity, availablefemale));
                }
                img1.setTag(seatStatus +" "+seatType);
                txtprice1.setText(activity.getString(R.string.elite_sdk_Rs) + " " + totalfare);
            } else if (seatStatus.equalsIgnoreCase("AM")) {
                if (activity != null) {
                    img1.setImageDrawable(AppCompatResources.getDrawable(activity, availablemale));
                }
                img1.setTag(seatStatus +" "+seatType);
                txtprice1.setText(activity.getString(R.string.elite_sdk_Rs) + " " + totalfare);
            }

            //Selection for Seat
            if (filter != null) {
                // A seat whose number is in the list gets the selected icon over its status icon.
                // The match ignores case, and a seat listed twice is just set twice.
                if (filter.mLowerSelectedSeats.size() > 0) {
                    for (String value : filter.mLowerSelectedSeats) {
                        if (seatNo.equalsIgnoreCase(value)) {
                            if (activity == null) {
                                continue;
                            }
                            img1.setImageDrawable(AppCompatResources.getDrawable(activity, sative));
                        }
                    }
                }
            }

            // Each bind makes a new listener holding this seat's views, number, status and model,
            // and it replaces the listener of the seat bound earlier in this slot.
            img1.setOnClickListener(new SeatClickListener(this,
                    img1,
                    txtprice1,
                    seatNo,
                    seatStatus,
                    columnSeatModel));

            // Each seat bound replaces the row root's listener, so after the loop the root holds
            // the one made with the last bound seat's image.
            holder1.binding.root.setOnClickListener(new SleeperToggleListener(holder1,img1));

        } catch (Exception ignored) {
        }
    }

    @Override
    public int getItemCount() {

        // Counts rows, not seats.
        return rows.size();
    }
}
