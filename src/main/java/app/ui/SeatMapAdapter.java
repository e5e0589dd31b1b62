/*
 * RecyclerView adapter that draws a bus seat map, with one row of up to six seats per
 * BusSeatRowModel in seats. onBindViewHolder sets which spacer frames a row shows from layoutType,
 * then hands each seat to bindSeat for the view pair that matches its column. bindSeat picks
 * drawables from the seat type code and status code, overlays the selected drawable for seats
 * listed in filterHolder, and installs click listeners. filterHolder is static, so every instance
 * shares it and each new adapter replaces it.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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

public final class SeatMapAdapter extends RecyclerView.Adapter {
    public final AppCompatActivity activity;
    /**
     * Selects the spacer pattern in onBindViewHolder. Values 3, 4 and 5 are handled, and any other
     * value leaves the frames as inflated.
     */
    public final int layoutType;
    public final BusSeatSelectionFragment seatListener;
    public final ArrayList seats;
    /**
     * Static and written by each constructor, so every instance reads the holder of the most
     * recently created adapter.
     */
    public static SelectBusFilterHolderModel filterHolder;
    public final ArrayList items = new ArrayList();

    public SeatMapAdapter(AppCompatActivity activity,
                          ArrayList seats,
                          int layoutType,
                          BusSeatSelectionFragment seatListener,
                          SelectBusFilterHolderModel filterHolder) {
        this.seats = seats;
        this.activity = activity;
        this.seatListener = seatListener;
        this.layoutType = layoutType;
        SeatMapAdapter.filterHolder = filterHolder;
    }

    /**
     * Sets one seat's image, image tag and price text on the views for its column. The drawable
     * ids start at 0 and are filled only for types SS, ST and SL, compared ignoring case; any
     * other type keeps every id at 0.
     */
    public void bindSeat(BusViewHolder holder,
                         BusRowColumnSeatModel seatModel,
                         CustomTextView text,
                         CustomImageView seatImage,
                         String seatStatus,
                         String seatType,
                         String fare,
                         String seatNumber,
                         int width
    ) {
        int availableImage = 0;
        int sleeperLady = 0;
        int bookedImage = 0;
        int selectedImage = 0;
        int sleeperMale = 0;
        try {
            // The text tag is cleared on each bind, so a recycled view never keeps the tag of a
            // previous seat.
            text.setTag("");
            if (seatType.equalsIgnoreCase("SS") ||
                    seatType.equalsIgnoreCase("ST")) {
                sleeperMale = R.drawable.ic_elite_sdk_male;
                sleeperLady = R.drawable.ic_elite_sdk_ladies;
                availableImage = R.drawable.ic_elite_sdk_available;
                bookedImage = R.drawable.ic_elite_sdk_booked;
                selectedImage = R.drawable.ic_elite_sdk_selected;
            } else if (seatType.equalsIgnoreCase("SL")) {
                sleeperMale = R.drawable.ic_elite_sdk_bus_sleeper_male;
                sleeperLady = R.drawable.ic_elite_sdk_sleeper_ladies;
                availableImage = R.drawable.ic_elite_sdk_sleeper_available;
                bookedImage = R.drawable.ic_elite_sdk_sleeper_booked;
                selectedImage = R.drawable.ic_elite_sdk_sleeper_selected;
            }

            // A width of 2 rotates the image a quarter turn. Other widths reset the rotation to 0.
            if (width == 2) {
                seatImage.setRotation(90);
            } else {
                seatImage.setRotation(0);
            }

            // "NA" seats are shown the same way as booked ones
            if (seatStatus.equalsIgnoreCase("NA") ||
                    seatStatus.equalsIgnoreCase("BM") ||
                    seatStatus.equalsIgnoreCase("BF")) {
                if (activity != null) {
                    seatImage.setImageDrawable(AppCompatResources.getDrawable(activity,
                            bookedImage));
                }
                // The image tag records the status and type joined by a space; for example, status
                // AA with type SL gives "AA SL". A status outside the four branches leaves the
                // image, its tag and the text as they were.
                seatImage.setTag(seatStatus + " " + seatType);
                text.setText("SOLD");
            } else if (seatStatus.equalsIgnoreCase("AA")) {
                if (activity != null) {
                    seatImage.setImageDrawable(AppCompatResources.getDrawable(activity,
                            availableImage));
                }
                seatImage.setTag(seatStatus + " " + seatType);
                // The text is the currency string from resources, a space and the fare.
                text.setText(activity.getString(R.string.elite_sdk_Rs) + " " + fare);
            } else if (seatStatus.equalsIgnoreCase("AF")) {
                if (activity != null) {
                    seatImage.setImageDrawable(AppCompatResources.getDrawable(activity,
                            sleeperLady));
                }
                seatImage.setTag(seatStatus + " " + seatType);
                text.setText(activity.getString(R.string.elite_sdk_Rs) + " " + fare);
            } else if (seatStatus.equalsIgnoreCase("AM")) {
                if (activity != null) {
                    seatImage.setImageDrawable(AppCompatResources.getDrawable(activity,
                            sleeperMale));
                }
                seatImage.setTag(seatStatus + " " + seatType);
                text.setText(activity.getString(R.string.elite_sdk_Rs) + " " + fare);
            }

            // A seat whose number matches any entry in filterHolder.mUpperSelectedSeats, ignoring
            // case, gets the selected drawable over whatever its status set. Its tag and price
            // text are not changed.
            if (filterHolder != null && filterHolder.mUpperSelectedSeats.size() > 0) {
                for (String value : filterHolder.mUpperSelectedSeats) {
                    if (seatNumber.equalsIgnoreCase(value)) {
                        if (activity != null) {
                            seatImage.setImageDrawable(AppCompatResources.getDrawable(activity,
                                    selectedImage));
                        }
                    }
                }
            }
            // Listeners are replaced on every bind, so each one holds the current seat's views,
            // number, status and model.
            seatImage.setOnClickListener(new SeatClickListener2(this, seatImage, text, seatNumber, seatStatus, seatModel));
            // The row root's listener is given the holder and this seat's image. With several
            // seats in a row, each call replaces it, so it holds the image of the last bound seat.
            holder.binding.root.setOnClickListener(new ToggleImageClickListener(holder, seatImage));

        } catch (Exception ex) {
        }
    }

    @Override
    public int getItemCount() {
        return seats.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BusViewHolder seatHolder = (BusViewHolder) holder;
        try {
            // Spacer frames per layout type: type 3 hides frames 5 and 6 and shows frame 2 only on
            // the last row. Types 4 and 5 show frame 3 only on the last row, and type 4 also hides
            // frame 6. With 10 rows, position 9 is the last row. INVISIBLE keeps the frame's space
            // on the other rows, while GONE removes it.
            if (layoutType == 3) {
                if (position == seats.size() - 1) {
                    seatHolder.binding.frame2.setVisibility(View.VISIBLE);
                } else {
                    seatHolder.binding.frame2.setVisibility(View.INVISIBLE);
                }
                seatHolder.binding.frame5.setVisibility(View.GONE);
                seatHolder.binding.frame6.setVisibility(View.GONE);
            } else if (layoutType == 4) {
                if (position == seats.size() - 1) {
                    seatHolder.binding.frame3.setVisibility(View.VISIBLE);
                } else {
                    seatHolder.binding.frame3.setVisibility(View.INVISIBLE);
                }
                seatHolder.binding.frame6.setVisibility(View.GONE);
            } else if (layoutType == 5) {
                if (position == seats.size() - 1) {
                    seatHolder.binding.frame3.setVisibility(View.VISIBLE);
                } else {
                    seatHolder.binding.frame3.setVisibility(View.INVISIBLE);
                }
            }
        } catch (Exception ex) {
        }


        // Each seat goes to the view pair for its column number, with 0 to 5 mapping to
        // txtPrice1/img1 through txtPrice6/img6. A seat with any other column is not drawn.
        BusSeatRowModel row = (BusSeatRowModel) seats.get(position);
        for (int i = 0; i < row.getmBusSeatNumberModel().size(); i++) {
            BusRowColumnSeatModel seat = (BusRowColumnSeatModel) row.getmBusSeatNumberModel().get(i);
            String type = seat.getSeatType();
            // Column and width are truncated to int before use.
            int column = (int) seat.getColumnNo();
            int width = (int) seat.getWidth();
            String seatStatus = seat.getSeatStatus();
            String seatNumber = seat.getSeatNo();
            // Base fare and tax are added, then the sum is cut to an int, e.g. 450.75 + 22.5 gives
            // 473.25 = "473".
            String price = String.valueOf((int) (seat.getBaseFare() + seat.getTax()));

            if (column == 0) {
                bindSeat(seatHolder, seat, seatHolder.binding.txtPrice1, seatHolder.binding.img1, seatStatus, type, price, seatNumber, width);
            } else if (column == 1) {
                bindSeat(seatHolder, seat, seatHolder.binding.txtPrice2, seatHolder.binding.img2, seatStatus, type, price, seatNumber, width);
            } else if (column == 2) {
                bindSeat(seatHolder, seat, seatHolder.binding.txtPrice3, seatHolder.binding.img3, seatStatus, type, price, seatNumber, width);
            } else if (column == 3) {
                bindSeat(seatHolder, seat, seatHolder.binding.txtPrice4, seatHolder.binding.img4, seatStatus, type, price, seatNumber, width);
            } else if (column == 4) {
                bindSeat(seatHolder, seat, seatHolder.binding.txtPrice5, seatHolder.binding.img5, seatStatus, type, price, seatNumber, width);
            } else if (column == 5) {
                bindSeat(seatHolder, seat, seatHolder.binding.txtPrice6, seatHolder.binding.img6, seatStatus, type, price, seatNumber, width);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new BusViewHolder(this, BusSeatRowBinding.inflate(inflater, parent));
    }
}
