/*
 * Toggles a bus seat's selection on tap and keeps three records in step: the label's "selected"
 * tag, the adapter's seatViews list, and the static lowerseatCount and mLowerSelectedSeats on
 * BusSeatAdapter.filter. Below six selections a seat can be chosen or released. The image tag
 * picks sleeper or seater drawables, and the gender code picks ladies, male or plain ones. At six,
 * only seats already chosen can be released. After every tap it copies the fare and tax of the
 * last chosen seat, and the chosen seat list, into the adapter's BusSeatSelectionFragment
 * listener.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.bus.model.BusRowColumnSeatModel;
import com.talletor.bus.model.BusSeatsAvailModel;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

import java.util.ArrayList;

public final class SeatClickListener implements View.OnClickListener {
    /**
     * Supplies the activity for drawables and toasts, the per-adapter seatViews list, and the
     * listener that receives fare and seat data.
     */
    public final BusSeatAdapter seatFragment;
    public final CustomImageView seatImage;
    public final CustomTextView seatLabel;
    /**
     * Key used in seatViews, in the shared selected list and when matching departure seats for the
     * fare.
     */
    public final String seatId;
    /**
     * Compared case-insensitively. AF and AM choose the ladies or male image when a seat is
     * released, and any other code chooses the plain available image.
     */
    public final String seatGender;
    public final BusRowColumnSeatModel seatModel;

    public SeatClickListener(BusSeatAdapter adapter, CustomImageView imageView, CustomTextView labelView, String id, String gender, BusRowColumnSeatModel model) {
        seatFragment = adapter;
        seatImage = imageView;
        seatLabel = labelView;
        seatId = id;
        seatGender = gender;
        seatModel = model;
    }

    @Override
    public final void onClick(View view) {
        int seatDrawable;
        // The counter is static, so taps on every seat listener share one limit. Example: with
        // five chosen, a new seat becomes the sixth, and the next new seat hits the limit branch.
        // A count above six matches neither branch, so such a tap only refreshes the fare data
        // below.
        if (BusSeatAdapter.filter.lowerseatCount < 6) {
            // Both view tags must be set before any click, because getTag() is dereferenced. An
            // image tag containing "NA", or a seat booked by a male or female passenger ("BM",
            // "BF"), blocks selection. "SL" picks the sleeper drawables, and anything else the
            // seater ones.
            if (this.seatImage.getTag().toString().contains("NA") || this.seatGender.equalsIgnoreCase("BM") || this.seatGender.equalsIgnoreCase("BF")) {
                Utils.getToastMsg(this.seatFragment.activity, "NOT AVAILABLE", 0);
            } else if (this.seatImage.getTag().toString().contains("SL")) {
                // A sleeper counts as chosen if its label is tagged selected or its id is already
                // in the shared list, and either way the tap releases it. Only a seat with neither
                // is selected.
                if (!this.seatLabel.getTag().toString().contains("selected")) {
                    if (BusSeatAdapter.filter.mLowerSelectedSeats.contains(this.seatId)) {
                        this.seatLabel.setTag("");
                        this.seatFragment.seatViews.remove(this.seatId);
                        BusSeatAdapter.filter.lowerseatCount--;
                        BusSeatAdapter.filter.mLowerSelectedSeats.remove(this.seatId);
                        // A released sleeper returns to the ladies, male or available sleeper
                        // image, according to the gender code.
                        if (this.seatGender.equalsIgnoreCase("AF")) {
                            CustomImageView customImageView = this.seatImage;
                            BusSeatAdapter busSeatAdapter = this.seatFragment;
                            seatDrawable = R.drawable.ic_elite_sdk_sleeper_ladies;
                            if (busSeatAdapter.activity != null) {
                                customImageView.setImageDrawable(AppCompatResources.getDrawable(busSeatAdapter.activity, seatDrawable));
                            }
                        } else if (this.seatGender.equalsIgnoreCase("AM")) {
                            // setImageResource needs no activity, while every other image here is
                            // set only when the adapter has one.
                            this.seatImage.setImageResource(R.drawable.ic_elite_sdk_bus_sleeper_male);
                        } else {
                            CustomImageView customImageView2 = this.seatImage;
                            BusSeatAdapter busSeatAdapter2 = this.seatFragment;
                            seatDrawable = R.drawable.ic_elite_sdk_sleeper_available;
                            if (busSeatAdapter2.activity != null) {
                                customImageView2.setImageDrawable(AppCompatResources.getDrawable(busSeatAdapter2.activity, seatDrawable));
                            }
                        }
                    } else {
                        // Selecting tags the label, records the id in both lists, raises the
                        // shared count by one and shows the selected sleeper image.
                        this.seatLabel.setTag("selected");
                        this.seatFragment.seatViews.add(this.seatId);
                        BusSeatAdapter.filter.mLowerSelectedSeats.add(this.seatId);
                        BusSeatAdapter.filter.lowerseatCount++;
                        AppCompatActivity activity = this.seatFragment.activity;
                        if (activity != null) {
                            this.seatImage.setImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.ic_elite_sdk_sleeper_selected));
                        }
                    }
                } else {
                    // The label is tagged selected, so the seat is released exactly as in the
                    // branch above.
                    this.seatLabel.setTag("");
                    this.seatFragment.seatViews.remove(this.seatId);
                    BusSeatAdapter.filter.lowerseatCount--;
                    BusSeatAdapter.filter.mLowerSelectedSeats.remove(this.seatId);
                    if (this.seatGender.equalsIgnoreCase("AF")) {
                        CustomImageView customImageView3 = this.seatImage;
                        BusSeatAdapter busSeatAdapter3 = this.seatFragment;
                        seatDrawable = R.drawable.ic_elite_sdk_sleeper_ladies;
                        if (busSeatAdapter3.activity != null) {
                            customImageView3.setImageDrawable(AppCompatResources.getDrawable(busSeatAdapter3.activity, seatDrawable));
                        }
                    } else if (this.seatGender.equalsIgnoreCase("AM")) {
                        this.seatImage.setImageResource(R.drawable.ic_elite_sdk_bus_sleeper_male);
                    } else {
                        CustomImageView customImageView22 = this.seatImage;
                        BusSeatAdapter busSeatAdapter22 = this.seatFragment;
                        seatDrawable = R.drawable.ic_elite_sdk_sleeper_available;
                        if (busSeatAdapter22.activity != null) {
                            customImageView22.setImageDrawable(AppCompatResources.getDrawable(busSeatAdapter22.activity, seatDrawable));
                        }
                    }
                }
            } else if (!this.seatLabel.getTag().toString().contains("selected")) {
                // Seaters follow the same select-or-release rules as sleepers. This path checks
                // seatViews before each add and remove, so it never adds an id that is already
                // there.
                if (BusSeatAdapter.filter.mLowerSelectedSeats.contains(this.seatId)) {
                    this.seatLabel.setTag("");
                    BusSeatAdapter.filter.lowerseatCount--;
                    if (this.seatFragment.seatViews.contains(this.seatId)) {
                        this.seatFragment.seatViews.remove(this.seatId);
                    }
                    if (this.seatGender.equalsIgnoreCase("AF")) {
                        CustomImageView customImageView4 = this.seatImage;
                        BusSeatAdapter busSeatAdapter4 = this.seatFragment;
                        int ladiesDrawable = R.drawable.ic_elite_sdk_ladies;
                        if (busSeatAdapter4.activity != null) {
                            customImageView4.setImageDrawable(AppCompatResources.getDrawable(busSeatAdapter4.activity, ladiesDrawable));
                        }
                    } else if (this.seatGender.equalsIgnoreCase("AM")) {
                        AppCompatActivity activity = this.seatFragment.activity;
                        if (activity != null) {
                            this.seatImage.setImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.ic_elite_sdk_male));
                        }
                    } else {
                        AppCompatActivity activity = this.seatFragment.activity;
                        if (activity != null) {
                            this.seatImage.setImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.ic_elite_sdk_available));
                        }
                    }
                    // The shared list loses the id only after the image is reset, and the count
                    // has already dropped above.
                    BusSeatAdapter.filter.mLowerSelectedSeats.remove(this.seatId);
                } else {
                    // Selecting a seater tags the label and raises the count before the id is
                    // recorded in both lists.
                    this.seatLabel.setTag("selected");
                    BusSeatAdapter.filter.lowerseatCount++;
                    AppCompatActivity activity = this.seatFragment.activity;
                    if (activity != null) {
                        this.seatImage.setImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.ic_elite_sdk_selected));
                    }
                    if (!this.seatFragment.seatViews.contains(this.seatId)) {
                        this.seatFragment.seatViews.add(this.seatId);
                    }
                    BusSeatAdapter.filter.mLowerSelectedSeats.add(this.seatId);
                }
            } else {
                // The count drops by one here whatever the lists hold, while each list is changed
                // only when it contains the id.
                this.seatLabel.setTag("");
                BusSeatAdapter.filter.lowerseatCount--;
                if (this.seatFragment.seatViews.contains(this.seatId)) {
                    this.seatFragment.seatViews.remove(this.seatId);
                }
                if (this.seatGender.equalsIgnoreCase("AF")) {
                    CustomImageView customImageView5 = this.seatImage;
                    BusSeatAdapter busSeatAdapter5 = this.seatFragment;
                    int ladiesDrawable = R.drawable.ic_elite_sdk_ladies;
                    if (busSeatAdapter5.activity != null) {
                        customImageView5.setImageDrawable(AppCompatResources.getDrawable(busSeatAdapter5.activity, ladiesDrawable));
                    }
                } else if (this.seatGender.equalsIgnoreCase("AM")) {
                    AppCompatActivity activity = this.seatFragment.activity;
                    if (activity != null) {
                        this.seatImage.setImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.ic_elite_sdk_male));
                    }
                } else {
                    AppCompatActivity activity = this.seatFragment.activity;
                    if (activity != null) {
                        this.seatImage.setImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.ic_elite_sdk_available));
                    }
                }
                if (BusSeatAdapter.filter.mLowerSelectedSeats.contains(this.seatId)) {
                    BusSeatAdapter.filter.mLowerSelectedSeats.remove(this.seatId);
                }
            }
        } else if (BusSeatAdapter.filter.lowerseatCount == 6) {
            // At the limit a click can only release a seat already in the shared list. Any other
            // seat shows the limit toast, and nothing changes.
            if (BusSeatAdapter.filter.mLowerSelectedSeats.contains(this.seatId)) {
                this.seatLabel.setTag("");
                BusSeatAdapter.filter.lowerseatCount--;
                this.seatFragment.seatViews.remove(this.seatId);
                BusSeatAdapter.filter.mLowerSelectedSeats.remove(this.seatId);
                if (this.seatGender.equalsIgnoreCase("AF")) {
                    CustomImageView customImageView6 = this.seatImage;
                    BusSeatAdapter busSeatAdapter6 = this.seatFragment;
                    // This branch covers sleepers and seaters alike, so the image tag is read
                    // again to pick the drawable kind.
                    int ladiesSeatDrawable = this.seatImage.getTag().toString().contains("SL") ? R.drawable.ic_elite_sdk_sleeper_ladies : R.drawable.ic_elite_sdk_ladies;
                    if (busSeatAdapter6.activity != null) {
                        customImageView6.setImageDrawable(AppCompatResources.getDrawable(busSeatAdapter6.activity, ladiesSeatDrawable));
                    }
                } else if (this.seatGender.equalsIgnoreCase("AM")) {
                    AppCompatActivity activity = this.seatFragment.activity;
                    if (activity != null) {
                        this.seatImage.setImageDrawable(AppCompatResources.getDrawable(activity, this.seatImage.getTag().toString().contains("SL") ? R.drawable.ic_elite_sdk_bus_sleeper_male : R.drawable.ic_elite_sdk_male));
                    }
                } else if (this.seatImage.getTag().toString().contains("SL")) {
                    AppCompatActivity activity = this.seatFragment.activity;
                    if (activity != null) {
                        this.seatImage.setImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.ic_elite_sdk_sleeper_available));
                    }
                } else {
                    AppCompatActivity activity = this.seatFragment.activity;
                    if (activity != null) {
                        this.seatImage.setImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.ic_elite_sdk_available));
                    }
                }
                BusSeatAdapter.filter.mLowerSelectedSeats.remove(this.seatId);
            } else {
                // The message text is read through the activity directly, so this path needs the
                // adapter to have one.
                Utils.getToastMsg(this.seatFragment.activity, this.seatFragment.activity.getString(R.string.elite_sdk_limit_seats), 0);
            }
        }
        // Fare and tax come from the last seat still chosen, on this deck or else on the upper one,
        // so a released seat's fare does not stay. With no seats left, pickupPoint is cleared.
        BusSeatSelectionFragment listener = this.seatFragment.listener;
        ArrayList<String> arrayList = this.seatFragment.seatViews;
        // Example: with seatViews empty and mUpperSelectedSeats holding U1 and U3, the loop looks
        // for U3 and copies its fare and tax.
        ArrayList<String> chosen = arrayList.size() > 0 ? arrayList : BusSeatAdapter.filter.mUpperSelectedSeats;
        // Only departure seats are searched. If the last chosen id is not among them, or nothing
        // is chosen, singleFare and tax keep their earlier values.
        for (BusSeatsAvailModel seatModelData : listener.seatsAvailDeparture.getSeats()) {
            if (chosen.size() > 0 && seatModelData.getSeatNo().equals(chosen.get(chosen.size() - 1))) {
                listener.singleFare = String.valueOf(seatModelData.getBaseFare());
                listener.tax = String.valueOf(seatModelData.getTax());
            }
        }
        if (arrayList.size() > 0) {
            // Example: seatViews holding 5 and 6 prints as [5, 6], which becomes "5, 6" once the
            // brackets are stripped.
            listener.pickupPoint = arrayList.toString().replace("[", "").replace("]", "");
        } else {
            listener.pickupPoint = "";
        }
    }
}
